// Stand-in for the maker's permission library type com.vk.permission.PermissionRequest: the permissions a screen asks for, its request code and rationale text.
package com.vk.permission

class PermissionRequest(
    val requestCode: Int,
    /** Without these the action cannot run. */
    val requiredPermissions: Array<String>,
    /** The required ones and the optional ones, asked for together. */
    val allPermissions: Array<String>,
    val rationaleResId: Int,
    /** Whether the action is tried again when the user comes back from the app settings screen. */
    val retryActionOnReturnFromSettings: Boolean = false,
)
