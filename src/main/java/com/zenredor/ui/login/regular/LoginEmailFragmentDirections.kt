/*
 * Builds the navigation requests that leave the e-mail login screen. Each companion factory wraps
 * its arguments in a private NavDirections data class, which pairs an action id from ResourceIds
 * with a Bundle of those arguments. Callers only ever see the NavDirections interface, so the
 * concrete classes stay hidden, and the string keys written here are what a receiving screen has
 * to read back.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginEmailFragmentDirections {

    /**
     * Carries the typed e-mail to the badge screen; as a data class, two requests with the same
     * e-mail compare equal and hash alike.
     */
    private data class ActionLoginEmailFragmentToLoginBadgeFragment(val email: String) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginEmailFragmentToLoginBadgeFragment

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect later reads; "email" holds the value exactly as passed.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
            }

        override fun toString() =
                "ActionLoginEmailFragmentToLoginBadgeFragment(email=$email)"
    }

    private data class ActionLoginEmailFragmentToLoginPasswordFragment(val email: String) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginEmailFragmentToLoginPasswordFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
            }

        override fun toString() =
                "ActionLoginEmailFragmentToLoginPasswordFragment(email=$email)"
    }

    /**
     * Both fields may be null; putString then stores a null entry under "url" or "title" rather
     * than leaving the key out.
     */
    private data class ActionLoginEmailFragmentToWebViewFragment(
            val url: String?,
            val title: String?) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginEmailFragmentToWebViewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }

        override fun toString() =
                "ActionLoginEmailFragmentToWebViewFragment(url=$url, title=$title)"
    }

    private data class ActionLoginEmailFragmentToLoginGuestEmailFragment(val eventId: String) : NavDirections {

        override val actionId: Int = ResourceIds.actionLoginEmailFragmentToLoginGuestEmailFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("eventId", eventId)
            }

        override fun toString() =
                "ActionLoginEmailFragmentToLoginGuestEmailFragment(eventId=$eventId)"
    }

    companion object {

        /**
         * Despite its name, this builds the guest e-mail route, with eventId stored under the key
         * "eventId".
         */
        fun toRegisterFragment(eventId: String): NavDirections =
                ActionLoginEmailFragmentToLoginGuestEmailFragment(eventId)

        fun toLoginBadgeFragment(email: String): NavDirections =
                ActionLoginEmailFragmentToLoginBadgeFragment(email)

        fun toLoginPasswordFragment(email: String): NavDirections =
                ActionLoginEmailFragmentToLoginPasswordFragment(email)

        /**
         * title defaults to null, so toWebViewFragment(url) yields a Bundle whose "title" entry is
         * null.
         */
        fun toWebViewFragment(url: String?, title: String? = null): NavDirections =
                ActionLoginEmailFragmentToWebViewFragment(url, title)
    }
}
