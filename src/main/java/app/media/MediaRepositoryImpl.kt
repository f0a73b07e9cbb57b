/*
 * Copies a picked image into the app cache so later code can read it as a File; any exception
 * inside runCatching becomes null.
 */
package app.media

import android.content.Context
import android.net.Uri
import java.io.File

class MediaRepositoryImpl(private val context: Context) : MediaRepository {

    override fun uriToFile(uri: Uri): File? = runCatching {
        // One fixed name, so each call overwrites the previous copy.
        val file = File(context.cacheDir, "profile_image.jpg")
        if (uri.scheme == null || uri.scheme == "file") {
            File(uri.path ?: return null).copyTo(file, overwrite = true)
        } else {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
        }
        file
    }.getOrNull()
}
