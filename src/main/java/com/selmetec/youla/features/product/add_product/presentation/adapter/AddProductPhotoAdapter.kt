/*
 * Drives the photo grid of the add-product screen. Every item is shown by one
 * AddProductPhotoAdapterDelegate, and new lists are diffed on workExecutor. Upload callbacks name
 * an image by its hash and go through updateItemByFileId, which copies the list, replaces the
 * matching item's ProgressInfo and assigns the copy to items so the differ sees a new list.
 * updateData rebuilds the list from FeatureImage values and carries progress over by id. The count
 * helpers derive the remaining slots from images that have a link.
 */
package com.selmetec.youla.features.product.add_product.presentation.adapter

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.features.product.add_product.presentation.AddProductImageItem
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import java.util.concurrent.Executor

class AddProductPhotoAdapter(
    photoListener: OnPhotoListener,
    workExecutor: Executor,
    imageLoader: ImageLoader,
    private val adapterConfig: AdapterConfig
) : AsyncListDifferDelegationAdapter<AddProductImageItem>(
    PhotoDiffItemCallback().toAsyncDiffConfig(workExecutor)
) {
    init {
        delegatesManager.addDelegate(
            AddProductPhotoAdapterDelegate(
                photoListener = photoListener,
                imageLoader = imageLoader,
                itemSide = adapterConfig.itemSide
            )
        )
    }

    fun errorUpload(fileId: String) {
        items = updateItemByFileId(items, fileId) {
            markUploadFailed(it)
        }
    }

    /**
     * Returns -1 when every item has a non-empty link.
     */
    fun getFirstEmptyPhotoPosition(): Int = items.indexOfFirst { it.image.link.isNullOrEmpty() }

    /**
     * Counts the slots left under maxFakePhotoCount. With the default of 10 and 12 linked images,
     * 10 - 12 = -2 is clamped to 0.
     */
    fun getFreePhotosCount(): Int {
        val itemsCount = items.count { it.image.link.isNotNullAndNotEmpty() }
        return (adapterConfig.maxFakePhotoCount - itemsCount).coerceAtLeast(0)
    }

    fun getImageByFileId(fileId: String): AddProductImageItem? =
        items.find { it.image.hash == fileId }

    /**
     * Does the same count against maxPhotoCount. With the default of 20 and 7 linked images, 13
     * slots remain.
     */
    fun getRealtyFreePhotosCount(): Int {
        val itemsCount = items.count { it.image.link.isNotNullAndNotEmpty() }
        return (adapterConfig.maxPhotoCount - itemsCount).coerceAtLeast(0)
    }

    fun startUpload(fileId: String) {
        // Starting an upload is recorded as progress 0 with the in-progress flag set.
        updateProgress(fileId, 0)
    }

    fun successUpload(fileId: String) {
        items = updateItemByFileId(items, fileId) {
            markUploadDone(it)
        }
    }

    fun updateData(featureImages: List<FeatureImage>) {
        val itemsTemp = mutableListOf<AddProductImageItem>()
        // With no current items, every image starts with a fresh ProgressInfo.
        if (items.isEmpty()) {
            featureImages.forEach { featureImage ->
                itemsTemp.add(AddProductImageItem(featureImage))
            }
        } else {
            // Keep the upload progress of images that are already shown
            featureImages.forEach { featureImage ->
                items.find { it.image.id == featureImage.id }?.also {
                    // Matching here is by id, not by hash. A matched item with a null progressInfo
                    // also gets a fresh one.
                    itemsTemp.add(
                        AddProductImageItem(
                            image = featureImage,
                            progressInfo = it.progressInfo ?: ProgressInfo()
                        )
                    )
                } ?: itemsTemp.add(
                    AddProductImageItem(
                        image = featureImage,
                        progressInfo = ProgressInfo()
                    )
                )
            }
        }
        // Assigning a new list hands it to the async differ, which updates the rows.
        items = itemsTemp
    }

    fun updateProgress(fileId: String, progress: Int) {
        items = updateItemByFileId(items, fileId) {
            withUploadProgress(progress, it)
        }
    }

    private fun markUploadDone(item: AddProductImageItem): AddProductImageItem = item.copy(
        progressInfo = ProgressInfo(isProgressComplete = true)
    )

    private fun markUploadFailed(item: AddProductImageItem): AddProductImageItem = item.copy(
        progressInfo = ProgressInfo(isError = true)
    )

    private fun updateItemByFileId(
        items: List<AddProductImageItem>,
        fileId: String,
        update: (AddProductImageItem) -> AddProductImageItem
    ): List<AddProductImageItem> {
        // Works on a copy so the current list is not changed in place. Only the first item with
        // the hash is replaced, and an unknown hash returns an unchanged copy.
        val updated = ArrayList(items)
        val index = updated.indexOfFirst { it.image.hash == fileId }
        if (index > -1) {
            val item = updated[index]
            updated[index] = update(item)
        }
        return updated
    }

    /**
     * Sets only progress and isInProgress. Any other ProgressInfo fields take their defaults and
     * are not carried over from the old item.
     */
    private fun withUploadProgress(progress: Int, item: AddProductImageItem): AddProductImageItem =
        item.copy(
            progressInfo = ProgressInfo(
                progress = progress,
                isInProgress = true
            )
        )

    /**
     * itemSide sizes every view holder through the delegate. The two maxima cap getFreePhotosCount
     * and getRealtyFreePhotosCount respectively.
     */
    data class AdapterConfig(
        val itemSide: Int,
        val maxFakePhotoCount: Int = 10,
        val maxPhotoCount: Int = 20
    )

    /**
     * The delegate passes this listener on to every view holder it creates.
     */
    interface OnPhotoListener {
        fun onPhotoClick(position: Int, item: AddProductImageItem)

        fun onPhotoTouch(viewHolder: AddProductPhotoViewHolder)
    }
}
