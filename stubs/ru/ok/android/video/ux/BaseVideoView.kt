// Stand-in for the video SDK's base video view (ru.ok.android.video.ux.BaseVideoView); nothing is rendered here: starting a video leaves the player idle.
package ru.ok.android.video.ux

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.ok.android.video.model.Video
import ru.ok.android.video.player.VideoPlayer

open class BaseVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface VideoPlayerViewListener {
        fun onCurrentPositionChange(position: Long, wasPosition: Long)

        fun onPlayerIdle(view: BaseVideoView)

        fun onPlayerStartRendered(view: BaseVideoView)
    }

    private var listener: VideoPlayerViewListener? = null

    val renderView: RenderView = RenderView(context).also { addView(it) }

    var videoPlayer: VideoPlayer? = null
        private set

    fun setVideoPlayerViewListener(listener: VideoPlayerViewListener?) {
        this.listener = listener
    }

    /**
     * Prepares a player for the video. No stream can be played in this build, so the player stays
     * idle and no frame is ever rendered.
     */
    open fun start(video: Video) {
        videoPlayer = VideoPlayer()
        listener?.onPlayerIdle(this)
    }

    open fun getPlaybackSpeeds(): FloatArray = floatArrayOf(1f)
}
