/*
 * Holds the display fields of a promotion discount: alias, icon URL, title and description.
 */
package com.selmetec.youla.models.domain

class PromotionDiscountEntity(
    val alias: String,
    val iconUrl: String,
    val title: String,
    val description: String
)
