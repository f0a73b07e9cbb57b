/*
 * Builds the TranslationsRepository through AppModule.provideTranslationsRepository from the
 * GripDatabase, a RestApi and a LanguageRepository.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.language.LanguageRepository;
import translations.TranslationsRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideTranslationsRepositoryAccessor implements Accessor {

    /**
     * The database comes before the REST client here, unlike the other accessors here that take
     * both. The leads repository and leads qualifications accessors take the result.
     */
    public static TranslationsRepository provide(AppModule instance,
                                                 GripDatabase gripDatabase,
                                                 RestApi restApi,
                                                 LanguageRepository languageRepository
    ) {
        // The arguments follow this method's parameter order, and the result passes through
        // Checks.checkProvided.
        return Checks.checkProvided(instance.provideTranslationsRepository(
                gripDatabase,
                restApi,
                languageRepository
        ));
    }
}
