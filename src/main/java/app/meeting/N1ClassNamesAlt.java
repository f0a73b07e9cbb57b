package app.meeting;

/**
 * Mutable static class-name string; starts equal to N1ClassNames.className.
 */
public abstract class N1ClassNamesAlt {
    public static String className = "Bb.n1";
}
