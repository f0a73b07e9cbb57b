/*
 * Turns the login, signup and account calls of the REST layer into small result enums or pairs for
 * the caller. Each method sends one request through restApi inside
 * withContext(ioCoroutineContext), except ensureGuestUser, which first looks up the guest and may
 * then send a second request to log in or register. A NetworkResponse comes back as Success,
 * HttpError or NetworkError, and a when maps it, often by status code, to a result value. Tokens
 * are not stored here: they are handed to the caller's onAccessToken and onChatToken callbacks,
 * which run on the IO context before the method returns.
 */
package app.login

import app.api.RestApi
import app.login.model.ActivationResult
import app.login.model.BadgeResultType
import app.login.model.CredentialsResult
import app.login.model.EmailCheckResult
import app.login.model.LoginResult
import app.login.model.SsoInfoResult
import app.login.model.SsoLoginResult
import at.intros.api.NetworkResponse
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.newlogin.BodyRegisterGuest
import at.intros.api.models.newlogin.ChatToken
import at.intros.api.models.postmodels.PostSSOLogin
import at.intros.api.models.postmodels.PostSSOLoginNew
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioCoroutineContext defaults to Dispatchers.IO and wraps every request here, so callers may call
 * these suspend functions from the main thread. Passing another context moves both the requests
 * and the token callbacks onto it.
 */
class LoginRepository(
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : LoginService {

    /**
     * Success means the badge is verified. For HttpError codes, 400 or 404 gives BADGE_NOT_FOUND,
     * 301 or 410 gives BADGE_CLAIMED, and 429 gives TOO_MANY_REQUESTS. A 500 is reported as
     * ERROR_NETWORK, the same as a NetworkError, while an unlisted code such as 503 falls to
     * ERROR.
     */
    override suspend fun verifyBadge(badgeId: String, code: String): BadgeResultType =
        withContext(ioCoroutineContext) {
            val result = restApi.verifyBadge(badgeId, code)
            when (result) {
                is NetworkResponse.Success -> BadgeResultType.VERIFIED
                is NetworkResponse.Error.HttpError -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                    400, 404 -> BadgeResultType.BADGE_NOT_FOUND
                    301, 410 -> BadgeResultType.BADGE_CLAIMED
                    429 -> BadgeResultType.TOO_MANY_REQUESTS
                    500 -> BadgeResultType.ERROR_NETWORK
                    else -> BadgeResultType.ERROR
                }
                is NetworkResponse.Error.NetworkError -> BadgeResultType.ERROR_NETWORK
            }
        }

    /**
     * Only Success yields SUCCESS. The error branch covers both error kinds. A NetworkError has no
     * code, so the safe cast gives null and it falls to UNKNOWN. A dropped connection is therefore
     * not told apart from an unexpected status.
     */
    override suspend fun checkEmailExists(email: String): EmailCheckResult =
        withContext(ioCoroutineContext) {
            val result = restApi.verifyEmail(email)
            when (result) {
                is NetworkResponse.Success -> EmailCheckResult.SUCCESS
                is NetworkResponse.Error -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                    // An HttpError carrying 200 or 404 is reported as no account for that address.
                    // A 301 means the account exists but awaits activation.
                    200, 404 -> EmailCheckResult.EMAIL_NOT_FOUND
                    301 -> EmailCheckResult.EMAIL_FOUND_NOT_ACTIVATED
                    429 -> EmailCheckResult.TOO_MANY_REQUESTS
                    else -> EmailCheckResult.UNKNOWN
                }
            }
        }

    /**
     * Checks the username and password against the given containerId and maps the answer. No token
     * is produced or passed on.
     */
    override suspend fun validateCredentials(
        username: String,
        password: String,
        containerId: String,
    ): CredentialsResult = withContext(ioCoroutineContext) {
        val result = restApi.validateCredentials(username, password, containerId)
        when (result) {
            is NetworkResponse.Success -> CredentialsResult.SUCCESS
            is NetworkResponse.Error.NetworkError -> CredentialsResult.ERROR_NETWORK
            is NetworkResponse.Error.HttpError -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                // Both 200 and 404 inside an HttpError are read as a wrong username and password
                // pair. Every other status, such as 401 or 500, gives ERROR.
                200, 404 -> CredentialsResult.WRONG_COMBO
                else -> CredentialsResult.ERROR
            }
        }
    }

    /**
     * Packs the credentials under the keys "username" and "password" and sends them through
     * loginWithCredentialMap. The result mapping is therefore the same as for an authorization
     * code login.
     */
    override suspend fun loginWithUsernamePassword(
        username: String,
        password: String,
        identityProviderType: String,
        identityProviderName: String,
        onAccessToken: (String) -> Unit,
    ): SsoLoginResult {
        val ssoIdentityValuesMap = HashMap<String, String>()
        ssoIdentityValuesMap["username"] = username
        ssoIdentityValuesMap["password"] = password
        return loginWithCredentialMap(
            ssoIdentityValuesMap,
            identityProviderType,
            identityProviderName,
            onAccessToken,
        )
    }

    /**
     * Same route as the username login, but the map holds "authorization_code" and "container_id"
     * instead.
     */
    override suspend fun loginWithAuthorizationCode(
        authorizationCode: String,
        containerId: String,
        identityProviderType: String,
        identityProviderName: String,
        onAccessToken: (String) -> Unit,
    ): SsoLoginResult {
        val ssoIdentityValuesMap = HashMap<String, String>()
        ssoIdentityValuesMap["authorization_code"] = authorizationCode
        ssoIdentityValuesMap["container_id"] = containerId
        return loginWithCredentialMap(
            ssoIdentityValuesMap,
            identityProviderType,
            identityProviderName,
            onAccessToken,
        )
    }

    /**
     * Logs in without credentials. userId may be null and is passed to anonymousLogin as is.
     */
    override suspend fun loginWithUserId(userId: Int?, onAccessToken: (String) -> Unit): LoginResult =
        withContext(ioCoroutineContext) {
            val result = restApi.anonymousLogin(userId)
            when (result) {
                is NetworkResponse.Success -> {
                    // The token callback fires only when the body and its accessToken are
                    // non-null. A Success with no token still returns SUCCESS.
                    result.data?.accessToken?.let { onAccessToken(it) }
                    LoginResult.SUCCESS
                }
                is NetworkResponse.Error -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                    // As in checkEmailExists, a NetworkError has no code and ends as UNKNOWN. Only
                    // 429 is singled out.
                    429 -> LoginResult.TOO_MANY_REQUESTS
                    else -> LoginResult.UNKNOWN
                }
            }
        }

    /**
     * Shared by both proprietary SSO logins. It builds a PostSSOLogin from the provider type, the
     * provider name and the credential map, then maps the answer to SsoLoginResult.
     */
    private suspend fun loginWithCredentialMap(
        ssoIdentityValuesMap: HashMap<String, String>,
        identityProviderType: String?,
        identityProviderName: String,
        onAccessToken: (String) -> Unit,
    ): SsoLoginResult = withContext(ioCoroutineContext) {
        // A null provider type returns ERROR before any request is sent.
        if (identityProviderType == null) {
            return@withContext SsoLoginResult.ERROR
        }
        val result = restApi.loginSsoProprietary(
            PostSSOLogin(
                identityProviderType,
                identityProviderName,
                ssoIdentityValuesMap,
            )
        )
        when (result) {
            is NetworkResponse.Success -> {
                result.data?.accessToken?.let { onAccessToken(it) }
                SsoLoginResult.SUCCESS
            }
            is NetworkResponse.Error.HttpError -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                // A 404 means the credentials were not accepted, and any other status is ERROR. A
                // NetworkError becomes NETWORK_ERROR, so the caller can tell a connection failure
                // apart.
                404 -> SsoLoginResult.NOT_VALID
                else -> SsoLoginResult.ERROR
            }
            is NetworkResponse.Error.NetworkError -> SsoLoginResult.NETWORK_ERROR
        }
    }

    /**
     * The pair's first value is the status. The triple holds a flag for whether SSO data was
     * found, then either the SAML login URL or an error message, then the identity query headers
     * from the response.
     */
    override suspend fun getSSOLoginInfo(): Pair<SsoInfoResult, Triple<Boolean, String, Map<String, String>>?> =
        withContext(ioCoroutineContext) {
            val result = restApi.getSSOLoginInfo()
            when (result) {
                is NetworkResponse.Success -> {
                    // Copies each header into a new HashMap. A body with no headers leaves the map
                    // empty rather than null.
                    val ssoIdentityQueryHeaders = HashMap<String, String>()
                    result.data?.ssoIdentityQueryHeaders?.forEach {
                        ssoIdentityQueryHeaders[it.key] = it.value
                    }
                    // The SAML URL decides the outcome. With a URL, the triple is (true, url,
                    // headers). Without one, the result is SSO_MISSING and the triple is null;
                    // this is the only case with a null second value.
                    val saml = result.data?.saml2SsoLoginUrl
                    if (saml != null) {
                        SsoInfoResult.SUCCESS to Triple(
                            true,
                            saml,
                            ssoIdentityQueryHeaders
                        )
                    } else {
                        SsoInfoResult.SSO_MISSING to null
                    }
                }
                is NetworkResponse.Error.NetworkError -> SsoInfoResult.NETWORK_ERROR to
                    Triple(
                        false,
                        result.message.orEmpty(),
                        HashMap()
                    )
                is NetworkResponse.Error.HttpError -> SsoInfoResult.ERROR to
                    Triple(
                        false,
                        result.message.orEmpty(),
                        HashMap()
                    )
            }
        }


    /**
     * Logs in by username and password and also delivers a chat token.
     */
    override suspend fun loginAndFetchChatToken(
        username: String,
        password: String,
        onAccessToken: (String) -> Unit,
        onChatToken: (ChatToken) -> Unit,
    ): LoginResult = withContext(ioCoroutineContext) {
        val result = restApi.login(username, password)
        when (result) {
            is NetworkResponse.Success -> {
                result.data?.accessToken?.let { onAccessToken(it) }
                // Each token is delivered independently. A body with an access token but no chat
                // token calls only onAccessToken, and the result is still SUCCESS.
                result.data?.chatToken?.let { onChatToken(it) }
                LoginResult.SUCCESS
            }
            is NetworkResponse.Error.HttpError -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                // 200 and 401 both mean a wrong password, 404 an unknown user, and 429 rate
                // limiting. A NetworkError is not split off and gives UNKNOWN, like any unlisted
                // status.
                200, 401 -> LoginResult.LOGIN_PASSWORD_INVALID
                404 -> LoginResult.USER_NOT_FOUND
                429 -> LoginResult.TOO_MANY_REQUESTS
                else -> LoginResult.UNKNOWN
            }
            is NetworkResponse.Error.NetworkError -> LoginResult.UNKNOWN
        }
    }

    /**
     * Makes sure a guest account exists for userEmail and is logged in. The result pair reads true
     * to null after a login or a new registration, and false to a message on failure. It reads
     * null to null when no login was attempted.
     */
    override suspend fun ensureGuestUser(
        userEmail: String,
        employeeId: Long,
        badgeType: Int,
        userName: String,
        employeeGender: Int,
        tooManyRequestsMessage: String,
        onAccessToken: (String) -> Unit,
    ): Pair<Boolean?, String?> = withContext(ioCoroutineContext) {
        // The lookup decides the path. A body with an id means the guest exists. A Success without
        // an id, or with no body, leads to registration.
        val getGuestResult = restApi.verifyGuestEmail(userEmail)
        when (getGuestResult) {
            is NetworkResponse.Success -> {
                if (getGuestResult.data?.id != null) {
                    // Guest user exists, if password is set or the account awaits activation no
                    // need to log in
                    if (getGuestResult.data?.hasPassword() == true || getGuestResult.data?.isActivationNeeded() == true) {
                        // An existing account with a password, or one not activated yet (an
                        // attendee's), gets no login here; the caller sees null to null.
                        null to null
                    } else {
                        // Guest user exists, log in
                        loginWithEmailCode(
                            userEmail,
                            tooManyRequestsMessage,
                            onAccessToken,
                        )
                    }
                } else {
                    // No guest user, create
                    registerGuest(
                        userEmail,
                        employeeId,
                        badgeType,
                        userName,
                        employeeGender,
                        tooManyRequestsMessage,
                        onAccessToken,
                    )
                }
            }
            is NetworkResponse.Error.HttpError -> when ((getGuestResult as? NetworkResponse.Error.HttpError)?.code) {
                // 301, 410 and 412 are handled like an account that needs no login here. They
                // return null to null with no further request.
                301, 410, 412 -> null to null
                // For 429 the caller's own tooManyRequestsMessage is returned instead of the
                // server message. Other failures pass on the response message, which may be null.
                429 -> false to tooManyRequestsMessage
                else -> false to getGuestResult.message
            }
            is NetworkResponse.Error.NetworkError -> false to getGuestResult.message
        }
    }

    /**
     * Activates the account behind emailToken. Any HTTP status gives ERROR, and only a
     * NetworkError gives ERROR_NETWORK.
     */
    override suspend fun confirmEmail(emailToken: String): ActivationResult =
        withContext(ioCoroutineContext) {
            val confirmResult = restApi.confirmEmail(emailToken)
            when (confirmResult) {
                is NetworkResponse.Success -> ActivationResult.SUCCESS
                is NetworkResponse.Error.NetworkError -> ActivationResult.ERROR_NETWORK
                is NetworkResponse.Error.HttpError -> ActivationResult.ERROR
            }
        }

    /**
     * Reports through callbacks instead of a return value, and both callbacks run on the IO
     * context.
     */
    override suspend fun createPassword(
        emailToken: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) = withContext(ioCoroutineContext) {
        val createPasswordResult = restApi.checkPassword(emailToken)
        when (createPasswordResult) {
            is NetworkResponse.Success -> {
                // A Success whose body is missing, or whose isPasswordValid is false or null, goes
                // to onError. The body's errorMessage is passed on, or an empty string when it is
                // absent.
                if (createPasswordResult.data?.isPasswordValid == true) {
                    onSuccess()
                } else {
                    onError(createPasswordResult.data?.errorMessage ?: "")
                }
            }
            is NetworkResponse.Error -> {
                // Either error kind hands its message to onError, or an empty string when the
                // message is null.
                onError(createPasswordResult.message ?: "")
            }
        }
    }

    /**
     * Asks the server to send a password reset link to email. A 429 maps to TOO_MANY_REQUESTS,
     * every other status to ERROR, and a NetworkError to ERROR_NETWORK.
     */
    override suspend fun requestPasswordReset(email: String): ActivationResult =
        withContext(ioCoroutineContext) {
            val passwordResetRequestResult = restApi.sendPasswordResetLink(email)
            when (passwordResetRequestResult) {
                is NetworkResponse.Success -> ActivationResult.SUCCESS
                is NetworkResponse.Error.NetworkError -> ActivationResult.ERROR_NETWORK
                is NetworkResponse.Error.HttpError -> when ((passwordResetRequestResult as? NetworkResponse.Error.HttpError)?.code) {
                    429 -> ActivationResult.TOO_MANY_REQUESTS
                    else -> ActivationResult.ERROR
                }
            }
        }

    /**
     * Posts samlResponse wrapped in PostSSOLoginNew. The result mapping matches
     * loginWithCredentialMap, with 404 as NOT_VALID and a NetworkError as NETWORK_ERROR.
     */
    override suspend fun loginWithSso(
        samlResponse: String,
        onAccessToken: (String) -> Unit,
    ): SsoLoginResult =
        withContext(ioCoroutineContext) {
            val result = restApi.loginSsoSaml(PostSSOLoginNew(samlResponse))
            when (result) {
                is NetworkResponse.Success -> {
                    result.data?.accessToken?.let { onAccessToken(it) }
                    SsoLoginResult.SUCCESS
                }
                is NetworkResponse.Error.HttpError -> when ((result as? NetworkResponse.Error.HttpError)?.code) {
                    404 -> SsoLoginResult.NOT_VALID
                    else -> SsoLoginResult.ERROR
                }
                is NetworkResponse.Error.NetworkError -> SsoLoginResult.NETWORK_ERROR
            }
        }

    // private

    private suspend fun loginWithEmailCode(
        userEmail: String,
        tooManyRequestsMessage: String,
        onAccessToken: (String) -> Unit,
    ): Pair<Boolean?, String?> = withContext(ioCoroutineContext) {
        // Logs the existing guest in by e-mail, with the second argument passed as null. On
        // Success any access token goes to onAccessToken and the pair is true to null, even when
        // no token came back.
        val loginWithEmailCodeResult = restApi.guestLogin(userEmail, null)
        when (loginWithEmailCodeResult) {
            is NetworkResponse.Success -> {
                loginWithEmailCodeResult.data?.accessToken?.let { onAccessToken(it) }
                true to null
            }
            is NetworkResponse.Error -> {
                // Only an HttpError with 429 swaps in tooManyRequestsMessage. A NetworkError or
                // any other status returns false with the response message.
                if ((loginWithEmailCodeResult as? NetworkResponse.Error.HttpError)?.code == 429) {
                    false to tooManyRequestsMessage
                } else {
                    false to loginWithEmailCodeResult.message
                }
            }
        }
    }

    /**
     * Creates the guest account from the employee, badge and user details and forwards any
     * returned access token. Its failure mapping is the same as loginWithEmailCode, so
     * ensureGuestUser gets one pair format from both paths.
     */
    private suspend fun registerGuest(
        userEmail: String,
        employeeId: Long,
        badgeType: Int,
        userName: String,
        employeeGender: Int,
        tooManyRequestsMessage: String,
        onAccessToken: (String) -> Unit,
    ): Pair<Boolean?, String?> = withContext(ioCoroutineContext) {
        val registerGuestUserResult =
            restApi.registerGuestUser(
                BodyRegisterGuest(
                    employeeId,
                    badgeType,
                    BodyEmail(userEmail),
                    userName,
                    employeeGender
                )
            )
        when (registerGuestUserResult) {
            is NetworkResponse.Success -> {
                registerGuestUserResult.data?.accessToken?.let { onAccessToken(it) }
                true to null
            }
            is NetworkResponse.Error -> {
                if ((registerGuestUserResult as? NetworkResponse.Error.HttpError)?.code == 429) {
                    false to tooManyRequestsMessage
                } else {
                    false to registerGuestUserResult.message
                }
            }
        }
    }

    /**
     * Signs up a new account with a badge code. On success it passes on the access and chat tokens
     * independently, as loginAndFetchChatToken does.
     */
    override suspend fun createAccount(
        email: String,
        password: String,
        name: String,
        badgeCode: String,
        onAccessToken: (String) -> Unit,
        onChatToken: (ChatToken) -> Unit,
    ): CredentialsResult =
        withContext(ioCoroutineContext) {
            // Any HTTP status other than 409 gives ERROR, and a NetworkError gives ERROR_NETWORK.
            when (val result = restApi.createAccount(email, password, name, badgeCode)) {
                is NetworkResponse.Success -> {
                    result.data?.accessToken?.let { onAccessToken(it) }
                    result.data?.chatToken?.let { onChatToken(it) }
                    CredentialsResult.SUCCESS
                }
                is NetworkResponse.Error.NetworkError -> CredentialsResult.ERROR_NETWORK
                // 409: the e-mail already has an account with a password.
                is NetworkResponse.Error.HttpError -> if (result.code == 409) CredentialsResult.WRONG_COMBO else CredentialsResult.ERROR
            }
        }
}
