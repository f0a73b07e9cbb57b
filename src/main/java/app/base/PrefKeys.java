/*
 * Holds one public, non-final static string named as a preferences key.
 */
package app.base;

public abstract class PrefKeys {
    public static String prefsKey = "cb.k";
}
