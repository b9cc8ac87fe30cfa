/*
 * Contract for an analytics event cache that appends, counts and measures events, then either
 * grabs them through a file provider or drops them; both may throw IOException.
 */
package ru.ok.android.externcalls.analytics.internal.storage

import java.io.File
import java.io.IOException
import javax.inject.Provider
import ru.ok.android.externcalls.analytics.events.CallAnalyticsEvent

interface CacheWriter {
    fun count(): Int

    fun length(): Long

    fun writeToCache(item: CallAnalyticsEvent)

    @Throws(IOException::class)
    fun grab(outFileProvider: Provider<File>)

    @Throws(IOException::class)
    fun drop()
}
