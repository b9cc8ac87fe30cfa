/*
 * Lists three media sources: a still camera, a video camera and the gallery.
 */
package com.selmetec.youla.image

enum class ContentSource
{
    CAMERA,
    VIDEO_CAMERA,
    GALLERY;
}
