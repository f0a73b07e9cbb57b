/*
 * Wraps an EventRepository into an EventUseCase through AppModule.provideEventUseCase.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.event.EventRepository;
import app.event.EventUseCase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideEventUseCaseAccessor implements Accessor {

    /**
     * The one input comes from the event repository accessor, which needs the user repository and
     * a REST client.
     */
    public static EventUseCase provide(AppModule instance,
                                       EventRepository eventRepository
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideEventUseCase(eventRepository));
    }
}
