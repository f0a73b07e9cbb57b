/*
 * Returns the TimeZoneUseCase from AppModule.provideTimeZoneUtil, which takes no inputs.
 */
package app.di;

import app.dateformat.TimeZoneUseCase;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideTimeZoneUseCaseAccessor implements Accessor {

    /**
     * The event program filter, event program list and time zone sync accessors all take this
     * value; the result is checked.
     */
    public static TimeZoneUseCase provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideTimeZoneUtil());
    }
}
