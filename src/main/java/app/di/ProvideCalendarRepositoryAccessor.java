/*
 * Returns a CalendarRepository from AppModule.provideCalendarRepository, which needs only a
 * RestApi.
 */
package app.di;

import app.analytics.CalendarRepository;
import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideCalendarRepositoryAccessor implements Accessor {

    /**
     * All six calendar accessors take this result, so it must be built before any of them.
     */
    public static CalendarRepository provide(AppModule instance,
                                             RestApi restApi
    ) {
        // The value is checked before return.
        return Checks.checkProvided(instance.provideCalendarRepository(restApi));
    }
}
