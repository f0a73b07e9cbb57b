/*
 * Another parameterless check; isEnabled returns true unconditionally, with no inputs.
 */
package app.meeting;

public abstract class FeatureSwitches {
    public static boolean isEnabled() { return true; }
}
