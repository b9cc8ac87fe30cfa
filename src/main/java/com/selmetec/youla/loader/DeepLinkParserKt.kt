package com.selmetec.youla.loader

import android.net.Uri

// The host of a deep link selects the target screen; empty when it can't be read.
internal fun Uri.getEndpoint(): String {
    return try {
        host ?: ""
    } catch (e: Exception) {
        ""
    }
}
