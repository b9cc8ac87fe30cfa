/*
 * Holds only application contexts, because the private constructor is reachable solely through
 * from.
 */
package com.vk.auth.oauth

import android.content.Context

@JvmInline
internal value class AppContext private constructor(val value: Context) {
    companion object {
        fun from(context: Context): AppContext {
            return AppContext(context.applicationContext)
        }
    }
}
