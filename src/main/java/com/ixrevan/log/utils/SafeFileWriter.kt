/*
 * Stores one byte array in a file framed as a 4-byte little-endian length, the data, and an 8-byte
 * little-endian CRC32 of the data. saveData writes this frame to a randomly named temp file, syncs
 * it to storage, then deletes the target and renames the temp file over it. loadData reads the
 * frame back and returns null when the file is missing or the checksum does not match; a file that
 * ends early throws IOException.
 */
package com.ixrevan.log.utils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Random
import java.util.zip.CRC32

internal class SafeFileWriter(
    val file: File,
    private val random: Random = Random(),
) {

    private fun readBytes(count: Int, stream: InputStream): ByteArray {
        val bytes = ByteArray(count)
        var position = 0
        // Loops because read may return fewer bytes than asked; a 0 result yields and retries, and
        // end of stream throws.
        while (position < count) {
            val readCount = stream.read(bytes, position, count - position)
            when {
                readCount > 0 -> position += readCount
                readCount < 0 -> throw IOException()
                else -> Thread.yield()
            }
        }
        return bytes
    }

    private fun readIntLe(stream: InputStream): Int {
        val byte0 = stream.read()
        if (byte0 < 0) throw IOException()

        val byte1 = stream.read()
        if (byte1 < 0) throw IOException()

        val byte2 = stream.read()
        if (byte2 < 0) throw IOException()

        val byte3 = stream.read()
        if (byte3 < 0) throw IOException()

        // Little-endian: bytes 0x2C, 0x01, 0, 0 give 0x12C = 300.
        return byte0 + (byte1 shl 8) + (byte2 shl 16) + (byte3 shl 24)
    }

    private fun readLongLe(stream: InputStream): Long {
        // Both halves are read unsigned, so a low half such as 0x80000000 is not sign-extended
        // into the upper 32 bits.
        return readUnsignedIntLe(stream) + (readUnsignedIntLe(stream) shl 32)
    }

    private fun readUnsignedIntLe(stream: InputStream): Long {
        val byte0 = stream.read().toLong()
        if (byte0 < 0) throw IOException()

        val byte1 = stream.read().toLong()
        if (byte1 < 0) throw IOException()

        val byte2 = stream.read().toLong()
        if (byte2 < 0) throw IOException()

        val byte3 = stream.read().toLong()
        if (byte3 < 0) throw IOException()

        return byte0 + (byte1 shl 8) + (byte2 shl 16) + (byte3 shl 24)
    }

    private fun writeByte(v: Byte, stream: OutputStream) {
        stream.write(v.toInt())
    }

    private fun writeBytes(data: ByteArray, stream: OutputStream) {
        stream.write(data)
    }

    private fun writeIntLe(v: Int, stream: OutputStream) {
        writeByte((v and 0xFF).toByte(), stream)
        writeByte(((v shr 8) and 0xFF).toByte(), stream)
        writeByte(((v shr 16) and 0xFF).toByte(), stream)
        writeByte(((v shr 24) and 0xFF).toByte(), stream)
    }

    private fun writeLongLe(v: Long, stream: OutputStream) {
        writeByte((v and 0xFF).toByte(), stream)
        writeByte(((v shr 8) and 0xFF).toByte(), stream)
        writeByte(((v shr 16) and 0xFF).toByte(), stream)
        writeByte(((v shr 24) and 0xFF).toByte(), stream)
        writeByte(((v shr 32) and 0xFF).toByte(), stream)
        writeByte(((v shr 40) and 0xFF).toByte(), stream)
        writeByte(((v shr 48) and 0xFF).toByte(), stream)
        writeByte(((v shr 56) and 0xFF).toByte(), stream)
    }

    fun loadData(): ByteArray? {
        if (! file.exists()) return null

        return file.inputStream().use { stream ->
            val size = readIntLe(stream)
            val data = readBytes(size, stream)
            val crc = CRC32()
            crc.update(data)
            // CRC32 values fit in 32 bits, so the stored long's upper four bytes are zero when the
            // file is intact.
            if (readLongLe(stream) != crc.value) return null
            data
        }
    }

    fun saveData(data: ByteArray) {
        val tmpFile = File(file.absoluteFile.toString() + "_random_${random.nextLong()}.tmp")
        if (file.exists()) {
            tmpFile.delete()
        }

        tmpFile.outputStream().use { stream ->
            writeIntLe(data.size, stream)
            writeBytes(data, stream)
            val crc = CRC32()
            crc.update(data)
            writeLongLe(crc.value, stream)

            stream.flush()
            // Forces the bytes to storage before the rename, so the renamed file does not appear
            // with unwritten contents.
            stream.fd.sync()
        }

        if (file.exists()) {
            file.delete()
        }
        tmpFile.renameTo(file)
    }
}
