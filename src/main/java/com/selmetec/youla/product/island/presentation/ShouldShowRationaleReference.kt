/*
 * Wraps the fragment's shouldShowRequestPermissionRationale as a (String) -> Boolean permission
 * check.
 */
package com.selmetec.youla.product.island.presentation

private class ShouldShowRationaleReference(private val fragment: IslandProductFragment) : (String) -> Boolean {
    override fun invoke(permission: String): Boolean = fragment.shouldShowRequestPermissionRationale(permission)
}
