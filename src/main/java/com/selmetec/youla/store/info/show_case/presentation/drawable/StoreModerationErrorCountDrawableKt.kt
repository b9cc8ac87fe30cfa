/*
 * Holds one medium sans-serif Typeface, created on first request and then shared through
 * getTypeface.
 */
@file:JvmName("StoreModerationErrorCountDrawableKt")
@file:JvmMultifileClass

package com.selmetec.youla.store.info.show_case.presentation.drawable

import android.graphics.Typeface

private val typefaceLazy = lazy { createTypeface() }

private fun createTypeface(): Typeface =
    Typeface.create("sans-serif-medium", Typeface.NORMAL)

internal fun getTypeface(): Typeface =
    typefaceLazy.value
