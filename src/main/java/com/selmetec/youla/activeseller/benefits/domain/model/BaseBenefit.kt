/*
 * Simplest ActiveSellerBenefit, a parcelable data class holding only the description.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseBenefit(override val description: String) : ActiveSellerBenefit
