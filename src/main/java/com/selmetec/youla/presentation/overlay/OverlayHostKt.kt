/*
 * Runs the same build steps as the resume observer in OverlayHost.install, but at once and with a
 * delegate the caller supplies: clear, register overlays, check, fill a frame, then add it over
 * the content.
 */
@file:JvmName("OverlayHostKt")

package com.selmetec.youla.presentation.overlay

import android.view.ViewGroup
import android.widget.FrameLayout
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.activity.BaseActivity

internal inline fun installIntoActivity(
    host: BaseActivity,
    delegate: ListHostDelegate,
    installer: (OverlayHost) -> Unit,
) {
    delegate.clear()

    installer.invoke(delegate)

    // Returns before any frame is created when no overlay wants to show.
    if (!delegate.shouldInstall()) return

    val frame = FrameLayout(host).apply {
        id = R.id.inapp_overlay
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    delegate.injectIntoFrame(frame)

    host.window.addContentView(
        frame,
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    )
}
