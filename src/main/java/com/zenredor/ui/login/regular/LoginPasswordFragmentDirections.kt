/*
 * Lists the routes out of the password screen. Three private data classes carry arguments: an
 * e-mail to the e-mail-link and badge screens, and a url and title to the web view. The success
 * screen and the bare next step need only an action id. Several factories share one target:
 * toNextStep(email) and toLoginEmailLinkFragment(email) build the same class, so for the same
 * e-mail their results are equal.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginPasswordFragmentDirections {

    /**
     * Shared by two factories; its Bundle has the single key "email".
     */
    private data class ActionLoginPasswordFragmentToLoginEmailLinkFragment(
        val email: String) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginPasswordFragmentToLoginEmailLinkFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
            }

        override fun toString() =
                "ActionLoginPasswordFragmentToLoginEmailLinkFragment(email=$email)"
    }

    /**
     * url and title may both be null, and in that case they are written to the Bundle as null
     * entries.
     */
    private data class ActionLoginPasswordFragmentToWebViewFragment(
        val url: String?,
        val title: String?) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginPasswordFragmentToWebViewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }

        override fun toString() =
            "ActionLoginPasswordFragmentToWebViewFragment(url=$url, title=$title)"
    }

    /**
     * Carries the e-mail to the badge screen under the same "email" key that the e-mail-link route
     * uses.
     */
    private data class ActionLoginPasswordFragmentToLoginBadgeFragment(
        val email: String) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginPasswordFragmentToLoginBadgeFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
            }

        override fun toString() =
                "ActionLoginPasswordFragmentToLoginBadgeFragment(email=$email)"
    }

    companion object {

        /**
         * "Forgot password": on to the link-sent screen for [email].
         */
        fun toNextStep(email: String): NavDirections =
                ActionLoginPasswordFragmentToLoginEmailLinkFragment(email)

        /**
         * The function name and the action id name differ; what it returns is the success screen
         * action with no arguments.
         */
        fun toLoginDone(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginPasswordFragmentToLoginSuccessScreen)

        /**
         * An unknown user goes on to the badge check with the e-mail typed so far.
         */
        fun toUserStep(email: String): NavDirections =
                ActionLoginPasswordFragmentToLoginBadgeFragment(email)

        /**
         * Gives the same result as toNextStep(email); either one reaches the e-mail-link screen.
         */
        fun toLoginEmailLinkFragment(email: String): NavDirections =
                ActionLoginPasswordFragmentToLoginEmailLinkFragment(email)

        /**
         * Overload of toNextStep without an e-mail: it resolves to a different action id and
         * carries no arguments, so choosing the overload chooses the target.
         */
        fun toNextStep(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginPasswordFragmentToNextStep)

        /**
         * title defaults to null.
         */
        fun toWebViewFragment(url: String?, title: String? = null): NavDirections =
                ActionLoginPasswordFragmentToWebViewFragment(url, title)
    }
}

/** The password screen's own name for its directions. */
typealias PasswordFragmentDirections = LoginPasswordFragmentDirections
