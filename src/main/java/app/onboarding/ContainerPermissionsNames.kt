package app.onboarding

import app.container.model.ContainerPermissions

// Read under this name by the onboarding steps.
val ContainerPermissions.isBlocked: Boolean get() = blocked
