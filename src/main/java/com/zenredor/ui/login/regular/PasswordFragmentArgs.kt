package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of loginPasswordFragment in login_navigation. The e-mail screen hands on the checked
 * e-mail under the argument "email"; the password screen signs in with it as username.
 */
data class PasswordFragmentArgs(
    val username: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
            bundle.setClassLoader(PasswordFragmentArgs::class.java.classLoader)
            val __username: String
            if (bundle.containsKey("email")) {
                __username = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __username = ""
            }
            return PasswordFragmentArgs(__username)
        }
    }
}
