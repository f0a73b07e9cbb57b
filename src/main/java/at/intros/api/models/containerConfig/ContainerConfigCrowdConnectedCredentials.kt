/*
 * Nullable key, secret and token; their JSON keys must match the property names.
 */
package at.intros.api.models.containerConfig

import java.io.Serializable

data class ContainerConfigCrowdConnectedCredentials(
    val key: String?,
    val secret: String?,
    val token: String?
) : Serializable
