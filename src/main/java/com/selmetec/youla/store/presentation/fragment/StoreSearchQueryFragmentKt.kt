/*
 * Builds a StoreSearchQueryFragment with an empty arguments bundle, which onViewCreated needs
 * because it reads arguments!!.
 */
package com.selmetec.youla.store.presentation.fragment

import androidx.core.os.bundleOf

fun createStoreSearchQueryFragment(
): StoreSearchQueryFragment{
    val fragment = StoreSearchQueryFragment()
    val args = bundleOf()
    fragment.arguments = args
    return fragment
}
