/*
 * Returns a FileRepository built by AppModule.provideFileRepository from the application Context.
 */
package app.di;

import android.content.Context;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.files.FileRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideFileRepositoryAccessor implements Accessor {

    /**
     * Needs only the Context. The download repository accessor depends on its result, so files
     * come before downloads.
     */
    public static FileRepository provide(AppModule instance,
                                         Context applicationContext
    ) {
        // The result is checked.
        return Checks.checkProvided(instance.provideFileRepository(applicationContext));
    }
}
