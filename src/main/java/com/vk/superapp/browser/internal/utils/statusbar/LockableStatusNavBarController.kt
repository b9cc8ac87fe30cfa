/*
 * Wraps another StatusNavBarController and silently drops every bar-changing call while the lambda
 * reports locked. Members not overridden, such as hasTemporaryConfig and setListener, go straight
 * to the backing controller.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import androidx.annotation.ColorInt
import com.vk.superapp.browser.internal.data.StatusNavBarConfig

/**
 * An utility to lockable call of StatusNavBarController methods
 */
internal class LockableStatusNavBarController(
        private val backing: StatusNavBarController,
        private val isLockedLambda: () -> Boolean
) : StatusNavBarController by backing {

    /**
     * Dropped calls are not queued; after unlocking, reapplyConfig uses only what the backing
     * controller stored before.
     */
    override fun changeConfig(config: StatusNavBarConfig, isPermanent: Boolean) {
        if (isLocked())
            return
        backing.changeConfig(config, isPermanent)
    }

    override fun changeNavigationBarColor(@ColorInt color: Int) {
        if (isLocked())
            return
        backing.changeNavigationBarColor(color)
    }

    override fun changeStatusBarStyle(style: String) {
        if (isLocked())
            return
        backing.changeStatusBarStyle(style)
    }

    override fun reapplyConfig() {
        if (isLocked())
            return
        backing.reapplyConfig()
    }

    /**
     * Reads always pass through; a write made while locked is lost rather than deferred.
     */
    override var transparentStatusBarMode: Boolean
        get() = backing.transparentStatusBarMode
        set(value) {
            if (isLocked())
                return
            backing.transparentStatusBarMode = value
        }

    /**
     * Evaluated on every call, so the lock can change between calls without rebuilding the
     * wrapper.
     */
    private fun isLocked(): Boolean = isLockedLambda()
}
