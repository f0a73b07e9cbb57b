/*
 * Hosts the login navigation graph and sends a signed-in user either to the main screen or to the
 * event picker. setupNavHost picks the start destination from loginType, and LoginViewModel's
 * state and message drive the loading view and a timed banner. When login succeeds, a numeric
 * eventId is joined through FennoTixViewModel; otherwise the picker is shown. The picker reports
 * back through the "event-picker" fragment result, and openMain replaces the whole task with
 * MainFragmentActivity.
 */
package com.zenredor.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherViewModel
import com.zenredor.ui.login.regular.LoginFragmentDirections
import com.zenredor.ui.main.MainFragmentActivity
import app.fennotix.FennoTixViewModel
import app.ui.binding.ActivityLoginBinding
import app.ui.util.applyStatusBarColor
import app.ui.util.TypefaceApplier.applyTypeface
import app.ui.util.hideSoftInput
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.parseColorOrDefault

class LoginActivity : BaseLoginActivity() {

    private lateinit var binder: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    private val eventViewModel: FennoTixViewModel by viewModels()

    override fun createContentView(): View {
        binder = ActivityLoginBinding.inflate(layoutInflater)

        // If no container or config is loaded, the chained value is null and parseColorOrDefault
        // decides the color.
        window.applyStatusBarColor(
            viewModel.container.value?.containerConfig?.colorHex.parseColorOrDefault()
        )

        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binder.root) { v, insets  ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        return binder.root
    }

    override fun setupViews() {
        setupNavHost()

        binder.backgroundLayout.setOnClickListener {
            // Tapping anywhere on the background dismisses the keyboard.
            binder.root.hideSoftInput()
        }

        val typeface = App.instance.regularTypeface
        applyTypeface(typeface, binder.messageText)

        viewModel.state.observe(this) { state ->
            state ?: return@observe

            when(state) {
                LoginViewModel.LoginState.IDLE -> showIdle()
                LoginViewModel.LoginState.LOADING -> showLoading()
            }
        }

        // Signed in without the success screen (single sign-on, guest): the app config's default
        // event is joined and its main screen opens; without one, the event picker comes next.
        viewModel.loginSucceeded.observeOnce(this) {
            // A non-numeric or empty eventId gives null, so the picker is shown; "42" becomes 42L
            // and that event is joined.
            val defaultEvent = viewModel.eventId.toLongOrNull()
            if (defaultEvent == null) showEventPicker()
            else eventViewModel.selectContainer(defaultEvent).observe(this) { joined -> if (joined) openMain() else showEventPicker() }
        }

        viewModel.message.observeOnce(this, ::showMessage)
    }

    /**
     * The first value is the banner text and the second is a URL, opened in a Custom Tab once the
     * banner hides after 5000 ms.
     */
    private fun showMessage(message: Pair<String, String>) {
        binder.messageText.text = message.first
        val intent = CustomTabsIntent.Builder().build()

        binder.messageView.showThenHide(lifecycleScope, 5000) {
            intent.launchUrl(this, Uri.parse(message.second))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is bound to this activity's lifecycle; the picker must send a
        // "successful-login" value of true for the main screen to open.
        supportFragmentManager.setFragmentResultListener("event-picker", this) { _, bundle ->
            if (bundle.getBoolean("successful-login", false)) openMain()
        }

        val event = intent.getBooleanExtra("start-event-picker", false)
        val host = supportFragmentManager.findFragmentById(R.id.navigationContainer) as NavHostFragment
        val navController = host.navController

        // A "start-event-picker" extra skips the login form, and navigateIfActionExists only
        // navigates if the action exists from the current destination.
        if(event) {
            navController.navigateIfActionExists(LoginFragmentDirections.actionLoginFragmentToEventPickerFragment())
        }
    }

    private fun showEventPicker() {
        val host = supportFragmentManager.findFragmentById(R.id.navigationContainer) as NavHostFragment
        // Popping up to loginFragment inclusively removes the login form from the back stack, so
        // Back from the picker does not return to it.
        host.navController.navigate(R.id.eventPickerFragment, null, NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build())
    }

    private fun openMain() {
        // Launch extras are forwarded, and NEW_TASK with CLEAR_TASK empties the task so Back
        // cannot reach login again.
        startActivity(
            Intent(this, MainFragmentActivity::class.java)
                .putExtras(intent)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    private fun setupNavHost() {
        val navHost = supportFragmentManager.findFragmentById(R.id.navigationContainer) as NavHostFragment
        val navController = navHost.findNavController()
        val navGraph = navController.navInflater.inflate(R.navigation.login_navigation)

        when(viewModel.loginType) {
            LauncherViewModel.LoginType.SSO,
            LauncherViewModel.LoginType.SSO_PASS,
            LauncherViewModel.LoginType.REGULAR -> {
                navGraph.setStartDestination(R.id.loginFragment);
                navController.setGraph(navGraph)
            }
            // An UNKNOWN type sets no graph and closes with RESULT_CANCELED, leaving the caller to
            // react.
            LauncherViewModel.LoginType.UNKNOWN -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
