/*
 * Builds the LeadsRepository through AppModule.provideLeadsRepository from a UserRepository, a
 * RestApi, the GripDatabase and a TranslationsRepository.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.leads2.LeadsRepository;
import app.login.UserRepository;
import translations.TranslationsRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideLeadsRepositoryAccessor implements Accessor {

    /**
     * TranslationsRepository needs the GripDatabase, a RestApi and a LanguageRepository, so it
     * must be ready before this. The result then feeds the container, leads qualifications and
     * leads sync accessors.
     */
    public static LeadsRepository provide(AppModule instance,
                                          UserRepository userRepository,
                                          RestApi restApi,
                                          GripDatabase gripDatabase,
                                          TranslationsRepository translationsRepository
    ) {
        // Order: user repository, REST client, database, translations. The result is checked.
        return Checks.checkProvided(instance.provideLeadsRepository(
                userRepository,
                restApi,
                gripDatabase,
                translationsRepository
        ));
    }
}
