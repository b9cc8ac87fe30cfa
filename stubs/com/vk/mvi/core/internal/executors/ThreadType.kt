// Stand-in for the VK MVI library's thread kinds (com.vk.mvi.core.internal.executors.ThreadType, the maker's own SDK):
// the main thread, and the state and util threads that MviThread makes.
package com.vk.mvi.core.internal.executors

import android.os.Looper

internal enum class ThreadType {
    MAIN,
    STATE,
    UTIL;

    fun isCurrent(): Boolean = when (this) {
        MAIN -> Looper.myLooper() == Looper.getMainLooper()
        STATE, UTIL -> (Thread.currentThread() as? MviThread)?.type == this
    }

    companion object {
        fun isMain(): Boolean = MAIN.isCurrent()

        fun isState(): Boolean = STATE.isCurrent()

        fun isUtil(): Boolean = UTIL.isCurrent()

        /** Throws when the current thread is none of [types]. */
        fun assert(vararg types: ThreadType) {
            check(types.any { it.isCurrent() }) {
                "Expected thread ${types.joinToString()}, but called on ${Thread.currentThread().name}"
            }
        }

        fun assert_(vararg types: ThreadType) = assert(*types)
    }
}
