package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import app.res.AnimRes
import app.ui.binding.UpdateActivityBinding
import app.ui.util.ViewStyler
import helpers.SnackbarUtils
import helpers.UpdateManager

/**
 * Base activity that checks for app updates and hosts the content view
 * supplied by subclasses.
 */
abstract class UpdateActivity : AppCompatActivity() {

    /**
     * Built on first use, so no update manager exists before onCreate's update check or onStart's
     * listener registration touches it.
     */
    private val updateManager: UpdateManager by lazy {
        UpdateManager(this) {
            showUpdateDownloaded()
        }
    }

    /**
     * Assigned in onCreate; showProgress, hideProgress and the snackbar callbacks throw if reached
     * before then.
     */
    private lateinit var binder: UpdateActivityBinding

    /**
     * Subclasses implement this to provide their content view
     */
    protected abstract fun createContentView(): View

    /**
     * Called when the content view is fully created and ready.
     * Subclasses can override this to perform additional setup.
     */
    protected open fun onContentCreated() {}

    /**
     * Called when an update has been downloaded
     */
    protected open fun showUpdateDownloaded() {
        val view = binder.root
        SnackbarUtils.show(this, view, "An update has just been downloaded.")
        // Completion is requested right after the snackbar is shown, without waiting for the user
        // to act on it.
        updateManager.completeUpdate()
    }

    /**
     * Called when the update check is canceled; finishes this activity
     */
    private fun onUpdateCheckCanceled() {
        // A cancelled update check closes this screen entirely rather than leaving it usable.
        finish()
    }

    /**
     * Called when update check fails; shows a message
     */
    private fun onUpdateCheckFailed() {
        val view = binder.root
        SnackbarUtils.show(this, view, "Application update failed.")
    }

    /**
     * Called when update check succeeds
     */
    private fun onUpdateCheckSuccessful() {
    }

    /**
     * Shows a progress overlay
     */
    fun showProgress() {
        binder.progressContainer.visibility = View.VISIBLE
    }

    /**
     * Hides a progress overlay
     */
    fun hideProgress() {
        binder.progressContainer.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        updateManager.onActivityResult(
            resultCode,
            requestCode,
            ::onUpdateCheckSuccessful,
            ::onUpdateCheckFailed, 
            ::onUpdateCheckCanceled
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclass content goes into the container before setContentView, and onContentCreated
        // runs after it, so subclasses can look up views there.
        super.onCreate(savedInstanceState)
        
        // Initialize the view binding
        binder = UpdateActivityBinding.inflate(layoutInflater)
        
        // Create and attach the content view
        val contentView = createContentView()
        binder.contentContainer.addView(contentView)
        
        // Set the content view to the root of the binding
        setContentView(binder.root)
        
        // Allow subclasses to perform additional setup
        onContentCreated()
        
        // Start the enter animation
        startEnterAnimation()
        
        ViewStyler.setImageViewTint(binder.icon)
        // Runs on every onCreate, so recreating the activity, for example on rotation, checks for
        // updates again.
        updateManager.checkForUpdates(this, ::onUpdateCheckSuccessful, ::onUpdateCheckFailed)
    }

    /**
     * Starts the enter animation for the content
     */
    protected open fun startEnterAnimation() {
        val enterAnimation = AnimationUtils.loadAnimation(this, AnimRes.enterAnimation)
        
        // Start the animation on content view
        binder.contentView.startAnimation(enterAnimation)
    }

    /**
     * Listening is paired with onStop, so the manager only receives update events while the
     * activity is visible.
     */
    override fun onStart() {
        super.onStart()
        updateManager.resume()
    }

    override fun onStop() {
        super.onStop()
        updateManager.pause()
    }
}
