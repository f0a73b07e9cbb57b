/*
 * Returns a ChatApi from AppModule.provideCommentRepository, built from a UserRepository, a
 * RestApi and the GripDatabase.
 */
package app.di;

import app.api.RestApi;
import app.chat.ChatApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideCommentRepositoryAccessor implements Accessor {

    /**
     * Declared result is ChatApi. ChatRepository comes from a separate accessor with its own
     * module method, and none of the arguments here is built from that value.
     */
    public static ChatApi provide(AppModule instance,
                                  UserRepository userRepository,
                                  RestApi restApi,
                                  GripDatabase gripDatabase
    ) {
        // User repository, REST client and database pass in that order, and the result goes
        // through Checks.checkProvided.
        return Checks.checkProvided(instance.provideCommentRepository(
                userRepository,
                restApi,
                gripDatabase
        ));
    }
}
