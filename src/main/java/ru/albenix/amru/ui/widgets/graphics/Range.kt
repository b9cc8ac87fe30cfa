/*
 * Integer axis interval; diff returns its span, max minus min.
 */
package ru.albenix.amru.ui.widgets.graphics

data class Range(val min: Int, val max: Int) {
    fun diff() = max - min
}
