/*
 * Base for screens that show an offline banner driven by network state from AppViewModel.
 * onViewCreated observes the network LiveData on the view lifecycle, then asks for a refresh. Each
 * emission calls showBanner when offline or hideBanner when connected. showBanner restyles the
 * banner as an error and shows it; hideBanner restyles a visible banner as a success message and
 * fades it out. Banner text comes from the latest loaded translations, so it is empty until they
 * arrive.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.res.ColorRes
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.util.TypefaceApplier
import app.ui.util.setStartDrawable
import com.google.android.material.snackbar.Snackbar
import com.zenredor.App
import com.zenredor.ui.main.other.webvew.WebViewFragment

abstract class BaseFragment : Fragment() {

    /** The app component's factory builds the screens' view models with their dependencies. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = App.instance.appComponent.viewModelFactory

    /**
     * Built by the factory above and scoped to this fragment; it holds the translations and
     * network state the banner uses.
     */
    private val viewModel: AppViewModel by viewModels()

    protected fun hideKeyboard() {
        val view = view ?: return
        // The safe cast makes this a no-op when there is no context or no input service.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun hideBanner() {
        val view = view ?: return

        // In layouts without the banner views the lookups fail, and runCatching swallows the
        // exception, so the call does nothing.
        runCatching {
            val bannerContainer = view.findViewById<View>(ResourceIds.internetBannerContainer)
            val bannerText = view.findViewById<TextView>(ResourceIds.internetBannerText)

            // Only a visible banner is restyled and faded, so a connected state on first load
            // leaves a hidden banner untouched.
            if (bannerContainer.visibility == View.VISIBLE && context != null) {
                val translation = viewModel.translations.value
                bannerText.text = translation?.connectedMessage ?: ""
                bannerText.setStartDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.successIcon))
                bannerContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.successColor))

                // Fades over 2000 ms after a 200 ms delay, then sets GONE so that a later offline
                // event can show the banner again.
                bannerContainer.animateFadeOut {
                    bannerContainer.visibility = View.GONE
                }
            }
        }
    }


    open fun isBannerEnabled(): Boolean = false
    /**
     * Exceptions come back in the Result instead of being thrown; with no activity the result
     * holds null.
     */
    protected fun popBackStackSafely() = runCatching {
        activity?.supportFragmentManager?.popBackStack()
    }

    protected fun showAndLogError(message: String?, view: View? = this.view) {
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    protected fun showBanner() {
        val view = view ?: return

        runCatching {
            val bannerContainer = view.findViewById<View>(ResourceIds.internetBannerContainer)
            val bannerText = view.findViewById<TextView>(ResourceIds.internetBannerText)

            if (context != null && bannerContainer != null && bannerText != null) {
                // A banner that is already visible is left as it is, so repeated offline events do
                // not restyle it.
                if (bannerContainer.visibility != View.VISIBLE) {
                    TypefaceApplier.applyTypeface(App.instance.regularTypeface, bannerText)

                    val translation = viewModel.translations.value
                    bannerText.text = translation?.offlineMessage ?: ""
                    bannerText.setStartDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.errorIcon))
                    bannerContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.errorColor))
                    bannerContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer lives with the view and stops when the view is destroyed; WebViewFragment
        // instances never react.
        viewModel.networkState.observe(viewLifecycleOwner) { isConnected ->
            if (this !is WebViewFragment && isConnected != null) {
                if (isConnected) hideBanner() else showBanner()
            }
        }

        viewModel.refreshNetworkInfo()
    }

    /**
     * If the framework rejects the new arguments, the current bundle is cleared and refilled in
     * place; with no current bundle, the new arguments are dropped.
     */
    override fun setArguments(args: Bundle?) {
        try {
            super.setArguments(args)
        } catch (e: Exception) {
            arguments?.apply {
                clear()
                putAll(args)
            }
        }
    }

    protected fun View.animateFadeOut(
        duration: Long = 2000,
        startOffset: Long = 200,
        onEnd: () -> Unit
    ) {
        AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
            this.duration = duration
            this.startOffset = startOffset
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) = onEnd()
            })
            startAnimation(this)
        }
    }
}
