/*
 * Moves the two arguments of the create-password destination between navigation and the screen.
 * toBundle writes the e-mail and badge id under the keys "email" and "badgeId", and fromBundle
 * reads them back from those same keys. Both arguments are required, so fromBundle throws
 * IllegalArgumentException when either one cannot be read.
 */
package com.zenredor.ui.login.badge

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the destination in login_navigation, read back under the keys the actions put them.
 */
data class LoginCreatePasswordFragmentArgs(
    val email: String,
    val badgeId: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("badgeId", this.badgeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginCreatePasswordFragmentArgs {
            bundle.setClassLoader(LoginCreatePasswordFragmentArgs::class.java.classLoader)
            val __email: String
            // containsKey separates an absent key, which fails as a missing argument, from a key
            // that is present but holds null, which fails as a null passed to a non-null argument.
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
            throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __badgeId: String
            if (bundle.containsKey("badgeId")) {
                __badgeId = bundle.getString("badgeId")
                ?: throw IllegalArgumentException("Argument \"badgeId\" is marked as non-null but was passed a null value.")
            } else {
            throw IllegalArgumentException("Required argument \"badgeId\" is missing and does not have an android:defaultValue")
            }
            return LoginCreatePasswordFragmentArgs(__email, __badgeId)
        }
    }
}
