/*
 * Builds a MeetingManagerApi from the user, meeting and thing repositories through
 * AppModule.provideMeetingSyncUseCase.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.meetings.MeetingManagerApi;
import app.meetings.MeetingRepository;
import app.thing.service.ThingRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideMeetingSyncUseCaseAccessor implements Accessor {

    /**
     * Declared result is MeetingManagerApi. All three inputs need a UserRepository or RestApi
     * underneath, so they must be built before this.
     */
    public static MeetingManagerApi provide(AppModule instance,
                                            UserRepository userRepository,
                                            MeetingRepository meetingRepository,
                                            ThingRepository thingRepository
    ) {
        // The order is user, meeting, thing; the result passes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideMeetingSyncUseCase(
                userRepository,
                meetingRepository,
                thingRepository
        ));
    }
}
