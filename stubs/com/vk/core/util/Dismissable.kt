// Stand-in for the maker's core utility interface com.vk.core.util.Dismissable: something shown that can be closed.
package com.vk.core.util

fun interface Dismissable {
    fun dismiss()
}
