/*
 * Converts a story DTO into a Story, handing content and attachment conversion to injected mappers
 * and working out the publishing status from the DTO's numeric status.
 */
package com.selmetec.youla.stories.models

import com.selmetec.youla.stories.models.dto.StoryDto

import io.reactivex.functions.Function

import javax.inject.Inject

class StoryMapper @Inject constructor(
    private val contentMapper: StoryContentMapper,
    private val attachMapper: StoryAttachMapper
) : Function<StoryDto, Story> {

    override fun apply(t: StoryDto): Story {
        // The mapped content is kept so isSupported can check it for Dummy.
        val content = contentMapper.apply(t.contentType to t.content)
        // Only content type 2 carries a server-side publishing status
        val publishingStatus = if (t.contentType == 2) {
            // For example, status 2 gives PROCESSING, while 0 or any code outside 1 to 3 gives
            // ERROR_SERVER.
            when (t.status) {
                1 -> StoryPublishingStatus.UPLOADING
                2 -> StoryPublishingStatus.PROCESSING
                3 -> StoryPublishingStatus.COMPLETE
                else -> StoryPublishingStatus.ERROR_SERVER
            }
        } else {
            StoryPublishingStatus.COMPLETE
        }
        // The attachment stays null when the DTO has none, and any type other than 2 counts as
        // COMPLETE.
        return Story(
            id = t.id,
            views = t.viewsCount,
            content = contentMapper.apply(t.contentType to t.content),
            attach = t.attachment?.let { attachMapper.apply(it) },
            isBlocked = t.isBlocked,
            isSupported = content !is StoryContent.Dummy,
            publishingStatus = publishingStatus
        )
    }
}
