/*
 * Models upload outcomes as a closed set of three kinds, each with a fixed action string and
 * nullable client and file ids. Error adds the throwable, Success the resulting Parcelable, and
 * Progress an Int value with a notification progress type.
 */
package com.selmetec.youla.features.media_uploader

import android.os.Parcelable
import com.selmetec.youla.features.notification.NotificationProgressType

sealed class UploadAction(
        val action: String,
        val clientId: String?,
        val fileId: String?
) {

    class Error(
            clientId: String?,
            fileId: String?,
            val error: Throwable
    ) : UploadAction("com.selmetec.youla.UPLOAD_ERROR", clientId, fileId)

    class Success(
            clientId: String?,
            fileId: String?,
            val obj: Parcelable
    ) : UploadAction("com.selmetec.youla.UPLOAD_SUCCESS", clientId, fileId)

    class Progress(
            clientId: String?,
            fileId: String?,
            val progress: Int,
            val type: NotificationProgressType
    ) : UploadAction("com.selmetec.youla.UPLOAD_PROGRESS", clientId, fileId)

    /**
     * Only the shared fields are printed, so an Error with null ids reads "UploadAction {
     * action=com.selmetec.youla.UPLOAD_ERROR, clientId=null, fileId=null }" and its throwable does
     * not appear.
     */
    override fun toString(): String {
        return "UploadAction { " + "action=" + action +
                ", clientId=" + clientId +
                ", fileId=" + fileId +
                " }"
    }
}
