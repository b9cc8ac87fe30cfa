/*
 * Holds one show flag, which is false unless set.
 */
package com.selmetec.youla.models

data class SellerSimilarConfig(
    val show: Boolean = false
)
