package app.container

import app.paging.RemoteKey

/**
 * The remote-key DAO: the RemoteKeys table keeps, per id and activity, the next page to fetch from
 * the server.
 */
interface ContainerDao2 {
  suspend fun insert(remoteKey: RemoteKey)

  suspend fun deleteById(id: String)

  suspend fun deleteAll()

  suspend fun getRemoteKey(id: String, activity: String?): RemoteKey?
}
