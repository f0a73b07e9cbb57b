/*
 * Pairs the required style settings with optional help links, mapped by Gson from the keys "style"
 * and "help_links".
 */
package at.intros.api.models.container

import com.google.gson.annotations.SerializedName
import at.intros.api.models.containerConfig.ConfigHelpLinks

data class ApplicationConfig(
    @field:SerializedName("style")
    val style: ApplicationConfigStyle?,
    @field:SerializedName("help_links")
    val helpLinks: ConfigHelpLinks? = null
)
