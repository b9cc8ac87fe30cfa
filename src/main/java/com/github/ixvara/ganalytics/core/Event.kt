package com.github.ixvara.ganalytics.core

/**
 * One analytics event.
 */
data class Event(
    val category: String,
    val action: String,
    val label: String = ""
)
