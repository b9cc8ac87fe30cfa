/*
 * Closed set of video story service events, so a when over them can be exhaustive.
 */
package com.selmetec.youla.stories.content.viewmodel

import com.selmetec.youla.models.ServiceEvent

sealed class VideoStoryEvent : ServiceEvent {
    class RequestVideoError(val idRes: Int) : VideoStoryEvent()
    class StartLoadVideo : VideoStoryEvent()
    class LoadPreview(val url: String) : VideoStoryEvent()
}
