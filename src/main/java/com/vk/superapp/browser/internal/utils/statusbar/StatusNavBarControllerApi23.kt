/*
 * Applies status-bar and navigation-bar settings to a fragment's activity window on API 23 and
 * later. Each applied config is stored as permanent or temporary before it is drawn. Colors and
 * style are then applied on the UI thread, and any change listener is notified. reapplyConfig
 * replays the stored state.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import android.annotation.TargetApi
import android.os.Build
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.browser.internal.data.StatusNavBarConfig
import com.vk.superapp.core.utils.ThreadUtils

@TargetApi(Build.VERSION_CODES.M)
internal open class StatusNavBarControllerApi23(fragment: Fragment) :
    StatusNavBarController(fragment) {

    @UiThread
    override fun changeConfig(config: StatusNavBarConfig, isPermanent: Boolean) {
        // A permanent config discards any temporary override, so reapplyConfig falls back to the
        // permanent one.
        if (isPermanent) {
            permanentConfig = config
            temporaryConfig = null
        } else {
            temporaryConfig = config
        }
        // The fields are updated on the calling thread, but the window changes are posted through
        // ThreadUtils.runUiThread.
        ThreadUtils.runUiThread {
            changeStatusBarColor(config.statusColor)
            changeStyle(config.style)
            // The navigation bar is touched only when the config carries a nav color.
            config.navColor?.toInt()?.let { changeNavigationBarColor(it) }
        }
        val listener = changeListener ?: return
        listener.onConfigChanged(config, isPermanent)
    }

    override fun changeIconsStyle(light: Boolean) {
        // The flag is inverted: light icons need the light-status-bar flag cleared.
        StatusNavBarUtils.setStatusBarIsLight(fragment.activity?.window?.decorView, !light)
    }

    override fun changeNavigationBarColor(color: Int) {
        val activity = fragment.activity
        // The window is re-added only when a flag or color actually changed, and only while the
        // disable feature is not reported available.
        if (activity != null && StatusNavBarUtils.changeNavigationBarColor(activity, color)) {
            if (superappBrowserFeatures?.windowUpdateDisableFeature?.isFeatureAvailable() != true) {
                StatusNavBarUtils.updateWindow(activity)
            }
        }
    }

    override fun changeStatusBarColor(color: Int?) {
        // The fitsSystemWindows value is captured before the change so that a relayout is
        // requested only when it changes. A null view compares null to null and skips the
        // relayout.
        val wasFitsSystemWindows = fragment.view?.fitsSystemWindows
        if (transparentStatusBarMode) {
            makeTransparentStatusBar()
        } else if (color != null) {
            fragment.view?.fitsSystemWindows = true
            StatusNavBarUtils.changeStatusBarColor(fragment.activity, color)
        }
        if (wasFitsSystemWindows != fragment.view?.fitsSystemWindows) {
            fragment.view?.requestLayout()
        }
    }

    @UiThread
    override fun changeStatusBarStyle(style: String) {
        // Without a permanent config, the window's current status color is captured, which is null
        // when there is no activity, and no nav color is set.
        val config = if (permanentConfig == null) {
            StatusNavBarConfig(StatusNavBarUtils.getStatusBarColor(fragment.activity), style, null)
        } else {
            StatusNavBarConfig(permanentConfig!!.statusColor, style, permanentConfig!!.navColor)
        }
        permanentConfig = config
        temporaryConfig = null
        // The style is applied after the current message. With no view, the config is still stored
        // and the listener is still told.
        fragment.view?.post { changeStyle(style) }
        changeListener?.onConfigChanged(config, true)
    }

    @UiThread
    override fun reapplyConfig() {
        // Precedence is temporary, then permanent, then transparent mode. With none of these,
        // nothing is done.
        when {
            temporaryConfig != null -> changeConfig(temporaryConfig!!, false)
            permanentConfig != null -> changeConfig(permanentConfig!!, true)
            transparentStatusBarMode -> makeTransparentStatusBar()
        }
    }
}
