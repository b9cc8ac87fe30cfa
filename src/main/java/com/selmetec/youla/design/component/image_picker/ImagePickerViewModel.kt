/*
 * Keeps the picker state: the selected content, the camera captures and the latest gallery
 * dataset. Every change rebuilds one item list, made of the viewfinder, then the captures, then
 * the gallery items, with selection numbers and blocked flags, and pushes it through the service
 * delegate. The action sheet shows a send item in place of the gallery item while anything is
 * selected. The fetcher is started in onResume and stopped in onPause or dispose, and its results
 * come back through onGalleryDatasetChanged. With maxFiles of 1, any pick or capture completes and
 * dismisses at once.
 */
package com.selmetec.youla.design.component.image_picker

import android.content.Context
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration.ContentType

internal class ImagePickerViewModel(
    val context: Context,
    val configuration: ImagePickerConfiguration,
    val fetcher: GalleryFetcher,
    val selectedContent: ArrayList<ImagePickerContent>,
    val cameraContent: ArrayList<ImagePickerItemModel.Camera>,
    val serviceDelegate: ImagePickerServiceEventDelegate,
) {

    /**
     * A single viewfinder instance is reused across rebuilds.
     */
    private val cameraViewFinder = ImagePickerItemModel.CameraViewFinder()
    /**
     * Stored as the fetcher delivered it; selection state is applied only when the list is
     * rebuilt.
     */
    private var galleryItems: List<ImagePickerItemModel.Gallery> = emptyList()
    private val galleryActionItem: ActionSheetItem
    private val cameraActionItem: ActionSheetItem

    init {
        bindPartialAccessText()
        galleryActionItem = ActionSheetItem(
            drawableId = R.drawable.ic_gallery_24,
            text = context.getString(R.string.image_picker_open_gallery),
            dismissOnClick = false,
        )
        cameraActionItem = ActionSheetItem(
            drawableId = R.drawable.ic_photo_24,
            text = context.getString(R.string.image_picker_take_photo),
            dismissOnClick = false,
            canLongClick = true,
            dismissOnLongClick = false,
        )
        // Runs after both action items are assigned, because it reads them.
        updateActionItems()
    }

    /**
     * A selected item is never blocked, and an unselected one is blocked only when the limit is
     * reached. The same instance is returned when nothing changed, and a copy otherwise.
     */
    private fun updateCameraItem(item: ImagePickerItemModel.Camera, isLimitReached: Boolean): ImagePickerItemModel =
        findSelectionIndex(item.content).let { index ->
            val blocked = if (index != -1) false else isLimitReached
            if (item.itemData.selectionIndex != index || item.itemData.blocked != blocked) {
                val itemData = ImagePickerItemModel.ItemData(selectionIndex = index, blocked = blocked)
                return item.copy(itemData = itemData)
            } else item
        }

    /**
     * Same rules as updateCameraItem, applied to gallery items.
     */
    private fun updateGalleryItem(item: ImagePickerItemModel.Gallery, isLimitReached: Boolean): ImagePickerItemModel =
        findSelectionIndex(item.content).let { index ->
            val blocked = if (index != -1) false else isLimitReached
            if (item.itemData.selectionIndex != index || item.itemData.blocked != blocked) {
                val itemData = ImagePickerItemModel.ItemData(selectionIndex = index, blocked = blocked)
                return item.copy(itemData = itemData)
            } else item
        }

    private fun onStorageAccessChanged(access: ImagePickerController.StorageAccess) {
        fetcher.update()
        // Only Partial access shows the banner; the fetcher is refreshed for any result.
        val isVisible = access == ImagePickerController.StorageAccess.Partial
        serviceDelegate.setPartialAccessVisibility(isVisible)
    }

    private fun rebuildPickerItems(onLayoutMeasured: (() -> Unit)? = null) {
        // Example: with maxFiles 5 and 5 selected, every unselected item is built as blocked.
        val selectionLimitReached = selectedContent.size >= configuration.maxFiles
        val pickerItems = mutableListOf<ImagePickerItemModel>().also { items ->
            if (serviceDelegate.hasCameraPermission) {
                items.add(cameraViewFinder)
            }
            val cameraItems = cameraContent.map { updateCameraItem(it, selectionLimitReached) }
            items.addAll(cameraItems)
            val galleryItems = galleryItems.map { updateGalleryItem(it, selectionLimitReached) }
            items.addAll(galleryItems)
        }
        serviceDelegate.setPickerItems(pickerItems, onLayoutMeasured)
    }

    /**
     * Selection numbers start at 1 for multi-select. With maxFiles 3, content at index 1 gets 2.
     * With maxFiles 1, any selected content gets 0, and unselected content gets -1.
     */
    private fun findSelectionIndex(content: ImagePickerContent) =
        selectedContent.indexOf(content).let { simpleIndex ->
            if (simpleIndex >= 0) {
                if (configuration.maxFiles == 1) 0 else simpleIndex + 1
            } else -1
        }

    private fun bindPartialAccessText() =
        serviceDelegate.updatePartialAccessText(R.string.partial_media_access_images_title) {
            requestManagePartialAccess()
        }

    private fun updateActionItems() {
        // This keeps the send item at position 0 whenever there is a selection, which
        // onActionItemSelected relies on.
        if (selectedContent.isNotEmpty()) {
            val sendText = context.resources.getQuantityString(
                R.plurals.image_picker_select_files,
                selectedContent.size,
                selectedContent.size,
            )
            val sendItem =
                ActionSheetItem(drawableId = R.drawable.ic_send_24, text = sendText, dismissOnClick = false)
            serviceDelegate.setActionItems(listOf(sendItem, cameraActionItem) + configuration.actionItems)
        } else {
            serviceDelegate.setActionItems(listOf(galleryActionItem, cameraActionItem) + configuration.actionItems)
        }
    }

    fun onResume() {
        fetcher.start()
    }

    fun onGalleryDatasetChanged(dataset: List<ImagePickerItemModel.Gallery>) {
        galleryItems = dataset
        rebuildPickerItems()
    }

    fun addContentFromCamera(
        content: ImagePickerContent,
        preview: ImagePickerContent,
        duration: Long,
    ) {
        // In single-pick mode the capture becomes the result directly and is not added to the
        // list.
        if (configuration.maxFiles == 1) {
            serviceDelegate.onComplete(listOf(content))
            serviceDelegate.dismiss()
            return
        }
        // Newest captures go first, so this one sits right after the viewfinder.
        cameraContent.add(0, ImagePickerItemModel.Camera(content, preview, duration))
        // Auto-selected only while there is room; otherwise it appears unselected and blocked.
        if (configuration.maxFiles > selectedContent.size) {
            selectedContent.add(content)
            updateActionItems()
        }
        // The new capture's index in the rebuilt list. The jump runs from the callback handed to
        // setPickerItems.
        val pickerPosition = if (serviceDelegate.hasCameraPermission) 1 else 0
        rebuildPickerItems {
            serviceDelegate.jumpToPosition(pickerPosition)
        }
    }

    fun dispose() = fetcher.stop()

    fun onContentFromGallerySelected(uris: List<ImagePickerContent>) {
        // An empty pick is ignored and leaves the sheet open.
        if (uris.isEmpty()) return
        // The result is trimmed to the limit: 7 items with maxFiles 5 return the first 5.
        serviceDelegate.onComplete(uris.take(configuration.maxFiles))
        serviceDelegate.dismiss()
    }

    fun onActionItemSelected(position: Int, item: ActionSheetItem) {
        // Position 0 is the send item only while there is a selection; see updateActionItems.
        if (selectedContent.isNotEmpty() && position == 0) {
            serviceDelegate.onComplete(selectedContent)
            serviceDelegate.dismiss()
            return
        }
        // Compared against the stored items; anything else is treated as an item from
        // configuration.actionItems.
        when (item) {
            galleryActionItem -> serviceDelegate.pickFromGallery(configuration.contentType, configuration.maxFiles)
            cameraActionItem -> onCameraPressed()
            else -> serviceDelegate.onCustomActionItemClicked(item)
        }
    }

    fun onActionItemSelectedLong(item: ActionSheetItem) {
        if (item == cameraActionItem) {
            onCameraLongPress()
        }
    }

    /**
     * A long press passes true for isSystemCamera, and a plain tap passes false.
     */
    fun onCameraLongPress() {
        when (configuration.contentType) {
            ContentType.Images -> {
                serviceDelegate.requestImageFromCamera(true)
            }
        }
    }

    fun onPause() {
        fetcher.stop()
    }

    /**
     * Returns false when the viewfinder is tapped or when the limit blocks a new selection, and
     * true otherwise. Tapping a selected item removes it.
     */
    fun onSelectionChanged(model: ImagePickerItemModel): Boolean {
        val content = when (model) {
            is ImagePickerItemModel.Gallery -> model.content
            is ImagePickerItemModel.Camera -> model.content
            is ImagePickerItemModel.CameraViewFinder -> return false
        }
        if (configuration.maxFiles == 1) {
            serviceDelegate.onComplete(listOf(content))
            serviceDelegate.dismiss()
            return true
        }
        val filterIndex = selectedContent.indexOf(content)
        // Example with maxFiles 2 and 2 selected: tapping a third item only shows the limit toast
        // and changes nothing.
        if (filterIndex >= 0) {
            selectedContent.removeAt(filterIndex)
        } else if (selectedContent.size < configuration.maxFiles) {
            selectedContent.add(content)
            // Called before the rebuild, but the scroll itself is posted, so it runs afterward.
            serviceDelegate.ensureNeighbourVisible(model)
        } else {
            val message = context.resources.getQuantityString(
                R.plurals.image_picker_err_file_limit_reached,
                configuration.maxFiles,
                configuration.maxFiles,
            )
            serviceDelegate.showToast(message)
            return false
        }
        rebuildPickerItems()
        updateActionItems()
        return true
    }

    fun onCameraPressed() {
        when (configuration.contentType) {
            ContentType.Images -> {
                serviceDelegate.requestImageFromCamera(false)
            }
        }
    }

    fun requestManagePartialAccess() {
        // The access result is routed to onStorageAccessChanged.
        serviceDelegate.requestManagePartialAccess { onStorageAccessChanged(it) }
    }
}
