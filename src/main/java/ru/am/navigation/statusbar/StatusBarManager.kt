/*
 * Controls an activity's status bar through its window. Translucency is fixed when the object is
 * built. The light look, with dark icons, is read and toggled through the decor view's system UI
 * flags. The height comes from the platform's own dimension resource.
 */
package ru.am.navigation.statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleObserver

/**
 * The status bar of an activity's window. A translucent one lets the content draw under it.
 */
class StatusBarManager(
    private val activity: Activity,
    private val translucent: Boolean
) : StatusBarOwner, LifecycleObserver {

    init {
        // The flag is added here and this class never clears it, so translucent should hold for as
        // long as the window lives.
        if (translucent) {
            @Suppress("DEPRECATION")
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun getStatusBarHeight(): Int {
        val resources = activity.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, which gives a height of 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    override fun isStatusBarTranslucent(): Boolean = translucent

    @Suppress("DEPRECATION")
    override fun isStatusBarLight(): Boolean {
        // The light status bar flag needs API 23 (M); older devices always report false here, and
        // setStatusBarLight does nothing on them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        return activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }

    @Suppress("DEPRECATION")
    override fun setStatusBarLight(light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Only the light bit changes and the other system UI flags keep their values; for
            // example, a fullscreen flag set elsewhere stays on.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
