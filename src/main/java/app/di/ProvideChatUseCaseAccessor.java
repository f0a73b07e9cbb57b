/*
 * Combines a ChatRepository and a MeetingRepository into a ChatUseCase through
 * AppModule.provideChatUseCase.
 */
package app.di;

import chat.ChatRepository;
import chat.ChatUseCase;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.meetings.MeetingRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideChatUseCaseAccessor implements Accessor {

    /**
     * Both inputs depend on a RestApi and the GripDatabase, and MeetingRepository also needs a
     * UserRepository, so this accessor runs after all of those are built.
     */
    public static ChatUseCase provide(AppModule instance,
                                      ChatRepository chatRepository,
                                      MeetingRepository meetingRepository
    ) {
        // The arguments are forwarded in order and the checked value is returned.
        return Checks.checkProvided(instance.provideChatUseCase(
                chatRepository,
                meetingRepository
        ));
    }
}
