/*
 * Wrapper around a single gripNotification payload, which may be null.
 */
package at.intros.api.models

data class AmplifyNotification(
    val gripNotification: GripNotification?
)
