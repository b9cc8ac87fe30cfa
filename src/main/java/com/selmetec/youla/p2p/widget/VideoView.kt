/*
 * Hosts one renderer that shows a single participant's video track from a
 * ParticipantVideoViewManager. bind maps the participant's key to that renderer. It reuses the
 * renderer when only the participant changes, and goes through release when the manager changes.
 * release detaches and frees the renderer and clears all three fields.
 */
package com.selmetec.youla.p2p.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import org.webrtc.RendererCommon
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.externcalls.sdk.layout.ConversationVideoTrackParticipantKey
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager
import ru.ok.android.webrtc.videotracks.VideoTrackType

/**
 * View for video track with participant id.
 */
class VideoView : FrameLayout {

    private var videoViewManager: ParticipantVideoViewManager<TextureViewRenderer>? = null

    var key: ConversationVideoTrackParticipantKey? = null
    private var renderer: TextureViewRenderer? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(engine: ParticipantVideoViewManager<TextureViewRenderer>, id: ParticipantId) {
        // Switching managers releases the old renderer first, which also clears key and renderer,
        // so the unmapping below is skipped and a fresh renderer is created.
        if (videoViewManager != engine) {
            release()
        }
        val key = ConversationVideoTrackParticipantKey.Builder()
                .setParticipantId(id)
                .setType(VideoTrackType.VIDEO)
                .build()
        // Keys are compared with equals, so binding the same participant on the same manager again
        // does nothing.
        if (this.key != key) {
            val lastKey = this.key

            val lastRenderer = this.renderer

            // Only reached with an unchanged manager, so the previous participant is unmapped
            // before the same renderer is given to the new key.
            if (lastKey != null && lastRenderer != null) {
                videoViewManager?.removeParticipantView(lastKey, lastRenderer)
            }

            this.videoViewManager = engine
            this.key = key
            // A renderer is created, given the two scaling types and added as a child only when
            // none exists yet.
            val rendererView = lastRenderer
                    ?: engine.createVideoViewInstance(context).apply {
                        setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL, RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                        addView(this)
                    }
            this.renderer = rendererView
            engine.setParticipantView(key, rendererView)
        }
    }

    fun setRender(doRender: Boolean) {
        // Does nothing before bind or after release, because renderer is null then.
        renderer?.setRender(doRender)
    }

    fun release() {

        val key = this.key
        val videoView = this.videoViewManager
        val renderer = this.renderer
        // If any of the three is missing nothing is detached, but the fields are still cleared
        // below.
        if (videoView != null && key != null && renderer != null) {
            videoView.removeParticipantView(key, renderer)
            videoView.releaseParticipantView(renderer)
            this.removeAllViews()
        }
        this.videoViewManager = null
        this.key = null
        this.renderer = null
    }
}
