/*
 * Returns the data.filter FilterRepository from AppModule.provideScheduleFilterRepository, which
 * needs no inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import data.filter.FilterRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideScheduleFilterRepositoryAccessor implements Accessor {

    /**
     * This is not the app.filter2 FilterRepository used by the native list accessors; the schedule
     * filter use case accessor takes this one.
     */
    public static FilterRepository provide(AppModule instance
    ) {
        // The result is checked.
        return Checks.checkProvided(instance.provideScheduleFilterRepository());
    }
}
