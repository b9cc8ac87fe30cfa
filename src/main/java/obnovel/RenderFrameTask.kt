/*
 * Context task that passes its renderer and the supplied OpenGL context to its drawer's render on
 * each call; both are fixed at construction.
 */
package obnovel

import ru.ok.android.webrtc.opengl.CallOpenGLContext
import ru.ok.android.webrtc.opengl.CallOpenGLDrawer
import ru.ok.android.webrtc.opengl.CallOpenGLRenderer

class RenderFrameTask(
    private val drawer: CallOpenGLDrawer,
    private val renderer: CallOpenGLRenderer)
    : (CallOpenGLContext) -> Unit {
    override fun invoke(context: CallOpenGLContext) {
        drawer.render(renderer, context)
    }
}
