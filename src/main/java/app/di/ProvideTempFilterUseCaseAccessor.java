/*
 * Returns the FilterStore from AppModule.provideTempFilterUseCase, which needs no inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import filter.FilterStore;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideTempFilterUseCaseAccessor implements Accessor {

    /**
     * Declared type is FilterStore; the event program filter use case accessor takes it, and the
     * module's value passes through Checks.checkProvided.
     */
    public static FilterStore provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideTempFilterUseCase());
    }
}
