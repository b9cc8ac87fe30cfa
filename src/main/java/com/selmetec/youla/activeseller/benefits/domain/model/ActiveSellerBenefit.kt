/*
 * Parcelable contract for one benefit, whose implementers supply its description text.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable

interface ActiveSellerBenefit : Parcelable {
    val description: String
}
