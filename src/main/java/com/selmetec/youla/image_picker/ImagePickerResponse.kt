/*
 * Sealed base for picker outcomes with chainable handlers. Each doIf method checks the runtime
 * subtype, runs its block only on a match and returns this, so one response can go through every
 * handler in a row and only the matching ones fire.
 */
package com.selmetec.youla.image_picker

import java.io.File

sealed class ImagePickerResponse
{
    // The block takes no arguments because the video-granted response holds no data.
    fun doIfVideoGrantedResponse(block: () -> Unit): ImagePickerResponse
    {
        if (this is ImagePickerVideoGrantedResponse) block.invoke()
        return this
    }

    fun doIfSingleResponse(block: (File, com.selmetec.youla.media_picker.MimeType) -> Unit): ImagePickerResponse
    {
        if (this is ImagePickerSingleResponse) block.invoke(
            this.file,
            this.mimeType
        )
        return this
    }

    fun doIfMultipleResponse(block: (List<File>, List<com.selmetec.youla.media_picker.MimeType>) -> Unit): ImagePickerResponse
    {
        if (this is ImagePickerMultipleResponse) block.invoke(
            this.files,
            this.mimeTypes
        )
        return this
    }

    fun doIfError(block: (Throwable) -> Unit): ImagePickerResponse
    {
        if (this is ImagePickerErrorResponse) block.invoke(this.error)
        return this
    }

    fun doIfCancelPick(block: () -> Unit): ImagePickerResponse
    {
        if (this is ImagePickerCancelResponse) block.invoke()
        return this
    }

    // Narrower than doIfError: oneOf compares class objects with ==, so the block runs only when
    // the error's class is exactly OutOfMemoryError, and subclasses and other errors are skipped.
    fun doIfDisplayableError(block: (Throwable) -> Unit): ImagePickerResponse
    {
        if (this is ImagePickerErrorResponse) {
            if (this.error::class.oneOf(OutOfMemoryError::class)) {
                block.invoke(this.error)
            }
        }
        return this
    }
}
