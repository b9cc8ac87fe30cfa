// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.upload

import android.content.Context
import android.os.Build

/**
 * The device facts attached to a report.
 */
fun getSystemProperties(context: Context): Map<String, String> = mapOf(
    "ro.product.model" to Build.MODEL,
    "ro.product.manufacturer" to Build.MANUFACTURER,
    "ro.build.version.sdk" to Build.VERSION.SDK_INT.toString()
)
