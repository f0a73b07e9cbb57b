/*
 * Combines a TimeZoneUseCase and a DateFormatter into a ScheduleDateFormatter through
 * AppModule.provideTimeZoneSyncUseCase.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.dateformat.DateFormatter;
import app.dateformat.ScheduleDateFormatter;
import app.dateformat.TimeZoneUseCase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideTimeZoneSyncUseCaseAccessor implements Accessor {

    /**
     * Declared result is ScheduleDateFormatter. Both inputs come from accessors that need only the
     * module, so this needs no network or database.
     */
    public static ScheduleDateFormatter provide(AppModule instance,
                                                TimeZoneUseCase timeZoneUseCase,
                                                DateFormatter dateFormatter
    ) {
        // Time zone first, formatter second; the result is checked before return.
        return Checks.checkProvided(instance.provideTimeZoneSyncUseCase(
                timeZoneUseCase,
                dateFormatter
        ));
    }
}
