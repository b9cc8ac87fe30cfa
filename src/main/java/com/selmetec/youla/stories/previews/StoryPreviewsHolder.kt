/*
 * Keeps a one-shot flag that requests opening story creation and broadcasts each time it is set.
 */
package com.selmetec.youla.stories.previews

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

interface StoryPreviewsHolder {

    var needOpenStoryCreation: Boolean

    /**
     * Reading the flag also clears it, so a true value is seen only once per set.
     */
    fun isNeedOpenCreation(): Boolean =
        needOpenStoryCreation.also {
            needOpenStoryCreation = false
        }

    /**
     * The broadcast goes out on every call, including false or unchanged values. The intent has no
     * extras.
     */
    fun setNeedOpenCreation(needOpenCreation: Boolean, context: Context) {
        needOpenStoryCreation = needOpenCreation
        with(LocalBroadcastManager.getInstance(context)) {
            val intent = Intent("com.selmetec.youla.stories.stories_open_creation_changed")
            sendBroadcast(intent)
        }
    }
}
