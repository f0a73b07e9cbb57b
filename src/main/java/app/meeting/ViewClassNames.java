package app.meeting;

/**
 * Static class-name string, initially equal to ServiceClassNames.className, and reassignable.
 */
public abstract class ViewClassNames {
    public static String className = "Bb.N0";
}
