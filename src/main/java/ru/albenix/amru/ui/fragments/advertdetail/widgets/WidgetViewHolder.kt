/*
 * Tracks a widget's stub id and its inflated view, which injectView looks up by id.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

import android.view.View

class WidgetViewHolder<V : View>(
    val stubId: Int,

    private val viewId: Int
) {

    var inflatedView: V? = null

    fun injectView(root: View) {
        inflatedView = root.findViewById(viewId)
    }
}
