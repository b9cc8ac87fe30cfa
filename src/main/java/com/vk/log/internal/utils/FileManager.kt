/*
 * Wraps java.io operations for the log writers: existence checks, file creation and recreation,
 * recursive deletion, raw and UTF-8 writes, channel-based copying and zipping several files into
 * one archive. Most methods swallow their exceptions and signal failure through a false or null
 * result. write and copyFile instead let exceptions reach the caller. The class also holds an
 * ExecutorService, built lazily from the injected provider, which file writers take as their
 * shared background executor.
 */
package com.vk.log.internal.utils

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.util.concurrent.ExecutorService
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@Suppress("TooManyFunctions")
class FileManager(private val executorServiceProvider: () -> ExecutorService) {

    /**
     * Built on first access, so the provider runs once per FileManager and every reader of this
     * property gets the same executor.
     */
    internal val executor: ExecutorService by lazy { executorServiceProvider() }

    /**
     * A null or empty path gives false without touching the filesystem.
     */
    fun isExist(path: String?) = !path.isNullOrEmpty() && File(path).exists()

    /**
     * Delegates to the File overload, which deletes directories recursively.
     */
    fun deleteFile(path: String?) = !path.isNullOrEmpty() && deleteFile(File(path))

    /**
     * Null is tolerated and close failures are dropped, so in a finally block one failing close
     * does not skip the closes after it.
     */
    fun closeStream(stream: Closeable?) {
        try {
            stream?.close()
        } catch (ignore: Exception) {
        }
    }

    @Throws(Exception::class)
    fun write(file: File?, data: ByteArray, append: Boolean) {
        // use closes the stream even when write throws, and the exception still propagates to the
        // caller.
        FileOutputStream(file, append).use { it.write(data) }
    }

    /**
     * Returns true only when the archive ends up non-empty. On an empty list, when no file
     * qualifies, or on any exception, the output file is deleted and false is returned.
     */
    fun zip(dir: String, files: List<File>, output: File): Boolean {
        // nothing to zip
        if (files.isEmpty()) {
            deleteFile(output)
            return false
        }

        var zipFile: FileOutputStream? = null
        var zip: ZipOutputStream? = null
        var fi: FileInputStream? = null
        val buffer = ByteArray(1024)
        var result = false
        try {
            for (file in files) {
                // Missing paths and directories are skipped without error.
                if (file.exists() && file.isFile) {
                    // init zip only when a file available and larger than 4 bytes
                    if (file.length() < 4L) continue
                    // The output is opened only for the first qualifying file, so if every file is
                    // skipped no archive is created at all.
                    if (zipFile == null) {
                        zipFile = FileOutputStream(output)
                        zip = ZipOutputStream(zipFile)
                    }
                    zip?.let {
                        // Entry names are the absolute path with dir's length cut from the front:
                        // dir "/logs" and file "/logs/a.log" give "/a.log". This relies on dir
                        // being a prefix of each path.
                        fi = FileInputStream(file.absolutePath)
                        // create new zip entry
                        it.putNextEntry(ZipEntry(file.absolutePath.substring(dir.length)))
                        // Copies in 1024-byte chunks until read returns -1 at end of file.
                        var length = fi!!.read(buffer)
                        while (length > 0) {
                            // write zip entry
                            it.write(buffer, 0, length)
                            length = fi!!.read(buffer)
                        }
                        it.closeEntry()
                        // Each input is closed right after its entry, so only a stream opened by a
                        // failed iteration is left for finally.
                        fi!!.close()
                    }
                }
            }
            // Judged by the output's size on disk, checked before the archive is finished by the
            // closes in finally.
            if (output.length() != 0L) {
                result = true
            } else {
                // delete the target zip if there is nothing added
                deleteFile(output)
            }
        } catch (ignore: Exception) {
            deleteFile(output)
        } finally {
            // The zip stream is closed before the file stream beneath it, so the archive is
            // completed before the file is closed.
            closeStream(fi)
            closeStream(zip)
            closeStream(zipFile)
        }
        return result
    }

    /**
     * Children are deleted depth-first so the directory is empty when its own delete runs. The
     * result reflects only that final delete.
     */
    private fun deleteRecursively(dir: File): Boolean {
        if (dir.exists()) {
            // listFiles returns null on an I/O error, and that case is treated as an empty
            // directory.
            for (file in dir.listFiles() ?: emptyArray()) {
                if (file.isDirectory) {
                    deleteRecursively(file)
                } else {
                    file.delete()
                }
            }
        }
        return dir.delete()
    }

    /**
     * Creates missing parent directories, then the file. Returns false for null, for a file that
     * already exists (createNewFile's rule) or on any error.
     */
    @Suppress("TooGenericExceptionCaught")
    fun createFile(file: File?): Boolean {
        try {
            if (file == null) return false
            val dir = file.parentFile
            if (!dir.exists()) dir.mkdirs()
            return file.createNewFile()
        } catch (ignore: Throwable) {
        }
        return false
    }

    /**
     * Appends by default and returns null instead of throwing, so callers must cope with a null
     * stream.
     */
    @Suppress("TooGenericExceptionCaught")
    fun openStream(file: File, append: Boolean = true): FileOutputStream? {
        try {
            return FileOutputStream(file, append)
        } catch (ignore: Throwable) {
        }
        return null
    }

    /**
     * Deletes and then recreates the file so it starts empty. If the delete fails, the file still
     * exists, createNewFile returns false and so does this method.
     */
    fun recreateFile(file: File?): Boolean {
        if (file == null) return false
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (ignore: Throwable) {
        }
        return createFile(file)
    }

    @Suppress("ComplexRedundantLet", "TooGenericExceptionCaught")
    fun writeStream(stream: OutputStream?, msg: String) {
        try {
            stream?.write(msg.toByteArray(charset("UTF-8")))
            stream?.flush()
        } catch (ignore: Throwable) {
        }
    }

    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        // Creates the destination first. FileOutputStream then truncates it, and transferFrom
        // copies the source's size in bytes starting at position 0.
        if (!destFile.exists()) createFile(destFile)
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(sourceFile).channel
            outChannel = FileOutputStream(destFile).channel
            outChannel.transferFrom(inChannel, 0, inChannel.size())
        } finally {
            // FileChannel is Closeable, so both channels go through the error-swallowing close.
            if (inChannel != null) closeStream(inChannel)
            if (outChannel != null) closeStream(outChannel)
        }
    }

    /**
     * A null builder writes nothing. Text is encoded with Kotlin's default UTF-8, and any failure,
     * including one caused by a null file, is swallowed.
     */
    fun appendToFile(builder: StringBuilder?, file: File?) {
        if (builder == null) {
            return
        }
        try {
            write(file, builder.toString().toByteArray(), true)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Returns false for null or missing files, and directories go through recursive deletion.
     */
    @Suppress("ReturnCount")
    fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return false
        if (file.isDirectory) {
            return deleteRecursively(file)
        }
        return file.delete()
    }
}
