/*
 * Reports the flag as on, since isEnabled returns true unconditionally.
 */
package app.hilt;

public abstract class FeatureFlag {
    public static boolean isEnabled(){
        return true;
    }
}
