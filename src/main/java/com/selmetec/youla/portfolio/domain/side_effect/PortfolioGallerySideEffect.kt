/*
 * Turns portfolio gallery actions into further actions and upload calls, and never changes state
 * itself. Each handler reads the PortfolioState it is given and posts to env.actions. Photo clicks
 * lead to a preview, the image picker, a blocked-photo dialog or an action sheet. Picked local
 * images are placed into empty slots and sent to upload. Upload manager events become
 * LoadingProgress actions, and a finished one leads to a portfolio update. Deleting runs as a
 * chain: DeletePhoto, then PhotoDeleted, then UpdatePortfolio.Start.
 */
package com.selmetec.youla.portfolio.domain.side_effect

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.core.R as coreR
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.domain.model.ImageSource
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.portfolio.R as portfolioR
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioInternalAction
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.action.PortfolioViewAction
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

/**
 * Apart from the four lazily built sheet items, it keeps no data between calls.
 */
class PortfolioGallerySideEffect @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val mediaUploadManagerWrapper: MediaUploadManagerWrapper
) : SideEffect<PortfolioAction, PortfolioState> {

    /**
     * Each sheet item is built once, on first use, and then reused. onGalleryBottomSheetClick
     * compares the tapped item with these same properties using ==.
     */
    private val previewItem by lazyNone {
        ActionSheetItem(
            R.drawable.ic_eye_new,
            resourceProvider.getString(coreR.string.preview)
        )
    }
    private val replacePhotoItem by lazyNone {
        ActionSheetItem(
            R.drawable.ic_photo,
            resourceProvider.getString(coreR.string.replace_photo)
        )
    }
    private val deleteItem by lazyNone {
        ActionSheetItem(
            R.drawable.icon_delete_grey,
            resourceProvider.getString(coreR.string.delete)
        )
    }
    private val retryItem by lazyNone {
        ActionSheetItem(
            R.drawable.ic_refresh,
            resourceProvider.getString(coreR.string.retry)
        )
    }

    override fun Environment<PortfolioAction>.invoke(
        action: PortfolioAction,
        state: PortfolioState
    ) {
        // Any PortfolioAction not listed here matches no branch and is ignored by this side
        // effect.
        when (action) {
            is PortfolioInternalAction.Gallery.DeletePhoto -> onDeletePhoto(this, action, state)
            is PortfolioInternalAction.Gallery.LoadingProgress -> onLoadingProgress(
                this,
                action
            )
            is PortfolioInternalAction.Gallery.PhotoDeleted -> onPhotoDeleted(this)
            is PortfolioInternalAction.Gallery.SetPhoto -> onSetPhoto(this, action)
            is PortfolioInternalAction.MediaUpload -> onMediaUpload(this, action, state)
            is PortfolioUiAction.Click.BlockedDialogOkClick -> deletePhotoAt(this, state)
            is PortfolioUiAction.Click.GalleryBottomSheetClick ->
                onGalleryBottomSheetClick(this, action, state)
            is PortfolioUiAction.Click.GalleryClick -> onGalleryClick(this, state)
            is PortfolioUiAction.Click.GalleryPhotoClick ->
                onGalleryPhotoClick(this, action, state)
            is PortfolioUiAction.LocalImagesPicked -> onLocalImagesPicked(this, action, state)
        }
    }

    /**
     * A selectedPhotoPosition of -1 means no photo is selected, and then nothing is posted. Both
     * the blocked-photo dialog's OK and the sheet's delete item come through here.
     */
    private fun deletePhotoAt(env: Environment<PortfolioAction>, state: PortfolioState) {
        val position = state.selectedPhotoPosition
        if (position != -1) {
            env.actions.post(PortfolioInternalAction.Gallery.DeletePhoto(position))
        }
    }

    private fun onGalleryBottomSheetClick(
        env: Environment<PortfolioAction>,
        action: PortfolioUiAction.Click.GalleryBottomSheetClick,
        state: PortfolioState
    ) {
        // With no portfolio loaded the click is dropped. An item that equals none of the four
        // properties also does nothing.
        val portfolio = state.portfolio ?: return
        when (action.action) {
            replacePhotoItem -> env.actions.post(PortfolioRouterAction.PhotoFromImagePicker())
            previewItem -> env.actions.post(photoWatchAction(portfolio, state.selectedPhotoPosition))
            deleteItem -> deletePhotoAt(env, state)
            // Retry posts the selected photo again with its position as SetPhoto, which onSetPhoto
            // hands back to the upload manager. If no photo is selected, nothing is posted.
            retryItem -> {
                state.selectedPhoto?.run {
                    env.actions.post(PortfolioInternalAction.Gallery.SetPhoto(listOf(this to state.selectedPhotoPosition)))
                }
            }
        }
    }

    private fun onDeletePhoto(
        env: Environment<PortfolioAction>,
        action: PortfolioInternalAction.Gallery.DeletePhoto,
        state: PortfolioState
    ) {
        // getOrNull covers an index outside the list as well as an empty slot. Either way the
        // queue removal is skipped, but PhotoDeleted is still posted.
        val image = state.portfolio?.images?.getOrNull(action.index)
        image?.hash?.let { mediaUploadManagerWrapper.removeFromQueue(it) }
        env.actions.post(PortfolioInternalAction.Gallery.PhotoDeleted(action.index))
    }

    private fun onPhotoDeleted(
        env: Environment<PortfolioAction>
    ) {
        env.actions.post(PortfolioInternalAction.UpdatePortfolio.Start())
    }

    private fun onGalleryClick(
        env: Environment<PortfolioAction>,
        state: PortfolioState
    ) {
        // The picker opens only when at least one slot is empty. Its argument is the number of
        // empty slots: for example, [a, null, null] asks for 2 photos.
        val images = state.portfolio?.images ?: return
        if (images.contains(null)) {
            val freeSlots = images.count { it == null }
            env.actions.post(PortfolioRouterAction.PhotoFromImagePicker(freeSlots.coerceAtLeast(1)))
        }
    }

    private fun onGalleryPhotoClick(
        env: Environment<PortfolioAction>,
        action: PortfolioUiAction.Click.GalleryPhotoClick,
        state: PortfolioState
    ) {
        val innerImage = action.photo
        val portfolio = state.portfolio ?: return
        // On a portfolio that is not the user's own, every click opens the preview at the clicked
        // position.
        if (!state.initialParams.isMyPortfolio) {
            env.actions.post(photoWatchAction(portfolio, action.position))
            return
        } else if (innerImage == null) {
            // An empty slot in the user's own portfolio opens the picker. The count of empty slots
            // is raised to 1 when it is 0.
            val freeSlots = portfolio.images.count { it == null }.coerceAtLeast(1)
            env.actions.post(PortfolioRouterAction.PhotoFromImagePicker(freeSlots))
            return
        }
        if (innerImage.network) {
            // A network image with blockMode equal to 1 shows a dialog. Its OK event,
            // BlockedDialogOkClick, deletes the selected photo through deletePhotoAt.
            if (innerImage.blockMode == 1) {
                val title = resourceProvider.getString(portfolioR.string.photo_blocked)
                val body = resourceProvider.getString(portfolioR.string.photo_breaks_rules)
                env.actions.post(
                    PortfolioViewAction.ShowAlertDialog(
                        title = title,
                        description = body,
                        okEvent = PortfolioUiAction.Click.BlockedDialogOkClick()
                    )
                )
            } else {
                env.actions.post(
                    PortfolioViewAction.ShowGalleryActionsBottomSheet(
                        list = listOf(
                            previewItem,
                            replacePhotoItem,
                            deleteItem
                        )
                    )
                )
            }
            return
        }
        // Network images have already returned above, so only local images reach here, looked up
        // by hash. With no progress entry, or an entry that is neither in progress nor failed,
        // nothing is shown.
        val key = if (innerImage.network) innerImage.id else innerImage.hash
        val progress = state.imageProgress[key]
        if (progress != null) {
            when {
                progress.isInProgress -> {
                    env.actions.post(PortfolioViewAction.ShowGalleryActionsBottomSheet(listOf(deleteItem)))
                }
                progress.isError -> {
                    env.actions.post(
                        PortfolioViewAction.ShowGalleryActionsBottomSheet(
                            listOf(retryItem, deleteItem)
                        )
                    )
                }
            }
        }
    }

    private fun onLoadingProgress(
        env: Environment<PortfolioAction>,
        action: PortfolioInternalAction.Gallery.LoadingProgress
    ) {
        // Progress, start and error events from onMediaUpload carry no image. So only an
        // ImageComplete event from there starts a portfolio update.
        action.image ?: return
        env.actions.post(PortfolioInternalAction.UpdatePortfolio.Start())
    }

    private fun onLocalImagesPicked(
        env: Environment<PortfolioAction>,
        action: PortfolioUiAction.LocalImagesPicked,
        state: PortfolioState
    ) {
        val portfolio = state.portfolio ?: return
        // The queue lists the target slots in order. For example, picking one photo with slot 2
        // selected in [a, null, c, null] gives [2, 1, 3], and the photo replaces slot 2.
        val emptyImageIndexes = LinkedList<Int>()
        if (action.images.size == 1 && state.selectedPhotoPosition != -1) {
            // если выбрали 1 фото и был выбрана позиция, то кладем ее первой
            emptyImageIndexes.add(state.selectedPhotoPosition)
        }
        // Empty slots are added in ascending index order after the selected slot, if there is one.
        portfolio.images.forEachIndexed { index: Int, image: FeatureImage? ->
            if (image == null) emptyImageIndexes.addLast(index)
        }
        // Each picked uri takes the next slot from the queue. Once the queue is empty, takeIf
        // yields null and mapNotNull drops the image. For example, three picks with slots [1, 3]
        // give (first, 1) and (second, 3), and the third is dropped.
        val photosToSave: List<Pair<FeatureImage, Int>> = action.images.mapNotNull { uri ->
            FeatureImage().apply {
                id = hashCodeObject().toString()
                network = false
                link = uri.toString()
                // This hash is what onDeletePhoto passes to removeFromQueue and what
                // onGalleryPhotoClick uses to look up progress for local images.
                hash = uri.hashCode().toString()
            }
                .takeIf { emptyImageIndexes.isNotEmpty() }
                ?.let { it to emptyImageIndexes.pollFirst() }
        }
        // SetPhoto is posted even when the list is empty, so onSetPhoto still hides the loading
        // indicator.
        env.actions.post(PortfolioInternalAction.Gallery.SetPhoto(photosToSave))
    }

    private fun onMediaUpload(
        env: Environment<PortfolioAction>,
        portfolioAction: PortfolioInternalAction.MediaUpload,
        state: PortfolioState
    ) {
        val action = portfolioAction.action
        // Upload events whose id has no imageProgress entry are dropped before any branch runs.
        if (!state.imageProgress.containsKey(action.id)) return
        when (action) {
            is MediaUploadManagerProvider.Action.Progress -> {
                env.actions.post(
                    PortfolioInternalAction.Gallery.LoadingProgress(
                        id = action.id,
                        progressInfo = ProgressInfo(progress = action.progress, isInProgress = true)
                    )
                )
            }
            is MediaUploadManagerProvider.Action.Start -> {
                env.actions.post(
                    PortfolioInternalAction.Gallery.LoadingProgress(
                        id = action.id,
                        progressInfo = ProgressInfo(isProgressStart = true)
                    )
                )
            }
            is MediaUploadManagerProvider.Action.Error -> {
                env.actions.post(
                    PortfolioInternalAction.Gallery.LoadingProgress(
                        id = action.id,
                        progressInfo = ProgressInfo(isError = true)
                    )
                )
            }
            is MediaUploadManagerProvider.Action.ImageComplete -> {
                // The finished upload is taken out of the queue before its completion is reported
                // with progress 100 and the uploaded image.
                mediaUploadManagerWrapper.removeFromQueue(action.id)
                env.actions.post(
                    PortfolioInternalAction.Gallery.LoadingProgress(
                        id = action.id,
                        image = action.featureImage,
                        progressInfo = ProgressInfo(isProgressComplete = true, progress = 100)
                    )
                )
            }
            else -> {
                // Any other upload manager event is only logged.
                Timber.d("No handler for action=$action")
            }
        }
    }

    private fun onSetPhoto(
        env: Environment<PortfolioAction>,
        action: PortfolioInternalAction.Gallery.SetPhoto
    ) {
        // The slot index in each pair is not used here; only the image is handed to upload.
        action.photos.forEach { (photo, _) ->
            mediaUploadManagerWrapper.upload(photo, ImageSource.PORTFOLIO)
        }
        // HideLoading is posted once, after all upload calls, however many photos there were.
        env.actions.post(PortfolioViewAction.HideLoading())
    }

    private fun photoWatchAction(
        portfolio: Portfolio,
        imageIndex: Int
    ): PortfolioAction {
        // The viewer receives only the non-null images, so the clicked slot index must be shifted
        // by the number of empty slots before it.
        var startIndex = 0
        val images = arrayListOf<FeatureImage>()
        // Нужно для подсчета только тех изображений,
        // перед которыми висит незаполненное
        var windowOffset = 0
        // Only empty slots before imageIndex lower the offset. For example, with [a, null, b, c]
        // and imageIndex 2, the images are [a, b, c] and the offset is -1.
        portfolio.images.forEachIndexed { index: Int, featureImage: FeatureImage? ->
            if (featureImage != null) {
                images.add(featureImage)
            } else if (index < imageIndex) {
                windowOffset -= 1
            }
        }
        // In that example the start index is 2 - 1 = 1, which points at b. coerceAtLeast keeps the
        // index from going below 0.
        startIndex = (imageIndex + windowOffset).coerceAtLeast(0)
        return PortfolioRouterAction.PhotoWatchScreen(
            images = images,
            index = startIndex
        )
    }
}
