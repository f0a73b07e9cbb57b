package app.container

import androidx.lifecycle.LiveData
import app.model.ChatMessage
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the ScannedProfile table: the badges the user scanned and the people who scanned
 * the user, for the event selected in the active Thing row.
 */
interface ScannedProfileDao {
  fun observeActiveProfiles(): Flow<List<ChatMessage>>

  fun observeUnsyncedCount(): LiveData<Int?>

  suspend fun insertProfiles(profiles: List<ChatMessage>)

  suspend fun deleteScannedYouProfiles()

  suspend fun countUnsyncedMatching(searchText: String): Int

  suspend fun insertIgnoreProfiles(profiles: List<ChatMessage>)

  suspend fun getUnsyncedProfiles(): List<ChatMessage>

  suspend fun countUnsynced(): Int

  suspend fun deleteScannedProfiles()

  suspend fun deleteByThingIds(thingIds: List<Long>)

  suspend fun searchUnsyncedProfiles(searchText: String, limit: Int, offset: Int): List<ChatMessage>

  suspend fun searchSyncedProfiles(searchText: String, limit: Int, offset: Int): List<ChatMessage>

  suspend fun searchScannedYouProfiles(searchText: String, limit: Int, offset: Int): List<ChatMessage>
}
