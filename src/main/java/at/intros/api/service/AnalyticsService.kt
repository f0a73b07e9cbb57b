package at.intros.api.service

import at.intros.api.models.CDPAnalyticsEventPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Usage events (analytics base URL). */
interface AnalyticsService {
    @POST("events/{name}")
    suspend fun trackEvent(@Path("name") name: String, @Body envelope: CDPAnalyticsEventPayload): Response<Unit>
}
