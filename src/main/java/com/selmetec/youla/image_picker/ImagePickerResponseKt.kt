/*
 * Extension that tests whether a value equals any of the given arguments; with no arguments it
 * returns false.
 */
@file:JvmName("ImagePickerResponseKt")

package com.selmetec.youla.image_picker

internal fun <T> T.oneOf(vararg list: T): Boolean = list.any { this == it }
