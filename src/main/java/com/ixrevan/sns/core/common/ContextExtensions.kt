/*
 * Returns true only when the given permission is currently granted to this context.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal fun Context.checkPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
