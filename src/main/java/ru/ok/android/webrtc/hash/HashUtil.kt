/*
 * Renders a digest's result as lowercase hex, two characters per byte.
 */
package ru.ok.android.webrtc.hash

import java.security.MessageDigest

fun MessageDigest.checksum(): String {
    return digest().joinToString("") { "%02x".format(it) }
}
