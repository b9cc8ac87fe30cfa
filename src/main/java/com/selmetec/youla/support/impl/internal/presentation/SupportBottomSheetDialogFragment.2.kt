package com.selmetec.youla.support.impl.internal.presentation

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.support.api.SupportAnalyticsCategory

/**
 * Builds the sheet with every argument in its bundle. Keys must match those read in
 * SupportBottomSheetViewModel.restoreAnalyticsData; null values are stored and read back as null.
 */
fun createSupportBottomSheetDialogFragment(
    category: SupportAnalyticsCategory? = null,
    subCategory: SupportAnalyticsCategory? = null,
    productId: String? = null,
    chatId: String? = null,
    source: Source? = null,
    profileId: String? = null
): SupportBottomSheetDialogFragment = SupportBottomSheetDialogFragment().apply {
    arguments = Bundle().apply {
        putString(PRODUCT_ID_KEY, productId)
        putString(CHAT_ID_KEY, chatId)
        putParcelable(SOURCE_KEY, source)
        // Only the label goes in. Without a category the view model records no analytics at all.
        putString(CATEGORY_KEY, category?.label)
        putString(SUB_CATEGORY_KEY, subCategory?.label)
        putString(PROFILE_ID_KEY, profileId)
    }
}
