/*
 * Holds one public, non-final static string named as a session key.
 */
package app.base;

public abstract class SessionKeys {
    public static String sessionKey = "cb.k";
}
