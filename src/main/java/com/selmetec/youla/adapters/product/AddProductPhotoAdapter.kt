/*
 * Keeps the product photo items in an asynchronously diffed adapter with one delegate. Callers
 * first push the image list through updateData. They then report each upload through startUpload,
 * updateProgress, successUpload or errorUpload, which find the item by its image hash. Every call
 * assigns a new list to items so the differ can compare it with the previous one.
 */
package com.selmetec.youla.adapters.product

import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.util.concurrent.Executor

class AddProductPhotoAdapter(
		photoListener: OnPhotoListener,
		workExecutor: Executor,
		imageLoader: ImageLoaderProvider,
		private val adapterConfig: AdapterConfig
) : AsyncListDifferDelegationAdapter<AddProductImageItem>(PhotoDiffItemCallback().toAsyncDiffConfig(workExecutor)) {
	init {
		delegatesManager.addDelegate(
				AddProductPhotoAdapterDelegate(
						photoListener,
						imageLoader,
						adapterConfig.itemSide
				)
		)
	}

	fun updateData(featureImages: List<FeatureImage>) {
		// On the first load every item starts with default progress. Later loads keep the progress
		// of any item whose image id matches, so an upload in flight survives a refresh.
		items = if (items.isEmpty()) {
			featureImages.map { AddProductImageItem(image = it) }
		} else {
			featureImages.map { feature ->
				items.firstOrNull { it.image.id == feature.id }
						.let { found ->
							AddProductImageItem(
									image = feature,
									progressInfo = found?.progressInfo ?: ProgressInfo()
							)
						}
			}
		}
	}

	fun updateProgress(fileId: String, progress: Int) {
		items = items.updateItemByFileId(fileId) { it.copy(progressInfo = ProgressInfo(progress = progress, isInProgress = true)) }
	}

	fun startUpload(fileId: String) {
		updateProgress(fileId, 0)
	}

	fun successUpload(fileId: String) {
		items = items.updateItemByFileId(fileId, SuccessUploadUpdater)
	}

	fun errorUpload(fileId: String) {
		items = items.updateItemByFileId(fileId, ErrorUploadUpdater)
	}

	fun getImageByFileId(fileId: String): AddProductImageItem? {
		return items.firstOrNull { it.image.hash == fileId }
	}

	/**
	 * Example: with maxFakePhotoCount 10 and 12 items that have a link, the result is -2, which is
	 * clamped to 0.
	 */
	val freePhotosCount: Int
		get() {
			val uploadedCount = items.count { it.image.link.isNotNullAndNotEmpty() }
			val freePhotoCount = adapterConfig.maxFakePhotoCount - uploadedCount
			return if (freePhotoCount > 0) freePhotoCount else 0
		}

	fun getRealtyFreePhotosCount(): Int {
		val uploadedPhotosCount = items.count { it.image.link.isNotNullAndNotEmpty() }
		val freePhotoCount = adapterConfig.maxPhotoCount - uploadedPhotosCount
		return if (freePhotoCount > 0) freePhotoCount else 0
	}

	/**
	 * Returns -1 when every item has a link.
	 */
	val firstEmptyPhotoPosition: Int
		get() = items.indexOfFirst { it.image.link.isNullOrEmpty() }

	private fun List<AddProductImageItem>.updateItemByFileId(
			fileId: String,
			update: (AddProductImageItem) -> AddProductImageItem
	): List<AddProductImageItem> = mutableListOf(*this.toTypedArray())
			.apply {
				find { it.image.hash == fileId }
						?.let {
							indexOf(it).takeIf { index -> index > -1 }
									?.let { position -> set(position, update(it)) }
						}
			}

	data class AdapterConfig(
			val itemSide: Int,
			val maxFakePhotoCount: Int = 10,
			val maxPhotoCount: Int = 20,
	)

	interface OnPhotoListener {
		fun onPhotoClick(position: Int, item: AddProductImageItem)
		fun onPhotoTouch(viewHolder: AddProductPhotoViewHolder)
	}
}
