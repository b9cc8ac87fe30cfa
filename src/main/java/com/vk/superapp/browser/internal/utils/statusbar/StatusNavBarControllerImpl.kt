/*
 * Base controller that holds the permanent and temporary configs, the listener and the
 * transparent-mode flag. Every bar-changing method is a no-op here, so subclasses supply the
 * window work.
 */
package com.vk.superapp.browser.internal.utils.statusbar

import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import com.vk.superapp.browser.internal.data.StatusNavBarConfig

open class StatusNavBarControllerImpl : StatusNavBarController {

    override var transparentStatusBarMode: Boolean = false
        set(value) {
            field = value
            // Setting the flag re-applies the stored config right away; here reapplyConfig does
            // nothing, so the effect comes from a subclass override.
            reapplyConfig()
        }

    /**
     * hasTemporaryConfig reads only this field; subclasses decide when it is set and cleared.
     */
    protected var temporaryConfig: StatusNavBarConfig? = null
    protected var permanentConfig: StatusNavBarConfig? = null

    protected var changeListener: StatusNavBarController.OnChangeListener? = null

    @UiThread
    override fun hasTemporaryConfig(): Boolean = temporaryConfig != null

    @UiThread
    override fun changeConfig(config: StatusNavBarConfig, isPermanent: Boolean) {}

    @UiThread
    override fun reapplyConfig() {}

    @UiThread
    override fun changeNavigationBarColor(@ColorInt color: Int) {}

    @UiThread
    protected open fun changeStatusBarColor(@ColorInt color: Int?) {}

    @UiThread
    override fun changeStatusBarStyle(style: String) {}

    /**
     * False here; subclasses may report support.
     */
    override val supportsTransparentStatusBar: Boolean
        get() = false

    override fun setListener(listener: StatusNavBarController.OnChangeListener) {
        changeListener = listener
    }
}
