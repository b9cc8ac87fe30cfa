/*
 * UI events raised by the stories screens. One reports a created single-story preview, and the
 * sealed Click branch groups clicks on group previews and on story creation.
 */
package com.selmetec.youla.stories

import android.graphics.Bitmap
import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.stories.models.SingleStoryPreviewData
import java.io.File

sealed class StoriesUIEvent : UIEvent {

    data class StoriesSinglePreviewCreated(
            val data: SingleStoryPreviewData
    ) : StoriesUIEvent()

    sealed class Click : StoriesUIEvent() {

        data class StoryGroupPreviewClick(
                val groupId: String? = null,
                val pos: Int? = null,
                val v: View? = null
        ) : Click()

        /**
         * Carries the video's rotation, scale and translation, the view size, an optional
         * directory and two rendered bitmaps.
         */
        data class StoryCreateClick(
                val videoRotation: Float,
                val videoScale: Float,
                val videoTranslationX: Float,
                val videoTranslationY: Float,
                val viewWidth: Int,
                val viewHeight: Int,
                val directory: File?,
                val renderdBitmap: Bitmap,
                val renderdBackground: Bitmap
        ) : Click()

    }

}
