/*
 * Holds one fixed byte sequence, decoded once from hex, returned by a static getter.
 */
package app.color;

public abstract class ThemeColors {
    private final static  okio.ByteString color = okio.ByteString.decodeHex("000000ffff");
    public static final  okio.ByteString getColor() {
        return color;
    }
}
