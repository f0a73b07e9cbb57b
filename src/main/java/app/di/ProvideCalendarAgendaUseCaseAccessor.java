/*
 * Creates a CdpTrackingActionUseCase through AppModule.provideCalendarAgendaUseCase from calendar,
 * application and user repositories plus a TimeFormatter.
 */
package app.di;

import app.analytics.CalendarRepository;
import app.analytics.CdpTrackingActionUseCase;
import app.application.ApplicationRepository;
import app.dateformat.TimeFormatter;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideCalendarAgendaUseCaseAccessor implements Accessor {

    /**
     * Declared type is CdpTrackingActionUseCase, so callers get the module's value only through
     * that type. The same four inputs, in the same order, are taken by the calendar view model,
     * day, list, month and week accessors.
     */
    public static CdpTrackingActionUseCase provide(AppModule instance,
                                                   CalendarRepository calendarRepository,
                                                   ApplicationRepository applicationRepository,
                                                   UserRepository userRepository,
                                                   TimeFormatter timeFormatter
    ) {
        // TimeFormatter needs only the module and CalendarRepository needs only a RestApi, so the
        // user and application repositories are the deeper dependencies here; the result passes
        // through Checks.checkProvided.
        return Checks.checkProvided(instance.provideCalendarAgendaUseCase(
                calendarRepository,
                applicationRepository,
                userRepository,
                timeFormatter
        ));
    }
}
