/*
 * Implements DownloadRepository over a given directory and FileRepository, adding no members.
 */
package app.download

import app.files.FileRepository
import java.io.File

class DownloadRepositoryImpl(
    private val directory: File,
    private val fileRepository: FileRepository
) : DownloadRepository
