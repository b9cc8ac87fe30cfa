/*
 * Holds one permission's grant result and rationale flag, and derives isGranted from the result.
 */
package com.selmetec.youla.presentation.utils.permission

import android.content.pm.PackageManager

data class Permission(
        val permission: String,
        val grantResult: Int,
        val isShouldShowRationale: Boolean
) {
    val isGranted = grantResult == PackageManager.PERMISSION_GRANTED
}
