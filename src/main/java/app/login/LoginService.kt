/*
 * Declares the sign-in steps; each call returns a result type, while tokens leave through
 * callbacks: onAccessToken for every login variant, createAccount and ensureGuestUser, and
 * onChatToken as well for loginAndFetchChatToken and createAccount.
 */
package app.login

import app.login.model.ActivationResult
import app.login.model.BadgeResultType
import app.login.model.CredentialsResult
import app.login.model.EmailCheckResult
import app.login.model.LoginResult
import app.login.model.SsoInfoResult
import app.login.model.SsoLoginResult
import at.intros.api.models.newlogin.ChatToken

/**
 * The sign-in steps the login screens take, each answered with a result the screen shows.
 * LoginRepository implements it over RestApi; tokens go to the callbacks.
 */
interface LoginService {
    suspend fun verifyBadge(badgeId: String, code: String): BadgeResultType

    suspend fun checkEmailExists(email: String): EmailCheckResult

    suspend fun validateCredentials(username: String, password: String, containerId: String): CredentialsResult

    /**
     * Username-password and authorization-code sign-in both name an identity provider by type and
     * name, and return an SsoLoginResult, as loginWithSso does.
     */
    suspend fun loginWithUsernamePassword(
        username: String,
        password: String,
        identityProviderType: String,
        identityProviderName: String,
        onAccessToken: (String) -> Unit,
    ): SsoLoginResult

    suspend fun loginWithAuthorizationCode(
        authorizationCode: String,
        containerId: String,
        identityProviderType: String,
        identityProviderName: String,
        onAccessToken: (String) -> Unit,
    ): SsoLoginResult

    /**
     * userId is a nullable Int here, unlike the Long ids used elsewhere in the program.
     */
    suspend fun loginWithUserId(userId: Int?, onAccessToken: (String) -> Unit): LoginResult

    /**
     * The second part of the pair is nullable, and the type gives no names to the Triple's
     * Boolean, String and string map.
     */
    suspend fun getSSOLoginInfo(): Pair<SsoInfoResult, Triple<Boolean, String, Map<String, String>>?>

    suspend fun loginAndFetchChatToken(
        username: String,
        password: String,
        onAccessToken: (String) -> Unit,
        onChatToken: (ChatToken) -> Unit,
    ): LoginResult

    /**
     * tooManyRequestsMessage is text the caller supplies; the result is a pair of nullable Boolean
     * and String rather than a result type.
     */
    suspend fun ensureGuestUser(
        userEmail: String,
        employeeId: Long,
        badgeType: Int,
        userName: String,
        employeeGender: Int,
        tooManyRequestsMessage: String,
        onAccessToken: (String) -> Unit,
    ): Pair<Boolean?, String?>

    suspend fun confirmEmail(emailToken: String): ActivationResult

    /**
     * Unlike the other steps, it returns nothing and reports through onSuccess or through onError
     * with a String.
     */
    suspend fun createPassword(emailToken: String, onSuccess: () -> Unit, onError: (String) -> Unit)

    suspend fun requestPasswordReset(email: String): ActivationResult

    suspend fun loginWithSso(samlResponse: String, onAccessToken: (String) -> Unit): SsoLoginResult

    /** Sets the password of a verified badge holder (or creates the account); the caller signs in after. */
    suspend fun createAccount(
        email: String,
        password: String,
        name: String,
        badgeCode: String,
        onAccessToken: (String) -> Unit,
        onChatToken: (ChatToken) -> Unit,
    ): CredentialsResult
}
