/*
 * Origin of the picked media, stored as mediaSource on single responses.
 */
package com.selmetec.youla.media_picker

enum class MediaSource {
    CAMERA, STORAGE
}
