/*
 * Wraps the logout action id as argument-free navigation directions.
 */
package com.zenredor.ui.login.eventPicker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ResourceIds

abstract class EventPickerRoute {

    companion object {
        fun route(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.actionLogout)
    }
}
