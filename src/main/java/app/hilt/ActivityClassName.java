/*
 * Holds one public static string that any code may reassign.
 */
package app.hilt;

public abstract class ActivityClassName {
    public static String className = "ab.h";
}
