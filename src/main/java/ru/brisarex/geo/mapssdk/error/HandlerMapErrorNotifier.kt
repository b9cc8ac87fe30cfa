/*
 * Keeps at most one error listener and posts each reported MapError to it on the callback
 * handler's thread; a report made while no listener is set is dropped.
 */
package ru.brisarex.geo.mapssdk.error

import android.os.Handler
import ru.brisarex.geo.data.MapError

class HandlerMapErrorNotifier(
    callbackHandler: Handler
): MapErrorListener {

    private var listener: ((MapError) -> Unit)? = null
    private val handler = callbackHandler


    private fun deliverError(error: MapError) {
        // The listener is read when the posted runnable runs, so a later subscribe also receives
        // errors that were posted earlier.
        listener?.invoke(error)
    }

    override fun subscribe(listener: (MapError) -> Unit) {
        this.listener = listener
    }

    override fun report(error: MapError) {
        if (listener != null) {
            handler.post { deliverError(error) }
        }
    }
}
