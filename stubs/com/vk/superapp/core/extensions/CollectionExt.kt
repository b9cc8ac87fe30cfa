// Stand-in for the maker's SuperApp SDK collection helper (com.vk.superapp.core.extensions.mutableList): a mutable copy of a list.
package com.vk.superapp.core.extensions

fun <T> List<T>.mutableList(): MutableList<T> = ArrayList(this)
