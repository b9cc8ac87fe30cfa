/*
 * Contract for building the support bottom sheet. Every argument defaults to null, so callers pass
 * only the category, subcategory, product, chat, source or profile context they have.
 */
package com.selmetec.youla.support.api

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment

interface SupportBottomSheetFragmentProvider {
    fun provide(
        category: SupportAnalyticsCategory? = null,
        subCategory: SupportAnalyticsCategory? = null,
        productId: String? = null,
        chatId: String? = null,
        source: Source? = null,
        profileId: String? = null
    ): DefaultBottomSheetDialogFragment
}
