/*
 * Creates a UserSyncManager from the application Context and a UserRepository through
 * AppModule.provideUserSyncManager.
 */
package app.di;

import android.content.Context;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.login.UserSyncManager;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideUserSyncManagerAccessor implements Accessor {

    /**
     * The UserRepository must already exist, which means the REST client and the database are
     * built first.
     */
    public static UserSyncManager provide(AppModule instance,
                                          Context applicationContext,
                                          UserRepository userRepository
    ) {
        // Context first, user repository second; the result passes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideUserSyncManager(
                applicationContext,
                userRepository
        ));
    }
}
