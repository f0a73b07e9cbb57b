package helpers

import android.app.Activity

/**
 * In-app update check. An app-store update is a service of the device's store, which this build
 * does not have: the check answers "no update available", so callers go straight on, and no
 * update is ever downloaded.
 */
class UpdateManager(
    private val activity: Activity,
    private val onUpdateDownloaded: () -> Unit = {}
) {
    private var listening = false

    /** Checks for an update; with no update available [onSuccess] is called right away. */
    fun checkForUpdates(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        onSuccess()
    }

    /** Listens for download progress while the screen is started. */
    fun resume() {
        listening = true
    }

    fun pause() {
        listening = false
    }

    /** Installs a downloaded update; none is ever downloaded here. */
    fun completeUpdate() {
    }

    /** Hands on the result of the store's update screen started with [REQUEST_CODE]. */
    fun onActivityResult(
        resultCode: Int,
        requestCode: Int,
        onUpdateSucceeded: () -> Unit,
        onUpdateFailed: () -> Unit,
        onUpdateCanceled: () -> Unit
    ) {
        if (requestCode != REQUEST_CODE) return
        when (resultCode) {
            Activity.RESULT_OK -> onUpdateSucceeded()
            Activity.RESULT_CANCELED -> onUpdateCanceled()
            else -> onUpdateFailed()
        }
    }

    companion object {
        const val REQUEST_CODE = 9119
    }
}
