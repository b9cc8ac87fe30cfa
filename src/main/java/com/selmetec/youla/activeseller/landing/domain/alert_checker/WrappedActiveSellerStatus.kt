/*
 * Result of the alert check: the activation time to record, plus the autoShow mode that opened the
 * alert.
 */
package com.selmetec.youla.activeseller.landing.domain.alert_checker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WrappedActiveSellerStatus(
    val activateTime: Long = 0,
    val autoShow: String
) : Parcelable

val MAIN_AUTO = "main_auto"
val GETSTATUS_AUTO = "getstatus_auto"
