package app.meeting;

/**
 * Single public static string field holding a class name, reassignable.
 */
public abstract class W0ClassNames {
    public static String className = "Bb.W0";
}
