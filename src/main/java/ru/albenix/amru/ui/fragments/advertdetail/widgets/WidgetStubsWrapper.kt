/*
 * Adapts a stub-backed widget view to WidgetView so that its layout is inflated asynchronously,
 * and only once the model says the widget exists. A missing widget hides any view already
 * inflated. An existing one either inflates the AsyncViewStub found under root, runs initFun on
 * the result and then prepares it, or prepares again the view the WidgetViewHolder already holds.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import clearnet.android.CallbackHolder
import ru.albenix.amru.ui.widgets.AsyncViewStub

class WidgetStubsWrapper(
    private val root: View,

    private val callbackHolder: CallbackHolder
) {

    fun <T, V> wrap(
        viewHolder: WidgetViewHolder<V>,
        initFun: (V) -> Unit
    ): WidgetView<T> where V : View, V : WidgetView<T> {
        return object : WidgetView<T> {
            override fun setModel(widgetModel: WidgetModel<T>) {
                val inflatedView = viewHolder.inflatedView
                // A null or false exists both hide, and if nothing is inflated yet there is
                // nothing to hide.
                if (widgetModel.exists != true) {
                    inflatedView?.visibility = View.GONE
                } else {
                    if (viewHolder.inflatedView == null) {
                        (root.findViewById<View>(viewHolder.stubId) as AsyncViewStub).inflate(callbackHolder.wrap(
                            AsyncLayoutInflater.OnInflateFinishedListener { view, _, _ ->
                                @Suppress("UNCHECKED_CAST")
                                val widget = view as V
                                initFun(widget)
                                widget.prepare(widgetModel)
                                // Assigned last, so the holder holds the view only after it is
                                // initialised and shown.
                                viewHolder.inflatedView = widget
                            },
                            AsyncLayoutInflater.OnInflateFinishedListener::class.java
                        ))
                    } else {
                        viewHolder.inflatedView?.prepare(widgetModel)
                    }
                }
            }
        }
    }
}
