/*
 * Feeds a RecyclerView with schedule items grouped under "happening now" and "upcoming" headers,
 * and passes user actions on a meeting to callbacks given by the caller. setMeetings turns the
 * incoming list into a mixed list of header marker strings and ScheduleItem objects.
 * getItemViewType maps each entry to a view type, onCreateViewHolder builds a meeting or a header
 * holder, and bindItem binds only meeting holders. Most layout settings and the translation are
 * copied into holders when they are created, so updateSettings and setTranslation need to run
 * before rows are first created. Meeting holders call back into the adapter to ask whether the row
 * above starts on the same day, and to remove a skipped recommendation.
 */
package app.meeting.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dateformat.ScheduleDateFormatter
import app.res.ResourceIds
import translations.Translation
import app.ui.binding.FlowDetailBinding
import app.ui.binding.HeaderBinding2
import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingLimitInfo

class ScheduleAdapter(
    private val timeDateUseCase: ScheduleDateFormatter,
    private val onMeetingClicked: (ScheduleItem) -> Unit,
    private val isSeen: (ScheduleItem) -> Boolean,
    private val isCurrentUser: (String) -> Boolean,
    private val onAcceptMeetingClicked: (ScheduleItem) -> Unit,
    private val onDeclineMeetingClicked: (ScheduleItem) -> Unit,
    private val onRescheduleMeetingClicked: (ScheduleItem) -> Unit,
    private val onRecommendedAddClicked: (ScheduleItem) -> Unit,
    private val onRecommendedSkipClicked: (ScheduleItem) -> Unit,
    private val onRatingGoodClicked: (ScheduleItem, () -> Unit) -> Unit,
    private val onRatingBadClicked: (ScheduleItem, () -> Unit) -> Unit,
    private val onRatingNoMeetingClicked: (ScheduleItem, () -> Unit) -> Unit,
    private val hasFeedback: (ScheduleItem) -> Boolean
) : RecyclerView.Adapter<MeetingViewHolder>() {
    private var spacing = 0
    private var padding = 0
    private var translation: Translation? = null
    private var meetingLimitInfo: MeetingLimitInfo? = null
    private var showTime = false
    private var showAvatar = false
    private var showDetails = false
    private var showActions = false
    private var showFeedback = false
    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * Mixed list of header marker Strings and ScheduleItem objects, in the order buildGroupedList
     * produces.
     */
    private val items: MutableList<Any?> = ArrayList()

    // Puts a header marker before the first happening-now item and before the first
    // upcoming item; past items get no header, items in no group are skipped.
    private fun buildGroupedList(list: List<ScheduleItem>): List<Any?> {
        val groupedList: MutableList<Any?> = ArrayList()
        // Only whether a key is present matters, so each header appears at most once per list even
        // if its group's items are not next to each other; e.g. [future D, now B, future E] gives
        // [UPCOMING, D, HAPPENING_NOW, B, E].
        val headerShown: MutableMap<String?, Boolean?> = HashMap()
        for (scheduleItem: ScheduleItem in list) {
            val headerValue: String?
            if (scheduleItem.isHappeningNow()) {
                headerValue = "HEADER_VALUE_HAPPENING_NOW"
            } else if (scheduleItem.isInPast()) {
                headerValue = null
            } else {
                if (!scheduleItem.isInFuture()) continue
                headerValue = "HEADER_VALUE_UPCOMING"
            }
            if (headerValue != null && headerShown[headerValue] == null) {
                groupedList.add(headerValue)
                headerShown.put(headerValue, true)
            }
            groupedList.add(scheduleItem)
        }
        return groupedList
    }

    private fun isSameDayAsPrevious(currentItem: ScheduleItem, position: Int): Boolean {
        // Position 0 has no row above it, and an out-of-range position gives false instead of
        // throwing.
        if (position - 1 < 0 || position - 1 >= items.size) {
            return false
        }
        val previous = items[position - 1]
        // If the row above is a header String, the cast yields null and the result is false, so
        // the first meeting under a header is never treated as same-day.
        val previousItem: ScheduleItem? = previous as? ScheduleItem
        return previousItem != null && timeDateUseCase.isSameStartDay(
            currentItem,
            previousItem,
            showTime
        )
    }

    fun bindItem(holder: MeetingViewHolder, position: Int) {
        // Header holders are left as they are, since their label is set when they are created.
        if (holder is MeetingViewHolder.MeetingItemViewHolder) {
            val meeting: ScheduleItem? = items[position] as? ScheduleItem
            if (meeting != null) {
                holder.bind(meeting, meetingLimitInfo, position, showTime)
                // Rewritten on each bind so that a recycled row's tag matches the item it shows.
                holder.getBinding().getRoot().setTag(ResourceIds.scheduleItemTag, meeting)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        when (viewType) {
            0 -> {
                // Sizes, spacing, padding, the flags other than showTime, and the translation are
                // read here at creation; later updateSettings or setTranslation calls do not reach
                // holders that already exist, while showTime is passed on each bind.
                val binding = FlowDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                return MeetingViewHolder.MeetingItemViewHolder(
                    binding, itemWidth, itemHeight, spacing,
                    padding, translation, timeDateUseCase, onMeetingClicked, isSeen,
                    isCurrentUser, showAvatar, showDetails, showActions,
                    showFeedback, onAcceptMeetingClicked, onDeclineMeetingClicked,
                    onRescheduleMeetingClicked,
                    onRecommendedAddClicked,
                    { meeting ->
                        onRecommendedSkipClicked.invoke(meeting)
                        // The caller's skip callback runs first, then the first equal entry is
                        // removed from the local list and every row is rebound.
                        items.remove(meeting)
                        notifyDataSetChanged()
                    },
                    onRatingGoodClicked, onRatingBadClicked,
                    onRatingNoMeetingClicked,
                    { currentItem, position ->
                        isSameDayAsPrevious(
                            currentItem,
                            position
                        )
                    }, hasFeedback)
            }

            1 -> {
                val binding2 = HeaderBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                return MeetingViewHolder.MeetingHeaderViewHolder(
                    binding2, itemWidth, itemHeight,
                    translation?.happeningNowLabel ?: "Happening now"
                )
            }

            else -> {
                val binding3 = HeaderBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                return MeetingViewHolder.MeetingHeaderViewHolder(
                    binding3, itemWidth, itemHeight,
                    translation?.upcomingLabel ?: "Upcoming"
                )
            }
        }
    }

    fun updateSettings(
        itemWidth: Int,
        itemHeight: Int,
        spacing: Int,
        padding: Int,
        showTime: Boolean,
        showAvatar: Boolean,
        showDetails: Boolean,
        showActions: Boolean,
        showFeedback: Boolean
    ) {
        // There is no notify here: the values reach only holders created later, and showTime also
        // reaches every later bind.
        this.showTime = showTime
        this.showAvatar = showAvatar
        this.showDetails = showDetails
        this.showActions = showActions
        this.showFeedback = showFeedback
        this.spacing = spacing
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
        this.padding = padding
    }

    fun setMeetings(meetingList: List<ScheduleItem>, meetingLimitInfo: MeetingLimitInfo?) {
        items.clear()
        // Inserted headers shift positions, so a position in this adapter does not index
        // meetingList.
        items.addAll(buildGroupedList(meetingList))
        // Stored before the notify so that the rebind uses the new limit info.
        this.meetingLimitInfo = meetingLimitInfo
        notifyDataSetChanged()
    }

    fun setTranslation(translation: Translation) {
        this.translation = translation
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An ID equals the position, so an item's ID changes whenever a header or an earlier row is
     * added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // 0 = meeting item, 1 = happening-now header, 2 = upcoming header
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) {
            // Any String other than the happening-now marker is treated as the upcoming header.
            if ("HEADER_VALUE_HAPPENING_NOW" == items[position]) 1 else 2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    companion object {
        private var selectedPosition = 0

        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
        }
    }
}
