package app.login

import java.io.File

/**
 * Sends the user's own changes to the server.
 */
interface UserSyncManager {

    /** Uploads [file] as the user's profile picture; [onError] runs when that fails. */
    suspend fun uploadProfileImage(file: File?, onError: () -> Unit)
}
