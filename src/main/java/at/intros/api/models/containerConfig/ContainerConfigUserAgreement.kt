package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The legal links for one locale (location code such as "de-AT"). */
data class ContainerConfigUserAgreement(
    @SerializedName("location_code") val locationCode: String? = null,
    @SerializedName("privacy_url") val privacyUrl: String? = null,
    @SerializedName("terms_url") val termsUrl: String? = null,
    @SerializedName("imprint_url") val imprintUrl: String? = null,
) : Serializable
