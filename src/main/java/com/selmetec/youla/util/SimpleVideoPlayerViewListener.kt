/*
 * Gives empty default bodies to three VideoPlayerViewListener callbacks, so implementers override
 * only what they need.
 */
package com.selmetec.youla.util

import ru.ok.android.video.ux.BaseVideoView

interface SimpleVideoPlayerViewListener : BaseVideoView.VideoPlayerViewListener {
    override fun onCurrentPositionChange(position: Long, wasPosition: Long) {}

    override fun onPlayerIdle(view: BaseVideoView) {}

    override fun onPlayerStartRendered(view: BaseVideoView) {}
}
