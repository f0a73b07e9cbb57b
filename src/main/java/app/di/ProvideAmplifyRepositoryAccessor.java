/*
 * Obtains the AuthService from AppModule.provideAmplifyRepository, which needs only a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.auth.AuthService;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideAmplifyRepositoryAccessor implements Accessor {

    /**
     * The declared result is AuthService, so callers see the module's value only through that
     * type.
     */
    public static AuthService provide(AppModule instance,
                                      RestApi restApi
    ) {
        // The RestApi has to be built first, since it is the module call's one argument; the
        // result passes through Checks.checkProvided.
        return Checks.checkProvided(instance.provideAmplifyRepository(restApi));
    }
}
