/*
 * Builds an EventRepository from a UserRepository and a RestApi through
 * AppModule.provideEventRepository.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.event.EventRepository;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideEventRepositoryAccessor implements Accessor {

    /**
     * The event use case accessor takes this result as its only dependency, so this accessor runs
     * first.
     */
    public static EventRepository provide(AppModule instance,
                                          UserRepository userRepository,
                                          RestApi restApi
    ) {
        // The arguments keep their declared order, and the result is checked before return.
        return Checks.checkProvided(instance.provideEventRepository(
                userRepository,
                restApi
        ));
    }
}
