// Stand-in for the VK core SDK's String.firstCharToUpper (com.vk.core.extensions): the text with its first character in upper case.
package com.vk.core.extensions

fun String.firstCharToUpper(): String =
    if (isEmpty()) this else substring(0, 1).uppercase() + substring(1)
