package web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps links inside the viewer (through urlCallback) and updates the offline panel whenever a
 * page starts, finishes or fails.
 */
class WebClient(
    private val onConnectionCheck: () -> Unit,
    private val urlCallback: UrlCallback,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        urlCallback.onLoadUrl(request.url.toString())
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onConnectionCheck()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onConnectionCheck()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        onConnectionCheck()
    }
}
