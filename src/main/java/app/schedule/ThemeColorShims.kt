package app.schedule

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

internal val ContainerTheme.backgroundColor get() = containerBackgroundColor
internal val ContainerTheme.primaryTextColor get() = cardTextColor
internal val ContainerTheme.secondaryTextColor get() = cardTextColorLow
