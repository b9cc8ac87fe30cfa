/*
 * Context task that releases one drawer's surface through the renderer and then signals completion
 * to an optional callback.
 */
package obnovel

import ru.ok.android.webrtc.opengl.CallOpenGLContext
import ru.ok.android.webrtc.opengl.CallOpenGLDrawer
import ru.ok.android.webrtc.opengl.CallOpenGLRenderer

class ReleaseSurfaceAction(
    private val renderer: CallOpenGLRenderer,
    private val drawer: CallOpenGLDrawer,
    private val onComplete: (() -> Unit)?) : (CallOpenGLContext) -> Unit {
    override fun invoke(context: CallOpenGLContext) {
        try {
            renderer.releaseDrawerSurface(context, drawer)
        } finally {
            // The callback sits in finally so that it runs even when the release throws; a null
            // callback is skipped.
            onComplete?.invoke()
        }
    }
}
