/*
 * Wraps a renderer as a context callback that forwards each OpenGL context it receives to the
 * renderer's onReleaseContext.
 */
package obnovel

import ru.ok.android.webrtc.opengl.CallOpenGLContext
import ru.ok.android.webrtc.opengl.CallOpenGLRenderer

class OnReleaseContextRef(
    private val renderer: CallOpenGLRenderer) : (CallOpenGLContext) -> Unit {
    override fun invoke(context: CallOpenGLContext) {
        renderer.onReleaseContext(context)
    }
}
