/*
 * Combines the event program filter repository, a FilterSource, a FilterStore, the
 * ContainerRepository and a TimeZoneUseCase into an EventProgramFilterUseCase through the module.
 */
package app.di;

import app.container2.ContainerRepository;
import app.dateformat.TimeZoneUseCase;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.filter.EventProgramFilterRepository;
import app.filter.EventProgramFilterUseCase;
import filter.FilterSource;
import filter.FilterStore;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideEventProgramFilterUseCaseAccessor implements Accessor {

    /**
     * FilterSource, FilterStore and TimeZoneUseCase each need only the module, while the
     * repository and the ContainerRepository pull in the user, REST and database chain. The result
     * is in turn an input to the event program list accessor.
     */
    public static EventProgramFilterUseCase provide(AppModule instance,
                                                    EventProgramFilterRepository repository,
                                                    FilterSource filterSource,
                                                    FilterStore filterStore,
                                                    ContainerRepository containerRepository,
                                                    TimeZoneUseCase timeZoneUseCase
    ) {
        // The parameter named repository is the event program filter repository; all five values
        // go through in order, and the result is checked.
        return Checks.checkProvided(instance.provideEventProgramFilterUseCase(
                repository,
                filterSource,
                filterStore,
                containerRepository,
                timeZoneUseCase
        ));
    }
}
