/*
 * backgroundColor and accentColor share their names with the contact-sharing extensions and read
 * the same fields; which one a caller gets depends on its import.
 */
package com.zenredor.ui.onboarding.metadata

import app.container.model.ContainerTheme

// The profile-questions step reads the event's theme under these names.
fun ContainerTheme.headerBackgroundColor(): String? = navBarColor
/**
 * Input fields use the card colours: cardColor behind the input and cardTextColor for its text.
 */
fun ContainerTheme.inputBackgroundColor(): String? = cardColor
fun ContainerTheme.inputTextColor(): String? = cardTextColor
fun ContainerTheme.backgroundColor(): String? = containerBackgroundColor
fun ContainerTheme.primaryTextColor(): String? = containerTextColor
fun ContainerTheme.secondaryTextColor(): String? = cardTextColorLow
fun ContainerTheme.accentColor(): String? = accentColor
fun ContainerTheme.accentTextColor(): String? = themeTextColor
