/*
 * Wraps a picture file as a multipart part under the form name "image", with media type
 * image/jpeg, and hands it to UserRepository.uploadProfileImage. onError runs when the file is
 * null or missing, or when the repository returns false.
 */
package app.login

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserSyncManagerImpl(
    private val context: Context,
    private val userRepository: UserRepository,
) : UserSyncManager {

    override suspend fun uploadProfileImage(file: File?, onError: () -> Unit) {
        val uploaded = withContext(Dispatchers.IO) {
            if (file == null || !file.exists()) return@withContext false
            val part = MultipartBody.Part.createFormData(
                "image",
                file.name,
                file.asRequestBody("image/jpeg".toMediaType()),
            )
            userRepository.uploadProfileImage(part)
        }
        // onError runs after withContext returns, in the caller's context rather than on
        // Dispatchers.IO.
        if (!uploaded) onError()
    }
}
