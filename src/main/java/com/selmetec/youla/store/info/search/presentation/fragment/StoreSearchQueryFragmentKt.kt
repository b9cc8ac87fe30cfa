/*
 * Builds StoreSearchQueryFragment with an optional search placeholder stored in its arguments.
 */
@file:JvmName("StoreSearchQueryFragmentKt")

package com.selmetec.youla.store.info.search.presentation.fragment

import androidx.core.os.bundleOf

/**
 * Ключ, который используется для передачи в фрагмент имени плейсхолдера
 */
internal const val SEARCH_PLACEHOLDER_ARG_KEY = "search_placeholder_arg_key"

fun createStoreSearchQueryFragment(
    searchPlaceHolder : String? = null
): StoreSearchQueryFragment {
    return StoreSearchQueryFragment()
        .apply {
            // A null placeholder is still stored, so the arguments are never null.
            arguments = bundleOf(SEARCH_PLACEHOLDER_ARG_KEY to searchPlaceHolder)
        }
}
