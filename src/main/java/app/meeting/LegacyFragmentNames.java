/*
 * Static mutable class-name string, same initial value as LegacyActivityNames.
 */
package app.meeting;

public abstract class LegacyFragmentNames {
    public static String className = "Bb.F";
}
