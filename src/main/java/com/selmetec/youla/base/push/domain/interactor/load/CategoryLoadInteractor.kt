/*
 * Preloads category data for a push action and pairs the outcome with the push image. Success
 * reflects only the preload, and the image is fetched either way, so a failed preload still
 * returns image info.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.graphics.Bitmap
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.base.push.ktx.asActionAdditionalInfo
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import javax.inject.Inject
import timber.log.Timber

class CategoryLoadInteractor @Inject constructor(
	private val categoryInteractor: CategoryInteractor,
	private val pushImageLoader: PushImageLoader
) : ActionLoadInteractor {

	override fun loadAdditionalInfo(input: ActionLoadInteractor.Input): LoadResult {

		// blockingAwait rethrows any preload error, which is logged and turned into false instead
		// of ending the load.
		val isSuccess = try {
			categoryInteractor.preloadData().blockingAwait()
			true
		} catch (e: Exception) {
			Timber.e(e)
			false
		}

		val bitmap: Bitmap? = pushImageLoader.load(input.params.imageUrl)
		return LoadResult(isSuccess, bitmap.asActionAdditionalInfo())
	}

}
