/*
 * Turns ad options into action sheet rows named after each option, in the same order, so row
 * indices match.
 */
package com.selmetec.youla.nativead.presentation

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import javax.inject.Inject

class RBAdActionsMapper @Inject constructor() {

    fun map(options: List<RbAdvertisement.Option>): List<ActionSheetItem> =
        options.map { ActionSheetItem(0, it.name) }
}
