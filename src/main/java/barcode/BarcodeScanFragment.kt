/*
 * Reads codes from the camera preview and hands each to the view model, together with the session
 * id from the arguments when one was given. The view model's scan list is drawn as tappable rows,
 * and its scan events set the hint text. BarcodeAnalyzer calls onBarcode for every code it reads,
 * and onBarcode records the code's text in readCodes before scanning it. When the view is torn
 * down, each recorded text is submitted again and the set is emptied. The binding exists between
 * onCreateView and onDestroyView, and every observer is tied to the view's lifecycle.
 */
package barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import app.scanner.Barcode
import app.scanner.BarcodeAnalyzer
import app.ui.binding.BarcodeScanBinding
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch

/**
 * The badge and session scanner. Without a session id each code becomes a lead of the user's
 * team; with ARGS_SESSION_ID the code checks the person in to that session.
 */
class BarcodeScanFragment : BaseFragment() {

    private lateinit var binding: BarcodeScanBinding

    private val viewModel: BarcodeScanViewModel by viewModels()

    /**
     * Any argument value is turned into text and then parsed, so a Long 7 and a String "7" both
     * give 7. A missing or non-numeric value gives null, which onBarcode treats as lead mode.
     */
    private val sessionId: Long? get() = arguments?.get(ARGS_SESSION_ID)?.toString()?.toLongOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BarcodeScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener { (activity as? MainFragmentActivity)?.navigateBack() }
        // These observers do nothing themselves; they keep the three LiveData active while the
        // view exists.
        viewModel.containerData.observe(viewLifecycleOwner) { }
        viewModel.translations.observe(viewLifecycleOwner) { }
        viewModel.registerScanResult().observe(viewLifecycleOwner) { }
        BarcodeAnalyzer { onBarcode(it) }.attach(binding.previewView)
        viewModel.scanEvents.observe(viewLifecycleOwner) { event ->
            val strings = event?.second ?: return@observe
            // A null message is dropped, and so is an empty detail: message "Saved" with detail ""
            // shows just "Saved".
            binding.hintText.text = listOfNotNull(strings.message, strings.detail?.takeIf { it.isNotEmpty() })
                .joinToString("\n")
            viewModel.clearBarcodeCache()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scanListState.collect { scans -> showScans(scans) }
            }
        }
    }

    /** The codes read while this scanner is open: each is sent once, and again once the scanner is opened anew. */
    private val readCodes = HashSet<String>()

    override fun onDestroyView() {
        readCodes.onEach(viewModel::submitCode).clear()
        super.onDestroyView()
    }

    private fun onBarcode(barcode: Barcode) {
        barcode.text?.let(readCodes::add)
        val session = sessionId
        viewModel.scanBarcode(barcode, session == null, session)
    }

    /**
     * The newest scan first; each row is removed again after a while.
     */
    private fun showScans(scans: List<BarcodeScanUIModel>) {
        binding.container.removeAllViews()
        scans.forEach { scan ->
            binding.container.addView(TextView(requireContext()).apply {
                text = "${scan.scanTitle}\n${scan.scanDescription}"
                setOnClickListener { scan.thingId?.let { (activity as? MainFragmentActivity)?.openThingById(it) } }
            })
        }
        if (scans.isNotEmpty()) viewModel.reprocessLastScan()
    }

    companion object {
        private const val ARGS_SESSION_ID = "ARGS_SESSION_ID"
    }
}
