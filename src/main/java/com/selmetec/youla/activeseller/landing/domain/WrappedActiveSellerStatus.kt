/*
 * A Parcelable carrier of the seller flag, the required product count and the activation time,
 * which defaults to 0.
 */
package com.selmetec.youla.activeseller.landing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WrappedActiveSellerStatus(
    val isActiveSeller: Boolean,
    val requiredProductsCount: Int,
    val activateTime: Long = 0L
) : Parcelable
