package filter

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

internal val ContainerTheme.backgroundColor get() = containerBackgroundColor
internal val ContainerTheme.borderColor get() = cardTextColorLow
internal val ContainerTheme.displayName get() = containerBackgroundColor
internal val ContainerTheme.textColor get() = containerTextColor
