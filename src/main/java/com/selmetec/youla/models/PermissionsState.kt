/*
 * Outcome of a permission check: all granted, or blocked with a title and description.
 */
package com.selmetec.youla.models

sealed class PermissionsState {
    class AllGranted : PermissionsState()
    class BlockData(val title: String, val description: String) :
            PermissionsState()
}
