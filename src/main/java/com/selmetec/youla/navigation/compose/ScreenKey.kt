/*
 * Wraps a screen's string key, parcelable as a single value.
 */
package com.selmetec.youla.navigation.compose

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class ScreenKey(val value: String): Parcelable
