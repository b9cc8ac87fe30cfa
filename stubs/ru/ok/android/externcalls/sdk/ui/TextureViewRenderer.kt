// Stand-in for the calls SDK's video view (ru.ok.android.externcalls.sdk.ui.TextureViewRenderer); shows no video.
package ru.ok.android.externcalls.sdk.ui

import android.content.Context
import android.view.TextureView
import org.webrtc.RendererCommon

open class TextureViewRenderer(context: Context) : TextureView(context) {
    var isRendering = true
        private set

    fun setScalingType(matchOrientation: RendererCommon.ScalingType, mismatchOrientation: RendererCommon.ScalingType) {}

    fun setRender(doRender: Boolean) {
        isRendering = doRender
    }
}
