/*
 * Builds an AdsContainerRepository by handing a user repository and a REST client to the given
 * AppModule and returning the checked result.
 */
package app.di;

import app.ads.AdsContainerRepository;
import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideAdsContainerRepositoryAccessor implements Accessor {

    /**
     * Holds no state of its own; the module is passed in on every call, so each call reaches
     * provideAdsContainerRepository again and any reuse of the result is left to the caller or the
     * module.
     */
    public static AdsContainerRepository provide(AppModule instance,
                                                 UserRepository userRepository,
                                                 RestApi restApi
    ) {
        // Arguments go through in the same order as this method's parameters, user repository
        // first, and the module's return value passes through Checks.checkProvided before it
        // reaches the caller.
        return Checks.checkProvided(instance.provideAdsContainerRepository(
                userRepository,
                restApi
        ));
    }
}
