/*
 * Wraps an Activity as a PermissionHost. Its context is the activity itself, or a
 * ForcedThemeWrapper around it when themeId is set.
 */
package com.vk.permission

import android.app.Activity
import android.content.Context
import com.vk.core.ui.themes.ForcedThemeWrapper

class ActivityHost(
        val activity: Activity,
        override val themeId: Int? = null
) : PermissionHost {
    override fun retrieveActivity(): Activity {
        return activity
    }

    override fun retrieveContext(): Context {
        return themeId?.let { ForcedThemeWrapper(activity, it) } ?: activity
    }
}
