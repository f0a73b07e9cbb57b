/*
 * Builds the navigation requests that leave the badge login screen. One goes to password creation
 * and carries an email and a badge id. One goes to the email link screen and carries an email. One
 * goes to a web view and carries an optional url and title. Each request pairs a fixed action id
 * with a Bundle built from its fields, and callers reach them only through the companion
 * factories, which return the NavDirections interface.
 */
package com.zenredor.ui.login.badge

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenredor.R

/**
 * The private constructor prevents instances, so the class only holds the companion factories.
 */
class LoginBadgeFragmentDirections private constructor() {

    private data class CreatePasswordAction(
            private val email: String,
            private val badgeId: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_loginBadgeFragment_to_loginCreatePasswordFragment

        /**
         * A new Bundle is built on every read, so changes made to a returned Bundle never reach
         * the action; renaming a key changes the name the receiving screen has to read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                result.putString("badgeId", this.badgeId)
                return result
            }

        /**
         * Equality compares only email and badgeId, so two actions built from the same strings
         * count as the same request.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreatePasswordAction) return false

            if (this.email != other.email) return false
            if (this.badgeId != other.badgeId) return false

            return true
        }

        override fun hashCode(): Int {
            // Hash is 31 times the email hash plus the badge id hash, which keeps it consistent
            // with equals.
            var result = this.email.hashCode()
            result = 31 * result + this.badgeId.hashCode()
            return result
        }

        override fun toString() = "ActionLoginBadgeFragmentToLoginCreatePasswordFragment(email=${this.email}, badgeId=${this.badgeId})"
    }

    private data class EmailLinkAction(
            private val email: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_loginBadgeFragment_to_loginEmailLinkFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailLinkAction) return false

            if (this.email != other.email) return false

            return true
        }

        override fun hashCode() = this.email.hashCode()

        override fun toString() = "ActionLoginBadgeFragmentToLoginEmailLinkFragment(email=${this.email})"
    }

    private data class WebViewAction(
            private val url: String?,
            private val title: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_loginBadgeFragment_to_webViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null url or title is stored as a null string under its key rather than being
                // left out.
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
         * A null field counts as 0, so an action with both url and title null hashes to 0.
         */
        override fun hashCode() = 31 * (this.url?.hashCode() ?: 0) + (this.title?.hashCode() ?: 0)

        override fun toString() = "ActionLoginBadgeFragmentToWebViewFragment(url=${this.url}, title=${this.title})"
    }

    companion object {

        fun toCreatePasswordAction(email: String, badgeId: String): NavDirections = CreatePasswordAction(email, badgeId)

        fun toEmailLinkAction(email: String): NavDirections = EmailLinkAction(email)

        /**
         * The title defaults to null, so toWebViewAction(url) sends only a url.
         */
        fun toWebViewAction(url: String?, title: String? = null): NavDirections = WebViewAction(url, title)

        /**
         * Forwards to toWebViewAction unchanged, so both factories produce equal actions for the
         * same arguments.
         */
        fun createWebViewAction(url: String?, title: String? = null): NavDirections = toWebViewAction(url, title)
    }
}
