/*
 * Creates a NetworkInfo2 from the application Context and the ApplicationCallback through
 * AppModule.provideNetworkInfo.
 */
package app.di;

import android.content.Context;
import app.api.NetworkInfo2;
import app.application.ApplicationCallback;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideNetworkInfoAccessor implements Accessor {

    /**
     * Both inputs are available without other repositories, so this can be built early. The
     * RestApi and leads sync accessors take its result.
     */
    public static NetworkInfo2 provide(AppModule instance,
                                       Context applicationContext,
                                       ApplicationCallback applicationCallback
    ) {
        // Context first, callback second; the result is checked.
        return Checks.checkProvided(instance.provideNetworkInfo(
                applicationContext,
                applicationCallback
        ));
    }
}
