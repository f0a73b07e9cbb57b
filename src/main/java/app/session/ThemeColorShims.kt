/*
 * Maps the colour names used by the session screens onto ContainerTheme columns, some as both
 * properties and functions. Several names share one column: dividerColor, secondaryTextColor and
 * secondaryTextColor() all read cardTextColorLow.
 */
package app.session

import app.container.model.ContainerTheme

/* The theme colours this package's screens read, joined to the theme's colour columns. */

internal val ContainerTheme.backgroundColor get() = containerBackgroundColor
internal val ContainerTheme.buttonTextColor get() = themeTextColor
internal val ContainerTheme.dividerColor get() = cardTextColorLow
internal val ContainerTheme.headerBackgroundColor get() = navigationColor
internal val ContainerTheme.headerTextColor get() = navigationTextColor
internal val ContainerTheme.secondaryTextColor get() = cardTextColorLow
internal val ContainerTheme.textColor get() = containerTextColor
/**
 * Each function form returns the same column as the property of the same name, so either spelling
 * gives one colour.
 */
internal fun ContainerTheme.backgroundColor() = containerBackgroundColor
internal fun ContainerTheme.primaryColor() = themeColor
internal fun ContainerTheme.secondaryTextColor() = cardTextColorLow
internal fun ContainerTheme.textColor() = containerTextColor
internal val ContainerTheme.buttonColor get() = cardButtonColor
