/*
 * Builds a GroupRepository from a UserRepository and the ContainerRepository through
 * AppModule.provideGroupRepository.
 */
package app.di;

import app.container2.ContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import group.GroupRepository;
import app.login.UserRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideGroupRepositoryAccessor implements Accessor {

    /**
     * The ContainerRepository has nine inputs of its own, so this accessor can only run after all
     * of them and the container exist.
     */
    public static GroupRepository provide(AppModule instance,
                                          UserRepository userRepository,
                                          ContainerRepository containerRepository
    ) {
        // User repository first, container second; the checked value is returned.
        return Checks.checkProvided(instance.provideGroupRepository(
                userRepository,
                containerRepository
        ));
    }
}
