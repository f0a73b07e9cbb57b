/*
 * Returns a LeadSyncRepository from AppModule.provideLeadsSyncUseCase, built from the leads
 * repository, leads qualifications use case, ContainerRepository and NetworkInfo2.
 */
package app.di;

import app.api.NetworkInfo2;
import app.container2.ContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.leads2.LeadSyncRepository;
import app.leads2.LeadsQualificationsUseCase;
import app.leads2.LeadsRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideLeadsSyncUseCaseAccessor implements Accessor {

    /**
     * Declared result is LeadSyncRepository. The qualifications accessor also takes a leads
     * repository and a container, so the caller supplies those two values twice, once to each
     * accessor.
     */
    public static LeadSyncRepository provide(AppModule instance,
                                             LeadsRepository leadsRepository,
                                             LeadsQualificationsUseCase leadsQualificationsUseCase,
                                             ContainerRepository containerRepository,
                                             NetworkInfo2 networkInfo2
    ) {
        // NetworkInfo2 comes last; the result is checked before return.
        return Checks.checkProvided(instance.provideLeadsSyncUseCase(
                leadsRepository,
                leadsQualificationsUseCase,
                containerRepository,
                networkInfo2
        ));
    }
}
