package com.selmetec.youla.store.info.pages.presentation.fragment

/**
 * Unlike createStorePageFragment, this sets no arguments bundle.
 */
fun createPageProductsFragment(): StorePageProductFragment = StorePageProductFragment()
