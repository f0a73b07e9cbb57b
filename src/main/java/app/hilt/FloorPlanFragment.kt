/*
 * Shows a floor plan inside a fragment, either from a result the view model can resolve for the
 * given URL or by loading the URL directly. FloorPlanViewModel supplies the container state, the
 * translations, the stored plan lookup and the opt-in flag. Link and item callbacks from the plan
 * view are passed on to MainFragmentActivity. When container state arrives, a location-permission
 * snackbar may be shown. The binding is created in onCreateView and must exist before
 * onViewCreated runs setup, loading and observing.
 */
package app.hilt

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import app.container.model.Dispatcher
import app.res.ColorRes
import app.res.Dimens
import app.ui.binding.FloorPlanBinding
import app.ui.images.LocationPermissions
import app.ui.util.TypefaceApplier
import app.ui.util.hasPermissions
import app.ui.util.linkifySettings
import app.ui.util.openAppSettings
import dagger.hilt.android.AndroidEntryPoint
import floorplan.PlanLoadRequest
import floorplan.PlanLoaded
import floorplan.PlanUpdate
import floorplan.PlanCancel
import floorplan.PlanClose
import floorplan.PlanState
import scanning.ScanData
import app.hilt.ContentActionListener
import app.hilt.ContentEventListener

@AndroidEntryPoint
class FloorPlanFragment : HiltFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes while the
     * fragment stays.
     */
    private val viewModel: FloorPlanViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FloorPlanBinding

    companion object

    private fun contentActionListener(): ContentActionListener {
        return object : ContentActionListener {
            override fun onLinkClick(title: String?, url: String?) {
                if (url == null) return
                // If the host is not a MainFragmentActivity, the safe cast gives null and the
                // click does nothing.
                val activity = activity as? MainFragmentActivity
                activity?.openLink(url, title ?: "")
            }

            override fun onItemClick(id: String?) {
                if (id == null) return
                // Only numeric ids are handled: "42" opens item 42L, while "12a" gives null and
                // the click is dropped.
                val longId = id.toLongOrNull() ?: return
                val activity = activity as? MainFragmentActivity
                activity?.openThingById(longId)
            }
        }
    }

    private fun contentEventListener(): ContentEventListener {
        return object : ContentEventListener {
            override fun onItemSelected(id: String?, index: Int, name: String?) {
                if (id == null) return
                val longId = id.toLongOrNull() ?: return
                val activity = activity as? MainFragmentActivity
                activity?.openThingById(longId)
            }

            override fun onIdReceived(id: String?) {
                /** Nothing to do here **/
            }

            override fun onPlanLoaded(event: PlanLoaded) {
                /** Nothing to do here **/
            }

            override fun onScanData(data: ScanData) {
                /** Nothing to do here **/
            }

            override fun onPlanUpdate(update: PlanUpdate) {
                /** Nothing to do here **/
            }

            override fun onReady() {
                /** Nothing to do here **/
            }

            override fun onPlanCancel(cancel: PlanCancel) {
                /** Nothing to do here **/
            }

            override fun onPlanClose(close: PlanClose) {
                /** Nothing to do here **/
            }

            override fun onPlanState(state: PlanState) {
                /** Nothing to do here **/
            }

            override fun onIndexReceived(index: Int, name: String?) {
                /** Nothing to do here **/
            }
        }
    }

    /**
     * Keeps every query parameter except noOverlay and percent-encodes each value. For example,
     * "...?a=x y&noOverlay=1&b" becomes "a=x%20y&b"; a key with no value or an empty value stays
     * bare. Any exception gives "", such as queryParameterNames throwing on an opaque URI.
     */
    private fun buildQueryParams(url: String): String {
        return try {
            val uri = url.toUri()
            uri.queryParameterNames
                .filter { key -> key != "noOverlay" }
                .joinToString(separator = "&") { key ->
                    val value = uri.getQueryParameter(key)
                    if (value.isNullOrEmpty()) key else "$key=${Uri.encode(value)}"
                }
        } catch (_: Exception) {
            ""
        }
    }

    private fun loadFloorPlan() {
        // A missing argument or missing arguments bundle both fall back to "".
        val url = arguments?.getString("url", "") ?: ""
        val eventConfig = PlanLoadRequest(
            returnPlanData = false,
            showControls = true,
        ).build()
        eventConfig.setEventListener(contentEventListener())
        eventConfig.setActionListener(contentActionListener())
        // A non-null resolve result means a stored plan exists. It is loaded with the filtered
        // query string, and the URL is then reported through syncUrl. Otherwise the view fetches
        // the URL itself with the same listeners.
        if (viewModel.getFloorPlan(url) != null) {
            binding.floorPlanView.loadFromResult(
                result = viewModel.getFloorPlan(url),
                queryParams = buildQueryParams(url),
                eventConfig = eventConfig
            )
            viewModel.syncUrl(url)
        } else {
            binding.floorPlanView.loadFromUrl(
                url = url,
                eventConfig = eventConfig
            )
        }
    }

    private fun observeFloorPlanState() {
         viewModel.containerState.observe(viewLifecycleOwner) { container ->
             if (container != null && container.containerConfig?.let { Dispatcher.isSupported(it) } == true && shouldShowPermissionRationale(requireContext())) {
                 showPermissionSnackbar()
             }
         }
    }

    private fun setupViews() {
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.titleText)
        // If the bundle lacks "title", the default is used; if there are no arguments at all, the
        // text becomes null.
        binding.titleText.text = arguments?.getString("title", "Floor plan")

        binding.headerBackButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.footerBackButton.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    private fun shouldShowPermissionRationale(context: Context): Boolean {
        return !context.hasPermissions(LocationPermissions.permissions())
                && viewModel.shouldShowOptIn
    }

    private fun showPermissionSnackbar() {

        // LENGTH_INDEFINITE keeps the bar visible until the Close action or some other dismissal.
        // The text is set below once the link span is built.
        val snackbar = Snackbar.make(
            binding.floorPlanView, "",
            Snackbar.LENGTH_INDEFINITE,
        )

        val message = viewModel.translations.value?.locationMessage ?: "Location permissions needed"

        snackbar.setText(
            message.linkifySettings(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        widget.context.openAppSettings()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(requireContext(), ColorRes.accent)
                    }
                }
            )
        )
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.snackbarText))
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), ColorRes.snackbarBackground))

        val close = viewModel.translations.value?.closeButtonText ?: "Close"
        snackbar.setAction(close) {
            snackbar.dismiss()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), ColorRes.accent))

        // The message TextView is looked up so its size and line count can be set.
        // LinkMovementMethod is required, or taps would not reach the ClickableSpan.
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.resources.getDimension(Dimens.snackbarTextSize))
            tv.maxLines = 3
            tv.movementMethod = LinkMovementMethod.getInstance()
        }
        snackbar.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FloorPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The plan view is released while the binding still refers to this view hierarchy.
        // onCreateView assigns a new binding if the view is created again.
        binding.floorPlanView.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup and loading come first, then observing, which uses viewLifecycleOwner and is valid
        // only after onCreateView.
        setupViews()
        loadFloorPlan()
        observeFloorPlanState()
    }
}
