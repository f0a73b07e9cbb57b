/*
 * Gson request body carrying only a string token.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

data class PostSSOLoginNew (

        @SerializedName("token")
        val token: String
)
