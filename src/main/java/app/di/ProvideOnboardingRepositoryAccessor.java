/*
 * Returns a ContactRepository built by AppModule.provideContactRepository from a UserRepository,
 * the ContainerRepository and a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.container2.ContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.onboarding.ContactRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideOnboardingRepositoryAccessor implements Accessor {

    /**
     * Its result feeds the intro repository accessor, and through that the AppSettingsSource
     * accessor, so the container has to exist before either of them.
     */
    public static ContactRepository provide(AppModule instance,
                                            UserRepository userRepository,
                                            ContainerRepository containerRepository,
                                            RestApi restApi
    ) {
        // The order is user repository, container, REST client; the result is checked before
        // return.
        return Checks.checkProvided(instance.provideContactRepository(
                userRepository,
                containerRepository,
                restApi
        ));
    }
}
