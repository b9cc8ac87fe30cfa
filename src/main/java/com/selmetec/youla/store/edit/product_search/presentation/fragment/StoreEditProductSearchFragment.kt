package com.selmetec.youla.store.edit.product_search.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSearchData

const val PRODUCT_SEARCH_RESULT_KEY = "store_edit_product_search_result_key"

fun createStoreEditProductSearchFragment(
        blockType: String,
        data: StoreEditProductSearchData
): StoreEditProductSearchFragment = StoreEditProductSearchFragment().apply {
    val bundle = Bundle()
    bundle.putString("block_type", blockType)
    // The key is the class simple name, so readers must use
    // StoreEditProductSearchData::class.simpleName to get it back.
    bundle.putParcelable(StoreEditProductSearchData::class.simpleName, data)
    arguments = bundle
}
