/*
 * Produces the ApiConfig from a Context and a LanguageRepository through
 * AppModule.provideDataProvider.
 */
package app.di;

import android.content.Context;
import app.api.ApiConfig;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.language.LanguageRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideDataProviderAccessor implements Accessor {

    /**
     * Declared type is ApiConfig. Its result is one of the three inputs of the RestApi accessor,
     * so it must be built before any accessor that needs a REST client.
     */
    public static ApiConfig provide(AppModule instance,
                                    Context context,
                                    LanguageRepository languageRepository
    ) {
        // Context first, language repository second; the result is checked.
        return Checks.checkProvided(instance.provideDataProvider(
                context,
                languageRepository
        ));
    }
}
