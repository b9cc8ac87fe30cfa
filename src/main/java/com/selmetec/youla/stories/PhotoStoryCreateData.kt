/*
 * Photo variant of story creation data: the content file is also its preview, and clear() deletes
 * that file.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.stories.models.createparams.CreateStoryAttachParams
import java.io.File

class PhotoStoryCreateData(
        val content: File,
        override val attachType: Int,
        override val attachParams: CreateStoryAttachParams,
        override val userId: String
) : StoryCreateData(1, content, attachType, attachParams, userId) {
    override val preview: File get() {
        return content
    }

    override fun clear() {
        content.delete()
    }

    /**
     * Equality compares content, attachType, attachParams and userId. hashCode mixes the same four
     * fields, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            (other as? PhotoStoryCreateData)?.let {
                content == it.content && attachType == it.attachType &&
                        attachParams == it.attachParams && userId == it.userId
            } ?: false
        }
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // Example: a content hash of 5 and an attachType of 2 give 31*5+2 = 157 before
        // attachParams is mixed in.
        result = 31 * result + attachType
        result = 31 * result + attachParams.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoStoryCreateData(content=$content, attachType=$attachType, attachParams=$attachParams, userId=$userId)"
    }
}
