/*
 * Builds the UserPermissionsRepository through AppModule.provideUserPermissionsRepository from a
 * UserRepository, a LanguageRepository and a RestApi.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.language.LanguageRepository;
import app.login.UserRepository;
import app.permissions.UserPermissionsRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideUserPermissionsRepositoryAccessor implements Accessor {

    /**
     * Its result is one of the nine inputs of the ContainerRepository accessor, so it has to be
     * built before the container.
     */
    public static UserPermissionsRepository provide(AppModule instance,
                                                    UserRepository userRepository,
                                                    LanguageRepository languageRepository,
                                                    RestApi restApi
    ) {
        // The order is user repository, language repository, REST client; the result is checked
        // before return.
        return Checks.checkProvided(instance.provideUserPermissionsRepository(
                userRepository,
                languageRepository,
                restApi
        ));
    }
}
