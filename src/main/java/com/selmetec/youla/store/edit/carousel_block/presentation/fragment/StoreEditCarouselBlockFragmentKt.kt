/*
 * Creates a StoreEditCarouselBlockFragment with the given block data placed in its arguments
 * Bundle.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData

fun createStoreEditProductListBlockFragment(data: StoreEditBlockData): StoreEditCarouselBlockFragment {
    return StoreEditCarouselBlockFragment().apply {
        arguments = Bundle().apply {
            // The key is the simple class name of StoreEditBlockData, so the fragment must read
            // the data back with that same key.
            putParcelable(StoreEditBlockData::class.simpleName, data)
        }
    }
}
