/*
 * Pairs a search radius with the title shown for it in the radius list.
 */
package com.selmetec.youla.impl.internal.domain.model

data class FilterRadiusValue(
    val radius : Int,
    val title: String
)
