/*
 * Pairs the container settings with the application settings, read from the JSON keys "container"
 * and "application".
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import at.intros.api.models.container.ApplicationConfig
import java.io.Serializable

data class ContainerConfigData (
    @SerializedName("container") val containerConfig: ContainerConfig? = null,
    @SerializedName("application") val application: ApplicationConfig?
) : Serializable
