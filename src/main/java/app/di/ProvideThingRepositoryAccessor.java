/*
 * Returns the ThingRepository built by AppModule.provideThingRepository from a UserRepository and
 * a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.UserRepository;
import app.thing.service.ThingRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideThingRepositoryAccessor implements Accessor {

    /**
     * Five accessors take this result: meeting list, meeting sync, native list view model, scan
     * profile repository and thing use case.
     */
    public static ThingRepository provide(AppModule instance,
                                          UserRepository userRepository,
                                          RestApi restApi
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideThingRepository(
                userRepository,
                restApi
        ));
    }
}
