/*
 * A parcelable screen whose fragment is built by createProductListFragment from the stored
 * ProductListScreenData, so the data travels with the screen when it is parcelled.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.features.feed.presentation.ProductListFragment
import com.selmetec.youla.features.feed.presentation.ProductListScreenData
import com.selmetec.youla.features.feed.presentation.createProductListFragment
import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductListScreen(
    private val screenData: ProductListScreenData
) : FragmentScreen(ProductListFragment::class), FragmentCreator {

    override fun create(): ProductListFragment = createProductListFragment(screenData)
}
