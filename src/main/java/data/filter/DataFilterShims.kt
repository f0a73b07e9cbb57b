package data.filter

import at.intros.api.models.ScheduleItem

// The schedule item's checks as the status filter reads them.
internal val ScheduleItem.isMeeting get() = isMeeting()
internal val ScheduleItem.isRequestor get() = isRequestor()

/** Pager.flow (its decompiled call form). */
internal fun <Key : Any, Value : Any> androidx.paging.Pager<Key, Value>.a() = flow
