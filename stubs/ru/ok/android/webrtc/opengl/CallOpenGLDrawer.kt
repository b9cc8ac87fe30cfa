// Stand-in for the calls SDK's drawer of one video surface (ru.ok.android.webrtc.opengl); draws nothing.
package ru.ok.android.webrtc.opengl

open class CallOpenGLDrawer {
    open fun render(renderer: CallOpenGLRenderer, context: CallOpenGLContext) {
    }
}
