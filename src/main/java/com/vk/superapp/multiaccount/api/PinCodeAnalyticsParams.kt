/*
 * Parcelable holder that carries a flow service string through Android bundles.
 */
package com.vk.superapp.multiaccount.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinCodeAnalyticsParams(
    val flowService: String,
) : Parcelable
