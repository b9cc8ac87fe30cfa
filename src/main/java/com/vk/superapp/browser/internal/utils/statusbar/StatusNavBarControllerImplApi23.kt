/*
 * Applies status and navigation bar configs to the host activity's window, and touches the window
 * only while the fragment is visible. changeConfig and changeStatusBarStyle store the config and
 * notify the listener even when hidden, so reapplyConfig can draw it later. A window flag change
 * that reports a difference triggers a layout and insets pass.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import android.annotation.TargetApi
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import com.vk.core.apps.BuildInfo
import com.vk.core.util.ColorUtils
import com.vk.superapp.browser.internal.data.StatusNavBarConfig

@TargetApi(23)
open class StatusNavBarControllerImplApi23(
        private val fragment: Fragment
) : StatusNavBarControllerImpl() {

    override val supportsTransparentStatusBar: Boolean
        get() = BuildInfo.isVkApp()

    /**
     * Shows a transparent fullscreen status bar; the window is re-laid out only when setFullscreen
     * returns true, but the fragment view always is.
     */
    private fun refreshWindowLayout() {
        if (fragment.isVisible) {
            fragment.activity?.window?.let { win ->
                val isLight = ColorUtils.isColorLight(Color.TRANSPARENT)
                if (WindowFlags.setFullscreen(win, Color.TRANSPARENT, isLight)) {
                    win.decorView?.requestLayout()
                    win.decorView?.requestApplyInsets()
                }
            }
            fragment.view?.apply { requestLayout(); requestApplyInsets() }
        }
    }

    @UiThread
    override fun changeConfig(config: StatusNavBarConfig, isPermanent: Boolean) {
        // A permanent change drops any temporary one, so reapplyConfig falls back to it; a
        // temporary change keeps the permanent config underneath.
        if (isPermanent) {
            permanentConfig = config
            temporaryConfig = null
        } else {
            temporaryConfig = config
        }

        if (fragment.isVisible) {
            fragment.activity?.window?.let { win ->
                val isDark = config.style == StatusNavBarController.STATUS_BAR_STYLE_LIGHT_ICONS
                var shouldRequestLayout = WindowFlags.setAppearanceLightStatusBars(win, !isDark)
                // Transparent mode overrides config.statusColor; a null statusColor leaves the
                // window colour unchanged.
                if (transparentStatusBarMode) {
                    win.statusBarColor = Color.TRANSPARENT
                } else {
                    config.statusColor?.let { win.statusBarColor = it }
                }
                config.navColor?.let {
                    // The non-short-circuit or still calls the navigation flag setter when the
                    // status flag already changed.
                    shouldRequestLayout = shouldRequestLayout or WindowFlags.setAppearanceLightNavigationBars(win, ColorUtils.isLight(it))
                    win.navigationBarColor = it
                }
                if (shouldRequestLayout) {
                    win.decorView?.requestLayout()
                    win.decorView?.requestApplyInsets()
                }
            }
        }
        // Runs even when hidden, so listeners may see configs not yet drawn.
        changeListener?.onConfigChanged(config, isPermanent)
    }

    @UiThread
    override fun reapplyConfig() {
        // Temporary beats permanent; with neither stored and transparent mode on, only the layout
        // is refreshed.
        when {
            temporaryConfig != null -> changeConfig(temporaryConfig!!, isPermanent = false)
            permanentConfig != null -> changeConfig(permanentConfig!!, isPermanent = true)
            transparentStatusBarMode -> refreshWindowLayout()
        }
    }

    @UiThread
    override fun changeStatusBarStyle(style: String) {
        // Keeps the permanent colours and swaps only the style; with no permanent config it
        // captures the window's current status colour and no nav colour. Either way the result
        // becomes permanent and discards any temporary config.
        val config = permanentConfig?.let { StatusNavBarConfig(it.statusColor, style, it.navColor) }
                ?: StatusNavBarConfig(fragment.activity?.window?.statusBarColor, style, null)

        permanentConfig = config
        temporaryConfig = null

        if (fragment.isVisible) {
            fragment.activity?.window?.let { win ->
                val isDark = style != StatusNavBarController.STATUS_BAR_STYLE_LIGHT_ICONS
                if (WindowFlags.setAppearanceLightStatusBars(win, isDark)) {
                    win.decorView?.requestLayout()
                    win.decorView?.requestApplyInsets()
                }
            }
        }
        changeListener?.onConfigChanged(config, isPermanent = true)
    }

    override fun changeNavigationBarColor(@ColorInt color: Int) {
        // Nothing is stored, so a colour sent while hidden is lost and reapplyConfig won't restore
        // it.
        if (!fragment.isVisible) {
            return
        }
        fragment.activity?.window?.let { win ->
            val shouldRequestLayout = WindowFlags.setAppearanceLightNavigationBars(win, ColorUtils.isLight(color))
            win.navigationBarColor = color
            if (shouldRequestLayout) {
                win.decorView?.requestLayout()
                win.decorView?.requestApplyInsets()
            }
        }
    }

    override fun changeStatusBarColor(@ColorInt color: Int?) {
        if (!fragment.isVisible) {
            return
        }
        // Taken before the change so the view is re-laid out only if fitsSystemWindows actually
        // flips.
        val fitsSystemWindows = fragment.view?.fitsSystemWindows
        when {
            // Transparent mode ignores color; a null color outside transparent mode changes
            // nothing.
            transparentStatusBarMode -> refreshWindowLayout()
            color != null -> {
                fragment.view?.fitsSystemWindows = true
                fragment.activity?.window?.statusBarColor = color
            }
        }
        if (fitsSystemWindows != fragment.view?.fitsSystemWindows) {
            fragment.view?.requestLayout()
        }
    }
}
