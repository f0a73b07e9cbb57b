/*
 * Combines the ContainerRepository and a ThingRepository into a ThingService2 through
 * AppModule.provideThingUseCase.
 */
package app.di;

import app.container2.ContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.thing.service.ThingRepository;
import app.thing.service.ThingService2;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideThingUseCaseAccessor implements Accessor {

    /**
     * Declared result is ThingService2. The container needs nine inputs of its own, so this
     * accessor runs late in the build order.
     */
    public static ThingService2 provide(AppModule instance,
                                        ContainerRepository containerRepository,
                                        ThingRepository thingRepository
    ) {
        // Container first, thing repository second; the result is checked before return.
        return Checks.checkProvided(instance.provideThingUseCase(
                containerRepository,
                thingRepository
        ));
    }
}
