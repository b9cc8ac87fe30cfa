/*
 * Loads widget data once and routes it to its view. setupWidget reuses a model whose exists flag
 * is already known. Otherwise it runs the request and records the success or failure result, then
 * notifies the model's observers and updates the view. wrapWithProgress shows a progress view
 * before the request and passes a hide action along with the callback.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import ru.am.design.VisibleView
import ru.am.kutils.sugar.Action
import ru.albenix.amru.service.Justifiable
import ru.albenix.amru.utils.ExtendedRequestCallback

fun <T> ((RequestCallback<T>) -> Unit).wrapWithProgress(view: () -> VisibleView?): (RequestCallback<T>) -> Unit =
    { it: RequestCallback<T> ->
        view()?.show()
        this(ExtendedRequestCallback.callback(it, Runnable {
            view()?.hide()
        }))
    }

fun <T> setupWidget(
    widgetModel: WidgetModel<T>,
    request: (RequestCallback<T>) -> Unit,
    widgetView: WidgetView<T>
) {
    if (widgetModel.exists != null) {
        widgetView.setModel(widgetModel)
    } else {
        val callback = ExtendedRequestCallback.callback(
            Action<T> { o: T ->
                widgetModel.model = o

                // Models implementing Justifiable decide existence through isValid, and anything
                // else counts as existing, including a null result.
                widgetModel.exists = (o as? Justifiable)?.isValid() ?: true
                widgetModel.notifyChanges()
                widgetView.setModel(widgetModel)
            },
            Action<ClearNetworkException> { e: ClearNetworkException ->
                widgetModel.model = null
                widgetModel.exists = false
                widgetModel.notifyChanges()
                widgetView.setModel(widgetModel)
            }
        )
        request(callback)
    }
}
