package data.filter

import at.intros.api.models.ScheduleItem

// The schedule item's checks as the status filter reads them.
internal val ScheduleItem.isMeeting get() = isMeeting()
internal val ScheduleItem.isRequestor get() = isRequestor()
