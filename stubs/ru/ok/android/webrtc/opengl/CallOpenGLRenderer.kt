// Stand-in for the calls SDK's OpenGL renderer of the call's video (ru.ok.android.webrtc.opengl); keeps its drawers, renders nothing.
package ru.ok.android.webrtc.opengl

import java.util.concurrent.CopyOnWriteArraySet

open class CallOpenGLRenderer {
    val drawers: MutableSet<CallOpenGLDrawer> = CopyOnWriteArraySet()

    open fun releaseDrawerImpl(context: CallOpenGLContext, drawer: CallOpenGLDrawer) {
    }

    open fun releaseDrawerSurface(context: CallOpenGLContext, drawer: CallOpenGLDrawer) {
    }

    open fun onReleaseContext(context: CallOpenGLContext) {
        drawers.clear()
    }
}
