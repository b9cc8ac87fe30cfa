package com.selmetec.youla.store.edit.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageData

fun createStoreEditListBlocksFragment(
    data: StoreEditPageData
) = StoreEditListBlocksFragment().also {
    it.arguments = Bundle().apply {
        // Stored under StoreEditPageData's simple name; renaming that class changes the key.
        putParcelable(
            StoreEditPageData::class.simpleName,
            data
        )
    }
}
