// Stand-in for the calls SDK's shared OpenGL context of the call renderer (ru.ok.android.webrtc.opengl); holds no GL state.
package ru.ok.android.webrtc.opengl

open class CallOpenGLContext
