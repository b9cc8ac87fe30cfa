/*
 * Holds a Parcelable pair of u and v float values.
 */
package com.selmetec.youla.base.map.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Anchor(val u: Float, val v: Float) : Parcelable
