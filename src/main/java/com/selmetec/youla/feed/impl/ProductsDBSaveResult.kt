/*
 * Counts of products saved and native adverts to request.
 */
package com.selmetec.youla.feed.impl

data class ProductsDBSaveResult(
    val numSavedProducts: Int,
    val numAdvertToLoad: Int
)
