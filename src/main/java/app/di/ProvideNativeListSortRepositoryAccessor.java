/*
 * Returns the NativeListSortRepository from AppModule.provideNativeListSortRepository, which needs
 * no inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.filter2.NativeListSortRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideNativeListSortRepositoryAccessor implements Accessor {

    /**
     * The native list filter use case and native list view model accessors both take this value,
     * so a caller can pass the same instance to each.
     */
    public static NativeListSortRepository provide(AppModule instance
    ) {
        // The result is checked.
        return Checks.checkProvided(instance.provideNativeListSortRepository());
    }
}
