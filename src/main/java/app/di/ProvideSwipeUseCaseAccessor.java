/*
 * Wraps a SwipeRepository into a SwipeUseCase through AppModule.provideSwipeUseCase.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import swipe.SwipeRepository;
import swipe.SwipeUseCase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideSwipeUseCaseAccessor implements Accessor {

    /**
     * The one input comes from the swipe repository accessor, which needs the user repository and
     * a REST client.
     */
    public static SwipeUseCase provide(AppModule instance,
                                       SwipeRepository swipeRepository
    ) {
        // The result is checked.
        return Checks.checkProvided(instance.provideSwipeUseCase(swipeRepository));
    }
}
