// Stand-in for the maker's SuperApp SDK manifest helper (com.vk.superapp.core.extensions.getMetadata): the app's <meta-data> bundle.
package com.vk.superapp.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getMetadata(): Bundle =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
