/*
 * Wraps a Fragment as a PermissionHost. Its activity and context are both null while the fragment
 * is detached.
 */
package com.vk.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.vk.core.ui.themes.ForcedThemeWrapper

class FragmentHost(
        val fragment: Fragment,
        override val themeId: Int? = null
) : PermissionHost {
    override fun retrieveActivity(): Activity? {
        return fragment.activity
    }

    override fun retrieveContext(): Context? {
        // The wrapper is built only when themeId is non-null, so the !! cannot fail. Otherwise the
        // raw fragment context is returned.
        return fragment.context?.takeIf { themeId != null }?.let { ForcedThemeWrapper(it, themeId!!) }
                ?: fragment.context
    }
}
