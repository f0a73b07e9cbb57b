package at.intros.api.service

import at.intros.api.models.CDPAnalyticsEventPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Usage events (analytics base URL). */
interface AnalyticsService {
    /** The event's name travels in its body; [authorization] is the account's analytics token. */
    @POST("events")
    suspend fun trackEvent(@Header("Authorization") authorization: String, @Body envelope: CDPAnalyticsEventPayload): Response<Unit>
}
