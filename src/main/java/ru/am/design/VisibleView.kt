/*
 * Contract for views that can be shown and hidden on demand.
 */
package ru.am.design

interface VisibleView {

    fun show()

    fun hide()
}
