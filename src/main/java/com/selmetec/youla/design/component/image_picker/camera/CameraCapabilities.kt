package com.selmetec.youla.design.component.image_picker.camera

/**
 * Possible camera abilities.
 * */
internal data class CameraCapabilities(
    val hasMultipleCameras: Boolean,
    val hasFlash: Boolean,
    val hasZoom: Boolean,
)
