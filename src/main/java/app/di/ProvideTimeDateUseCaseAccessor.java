/*
 * Returns the TimeFormatter from AppModule.provideTimeDateUseCase, which takes no inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.dateformat.TimeFormatter;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideTimeDateUseCaseAccessor implements Accessor {

    /**
     * All six calendar accessors take this value, so it can be built once, early, and shared among
     * them.
     */
    public static TimeFormatter provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideTimeDateUseCase());
    }
}
