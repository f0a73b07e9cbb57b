/*
 * Returns the FilterSource from AppModule.provideFilterUseCase, which takes no inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import filter.FilterSource;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideFilterUseCaseAccessor implements Accessor {

    /**
     * Declared type is FilterSource. Three accessors here take one: the event program filter,
     * native list filter and schedule filter use cases.
     */
    public static FilterSource provide(AppModule instance
    ) {
        // The result is checked.
        return Checks.checkProvided(instance.provideFilterUseCase());
    }
}
