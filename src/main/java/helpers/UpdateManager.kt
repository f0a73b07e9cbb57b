package helpers

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zenredor.store.AppUpdateManagerFactory

/**
 * In-app update check through the app store: an update the store allows to install right away
 * opens the store's update screen (its result comes back through [onActivityResult]); a finished
 * download is reported to [onUpdateDownloaded] while the screen listens.
 */
class UpdateManager(
    private val activity: Activity,
    private val onUpdateDownloaded: () -> Unit = {}
) {
    private val store: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) onUpdateDownloaded()
    }

    /** Asks the store; with no update to install now [onSuccess] is called, when asking fails [onFailure]. */
    fun checkForUpdates(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        store.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    store.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
                } else {
                    onSuccess()
                }
            }
            .addOnFailureListener { onFailure() }
    }

    /** Listens for download progress while the screen is started. */
    fun resume() = store.registerListener(listener)

    fun pause() = store.unregisterListener(listener)

    /** Installs a downloaded update. */
    fun completeUpdate() {
        store.completeUpdate()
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
