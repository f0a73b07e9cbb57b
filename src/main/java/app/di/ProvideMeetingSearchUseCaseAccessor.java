/*
 * Returns a MeetingRescheduleContract from AppModule.provideMeetingSearchUseCase, given a
 * MeetingRepository.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.meetings.MeetingRepository;
import app.meetings.MeetingRescheduleContract;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideMeetingSearchUseCaseAccessor implements Accessor {

    /**
     * Declared result is MeetingRescheduleContract, and its only input is the meeting repository.
     */
    public static MeetingRescheduleContract provide(AppModule instance,
                                                    MeetingRepository meetingRepository
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideMeetingSearchUseCase(meetingRepository));
    }
}
