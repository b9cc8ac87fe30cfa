/*
 * Callback that receives scroll offsets as a horizontal dx and a vertical dy.
 */
package ru.am

interface ScrollEventHandler {
    fun handleScrollEvent(dx: Int, dy: Int)
}
