/*
 * Holds a list of Int values and a selected Int that defaults to 0.
 */
package com.selmetec.youla.models

data class UnarchivePriceDropConfig(
    val values: List<Int>,
    val selected: Int = 0
)
