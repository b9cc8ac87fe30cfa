@file:JvmName("YRecyclerViewKt")

package com.selmetec.youla.presentation.view

/**
 * Sets the list's own padding; callers pass the four sides by position or by name.
 */
fun YRecyclerView.setRvPadding(rvPaddingStart: Int, rvPaddingTop: Int, rvPaddingEnd: Int, rvPaddingBottom: Int) =
    setRvPaddingRelative(rvPaddingStart, rvPaddingTop, rvPaddingEnd, rvPaddingBottom)
