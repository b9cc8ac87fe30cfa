/*
 * Parcelable set of product ids, so a repeated id is kept only once.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class StoreEditBlockCarouselProductsData(
    val productIds: Set<String>
) : Parcelable
