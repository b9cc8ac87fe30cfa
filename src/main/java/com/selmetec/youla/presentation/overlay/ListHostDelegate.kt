/*
 * Collects overlays registered through install and turns those that agree to show into views
 * inside a given FrameLayout. Callers clear it, let an installer register overlays, check
 * shouldInstall, then call injectIntoFrame, which asks each overlay's shouldInstall again.
 */
package com.selmetec.youla.presentation.overlay

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.core.R

internal class ListHostDelegate(
    override val lifecycleOwner: LifecycleOwner,
) : OverlayHost {

    private val overlays = mutableListOf<Overlay>()

    fun clear() {
        overlays.clear()
    }

    fun injectIntoFrame(frame: FrameLayout) {
        for (overlay in overlays) {
            if (overlay.shouldInstall(this)) {
                // A null view adds nothing; a non-null view is tagged with the overlay that built
                // it before it is added to the frame.
                overlay.createView(this, frame)?.apply {
                    this.setTag(R.id.inapp_overlay_host_tag, overlay)
                    frame.addView(this)
                }
            }
        }
    }

    override fun install(overlay: Overlay) {
        overlays.add(overlay)
    }

    fun shouldInstall(): Boolean {

        if (overlays.isEmpty()) return false

        for (overlay in overlays) {
            if (overlay.shouldInstall(this)) {
                return true
            }
        }

        return false
    }
}
