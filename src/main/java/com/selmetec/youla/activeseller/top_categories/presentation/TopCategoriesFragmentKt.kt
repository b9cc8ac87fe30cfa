/*
 * Builds the bottom sheet that hosts TopCategoriesFragment with wrap-content height. Its header
 * has a close icon tinted with the primary icon colour and the top-category title. The close icon
 * calls back() on the sheet, and replace(content) installs the header and fragment on the new
 * component.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import android.content.Context
import com.selmetec.youla.activeseller.R as ActiveSellerR
import com.selmetec.youla.base.colors.R as ColorsR
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat

internal fun createTopCategoriesFragment(context: Context): BottomSheetComponent {
    val content = BottomSheetComponent.Content(
        data = BottomSheetHeaderData(
            startIcon = context.getTintDrawableCompat(
                R.drawable.ic_close,
                colorRes = ColorsR.color.icon_primary,
            ),
            title = context.resources.getString(ActiveSellerR.string.active_seller_top_category_title)
        ),
        fragment = TopCategoriesFragment(),
        size = BottomSheetComponent.Size.WRAP_CONTENT,
    )
    return BottomSheetComponent().apply {
        setStartOnClickListener { back() }
        replace(content)
    }
}
