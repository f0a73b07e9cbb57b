/*
 * Returns an EventListRepository made by AppModule.provideEventListRepository from a
 * UserRepository and a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.eventlist.EventListRepository;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideEventListRepositoryAccessor implements Accessor {

    /**
     * The event program list accessor takes this result, alongside the ContainerRepository and the
     * event program filter use case.
     */
    public static EventListRepository provide(AppModule instance,
                                              UserRepository userRepository,
                                              RestApi restApi
    ) {
        // User repository first, REST client second; the module's value goes through
        // Checks.checkProvided.
        return Checks.checkProvided(instance.provideEventListRepository(
                userRepository,
                restApi
        ));
    }
}
