/*
 * Turns one network model into the list item shown in the support bottom sheet, so a list of
 * models can be mapped straight into adapter items.
 */
package com.selmetec.youla.bottom_sheets.support.api

import com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetItem
import com.selmetec.youla.models.AdapterItem
import javax.inject.Inject

class SupportCommunicationMethodModelMapper @Inject constructor() : Function1<SupportCommunicationMethodModel, AdapterItem> {

    override fun invoke(model: SupportCommunicationMethodModel): AdapterItem {
        // The item takes the icon before the title, which is not the model's field order.
        return SupportBottomSheetItem(model.icon, model.title, model.linkService, model.serviceTag)
    }
}
