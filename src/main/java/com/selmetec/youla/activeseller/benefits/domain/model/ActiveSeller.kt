/*
 * Parcelable snapshot of a seller's active status, with active and required product counts and
 * benefits keyed by string.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSeller(
    val isActive: Boolean,
    val activeProductsCount: Int,
    val requiredProductsCount: Int,
    val benefits: Map<String, ActiveSellerBenefit>
) : Parcelable
