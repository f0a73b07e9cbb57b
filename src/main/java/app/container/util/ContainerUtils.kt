package app.container.util

import app.container.model.ContainerEntity
import app.conversation.ConversationChecks

/** Chat is off unless the event grants the chat permission. */
fun ContainerEntity.isChatDisabled(): Boolean = !ConversationChecks.isEnabled(this)

/**
 * A user with limited access to the event (blocked) may look at profiles but not answer, meet or
 * disconnect them.
 */
fun ContainerEntity.isViewOnly(): Boolean = ConversationChecks.isLimitedAccess(this)
