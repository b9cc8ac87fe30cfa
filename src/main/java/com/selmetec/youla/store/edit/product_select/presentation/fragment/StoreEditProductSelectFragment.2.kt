package com.selmetec.youla.store.edit.product_select.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSelectData

fun createStoreEditProductSelectFragment(data: StoreEditProductSelectData): StoreEditProductSelectFragment =
        StoreEditProductSelectFragment().apply {
            arguments = Bundle().apply {
                // The reading side must fetch this with the same key, the simple name of
                // StoreEditProductSelectData.
                putParcelable(StoreEditProductSelectData::class.simpleName, data)
            }
        }
