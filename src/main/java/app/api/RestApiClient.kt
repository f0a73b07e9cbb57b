package app.api

import at.intros.api.commons.execute
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray

/**
 * Each method forwards its arguments to one service call inside an execute, executeBase or
 * executeBaseArray block. The only argument handling is in getNativeList.
 */
class RestApiClient: RestApi {
    override suspend fun getLeadQualificationsAnswers(
        eventId: Long,
        meetingId: Long,
        userId: Long,
        token: String
    ) = executeBase {
        // The service takes meetingId, userId, eventId in that order, unlike this method's
        // parameters. Keep this argument order and don't reorder it to match the signature.
        teamsService.getLeadQualificationsAnswers(
            meetingId,
            userId,
            eventId,
            accessBearerAuth(token)
        )
    }

    override suspend fun getLeadQualificationsQuestions(
        eventId: Long,
        meetingId: Long,
        token: String
    ) = executeBase {
        teamsService.getLeadQualificationsQuestions(
            eventId,
            meetingId,
            accessBearerAuth(token)
        )
    }

    override suspend fun getMatches2(userId: Long) = executeBaseArray {
        containerService.getMatches2(userId)
    }

    override suspend fun getMeetingDates(
        meetingId: Long,
        since: String,
        until: String,
        timeZone: String
    ) = executeBaseArray {
        meetingService.getMeetingDates(meetingId, since, until, timeZone)
    }

    override suspend fun getNativeList(
        eventId: Long,
        typeId: Long,
        filter: List<*>?,
        sorting: String?,
        term: String,
        by: String?,
        page: Int?
    ) = executeBaseArray {
        // An empty filter and blank sorting or "by" values are sent as absent
        containerService.getNativeList(
            eventId,
            typeId,
            filter?.takeIf { it.isNotEmpty() },
            sorting?.takeIf { it.isNotBlank() },
            term,
            by?.takeIf { it.isNotBlank() },
            page
        )
    }

    override suspend fun getNotifications(userId: Long) = executeBase {
        userService.getNotifications(userId)
    }

    override suspend fun getOnboardingMetadata(eventId: Long, userId: Long) = executeBaseArray {
        apiService.getOnboardingMetadata(eventId, userId)
    }

    override suspend fun getOtpToken() = executeBase {
        thingService.getOtpToken()
    }

    /**
     * Here typeId is a String, while getNativeList and getPrefilteredEventProgramRootFilters take
     * a numeric typeId.
     */
    override suspend fun getPendingMeetingCount(eventId: Long, typeId: String) =
        executeBase {
            containerService.getPendingMeetingCount(eventId, typeId)
        }


    /**
     * This is the only call wrapped in execute rather than executeBase or executeBaseArray.
     */
    override suspend fun getPermissions() = execute {
        userService.getPermissions()
    }

    override suspend fun getPrefilteredEventProgramRootFilters(
        eventId: Long,
        level: Int,
        typeId: Int,
        locale: String
    ) = executeBaseArray {
        containerService.getPrefilteredEventProgramRootFilters(
            eventId,
            level,
            typeId,
            locale
        )
    }

    override suspend fun getProfileEditingPermission(
        eventId: Long,
        userId: Long,
        token: String,
    ) = executeBase {
        // The token is passed to the service as given. Only the teamsService calls wrap it with
        // accessBearerAuth.
        containerService.getProfileEditingPermission(
            eventId,
            userId,
            token
        )
    }

    override suspend fun getQRCodeScanId(userId: Long) = executeBase {
        userService.getQRCodeScanId(userId)
    }


    override suspend fun getSSOLoginInfo() = executeBase {
        userService.getSSOLoginInfo()
    }

    override suspend fun getScannedProfileList(
        containerId: String,
        userId: Long,
        term: String,
        by: Int
    ) = executeBaseArray {
        containerService.getScannedProfileList(
            containerId,
            userId,
            term,
            by
        )
    }

}
