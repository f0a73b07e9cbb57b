/*
 * Declares the Retrofit endpoints for profiles and the signed-in account: reading and patching a
 * profile, listing containers, the OTP token, deletion, connections, blocking, flagging, phone
 * number, image upload and per-profile metadata values. Each suspend call is one HTTP request, and
 * it returns a Response that callers check for success.
 */
package at.intros.api.service

import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import at.intros.api.models.BodyUserMetadataSingleValue
import at.intros.api.models.BodyUserMetadataValues
import at.intros.api.models.Container
import at.intros.api.models.OtpTokenResponse
import at.intros.api.models.User
import at.intros.api.models.cpf.CpfDataValue
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.postmodels.PostMe
import at.intros.api.models.postmodels.PostPhoneNumber
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Profiles ("things") and the signed-in user's account (main API base URL). */
interface ThingService {
    @GET("things/{id}")
    suspend fun getMe(@Path("id") id: Long): Response<BaseModel<User>>

    /**
     * userId fills {id}, and the updated User comes back in the body.
     */
    @PATCH("things/{id}")
    suspend fun patchMe(@Path("id") userId: Long, @Body me: PostMe): Response<BaseModel<User>>

    @GET("me/containers")
    suspend fun getContainers(): Response<BaseArrayModel<Container>>

    @GET("me/otp-token")
    suspend fun getOtpToken(): Response<BaseModel<OtpTokenResponse>>

    @DELETE("me")
    suspend fun deleteUser(): Response<BaseModel<Unit>>

    /**
     * Overload of deleteUser that sets the Authorization header from its argument for this one
     * request; both overloads send DELETE me.
     */
    @DELETE("me")
    suspend fun deleteUser(@Header("Authorization") authorization: String): Response<BaseModel<Unit>>

    /**
     * When otherId is null it is omitted, leaving a bare DELETE on the connections of id.
     */
    @DELETE("things/{id}/connections")
    suspend fun deleteConnection(@Path("id") id: Long, @Query("other_id") otherId: Long?): Response<BaseModel<Unit>>

    @POST("things/{id}/blocks")
    suspend fun blockUser(@Path("id") id: Long, @Query("other_id") otherId: Long): Response<BaseModel<Unit>>

    @POST("things/{id}/calendar-sync")
    suspend fun calendarSync(@Path("id") id: Long): Response<BaseModel<Unit>>

    /**
     * The parameter named scanId fills the {id} segment.
     */
    @POST("things/{id}/flag")
    suspend fun flagUser(@Path("id") scanId: Long): Response<BaseModel<Unit>>

    @POST("auth/resend-badge-email")
    suspend fun resendEmailWithBadgeId(@Body body: BodyEmail): Response<BaseModel<Unit>>

    @PUT("things/{id}/phone-number")
    suspend fun updatePhoneNumberNew(@Path("id") id: Long, @Body body: PostPhoneNumber): Response<BaseModel<Unit>>

    @Multipart
    @POST("things/{userId}/containers/{containerId}/image")
    suspend fun userPostImage(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Part image: MultipartBody.Part,
    ): Response<BaseModel<User>>

    /**
     * Unlike getUserMetadataValues, this path has no container segment, takes list_id as a query
     * and returns CpfDataValue rows.
     */
    @GET("things/{userId}/metadata/{metadataId}")
    suspend fun getUserMetadataValuesNew(
        @Path("userId") userId: Long,
        @Path("metadataId") metadataId: Long,
        @Query("list_id") listId: Long,
    ): Response<BaseArrayModel<CpfDataValue>>

    /**
     * Returns plain String values rather than CpfDataValue rows.
     */
    @GET("things/{userId}/containers/{containerId}/metadata/{metadataId}")
    suspend fun getUserMetadataValues(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("metadataId") metadataId: Long,
    ): Response<BaseArrayModel<String>>

    @PUT("things/{userId}/containers/{containerId}/metadata/{metadataId}")
    suspend fun setUserMetadataValuesNew(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("metadataId") metadataId: Long,
        @Body body: BodyUserMetadataValues,
    ): Response<BaseModel<Unit>>

    /**
     * Sets one value addressed by valueId, with no container segment in the path.
     */
    @PUT("things/{userId}/metadata/{metadataId}/values/{valueId}")
    suspend fun setUserMetadataSingleValueNew(
        @Path("userId") userId: Long,
        @Path("metadataId") metadataId: Long,
        @Path("valueId") valueId: Long,
        @Body body: BodyUserMetadataSingleValue,
    ): Response<BaseModel<Unit>>

    /**
     * entryId occupies the position that metadataId holds in setUserMetadataValuesNew.
     */
    @DELETE("things/{userId}/containers/{containerId}/metadata/{entryId}")
    suspend fun deleteUserMetadataValuesNew(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("entryId") entryId: Long,
    ): Response<BaseModel<Unit>>
}
