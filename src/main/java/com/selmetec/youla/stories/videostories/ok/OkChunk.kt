/*
 * Byte range with a write counter; complete once bytesWritten equals len.
 */
package com.selmetec.youla.stories.videostories.ok

class OkChunk(
        val offset: Long,
        val len: Long,
        var bytesWritten: Long = 0L
) {
    fun completed() = len == bytesWritten
}
