/*
 * Builds a LauncherViewModel from AppProperties through AppModule.provideLauncherViewModel.
 */
package app.di;

import app.config.AppProperties;
import app.di.support.Accessor;
import app.di.support.Checks;
import com.zenredor.ui.launcher.LauncherViewModel;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideLauncherViewModelAccessor implements Accessor {

    /**
     * AppProperties needs only the module, so this can be created before any network or database
     * dependency is in place.
     */
    public static LauncherViewModel provide(AppModule instance,
                                            AppProperties appProperties
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideLauncherViewModel(appProperties));
    }
}
