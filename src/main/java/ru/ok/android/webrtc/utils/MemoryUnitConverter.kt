/*
 * Steps a count down one 1024-based unit with truncating integer division, so 2047 bytes gives 1
 * KB; a null count stays null.
 */
package ru.ok.android.webrtc.utils

fun byteToKb(bytesCount: Long): Long {
    return bytesCount / 1024
}

fun kbToMb(kbCount: Long): Long {
    return kbCount / 1024
}

fun kbToMb(kbCount: Long?): Long? {
    return if (kbCount != null) kbToMb(kbCount) else null
}
