package com.zenredor.ui.login.regular

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginBadgeFragmentDirections {

    companion object {

        /**
         * Carries only the action id, so the destination gets no arguments.
         */
        fun action(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginBadgeFragment)

        /**
         * Back to the welcome screen, clearing the screens in between.
         */
        fun toLoginFragment(): NavDirections = action()
    }
}
