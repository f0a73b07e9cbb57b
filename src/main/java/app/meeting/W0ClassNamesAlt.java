package app.meeting;

/**
 * Reassignable static class-name string starting equal to W0ClassNames.className.
 */
public abstract class W0ClassNamesAlt {
    public static String className = "Bb.W0";
}
