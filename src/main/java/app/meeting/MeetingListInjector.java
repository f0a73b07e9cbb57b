package app.meeting;

import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment;

/**
 * Cast target for HiltMeetingListBaseFragment's component when injecting MeetingListFragment.
 */
public interface MeetingListInjector {
    void inject(MeetingListFragment fragment);
}
