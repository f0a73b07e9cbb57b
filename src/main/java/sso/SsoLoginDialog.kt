package sso

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * The single sign-on web page in a dialog. It opens the sign-in page the server named, with the
 * query parameters it asked for, and waits for the page to hand back its answer by redirecting:
 * a "code" (authorization code), a "SAMLResponse" (SAML answer) or a "signup" request. The answer
 * goes to the [Listener], which is the fragment that shows this dialog (or its activity).
 */
class SsoLoginDialog : DialogFragment() {

    interface Listener {
        fun onTokenReceived(authorizationToken: String)
        fun onSignUpRequested()
        fun onSsoTokenReceived(authorizationToken: String)
    }

    private val listener: Listener?
        get() = (parentFragment as? Listener) ?: (activity as? Listener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleRedirect(request.url)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                handleRedirect(Uri.parse(url))
        }
        webView.loadUrl(buildUrl(args.getString(ARG_TITLE).orEmpty(), args.getBundle(ARG_PARAMS)))
        return webView
    }

    private fun buildUrl(url: String, params: Bundle?): String {
        val builder = Uri.parse(url).buildUpon()
        params?.keySet()?.forEach { key -> builder.appendQueryParameter(key, params.getString(key)) }
        return builder.build().toString()
    }

    /** True when the address carried the page's answer; the dialog then closes. */
    private fun handleRedirect(uri: Uri): Boolean {
        val isSso = requireArguments().getBoolean(ARG_IS_SSO)
        val code = uri.getQueryParameter("code")
        val saml = uri.getQueryParameter("SAMLResponse")
        when {
            uri.getQueryParameter("signup") != null -> listener?.onSignUpRequested()
            saml != null -> listener?.onSsoTokenReceived(saml)
            code != null && isSso -> listener?.onSsoTokenReceived(code)
            code != null -> listener?.onTokenReceived(code)
            else -> return false
        }
        dismissAllowingStateLoss()
        return true
    }

    companion object {
        private const val ARG_IS_SSO = "isSso"
        private const val ARG_TITLE = "title"
        private const val ARG_LOGO_URL = "logoUrl"
        private const val ARG_PARAMS = "params"

        /**
         * @param isSso true when the page answers with a SAML token, false for an authorization code.
         * @param title the address of the sign-in page the server named.
         * @param params query parameters to add to that address.
         */
        fun newInstance(isSso: Boolean, title: String, logoUrl: String?, params: Map<String, String>): SsoLoginDialog =
            SsoLoginDialog().apply {
                arguments = bundleOf(
                    ARG_IS_SSO to isSso,
                    ARG_TITLE to title,
                    ARG_LOGO_URL to logoUrl,
                    ARG_PARAMS to bundleOf(*params.toList().toTypedArray()),
                )
            }
    }
}
