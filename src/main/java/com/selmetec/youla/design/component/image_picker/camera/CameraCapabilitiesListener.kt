package com.selmetec.youla.design.component.image_picker.camera

import androidx.annotation.MainThread

/**
 * Listener that handles current camera abilities.
 * */
internal fun interface CameraCapabilitiesListener {
    /**
     * Always invoked on the main thread, so implementations may update views directly.
     */
    @MainThread
    fun handleCapabilities(capabilities: CameraCapabilities)
}
