package translations;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.Flow;

/**
 * The texts of the app in the user's language, with the selected event's own texts over them.
 * Written in Java so that both call forms screens use, translations and getTranslations(), reach
 * the one member.
 */
public interface TranslationsRepository {
    /** The current texts; emits again when newer ones have been loaded. */
    LiveData<Translation> getTranslations();

    // The same texts under the other names screens read them by.

    default LiveData<Translation> translations() {
        return getTranslations();
    }

    default LiveData<Translation> getTranslation() {
        return getTranslations();
    }

    default LiveData<Translation> getTranslationsLiveData() {
        return getTranslations();
    }

    default LiveData<Translation> translationsLiveData() {
        return getTranslations();
    }

    default LiveData<Translation> getTranslationsLive() {
        return getTranslations();
    }

    default LiveData<Translation> getTranslationsState() {
        return getTranslations();
    }

    default LiveData<Translation> translationsState() {
        return getTranslations();
    }

    default LiveData<Translation> getTranslationsStateFlow() {
        return getTranslations();
    }

    default LiveData<Translation> observeTranslations() {
        return getTranslations();
    }

    default Flow<Translation> observeTranslation() {
        return FlowLiveDataConversions.asFlow(getTranslations());
    }

    /** Downloads the texts again. */
    void refreshTranslations();
}
