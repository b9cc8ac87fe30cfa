/*
 * Wraps a Context to check whether every permission in a list is granted.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

/**
 * Helper for checking the availability of permissions.
 */
class PermissionsHelper(private val context: Context) {
    /**
     * This returns true for an empty list, and it stops at the first permission that is not
     * granted.
     */
    fun checkPermissions(toCheckPermissions: List<String>): Boolean =
        toCheckPermissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
}
