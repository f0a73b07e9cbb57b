package com.zenredor.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.AppProperties
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.login.LoginService
import app.login.model.BadgeResultType
import app.login.model.CredentialsResult
import app.login.model.EmailCheckResult
import app.login.model.LoginResult
import app.login.model.SsoInfoResult
import app.login.model.SsoLoginResult
import com.google.gson.Gson
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherViewModel.LoginType
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * The one view model of the login activity, shared by all its screens (activity-scoped). It runs
 * the sign-in calls of [LoginService] and hands the results to the screens as LiveData. The access
 * token of a successful sign-in is stored under "ACCESS_TOKEN" in the app preferences.
 */
class LoginViewModel(
    private val loginService: LoginService,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val properties: AppProperties,
) : ViewModel() {

    enum class LoginState { IDLE, LOADING }

    /** Links and names of the app shown on the login screens. */
    class AppConfig(
        val appName: String,
        val linkColor: Int,
        val privacyUrl: String?,
        val termsUrl: String?,
        val imprintUrl: String?,
        val supportUrl: String?,
    ) {
        fun linkColor(): Int = linkColor
    }

    val container: LiveData<ContainerEntity?> = containerRepository.container()
    val translation: LiveData<Translation> = translationsRepository.translations()
    val logoUrl: LiveData<String?> = container.map { it?.thumbnailUrl ?: properties.defaultLogoUrl }

    val appConfig = AppConfig(
        appName = properties.appName,
        linkColor = properties.primaryColor,
        privacyUrl = properties.privacyUrl,
        termsUrl = properties.termsUrl,
        imprintUrl = properties.imprintUrl,
        supportUrl = App.instance.getString(R.string.login_support_url),
    )

    val loginType: LoginType = properties.loginType
    val eventId: String = properties.loginSettings?.defaultContainerId.orEmpty()
    val webViewUrl: String? get() = appConfig.termsUrl
    val loginUrl: String? get() = properties.ssoSettings?.ssoIdpUrl

    /** The e-mail last entered on the guest screen. */
    var email: String = ""
        private set

    /** The user name of the last password sign-in. */
    private var lastLogin: String = ""

    private val mutableState = MutableLiveData(LoginState.IDLE)
    val state: LiveData<LoginState> = mutableState

    // Sign-in finished: the activity opens the main screen.
    private val mutableLoginSucceeded = MutableLiveData<Unit>()
    val loginSucceeded: LiveData<Unit> = mutableLoginSucceeded

    // The password was accepted: the password screen goes on to the success screen.
    private val mutablePasswordAccepted = MutableLiveData<Unit>()
    val passwordAccepted: LiveData<Unit> = mutablePasswordAccepted

    private val mutableHomeEvent = MutableLiveData<Unit>()
    val homeEvent: LiveData<Unit> = mutableHomeEvent

    // Text shown for a while, then its link is opened.
    private val mutableMessage = MutableLiveData<Pair<String, String>>()
    val message: LiveData<Pair<String, String>> = mutableMessage

    private val mutableError = MutableLiveData<String>()
    val errors: LiveData<String> = mutableError

    private val mutableSsoDialogEvents = MutableLiveData<Triple<Boolean, String, Map<String, String>>>()
    val ssoDialogEvents: LiveData<Triple<Boolean, String, Map<String, String>>> = mutableSsoDialogEvents

    private val mutableRegisterEvents = MutableLiveData<Unit>()
    val registerEvents: LiveData<Unit> = mutableRegisterEvents

    // Badge check: the result type and, when verified, the badge code.
    private val mutableBadgeResult = MutableLiveData<Pair<BadgeResultType, Any>>()
    val badgeResult: LiveData<Pair<BadgeResultType, Any>> = mutableBadgeResult

    private val mutableEmailLinkSent = MutableLiveData<Boolean>()
    val emailLinkSent: LiveData<Boolean> = mutableEmailLinkSent

    private val mutableEmailCheckResult = MutableLiveData<Pair<EmailCheckResult, String>>()
    val emailCheckResult: LiveData<Pair<EmailCheckResult, String>> = mutableEmailCheckResult

    // The e-mail that was found; the e-mail screen goes on to the password screen with it.
    private val mutableNavigateToNextScreen = MutableLiveData<String>()
    val navigateToNextScreen: LiveData<String> = mutableNavigateToNextScreen

    private val mutableUserStepRequired = MutableLiveData<Boolean>()
    val userStepRequired: LiveData<Boolean> = mutableUserStepRequired

    private val mutablePasswordValidated = MutableLiveData<Unit>()
    val passwordValidated: LiveData<Unit> = mutablePasswordValidated

    private val mutablePasswordValidationError = MutableLiveData<String>()
    val passwordValidationError: LiveData<String> = mutablePasswordValidationError

    private val mutablePasswordCreated = MutableLiveData<Unit>()
    val passwordCreated: LiveData<Unit> = mutablePasswordCreated

    private val mutableCreatePasswordError = MutableLiveData<String>()
    val createPasswordError: LiveData<String> = mutableCreatePasswordError

    private val mutableNavigateNext = MutableLiveData<Unit>()
    val navigateNext: LiveData<Unit> = mutableNavigateNext

    private val mutableEmailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> = mutableEmailError

    private val mutableButtonEnabled = MutableLiveData(true)
    val buttonEnabled: LiveData<Boolean> = mutableButtonEnabled

    /**
     * The welcome screen never goes straight to the password: the e-mail check comes first and
     * leads on to the password screen with the e-mail it found.
     */
    fun isPasswordRequired(): Boolean = false
    fun isBadgeRequired(): Boolean = loginType == LoginType.REGULAR
    fun showImprint(): Boolean = !appConfig.imprintUrl.isNullOrBlank()
    fun isGuestEnabled(): Boolean = properties.loginSettings?.guestTypeId != null
    fun isSupportEnabled(): Boolean = !appConfig.supportUrl.isNullOrBlank()
    fun isUsernameLogin(): Boolean = loginType == LoginType.SSO_PASS
    fun currentLogin(): String = lastLogin

    private fun storeAccessToken(token: String) {
        App.instance.preferences.edit().putString("ACCESS_TOKEN", token).apply()
    }

    private fun storeChatToken(chatToken: Any) {
        App.instance.preferences.edit().putString("CHAT_TOKEN", Gson().toJson(chatToken)).apply()
    }

    private fun errorText(): String =
        translation.value?.errorMessage ?: "An error occurred. Please check your internet connection."

    private fun launchLoading(block: suspend () -> Unit) {
        viewModelScope.launch {
            mutableState.value = LoginState.LOADING
            try {
                block()
            } finally {
                mutableState.value = LoginState.IDLE
            }
        }
    }

    private fun onSsoResult(result: SsoLoginResult) = when (result) {
        SsoLoginResult.SUCCESS -> mutableLoginSucceeded.value = Unit
        SsoLoginResult.NOT_VALID -> mutableError.value = translation.value?.getLoginErrorText() ?: errorText()
        SsoLoginResult.ERROR, SsoLoginResult.NETWORK_ERROR -> mutableError.value = errorText()
    }

    /** An authorization code handed back by the SSO web page. */
    fun loginWithToken(authorizationToken: String) = launchLoading {
        onSsoResult(
            loginService.loginWithAuthorizationCode(
                authorizationToken,
                eventId,
                properties.ssoSettings?.ssoProtocol.orEmpty(),
                properties.ssoSettings?.ssoIdpName.orEmpty(),
                ::storeAccessToken,
            )
        )
    }

    /** A SAML answer handed back by the SSO web page. */
    fun loginWithSsoToken(authorizationToken: String) = launchLoading {
        onSsoResult(loginService.loginWithSso(authorizationToken, ::storeAccessToken))
    }

    /** Asks the server for the SSO sign-in page; the welcome screen then opens the SSO dialog. */
    fun startSso() = launchLoading {
        val (result, info) = loginService.getSSOLoginInfo()
        when (result) {
            SsoInfoResult.SUCCESS -> info?.let { mutableSsoDialogEvents.value = it }
            SsoInfoResult.SSO_MISSING -> mutableError.value = errorText()
            SsoInfoResult.NETWORK_ERROR, SsoInfoResult.ERROR -> {
                val serverMessage = info?.second?.takeIf { it.isNotBlank() }
                val providerPage = loginUrl
                // A message from the server is shown for a while, then the identity provider's
                // page opens; without both the error shows inline.
                if (serverMessage != null && !providerPage.isNullOrBlank()) {
                    mutableMessage.value = serverMessage to providerPage
                } else {
                    mutableError.value = serverMessage ?: errorText()
                }
            }
        }
    }

    /** Without a password the flow goes on to the e-mail check. */
    fun proceedWithoutPassword() {
        mutableRegisterEvents.value = Unit
    }

    fun verifyBadge(badgeCode: String, email: String) = launchLoading {
        val result = loginService.verifyBadge(email, badgeCode)
        mutableBadgeResult.value = result to badgeCode
        if (result == BadgeResultType.TOO_MANY_REQUESTS) {
            mutableError.value = translation.value?.tooManyRequestsError ?: errorText()
        } else if (result == BadgeResultType.ERROR) {
            mutableError.value = errorText()
        }
    }

    /** Sends the e-mail link again; the badge screen then shows "link sent". */
    fun resend(email: String, fromBadge: Boolean) = launchLoading {
        when (loginService.requestPasswordReset(email)) {
            app.login.model.ActivationResult.SUCCESS -> mutableEmailLinkSent.value = fromBadge
            app.login.model.ActivationResult.TOO_MANY_REQUESTS ->
                mutableError.value = translation.value?.tooManyRequestsError ?: errorText()
            app.login.model.ActivationResult.ERROR ->
                mutableError.value = translation.value?.loginUnknownError ?: errorText()
            else -> mutableError.value = errorText()
        }
    }

    fun validatePassword(password: String) = launchLoading {
        loginService.createPassword(
            password,
            { mutablePasswordValidated.postValue(Unit) },
            { message -> mutablePasswordValidationError.postValue(message) },
        )
    }

    /** Sets the password of a verified badge's account; the answer signs the holder in. */
    fun createPassword(email: String, password: String, badgeId: String) = launchLoading {
        // The server knows the badge holder's name; the account is found by its e-mail or, when
        // none was typed, by the badge code.
        when (loginService.createAccount(email, password, "", badgeId, ::storeAccessToken, ::storeChatToken)) {
            CredentialsResult.SUCCESS -> {
                lastLogin = email
                mutablePasswordCreated.value = Unit
            }
            CredentialsResult.WRONG_COMBO ->
                mutableCreatePasswordError.value = translation.value?.getLoginErrorText() ?: errorText()
            CredentialsResult.ERROR_NETWORK, CredentialsResult.ERROR -> mutableCreatePasswordError.value = errorText()
        }
    }

    fun checkEmailAvailability(email: String) = launchLoading {
        val result = loginService.checkEmailExists(email)
        if (result == EmailCheckResult.SUCCESS) {
            mutableNavigateToNextScreen.value = email
        } else {
            mutableEmailCheckResult.value = result to email
        }
    }

    /** Password sign-in: SSO user and password for SSO_PASS, the account password otherwise. */
    fun login(username: String, password: String) = launchLoading {
        lastLogin = username
        if (loginType == LoginType.SSO_PASS) {
            onSsoResult(
                loginService.loginWithUsernamePassword(
                    username,
                    password,
                    properties.ssoSettings?.ssoProtocol.orEmpty(),
                    properties.ssoSettings?.ssoIdpName.orEmpty(),
                    ::storeAccessToken,
                )
            )
            return@launchLoading
        }
        when (loginService.loginAndFetchChatToken(username, password, ::storeAccessToken, ::storeChatToken)) {
            LoginResult.SUCCESS -> mutablePasswordAccepted.value = Unit
            LoginResult.LOGIN_PASSWORD_INVALID ->
                mutableError.value = translation.value?.passwordError ?: errorText()
            LoginResult.USER_NOT_FOUND -> mutableUserStepRequired.value = true
            LoginResult.TOO_MANY_REQUESTS ->
                mutableError.value = translation.value?.tooManyRequestsError ?: errorText()
            LoginResult.UNKNOWN -> mutableError.value = errorText()
        }
    }

    /** Continue on the success screen. */
    fun continueToHome() {
        mutableHomeEvent.value = Unit
    }

    /** Guest e-mail: signs in an existing guest or registers a new one. */
    fun submitEmail(email: String) = launchLoading {
        this.email = email
        val (done, message) = loginService.ensureGuestUser(
            email,
            0L,
            properties.loginSettings?.guestTypeId ?: 0,
            email.substringBefore('@'),
            0,
            translation.value?.tooManyRequestsError ?: errorText(),
            ::storeAccessToken,
        )
        when (done) {
            false -> mutableEmailError.value = message
            true -> mutableNavigateNext.value = Unit
            // Nothing was done: the e-mail belongs to an account that signs in with its password.
            null -> mutableEmailError.value = translation.value?.loginNonGuestError
        }
    }

    /** Guest without e-mail: signs in as the anonymous user of the app. */
    fun onGuestClicked() = launchLoading {
        mutableButtonEnabled.value = false
        val result = loginService.loginWithUserId(eventId.toIntOrNull(), ::storeAccessToken)
        mutableButtonEnabled.value = true
        when (result) {
            LoginResult.SUCCESS -> mutableLoginSucceeded.value = Unit
            LoginResult.TOO_MANY_REQUESTS ->
                mutableError.value = translation.value?.tooManyRequestsError ?: errorText()
            else -> mutableError.value = errorText()
        }
    }

    // The screens read these under other names: each hands on one of the members above.
    fun translation(): LiveData<Translation> = translation
    fun translationLiveData(): LiveData<Translation> = translation
    val content: LiveData<Translation> get() = translation
    /** The SSO error screen's texts. */
    val error: LiveData<Translation> get() = translation
    fun logoUrl(): LiveData<String?> = logoUrl
    fun linkLiveData(): LiveData<String?> = logoUrl
    val logo: LiveData<String> = logoUrl.map { it.orEmpty() }
    fun errorMessage(): LiveData<String> = errors
    fun errorLiveData(): LiveData<String> = errors
    fun loginError(): LiveData<String> = errors
    fun result(): LiveData<Pair<BadgeResultType, Any>> = badgeResult
    fun emailLinkSent(): LiveData<Boolean> = emailLinkSent
    /** The password screen goes on to the success screen. */
    fun loginSucceeded(): LiveData<Unit> = passwordAccepted
    fun userStepRequired(): LiveData<Boolean> = userStepRequired
    fun homeEvent(): LiveData<Unit> = homeEvent
    fun navigateNextLiveData(): LiveData<Unit> = navigateNext
    fun emailErrorLiveData(): LiveData<String?> = emailError
    fun buttonEnabledLiveData(): LiveData<Boolean> = buttonEnabled
    fun loginType(): LoginType = loginType
    fun email(): String = email
    fun webLinks(): AppConfig = appConfig
    fun appInfo(): AppConfig = appConfig
    fun termsUrl(): String? = appConfig.termsUrl
    fun webViewUrl(): String? = webViewUrl
    fun loginUrl(): String? = loginUrl
}
