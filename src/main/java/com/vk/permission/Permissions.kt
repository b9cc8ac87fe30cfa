/*
 * Splits requested permissions into granted and denied lists and tests whether another permission
 * set overlaps them.
 */
package com.vk.permission

import android.content.Context
import com.vk.core.extensions.hasPermission

data class Permissions(
    val granted: List<String>,
    val denied: List<String>
) {

    /**
     * Each permission is checked once per filter, so an empty input yields two empty lists.
     */
    constructor(context: Context, requested: Iterable<String>) : this(
        requested.filter { permission ->
            context.hasPermission(permission)
        },
        requested.filter { permission ->
            !context.hasPermission(permission)
        }
    )

    /**
     * Returns true if any entry of other is in either list; an empty array gives false.
     */
    fun containsAny(other: Array<String>): Boolean {
        return other.toList()
            .let { permissionsForCheck ->
                granted.intersect(permissionsForCheck).isNotEmpty() ||
                denied.intersect(permissionsForCheck).isNotEmpty()
            }
    }
}
