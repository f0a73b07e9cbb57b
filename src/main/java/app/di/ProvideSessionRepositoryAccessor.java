/*
 * Returns a SessionRepository built by AppModule.provideSessionRepository from a UserRepository
 * and a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.session.data.SessionRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideSessionRepositoryAccessor implements Accessor {

    /**
     * The session use case accessor takes its result as its first argument, so this accessor runs
     * before that one.
     */
    public static SessionRepository provide(AppModule instance,
                                            UserRepository userRepository,
                                            RestApi restApi
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideSessionRepository(
                userRepository,
                restApi
        ));
    }
}
