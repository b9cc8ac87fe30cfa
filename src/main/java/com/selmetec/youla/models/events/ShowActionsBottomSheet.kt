/*
 * A ServiceEvent that carries the ActionSheetItem list for a bottom sheet.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.models.ServiceEvent

class ShowActionsBottomSheet(
    val list: List<ActionSheetItem>
) : ServiceEvent
