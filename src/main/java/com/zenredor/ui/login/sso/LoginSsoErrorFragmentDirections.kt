/*
 * Supplies the one route out of the SSO error screen: a private data class pairs the web view
 * action id with a Bundle holding "url" and "title".
 */
package com.zenredor.ui.login.sso

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginSsoErrorFragmentDirections {

    private data class ActionLoginSsoErrorFragmentToWebViewFragment(
        val url: String?,
        val title: String?) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginSsoErrorFragmentToWebViewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }

        override fun toString() =
                "ActionLoginSsoErrorFragmentToWebViewFragment(url=$url, title=$title)"
    }

    companion object {

        /**
         * The error screen calls this with only the login URL, so title falls back to null and the
         * Bundle holds a null "title".
         */
        fun toWebViewFragment(url: String?, title: String? = null): NavDirections =
                ActionLoginSsoErrorFragmentToWebViewFragment(url, title)
    }
}
