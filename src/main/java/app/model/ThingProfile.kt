/*
 * Holds the profile columns of the user's Thing row. Every field is nullable, so each column may
 * be absent on its own.
 */
package app.model

import entity.LinkRtmData
import entity.RelationshipData
import entity.SessionData
import entity.ThingGroupData

/**
 * The profile part of the user's Thing row (meeting location, groups, relationships, links).
 */
data class ThingProfile(
    val defaultMeetingExternalLocationId: String?,
    val defaultMeetingLocationName: String?,
    val didAnswerYes: Boolean?,
    val facebook: String?,
    val groups: List<ThingGroupData>?,
    val linkedin: String?,
    val onboardingSeen: Boolean?,
    val promoted: Boolean?,
    val relationships: List<RelationshipData>?,
    val rtm: String?,
    val rtmRaw: Map<String, LinkRtmData>?,
    val sessions: List<SessionData>?,
    val twitter: String?,
    val typeCategory: String?,
    val typeKey: String?,
    val typeKeyTranslation: String?,
    val website: String?
) {
    /**
     * The empty companion object lets other code attach factory or mapping functions as
     * ThingProfile.Companion extensions.
     */
    companion object
}
