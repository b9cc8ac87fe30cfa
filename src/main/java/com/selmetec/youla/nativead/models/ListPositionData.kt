/*
 * Holds the visible list range and a private fast-scrolling flag.
 */
package com.selmetec.youla.nativead.models

data class ListPositionData(val firstVisiblePosition: Int, val lastVisiblePosition: Int, private val fastScrolling: Boolean = false)
