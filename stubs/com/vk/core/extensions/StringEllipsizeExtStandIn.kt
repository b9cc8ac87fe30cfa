// Stand-in for the VK core SDK's String.ellipsize (com.vk.core.extensions): marks a text that was cut short with a trailing ellipsis.
package com.vk.core.extensions

fun String.ellipsize(): String = "$this\u2026"
