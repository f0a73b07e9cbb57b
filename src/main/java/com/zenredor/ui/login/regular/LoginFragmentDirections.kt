/*
 * Gathers the directions out of the main login screen. Most targets need no arguments and are
 * returned as ActionOnlyNavDirections, which carries only an action id from ResourceIds and an
 * empty argument Bundle. Only the web view route has its own data class, because it must carry a
 * url and a title.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginFragmentDirections {

    /**
     * Both values are optional; each read of arguments makes a new Bundle with "url" and "title",
     * including null entries.
     */
    private data class ActionLoginFragmentToWebViewFragment(
            val url: String?,
            val title: String?) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginFragmentToWebViewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }

        override fun toString() =
                "ActionLoginFragmentToWebViewFragment(url=$url, title=$title)"
    }

    companion object {

        /**
         * No data travels on these routes: the target screen receives only the action id.
         */
        fun toLoginEmailFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToLoginEmailFragment)

        fun toLoginBadgeFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToLoginBadgeFragment)

        fun toLoginPasswordFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToLoginPasswordFragment)

        fun toLoginEmailLinkFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToLoginEmailLinkFragment)

        fun toLoginSsoFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToLoginSsoFragment)

        fun toLoginSsoErrorFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToLoginSsoErrorFragment)

        /**
         * Unlike its siblings, this factory keeps the full action name, but it still just wraps
         * the event picker action id.
         */
        fun actionLoginFragmentToEventPickerFragment(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginFragmentToEventPickerFragment)

        /**
         * The parameter names differ from the Bundle keys: targetUrl is stored under "url" and
         * contentTitle under "title". Neither has a default, so both must be passed, though null
         * is allowed.
         */
        fun toWebViewFragment(targetUrl: String?, contentTitle: String?): NavDirections =
                ActionLoginFragmentToWebViewFragment(targetUrl, contentTitle)
    }
}
