/*
 * Groups the general, style, user-agreement and help-link sections that Gson maps from JSON.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContainerConfig (
    @SerializedName("general") val configGeneral: ContainerConfigGeneral? = null,
    @SerializedName("style") val configStyle: ContainerConfigStyle? = null,
    @SerializedName("user_agreements") val userAgreements: List<ContainerConfigUserAgreement>,
    @SerializedName("help_links") val helpLinks: ConfigHelpLinks? = null
) : Serializable
