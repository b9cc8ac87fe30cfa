/*
 * Wires a fragment's root view to window insets and keeps the status and navigation bars in step
 * with the fragment's background. The host calls onViewCreated once to install an insets listener,
 * then onResume and onHiddenChanged to restyle the bars, and onResume also requests a fresh insets
 * pass. Every insets pass ends in onApplyWindowInsets(Rect), which hands the rectangle to
 * KeyboardController.
 */
package com.vk.auth.utils

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Контроллер для обнаружения изменения инсетов для системных баров, а также инсетов для клавиатуры.
 * */
open class VkAuthFragmentLifeCycle(val fragment: Fragment) {

    /**
     * The modern branch pads the view itself from compat insets, while the legacy branch sets
     * fitsSystemWindows instead. Both set LAYOUT_STABLE and LAYOUT_FULLSCREEN so content is laid
     * out behind the system bars.
     */
    fun onViewCreated(view: View, isModernApproach: Boolean = false) {
        if (isModernApproach) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val status = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The bottom padding follows the keyboard while the IME is visible and the system
                // bars otherwise: with a 48px navigation bar and a 300px keyboard shown, bottom is
                // 300, and once the keyboard hides it drops back to 48.
                val bottom = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    ime.bottom
                } else {
                    status.bottom
                }
                view.setPadding(status.left, status.top, status.right, bottom)
                // The compat insets are converted back to platform WindowInsets so the Rect-based
                // keyboard path runs here too. The conversion can give null, and then that call is
                // skipped.
                val insetsJB = insets.toWindowInsets()
                if (insetsJB != null) {
                    onApplyWindowInsets(insetsJB)
                }
                view.onApplyWindowInsets(insetsJB)
                insets
            }
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            view.setOnApplyWindowInsetsListener { _, insets ->
                onApplyWindowInsets(insets)
                // Calling the view's own onApplyWindowInsets keeps its default handling, which,
                // with fitsSystemWindows set below, turns system-window insets into padding.
                view.onApplyWindowInsets(insets)
                insets
            }
            view.fitsSystemWindows = true
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    fun onResume() {
        val isBackgroundLight = AuthUtils.isBackgroundLight(fragment.view)
        updateStatusBar(isBackgroundLight)
        updateNavigationBar(isBackgroundLight)
        // Requesting insets re-runs the listener installed in onViewCreated, so padding and the
        // keyboard rectangle are refreshed after resume.
        fragment.view?.apply { requestApplyInsets() }
    }

    fun onHiddenChanged(hidden: Boolean) {
        // Hiding does nothing. Only becoming visible restyles the bars, and unlike onResume it
        // does not request new insets.
        if (!hidden) {
            val isBackgroundLight = AuthUtils.isBackgroundLight(fragment.view)
            updateStatusBar(isBackgroundLight)
            updateNavigationBar(isBackgroundLight)
        }
    }

    protected open fun updateStatusBar(isBackgroundLight: Boolean) {
        setStatusBarIsLight(isBackgroundLight)
        fragment.activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    protected fun setStatusBarIsLight(isLight: Boolean) {
        AuthUtils.setStatusBarIsLight(fragment.view, isLight)
    }

    protected open fun updateNavigationBar(isBackgroundLight: Boolean) {
        setNavigationBarIsLight(isBackgroundLight)
        // Returns early when there is no window. The light flag is already set by then, and colors
        // are copied only when the root background is a plain ColorDrawable, so any other
        // background leaves the bar color untouched.
        fragment.activity?.window ?: return
        val color = (fragment.view?.background as? ColorDrawable)?.color ?: return
        fragment.activity?.window?.navigationBarColor = color
        // The window background is set to the same color, so the window and the navigation bar
        // both match the fragment's root.
        fragment.activity?.window?.setBackgroundDrawable(ColorDrawable(color))
    }

    protected fun setNavigationBarIsLight(isLight: Boolean) {
        AuthUtils.setNavigationBarIsLight(fragment.view, isLight)
    }

    /**
     * Converts platform insets into a Rect of system-window insets and delegates to the Rect
     * overload. For example, left 0, top 72, right 0, bottom 126 become that same Rect.
     */
    fun onApplyWindowInsets(insets: WindowInsets): Rect {
        return onApplyWindowInsets(
            Rect(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
        )
    }

    /**
     * Passes the rectangle to KeyboardController and returns the same instance the caller
     * supplied.
     */
    fun onApplyWindowInsets(insets: Rect): Rect {
        KeyboardController.onApplyWindowInsets(insets)

        return insets
    }
}
