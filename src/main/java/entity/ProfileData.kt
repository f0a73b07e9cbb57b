package entity

/**
 * The parts of a user's profile kept as JSON in the Thing table (groups, relationships, link
 * metadata, speaker sessions). Field names follow the mapper that fills them from the API models.
 */
data class ThingGroupData(
    val groupId: Long?,
    val access: String?,
    val groupName: String?,
    val isSpeedNetworkingGroup: Boolean?
)

data class RelationData(
    val toThingId: Long?,
    val headline: String?,
    val name: String?,
    val pictureUrl: String?
)

data class RelationshipData(
    val name: String?,
    val relationshipType: String?,
    val relations: List<RelationData>?
)

data class LinkRtmData(
    val url: String?,
    val title: String?,
    val description: String?,
    val valueType: String?
)

data class SessionData(
    val id: Long?,
    val color: String?,
    val dateEnd: Long?,
    val dateStart: Long?,
    val sessionLocation: String?,
    val sessionName: String?,
    val sessionTrackName: String?,
    val timezone: String?
)
