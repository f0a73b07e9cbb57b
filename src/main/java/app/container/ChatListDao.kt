package app.container

import androidx.lifecycle.LiveData
import app.model.ConnectionInfo
import app.model.IdResult

/**
 * The Thing DAO: the Thing table holds the signed-in user's own profile, one active row.
 */
interface ChatListDao {
  suspend fun insert(connectionInfo: ConnectionInfo)

  suspend fun updatePictureUrl(pictureUrl: String?)

  suspend fun deleteActive()

  suspend fun updateContainerId(containerId: Long?)

  suspend fun updatePhoneNumber(phoneNumber: String?)

  suspend fun markOnboardingSeen()

  suspend fun deleteAll()

  suspend fun getContainerIds(): IdResult?

  suspend fun getThing(): ConnectionInfo?

  fun observeThing(): LiveData<ConnectionInfo?>

  fun observeContainerIds(): LiveData<IdResult?>
}
