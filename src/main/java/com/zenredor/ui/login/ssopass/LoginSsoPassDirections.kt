/*
 * Builds the navigation action from the SSO password screen to the web view, packing a url and an
 * optional title into its argument bundle.
 */
package com.zenredor.ui.login.ssopass

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginSsoPassDirections private constructor() {

    private data class ActionLoginSsoPassFragmentToWebViewFragment(val url: String?, val title: String?) : NavDirections {
        override val actionId: Int = ResourceIds.actionToWebView

        /**
         * A new Bundle is built on each read, and a null url or title is stored as null under its
         * key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun actionToWebView(url: String?, title: String? = null): NavDirections {
            return ActionLoginSsoPassFragmentToWebViewFragment(url, title)
        }
    }
}
