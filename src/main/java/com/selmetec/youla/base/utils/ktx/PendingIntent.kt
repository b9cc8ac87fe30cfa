/*
 * Builds PendingIntent flag sets; only the mutable variant checks the SDK, adding FLAG_MUTABLE
 * from Android 12, where a mutability flag is required.
 */
package com.selmetec.youla.base.utils.ktx

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.os.Build

fun flagUpdateCurrentMutable(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    } else PendingIntent.FLAG_UPDATE_CURRENT
}

@SuppressLint("InlinedApi")
fun flagUpdateCurrentImmutable(): Int {
    return PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
}

@SuppressLint("InlinedApi")
fun flagCancelCurrentImmutable(): Int {
    // Cancels any matching PendingIntent and creates a new one, instead of replacing the extras of
    // the existing one.
    return PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
}
