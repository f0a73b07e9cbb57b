package app.interests

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

/** The list's title and back icon on its bar (barBackgroundColor). */
internal val ContainerTheme.headerColor get() = navigationTextColor
