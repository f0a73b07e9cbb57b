package app.conversation

import app.container.model.ContainerEntity

/**
 * What the current event lets the user do, read from its permissions and settings.
 */
object ConversationChecks {

    /** Chat (and with it the chat tab and network items) is on only when the event grants it. */
    fun isEnabled(container: ContainerEntity?): Boolean = container?.containerPermission?.chatPermission == true

    /** Network items are dropped from the feed when the event has no chat. */
    fun shouldFilterNetworkItems(container: ContainerEntity?): Boolean = !isEnabled(container)

    /** Hosted-buyer events in a hidden phase show no matches. */
    fun isMatchmakingHidden(container: ContainerEntity): Boolean = container.hostedBuyerPhase == "hidden"

    /** A user blocked from the event only gets the public tiles. */
    fun isLimitedAccess(container: ContainerEntity?): Boolean = container?.containerPermission?.blocked == true

    /** Leads are kept only in events with a team. */
    fun hasLead(container: ContainerEntity): Boolean = container.hasTeamsData()
}

/** Events whose matchmaking is hidden show no connection buttons on the swipe cards. */
fun ContainerEntity.isMatching(): Boolean = ConversationChecks.isMatchmakingHidden(this)
