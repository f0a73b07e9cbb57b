/*
 * Returns the AppProperties made by AppModule.provideProperties, which takes no inputs.
 */
package app.di;

import app.config.AppProperties;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideAppPropertiesAccessor implements Accessor {

    /**
     * Needs nothing but the module, so it can run before any other accessor; the LauncherViewModel
     * and AppSettingsSource accessors both take its result.
     */
    public static AppProperties provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideProperties());
    }
}
