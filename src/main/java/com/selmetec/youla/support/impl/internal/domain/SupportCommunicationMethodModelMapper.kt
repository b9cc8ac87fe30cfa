/*
 * Turns one communication method from the data layer into a bottom-sheet list item, mapping icon,
 * linkService and serviceTag onto iconUrl, serviceUrl and serviceKey. Because it is a function
 * type, it can be passed straight to a list map.
 */
package com.selmetec.youla.support.impl.internal.domain

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.support.impl.internal.data.SupportCommunicationMethodModel
import com.selmetec.youla.support.impl.internal.presentation.SupportBottomSheetItem
import javax.inject.Inject

class SupportCommunicationMethodModelMapper @Inject constructor() : (SupportCommunicationMethodModel) -> AdapterItem {
    override fun invoke(model: SupportCommunicationMethodModel): AdapterItem {
        return SupportBottomSheetItem(
            iconUrl = model.icon,
            title = model.title,
            serviceUrl = model.linkService,
            serviceKey = model.serviceTag
        )
    }
}
