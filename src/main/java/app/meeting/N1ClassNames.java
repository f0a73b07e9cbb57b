package app.meeting;

/**
 * Public static class-name string that any caller may reassign.
 */
public abstract class N1ClassNames {
    public static String className = "Bb.n1";
}
