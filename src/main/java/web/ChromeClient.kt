/*
 * Passes the web view's permission and file-chooser events on to ChromeCallbacks. For a file
 * chooser it sends three things in order: the page's ValueCallback, the URI where a camera photo
 * would be saved, and a chooser intent. The viewer has to keep the callback and the path so it can
 * answer the page after the chosen activity returns.
 */
package web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the page's camera/microphone requests (an online session) and its file choosers on to the
 * viewer.
 */
class ChromeClient(
    private val context: Context,
    private val callbacks: ChromeCallbacks,
) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        callbacks.onPermissionRequest(request)
        // Every permission request is also reported as an online session, right after the request
        // is passed on.
        callbacks.onOnlineSession()
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        callbacks.onPermissionRequestCanceled(request)
    }

    /**
     * Offers the camera (into a new file in the cache) next to the page's own chooser.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        callbacks.onFilePathCallback(filePathCallback)
        // The timestamp gives each capture its own name in the cache. The file itself is not
        // created here.
        val photo = File(context.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
        val capturePath = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photo).toString()
        callbacks.onCapturePath(capturePath)
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(capturePath))
        // The chooser opens with the page's own picker intent and offers the camera capture as an
        // extra initial choice.
        val chooser = Intent.createChooser(fileChooserParams.createIntent(), null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        callbacks.onFileChooserIntent(chooser)
        // Returning true tells the WebView that the callback handed over above will be answered.
        return true
    }
}
