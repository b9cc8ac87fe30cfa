/*
 * Draws WebRTC video frames onto a TextureView and sizes the view to the frame's shape. Frames
 * arrive through onFrame, which records the rotated frame size and hands the frame to an
 * EglRenderer. When the size changes, a requestLayout is posted, so onMeasure later reads the size
 * under the shared lock. The Surface wrapping the view's SurfaceTexture is created and released
 * through the listener callbacks. init attaches the renderer to a caller's EGL context and can be
 * called again to restart it, while release and releaseAll stop it.
 */
package com.selmetec.youla.p2p.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import java.util.concurrent.CountDownLatch

import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.GlRectDrawer
import org.webrtc.RendererCommon
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class P2pTextureView : TextureView, TextureView.SurfaceTextureListener, VideoSink {
    /**
     * Guards rotatedFrameWidth and rotatedFrameHeight, which are written from onFrame and read in
     * onMeasure.
     */
    private val lock = Any()
    private val eglRenderer = EglRenderer("")
    private val glDrawer: RendererCommon.GlDrawer = GlRectDrawer()

    private val videoLayoutMeasure: RendererCommon.VideoLayoutMeasure = RendererCommon.VideoLayoutMeasure()

    /**
     * Volatile so that a value set by setAllowRender is seen by onFrame, which may run on a
     * different thread.
     */
    @Volatile
    private var allowRender = true
    private var rotatedFrameWidth = 0
    private var rotatedFrameHeight = 0

    constructor(context: Context) : super(context) {
        surfaceTextureListener = this
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        surfaceTextureListener = this
    }

    private var surface: Surface? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copied out under the lock, so that the width and height always come from the same frame.
        val (frameHeight, frameWidth) = synchronized(lock) {
            rotatedFrameHeight to rotatedFrameWidth
        }
        val measure = videoLayoutMeasure.measure(
            widthMeasureSpec,
            heightMeasureSpec,
            frameWidth,
            frameHeight
        )
        setMeasuredDimension(measure.x, measure.y)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        eglRenderer.setLayoutAspectRatio((r - l) / (b - t).toFloat())
    }

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // Releases any Surface left from an earlier texture before wrapping the new one, so only
        // one Surface is held at a time.
        surface?.release()
        val newSurface = Surface(surfaceTexture)
        surface = newSurface
        eglRenderer.createEglSurface(newSurface)
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) = Unit

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Blocks until the renderer reports that its EGL surface is released, so the Surface below
        // is not released while still being drawn to. Returning true lets the view release the
        // SurfaceTexture itself.
        val completion = CountDownLatch(1)
        eglRenderer.releaseEglSurface { completion.countDown() }
        ThreadUtils.awaitUninterruptibly(completion)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit

    override fun onFrame(videoFrame: VideoFrame) {
        if (allowRender) {
            // The size is recorded before the frame is drawn. For example, a first 1280x720 frame
            // after init's 0x0 triggers a relayout, but later 1280x720 frames do not.
            update(videoFrame.rotatedWidth, videoFrame.rotatedHeight)
            eglRenderer.onFrame(videoFrame)
        }
    }

    fun clear() = eglRenderer.clearImage()

    fun init(context: EglBase.Context) {
        // Releases any earlier renderer and clears the stored size, so that the first frame with a
        // nonzero size after init counts as a change.
        release()
        synchronized(lock) {
            rotatedFrameHeight = 0
            rotatedFrameWidth = 0
        }
        eglRenderer.init(context, EglBase.CONFIG_PLAIN, glDrawer)
        // A texture that became available before init gets its Surface attached here.
        surface?.run {
            eglRenderer.createEglSurface(this)
        }
    }

    fun release() {
        eglRenderer.release()
    }

    fun releaseAll() {
        release()
        surface?.release()
    }

    // Stores the new frame size and re-measures the view on the UI thread when it changed
    private fun update(rotatedWidth: Int, rotatedHeight: Int) {
        var newValue = false
        synchronized(lock) {
            if (rotatedFrameHeight != rotatedHeight || rotatedFrameWidth != rotatedWidth) {
                rotatedFrameHeight = rotatedHeight
                rotatedFrameWidth = rotatedWidth
                newValue = true
            }
        }
        // Posted so that requestLayout runs on the UI thread, whatever thread delivered the frame.
        if (newValue) post { requestLayout() }
    }


    /**
     * While the value is false, onFrame drops frames without updating the size or drawing.
     */
    fun setAllowRender(value: Boolean) {
        allowRender = value
    }
}
