/*
 * Holds one radius filter option with its display title.
 */
package com.selmetec.youla.filters.domain.model

data class FilterRadiusValue (
        val radius : Int,
        val title  : String
)
