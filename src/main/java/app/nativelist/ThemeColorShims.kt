package app.nativelist

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

/** The list screen's header and search field. */
internal val ContainerTheme.headerColor get() = navBarColor
