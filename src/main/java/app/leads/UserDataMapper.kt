/*
 * Converts an API User into a ConnectionInfo for one event. Text fields are trimmed, integer flags
 * become booleans by comparing them to 1, and a nested ThingProfile is built. Groups,
 * relationships, relations and sessions each have their own mapper, called from toUserData through
 * list maps that keep null lists null. The metadata is reduced to one click-to-connect string for
 * the event, and the raw rtm map keeps only its LinkRtm values.
 */
package app.leads

import app.model.ConnectionInfo
import entity.LinkRtmData
import entity.RelationData
import entity.RelationshipData
import entity.SessionData
import entity.ThingGroupData
import app.model.ThingProfile
import at.intros.api.models.EventProgramItem
import at.intros.api.models.LinkRtm
import at.intros.api.models.Relation
import at.intros.api.models.Relationship
import at.intros.api.models.ThingGroup
import at.intros.api.models.User

// Returns the click-to-connect value stored in the metadata for the given event, or an empty string.
fun findClickToConnectUrl(metadata: Any?, eventId: Long): String {
    // runCatching absorbs any failed cast, such as a null or non-text key or a non-String value.
    // In that case the function falls through to the empty result.
    kotlin.runCatching {
        (metadata as? Map<*, *>)?.entries?.forEach { (key, value) ->
            if ((key as CharSequence).contains("click_to_connect") && key.contains("event-$eventId")) {
                // Because runCatching and forEach are inline, this returns from
                // findClickToConnectUrl itself, and the first matching entry in iteration order
                // wins. For example, with eventId 42, a key containing both click_to_connect and
                // event-42 returns its value.
                return value as String
            }
        }
    }
    return ""
}

/**
 * Only entries whose value is a LinkRtm are kept, with their url, title, description and valueType
 * copied. Any other value is dropped, so the result can be smaller than the input.
 */
private fun HashMap<String, Any>.convertLinkRtmMap(): HashMap<String, LinkRtmData> {
    val result: HashMap<String, LinkRtmData> = hashMapOf()
    this.entries.forEach { (key, value) ->
        if (value is LinkRtm) {
            result[key] = LinkRtmData(
                url = value.url,
                title = value.title,
                description = value.description,
                valueType = value.valueType
            )
        }
    }
    return result
}

/**
 * eventId becomes containerID and also selects the click-to-connect metadata. hasAccessToken is
 * null when there is no token and false when the token is empty. phoneNumber, isAnonymous and
 * isGuest are copied untrimmed.
 */
fun User.toUserData(eventId: Long): ConnectionInfo = ConnectionInfo(
    id = id,
    hasAccessToken = accessToken?.isNotEmpty(),
    actionNeededMeetings = actionNeededMeetings,
    canMeet = canMeet == 1,
    canSwipe = canSwipe == 1,
    companyName = companyName?.trim(),
    containerID = eventId,
    email = email?.trim(),
    firstName = firstName?.trim(),
    headline = headline?.trim(),
    heroPictureUrl = heroPictureUrl?.trim(),
    jobIndustry = jobIndustry?.trim(),
    jobTitle = jobTitle?.trim(),
    lastName = lastName?.trim(),
    location = location?.trim(),
    name = name?.trim(),
    phoneNumber = phoneNumber,
    pictureUrl = pictureUrl?.trim(),
    positions = positions?.map {
        // Only each position's summary is kept.
        it.summary
    },
    summary = summary?.trim(),
    typeId = typeId,
    metadata = findClickToConnectUrl(metadata, eventId),
    isAnonymous = isAnonymous,
    isGuest = isGuest,
    profile = ThingProfile(
        defaultMeetingLocationExternalLocationId = defaultMeetingLocationExternalLocationId,
        defaultMeetingLocation = defaultMeetingLocation,
        didAnswerYes = didAnswerYes == 1,
        facebook = extraInfo?.facebook,
        groups = groups?.map {
            it.toThingGroupData()
        },
        linkedin = extraInfo?.linkedin,
        onboardingSeen = onboardingSeen == 1,
        promoted = promoted == 1,
        relationships = relationships?.map {
            it.toRelationshipData()
        },
        rtm = rtm,
        rtmRaw = rtmRaw?.convertLinkRtmMap(),
        sessions = speakerSessions?.sessions?.map {
            it.toSessionData()
        },
        twitter = extraInfo?.twitter,
        typeCategory = typeCategory,
        typeKey = typeKey,
        typeKeyTranslation = typeKeyTranslation,
        website = extraInfo?.website
    )
)

/**
 * A null access falls back to "virtual".
 */
fun ThingGroup.toThingGroupData(): ThingGroupData = ThingGroupData(
    groupId = groupId,
    access = access ?: "virtual",
    groupName = groupName,
    isSpeedNetworkingGroup = isSpeedNetworkingGroup
)

fun Relation.toRelationData(): RelationData = RelationData(
    toThingId = toThingId,
    headline = headline,
    name = name,
    pictureUrl = pictureUrl
)

fun Relationship.toRelationshipData(): RelationshipData = RelationshipData(
    name = name,
    relationshipType = relationshipType,
    relations = relations?.map {
        // A null relations list stays null.
        it.toRelationData()
    }
)

/**
 * A missing id, or one that is not a whole number, becomes null through toLongOrNull. For example,
 * "12a" gives null.
 */
fun EventProgramItem.toSessionData(): SessionData = SessionData(
    id = id?.toLongOrNull(),
    color = color,
    dateEnd = dateEnd,
    dateStart = dateStart,
    sessionLocation = sessionLocation,
    sessionName = sessionName,
    sessionTrackName = sessionTrackName,
    timezone = timezone
)
