/*
 * Builds a new, argument-free StoreActionsFragment.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.fragment

fun createStoreActionsFragment(): StoreActionsFragment {
    return StoreActionsFragment()
}
