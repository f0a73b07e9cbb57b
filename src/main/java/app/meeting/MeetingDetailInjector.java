package app.meeting;

/**
 * Component view that HiltMeetingDetailBaseFragment.injectIfNeeded uses to inject the fragment.
 */
public interface MeetingDetailInjector {
    void inject(MeetingDetailFragment fragment);
}
