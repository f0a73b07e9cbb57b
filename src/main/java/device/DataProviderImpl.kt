package device

import android.content.Context
import app.api.ApiConfig
import app.api.ServerSetting
import app.language.LanguageRepository
import com.zenredor.App

/**
 * The API configuration of this app: where the API lives, the app's client id (its package) and
 * version, and the signed-in user's access token, read anew for every call. The language is not
 * part of it: calls that depend on it take it as an argument.
 */
@Suppress("FunctionName")
fun DataProviderImpl(context: Context, languageRepository: LanguageRepository): ApiConfig = ApiConfig(
    serverApiRoot = ServerSetting.url("https://api-prod.eventhub.example/1/"),
    clientId = context.packageName,
    clientSecret = "",
    platform = "android",
    version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty(),
    authHeaderProvider = {
        App.instance.preferences.getString("ACCESS_TOKEN", null)?.let { "Bearer $it" }
    },
)
