/*
 * Carries no data; it is only matched by doIfVideoGrantedResponse.
 */
package com.selmetec.youla.media_picker

class MediaPickerVideoGrantedResponse : MediaPickerResponse()
