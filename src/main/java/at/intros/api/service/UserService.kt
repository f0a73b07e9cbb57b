/*
 * Declares the Retrofit endpoints for sign-in and account management: logins by header or body,
 * SSO, verification and password flows, account and guest creation, logout, permissions,
 * notifications, the QR code and contact sharing. Login-type calls return an APILogin. Most
 * verification calls return Unit bodies, so their outcome is read from the response status.
 */
package at.intros.api.service

import at.intros.api.models.BaseModel
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.ContactSharingRequest
import at.intros.api.models.GuestUser
import at.intros.api.models.NotificationsArrayModel
import at.intros.api.models.newlogin.APILogin
import at.intros.api.models.newlogin.BodyBadge
import at.intros.api.models.newlogin.BodyContainerId
import at.intros.api.models.newlogin.BodyCreateAccount
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.newlogin.BodyPassword
import at.intros.api.models.newlogin.BodyRegisterGuest
import at.intros.api.models.newlogin.BodyToken
import at.intros.api.models.newlogin.PasswordCheck
import at.intros.api.models.newlogin.SsoLoginInfo
import at.intros.api.models.postmodels.PostNotificationAction
import at.intros.api.models.postmodels.PostSSOLogin
import at.intros.api.models.postmodels.PostSSOLoginNew
import at.intros.api.models.userfeed.UserPermissions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Sign-in, accounts and the signed-in user's own settings (main API base URL). */
interface UserService {
    /**
     * The credential goes in the Authorization header supplied by the caller, not in a body.
     */
    @POST("auth/login")
    suspend fun login(@Header("Authorization") authorization: String): Response<BaseModel<APILogin>>

    @POST("auth/guest-login")
    suspend fun guestLogin(@Header("Authorization") authorization: String): Response<BaseModel<APILogin>>

    /**
     * Takes no credential parameter; only the container id is sent in the body.
     */
    @POST("auth/anonymous-login")
    suspend fun anonymousLogin(@Body body: BodyContainerId): Response<BaseModel<APILogin>>

    /**
     * Combines a header credential with a container body and returns no data, so success is judged
     * by the status code.
     */
    @POST("auth/validate")
    suspend fun validateCredentials(@Header("Authorization") authorization: String, @Body body: BodyContainerId): Response<BaseModel<Unit>>

    @POST("auth/verify-badge")
    suspend fun verifyBadge(@Body body: BodyBadge): Response<BaseModel<Unit>>

    @POST("auth/verify-email")
    suspend fun verifyEmail(@Body body: BodyEmail): Response<BaseModel<Unit>>

    /**
     * Unlike verifyEmail, this returns a GuestUser in the body.
     */
    @POST("auth/verify-guest-email")
    suspend fun verifyGuestEmail(@Body body: BodyEmail): Response<BaseModel<GuestUser>>

    @POST("auth/confirm-email")
    suspend fun confirmEmail(@Body body: BodyToken): Response<BaseModel<Unit>>

    @POST("auth/password-reset")
    suspend fun sendPasswordResetLink(@Body body: BodyEmail): Response<BaseModel<Unit>>

    @POST("auth/check-password")
    suspend fun checkPassword(@Body body: BodyPassword): Response<BaseModel<PasswordCheck>>

    @POST("auth/accounts")
    suspend fun createAccount(@Body body: BodyCreateAccount): Response<BaseModel<APILogin>>

    @POST("auth/guests")
    suspend fun registerGuestUser(@Body body: BodyRegisterGuest): Response<BaseModel<APILogin>>

    /**
     * The two SSO logins use different paths and body types but return the same APILogin.
     */
    @POST("auth/sso-login")
    suspend fun loginSsoProprietary(@Body body: PostSSOLogin): Response<BaseModel<APILogin>>

    @POST("auth/sso-saml-login")
    suspend fun loginSsoSaml(@Body body: PostSSOLoginNew): Response<BaseModel<APILogin>>

    @GET("auth/sso-info")
    suspend fun getSSOLoginInfo(): Response<BaseModel<SsoLoginInfo>>

    @POST("auth/logout")
    suspend fun logout(): Response<BaseModel<Unit>>

    @GET("me/permissions")
    suspend fun getPermissions(): Response<BaseModel<UserPermissions>>

    @GET("users/{userId}/notifications")
    suspend fun getNotifications(@Path("userId") userId: Long): Response<BaseModel<NotificationsArrayModel>>

    /**
     * The QR content arrives as a plain String inside BaseModel.
     */
    @GET("users/{userId}/qr-code")
    suspend fun getQRCodeScanId(@Path("userId") userId: Long): Response<BaseModel<String>>

    @GET("users/{userId}/contact-sharing")
    suspend fun getContactSharingInfo(@Path("userId") userId: Long): Response<BaseModel<ContactSharingInfo>>

    /**
     * The PUT sends a ContactSharingRequest, while the GET returns ContactSharingInfo, so the two
     * use different models.
     */
    @PUT("users/{userId}/contact-sharing")
    suspend fun setContactSharingInfoNew(@Path("userId") userId: Long, @Body body: ContactSharingRequest): Response<BaseModel<Unit>>

    /**
     * userId is optional and dropped from the URL when null.
     */
    @POST("notifications/actions")
    suspend fun postNotificationAction(@Query("user_id") userId: Long?, @Body body: PostNotificationAction): Response<BaseModel<Unit>>
}
