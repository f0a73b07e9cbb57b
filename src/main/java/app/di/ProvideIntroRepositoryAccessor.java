/*
 * Creates an IntroRepository from the application Context and a ContactRepository through
 * AppModule.provideIntroRepository.
 */
package app.di;

import android.content.Context;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.intro.IntroRepository;
import app.onboarding.ContactRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideIntroRepositoryAccessor implements Accessor {

    /**
     * The ContactRepository comes from the onboarding accessor, which needs the
     * ContainerRepository, so this depends on the container indirectly. The AppSettingsSource
     * accessor takes this result.
     */
    public static IntroRepository provide(AppModule instance,
                                          Context applicationContext,
                                          ContactRepository contactRepository
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideIntroRepository(
                applicationContext,
                contactRepository
        ));
    }
}
