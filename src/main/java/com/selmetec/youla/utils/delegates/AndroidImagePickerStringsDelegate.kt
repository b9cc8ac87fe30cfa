/*
 * Supplies the user-facing messages the media picker shows as toasts.
 */
package com.selmetec.youla.utils.delegates

interface AndroidImagePickerStringsDelegate {
    val activityNotFound: String
    val galleryMaxCount: String
}
