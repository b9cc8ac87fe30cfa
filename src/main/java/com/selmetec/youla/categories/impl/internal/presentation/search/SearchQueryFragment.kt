package com.selmetec.youla.categories.impl.internal.presentation.search

import android.os.Bundle
import androidx.fragment.app.Fragment

fun createSearchQueryFragment(searchQuery: String?): Fragment {
    return SearchQueryFragment().apply {
        arguments = Bundle().apply {
            // A null query is stored as null under this key.
            putString("y_extra_key_search_data", searchQuery)
        }
    }
}
