/*
 * Moves the single e-mail argument of the destination into and out of a Bundle under the key
 * "email".
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the destination in login_navigation, read back under the keys the actions put them.
 */
data class LoginEmailLinkFragmentArgs(
    val email: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginEmailLinkFragmentArgs {
            bundle.setClassLoader(LoginEmailLinkFragmentArgs::class.java.classLoader)
            val __email: String
            // An absent key falls back to "", the same as the constructor default. A key that is
            // present but holds null throws instead.
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __email = ""
            }
            return LoginEmailLinkFragmentArgs(__email)
        }
    }
}
