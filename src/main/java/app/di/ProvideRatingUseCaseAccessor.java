/*
 * Builds a RatingService from a UserRepository and a FeedbackRepository through
 * AppModule.provideRatingUseCase.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.rating.FeedbackRepository;
import app.rating.RatingService;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideRatingUseCaseAccessor implements Accessor {

    /**
     * The FeedbackRepository is itself made from a user repository, so a user repository is needed
     * both for that accessor and directly here.
     */
    public static RatingService provide(AppModule instance,
                                        UserRepository userRepository,
                                        FeedbackRepository feedbackRepository
    ) {
        // The arguments keep this order, and the result is checked.
        return Checks.checkProvided(instance.provideRatingUseCase(
                userRepository,
                feedbackRepository
        ));
    }
}
