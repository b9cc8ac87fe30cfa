package com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData

fun createStoreEditGalleryTextBlockFragment(data: StoreEditBlockData): StoreEditGalleryTextBlockFragment {
    return StoreEditGalleryTextBlockFragment().apply {
        arguments = Bundle().apply {
            // The key is the class simple name; the fragment must read it with the same key.
            putParcelable(StoreEditBlockData::class.simpleName, data)
        }
    }
}
