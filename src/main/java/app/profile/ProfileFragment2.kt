/*
 * Shows a full-screen QR code for the scan id passed in the arguments, with a themed header and a
 * translated title. onViewCreated sets the font, starts the entry animation, wires the close
 * button and registers the observers, then asks the view model for an 800-pixel bitmap. The
 * ProfileViewModel supplies three LiveData streams: the container (theme and display name), the
 * translation (title text) and the bitmap (QR image). The title needs both the translation and the
 * container, so it is rebuilt whenever either one changes.
 */
package app.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.config.AppProperties
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.res.AnimRes
import translations.Translation
import app.ui.binding.ProfileQrBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment2 : Hilt_ProfileFragment2() {

    /**
     * Set in onCreateView, so any use before that throws.
     */
    private lateinit var binding: ProfileQrBinding

    private val viewModel by viewModels<ProfileViewModel>()

    // A missing or blank scan id falls back to an empty string
    private val scanId by lazy {
        arguments?.getString("ARGS_SCAN_ID").takeUnless { it.isNullOrBlank() } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyFont()
        animate()
        bindClick()
        observeData()
        // This runs last, after the observers exist, and it starts a fresh load each time the view
        // is created.
        fetchBitmap()
    }

    /**
     * The bitmap is requested at 800, and the scan id may be the empty fallback.
     */
    private fun fetchBitmap() = viewModel.fetchBitmap(800, scanId)

    private fun animate() {
        val animA = AnimationUtils.loadAnimation(context, AnimRes.profileAnimation)
        binding.animatedView.startAnimation(animA)
    }

    private fun bindClick() {
        binding.closeButton.setOnClickListener { onBackClicked(it) }
    }

    /**
     * Only a MainFragmentActivity host navigates back; under any other host the click does
     * nothing.
     */
    private fun onBackClicked(view: View){
        (activity as? MainFragmentActivity)?.navigateBack()
    }

    private fun applyFont() {
        val typeface = App.instance.regularTypeface
        TypefaceApplier.applyTypeface(typeface, binding.title)
    }

    private fun observeData() {
        // The view lifecycle owner stops updates once the view is destroyed, so the callbacks
        // never reach a stale binding.
        viewModel.container.observe(viewLifecycleOwner) {
            onProfileChanged(it)
        }
        viewModel.translations.observe(viewLifecycleOwner) {
            onEventChanged(it)
        }
        viewModel.bitmap.observe(viewLifecycleOwner){
            onQrLoaded(it)
        }
    }

    private fun onQrLoaded(data: Bitmap){
        ImageLoader.loadBitmap(binding.image, data, ImageSize.QRCodeFullScreen)
    }

    /**
     * A null container passes a null config into every colour parse.
     */
    private fun onProfileChanged(data: ContainerEntity?) {
        applyTheme(data?.containerConfig)
        // The title names the event: texts that came before the event are applied again.
        viewModel.translations.value?.let { onEventChanged(it) }
    }

    private fun onEventChanged(translation: Translation) {
        // With the text "Welcome to [event_name]" and the display name "Expo", the title becomes
        // "Welcome to Expo". Every occurrence of the placeholder is replaced. With no container or
        // no display name, the app name is used.
        val eventName = viewModel.container.value?.displayName?: AppProperties.getInstance().appName
        binding.title.text = translation.text.replace("[event_name]", eventName)
    }

    private fun applyTheme(cfg: ContainerTheme?) {
        // The header background comes from primaryColor, and both the title text and the close
        // icon tint come from primaryText.
        binding.header.setBackgroundColor(cfg?.primaryColor.parseColorOrDefault())
        binding.title.setTextColor(cfg?.primaryText.parseColorOrDefault())
        ViewStyler.setImageViewsDrawableTint(cfg?.primaryText.parseColorOrDefault(), binding.closeButton)
    }

    companion object
}
