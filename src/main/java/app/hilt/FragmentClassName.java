/*
 * Holds one public static string that any code may reassign.
 */
package app.hilt;

public abstract class FragmentClassName {
    public static String className = "ab.h";
}
