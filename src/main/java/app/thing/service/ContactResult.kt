package app.thing.service

import at.intros.api.models.Connection
import at.intros.api.models.ThingContactInfo

/**
 * Another profile's contact details and the current user's connection to it, as one profile screen
 * shows them. The connection is replaced when it changes after loading.
 */
data class ContactResult(
    val contactInfo: ThingContactInfo?,
    var connection: Connection?,
    val isCanSwipe: Boolean?,
    val isUser: Boolean,
)
