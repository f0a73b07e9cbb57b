/*
 * Builds the navigation requests that leave the password creation screen. One is an action to
 * login help that carries no arguments. The other is a web view action that carries an optional
 * url and title in a Bundle built on each read.
 */
package com.zenredor.ui.login.badge

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenredor.R

class LoginCreatePasswordFragmentDirections private constructor() {

    private data class WebViewAction(
            private val url: String?,
            private val title: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_loginCreatePasswordFragment_to_webViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebViewAction) return false

            if (this.url != other.url) return false
            if (this.title != other.title) return false

            return true
        }

        /**
         * A null url or title hashes as 0, which stays consistent with equals treating two nulls
         * as equal.
         */
        override fun hashCode() = 31 * (this.url?.hashCode() ?: 0) + (this.title?.hashCode() ?: 0)

        override fun toString() = "ActionLoginCreatePasswordFragmentToWebViewFragment(url=${this.url}, title=${this.title})"
    }

    companion object {

        /**
         * ActionOnlyNavDirections carries only the action id, so the login help destination
         * receives no arguments.
         */
        fun toLoginHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_loginCreatePasswordFragment_to_loginHelp)

        fun toWebViewAction(url: String?, title: String? = null): NavDirections = WebViewAction(url, title)
    }
}
