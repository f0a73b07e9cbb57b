package at.intros.api.models.container

import com.google.gson.annotations.SerializedName as c_2
import at.intros.api.models.containerConfig.ConfigHelpLinks

/**
 * style has no default and must always be passed; helpLinks defaults to null.
 */
data class ApplicationConfig(
    @field:c_2("style")
    val style: ApplicationConfigStyle?,
    @field:c_2("help_links")
    val helpLinks: ConfigHelpLinks? = null
)
