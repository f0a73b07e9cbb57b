/*
 * Carries a container id, a reason and a target user. isTeamNotification matches the reason
 * against "team_joined" ignoring case, and a null reason yields false.
 */
package at.intros.api.models

data class GripNotification (
    val containerId: Int?,
    val reason: String?,
    val toUser: String?

) {
    fun isTeamNotification(): Boolean {
        return reason.equals(REASON_TEAM_JOINED, true)
    }

    override fun toString(): String {
        return "GripNotification(containerId=$containerId, reason=$reason, toUser=$toUser)"
    }

    companion object {
        const val REASON_TEAM_JOINED = "team_joined"
    }
}
