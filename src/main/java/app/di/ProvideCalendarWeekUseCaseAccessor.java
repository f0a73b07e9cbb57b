/*
 * Returns a CalendarWeekUseCase through AppModule.provideCalendarWeekUseCase from the calendar
 * repository, application repository, user repository and a TimeFormatter.
 */
package app.di;

import app.analytics.CalendarRepository;
import app.analytics.CalendarWeekUseCase;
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
public abstract class ProvideCalendarWeekUseCaseAccessor implements Accessor {

    /**
     * The TimeFormatter comes from ProvideTimeDateUseCaseAccessor, whose module call needs no
     * inputs, so it is the easiest of the four to supply.
     */
    public static CalendarWeekUseCase provide(AppModule instance,
                                              CalendarRepository calendarRepository,
                                              ApplicationRepository applicationRepository,
                                              UserRepository userRepository,
                                              TimeFormatter timeFormatter
    ) {
        // The inputs are forwarded in the declared order, and the module's value is returned after
        // Checks.checkProvided.
        return Checks.checkProvided(instance.provideCalendarWeekUseCase(
                calendarRepository,
                applicationRepository,
                userRepository,
                timeFormatter
        ));
    }
}
