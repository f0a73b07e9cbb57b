/*
 * Returns the DeviceInfo produced by AppModule.provideDeviceInfo, which needs no inputs.
 */
package app.di;

import prefs.DeviceInfo;
import app.di.support.Accessor;
import app.di.support.Checks;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideDeviceInfoAccessor implements Accessor {

    /**
     * No other accessor here takes a DeviceInfo argument; the result is passed through
     * Checks.checkProvided.
     */
    public static DeviceInfo provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideDeviceInfo());
    }
}
