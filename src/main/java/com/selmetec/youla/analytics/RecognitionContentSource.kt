package com.selmetec.youla.analytics

/**
 * Tells where recognised content came from: camera, video camera or gallery.
 */
enum class RecognitionContentSource {
    CAMERA,
    VIDEO_CAMERA,
    GALLERY
}
