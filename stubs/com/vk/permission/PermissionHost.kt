// Stand-in for the maker's permission library type com.vk.permission.PermissionHost: the activity or fragment a permission request runs from, with an optional theme.
package com.vk.permission

import android.app.Activity
import android.content.Context

/** Sealed: a host is an [ActivityHost] or a [FragmentHost]. */
sealed interface PermissionHost {
    /** Theme for the host's dialogs; null keeps the host's own theme. */
    val themeId: Int?

    fun retrieveActivity(): Activity?

    fun retrieveContext(): Context?
}
