/*
 * Creates the contact-info block fragment and stores its block data in the arguments Bundle.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData

fun createStoreEditContactInfoBlockFragment(data: StoreEditBlockData): StoreEditContactInfoBlockFragment =
    StoreEditContactInfoBlockFragment()
        .apply {
            // The key is the class's simple name, so code that reads the data back must use the
            // same key.
            arguments = Bundle()
                .apply { putParcelable(StoreEditBlockData::class.simpleName, data) }
        }
