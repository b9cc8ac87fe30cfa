// Stand-in for the video SDK's rendering surface (ru.ok.android.video.ux); it keeps the aspect ratio the video should be shown in.
package ru.ok.android.video.ux

import android.content.Context
import android.view.View

class RenderView(context: Context) : View(context) {

    var videoWidthHeightRatio: Float = 0f
        private set

    fun setVideoWidthHeightRatio(ratio: Float) {
        videoWidthHeightRatio = ratio
        requestLayout()
    }
}
