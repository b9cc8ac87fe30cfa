/*
 * Parcelable navigation screen for SearchQueryFragment. create() builds the fragment through
 * createSearchQueryFragment, so an optional query becomes the fragment's initial search text.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import androidx.fragment.app.Fragment
import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchScreen(
    private val searchQuery: String?
) : FragmentScreen(SearchQueryFragment::class), FragmentCreator {

    override fun create(): Fragment =
            createSearchQueryFragment(searchQuery)
}
