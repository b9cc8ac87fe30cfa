/*
 * Loads the product named by a push and builds product info with the owner avatar and push
 * picture. When the product cannot be loaded, it falls back to the push image alone. Some action
 * types refresh the current user before fetching the product, while others fetch it directly.
 * Success means only that the product loaded, and image failures never change it.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.graphics.Bitmap
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.push.ktx.asActionAdditionalInfo
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.ProductsRepositoryProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.presentation.utils.image.ImageUriManager
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

class ProductLoadInteractor @Inject constructor(
	private val userServiceProvider: UserServiceProvider,
	private val productsRepositoryProvider: ProductsRepositoryProvider,
	private val pushImageLoader: PushImageLoader,
	private val imageUriManager: ImageUriManager
) : ActionLoadInteractor {

	override fun loadAdditionalInfo(input: ActionLoadInteractor.Input): LoadResult {
		// Invalid input skips the product request; buildAdditionalInfo with null then loads only
		// the push image.
		if (!input.isValid) {
			return LoadResult(false, buildAdditionalInfo(input.params, null))
		}

		val actionParams = input.params
		val single = if (isUserDependent(actionParams)) {
			userServiceProvider
					.updateCurrentUser()
					.flatMap { this.loadProductForUser(actionParams, it) }
		} else {
			productsRepositoryProvider.getProduct(actionParams.productId)
		}

		// A failed user refresh or product fetch is logged and treated as no product.
		val product: Product? = try {
			single.blockingGet()
		} catch (e: Exception) {
			Timber.e(e)
			null
		}

		return LoadResult(product != null, buildAdditionalInfo(actionParams, product))
	}

	private fun buildAdditionalInfo(params: ActionParams, product: Product?): ActionAdditionalInfo {
		return if (product == null) {
			pushImageLoader.load(params.imageUrl).asActionAdditionalInfo()
		} else {
			// The owner avatar URL is requested resized to 50 passed through getDpToPx for this
			// device.
			val screenImageSizeInPx = 50.getDpToPx()
			// A non-blank push image URL overrides the product's first image.
			val screenImageUrl = if (params.imageUrl.isNotBlank()) params.imageUrl else product.productFirstImgUrl
			val iconUrl = imageUriManager.getResizedImageUrl(product.ownerImageLink, screenImageSizeInPx)
			try {
				// Both image loads are joined with zip, so an error in either drops both images
				// and the catch below returns product info without pictures.
				val (iconBitmap, pictureBitmap) = Single
						.zip(
								pushImageLoader.loadOptIconNotification(iconUrl),
								pushImageLoader.loadOptScreenOptimizedImage(screenImageUrl),
								BiFunction<Optional<Bitmap>, Optional<Bitmap>, LinkedList<Bitmap?>>(this::collectBitmaps)
						).blockingGet()
				ActionAdditionalInfo.Product(
						product = product,
						ownerImage = iconBitmap?.let { ActionAdditionalInfo.Image(it) },
						pushImage = pictureBitmap?.let { ActionAdditionalInfo.Image(it) }
				)
			} catch (e: Exception) {
				ActionAdditionalInfo.Product(product)
			}
		}
	}

	/**
	 * Always returns exactly two entries, icon first and then picture, which matches the
	 * destructuring order in buildAdditionalInfo.
	 */
	private fun collectBitmaps(iconBitmaps: Optional<Bitmap>, pictureBitmaps: Optional<Bitmap>): LinkedList<Bitmap?> {
		return LinkedList<Bitmap?>().apply {
			this.add(iconBitmaps.get())
			this.add(pictureBitmaps.get())
		}
	}

	private fun isUserDependent(params: ActionParams): Boolean {
		// Only these five type values go through the user refresh in loadAdditionalInfo; every
		// other type loads the product without it.
		val notGuest: Boolean = params.type == 2
				|| params.type == 5
				|| params.type == 7
				|| params.type == 6
				|| params.type == 8
		return notGuest
	}

	private fun loadProductForUser(params: ActionParams, user: UserEntity): SingleSource<Product> {
		return productsRepositoryProvider.getProduct(params.productId)
	}

}
