/*
 * Builds the UserRepository from a RestApi and the GripDatabase through
 * AppModule.provideUserRepository.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideUserRepositoryAccessor implements Accessor {

    /**
     * Many accessors here take a UserRepository, so it is built right after the REST client and
     * the database are ready.
     */
    public static UserRepository provide(AppModule instance,
                                         RestApi restApi,
                                         GripDatabase gripDatabase
    ) {
        // REST client first, database second; the result is checked.
        return Checks.checkProvided(instance.provideUserRepository(
                restApi,
                gripDatabase
        ));
    }
}
