// Stand-in for the VK core SDK's String.toUri extension (com.vk.core.extensions).
package com.vk.core.extensions

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
