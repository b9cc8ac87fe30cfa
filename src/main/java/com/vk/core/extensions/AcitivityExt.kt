/*
 * Null-tolerant class lookup and an orientation setter that swallows IllegalStateException.
 */
package com.vk.core.extensions

import android.app.Activity

val Activity?.clz: Class<out Activity>?
    get() = this?.javaClass

var Activity.requestedOrientationSafe: Int
        get() = requestedOrientation
        set(requestedOrientation) {
            // On that exception the orientation stays unchanged, silently.
            try {
                this.requestedOrientation = requestedOrientation
            } catch (_: IllegalStateException) {
            }
        }
