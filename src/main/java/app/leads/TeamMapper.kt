/*
 * Converts API team data into a TeamDataEntity, mapping its member list through the same
 * per-member conversion that is also offered for single members and lists.
 */
package app.leads

import app.container.model.TeamDataEntity
import app.container.model.TeamMemberEntity
import at.intros.api.models.teams.TeamData
import at.intros.api.models.teams.TeamMember

fun TeamData.toTeamInfo(): TeamDataEntity = TeamDataEntity(
    teamId = teamId,
    eventId = eventId,
    teamUserToken = teamUserToken,
    team = team.toTeamMemberInfoList()
)

fun TeamMember.toTeamMemberInfo(): TeamMemberEntity = TeamMemberEntity(
    userID = userID.toLong(),
    name = name
)

fun List<TeamMember>.toTeamMemberInfoList(): List<TeamMemberEntity> = map { it.toTeamMemberInfo() }
