package filter

import app.container.model.ContainerTheme

/* The theme colours this package's screens read that the theme has no name for. */

/** The filter sheet's own background: the event's background colour. */
internal val ContainerTheme.displayName get() = containerBackgroundColor
