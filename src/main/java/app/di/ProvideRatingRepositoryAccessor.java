/*
 * Returns a FeedbackRepository built by AppModule.provideRatingRepository from a UserRepository
 * and a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.rating.FeedbackRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideRatingRepositoryAccessor implements Accessor {

    /**
     * Declared result is FeedbackRepository. The rating use case and session use case accessors
     * both take it.
     */
    public static FeedbackRepository provide(AppModule instance,
                                             UserRepository userRepository,
                                             RestApi restApi
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideRatingRepository(
                userRepository,
                restApi
        ));
    }
}
