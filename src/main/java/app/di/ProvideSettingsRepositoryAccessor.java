/*
 * Builds a SettingsRepository through AppModule.provideSettingsRepository from a UserRepository, a
 * RestApi and the GripDatabase.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import settings.SettingsRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideSettingsRepositoryAccessor implements Accessor {

    /**
     * No other accessor here takes a SettingsRepository, so it can be built at any point after its
     * three inputs exist.
     */
    public static SettingsRepository provide(AppModule instance,
                                             UserRepository userRepository,
                                             RestApi restApi,
                                             GripDatabase gripDatabase
    ) {
        // User repository, REST client and database pass in that order; the result is checked.
        return Checks.checkProvided(instance.provideSettingsRepository(
                userRepository,
                restApi,
                gripDatabase
        ));
    }
}
