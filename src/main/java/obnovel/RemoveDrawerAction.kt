/*
 * Context task that detaches a drawer from the renderer's drawer collection and then releases that
 * drawer's resources on the given context.
 */
package obnovel

import ru.ok.android.webrtc.opengl.CallOpenGLContext
import ru.ok.android.webrtc.opengl.CallOpenGLDrawer
import ru.ok.android.webrtc.opengl.CallOpenGLRenderer

class RemoveDrawerAction(
    private val renderer: CallOpenGLRenderer,
    private val drawer: CallOpenGLDrawer) : (CallOpenGLContext) -> Unit {
    override fun invoke(context: CallOpenGLContext) {
        // Release only follows a successful removal, so a second run for the same drawer releases
        // nothing.
        if (renderer.drawers.remove(drawer)) {
            renderer.releaseDrawerImpl(context, drawer)
        }
    }
}
