/*
 * Creates ActionsBottomSheetItem instances from icon and text resource ids, supplying the
 * application's Resources so that callers don't need a Context.
 */
package com.selmetec.youla.bottom_sheets

import android.app.Application
import android.content.res.Resources
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import javax.inject.Inject

class BottomSheetActionsFactory @Inject constructor(application: Application) {
    private val resources: Resources = application.resources

    fun create(iconId: Int,
               textId: Int): ActionsBottomSheetItem {
        return ActionsBottomSheetItem(resources, iconId, textId)
    }
}
