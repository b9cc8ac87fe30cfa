/*
 * Defines what an overlay host offers, and its companion lays a full-screen overlay layer over a
 * BaseActivity's content. The layer is built on the next move to RESUMED after install is called;
 * an install call made while the layer exists only brings that layer to the front.
 */
package com.selmetec.youla.presentation.overlay

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.activity.BaseActivity

interface OverlayHost {

    val lifecycleOwner: LifecycleOwner

    fun install(overlay: Overlay)

    companion object {
        internal fun install(
            host: BaseActivity,
            installer: (OverlayHost) -> Unit,
        ) {

            val window = host.window ?: return

            // The layer's id marks an existing overlay layer, so install calls do not stack
            // layers.
            val container = window.findViewById<View>(R.id.inapp_overlay)

            if (container != null) {
                container.bringToFront()
                return
            }

            val delegate = ListHostDelegate(host)

            val lc = host.lifecycle

            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                    // ON_RESUME is the event whose target state is RESUMED; if the activity is
                    // already resumed, adding the observer replays that event to it at once.
                    if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {

                        // Removing itself first makes the build run once for each install call
                        // that gets past the container check.
                        lc.removeObserver(this)

                        val activity = host

                        delegate.clear()

                        installer.invoke(delegate)

                        // When no overlay wants to show, no empty frame is added.
                        if (!delegate.shouldInstall()) return

                        val frame = FrameLayout(activity).apply {
                            id = R.id.inapp_overlay
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }

                        delegate.injectIntoFrame(frame)

                        activity.window.addContentView(
                            frame,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                }
            }

            lc.addObserver(observer)
        }
    }
}
