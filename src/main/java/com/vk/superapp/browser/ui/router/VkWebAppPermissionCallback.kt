/*
 * Receives the outcome of a permission request: granted scopes, a failure, or denied access.
 */
package com.vk.superapp.browser.ui.router

public interface VkWebAppPermissionCallback {
    public fun onPermissionsGranted(scopes: List<String>)
    public fun onPermissionsError(error: Throwable)
    public fun onAccessDenied()
}
