package com.selmetec.youla.store.edit.text_block.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData

fun createStoreEditTextBlockFragment(
    data: StoreEditBlockData
): StoreEditTextBlockFragment = StoreEditTextBlockFragment().apply {
    arguments = Bundle().apply {
        // Keyed by the class's simple name; reading it back must use that same key.
        putParcelable(StoreEditBlockData::class.simpleName, data)
    }
}
