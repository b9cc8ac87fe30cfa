package com.selmetec.youla.stories.previews

import com.selmetec.youla.adapters.delegates.BaseDiffCallback
import com.selmetec.youla.models.AdapterItem

/**
 * Diff of the previews row: a preview is the same item while its group id is, and changes when its
 * progress, error or visibility does (StoryPreviewAdapterItem's own checks).
 */
class StoryPreviewsDiffCallback(
    oldItems: List<AdapterItem>,
    newItems: List<AdapterItem>
) : BaseDiffCallback(oldItems, newItems)
