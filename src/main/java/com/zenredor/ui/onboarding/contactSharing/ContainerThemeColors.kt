/*
 * Extension functions give ContainerTheme fields the names the contact-sharing step uses; each
 * returns its field unchanged, null included.
 */
package com.zenredor.ui.onboarding.contactSharing

import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme

// The contact-sharing step reads the event's theme under these names.
fun ContainerTheme.allowedVisibilities(): List<String>? = contactSharingOptions
fun ContainerTheme.backgroundColor(): String? = containerBackgroundColor
fun ContainerTheme.textColor(): String? = containerTextColor
/**
 * The border takes the theme's low card colour rather than a border field of its own.
 */
fun ContainerTheme.borderColor(): String? = cardColorLow
fun ContainerTheme.headerColor(): String? = navBarColor
fun ContainerTheme.primaryColor(): String? = themeColor
fun ContainerTheme.secondaryColor(): String? = secondaryColor
fun ContainerTheme.accentColor(): String? = accentColor

/**
 * Mirrors blocked as it is.
 */
val ContainerPermissions.isBlocked: Boolean get() = blocked
