package translations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.api.RestApi
import app.language.LanguageRepository
import at.intros.api.NetworkResponse
import com.zenredor.database.GripDatabase
import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Serves the texts stored in the Translations table at once, then downloads the default texts of
 * the user's language and, when an event is selected, that event's own texts over them, storing
 * each result before it is shown; again each time another event is selected. Without a network
 * the stored texts stay.
 */
class TranslationsRepositoryImpl(
    private val db: GripDatabase,
    private val restApi: RestApi,
    private val languageRepository: LanguageRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : TranslationsRepository {

    /** Set again to download the texts once more. */
    private val reload = MutableLiveData(Unit)

    /** Loaded again whenever another event is selected. */
    private val translations: LiveData<Translation> = db.containerDao().observeSelected()
        .map { it?.name?.replace(" ", "") }
        .distinctUntilChanged()
        .switchMap { event -> reload.switchMap { load(event) } }

    private fun load(event: String?): LiveData<Translation> = liveData(ioCoroutineContext) {
        db.translationDao().getAllTranslations()?.let { emit(it.withTexts()) }
        val language = languageRepository.getLanguage()
        val defaults = (restApi.downloadDefaultTranslations(language, VERSION) as? NetworkResponse.Success)?.data
            ?: return@liveData
        emit(store(Translation(ROW_ID, false, true, defaults)))
        if (event == null) return@liveData
        val preferred = (restApi.downloadPreferredTranslations(language, VERSION, event) as? NetworkResponse.Success)?.data
            ?: return@liveData
        emit(store(Translation(ROW_ID, true, true, defaults + preferred)))
    }

    override fun getTranslations(): LiveData<Translation> = translations

    override fun refreshTranslations() = reload.postValue(Unit)

    private suspend fun store(translation: Translation): Translation {
        val filled = translation.withTexts()
        db.translationDao().insertTranslations(filled)
        return filled
    }

    /**
     * Sets every String text field whose name is a key of the map, so texts added to Translation
     * later are filled the same way as the stored columns.
     */
    private fun Translation.withTexts(): Translation {
        for (field in Translation::class.java.declaredFields) {
            if (field.type != String::class.java || Modifier.isStatic(field.modifiers)) continue
            val text = this.translations[KEY_OF_FIELD[field.name] ?: field.name] ?: continue
            field.isAccessible = true
            field.set(this, text)
        }
        return this
    }

    companion object {
        private const val ROW_ID = 1
        private const val VERSION = "1"

        /** Fields filled from a key of another name (the column of the same name). */
        private val KEY_OF_FIELD = mapOf(
            "communitiySwitchToggleLabel" to "communitiyNoCardsSwitch",
            // the match dialog (MeetingRequestFragment)
            "messageText" to "matchMutualInterestText",
            "inviteText" to "matchHandshakeMsgFallback",
            "acceptText" to "matchMutualRequestButton",
            "sendText" to "matchSendMessageButtonTitle",
            "closeText" to "matchKeepSwipingButtonTitle",
            // a profile's block and report dialogs (ThingMainFragment)
            "blockDialogMessage" to "userBlockDescription",
            "reportDialogMessage" to "userFlagDescription",
            // a list's hint while fewer than three letters are typed (UserListFragment)
            "resultCountText" to "keepTypingText",
        )
    }
}
