package app.config

import android.graphics.Color
import androidx.core.content.ContextCompat
import at.intros.api.models.ConfigCallResultApplication
import at.intros.api.models.containerConfig.ApplicationConfigLoginSettings
import at.intros.api.models.containerConfig.ApplicationConfigSSOSettings
import at.intros.api.models.containerConfig.ContainerConfigUserAgreement
import com.google.gson.Gson
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherViewModel.LoginType
import com.zenredor.ui.launcher.SsoLogin
import java.util.Locale

/**
 * The app's properties: the application config last loaded from the server (name, color,
 * banner), over the defaults the app is built with (res/values/start.xml).
 */
class AppProperties private constructor(private val config: ConfigCallResultApplication?) {

    private val resources get() = App.instance.resources

    val appName: String
        get() = config?.generalSettings?.applicationName ?: resources.getString(R.string.app_name)

    /** The configured app color; the built-in one when the config has none or it does not parse. */
    val primaryColor: Int
        get() = config?.styleSettings?.color
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(App.instance, R.color.appPrimaryColor)

    val ssoSettings: ApplicationConfigSSOSettings?
        get() = config?.ssoSettings

    val loginSettings: ApplicationConfigLoginSettings?
        get() = config?.loginSettings

    /** How users sign in, as the config's sso block says. */
    val loginType: LoginType
        get() = SsoLogin.loginType(ssoSettings)

    /** The user agreement for the device's language, else the first one. */
    private val agreement: ContainerConfigUserAgreement?
        get() {
            // Gson leaves the list null when the server sends none.
            val agreements: List<ContainerConfigUserAgreement>? = config?.userAgreements
            if (config == null || agreements == null) return null
            return config.getAgreementForLanguage(Locale.getDefault().language) ?: agreements.firstOrNull()
        }

    val privacyUrl: String?
        get() = agreement?.privacyUrl

    val termsUrl: String?
        get() = agreement?.termsUrl

    val imprintUrl: String?
        get() = agreement?.imprintUrl

    val defaultLogoUrl: String?
        get() = config?.styleSettings?.banner

    val isAdsEnabled: Boolean
        get() = resources.getBoolean(R.bool.adsEnabled)

    val isPermissionFlowEnabled: Boolean
        get() = resources.getBoolean(R.bool.permissionFlowEnabled)

    fun defaultImageUrl(): String? = defaultLogoUrl

    fun isDeleteAccountHidden(): Boolean = resources.getBoolean(R.bool.deleteAccountHidden)

    fun isSessionFeatureEnabled(): Boolean = resources.getBoolean(R.bool.sessionFeatureEnabled)

    /** The app's version as people read it (the manifest's versionName); the sign-out dialog shows it. */
    fun getVersionCode(): String =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName.orEmpty()

    /** The stored application config, as saved (JSON); empty when none is stored. */
    fun storedValue(): String = App.instance.preferences.getString(KEY, null) ?: ""

    companion object {
        private const val KEY = "APP_PROPERTIES"

        @Volatile
        private var current: AppProperties? = null

        @JvmStatic
        fun getInstance(): AppProperties =
            current ?: AppProperties(
                App.instance.preferences.getString(KEY, null)
                    ?.let { runCatching { Gson().fromJson(it, ConfigCallResultApplication::class.java) }.getOrNull() }
            ).also { current = it }

        @JvmStatic
        fun from(settings: ConfigCallResultApplication): AppProperties = AppProperties(settings)

        /** Stores [properties] and makes them the current ones. */
        @JvmStatic
        fun save(properties: AppProperties) {
            App.instance.preferences.edit().putString(KEY, Gson().toJson(properties.config)).apply()
            current = properties
        }
    }
}
