// Stand-in for the maker's core helper com.vk.core.util.AppContextHolder: the application context, set once at start.
package com.vk.core.util

import android.content.Context

object AppContextHolder {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    val context: Context
        get() = checkNotNull(appContext) { "AppContextHolder.setContext was not called" }

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
