/*
 * Holds one permission name with its raw grant result and whether a rationale should be shown, and
 * derives isGranted from the grant result. Equality, hash and text form cover all three
 * constructor values.
 */
package com.selmetec.youla.utils.permission

import android.content.pm.PackageManager

class Permission constructor(
        val permission: String,
        private val grantResult: Int,
        val isShouldShowRationale: Boolean) {

    /**
     * Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, gives false.
     */
    val isGranted: Boolean = grantResult == PackageManager.PERMISSION_GRANTED

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        return (other as? Permission)?.let {
            (permission == it.permission &&
                    grantResult == it.grantResult &&
                    isShouldShowRationale == it.isShouldShowRationale)
        } ?: false
    }

    override fun hashCode(): Int {
        var result = permission.hashCode()
        result = 31 * result + grantResult
        result = 31 * result + if (isShouldShowRationale) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Permission(permission=$permission, grantResult=$grantResult, " +
                "isShouldShowRationale=$isShouldShowRationale)"
    }

}
