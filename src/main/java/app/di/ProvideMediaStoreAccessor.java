/*
 * Returns a MediaStore2 from AppModule.provideMediaStore, which needs no inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.media.MediaStore2;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideMediaStoreAccessor implements Accessor {

    /**
     * With no dependencies it can be created at any point; the module's value passes through
     * Checks.checkProvided before return.
     */
    public static MediaStore2 provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideMediaStore());
    }
}
