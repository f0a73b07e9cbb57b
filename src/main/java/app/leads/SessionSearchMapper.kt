/*
 * Turns an event program item into a session search item, with its roles and each role's users
 * rebuilt as search-shaped copies. The public toSessionSearchItem copies the session fields
 * directly and then passes the role list to private helpers. Those helpers go role by role and
 * then user by user. Nothing is filtered or reformatted along the way, so every value passes
 * through unchanged.
 */
package app.leads

import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionRole
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.SessionSearchRole
import at.intros.api.models.User
import at.intros.api.models.UserSearchItem

/**
 * A null roles list stays null instead of becoming an empty list.
 */
fun EventProgramItem.toSessionSearchItem(): SessionSearchItem = SessionSearchItem(
    id = id,
    name = name,
    description = description,
    sessionTrackName = sessionTrackName,
    color = color,
    dateStart = dateStart,
    dateEnd = dateEnd,
    sessionLocation = sessionLocation,
    timezone = timezone,
    sessionName = sessionName,
    sessionSponsor = sessionSponsor,
    roles = roles?.toSessionSearchRoles()
)

/**
 * things is mapped without a null check, so each role's user list is converted directly.
 */
private fun SessionRole.toSessionSearchRole(): SessionSearchRole = SessionSearchRole(
    name = name,
    roleType = roleType,
    things = things.toUserSearchItems()
)

/**
 * The receiver is a nullable list, so the safe call returns null for a missing role list.
 */
private fun List<SessionRole>?.toSessionSearchRoles(): List<SessionSearchRole>? = this?.map {
    it.toSessionSearchRole()
}

private fun List<User>.toUserSearchItems(): List<UserSearchItem> = map {
    it.toUserSearchItem()
}

/**
 * Flags such as canMeet, canSwipe and promoted are copied as they are, unlike toUserData, which
 * compares them to 1.
 */
private fun User.toUserSearchItem(): UserSearchItem = UserSearchItem(
    id = id,
    name = name,
    firstName = firstName,
    lastName = lastName,
    headline = headline,
    summary = summary,
    jobTitle = jobTitle,
    companyName = companyName,
    location = location,
    pictureUrl = pictureUrl,
    typeId = typeId,
    typeKeyTranslation = typeKeyTranslation,
    canMeet = canMeet,
    canSwipe = canSwipe,
    groups = groups,
    promoted = promoted,
    defaultMeetingLocation = defaultMeetingLocation,
    jobIndustry = jobIndustry,
    metadata = metadata,
    didAnswerYes = didAnswerYes,
    swipeMessage = swipeMessage,
    swipeMessageDate = swipeMessageDate
)
