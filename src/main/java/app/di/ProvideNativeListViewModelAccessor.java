/*
 * Builds a NativeListViewModel through AppModule.provideNativeListViewModel from the native list
 * filter use case, the sort repository, the ads container repository and a ThingRepository.
 */
package app.di;

import app.ads.AdsContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.filter2.NativeListFilterUseCase;
import app.filter2.NativeListSortRepository;
import app.thing.service.ThingRepository;
import thinglist.NativeListViewModel;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideNativeListViewModelAccessor implements Accessor {

    /**
     * The parameter named eventRepository is typed ThingRepository and comes from the thing
     * repository accessor. A sort repository is taken both here and by the filter use case
     * accessor that builds the first argument.
     */
    public static NativeListViewModel provide(AppModule instance,
                                              NativeListFilterUseCase nativeListUseCase,
                                              NativeListSortRepository sortRepository,
                                              AdsContainerRepository adsContainerRepository,
                                              ThingRepository eventRepository
    ) {
        // The arguments are forwarded in order, and the result passes through
        // Checks.checkProvided.
        return Checks.checkProvided(instance.provideNativeListViewModel(
                nativeListUseCase,
                sortRepository,
                adsContainerRepository,
                eventRepository
        ));
    }
}
