/*
 * Route event that opens a user's story group, optionally with a source view and search id.
 */
package com.selmetec.youla.stories

import android.view.View
import com.selmetec.youla.models.YRouteEvent

sealed class StoriesRouteEvent : YRouteEvent {
    class WatchStory(val groupId: String, val userId: String, val view: View?, previewsIdentityHash: Int?, val searchId: String ?): StoriesRouteEvent()
}
