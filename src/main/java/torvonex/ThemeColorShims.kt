package torvonex

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

internal val ContainerTheme.buttonColor get() = themeColor
