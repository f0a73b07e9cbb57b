/*
 * Creates the RestApi from the ApplicationCallback, ApiConfig and NetworkInfo2 through
 * AppModule.provideRestApi.
 */
package app.di;

import app.api.ApiConfig;
import app.api.NetworkInfo2;
import app.api.RestApi;
import app.application.ApplicationCallback;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideRestApiAccessor implements Accessor {

    /**
     * Build order: ApplicationCallback from the module, NetworkInfo2 from a Context and that
     * callback, ApiConfig from a Context and a LanguageRepository, then this call. Many repository
     * accessors here need the result.
     */
    public static RestApi provide(AppModule instance,
                                  ApplicationCallback applicationCallback,
                                  ApiConfig apiConfig,
                                  NetworkInfo2 networkInfo2
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideRestApi(
                applicationCallback,
                apiConfig,
                networkInfo2
        ));
    }
}
