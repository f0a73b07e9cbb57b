/*
 * Builds a ScanProfileSyncManager through AppModule.provideScanProfileSyncManager from a
 * UserRepository, a RestApi and the GripDatabase.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.lists.ScanProfileSyncManager;
import app.login.UserRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideScanProfileSyncManagerAccessor implements Accessor {

    /**
     * Its result is an input of the scan profile repository accessor, so it has to exist before
     * that ListRepository is built.
     */
    public static ScanProfileSyncManager provide(AppModule instance,
                                                 UserRepository userRepository,
                                                 RestApi restApi,
                                                 GripDatabase gripDatabase
    ) {
        // The arguments keep their order, and the result passes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideScanProfileSyncManager(
                userRepository,
                restApi,
                gripDatabase
        ));
    }
}
