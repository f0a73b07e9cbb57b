package com.zenredor.ui.login.regular

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class LoginNextFragmentDirections {

    companion object {

        fun toNextDestination(): NavDirections =
                ActionOnlyNavDirections(ResourceIds.actionLoginNextFragmentToNextDestination)

        /**
         * From the success screen on to the event (the event picker).
         */
        fun toHome(): NavDirections = toNextDestination()
    }
}
