/*
 * Carries an event's help settings: location code, contact-us title and URL, usage-policy URL.
 */
package app.container.model

data class ContainerHelpLinks(
    val locationCode:             String?,
    val contactUsTitle:           String?,
    val contactUsUrl:             String?,
    val acceptableUsePolicyUrl:   String?
)
