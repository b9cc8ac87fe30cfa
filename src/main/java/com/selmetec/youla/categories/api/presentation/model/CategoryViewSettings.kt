/*
 * Holds display flags for a category list row, parcelable so it can be written to a Parcel; a
 * factory maps each view type to a fixed preset.
 */
package com.selmetec.youla.categories.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

/**
 * Настройки отображения пункта списка категорий.
 */
@Parcelize
data class CategoryViewSettings(
    val multilineTitle: Boolean = false,
    val showCategoryIcon: Boolean = true,
    val showPromoBadge: Boolean = false,
    val showArrow: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Создание настроек, по типу отображения.
         */
        @JvmStatic
        fun createSettings(viewType: ViewType): CategoryViewSettings {
            // Every ViewType has a branch and each branch sets all four flags explicitly, so none
            // relies on the defaults; showArrow is false in every preset.
            return when (viewType) {
                // Only ADD_PRODUCT wraps titles and shows the promo badge.
                ViewType.ADD_PRODUCT -> CategoryViewSettings(
                    multilineTitle = true,
                    showCategoryIcon = true,
                    showPromoBadge = true,
                    showArrow = false
                )

                // CATEGORY is the only preset that hides category icons.
                ViewType.CATEGORY -> CategoryViewSettings(
                    multilineTitle = false,
                    showCategoryIcon = false,
                    showPromoBadge = false,
                    showArrow = false
                )

                ViewType.DEFAULT -> CategoryViewSettings(
                    multilineTitle = false,
                    showCategoryIcon = true,
                    showPromoBadge = false,
                    showArrow = false
                )
            }
        }
    }
}
