/*
 * Shows a web page or a PDF inside the app and connects the page's permission and file-upload
 * requests to Android permission prompts and pickers. After the view is created, the fragment
 * styles the header, wires the buttons, configures the WebView and observes the view model, then
 * asks the view model to fetch the argument url. The view model answers with either a url, which
 * is loaded into the WebView with the OTP token, or a PDF file, which is shown in the PDF viewer.
 * Chrome client callbacks store the pending permission request, capture path, file callback and
 * chooser intent in fields. The action dispatcher then launches permission requests, and their
 * results either answer those stored objects or open a picker.
 */
package com.zenredor.ui.main.other.webvew

import app.base.BaseFragment
import web.ChromeCallbacks
import web.ChromeClient
import web.UrlCallback
import web.WebClient
import web.WebViewModel

import palette.PaletteColor
import androidx.compose.ui.graphics.toArgb

import databinding.WebViewBinding
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import db.ActionDialog
import translations.Translation
import app.ui.util.applyTypeface
import app.ui.util.parseColorOrDefault
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.showToast

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import at.intros.api.commons.NetworkUtils

import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity

import java.io.File

/**
 * Implements LinkHandler so taps on links inside a loaded PDF come back to handleLinkEvent.
 */
class WebViewFragment : BaseFragment(), LinkHandler {

    private lateinit var binding: WebViewBinding
    private val viewModel: WebViewModel by viewModels()
    /**
     * Uses the non-blank "title" string from the arguments if there is one, otherwise the
     * generated navigation args; for example a blank title of "" falls through to
     * WebViewFragmentArgs. It is null when the fragment has no arguments.
     */
    private val title: String? by lazy { arguments?.let { args -> args.getString("title").takeIf { !it.isNullOrBlank() } ?: WebViewFragmentArgs.fromBundle(args).title } }
    private val url: String? by lazy { arguments?.let { args -> args.getString("url").takeIf { !it.isNullOrBlank() } ?: WebViewFragmentArgs.fromBundle(args).url } }
    /**
     * Read once in onCreate and passed to OtpUrl.build on every loadUrl.
     */
    private var otpToken: String? = null
    /**
     * These fields carry state from the chrome client callbacks to the activity-result launchers
     * that finish the web page's requests later.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    private var pendingIntent: Intent? = null
    private var pendingFilePath: String? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareInitialState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view, before super, and binding is inflated again in
        // the next onCreateView.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStyling()
        initClickListeners()
        setupWebView()
        subscribeObservers()
        // The first fetch; the view model's reply arrives through the url or pdfFile observers
        // registered just before.
        loadPage(url)
    }

    override fun handleLinkEvent(event: LinkTapEvent?) {
        event?.let { pdf ->
            val uri = pdf.link.uri
            val page = pdf.link.destPageIdx
            when {
                // A link with both a uri and a page index opens the uri; a link with neither is
                // ignored.
                !uri.isNullOrEmpty() -> loadPage(uri)
                page != null -> binding.pdfView.jumpTo(page)
            }
        }
    }

    //region Subcription methods

    private fun subscribeObservers() {
        viewModel.translation.observe(viewLifecycleOwner) { updateTranslation(it) }
        viewModel.container.observe(viewLifecycleOwner) { updateTheme(it) }
        viewModel.url.observe(viewLifecycleOwner) { onUrl(it) }
        // Each online emission fetches the original argument url again, not the page the user has
        // navigated to.
        viewModel.online.observe(viewLifecycleOwner) { loadPage(url) }
        viewModel.pdfFile.observe(viewLifecycleOwner) { onPdfFile(it) }
    }

    private fun updateTranslation(translation: Translation) {
        binding.apply {
            // The title is chosen by network availability at the moment the translation is
            // emitted, so it does not change when connectivity returns until the next emission.
            titleText.text = if (NetworkUtils.isNetworkAvailable(context)) title else translation.offlineTitle
            noConnection.message.text = "${translation.offlineMessageHead}\n\n${translation.offlineMessageBody}"
        }
    }

    private fun updateTheme(entity: ContainerEntity?) {
        applyHeaderStyle(entity?.containerConfig)
    }

    private fun onUrl(url: String) {
        loadUrl(url)
    }

    private fun onPdfFile(file: File) {
        binding.pdfView.fromFile(file)
            .linkHandler(this)
            .load()
        // Requests storage permissions; if they are granted, the storage launcher tells the view
        // model to reload.
        dispatchWebAction(WebAction.PDF_DOWNLOAD)
        binding.webView.isVisible = false
        binding.pdfView.isVisible = true
        binding.progressBar.isVisible = false
    }

    //endregion Subscription methods

    //region Other methods

    private fun loadPage(url: String?) {
        // Only exceptions thrown synchronously by fetchPage or the progress bar are caught; the
        // toast uses the WebView's context.
        runCatching {
            binding.progressBar.isVisible = true
            viewModel.fetchPage(url)
        }.onFailure {
            binding.webView.context?.showToast("Error loading web page. Please contact your administrator")
        }
    }

    private fun prepareInitialState() {
        otpToken = arguments?.getString("WEB_VIEW_ARG_OTP_TOKEN")
    }

    private fun initStyling() {
        applyTypeface(App.instance.boldTypeface, binding.titleText)
        applyTypeface(App.instance.regularTypeface, binding.noConnection.message)
    }

    private fun initClickListeners() {
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        binding.backButton.setOnClickListener { navigateBack() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView () : WebView = with(binding.webView) {
        // JavaScript, DOM storage and database are enabled for the page. Zoom works by gesture
        // without on-screen controls, and media can autoplay without a user tap.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.mediaPlaybackRequiresUserGesture = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        isVerticalScrollBarEnabled = true

        // The chrome client is set only if the fragment has a context at this point.
        webChromeClient = this@WebViewFragment.context?.let {
            ChromeClient(it, object : ChromeCallbacks {
                override fun onPermissionRequest(request: PermissionRequest) {
                    // Kept until the camera and audio permission result calls
                    // grantPermissionRequest.
                    pendingPermissionRequest = request
                }

                override fun onCapturePath(filePath: String) {
                    pendingFilePath = filePath
                }

                override fun onFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>) {
                    this@WebViewFragment.filePathCallback = filePathCallback
                }

                override fun onFileChooserIntent(intent: Intent) {
                    try {
                        // The intent is kept so the file permission result can launch it after the
                        // user picks the camera or file option in the dialog.
                        pendingIntent = intent
                        dispatchWebAction(WebAction.UPLOAD_IMAGE)
                    } catch (e: ActivityNotFoundException) {
                        this@WebViewFragment.context?.showToast("Can't open file chooser")
                    }
                }

                override fun onOnlineSession() {
                    dispatchWebAction(WebAction.ONLINE_SESSION)
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest) {
                    onPermissionsDenied()
                }
            })
        }

        webViewClient =
            WebClient(this@WebViewFragment::showHideNoConnectionContainer, object : UrlCallback {
                override fun onLoadUrl(url: String) {
                    loadPage(url)
                }
            })

        this
    }

    private fun navigateBack () : WebViewBinding {
        // Steps back through the WebView history first and leaves the screen only when there is no
        // history.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            activity?.onBackPressed()
        }
        return binding
    }

    private fun loadUrl(url: String) : WebViewBinding {
        // Showing the WebView also hides the progress bar and the PDF viewer, so one content view
        // is visible at a time.
        binding.webView.loadUrl(OtpUrl.build(url, otpToken))
        binding.webView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        return binding
    }

    private fun applyHeaderStyle(theme: ContainerTheme?) : WebViewBinding {
        // Each theme color goes through parseColorOrDefault, so a missing theme still styles the
        // header and the no-connection panel.
        binding.headerContainer.setBackgroundColor(theme?.headerBackgroundColor.parseColorOrDefault())
        binding.titleText.setTextColor(theme?.headerTextColor.parseColorOrDefault())
        // A null or unparseable header text color falls back to PaletteColor.fallback.
        val iconColor = theme?.headerTextColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: PaletteColor.fallback.toArgb()
        setImageViewsDrawableTint(iconColor, binding.closeIcon, binding.backIcon)
        setImageViewsDrawableTint(theme?.accentColor.parseColorOrDefault(), binding.noConnection.icon)
        binding.noConnection.root.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        setTextViewsColor(theme?.accentColor.parseColorOrDefault(), binding.noConnection.message)
        return binding
    }

    private fun onPermissionsDenied() {
        Toast.makeText(activity?.baseContext, "Permissions denied!", Toast.LENGTH_LONG).show()
        // Inside MainFragmentActivity the fragment pops the back stack; any other host gets a back
        // press.
        if (activity is MainFragmentActivity) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun showHideNoConnectionContainer() {
        // The no-connection panel is hidden whenever the network is available.
        binding.noConnection.root.isGone = NetworkUtils.isNetworkAvailable(context)
    }

    private fun onFilePickerResult(uris: Array<Uri>? = null) {
        // The callback is set to null after answering so a later result cannot answer the same
        // file request twice.
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    private fun onCapturedFileResult() {
        // With no stored capture path the page receives null, meaning no file.
        onFilePickerResult(pendingFilePath?.let { arrayOf(Uri.parse(it)) })
    }

    //endregion

    //region File chooser methods

    private fun showFileChooserDialog() {
        context?.let { context ->
            ActionDialog.ActionDialogBuilder(context).apply {
                // Translation values are read directly and may be null if no translation has been
                // emitted yet.
                setTitle(viewModel.translation.value?.title)
                setPositiveButton(viewModel.translation.value?.positiveText) {
                    // The positive button requests camera and, below Android 13, storage access
                    // before opening the stored chooser intent.
                    filePermissionLauncher.launch(FILE_PICKER_PERMISSIONS)
                }
                setNegativeButton(viewModel.translation.value?.negativeText) {
                    run {
                        pendingIntent = Intent().apply {
                            resolveActivity(context.packageManager)
                        }
                        // The negative button opens the system photo picker limited to images.
                        imagePickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }
            }.show(
                viewModel.container.value?.containerConfig?.backgroundColor.parseColorOrDefault(),
                viewModel.container.value?.containerConfig?.accentColor.parseColorOrDefault(),
                viewModel.container.value?.containerConfig?.buttonTextColor.parseColorOrDefault()
            ).setOnCancelListener {
                // Cancelling the dialog sends null to the page's file callback.
                onFileChooserCancelled(it)
            }
        }
    }

    private fun onFileChooserCancelled(dialog: DialogInterface) {
        filePathCallback?.onReceiveValue(null)
    }

    private fun dispatchWebAction(action: WebAction) {
        when (action) {
            WebAction.UPLOAD_IMAGE -> {
                showFileChooserDialog()
            }

            WebAction.PDF_DOWNLOAD -> {
                storagePermissionLauncher.launch(STORAGE_PERMISSIONS)
            }

            WebAction.ONLINE_SESSION -> {
                cameraAudioPermissionLauncher.launch(CAMERA_AUDIO_PERMISSIONS)
            }
        }
    }

    /**
     * Launchers are registered as property initializers, because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val cameraAudioPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Both camera and microphone must be granted before the page's media request is answered.
        if (hasCameraAndAudioPermissions(it)) {
            grantPermissionRequest()
        } else {
            onPermissionsDenied()
        }
    }

    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // From Android 13 STORAGE_PERMISSIONS is empty, so the check passes by API level alone.
        if (hasStoragePermissions(it)) {
            viewModel.reload()
        }
    }

    private val filePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (hasAnyFilePermissions(it)) {
            // On denial the page is answered with no file, so its upload request does not stay
            // open.
            fileChooserLauncher.launch(pendingIntent)
        } else {
            onFilePickerResult()
        }
    }

    // A cancelled chooser answers the web page with no file; otherwise a picked file, or else the captured file, is delivered
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result code other than RESULT_CANCELED counts as success. A returned data uri wins;
        // without one, the file at the stored capture path is delivered.
        if (it.resultCode != Activity.RESULT_CANCELED) {
            val picked = it.data?.data
            if (picked != null) {
                onFilePickerResult(arrayOf(picked))
            } else {
                onCapturedFileResult()
            }
        } else {
            onFilePickerResult()
        }
    }

    private val imagePickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        // A dismissed photo picker gives null, which is passed on as no file.
        onFilePickerResult(it?.let { uri -> arrayOf(uri) })
    }

    private fun hasCameraAndAudioPermissions(res: Map<String, Boolean>): Boolean {
        return (res[CAMERA] == true && res[RECORD_AUDIO] == true)
    }

    private fun hasStoragePermissions(res: Map<String, Boolean>): Boolean {
        // Example: on API 32 with READ granted and WRITE denied the result is false; on API 33 it
        // is true regardless of the map.
        return Build.VERSION.SDK_INT >= TIRAMISU || (res[READ_EXTERNAL_STORAGE] == true && res[WRITE_EXTERNAL_STORAGE] == true)
    }

    private fun hasAnyFilePermissions(res: Map<String, Boolean>): Boolean {
        // Camera alone is enough. Example: on API 30 with camera denied but read and write
        // granted, the result is true.
        return (res[CAMERA] == true || Build.VERSION.SDK_INT >= TIRAMISU || (res[READ_EXTERNAL_STORAGE] == true && res[WRITE_EXTERNAL_STORAGE] == true))
    }

    //endregion File chooser methods

    //region Permissions methods

    private fun grantPermissionRequest() {
        val request = pendingPermissionRequest ?: return
        // If the request lists no resources, the method returns without granting or denying it.
        val requested = request.resources.takeIf { !it.isNullOrEmpty() } ?: return
        // Only video and audio capture are granted. Any other requested resources are dropped, and
        // a request containing neither capture type is denied.
        val granted = requested.filter {
            it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
        }.toTypedArray()
        if (granted.isNotEmpty()) {
            request.grant(granted)
        } else {
            request.deny()
        }
    }

    //endregion Permissions methods

    //region Constants

    companion object {
        // region STORAGE

        private val STORAGE_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            // Below Android 13 the array holds write and read storage; from Android 13 it is
            // empty.
            if (SDK_INT < TIRAMISU) {
                add(WRITE_EXTERNAL_STORAGE)
                add(READ_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        // endregion STORAGE

        // region CAMERA + RECORD AUDIO

        private val CAMERA_AUDIO_PERMISSIONS = arrayOf(
            CAMERA,
            RECORD_AUDIO
        )

        // endregion CAMERA + RECORD AUDIO

        // region FILE CHOOSER

        private val FILE_PICKER_PERMISSIONS: Array<String> = mutableListOf(CAMERA).apply {
            // Camera is always included, with storage added only below Android 13.
            if (SDK_INT < TIRAMISU) {
                add(WRITE_EXTERNAL_STORAGE)
                add(READ_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        // endregion FILE CHOOSER
    }

    //endregion Constants
}
