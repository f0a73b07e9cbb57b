package app.meeting;

import G0.c_2;

import gf.p_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each key matches the one its content class passes to y0.p_2.S; both fields are reassignable.
     */
    public static p_2 lambda_1 =
            c_2.c(1816782271, false, Lambda1Content.INSTANCE);
    public static p_2 lambda_2 =
            c_2.c(252080875, false, Lambda2Content.INSTANCE);

    public final p_2 getLambda1() { return lambda_1; }
    public final p_2 getLambda2() { return lambda_2; }
}
