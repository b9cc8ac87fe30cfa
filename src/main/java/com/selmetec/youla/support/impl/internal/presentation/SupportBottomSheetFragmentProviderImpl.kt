/*
 * Supplies the support bottom sheet dialog to callers that depend only on the provider interface.
 * It keeps no state and passes every argument unchanged to createSupportBottomSheetDialogFragment.
 */
package com.selmetec.youla.support.impl.internal.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.support.api.SupportAnalyticsCategory
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import javax.inject.Inject

class SupportBottomSheetFragmentProviderImpl @Inject constructor() : SupportBottomSheetFragmentProvider {

    override fun provide(
        category: SupportAnalyticsCategory?,
        subCategory: SupportAnalyticsCategory?,
        productId: String?,
        chatId: String?,
        source: Source?,
        profileId: String?
    ): DefaultBottomSheetDialogFragment =
        createSupportBottomSheetDialogFragment(category, subCategory, productId, chatId, source, profileId)
}
