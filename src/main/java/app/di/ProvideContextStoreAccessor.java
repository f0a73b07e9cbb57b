/*
 * Returns a RemoteBridge from AppModule.provideContextStore, given the application Context.
 */
package app.di;

import android.content.Context;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.hilt.RemoteBridge;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideContextStoreAccessor implements Accessor {

    /**
     * Declared result is RemoteBridge. Only the Context is needed, so this can run as soon as the
     * Context is available.
     */
    public static RemoteBridge provide(AppModule instance,
                                       Context applicationContext) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideContextStore(applicationContext));
    }
}
