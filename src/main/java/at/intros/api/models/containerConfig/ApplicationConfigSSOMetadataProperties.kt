package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds the sso_metadata object.
 */
data class ApplicationConfigSSOMetadataProperties(

    @SerializedName("valid_email_required")
    val validEmailRequired: Boolean? = null

) : Serializable
