/*
 * Returns the ApplicationCallback from AppModule.provideAppCallback, which needs no inputs.
 */
package app.di;

import app.application.ApplicationCallback;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideApplicationCallbackAccessor implements Accessor {

    /**
     * With no dependencies it can be built first; the NetworkInfo2 and RestApi accessors both take
     * its result as an argument.
     */
    public static ApplicationCallback provide(AppModule instance
    ) {
        // The module's value passes through Checks.checkProvided before return.
        return Checks.checkProvided(instance.provideAppCallback());
    }
}
