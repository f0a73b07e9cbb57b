/*
 * Combines the data.filter FilterRepository and a FilterSource into a ScheduleFilterUseCase
 * through AppModule.provideScheduleFilterUseCase.
 */
package app.di;

import data.filter.FilterRepository;
import data.filter.ScheduleFilterUseCase;
import filter.FilterSource;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideScheduleFilterUseCaseAccessor implements Accessor {

    /**
     * Both inputs need only the module, so this can be built without the network or the database.
     * The meeting list accessor takes its result.
     */
    public static ScheduleFilterUseCase provide(AppModule instance,
                                                FilterRepository filterRepository,
                                                FilterSource filterSource
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideScheduleFilterUseCase(
                filterRepository,
                filterSource
        ));
    }
}
