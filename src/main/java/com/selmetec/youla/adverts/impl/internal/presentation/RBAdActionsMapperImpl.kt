/*
 * Turns each option into an action sheet item labelled with the option's name, keeping list order;
 * every item gets 0 as its first argument.
 */
package com.selmetec.youla.adverts.impl.internal.presentation

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import javax.inject.Inject

class RBAdActionsMapperImpl @Inject constructor(
) : RBAdActionsMapper {

    override fun map(options: List<RbAdvertisement.Option>): List<ActionSheetItem> = options
        .map { item ->
            ActionSheetItem(0, item.name)
        }
}
