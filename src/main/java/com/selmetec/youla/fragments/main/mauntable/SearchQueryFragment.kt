package com.selmetec.youla.fragments.main.mauntable

import android.os.Bundle
import com.selmetec.youla.intent.YIntent

/**
 * A null query is stored as a null SEARCH_DATA extra.
 */
fun createSearchQueryFragment(searchQuery: String?) =
        SearchQueryFragment().apply {
                arguments = Bundle().apply {
                    putString(YIntent.ExtraKeys.SEARCH_DATA, searchQuery)
                }
            }
