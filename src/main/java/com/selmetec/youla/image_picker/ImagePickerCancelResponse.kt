/*
 * Response that carries no data and marks a cancelled pick.
 */
package com.selmetec.youla.image_picker

class ImagePickerCancelResponse : ImagePickerResponse()
