/*
 * Refreshes order and product data for an order push, but only for whichever of them is on screen
 * now, and attaches the push image. Invalid input skips every refresh and returns the image alone
 * with false. The product refresh runs only if the order step succeeded or was skipped, so a
 * failed order refresh prevents it.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.graphics.Bitmap
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.base.push.ktx.asActionAdditionalInfo
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.domain.provider.OrderInteractorProvider
import com.selmetec.youla.domain.provider.ProductsRepositoryProvider
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class OrderDetailsLoadInteractor @Inject constructor(
	private val pushImageLoader: PushImageLoader,
	private val activityWatcher: ActivityWatcher,
	private val orderInteractorProvider: Provider<OrderInteractorProvider>,
	private val productsRepositoryProvider: Provider<ProductsRepositoryProvider>
) : ActionLoadInteractor {

	override fun loadAdditionalInfo(input: ActionLoadInteractor.Input): LoadResult {
		var isSuccess = input.isValid
		if (!isSuccess) {
			return LoadResult(isSuccess, pushImageLoader.load(input.params.imageUrl).asActionAdditionalInfo())
		}

		val orderId = input.params.orderId
		val productId = input.params.productId
		// Both checks run once, before any network work, and isOrderOnScreen is also reported in
		// the result.
		val isOrderOnScreen = activityWatcher.watchOrderNow(orderId)
		val isProductOnScreen = activityWatcher.watchProductNow(productId)

		if (isOrderOnScreen) {
			isSuccess = try {
				orderInteractorProvider
						.get().updateOrderByPush(input.params)
						.blockingAwait()
				true
			} catch (e: Exception) {
				Timber.e(e)
				false
			}
		}

		// isSuccess is still true here when the order was not on screen, so the product refresh
		// can run on its own in that case.
		if (isProductOnScreen && isSuccess) {
			isSuccess = try {
				productsRepositoryProvider.get().getProduct(productId).ignoreElement().blockingAwait()
				true
			} catch (e: Exception) {
				Timber.e(e)
				false
			}
		}

		val bitmap: Bitmap? = pushImageLoader.load(input.params.imageUrl)
		return LoadResult(isSuccess, ActionAdditionalInfo.OrderDetails(
				isOrderScreenOpen = isOrderOnScreen,
				pushImage = bitmap?.let { ActionAdditionalInfo.Image(it) }
		))
	}

}
