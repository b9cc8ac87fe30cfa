package com.selmetec.youla.store.info.search.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.info.search.presentation.model.StoreSearchProductData

fun createStoreSearchProductsFragment(data: StoreSearchProductData): StoreSearchProductsFragment {
    return StoreSearchProductsFragment().also { fragment ->
        fragment.arguments = Bundle().apply {
            // The key is the data class's simple name, so reading the arguments back needs that
            // same key.
            putParcelable(StoreSearchProductData::class.simpleName, data)
        }
    }
}
