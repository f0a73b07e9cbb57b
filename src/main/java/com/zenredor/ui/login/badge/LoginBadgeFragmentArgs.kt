package com.zenredor.ui.login.badge

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of loginBadgeFragment in login_navigation. The screens that lead here hand on the
 * e-mail of the account under the argument "email" (empty from the welcome screen); this screen
 * reads it as badgeId.
 */
data class LoginBadgeFragmentArgs(
    val badgeId: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.badgeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginBadgeFragmentArgs {
            bundle.setClassLoader(LoginBadgeFragmentArgs::class.java.classLoader)
            val __badgeId: String
            if (bundle.containsKey("email")) {
                __badgeId = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __badgeId = ""
            }
            return LoginBadgeFragmentArgs(__badgeId)
        }
    }
}
