/*
 * Returns a SwipeRepository built by AppModule.provideSwipeRepository from a UserRepository and a
 * RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import swipe.SwipeRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideSwipeRepositoryAccessor implements Accessor {

    /**
     * The swipe use case accessor takes this result as its only input, so this accessor runs
     * first.
     */
    public static SwipeRepository provide(AppModule instance,
                                          UserRepository userRepository,
                                          RestApi restApi
    ) {
        // User repository first, REST client second; the result is checked before return.
        return Checks.checkProvided(instance.provideSwipeRepository(
                userRepository,
                restApi
        ));
    }
}
