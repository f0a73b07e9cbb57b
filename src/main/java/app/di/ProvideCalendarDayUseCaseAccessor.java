/*
 * Returns a CalendarDayUseCase built by AppModule.provideCalendarDayUseCase from the calendar,
 * application and user repositories and a TimeFormatter.
 */
package app.di;

import app.analytics.CalendarDayUseCase;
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
public abstract class ProvideCalendarDayUseCaseAccessor implements Accessor {

    /**
     * Keeps no reference to the module or its inputs. A second call runs the module method again,
     * and whether that yields a new object is decided inside AppModule.
     */
    public static CalendarDayUseCase provide(AppModule instance,
                                             CalendarRepository calendarRepository,
                                             ApplicationRepository applicationRepository,
                                             UserRepository userRepository,
                                             TimeFormatter timeFormatter
    ) {
        // Arguments pass in parameter order and no argument is checked for null here; the module's
        // value goes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideCalendarDayUseCase(
                calendarRepository,
                applicationRepository,
                userRepository,
                timeFormatter
        ));
    }
}
