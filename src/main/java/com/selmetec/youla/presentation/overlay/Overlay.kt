/*
 * Lets an overlay decide, per host, whether to show and build its view.
 */
package com.selmetec.youla.presentation.overlay

import android.view.View
import android.widget.FrameLayout

interface Overlay {
    fun shouldInstall(host: OverlayHost): Boolean
    fun createView(host: OverlayHost, root: FrameLayout): View?
}
