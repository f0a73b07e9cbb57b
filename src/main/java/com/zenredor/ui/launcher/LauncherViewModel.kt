package com.zenredor.ui.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppProperties
import app.startup.AppSettingsSource
import app.status.ResultStatus
import com.zenredor.App
import com.zenredor.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import prefs.DeviceInfo

/**
 * Decides where the app starts. The application config is loaded from the server first (its
 * color tints the spinner, its domains are kept). Then: no saved access token -> sign-in, unless
 * the config's sso block leaves no way to sign in (UNKNOWN: the "SSO login not available"
 * dialog); a saved token -> the main screen, or the event picker when the config's login block
 * names no default event.
 */
class LauncherViewModel(
    private val properties: AppProperties,
    private val settingsSource: AppSettingsSource = App.instance.appComponent.appSettingsSource,
    private val deviceInfo: DeviceInfo = App.instance.appComponent.deviceInfo
) : ViewModel() {

    enum class LoginType { SSO, SSO_PASS, REGULAR, UNKNOWN }

    /** The launcher's texts: the loading line and the dialog's close button. */
    class Texts(val text: String, val negativeText: String)

    val translation: LiveData<Texts> = MutableLiveData(
        App.instance.resources.let {
            Texts(it.getString(R.string.launcherLoadingText), it.getString(R.string.launcherCloseText))
        }
    )

    private val mutableLoginAvailability = MutableLiveData<SsoLogin.LoginAvailability>()
    val loginAvailability: LiveData<SsoLogin.LoginAvailability> = mutableLoginAvailability

    private val mutableNavigateToMain = MutableLiveData<Unit>()
    val navigateToMainEvent: LiveData<Unit> = mutableNavigateToMain

    private val mutableNavigateToLogin = MutableLiveData<Unit>()
    val navigateToLoginEvent: LiveData<Unit> = mutableNavigateToLogin

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    /** The spinner's color. */
    private val mutableProgress = MutableLiveData<Int?>()
    val progress: LiveData<Int?> = mutableProgress

    /** True once the update check has let the app go on. */
    val updateStatusFlow = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            val result = settingsSource.fetchAndApplySettings(
                onColor = { mutableProgress.postValue(it) },
                onDomains = { deviceInfo.setPathSegments(it) }
            )
            if (result != ResultStatus.SUCCESS) {
                mutableErrorMessage.value = App.instance.getString(R.string.launcherSettingsError)
            }
            decide(AppProperties.getInstance())
        }
    }

    private fun decide(current: AppProperties) {
        if (settingsSource.getAccessToken() == null) {
            mutableLoginAvailability.value = SsoLogin.availability(current.loginType)
        } else if (current.loginSettings?.defaultContainerId.isNullOrBlank()) {
            mutableNavigateToLogin.value = Unit
        } else {
            mutableNavigateToMain.value = Unit
        }
    }
}
