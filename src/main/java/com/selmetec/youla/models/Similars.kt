/*
 * Groups exactly two SimilarsItem values, one in the top slot and one in the bottom slot.
 */
package com.selmetec.youla.models

data class Similars(
        val topItem: SimilarsItem,
        val bottomItem: SimilarsItem
)
