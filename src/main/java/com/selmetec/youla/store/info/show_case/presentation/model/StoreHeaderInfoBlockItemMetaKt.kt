/*
 * String constants for the followers, rating and products header block types.
 */
@file:JvmName("StoreHeaderInfoBlockItemMetaKt")

package com.selmetec.youla.store.info.show_case.presentation.model

const val FOLLOWERS_TYPE = "followersType"
const val RATING_TYPE = "ratingType"
const val PRODUCTS_TYPE = "productsType"
