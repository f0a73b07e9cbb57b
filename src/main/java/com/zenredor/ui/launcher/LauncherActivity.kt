/*
 * Shows a launch screen with a tinted spinner, starts an update check, and sends the user on
 * according to view model events. onCreate inflates the binding, draws the progress view in the
 * default color, registers the observers and then starts the lazily built update checker. Each
 * navigation event starts LoginActivity or MainFragmentActivity and finishes this activity. The
 * checker follows onStart and onStop and also receives activity results.
 */
package com.zenredor.ui.launcher

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.zenredor.App
import com.zenredor.ui.login.LoginActivity
import com.zenredor.ui.main.MainFragmentActivity
import app.config.AppProperties
import db.ActionDialog
import app.ui.util.applyStatusBarColor
import app.ui.util.applyTypeface
import app.ui.util.observeOnce
import app.ui.util.tintDrawableSrcAtop
import helpers.SnackbarUtils
import helpers.UpdateManager
import pl.droidsonroids.gif.GifDrawable
import com.zenredor.R
import app.ui.binding.LauncherBinding

class LauncherActivity : BaseLauncherActivity() {
    private lateinit var binding: LauncherBinding
    private val viewModel: LauncherViewModel by viewModels()
    /**
     * Built on first use, which is the checkForUpdates call in onCreate, and constructed with this
     * activity.
     */
    private val updateChecker by lazy { createUpdateChecker(this) }

    companion object

    private fun createUpdateChecker(activity: LauncherActivity): UpdateManager {
        return UpdateManager(activity)
    }

    private fun onUpdateCheckCanceled() {
        finish()
    }

    private fun onUpdateCheckFailed() {
        SnackbarUtils.show(
            activity = this@LauncherActivity,
            view = findViewById(R.id.content),
            message = "Application update failed."
        )
    }

    private fun onUpdateCheckSuccessful() = viewModel.updateStatusFlow

    /**
     * The progress value is used as a color: null, as passed from onCreate, falls back to the
     * configured primary color, which then tints the spinner, the icon and the status bar.
     */
    private fun showProgressView(progress: Int? = null) {
        binding.loadingText.text = viewModel.translation.value?.text

        App.instance.regularTypeface.applyTypeface(binding.loadingText)

        // A failure while loading the GIF or applying colors is only logged, and the steps after
        // the failing one are skipped.
        try {
            val progressDrawable = GifDrawable(assets, "new_spinner_animation.gif").apply {
                setSpeed(20000f)
            }

            // Falls back to the configured color when no progress color is given
            val progressColor = (progress ?: AppProperties.getInstance().primaryColor)

            binding.progressSpinner.setImageDrawable(progressDrawable)
            progressDrawable.tintDrawableSrcAtop(progressColor)
            binding.progressIcon.setColorFilter(progressColor,
                PorterDuff.Mode.SRC_ATOP)
            window.applyStatusBarColor(progressColor)

            progressDrawable.start()
        } catch (ex: Throwable) {
            Log.d("LauncherActivity", "Error when setting up progress view", ex)
        }
    }

    private fun observeViewModel() {
        viewModel.loginAvailability.observeOnce(this) { availability ->
            handleLoginAvailability(availability)
        }

        viewModel.navigateToMainEvent.observeOnce(this) {
            navigateToMain()
        }

        viewModel.navigateToLoginEvent.observeOnce(this) {
            navigateToLoginWithPicker()
        }

        // Progress is observed with plain observe, so every emitted value runs showProgressView
        // again and builds a new GIF drawable.
        viewModel.errorMessage.observeOnce(this) { message ->
            showErrorMessage(message)
        }

        // Observe progress
        viewModel.progress.observe(this) { progress ->
            showProgressView(progress)
        }
    }

    /**
     * UNKNOWN keeps the user here behind a dialog whose button closes the activity; any other
     * value opens LoginActivity with the event picker flag set to false.
     */
    private fun handleLoginAvailability(availability: SsoLogin.LoginAvailability) {
        when (availability) {
            SsoLogin.LoginAvailability.UNKNOWN -> {
                val sdb = ActionDialog.ActionDialogBuilder(this@LauncherActivity)
                sdb.setMessage("SSO login not available! Please contact support")

                val translations = viewModel.translation.value
                // The label comes from the current translation and is null if none has loaded yet.
                sdb.setNegativeButton(translations?.negativeText) {
                    finish()
                }
                sdb.show(null, null, null)
            }
            else -> {
                startActivity(
                    Intent(this@LauncherActivity, LoginActivity::class.java)
                        .putExtras(bundleOf("start-event-picker" to false))
                )
                finish()
            }
        }
    }

    private fun navigateToMain() {
        startActivity(
            Intent(this@LauncherActivity, MainFragmentActivity::class.java)
                .putExtras(intent)
                .apply {
                    // Clearing the task leaves the main screen at the root, so Back does not
                    // return to the launcher; the launching intent's extras are passed along.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
        )
        finish()
    }

    private fun navigateToLoginWithPicker() {
        startActivity(Intent(this@LauncherActivity, LoginActivity::class.java)
            .putExtras(bundleOf("start-event-picker" to true)))
        finish()
    }

    private fun showErrorMessage(message: String) {
        SnackbarUtils.show(
            activity = this@LauncherActivity,
            view = findViewById(R.id.content),
            message = message
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On cancel the launcher finishes, and on failure it shows a snackbar; only this call
        // passes the cancel callback.
        updateChecker.onActivityResult(
            resultCode,
            requestCode,
            onUpdateSucceeded = ::onUpdateCheckSuccessful,
            onUpdateFailed = ::onUpdateCheckFailed,
            onUpdateCanceled = ::onUpdateCheckCanceled
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before showProgressView reads its views.
        binding = LauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showProgressView()

        observeViewModel()

        updateChecker.checkForUpdates(this, ::onUpdateCheckSuccessful, ::onUpdateCheckFailed)
    }

    override fun onStart() {
        super.onStart()
        // Resume here and pause in onStop tie the checker to the activity's visible period.
        updateChecker.resume()
    }

    override fun onStop() {
        super.onStop()
        updateChecker.pause()
    }
}
