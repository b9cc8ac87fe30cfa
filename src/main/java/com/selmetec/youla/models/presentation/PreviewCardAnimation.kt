/*
 * Parcelable pair of an animator resource id and an integer code for the view it targets; both
 * default to zero, so a default instance has no animator and targets FOR_NOTHING.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import androidx.annotation.AnimatorRes
import kotlinx.parcelize.Parcelize

@Parcelize
class PreviewCardAnimation(
    @AnimatorRes val resourceId: Int = 0,
    val applyForView: Int = FOR_NOTHING
) : Parcelable {
    companion object {
        /**
         * applyForView is expected to hold one of these four codes, 0 through 3.
         */
        const val FOR_NOTHING = 0
        const val FOR_VIEW_CARD_WRAPPER = 1
        const val FOR_VIEW_IMAGE_BORDER = 2
        const val FOR_VIEW_GROUP_IMAGE_PREVIEW = 3
    }
}
