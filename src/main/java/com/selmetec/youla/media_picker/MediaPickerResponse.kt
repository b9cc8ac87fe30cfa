/*
 * Sealed result of a media pick with chainable handlers. Each doIf method runs its block only when
 * this instance is the matching subtype, then returns this. Callers can therefore chain handlers
 * for every case on one response, and only the ones matching the actual subtype fire. An error
 * response triggers both doIfError and, when its class passes the check, doIfDisplayableError.
 */
package com.selmetec.youla.media_picker

import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import java.io.File

sealed class MediaPickerResponse {
    fun doIfDisplayableError(block: (Throwable) -> Unit): MediaPickerResponse {
        // Fires only for error responses whose error class passes oneOf against OutOfMemoryError;
        // other errors reach doIfError alone.
        if (this is MediaPickerErrorResponse && error::class.oneOf(OutOfMemoryError::class)) {
            block.invoke(error)
        }
        return this
    }

    /**
     * Runs for every error response, whatever its error class.
     */
    fun doIfError(block: (Throwable) -> Unit): MediaPickerResponse {
        if (this is MediaPickerErrorResponse) {
            block.invoke(error)
        }
        return this
    }

    fun doIfSingleResponse(block: (file: File, mimeType: MimeType) -> Unit): MediaPickerResponse {
        if (this is MediaPickerSingleResponse) {
            block.invoke(file, mimeType)
        }
        return this
    }

    fun doIfMultipleResponse(block: (files: List<File>, mimeTypes: List<MimeType>) -> Unit): MediaPickerResponse {
        if (this is MediaPickerMultipleResponse) {
            block.invoke(files, mimeTypes)
        }
        return this
    }

    fun doIfCancelPick(block: () -> Unit): MediaPickerResponse {
        if (this is MediaPickerCancelResponse) {
            block.invoke()
        }
        return this
    }

    fun doIfVideoGrantedResponse(block: () -> Unit): MediaPickerResponse {
        if (this is MediaPickerVideoGrantedResponse) {
            block.invoke()
        }
        return this
    }

    fun doIfCustomAction(block: (item: ActionSheetItem) -> Unit): MediaPickerResponse {
        if (this is MediaPickerCustomActionResponse) {
            block.invoke(item)
        }
        return this
    }
}
