/*
 * Connects share progress and results to the island product action stream. Each callback method
 * posts a new matching share UI action, so the reducer sees sharing events in the same way as
 * other screen actions. The VK success flag is the only data passed through.
 */
package com.selmetec.youla.product.island.presentation.callback

import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import selletor.reduktor.core.Actions
import javax.inject.Inject

/**
 * Actions is injected, so this object shares the screen's action stream and does not create one of
 * its own.
 */
class IslandProductShareManagerCallback @Inject constructor(
        private val actions: Actions<IslandProductAction>) : ShareManagerCallback {

        override fun shareStart()
                = actions.post(IslandProductUiAction.Share.Start())

        /**
         * The notify flag is copied as-is into the success action.
         */
        override fun vkSuccess(isShouldNotify: Boolean)
                = actions.post(IslandProductUiAction.Share.Vk.Success(isShouldNotify))

        override fun vkCancel()
                = actions.post(IslandProductUiAction.Share.Vk.Cancel())

        override fun vkError()
                = actions.post(IslandProductUiAction.Share.Vk.Error())

        override fun okAuthError()
                = actions.post(IslandProductUiAction.Share.Ok.AuthError())

        override fun postOkSuccess()
                = actions.post(IslandProductUiAction.Share.Ok.Post.Success())

        override fun postOkError()
                = actions.post(IslandProductUiAction.Share.Ok.Post.Error())

        override fun systemSuccess()
                = actions.post(IslandProductUiAction.Share.System.Success())

        override fun systemError()
                = actions.post(IslandProductUiAction.Share.System.Error())
}
