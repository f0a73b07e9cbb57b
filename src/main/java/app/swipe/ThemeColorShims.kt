package app.swipe

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

/** Text on the match dialog's buttons, which are filled with the text-on-primary colour. */
internal val ContainerTheme.buttonColor get() = themeColor
