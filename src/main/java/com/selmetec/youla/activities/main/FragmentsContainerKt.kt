/*
 * Classifies a possibly null fragment by its container index. Every check gives false for null,
 * and FragmentsContainer uses the stack checks to pick a stack.
 */
@file:JvmName("FragmentsContainerKt")

package com.selmetec.youla.activities.main

import com.selmetec.youla.fragments.main.mauntable.MauntableFragment
import com.selmetec.youla.fragments.main.mauntable.SearchQueryFragment

private val homeList = setOf(
        1000,
        1002,
        1003)

fun MauntableFragment?.isHome(): Boolean {
    return this?.containerIndex() == 1000
}

fun MauntableFragment?.isSearchQuery(): Boolean {
    return this is SearchQueryFragment
}

fun MauntableFragment?.isCategory(): Boolean {
    if (this == null) return false
    return containerIndex() in 2000..2999
}

fun MauntableFragment?.isHomeStack(): Boolean {
    if (this == null) return false
    return homeList.contains(containerIndex())
}

fun MauntableFragment?.isSearchStack(): Boolean {
    if (this == null) return false

    return when (containerIndex()) {
        3001 -> true
        3000 -> true
        1004 -> true
        in 2000..2999 -> true
        else -> false
    }
}
