/*
 * Response with no data that signals a granted video request.
 */
package com.selmetec.youla.image_picker

class ImagePickerVideoGrantedResponse : ImagePickerResponse()
