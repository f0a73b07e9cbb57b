/*
 * Returns a LoginService from AppModule.provideUserSessionRepository, given a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.login.LoginService;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideUserSessionRepositoryAccessor implements Accessor {

    /**
     * Declared result is LoginService, and its only input is the REST client.
     */
    public static LoginService provide(AppModule instance,
                                       RestApi restApi
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideUserSessionRepository(restApi));
    }
}
