/*
 * Contract for views that hold an optional string value and can toggle an error state on their
 * title.
 */
package ru.am.design

interface ErrorableView {

    var value: String?

    fun setTitleErrorEnabled(enabled: Boolean)
}
