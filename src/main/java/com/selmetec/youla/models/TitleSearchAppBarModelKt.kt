/*
 * Declares the single-bit mode flags, an IntDef that lets them be combined, and a test for whether
 * any flag is set.
 */
package com.selmetec.youla.models

import androidx.annotation.IntDef

/**
 * Each flag is a distinct bit, so OR combines flags without collisions.
 */
const val headerMask = 0x01
const val toolbarMask = 0x02
const val emptySearchViewMask = 0x04
const val filledSearchInputMask = 0x08
const val filledSearchInputEditable = 0x10

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    flag = true,
    value = [headerMask, toolbarMask, emptySearchViewMask, filledSearchInputMask, filledSearchInputEditable]
)
annotation class TitleSearchMode

/**
 * Returns true if any bit of mask is set. For example, 0x09 with allow(0x0C) gives 0x08, which is
 * not 0, so the result is true.
 */
@Suppress("WrongConstant")
fun @receiver:TitleSearchMode Int.allow(@TitleSearchMode mask: Int) = and(mask).compareTo(0) != 0
