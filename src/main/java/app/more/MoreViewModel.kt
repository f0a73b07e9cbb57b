package app.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ads.AdsContainerRepository
import app.api.RestApi
import app.container.model.ContainerEntity
import app.container.model.ExtensionEntity
import app.container2.ContainerRepository
import app.login.UserRepository
import app.startup.AppSettingsSource
import app.model.ConnectionInfo
import app.ui.util.parseColorOrDefault
import at.intros.api.NetworkResponse
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.ProfileImageModel
import at.intros.api.models.SessionScanItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * The More tab: the user and the event, the scan section, banner ads, the session-scan sheet, log
 * out and deleting the account.
 */
class MoreViewModel(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val restApi: RestApi,
    private val appSettingsSource: AppSettingsSource,
) : ViewModel() {

    /** Before any texts are loaded, an empty set (the screen's own wording shows). */
    val translations: LiveData<Translation> = translationsRepository.translations.map { it ?: Translation() }
    val container: LiveData<ContainerEntity?> = containerRepository.container
    val connectionInfo: LiveData<ConnectionInfo?> = userRepository.user

    /** The user's picture in the event's colours, made again when the event changes too (the user's row changes first). */
    val profileImage: LiveData<ProfileImageModel> = connectionInfo.switchMap { user ->
        container.map { event ->
            val theme = event?.containerConfig
            ProfileImageModel(user?.pictureUrl, theme?.iconBackgroundColor.parseColorOrDefault(), theme?.iconTintColor.parseColorOrDefault())
        }
    }

    /** The user's events; switching is offered from two on. */
    val eventList: LiveData<List<ContainerEntity>> = containerRepository.containers

    val eventName: LiveData<String?> = container.map { it?.displayName }

    /** Scanning shows when the event allows it; the badge QR needs the user's scan id. */
    val scanData: LiveData<ScanData> = container.map { event ->
        ScanData(
            event?.hasScanOrSettingExtension() == true,
            connectionInfo.value?.qrCodeId,
            event?.displayName.orEmpty()
        )
    }

    private val error = MutableLiveData<String>()
    val errorMessage: LiveData<String> = error

    private val bannersLoaded = MutableLiveData<Unit>()
    val bannerAdsChanged: LiveData<Unit> = bannersLoaded

    private val passwordStateLiveData = MutableLiveData<Boolean?>()
    val passwordState: LiveData<Boolean?> = passwordStateLiveData

    /** What the server answered to the last delete request: its confirmation or its refusal. */
    private val deleteAnswer = MutableLiveData<String?>()
    val deleteAccountMessage: LiveData<String?> = deleteAnswer

    private val sessionScans = MutableLiveData<List<SessionScanItem>>()
    val sessionScanItems: LiveData<List<SessionScanItem>> = sessionScans
    private var sponsoredSessions = false
    private var searchGeneration = 0

    init {
        viewModelScope.launch {
            adsContainerRepository.loadBanners()
            bannersLoaded.value = Unit
        }
    }

    /** Settings extensions are not tiles; the menu button leads to them. */
    fun canShowMenuButton(): Boolean =
        container.value?.visibleExtensions?.any { it.layout?.contains("setting") == true } == true

    /** Users without a password (guests, single sign-on) delete without typing one. */
    fun isPasswordless(): Boolean = connectionInfo.value?.isGuestUser == true

    /**
     * Deletes the account with the user's e-mail and this password: true only when the server
     * deleted it. The server's answer (or refusal, such as a wrong password) is kept in
     * deleteAccountMessage.
     */
    fun checkPassword(password: String): LiveData<Boolean> = liveData {
        passwordStateLiveData.value = false
        val login = connectionInfo.value?.email.orEmpty()
        emit(answer(restApi.deleteUserWithCredentials(login, password)))
        passwordStateLiveData.value = true
    }

    /** Deletes an account that has no password; true only when the server deleted it. */
    val deleteAccountResult: LiveData<Boolean> = liveData { emit(deleteUser()) }

    private suspend fun deleteUser(): Boolean = answer(restApi.deleteUser())

    /** A deleted account is signed out here too (as logout does) before the screen leaves for the launcher. */
    private suspend fun answer(response: NetworkResponse<Unit>): Boolean =
        when (response) {
            is NetworkResponse.Success -> {
                deleteAnswer.value = translations.value?.accountDeletedMessage
                userRepository.logout()
                appSettingsSource.clear()
                true
            }
            is NetworkResponse.Error -> {
                deleteAnswer.value = response.message
                false
            }
        }

    /**
     * Signs out on the server and clears what the app keeps (AppConfigLoader's caches). The screen
     * goes to the launcher right away, so this must not stop with the screen.
     */
    fun logout() = viewModelScope.launch(NonCancellable) {
        userRepository.logout()
        appSettingsSource.clear()
    }

    fun getBannerAd(location: AdLocation, canShowAds: Boolean): BannerAdInfo? =
        if (canShowAds) adsContainerRepository.nextBanner(location) else null

    /** Called with the banner the user tapped: the click is reported to the server. */
    fun onBannerAdLoaded(banner: BannerAdInfo) = viewModelScope.launch {
        banner.id?.let { adsContainerRepository.postBannerClick(it, AdLocation.MORE_TAB.name.lowercase(), banner.url.orEmpty()) }
    }

    /** The tab was shown again with its banner: the banner moves on to the next one. */
    fun trackBannerImpression() {
        if (adsContainerRepository.hasBanner(AdLocation.MORE_TAB)) bannersLoaded.value = Unit
    }

    /** A tile that leads nowhere (no link, and not a setting) says so. */
    fun onExtensionClicked(extension: ExtensionEntity) {
        if (extension.url.isNullOrEmpty() && extension.type != "setting") {
            error.value = translations.value?.genericErrorMessage.orEmpty()
        }
    }

    fun loadSessionScanItems(sponsored: Boolean) {
        sponsoredSessions = sponsored
        searchSessions("")
    }

    fun searchSessions(query: String) = viewModelScope.launch {
        val generation = ++searchGeneration
        val eventId = container.value?.id ?: return@launch
        val response = if (sponsoredSessions) restApi.getSessionScansSponsored(eventId, query)
        else restApi.getSessionScans(eventId, query)
        if (generation != searchGeneration) return@launch
        when (response) {
            is NetworkResponse.Success -> sessionScans.value = response.data
            is NetworkResponse.Error -> error.value = response.message.orEmpty()
        }
    }

    fun formatDate(session: SessionScanItem): String = format("EEE, dd MMM", session.dateStart, session.timezone)

    fun formatTime(session: SessionScanItem): String =
        format("HH:mm", session.dateStart, session.timezone) + " - " + format("HH:mm", session.dateEnd, session.timezone)

    private fun format(pattern: String, seconds: Long, timezone: String?): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timezone?.takeIf { it.isNotEmpty() }?.let { timeZone = TimeZone.getTimeZone(it) }
        }.format(Date(seconds * 1000))
}
