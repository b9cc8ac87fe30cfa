/*
 * Holds the permission list that subclasses request and checks each entry against the context. The
 * list starts empty, so usePermissions must be called before hasPermission or requestPermission
 * mean anything.
 */
package ru.albenix.amru.ui.listener

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

abstract class ContextPermissionRequester(private val context: Context) :
        PermissionRequester {

    protected var permissions: Array<out String> = emptyArray()

    override fun hasPermission(): Boolean {
        // With an empty list, all() returns true, so hasPermission reports granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Replaces any previous list rather than adding to it, and returns the same requester so calls
     * can be chained.
     */
    fun usePermissions(vararg permissions: String): ContextPermissionRequester {
        this.permissions = permissions
        return this
    }
}
