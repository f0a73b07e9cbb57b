package app.color;

public abstract class ThemeColors {
    /**
     * Parsed once at class load; every getColor call returns this same instance.
     */
    private final static  dg.h_2 color = dg.h_2.G.a("000000ffff");
    public static final  dg.h_2 getColor() {
        return color;
    }
}
