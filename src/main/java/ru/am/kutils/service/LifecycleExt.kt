package ru.am.kutils.service

import androidx.lifecycle.Lifecycle

/**
 * Lets permissionManager ask for permissions on behalf of host (an activity or a fragment) for as long
 * as this lifecycle lasts.
 */
fun Lifecycle.addObserver(permissionManager: PermissionManager, host: Any) {
    permissionManager.attach(host)
    addObserver(permissionManager)
}
