package app.meeting;

/**
 * Injection interface HiltPersonalMessageBaseFragment casts its component to on attach.
 */
public interface PersonalMessageInjector {
    void inject(PersonalMessageFragment fragment);
}
