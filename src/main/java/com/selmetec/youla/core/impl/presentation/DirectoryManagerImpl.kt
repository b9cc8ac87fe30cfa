/*
 * Manages named subdirectories of the app cache directory: creating them, clearing them and
 * checking free space. Every path goes through resolveCacheSubdir, which creates the directory
 * tree and then canonicalizes the path.
 */
package com.selmetec.youla.core.impl.presentation

import android.app.Application
import android.os.StatFs
import com.selmetec.youla.base.utils.ktx.clear
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.selmetec.youla.utils.timber.ErrorReportHolder
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject

class DirectoryManagerImpl @Inject constructor(
    private val app: Application,
    private val errorReportHolder: ErrorReportHolder,
) : DirectoryManager {
    private fun resolveCacheSubdir(subdir: String): File {
        val root = app.cacheDir
        val resolved = root.resolve(subdir)
        // The result of mkdirs is not checked here. createNewDirectory checks for the directory
        // afterwards through ensureDirectory.
        resolved.mkdirs()
        return resolved.canonicalFileSafe()
    }

    /**
     * If canonicalization throws, the resolved but non-canonical path is used.
     */
    private fun File.canonicalFileSafe(): File = runCatching { canonicalFile }.getOrElse { this }

    override fun clearDirectory(dir: String, filesToKeep: Collection<String>) =
        resolveCacheSubdir(dir).clear(filesToKeep)

    override fun clearPhotoDirectories() {
        val dirsForClear = setOf(
            "avatars",
            "chat_photos",
            "dispute_photos",
            "portfolio_photos",
            "default_media",
        )
        // An empty keep list is passed for each photo directory.
        dirsForClear.forEach { path -> clearDirectory(path, emptyList()) }
    }

    @Throws(FileNotFoundException::class)
    override fun createNewDirectory(folderName: String): File {
        val directory = resolveCacheSubdir(folderName)
        errorReportHolder.log("Basedir: ${app.filesDir}")
        // ensureDirectory returns null only when the directory is still missing and mkdir fails;
        // that case becomes a FileNotFoundException.
        return directory.ensureDirectory()
            ?: throw FileNotFoundException("Don't have available directory on specified destination name")
    }

    /**
     * Strictly greater, so exactly requiredBytes free gives false. A non-directory returns false
     * before StatFs is called.
     */
    override fun isFreeSpaceAvailable(file: File, requiredBytes: Long) =
        file.isDirectory && file.getAvailableBytes() > requiredBytes

    private fun File.getAvailableBytes(): Long {
        val stat = StatFs(absolutePath)
        return stat.availableBytes
    }


    private fun File.ensureDirectory(): File? {
        if (exists()) return this
        if (!exists() && mkdir()) return this
        return null
    }
}
