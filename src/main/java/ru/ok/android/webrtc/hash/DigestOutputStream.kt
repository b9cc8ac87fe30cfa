/*
 * Adapts a MessageDigest to OutputStream, so bytes written to the stream update the digest rather
 * than being stored.
 */
package ru.ok.android.webrtc.hash

import java.io.OutputStream
import java.security.MessageDigest

class DigestOutputStream(private val md: MessageDigest) : OutputStream() {
    override fun write(b: Int) = md.update(b.toByte())

    override fun write(b: ByteArray?, off: Int, len: Int) {
        // For example, an array of 4 with off 2 and len 3 gives 5 > 4, so it is rejected before
        // the negative-index checks run.
        if (b == null || off + len > b.size) {
            throw IllegalArgumentException("wrong parameters for write")
        } else if (off < 0 || len < 0) {
            throw IndexOutOfBoundsException("wrong index for write")
        } else {
            md.update(b, off, len)
        }
    }
}
