/*
 * Returns the DateFormatter from AppModule.provideTimeDateRepository, which takes no inputs.
 */
package app.di;

import app.dateformat.DateFormatter;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideTimeDateRepositoryAccessor implements Accessor {

    /**
     * Declared type is DateFormatter; the time zone sync accessor takes it, and the result passes
     * through Checks.checkProvided.
     */
    public static DateFormatter provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideTimeDateRepository());
    }
}
