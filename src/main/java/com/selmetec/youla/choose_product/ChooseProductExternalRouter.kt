/*
 * Declares the navigation the product chooser triggers outside its own screen: opening the
 * active-seller VAS activity for a chosen product, and showing the top-categories fragment.
 */
package com.selmetec.youla.choose_product

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.analitycs.Source

interface ChooseProductExternalRouter {
    fun showActiveSellerVasActivity(
        context: Context,
        category: String,
        subCategory: String,
        productId: String,
        productImg: String,
        productName: String,
        productPrice: Long,
        source: Source
    )

    fun showTopCategoriesFragment(context: FragmentActivity)
}
