/*
 * Returns the LanguageRepository made by AppModule.provideLanguageRepository, which takes no
 * inputs.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.language.LanguageRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideLanguageRepositoryAccessor implements Accessor {

    /**
     * Needs only the module, yet it feeds the ApiConfig, translations, permissions, container,
     * event program list and app settings accessors, so it can be among the first values built.
     */
    public static LanguageRepository provide(AppModule instance
    ) {
        return Checks.checkProvided(instance.provideLanguageRepository());
    }
}
