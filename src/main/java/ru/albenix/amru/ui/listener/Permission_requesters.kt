/*
 * Sets the requester to handle only CALL_PHONE, replacing earlier permissions, and returns it for
 * chaining.
 */
package ru.albenix.amru.ui.listener

fun ContextPermissionRequester.phonePermission(): ContextPermissionRequester {
    return usePermissions("android.permission.CALL_PHONE")
}
