/*
 * Creates the support bottom sheet fragment and packs every optional argument into its bundle; the
 * fragment later sends this bundle to its view model in the Init event.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import android.os.Bundle
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsCategory

fun createSupportBottomSheetDialogFragment(
    category: SupportAnalyticsCategory? = null,
    subCategory: SupportAnalyticsCategory? = null,
    productId: String? = null,
    chatId: String? = null,
    source: Source? = null,
    profileId: String? = null,
) = SupportBottomSheetDialogFragment().apply {
    arguments = Bundle().apply {
        putString("PRODUCT_ID_KEY", productId)
        putString("CHAT_ID_KEY", chatId)
        putParcelable("SOURCE_KEY", source)
        // Only the label of a category is stored, so a null category writes a null string under
        // its key.
        putString("CATEGORY_KEY", category?.label)
        putString("SUB_CATEGORY_KEY", subCategory?.label)
        putString("PROFILE_ID_KEY", profileId)
    }
}
