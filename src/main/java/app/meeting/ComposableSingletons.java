package app.meeting;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each key matches the one its content class passes to ComposerKt.traceEventStart; both fields are reassignable.
     */
    public static Function2 lambda_1 =
            ComposableLambdaKt.composableLambdaInstance(1816782271, false, Lambda1Content.INSTANCE);
    public static Function2 lambda_2 =
            ComposableLambdaKt.composableLambdaInstance(252080875, false, Lambda2Content.INSTANCE);

    public final Function2 getLambda1() { return lambda_1; }
    public final Function2 getLambda2() { return lambda_2; }
}
