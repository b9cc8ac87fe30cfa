/*
 * Declares how a list of advertisement options becomes the items an action sheet displays.
 */
package com.selmetec.youla.adverts.api.presentation.rb

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem

interface RBAdActionsMapper {
    fun map(options: List<RbAdvertisement.Option>): List<ActionSheetItem>
}
