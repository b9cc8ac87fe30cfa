/*
 * Parcelable picker settings with a content type, a maximum file count of at least 1, and extra
 * action sheet items.
 */
package com.selmetec.youla.design.component.image_picker

import android.os.Parcelable
import androidx.annotation.IntRange
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePickerConfiguration(
    val contentType: ContentType = ContentType.Images,
    @IntRange(from = 1) val maxFiles: Int = 1,
    val actionItems: List<ActionSheetItem> = emptyList()
) : Parcelable {

    init {
        // A value such as 0 throws IllegalArgumentException on construction.
        require(maxFiles >= 1)
    }

    @Parcelize
    enum class ContentType : Parcelable {
        Images
    }
}
