/*
 * Holds the mode and phase strings; either stays null when absent.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class HostedBuyerInfo(

        @SerializedName("mode")
        val mode: String? = null,

        @SerializedName("phase")
        val phase: String? = null

)
