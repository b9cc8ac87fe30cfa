/*
 * Immutable view state holding the single Video that a video story shows.
 */
package com.selmetec.youla.stories.content.viewmodel

import ru.ok.android.video.model.Video

data class VideoStoryViewState(val video: Video)
