/*
 * Returns a HomeFeedRepository built by AppModule.provideHomeFeedRepository from a UserRepository,
 * a RestApi and the GripDatabase.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import feed.HomeFeedRepository;
import app.login.UserRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideHomeFeedRepositoryAccessor implements Accessor {

    /**
     * Its result is one of the nine inputs to the ContainerRepository accessor, so it has to be
     * built before the container.
     */
    public static HomeFeedRepository provide(AppModule instance,
                                             UserRepository userRepository,
                                             RestApi restApi,
                                             GripDatabase gripDatabase
    ) {
        // The arguments keep this order: user repository, REST client, database. The result goes
        // through Checks.checkProvided.
        return Checks.checkProvided(instance.provideHomeFeedRepository(
                userRepository,
                restApi,
                gripDatabase
        ));
    }
}
