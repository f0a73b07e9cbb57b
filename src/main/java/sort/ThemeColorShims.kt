package sort

import app.container.model.ContainerTheme

/* The theme colours this package's screens read that the theme has no name for. */

/** Text on list rows: the card text colour. */
internal fun ContainerTheme.listTextColor() = cardTextColor
