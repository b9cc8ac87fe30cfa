/*
 * Fixed integer request codes for camera, gallery, video and permission requests; all values
 * differ.
 */
package com.selmetec.youla.models

object RequestCode {

    val TAKE_IMAGE_CAMERA = 500
    val TAKE_IMAGE_GALLERY = 600
    val TAKE_VIDEO_CAMERA = 700
    val PERMISSION_CAMERA = 1611
    val PERMISSION_EXTERNAL_STORAGE = 1610
    val TAKE_MEDIA_GALLERY = 800
    val MATISSE_GALLERY = 797
}
