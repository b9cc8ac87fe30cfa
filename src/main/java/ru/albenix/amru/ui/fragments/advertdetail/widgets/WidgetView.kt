/*
 * Receives a widget's model, with its exists flag, for display.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

interface WidgetView<T> {
    fun setModel(widgetModel: WidgetModel<T>)
}
