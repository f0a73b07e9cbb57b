/*
 * Builds a ProfilePictureModel from the user's picture URL and name and the container's primary
 * and secondary colors; a null container passes null to parseColorOrDefault.
 */
package app.details

import app.container.model.ContainerEntity
import app.ui.util.parseColorOrDefault
import at.intros.api.models.User

internal fun createCard(container: ContainerEntity?, user: User): ProfilePictureModel = ProfilePictureModel(
    user.getPictureUrl(),
    user.getName(),
    parseColorOrDefault(container?.containerConfig?.primaryColor()),
    parseColorOrDefault(container?.containerConfig?.secondaryColor())
)
