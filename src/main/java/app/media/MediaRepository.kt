package app.media

import android.net.Uri
import java.io.File

/**
 * Files of media the user picks.
 */
interface MediaRepository {

    /** A copy of the image at [uri] in the app's cache; null when it cannot be read. */
    fun uriToFile(uri: Uri): File?
}
