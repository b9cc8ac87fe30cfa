/*
 * Wraps the player view around one stored Video. setVideoDetails must be called first;
 * startLoadVideo then starts the video, pauses it and rewinds it to zero, so it is prepared
 * without playing.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet

import ru.ok.android.video.model.Video
import ru.ok.android.video.ux.VideoPlayerView

class StoryVideoView : VideoPlayerView {

    private var video: Video? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun startLoadVideo() {
        video?.let {
            start(it)
            videoPlayer?.pause()
            resetProgress()
        }

    }

    fun setVideoDetails(video: Video?) {
        this.video = video
    }

    /**
     * Falls back to 0 when no video is set.
     */
    fun getVideoDuration() = video?.duration ?: 0

    fun resetProgress() {
        videoPlayer?.seekTo(0)
    }

    fun setContentSize(width: Int, height: Int) {
        renderView.setVideoWidthHeightRatio(width.toFloat() / height)
    }

    override fun getPlaybackSpeeds(): FloatArray {
        return super.getPlaybackSpeeds()
    }
}
