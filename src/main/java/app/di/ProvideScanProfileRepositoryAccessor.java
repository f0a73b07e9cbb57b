/*
 * Returns a ListRepository from AppModule.provideScanProfileRepository, built from a
 * ThingRepository, the ads container repository, a ScanProfileSyncManager and the GripDatabase.
 */
package app.di;

import app.ads.AdsContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.lists.ListRepository;
import app.lists.ScanProfileSyncManager;
import app.thing.service.ThingRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideScanProfileRepositoryAccessor implements Accessor {

    /**
     * Declared result is ListRepository. Building the ScanProfileSyncManager also needs the user
     * repository, a REST client and the GripDatabase, so the database is needed both for that
     * manager and directly here.
     */
    public static ListRepository provide(AppModule instance,
                                         ThingRepository thingRepository,
                                         AdsContainerRepository adsContainerRepository,
                                         ScanProfileSyncManager scanProfileSyncManager,
                                         GripDatabase gripDatabase
    ) {
        // The inputs are forwarded in parameter order, and the result is checked.
        return Checks.checkProvided(instance.provideScanProfileRepository(
                thingRepository,
                adsContainerRepository,
                scanProfileSyncManager,
                gripDatabase
        ));
    }
}
