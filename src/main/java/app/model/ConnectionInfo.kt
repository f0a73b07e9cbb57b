package app.model

/**
 * The signed-in user's own profile: the one active row of the Thing table. profile holds the
 * columns of the embedded ThingProfile; it is null when all of them are NULL.
 */
data class ConnectionInfo(
    val id: Long?,
    val active: Boolean?,
    val actionNeededMeetings: Int?,
    val canMeet: Boolean?,
    val canSwipe: Boolean?,
    val companyName: String?,
    val currentContainerId: Long?,
    val email: String?,
    val firstName: String?,
    val headline: String?,
    val heroPictureUrl: String?,
    val jobIndustry: String?,
    val jobTitle: String?,
    val lastName: String?,
    val location: String?,
    val name: String?,
    val phoneNumber: String?,
    val pictureUrl: String?,
    val positions: List<String?>?,
    val summary: String?,
    val typeId: Int?,
    val click2connectId: String,
    val qrCodeId: String?,
    val isAnonymousUser: Boolean?,
    val isGuestUser: Boolean?,
    val profile: ThingProfile?
) {
    // Names the main screens read (app/more, home).
    /** The user's name as shown: the full name, else first and last name. */
    val fullName: String get() = name?.takeIf { it.isNotBlank() } ?: listOfNotNull(firstName, lastName).joinToString(" ")

    /** Meetings waiting for the user's answer: the schedule tab's badge. */
    val badgeCount: Int? get() = actionNeededMeetings

    /** What the user says about themself. */
    val description: String? get() = summary

    /** The user's id, as the home feed compares it with a meeting's participants. */
    val userId: Long? get() = id

    companion object
    val thingId: Long? get() = id
    val connectionId: Long? get() = currentContainerId
    val connectionType: Int? get() = typeId
}
