/*
 * Turns one tariff action into an action sheet entry. The entry keeps the action's title as its
 * text and picks an icon by action type.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity.ActionType
import javax.inject.Inject

class TariffActionsToActionSheetItemMapper @Inject constructor() {

    fun map(
        from: TariffActionEntity
    ): ActionSheetItem = ActionSheetItem(
        drawableId = when (from.action) {
            ActionType.OPEN_TARIFF_PLANS -> R.drawable.ic_edit
            // Both cancel types share the close icon. Every type not listed falls back to the swap
            // icon.
            ActionType.CANCEL_TARIFF_PROLONGATION,
            ActionType.CANCEL_TARIFF_DEFER -> R.drawable.ic_close_circle_24
            ActionType.CONTACT_TO_MANAGER -> R.drawable.ic_saleagent_24
            else -> R.drawable.ic_swap_24
        },
        text = from.title
    )
}
