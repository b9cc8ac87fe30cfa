/*
 * Holds parcelable display settings for a category row, each with a default taken from core
 * resources. The companion factory maps every ViewType to a preset.
 */
package com.selmetec.youla.adapters.item.category

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.selmetec.youla.core.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryViewSettings(val hasShownIcon: Boolean = true,
                           val hasMultiline: Boolean = false,
                           val showImage: Boolean = true,
                           @DimenRes val textSizeRes: Int = R.dimen.main_tv_text_size,
                           @DimenRes val paddingLeftRight: Int = R.dimen.amru_default_padding,
                           @DimenRes val paddingTopBottom: Int = R.dimen.amru_default_padding_less_but_not_small,
                           @ColorRes val linkColorRes : Int = R.color.icons
) : Parcelable {
    companion object {

        /**
         * Фабрика настроек для типов отображения.
         */
        @JvmStatic
        fun createSettings(viewType: ViewType): CategoryViewSettings {
            // The when has no else branch, so adding a ViewType constant forces a new branch here.
            return when (viewType) {
                // In positional order this gives: icon shown, multiline, image shown, accent text
                // size, default padding on both axes, gray link color.
                ViewType.ADD_PRODUCT -> CategoryViewSettings(true, true, true, R.dimen.accent_text_size, R.dimen.amru_default_padding, R.dimen.amru_default_padding, R.color.icon_gray)
                // Icon and image are hidden; every other value keeps its default.
                ViewType.CATEGORY -> CategoryViewSettings(hasShownIcon = false, showImage = false)
                ViewType.DEFAULT -> CategoryViewSettings()
            }
        }
    }
}
