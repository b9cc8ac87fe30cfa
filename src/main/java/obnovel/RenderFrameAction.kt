/*
 * Context task that asks its drawer to render with its renderer on whatever OpenGL context it is
 * given; the drawer and renderer are fixed at construction.
 */
package obnovel

import ru.ok.android.webrtc.opengl.CallOpenGLContext
import ru.ok.android.webrtc.opengl.CallOpenGLDrawer
import ru.ok.android.webrtc.opengl.CallOpenGLRenderer

class RenderFrameAction(
    private val drawer: CallOpenGLDrawer,
    private val renderer: CallOpenGLRenderer) :
    (CallOpenGLContext) -> Unit {
    override fun invoke(context: CallOpenGLContext) {
        drawer.render(renderer, context)
    }
}
