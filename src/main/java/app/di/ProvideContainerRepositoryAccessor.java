/*
 * Assembles the ContainerRepository from nine dependencies through
 * AppModule.provideContainerRepository, the widest argument list among these accessors.
 */
package app.di;

import app.ads.AdsContainerRepository;
import app.api.RestApi;
import chat.ChatRepository;
import app.container2.ContainerRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import feed.HomeFeedRepository;
import app.language.LanguageRepository;
import app.leads2.LeadsRepository;
import app.login.UserRepository;
import app.permissions.UserPermissionsRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideContainerRepositoryAccessor implements Accessor {

    /**
     * Every input comes from another accessor, and LeadsRepository needs a TranslationsRepository,
     * so the translations chain must finish before this can run. The group, onboarding, thing use
     * case, leads qualification, leads sync, event program filter and event program list accessors
     * all take the result.
     */
    public static ContainerRepository provide(AppModule instance,
                                              UserRepository userRepository,
                                              UserPermissionsRepository permissionsRepository,
                                              HomeFeedRepository homeFeedRepository,
                                              ChatRepository chatRepository,
                                              LeadsRepository leadsRepository,
                                              AdsContainerRepository adsContainerRepository,
                                              LanguageRepository languageRepository,
                                              RestApi restApi,
                                              GripDatabase gripDatabase
    ) {
        // The arguments are forwarded exactly in parameter order, with the permissions repository
        // second, right after the user repository; the checked result is returned.
        return Checks.checkProvided(instance.provideContainerRepository(
                userRepository,
                permissionsRepository,
                homeFeedRepository,
                chatRepository,
                leadsRepository,
                adsContainerRepository,
                languageRepository,
                restApi,
                gripDatabase
        ));
    }
}
