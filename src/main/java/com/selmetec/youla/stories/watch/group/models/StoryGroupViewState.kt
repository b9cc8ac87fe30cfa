/*
 * Holds one immutable snapshot of what the story group screen shows: loading and error state, the
 * story contents with the selected one, owner and action-button details, and playback and
 * visibility flags.
 */
package com.selmetec.youla.stories.watch.group.models

import com.selmetec.youla.stories.models.StoryAttach
import com.selmetec.youla.stories.models.StoryGroupOwner

/**
 * Being a data class, it gets value equality and copy(). By default no index is selected, since -1
 * is below every list index. By default storiesContents is null, which is kept apart from an empty
 * list. showInterface is the only flag that defaults to true.
 */
data class StoryGroupViewState(
        val loading: Boolean = false,
        val loadingText: String? = null,
        val modalLoading: Boolean = false,
        val errorText: String? = null,
        val errorButtonText: String? = null,
        val storiesContents: List<StoryGroupContentData>? = null,
        val selectedPosition: Int = -1,

        val hasActions: Boolean = false,
        val showSubscribeButton: Boolean = false,
        val ownerInfo: StoryGroupOwner? = null,
        val buttonText: String? = null,
        val hasRouteJson: Boolean = false,
        val showActionButton: Boolean = false,
        val views: String? = null,
        val canPlayContent: Boolean = false,
        val canUsePrefetchLoading: Boolean = false,
        val attachData: StoryAttach.AttachmentData? = null,

        val visibleToUser: Boolean = false,
        val showInterface: Boolean = true,
        val arrowAnimPlay: Boolean = false
)
