package com.selmetec.youla.filters.presentation.fragment

import androidx.core.os.bundleOf

import com.selmetec.youla.intent.YIntent

/**
 * With the defaults, storeId is an empty string and is still put into the arguments.
 */
fun createFastFiltersFragment(fromStore: Boolean = false, storeId: String = "") =
    FastFiltersFragment().apply {
        arguments = bundleOf(
            YIntent.ExtraKeys.FILTER_FROM_STORE to fromStore,
            YIntent.ExtraKeys.FILTER_STORE_ID to storeId
        )
    }
