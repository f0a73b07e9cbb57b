/*
 * Each annotated pair mirrors a write with a read. The JSON pairs share one Gson instance and pass
 * null straight through in both directions, while the HTML, ordinal and date pairs handle their
 * own edge cases. The methods after the annotated ones only forward to them, so a change to a
 * conversion belongs in the annotated method.
 */
package com.zenredor.database

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import app.container.model.ExtensionEntity
import app.container.model.TeamMemberEntity
import app.lead.state.LeadState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.LinkRtmData
import entity.RelationshipData
import entity.SessionData
import entity.ThingGroupData
import java.util.Date

/**
 * The type converters of GripDatabase. Lists and maps are stored as JSON text, a lead note's
 * styled text as HTML, a lead state as its ordinal and a date as epoch milliseconds. One instance
 * is handed to the database builder (AppModule.provideDatabase) and the DAOs ask the database for
 * it.
 */
@ProvidedTypeConverter
class Converters {
    private val gson = Gson()

    /**
     * The reified TypeToken keeps the full generic type, so a List<ExtensionEntity> column comes
     * back with ExtensionEntity elements rather than Gson's default maps.
     */
    private inline fun <reified T> fromJson(value: String?): T? =
        if (value == null) null else gson.fromJson<T>(value, object : TypeToken<T>() {}.type)

    /**
     * A null value is stored as a null column, not as the JSON text null.
     */
    private fun toJson(value: Any?): String? = if (value == null) null else gson.toJson(value)

    // Container

    @TypeConverter
    fun extensionsToString(extensions: List<ExtensionEntity>?): String? = toJson(extensions)

    @TypeConverter
    fun extensionsFromString(value: String?): List<ExtensionEntity>? = fromJson(value)

    @TypeConverter
    fun contactSharingOptionsToString(options: List<String>?): String? = toJson(options)

    @TypeConverter
    fun contactSharingOptionsFromString(value: String?): List<String>? = fromJson(value)

    @TypeConverter
    fun teamToString(team: List<TeamMemberEntity>?): String? = toJson(team)

    @TypeConverter
    fun teamFromString(value: String?): List<TeamMemberEntity>? = fromJson(value)

    // Leads

    @TypeConverter
    fun spannedToString(spanned: Spanned): String =
        HtmlCompat.toHtml(spanned, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)

    /**
     * Example: "<p>Hi</p>" reads back as "Hi\n\n" and is trimmed to "Hi"; text that does not end
     * in two breaks is left as it is. removeSuffix gives a CharSequence, hence the cast.
     */
    @TypeConverter
    fun stringToSpanned(value: String?): Spanned? =
        // fromHtml ends the last paragraph with two line breaks that the text never had.
        if (value == null) null else HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY).removeSuffix("\n\n") as Spanned

    /**
     * The stored number is the constant's position, so reordering or inserting LeadState constants
     * changes what existing rows read back as.
     */
    @TypeConverter
    fun leadStateToInt(state: LeadState): Int = state.ordinal

    /**
     * An ordinal outside the enum, such as 99 when there are fewer constants, reads as null
     * instead of throwing.
     */
    @TypeConverter
    fun intToLeadState(value: Int): LeadState? = LeadState.values().getOrNull(value)

    // Notifications and Translations

    @TypeConverter
    fun mapToString(map: Map<String, String>?): String? = toJson(map)

    @TypeConverter
    fun stringToMap(value: String?): Map<String, String>? = fromJson(value)

    // Thing

    @TypeConverter
    fun fromPositions(positions: List<String?>?): String? = toJson(positions)

    @TypeConverter
    fun toPositions(value: String?): List<String?>? = fromJson(value)

    @TypeConverter
    fun fromGroups(groups: List<ThingGroupData>?): String? = toJson(groups)

    @TypeConverter
    fun toGroups(value: String?): List<ThingGroupData>? = fromJson(value)

    @TypeConverter
    fun fromRelationships(relationships: List<RelationshipData>?): String? = toJson(relationships)

    @TypeConverter
    fun toRelationships(value: String?): List<RelationshipData>? = fromJson(value)

    @TypeConverter
    fun fromRtmRaw(rtmRaw: Map<String, LinkRtmData>?): String? = toJson(rtmRaw)

    @TypeConverter
    fun toRtmRaw(value: String?): Map<String, LinkRtmData>? = fromJson(value)

    @TypeConverter
    fun fromSessions(sessions: List<SessionData>?): String? = toJson(sessions)

    @TypeConverter
    fun toSessions(value: String?): List<SessionData>? = fromJson(value)

    // UserFeedBlockItems

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long = date?.time ?: 0L

    /**
     * 0 stands for no date in both directions: a null date is stored as 0 and 0 reads back as
     * null, so a date at exactly epoch 0 also comes back as null.
     */
    @TypeConverter
    fun timestampToDate(value: Long): Date? = if (value == 0L) null else Date(value)

    // The same conversions under the names the DAO implementations call them by.
    fun toExtensions(value: String?): List<ExtensionEntity>? = extensionsFromString(value)

    /**
     * These forwarders keep no logic of their own; each returns exactly what the annotated method
     * it calls returns.
     */
    fun toContactSharingOptions(value: String?): List<String>? = contactSharingOptionsFromString(value)

    fun toTeam(value: String?): List<TeamMemberEntity>? = teamFromString(value)

    fun o(spanned: Spanned): String = spannedToString(spanned)

    fun n(value: String?): Spanned? = stringToSpanned(value)

    fun d(state: LeadState): Int = leadStateToInt(state)

    fun s(value: Int): LeadState? = intToLeadState(value)

    fun h(map: Map<String, String>?): String? = mapToString(map)

    fun e(value: String?): Map<String, String>? = stringToMap(value)
}
