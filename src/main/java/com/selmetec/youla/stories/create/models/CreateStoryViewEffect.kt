/*
 * Describes UI effects for story creation: a toast with text, or an actions bottom sheet with
 * optional title and description plus items.
 */
package com.selmetec.youla.stories.create.models

import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem

sealed class CreateStoryViewEffect {
    class ShowToast(val text: String): CreateStoryViewEffect()
    class ShowActionsBottomSheet(
            val title: String?,
            val description: String?,
            val list: List<ActionsBottomSheetItem>
    ) : CreateStoryViewEffect()
}
