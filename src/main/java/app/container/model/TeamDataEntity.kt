/*
 * Groups a team's IDs, user token and members, defaulting to no members.
 */
package app.container.model

data class TeamDataEntity(
    val teamId: Long? = null,
    val eventId: Long? = null,
    val teamUserToken:String? = null,

    val team: List<TeamMemberEntity>? = ArrayList<TeamMemberEntity>()
)
