/*
 * Orders schedule items by dateStartSec ascending; compareValues places a null item or a null
 * start before any non-null value.
 */
package app.meetings

import at.intros.api.models.ScheduleItem
import java.util.Comparator

class ScheduleStartComparator : Comparator<ScheduleItem> {
    override fun compare(o1: ScheduleItem?, o2: ScheduleItem?): Int {
        return compareValues(
            o1?.dateStartSec,
            o2?.dateStartSec
        )
    }
}
