/*
 * Builds a ChatRepository from a RestApi and the GripDatabase through
 * AppModule.provideChatRepository.
 */
package app.di;

import app.api.RestApi;
import chat.ChatRepository;
import app.di.support.Accessor;
import app.di.support.Checks;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideChatRepositoryAccessor implements Accessor {

    /**
     * The ChatUseCase and ContainerRepository accessors both take its result, so it must exist
     * before either of them runs.
     */
    public static ChatRepository provide(AppModule instance,
                                         RestApi restApi,
                                         GripDatabase gripDatabase
    ) {
        // Network client first, database second; the result is checked before return.
        return Checks.checkProvided(instance.provideChatRepository(
                restApi,
                gripDatabase
        ));
    }
}
