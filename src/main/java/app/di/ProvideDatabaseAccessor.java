/*
 * Creates the GripDatabase from the application Context through AppModule.provideDatabase.
 */
package app.di;

import android.content.Context;
import app.di.support.Accessor;
import app.di.support.Checks;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideDatabaseAccessor implements Accessor {

    /**
     * Many repository accessors here take this database, among them the user, chat, meeting,
     * leads, settings and translations accessors, so it has to be built early.
     */
    public static GripDatabase provide(AppModule instance,
                                       Context applicationContext
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideDatabase(applicationContext));
    }
}
