/*
 * Supplies app settings through AppSettingsSource by reading the access token from the app's
 * preferences, resetting stored session and cache state, and loading the remote application
 * configuration. fetchAndApplySettings refreshes languages and fetches the configuration. It then
 * stores the general settings, passes domains and the parsed style color to the caller's
 * callbacks, stores locale and properties, and reports SUCCESS or ERROR. syncData runs on the
 * injected coroutine context, while fetchAndApplySettings runs on the caller's context.
 */
package app.startup

import android.graphics.Color
import app.application.ApplicationRepository
import config.ApplicationConfigEntity
import app.auth.AuthService
import app.cache.MemoryCache
import app.intro.IntroRepository
import app.language.LanguageRepository
import app.login.UserRepository
import app.config.AppProperties
import app.session.SessionState
import app.status.ResultStatus
import app.storage.LocalStorage
import at.intros.api.models.ConfigCallResultApplication
import at.intros.api.models.containerConfig.ApplicationConfigSettings
import com.zenredor.App
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigLoader(
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val repository: IntroRepository,
    private val properties: AppProperties,
    private val amplifyRepository: AuthService,
    private val languageRepository: LanguageRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
): AppSettingsSource {

    override fun getAccessToken(): String? {
        return App.instance.preferences.getString("ACCESS_TOKEN", null)
    }

    override fun getStoredValue(): String {
        return properties.storedValue()
    }

    override suspend fun syncData() {
        // The steps run one after another on ioCoroutineContext, which defaults to Dispatchers.IO.
        // Both auth calls and userRepository.sync finish before the local stores are cleared.
        withContext(ioCoroutineContext) {
            // AuthService cleanup
            amplifyRepository.resetSession()
            amplifyRepository.clearSession()

            // User data
            userRepository.sync()

            repository.clear()
            SessionState.reset()
            MemoryCache.clear()
            LocalStorage.clear()
        }
    }

    override suspend fun fetchAndApplySettings(
        onColor: (Int) -> Unit,
        onDomains: (List<String>) -> Unit
    ): ResultStatus {
        languageRepository.refresh()
        val config = applicationRepository.fetchApplication()

        saveGeneralSettings(config?.generalSettings)

        config?.generalSettings?.domains?.let { onDomains(it) }

        // Color.parseColor throws on a string it cannot parse. runCatching discards that failure,
        // along with any exception thrown by onColor, so the callback is skipped.
        config?.styleSettings?.color?.let { color ->
            runCatching { onColor(Color.parseColor(color)) }
        }

        // ERROR comes back when no config arrived or saving failed, but the general settings and
        // domains may already have been applied by then.
        return if (config != null && saveApplication(config)) {
            ResultStatus.SUCCESS
        } else {
            ResultStatus.ERROR
        }
    }

    private fun saveApplication(settings: ConfigCallResultApplication): Boolean {
        // Any Throwable, including one from setLocale, becomes false, so the locale can stay
        // changed if saving the properties fails afterwards.
        return try {
            languageRepository.setLocale(settings.localeSettings)
            val props = AppProperties.from(settings)
            AppProperties.save(props)
            true
        } catch (e: Throwable) {
            false
        }
    }

    private suspend fun saveGeneralSettings(settings: ApplicationConfigSettings?) {
        settings?.let {
            applicationRepository.saveConfig(
                ApplicationConfigEntity(
                    id = 0L,
                    applicationId = it.applicationId?.toString(),
                    applicationName = it.applicationName,
                    token = it.token,
                    gripCdpToken = it.gripCdpToken
                )
            )
        }
    }

}
