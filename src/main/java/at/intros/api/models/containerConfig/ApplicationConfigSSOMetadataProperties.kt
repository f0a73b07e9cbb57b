package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName

/**
 * Holds the sso_metadata object. Unlike the other classes here, it does not implement
 * Serializable.
 */
data class ApplicationConfigSSOMetadataProperties(

    @SerializedName("valid_email_required")
    val validEmailRequired: Boolean? = null

)
