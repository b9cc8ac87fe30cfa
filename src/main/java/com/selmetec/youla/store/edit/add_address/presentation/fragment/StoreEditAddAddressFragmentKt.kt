/*
 * Creates the add-address fragment with the block data stored in its arguments.
 */
package com.selmetec.youla.store.edit.add_address.presentation.fragment

import android.os.Bundle

import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData

fun createStoreEditAddAddressFragment(
    data: StoreEditBlockData
) = StoreEditAddAddressFragment().apply {
    val args = Bundle()
    // Keyed by the data class's simple name.
    args.putParcelable(StoreEditBlockData::class.simpleName, data)
    arguments = args
}
