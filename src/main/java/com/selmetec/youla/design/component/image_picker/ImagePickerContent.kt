/*
 * Represents picked image content as a file or a Uri, both parcelable. asUri returns a single Uri
 * form for either case.
 */
package com.selmetec.youla.design.component.image_picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ImagePickerContent : Parcelable {

    fun asUri(): android.net.Uri

    @Parcelize
    data class File(val file: java.io.File) : ImagePickerContent {

        /**
         * Produces a file-scheme Uri from the file's path.
         */
        override fun asUri(): android.net.Uri = android.net.Uri.fromFile(file)
    }

    @Parcelize
    data class Uri(val uri: android.net.Uri) : ImagePickerContent {

        override fun asUri(): android.net.Uri = uri
    }
}
