/*
 * Creates a CdpTrackingScreenViewUseCase through AppModule.provideCalendarAgendaViewModel from the
 * same four inputs the calendar use case accessors take.
 */
package app.di;

import app.analytics.CalendarRepository;
import app.analytics.CdpTrackingScreenViewUseCase;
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
public abstract class ProvideCalendarAgendaViewModelAccessor implements Accessor {

    /**
     * Declared result is CdpTrackingScreenViewUseCase. The agenda use case accessor returns
     * CdpTrackingActionUseCase from an identical argument list, so the two differ only in which
     * module method runs.
     */
    public static CdpTrackingScreenViewUseCase provide(AppModule instance,
                                                       CalendarRepository calendarRepository,
                                                       ApplicationRepository applicationRepository,
                                                       UserRepository userRepository,
                                                       TimeFormatter timeFormatter
    ) {
        // Build order for the inputs: GripDatabase from a Context, then RestApi, then
        // UserRepository and ApplicationRepository from those two; CalendarRepository needs only
        // the RestApi, and TimeFormatter only the module. The result is checked.
        return Checks.checkProvided(instance.provideCalendarAgendaViewModel(
                calendarRepository,
                applicationRepository,
                userRepository,
                timeFormatter
        ));
    }
}
