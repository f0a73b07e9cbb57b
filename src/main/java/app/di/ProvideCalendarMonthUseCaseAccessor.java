/*
 * Returns a CalendarMonthUseCase built by AppModule.provideCalendarMonthUseCase from calendar,
 * application and user repositories and a TimeFormatter.
 */
package app.di;

import app.analytics.CalendarMonthUseCase;
import app.analytics.CalendarRepository;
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
public abstract class ProvideCalendarMonthUseCaseAccessor implements Accessor {

    /**
     * Apart from the result type, the signature matches the day, list and week accessors, so a
     * caller wiring all four can build the shared inputs once and pass them to each.
     */
    public static CalendarMonthUseCase provide(AppModule instance,
                                               CalendarRepository calendarRepository,
                                               ApplicationRepository applicationRepository,
                                               UserRepository userRepository,
                                               TimeFormatter timeFormatter
    ) {
        // The module method name selects the month variant; the inputs are forwarded unaltered and
        // the result goes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideCalendarMonthUseCase(
                calendarRepository,
                applicationRepository,
                userRepository,
                timeFormatter
        ));
    }
}
