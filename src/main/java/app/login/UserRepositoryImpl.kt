/*
 * Implements UserRepository over the Thing table and RestApi; the suspend members that touch the
 * database run in ioCoroutineContext. The many member names collapse onto a few bodies: the lazily
 * created user LiveData, getIdResult and getConnectionInfo. sync and updateMe pass the server's
 * user and the row read before the request to save. save keeps the stored container and QR code
 * ids, writes the row and posts the id to currentUserId, and logout clears that id again.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.api.RestApi
import app.leads.toUserData
import app.model.ConnectionInfo
import app.model.IdResult
import at.intros.api.NetworkResponse
import at.intros.api.models.User
import at.intros.api.models.postmodels.PostMe
import com.zenredor.App
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * UserRepository over the Thing table (db.thingDao()) and RestApi. The server's copy wins on
 * sync; the event the user chose stays as stored.
 */
class UserRepositoryImpl(
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : UserRepository {

    /**
     * A getter, so db.thingDao() is called on each use instead of being held in a field.
     */
    private val dao get() = db.thingDao()
    /**
     * Set with postValue from getConnectionInfo, save and logout, so it can be updated from the IO
     * context; it holds no value until one of those runs.
     */
    private val currentUserId = MutableLiveData<Long?>()

    /**
     * Lazy, so observeThing is called once, on first use; the members from here to getUserName all
     * return or wrap this one instance.
     */
    override val user: LiveData<ConnectionInfo?> by lazy { dao.observeThing() }
    override val userLive: LiveData<ConnectionInfo?> get() = user

    override fun user(): Flow<ConnectionInfo?> = user.asFlow()
    override fun getUserLiveData(): LiveData<ConnectionInfo?> = user
    override fun observeUser(): LiveData<ConnectionInfo?> = user
    override fun connectionInfoLiveData(): LiveData<ConnectionInfo?> = user
    override fun getUserFlow(): Flow<ConnectionInfo?> = user.asFlow()
    override fun getUserName(): Flow<String?> = user.asFlow().map { it?.fullName }
    override fun getCurrentUserId(): LiveData<Long?> = currentUserId

    override suspend fun getIdResult(): IdResult? = withContext(ioCoroutineContext) { dao.getContainerIds() }
    override suspend fun fetchIdResult(): IdResult? = getIdResult()
    override suspend fun loadIds(): IdResult? = getIdResult()

    override suspend fun getConnectionInfo(): ConnectionInfo? = withContext(ioCoroutineContext) {
        // Posts the id that was read as well, so a missing row posts null.
        dao.getThing().also { currentUserId.postValue(it?.id) }
    }
    override suspend fun fetchConnectionInfo(): ConnectionInfo? = getConnectionInfo()
    override suspend fun getCurrentUser(): ConnectionInfo? = getConnectionInfo()
    override suspend fun getUserId(): ConnectionInfo? = getConnectionInfo()
    override suspend fun currentUserId(): ConnectionInfo? = getConnectionInfo()
    override suspend fun userId(): CurrentUserId? = getConnectionInfo()?.id?.let { CurrentUserId(it) }

    override suspend fun getLoginData(): LoginData? {
        // The token is read from app preferences under "ACCESS_TOKEN", the same key logout
        // removes; either field of the returned LoginData may be null.
        val token = App.instance.preferences.getString("ACCESS_TOKEN", null)
        return LoginData(getConnectionInfo()?.id, token)
    }

    /** The id the user's files are kept under: the id on their QR code. */
    override suspend fun getFileIdentifier(): String? = getConnectionInfo()?.qrCodeId

    override suspend fun getOtpToken(): String? =
        (restApi.getOtpToken() as? NetworkResponse.Success)?.data?.otpToken

    override suspend fun sync(): Boolean = withContext(ioCoroutineContext) {
        // Id 0 asks the server for the signed-in user when none is stored yet.
        val stored = dao.getThing()
        when (val response = restApi.getMe(stored?.id ?: 0L)) {
            is NetworkResponse.Success -> {
                save(response.data, stored)
                true
            }
            is NetworkResponse.Error -> false
        }
    }

    /** The meeting limits come with the profile (its open meetings), so they are read by a sync. */
    override suspend fun loadMeetingLimit(containerId: Long?): Boolean = sync()

    override suspend fun updateMe(postMe: PostMe): Boolean = withContext(ioCoroutineContext) {
        // Without a stored row or id, it returns false and makes no request.
        val stored = dao.getThing() ?: return@withContext false
        val id = stored.id ?: return@withContext false
        when (val response = restApi.patchMe(id, postMe)) {
            is NetworkResponse.Success -> {
                save(response.data, stored)
                true
            }
            is NetworkResponse.Error -> false
        }
    }

    override suspend fun uploadProfileImage(part: MultipartBody.Part): Boolean = withContext(ioCoroutineContext) {
        // The upload needs the user id and the current container id; if either of them, or the row
        // itself, is missing, it returns false without a request.
        val ids = dao.getContainerIds() ?: return@withContext false
        val userId = ids.id ?: return@withContext false
        val containerId = ids.currentContainerId ?: return@withContext false
        when (val response = restApi.userPostImage(userId, containerId, part)) {
            is NetworkResponse.Success -> {
                // Only the picture url from the response is written back.
                dao.updatePictureUrl(response.data.pictureUrl)
                true
            }
            is NetworkResponse.Error -> false
        }
    }

    override suspend fun setCurrentContainerId(containerId: Long) = withContext(ioCoroutineContext) {
        dao.updateContainerId(containerId)
    }

    override suspend fun updatePhoneNumber(phoneNumber: String?) = withContext(ioCoroutineContext) {
        dao.updatePhoneNumber(phoneNumber)
    }

    override suspend fun clearCurrentContainer() = withContext(ioCoroutineContext) {
        // Null clears the chosen event; setCurrentContainerId writes a real one through the same
        // dao call.
        dao.updateContainerId(null)
    }

    override suspend fun logout() = withContext(ioCoroutineContext) {
        // Its result is not checked; the local row, the token and the posted id are cleared once
        // it returns.
        restApi.logout()
        dao.deleteAll()
        App.instance.preferences.edit().remove("ACCESS_TOKEN").apply()
        currentUserId.postValue(null)
    }

    private suspend fun save(user: User, stored: ConnectionInfo?) {
        // Taken from the row read before the request, so the server's copy does not replace the
        // chosen event.
        val containerId = stored?.currentContainerId
        // The badge's QR code id (the More tab's badge, the files' identifier) is the server's own call,
        // asked once per user and then kept on the user's row.
        val qrCodeId = stored?.takeIf { it.id == user.id }?.qrCodeId
            ?: user.id?.let { (restApi.getQRCodeScanId(it) as? NetworkResponse.Success)?.data }
        // toUserData needs a Long, so a missing container becomes 0 here, and the next line writes
        // the captured value back, null included. Example: a stored container of 42 is inserted as
        // 42 and written again as 42; with no stored row, the insert gets 0 and
        // updateContainerId(null) follows.
        dao.insert(user.toUserData(containerId ?: 0L).copy(qrCodeId = qrCodeId))
        dao.updateContainerId(containerId)
        currentUserId.postValue(user.id)
    }
}
