/*
 * A sealed set of effects the story group view is asked to carry out, where each subclass holds
 * only the data that effect needs.
 */
package com.selmetec.youla.stories.watch.group.models

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem

sealed class StoryGroupViewEffect {

    class ShowToast(val text: String) : StoryGroupViewEffect()
    class ResetProgress(val storyId: String) : StoryGroupViewEffect()
    class ReloadContent(val storyId: String) : StoryGroupViewEffect()
    /**
     * This has no fields and is a class rather than an object, so two instances are equal only by
     * identity.
     */
    class DismissDialogs : StoryGroupViewEffect()
    class HideSubscribeWithAnimation: StoryGroupViewEffect()
    class PostUIEventToParent(val event: UIEvent) : StoryGroupViewEffect()

    /**
     * The title and description may each be null, and the list supplies the sheet's items.
     */
    class ShowActionsBottomSheet(
        val title: String?,
        val description: String?,
        val list: List<ActionsBottomSheetItem>
    ) : StoryGroupViewEffect()
}
