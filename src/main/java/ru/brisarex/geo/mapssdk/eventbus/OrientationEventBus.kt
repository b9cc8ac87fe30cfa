/*
 * Republishes Vector3 values from an OrientationSource through the handler-based bus. The source
 * stays active only while the bus reports subscribers. Replacing the source deactivates the old
 * one and activates the new one only when subscribers exist.
 */
package ru.brisarex.geo.mapssdk.eventbus

import android.os.Handler
import ru.brisarex.geo.data.MagnetometerEvent
import ru.brisarex.geo.data.OrientationSource
import ru.brisarex.geo.data.Vector3

class OrientationEventBus(
    callbackHandler: Handler
) : AbstractEventBus<Vector3>(callbackHandler, MagnetometerEvent.EMPTY) {

    private var orientationSource: OrientationSource? = null

    private fun onMagnetometerEvent(vector: Vector3) {
        newEvent = vector
    }

    fun setOrientationSource(source: OrientationSource) {
        if (hasSubscribers()) orientationSource?.deactivate()
        orientationSource = source
        // Checked again after the swap, so the new source is activated only while someone listens.
        if (hasSubscribers()) {
           orientationSource?.activate(::onMagnetometerEvent)
        }
    }

    override fun subscribe(onEvent: (Vector3) -> Unit) {
        if (!hasSubscribers()) {
            orientationSource?.activate(::onMagnetometerEvent)
        }
        super.subscribe(onEvent)
    }

    override fun unsubscribe(onEvent: (Vector3) -> Unit) {
        // When the bus has no subscribers, unsubscribe does nothing, so the source is not
        // deactivated twice.
        if (hasSubscribers()) {
            super.unsubscribe(onEvent)
            if (!hasSubscribers()) {
                orientationSource?.deactivate()
            }
        }
    }
}
