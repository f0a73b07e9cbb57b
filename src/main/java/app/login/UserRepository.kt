package app.login

import androidx.lifecycle.LiveData
import app.model.ConnectionInfo
import app.model.IdResult
import at.intros.api.models.postmodels.PostMe
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * The signed-in user: the profile stored on the device (the Thing table), kept in step with the
 * server. The LiveData and Flow members all watch the same stored row; the suspend members read it
 * once.
 */
interface UserRepository {
    val user: LiveData<ConnectionInfo?>
    val userLive: LiveData<ConnectionInfo?>

    fun user(): Flow<ConnectionInfo?>
    fun getUserLiveData(): LiveData<ConnectionInfo?>
    fun observeUser(): LiveData<ConnectionInfo?>
    fun connectionInfoLiveData(): LiveData<ConnectionInfo?>
    fun getUserFlow(): Flow<ConnectionInfo?>
    fun getUserName(): Flow<String?>

    /** The stored user's id; its value is set whenever the user is read or synced. */
    fun getCurrentUserId(): LiveData<Long?>

    suspend fun getIdResult(): IdResult?
    suspend fun fetchIdResult(): IdResult?
    suspend fun loadIds(): IdResult?

    suspend fun getConnectionInfo(): ConnectionInfo?
    suspend fun fetchConnectionInfo(): ConnectionInfo?
    suspend fun getCurrentUser(): ConnectionInfo?
    suspend fun getUserId(): ConnectionInfo?
    suspend fun currentUserId(): ConnectionInfo?
    suspend fun userId(): CurrentUserId?
    suspend fun getLoginData(): LoginData?
    suspend fun getFileIdentifier(): String?
    suspend fun getOtpToken(): String?

    /** Reads the user from the server and stores it; false when that failed. */
    suspend fun sync(): Boolean
    suspend fun loadMeetingLimit(containerId: Long?): Boolean
    suspend fun updateMe(postMe: PostMe): Boolean
    suspend fun uploadProfileImage(part: MultipartBody.Part): Boolean
    suspend fun setCurrentContainerId(containerId: Long)
    /** Stores the phone number the server took, so the stored user shows it. */
    suspend fun updatePhoneNumber(phoneNumber: String?)
    suspend fun clearCurrentContainer()
    suspend fun logout()
}

/** The signed-in user's id and the access token its calls carry. */
data class LoginData(val userId: Long?, val authToken: String?)

/** The signed-in user's id as the analytics events carry it. */
data class CurrentUserId(private val value: Long) {
    fun id(): Long = value
    fun shortId(): Long = value
}
