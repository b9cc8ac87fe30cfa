/*
 * Vendor-specific permission operations: detecting whether the device is supported, reporting
 * whether the permission is held, supplying dialog and blocked-state texts, and opening the
 * vendor's settings screen.
 */
package com.selmetec.youla.base.device.domain

import android.content.Context
import androidx.fragment.app.Fragment

interface DevicePermissionInteractor {

    fun canHandle(): Boolean

    fun getAlertMessage(): String

    fun getBlockedTexts(): PermissionBlocked

    fun hasPermission(): Boolean

    fun startPermissionActivity(context: Context)

    fun startPermissionActivityForResult(fragment: Fragment, requestCode: Int)

    class PermissionBlocked(
        val title: String,
        val description: String
    )
}
