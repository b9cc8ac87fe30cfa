// Stand-in for the maker's SDK extension com.vk.core.extensions.hasPermission (core extensions library): whether the app holds a runtime permission.
package com.vk.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
