/*
 * Gson request body for single sign-on login.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/**
 * ssoData is written as a flat JSON object whose keys and values are all strings.
 */
data class PostSSOLogin (

        @SerializedName("protocol")
        val protocol: String,

        @SerializedName("idp_name")
        val identityProviderName: String,

        @SerializedName("sso_data")
        val ssoData: Map<String, String>
)
