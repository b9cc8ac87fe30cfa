/*
 * Declares two note events, create and start, under the note prefix.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix(name = "note")
interface AnalyticsNotes {
    fun create()
    fun start()
}
