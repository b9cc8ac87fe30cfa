// Stand-in for the video SDK's player view (ru.ok.android.video.ux.VideoPlayerView), on the base video view stand-in.
package ru.ok.android.video.ux

import android.content.Context
import android.util.AttributeSet

open class VideoPlayerView(context: Context, attrs: AttributeSet?) : BaseVideoView(context, attrs) {

    override fun getPlaybackSpeeds(): FloatArray = floatArrayOf(0.5f, 1f, 1.5f, 2f)
}
