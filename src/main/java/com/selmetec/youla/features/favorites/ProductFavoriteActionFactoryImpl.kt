/*
 * Builds the make-favourite action for a product id by wrapping a product-screen action, the same
 * YActionBuilder call that AddToFavoriteInteractor makes for login.
 */
package com.selmetec.youla.features.favorites

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.favorites.impl.dependencies.ProductFavoriteActionFactory
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ProductFavoriteActionFactoryImpl @Inject constructor() : ProductFavoriteActionFactory {

    override fun create(productId: String): Action {
        // The screen action is built from the product id alone, with an empty string and 0L passed
        // for its other two arguments.
        val screenAction = ProductAction.getInstance(productId, "", 0L)
        return YActionBuilder().makeProductFavoriteAction(productId, screenAction).build()
    }
}
