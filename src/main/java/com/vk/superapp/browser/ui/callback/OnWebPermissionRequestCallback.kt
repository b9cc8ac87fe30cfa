package com.vk.superapp.browser.ui.callback

interface OnWebPermissionRequestCallback {

    /**
     * Request permissions with ids.
     */
    fun requestAndroidPermissions(permissions: List<String>)

    /**
     * Request permissions with ids.
     * [onAllPermissionsGranted] called when all permission granted, otherwise called [onPermissionsDenied]
     */
    fun requestAndroidPermissions(
        permissions: List<String>,
        onAllPermissionsGranted: () -> Unit,
        onPermissionsDenied: (List<String>) -> Unit
    ) = requestAndroidPermissions(permissions)
}
