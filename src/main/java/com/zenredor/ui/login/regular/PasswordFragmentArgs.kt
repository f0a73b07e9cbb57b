package com.zenredor.ui.login.regular

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the destination in login_navigation, read back under the keys the actions put them.
 */
data class PasswordFragmentArgs(
    val username: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("username", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
            bundle.setClassLoader(PasswordFragmentArgs::class.java.classLoader)
            val __username: String
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            } else {
                __username = ""
            }
            return PasswordFragmentArgs(__username)
        }
    }
}
