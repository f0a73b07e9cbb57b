/*
 * Returns an app.filter2 FilterRepository built by AppModule.provideNativeListFilterRepository
 * from a UserRepository and a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.filter2.FilterRepository;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideNativeListFilterRepositoryAccessor implements Accessor {

    /**
     * Two FilterRepository types appear in these accessors, app.filter2 here and data.filter in
     * the schedule accessors; the import decides which one this returns.
     */
    public static FilterRepository provide(AppModule instance,
                                           UserRepository userRepository,
                                           RestApi restApi
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideNativeListFilterRepository(
                userRepository,
                restApi
        ));
    }
}
