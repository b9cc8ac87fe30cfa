/*
 * Implements the chooser's outward navigation by building screens from other feature modules and
 * launching them directly. The VAS path packs the product fields into one input object and starts
 * an activity from the given context. The top-categories path shows a fragment on the activity's
 * support fragment manager.
 */
package com.selmetec.youla.choose_product

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.actions.ProductAction
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasInputData
import com.selmetec.youla.active_seller_vas.presentation.createActiveSellerVasActivity
import com.selmetec.youla.activeseller.top_categories.presentation.createTopCategoriesFragment
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.models.entity.ProductEntity
import javax.inject.Inject

class ChooseProductExternalRouterImpl @Inject constructor() : ChooseProductExternalRouter {

    override fun showActiveSellerVasActivity(
        context: Context,
        category: String,
        subCategory: String,
        productId: String,
        productImg: String,
        productName: String,
        productPrice: Long,
        source: Source
    ) {
        // The input data gets only the screen's string form of the source; the full Source object
        // goes into the action below.
        val deeplink = source.screen.asString
        // The ProductEntity is built from the id alone, so the action carries the product id and
        // the source but no other product fields.
        val data = ProductAction(ProductEntity(productId), source)
        val intent = createActiveSellerVasActivity(
            context,
            ActiveSellerVasInputData(
                category = category,
                subCategory = subCategory,
                productId = productId,
                productImg = productImg,
                productName = productName,
                productPrice = productPrice,
                action = data,
                source = deeplink
            )
        )
        context.startActivity(intent)
    }

    override fun showTopCategoriesFragment(context: FragmentActivity) {
        // Takes a FragmentActivity because the fragment is shown through its
        // supportFragmentManager.
        createTopCategoriesFragment(context).show(context.supportFragmentManager)
    }
}
