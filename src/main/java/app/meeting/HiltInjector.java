package app.meeting;

/**
 * Inject target that HiltBaseFragment casts its component to before injecting.
 */
public interface HiltInjector {
    void inject(CreateMeetingFragment fragment);
}
