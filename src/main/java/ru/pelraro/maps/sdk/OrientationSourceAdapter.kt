/*
 * Adapts an SDK orientation source to the common interface: the caller's listener is stored, and
 * onEvent, registered with the SDK, converts each vector and forwards it.
 */
package ru.pelraro.maps.sdk

import ru.brisarex.geo.data.OrientationSource
import ru.brisarex.geo.data.Vector3
import ru.pelraro.maps.sdk.internal.toCommonVector3

// Exposes an SDK orientation source through the common geo OrientationSource interface.
class OrientationSourceAdapter(private val externalSource: ru.pelraro.maps.data.OrientationSource) :
    OrientationSource {

    private var listener: ((Vector3) -> Unit)? = null

    private fun onEvent(vector: ru.pelraro.maps.data.Vector3) {
        listener?.invoke(vector.toCommonVector3())
    }

    override fun activate(listener: (Vector3) -> Unit) {
        // Stored before activation so an early event finds it; calling activate again replaces it.
        this.listener = listener
        externalSource.activate(::onEvent)
    }

    override fun deactivate() {
        externalSource.deactivate()
    }

}
