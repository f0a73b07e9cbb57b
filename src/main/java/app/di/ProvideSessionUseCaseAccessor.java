/*
 * Combines a SessionRepository and a FeedbackRepository into a SessionUseCase through
 * AppModule.provideSessionUseCase.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.rating.FeedbackRepository;
import app.session.data.SessionRepository;
import app.session.data.SessionUseCase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideSessionUseCaseAccessor implements Accessor {

    /**
     * The parameter named ratingRepository is the FeedbackRepository from the rating repository
     * accessor, and the session repository comes first in the argument list.
     */
    public static SessionUseCase provide(AppModule instance,
                                         SessionRepository sessionRepository,
                                         FeedbackRepository ratingRepository
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideSessionUseCase(
                sessionRepository,
                ratingRepository
        ));
    }
}
