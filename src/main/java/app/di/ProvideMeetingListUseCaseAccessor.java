/*
 * Builds a MeetingListUseCase through AppModule.provideMeetingListUseCase from the user
 * repository, ThingRepository, ScheduleFilterUseCase and MeetingRepository.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.meetings.MeetingListUseCase;
import app.meetings.MeetingRepository;
import app.thing.service.ThingRepository;
import data.filter.ScheduleFilterUseCase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideMeetingListUseCaseAccessor implements Accessor {

    /**
     * ScheduleFilterUseCase needs a schedule FilterRepository and a FilterSource, both from
     * accessors that need only the module. The other three inputs each need a UserRepository or
     * RestApi underneath.
     */
    public static MeetingListUseCase provide(AppModule instance,
                                             UserRepository userRepository,
                                             ThingRepository thingRepository,
                                             ScheduleFilterUseCase scheduleFilterUseCase,
                                             MeetingRepository meetingRepository
    ) {
        // The arguments are forwarded in parameter order, and the result is checked.
        return Checks.checkProvided(instance.provideMeetingListUseCase(
                userRepository,
                thingRepository,
                scheduleFilterUseCase,
                meetingRepository
        ));
    }
}
