/*
 * Builds an Action for the given product id.
 */
package com.selmetec.youla.favorites.impl.dependencies

import com.selmetec.youla.base.action.api.model.base.Action

interface ProductFavoriteActionFactory {
    fun create(productId: String): Action
}
