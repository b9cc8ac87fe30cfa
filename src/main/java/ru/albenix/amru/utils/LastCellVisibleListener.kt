/*
 * Callback that addLastVisibleCellListener calls when a list scrolls near its end.
 */
package ru.albenix.amru.utils

interface LastCellVisibleListener {
    fun onLastCellVisible()
}
