/*
 * Models upload events as a sealed set of progress, success and error cases, each tied to a fixed
 * action string and optional client and file ids.
 */
package com.selmetec.youla.models

import android.os.Parcelable

import com.selmetec.youla.network.YError

/**
 * Because the class is sealed, a `when` over its subclasses can be exhaustive. toString shows only
 * these three base fields.
 */
sealed class UploadAction(val action: String, val clientId: String?, val fileId: String?) {
    override fun toString(): String {
        return "UploadAction { action=$action, clientId=$clientId, fileId=$fileId }"
    }

    /**
     * Each subclass passes its own constant action string to the base class.
     */
    class Progress(clientId: String?, fileId: String?, val progress: Int, val type: ProgressType) : UploadAction("com.selmetec.youla.UPLOAD_PROGRESS", clientId, fileId)
    class Success(clientId: String?, fileId: String?, val obj: Parcelable) : UploadAction("com.selmetec.youla.UPLOAD_SUCCESS", clientId, fileId)
    class Error(clientId: String?, fileId: String?, val error: YError) : UploadAction("com.selmetec.youla.UPLOAD_ERROR", clientId, fileId)
}
