/*
 * Pairs a team member's non-null user ID with their name.
 */
package app.container.model

data class TeamMemberEntity(
    val userID: Long,
    val name: String
)
