package app.files

/** Files the app keeps for the signed-in user, under the user's file identifier. */
interface FileRepository {
    /** True when files are kept under [identifier]. */
    suspend fun fetchFiles(identifier: String): Boolean
}
