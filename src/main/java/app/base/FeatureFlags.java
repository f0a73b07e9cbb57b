/*
 * Flag holder whose isEnabled method always returns true.
 */
package app.base;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
