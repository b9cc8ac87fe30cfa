package com.selmetec.youla.stories.videostories.ok

/**
 * Keeps the last [capacity] bytes put into it; once full, every new byte drops the oldest one.
 * The HTTP reader uses it to look at the tail of a response.
 */
internal class FifoByteBuffer(private val capacity: Int) {

    private val bytes = ByteArray(capacity)
    private var start = 0
    var size = 0
        private set

    fun put(byte: Byte) {
        if (capacity == 0) return
        if (size < capacity) {
            bytes[(start + size) % capacity] = byte
            size++
        } else {
            bytes[start] = byte
            start = (start + 1) % capacity
        }
    }

    operator fun get(index: Int): Byte = bytes[(start + index) % capacity]

    fun clear() {
        start = 0
        size = 0
    }

    /**
     * Compares the tail with the ASCII bytes of [suffix].
     */
    fun endsWith(suffix: String): Boolean {
        if (suffix.length > size) return false
        val offset = size - suffix.length
        return suffix.indices.all { get(offset + it) == suffix[it].code.toByte() }
    }

    /**
     * The size of a chunked-body chunk from the last line held: its hex digits before any
     * ";extension", with the line ending left out. A line that is no hex number gives 0.
     */
    fun lastChunkSize(): Int {
        val lines = toString().trimEnd('\r', '\n').split("\r\n", "\n")
        val sizeText = lines.lastOrNull()?.substringBefore(';')?.trim().orEmpty()
        return sizeText.toIntOrNull(16) ?: 0
    }

    override fun toString(): String =
        String(ByteArray(size) { get(it) }, Charsets.ISO_8859_1)
}
