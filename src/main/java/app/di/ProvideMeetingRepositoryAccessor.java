/*
 * Returns the MeetingRepository built by AppModule.provideMeetingRepository from a UserRepository,
 * a RestApi and the GripDatabase.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.meetings.MeetingRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideMeetingRepositoryAccessor implements Accessor {

    /**
     * Four other accessors take this result: chat use case, meeting list, meeting search and
     * meeting sync, so it has to be built before any of them.
     */
    public static MeetingRepository provide(AppModule instance,
                                            UserRepository userRepository,
                                            RestApi restApi,
                                            GripDatabase gripDatabase
    ) {
        // User repository, REST client and database pass in that order; the result is checked.
        return Checks.checkProvided(instance.provideMeetingRepository(
                userRepository,
                restApi,
                gripDatabase
        ));
    }
}
