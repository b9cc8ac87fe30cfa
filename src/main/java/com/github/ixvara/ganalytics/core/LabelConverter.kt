package com.github.ixvara.ganalytics.core

/**
 * Turns a method argument into an event label.
 */
interface LabelConverter {
    fun convert(label: Any): String
}
