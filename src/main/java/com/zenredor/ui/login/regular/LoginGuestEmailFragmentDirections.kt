/*
 * Holds the routes out of the guest e-mail screen: to e-mail-link verification with the typed
 * e-mail, to a next step with no arguments, and to the web view with an optional url and title.
 * Each route that carries arguments is a private data class whose arguments getter writes a fresh
 * Bundle under fixed string keys, so the only public contract is the NavDirections returned by the
 * companion factories.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginGuestEmailFragmentDirections {

    private data class ActionLoginGuestEmailFragmentToWebViewFragment(
        val url: String?,
        val title: String?) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginGuestEmailFragmentToWebViewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }

        override fun toString() =
                "ActionLoginGuestEmailFragmentToWebViewFragment(url=$url, title=$title)"
    }

    /**
     * The e-mail is non-null here, so "email" always holds a string in the Bundle.
     */
    private data class ActionLoginGuestEmailFragmentToLoginEmailLinkFragment(
        val email: String) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginGuestEmailFragmentToLoginEmailLinkFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
            }

        override fun toString() =
                "ActionLoginGuestEmailFragmentToLoginEmailLinkFragment(email=$email)"
    }

    companion object {

        /**
         * Named for verification, but it builds the e-mail-link route.
         */
        fun toVerification(email: String): NavDirections =
                ActionLoginGuestEmailFragmentToLoginEmailLinkFragment(email)

        fun toNextStep(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginGuestEmailFragmentToNextStep)

        /**
         * With title left out, the web view receives a null "title".
         */
        fun toWebViewFragment(url: String?, title: String? = null): NavDirections =
                ActionLoginGuestEmailFragmentToWebViewFragment(url, title)
    }
}
