package com.zenredor.ui.login.eventPicker

import L2.a_2
import L2.r
import app.res.ResourceIds

abstract class EventPickerRoute {

    companion object {
        /**
         * This route is built from the logout action id.
         */
        fun route(): r =
            a_2(ResourceIds.actionLogout)
    }
}
