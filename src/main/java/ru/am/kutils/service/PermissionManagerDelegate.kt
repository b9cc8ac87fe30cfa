package ru.am.kutils.service

/**
 * Runs an action that needs permissions: at once when they are granted, else after asking the user;
 * onDenied runs when the user refuses any of them.
 */
interface PermissionManagerDelegate {

    fun requestThenRun(permissions: List<String>, onDenied: () -> Unit, action: () -> Unit)
}
