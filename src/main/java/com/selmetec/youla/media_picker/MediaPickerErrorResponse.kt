/*
 * Response carrying the throwable from an access denial, a missing file or low memory.
 */
package com.selmetec.youla.media_picker

data class MediaPickerErrorResponse(val error: Throwable) : MediaPickerResponse()
