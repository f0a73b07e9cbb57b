package app.details

import app.container.model.ContainerEntity
import app.conversation.ConversationChecks
import app.thing.service.ContactResult

// The names the profile screens (ThingMainFragment, UserDetailsFragment) read the state and models by.

/** The profile's contact details and connection. */
internal val ThingProfileUIState.contactResult: ContactResult?
    get() = thingConnectionAndContact

/** Notes are posted to the server, so they can be written only while the network is available. */
internal val ThingProfileUIState.isNotesEnabled: Boolean
    get() = isNetworkAvailable

internal val ContactResult.canSwipe: Boolean?
    get() = isCanSwipe

/** Only a person who uses the app can be messaged. */
internal val ContactResult.canMessage: Boolean
    get() = isUser

/** Lead notes are kept only in events with a team. */
internal val ContainerEntity.isLeadsEnabled: Boolean
    get() = ConversationChecks.hasLead(this)

internal val ProfilePictureModel.imageUrl: String?
    get() = pictureUrl

/** The tint of the empty-picture placeholder. */
internal val ProfilePictureModel.placeholderColor: Int
    get() = emptyImageTint

/** The background behind the picture. */
internal val ProfilePictureModel.initialsColor: Int
    get() = imageBackground

/** The meetings list of the details tab takes its accent colour under this name; the rows are drawn again in it. */
internal fun app.adapter.MeetingAdapter.setSelectedPosition(color: Int) {
    selectedPosition = color
    notifyDataSetChanged()
}
