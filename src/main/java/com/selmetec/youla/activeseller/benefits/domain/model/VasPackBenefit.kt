/*
 * A parcelable benefit entry that pairs its description with category, subcategory and vas type
 * filters and an optional action button.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasPackBenefit(
    override val description: String,
    val categories: List<Int>,
    val subCategories: List<Int>,
    val vasTypes: List<String>,
    val actionButton: ActiveSellerActionButton?
) : ActiveSellerBenefit, Parcelable
