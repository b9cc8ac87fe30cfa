// Stand-in for the VK core SDK's String URL extensions (com.vk.core.extensions): toUri and setQp.
package com.vk.core.extensions

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)

/** This URL with query parameter [key] set to [value] (earlier values of [key] are replaced). */
fun String.setQp(key: String, value: String): String {
    val uri = Uri.parse(this)
    val builder = uri.buildUpon().clearQuery()
    uri.queryParameterNames.filter { it != key }.forEach { name ->
        uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
    }
    return builder.appendQueryParameter(key, value).build().toString()
}
