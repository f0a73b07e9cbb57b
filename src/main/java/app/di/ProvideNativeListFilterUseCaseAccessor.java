/*
 * Combines the app.filter2 FilterRepository, a NativeListSortRepository and a FilterSource into a
 * NativeListFilterUseCase through the module.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.filter2.FilterRepository;
import app.filter2.NativeListFilterUseCase;
import app.filter2.NativeListSortRepository;
import filter.FilterSource;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideNativeListFilterUseCaseAccessor implements Accessor {

    /**
     * The sort repository and the FilterSource need only the module, while the filter repository
     * needs the user repository and a REST client. The native list view model accessor takes this
     * result.
     */
    public static NativeListFilterUseCase provide(AppModule instance,
                                                  FilterRepository filterRepository,
                                                  NativeListSortRepository nativeListSortRepository,
                                                  FilterSource filterSource
    ) {
        // The inputs are forwarded unchanged, and the result is checked.
        return Checks.checkProvided(instance.provideNativeListFilterUseCase(
                filterRepository,
                nativeListSortRepository,
                filterSource
        ));
    }
}
