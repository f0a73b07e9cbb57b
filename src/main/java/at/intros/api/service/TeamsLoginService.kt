package at.intros.api.service

import at.intros.api.models.BaseModel
import at.intros.api.models.teams.TeamContainerID
import at.intros.api.models.teams.TeamData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Signs the user into the lead-scanning team of an event (main API base URL). */
interface TeamsLoginService {
    @POST("teams/login")
    suspend fun teamLogin(@Body body: TeamContainerID): Response<BaseModel<TeamData>>
}
