/*
 * Response emitted when the platform delegate reports that the user cancelled a pick.
 */
package com.selmetec.youla.media_picker

class MediaPickerCancelResponse : MediaPickerResponse()
