/*
 * CalendarRepositoryImpl forwards each payload and authorization string unchanged to
 * RestApi.trackEvent and returns its NetworkResponse. CdpSender builds that authorization as
 * "Basic: " followed by the account's token.
 */
package app.analytics

import app.api.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.CDPAnalyticsEventPayload

/** Sends analytics events to the analytics endpoint. */
interface CalendarRepository {
    suspend fun trackEvent(authorization: String, event: CDPAnalyticsEventPayload): NetworkResponse<Unit>
}

class CalendarRepositoryImpl(private val restApi: RestApi) : CalendarRepository {
    override suspend fun trackEvent(authorization: String, event: CDPAnalyticsEventPayload) =
        restApi.trackEvent(authorization, event)
}
