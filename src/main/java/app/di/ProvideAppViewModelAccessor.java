/*
 * Produces an AppSettingsSource by calling AppModule.provideAppViewModel with six dependencies
 * gathered from other accessors, then checks the result.
 */
package app.di;

import app.application.ApplicationRepository;
import app.auth.AuthService;
import app.config.AppProperties;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.intro.IntroRepository;
import app.language.LanguageRepository;
import app.login.UserRepository;
import app.startup.AppSettingsSource;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideAppViewModelAccessor implements Accessor {

    /**
     * Declared result is AppSettingsSource. Each argument comes from another accessor and must
     * exist first. IntroRepository needs a ContactRepository, and that needs the
     * ContainerRepository, so this accessor sits late in the build order.
     */
    public static AppSettingsSource provide(AppModule instance,
                                            ApplicationRepository applicationRepository,
                                            UserRepository userRepository,
                                            IntroRepository introRepository,
                                            AuthService authService,
                                            AppProperties appProperties,
                                            LanguageRepository languageRepository
    ) {
        // The six values are forwarded unchanged, in the same order as this method's parameters,
        // and the module's value goes through Checks.checkProvided before return.
        return Checks.checkProvided(instance.provideAppViewModel(
                applicationRepository,
                userRepository,
                introRepository,
                authService,
                appProperties,
                languageRepository
        ));
    }
}
