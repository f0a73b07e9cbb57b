/*
 * Builds a MediaRepository from the application Context through AppModule.provideMediaRepository.
 */
package app.di;

import android.content.Context;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.media.MediaRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideMediaRepositoryAccessor implements Accessor {

    /**
     * Needs only the Context, and no other accessor here takes its result.
     */
    public static MediaRepository provide(AppModule instance,
                                          Context applicationContext
    ) {
        // The result is checked.
        return Checks.checkProvided(instance.provideMediaRepository(applicationContext));
    }
}
