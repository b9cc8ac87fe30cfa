/*
 * Builds a StoreSearchProductsFragment and sets its arguments to an empty bundle, so arguments is
 * non-null.
 */
package com.selmetec.youla.store.presentation.fragment

import androidx.core.os.bundleOf

fun createStoreSearchProductsFragment(
): StoreSearchProductsFragment{
    val fragment = StoreSearchProductsFragment()
    val args = bundleOf()
    fragment.arguments = args
    return fragment
}
