/*
 * Response holding the Throwable that made a pick fail.
 */
package com.selmetec.youla.image_picker

data class ImagePickerErrorResponse(val error: Throwable) : ImagePickerResponse()
