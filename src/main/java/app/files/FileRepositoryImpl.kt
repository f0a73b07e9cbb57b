package app.files

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the files in a folder per identifier under [directory]. */
class FileRepositoryImpl(private val directory: File) : FileRepository {

    override suspend fun fetchFiles(identifier: String): Boolean = withContext(Dispatchers.IO) {
        File(directory, identifier).listFiles()?.isNotEmpty() == true
    }
}
