package app.meeting;

/**
 * Exposes a reassignable static class-name string shared by all callers.
 */
public abstract class ServiceClassNames {
    public static String className = "Bb.N0";
}
