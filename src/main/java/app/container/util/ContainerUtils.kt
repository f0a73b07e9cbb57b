package app.container.util

import app.container.model.ContainerEntity
import app.conversation.ConversationChecks

/** Chat is off unless the event grants the chat permission. */
fun ContainerEntity.isChatDisabled(): Boolean = !ConversationChecks.isEnabled(this)

/** In the hosted-buyer "view_only" phase profiles can be looked at but not answered, met or disconnected. */
fun ContainerEntity.isViewOnly(): Boolean = hostedBuyerPhase == "view_only"
