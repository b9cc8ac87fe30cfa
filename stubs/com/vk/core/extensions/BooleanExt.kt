// Stand-in for the VK core SDK's Boolean.toInt extension (com.vk.core.extensions): 1 for true, 0 for false.
package com.vk.core.extensions

fun Boolean.toInt(): Int = if (this) 1 else 0
