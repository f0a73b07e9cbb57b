/*
 * Holds one public, reassignable static class-name string for any caller.
 */
package app.meeting;

public abstract class LegacyActivityNames {
    public static String className = "Bb.F";
}
