/*
 * Immutable story model with content, optional views and attachment, two flags and a publishing
 * status.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

@Keep
data class Story(
        val id: String,
        val views: String?,
        val content: StoryContent,
        val attach: StoryAttach?,
        val isBlocked: Boolean,
        val isSupported: Boolean,
        val publishingStatus: StoryPublishingStatus)
