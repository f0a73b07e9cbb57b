/*
 * Builds the EventProgramFilterRepository from a UserRepository and a RestApi through
 * AppModule.provideEventProgramFilterRepository.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.filter.EventProgramFilterRepository;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideEventProgramFilterRepositoryAccessor implements Accessor {

    /**
     * The event program filter use case accessor takes this result as its first argument, so this
     * accessor must run before that one.
     */
    public static EventProgramFilterRepository provide(AppModule instance,
                                                       UserRepository userRepository,
                                                       RestApi restApi
    ) {
        // The arguments are forwarded in parameter order, and the checked result is returned.
        return Checks.checkProvided(instance.provideEventProgramFilterRepository(
                userRepository,
                restApi
        ));
    }
}
