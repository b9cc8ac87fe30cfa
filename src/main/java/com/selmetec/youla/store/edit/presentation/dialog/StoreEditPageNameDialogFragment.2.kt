package com.selmetec.youla.store.edit.presentation.dialog

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameData

fun createStoreEditPageNameDialogFragment(data: StoreEditPageNameData) = StoreEditPageNameDialogFragment().also {
    it.arguments = Bundle().apply {
        // Keyed by the data class's simple name; readers must use that key.
        putParcelable(StoreEditPageNameData::class.simpleName, data)
    }
}
