/*
 * Produces an EventProgramUseCase through AppModule.provideEventProgramListUseCase from the
 * ContainerRepository, event list repository, event program filter use case, TimeZoneUseCase and
 * LanguageRepository.
 */
package app.di;

import app.container2.ContainerRepository;
import app.dateformat.TimeZoneUseCase;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.eventlist.EventListRepository;
import app.eventprogram.EventProgramUseCase;
import app.filter.EventProgramFilterUseCase;
import app.language.LanguageRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideEventProgramListUseCaseAccessor implements Accessor {

    /**
     * This sits near the end of the chain. The filter use case argument itself needs a
     * ContainerRepository and a TimeZoneUseCase, so a caller can pass the same two values to both
     * accessors.
     */
    public static EventProgramUseCase provide(AppModule instance,
                                              ContainerRepository containerRepository,
                                              EventListRepository eventListRepository,
                                              EventProgramFilterUseCase eventProgramFilterUseCase,
                                              TimeZoneUseCase timeZoneUseCase,
                                              LanguageRepository languageRepository
    ) {
        // Declared result type is EventProgramUseCase. The arguments are forwarded unchanged, and
        // the module's value passes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideEventProgramListUseCase(
                containerRepository,
                eventListRepository,
                eventProgramFilterUseCase,
                timeZoneUseCase,
                languageRepository
        ));
    }
}
