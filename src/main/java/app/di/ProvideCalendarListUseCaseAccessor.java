/*
 * Returns a CalendarListUseCase made by AppModule.provideCalendarListUseCase from the shared set
 * of calendar inputs.
 */
package app.di;

import app.analytics.CalendarListUseCase;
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
public abstract class ProvideCalendarListUseCaseAccessor implements Accessor {

    /**
     * Of the four inputs, only TimeFormatter can be made from the module alone. CalendarRepository
     * needs a RestApi, and ApplicationRepository and UserRepository each need a RestApi and the
     * GripDatabase.
     */
    public static CalendarListUseCase provide(AppModule instance,
                                              CalendarRepository calendarRepository,
                                              ApplicationRepository applicationRepository,
                                              UserRepository userRepository,
                                              TimeFormatter timeFormatter
    ) {
        // The inputs are forwarded unchanged and in order, and the checked result is what the
        // caller receives.
        return Checks.checkProvided(instance.provideCalendarListUseCase(
                calendarRepository,
                applicationRepository,
                userRepository,
                timeFormatter
        ));
    }
}
