/*
 * Serializable wrapper holding a nullable connection status read from the JSON key status.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Connection (
	@SerializedName("status") val status : ConnectionStatus? = null
) : Serializable
