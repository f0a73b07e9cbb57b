package app.leads

import app.model.ConnectionInfo
import app.model.ThingProfile
import at.intros.api.models.Rtm
import com.google.gson.Gson
import entity.LinkRtmData
import entity.RelationshipData
import entity.SessionData
import entity.ThingGroupData

/**
 * The user's Thing row as app/leads/UserDataMapper builds it, under the mapper's names: the
 * event the user is in is the current container, the click-to-connect url comes in as metadata,
 * anonymous and guest flags as isAnonymous / isGuest. Whether the user had an access token is not
 * kept. The mapped user is the active one.
 */
operator fun ConnectionInfo.Companion.invoke(
    id: Long?,
    hasAccessToken: Boolean?,
    actionNeededMeetings: Int?,
    canMeet: Boolean?,
    canSwipe: Boolean?,
    companyName: String?,
    containerID: Long?,
    email: String?,
    firstName: String?,
    headline: String?,
    heroPictureUrl: String?,
    jobIndustry: String?,
    jobTitle: String?,
    lastName: String?,
    location: String?,
    name: String?,
    phoneNumber: String?,
    pictureUrl: String?,
    positions: List<String?>?,
    summary: String?,
    typeId: Long?,
    metadata: String,
    isAnonymous: Boolean?,
    isGuest: Boolean?,
    profile: ThingProfile?,
): ConnectionInfo = ConnectionInfo(
    id = id,
    active = true,
    actionNeededMeetings = actionNeededMeetings,
    canMeet = canMeet,
    canSwipe = canSwipe,
    companyName = companyName,
    currentContainerId = containerID,
    email = email,
    firstName = firstName,
    headline = headline,
    heroPictureUrl = heroPictureUrl,
    jobIndustry = jobIndustry,
    jobTitle = jobTitle,
    lastName = lastName,
    location = location,
    name = name,
    phoneNumber = phoneNumber,
    pictureUrl = pictureUrl,
    positions = positions,
    summary = summary,
    typeId = typeId?.toInt(),
    click2connectId = metadata,
    qrCodeId = null,
    isAnonymousUser = isAnonymous,
    isGuestUser = isGuest,
    profile = profile,
)

/**
 * The profile part as the mapper builds it; the contact methods (rtm) are kept as their JSON.
 */
operator fun ThingProfile.Companion.invoke(
    defaultMeetingLocationExternalLocationId: String?,
    defaultMeetingLocation: String?,
    didAnswerYes: Boolean?,
    facebook: String?,
    groups: List<ThingGroupData>?,
    linkedin: String?,
    onboardingSeen: Boolean?,
    promoted: Boolean?,
    relationships: List<RelationshipData>?,
    rtm: List<Rtm>?,
    rtmRaw: Map<String, LinkRtmData>?,
    sessions: List<SessionData>?,
    twitter: String?,
    typeCategory: String?,
    typeKey: String?,
    typeKeyTranslation: String?,
    website: String?,
): ThingProfile = ThingProfile(
    defaultMeetingExternalLocationId = defaultMeetingLocationExternalLocationId,
    defaultMeetingLocationName = defaultMeetingLocation,
    didAnswerYes = didAnswerYes,
    facebook = facebook,
    groups = groups,
    linkedin = linkedin,
    onboardingSeen = onboardingSeen,
    promoted = promoted,
    relationships = relationships,
    rtm = rtm?.let { Gson().toJson(it) },
    rtmRaw = rtmRaw,
    sessions = sessions,
    twitter = twitter,
    typeCategory = typeCategory,
    typeKey = typeKey,
    typeKeyTranslation = typeKeyTranslation,
    website = website,
)
