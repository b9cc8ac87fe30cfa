/*
 * Forwards each sharing outcome reported through ShareManagerCallback to the product screen's
 * Actions stream as the matching ProductUiAction.Share action. Sharing results are then handled
 * like any other product action. Every call posts a fresh action instance and keeps no state of
 * its own.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.product.island.presentation.callback.ShareManagerCallback
import selletor.reduktor.core.Actions
import javax.inject.Inject

class ProductShareManagerCallback @Inject constructor(
    private val actions: Actions<ProductAction>,
) : ShareManagerCallback {

    override fun okAuthError() {
        actions.post(ProductUiAction.Share.Ok.AuthError())
    }

    override fun postOkError() {
        actions.post(ProductUiAction.Share.Ok.Post.Error())
    }

    override fun postOkSuccess() {
        actions.post(ProductUiAction.Share.Ok.Post.Success())
    }

    override fun shareStart() {
        actions.post(ProductUiAction.Share.Start())
    }

    override fun systemError() {
        actions.post(ProductUiAction.Share.System.Error())
    }

    override fun systemSuccess() {
        actions.post(ProductUiAction.Share.System.Success())
    }

    override fun vkCancel() {
        actions.post(ProductUiAction.Share.Vk.Cancel())
    }

    override fun vkError() {
        actions.post(ProductUiAction.Share.Vk.Error())
    }

    /**
     * isShouldNotify travels unchanged inside the Success action, so whatever handles that action
     * decides what to do with it.
     */
    override fun vkSuccess(isShouldNotify: Boolean) {
        actions.post(ProductUiAction.Share.Vk.Success(isShouldNotify))
    }
}
