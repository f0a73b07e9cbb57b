/*
 * Combines the leads repository, the ContainerRepository and a TranslationsRepository into a
 * LeadsQualificationsUseCase through the module.
 */
package app.di;

import app.container2.ContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.leads2.LeadsQualificationsUseCase;
import app.leads2.LeadsRepository;
import translations.TranslationsRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideLeadsQualificationsUseCaseAccessor implements Accessor {

    /**
     * The leads repository also takes a TranslationsRepository, and the container takes the leads
     * repository, so a single TranslationsRepository value can serve all three. The leads sync
     * accessor takes this result.
     */
    public static LeadsQualificationsUseCase provide(AppModule instance,
                                                     LeadsRepository leadsRepository,
                                                     ContainerRepository containerRepository,
                                                     TranslationsRepository translationsRepository
    ) {
        // The inputs are forwarded in the declared order, and the checked module value is
        // returned.
        return Checks.checkProvided(instance.provideLeadsQualificationsUseCase(
                leadsRepository,
                containerRepository,
                translationsRepository
        ));
    }
}
