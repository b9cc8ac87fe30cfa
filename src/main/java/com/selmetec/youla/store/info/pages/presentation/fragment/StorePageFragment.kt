package com.selmetec.youla.store.info.pages.presentation.fragment

import android.os.Bundle

const val STORE_PAGE_ID = "store_page_id"

/**
 * Kept in the arguments bundle, so the id survives fragment recreation.
 */
fun createStorePageFragment(id: String): StorePageFragment =
    StorePageFragment().apply {
        arguments = Bundle().apply {
            putString(STORE_PAGE_ID, id)
        }
    }
