/*
 * Connects the picker logic to its views and host. It forwards calls to the action sheet, the
 * recycler view and its adapter, the partial-access text and the platform delegate, and sends
 * completion and custom-item clicks back through the constructor callbacks. A layout state passed
 * in at construction is applied once, on the first item submission, and then cleared. When a
 * selected item sits at the edge of the visible range, a smooth scroll can be posted to bring its
 * neighbour into view. One lazily created scroller is reused for every target.
 */
package com.selmetec.youla.design.component.image_picker

import android.os.Parcelable
import android.util.DisplayMetrics
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration.ContentType
import com.selmetec.youla.design.component.image_picker.recycler.ImagePickerAdapter

/**
 * hasCameraPermission is public because the view model reads it to decide whether the viewfinder
 * item leads the list.
 */
internal class ImagePickerServiceEventDelegate(
    private val component: ActionSheetComponent,
    private val recyclerView: RecyclerView,
    private val partialAccessView: TextComponent,
    private val adapter: ImagePickerAdapter,
    private val platformDelegate: ImagePickerController.PlatformDelegate,
    private val onCompleteCallback: (List<ImagePickerContent>) -> Unit,
    private val onCustomActionItemClick: (ActionSheetItem) -> Unit,
    private var restoredRecyclerState: Parcelable? = null,
    val hasCameraPermission: Boolean,
) {

    fun setPartialAccessVisibility(visible: Boolean) {
        partialAccessView.isVisible = visible
    }

    fun dismiss() {
        component.dismiss()
    }

    fun showToast(text: String) =
        platformDelegate.showToast(text)

    /**
     * Returns null when no layout manager is attached.
     */
    fun savedInstance() =
        recyclerView.layoutManager?.onSaveInstanceState()

    /**
     * Created on first use and then retargeted for each scroll, so every smooth scroll shares this
     * one instance.
     */
    private val smoothScroller by lazyNone {
        PositionSmoothScroller()
    }

    fun pickFromGallery(
        contentType: ContentType,
        maxCount: Int,
    ) = platformDelegate.showGalleryForContentType(contentType, maxCount)

    fun jumpToPosition(position: Int) =
        recyclerView.scrollToPosition(position)

    fun requestImageFromCamera(isSystemCamera: Boolean) =
        platformDelegate.requestImageFromCamera(isSystemCamera)

    fun requestManagePartialAccess(accessResult: (result: ImagePickerController.StorageAccess) -> Unit) =
        platformDelegate.requestManagePartialAccess(accessResult)

    fun setPickerItems(items: List<ImagePickerItemModel>, commitCallback: (() -> Unit)?) {
        // A null commitCallback stays null; otherwise it is wrapped as the Runnable that
        // submitList takes.
        adapter.submitList(items, commitCallback?.let { callback -> Runnable { callback() } })
        // The saved state is applied only on the first submission after construction, and the
        // field is cleared before restoring, so later submissions keep the current scroll
        // position.
        restoredRecyclerState?.let {
            restoredRecyclerState = null
            recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    fun onCustomActionItemClicked(item: ActionSheetItem) {
        onCustomActionItemClick(item)
    }

    /**
     * Posting defers the scroll until the view's queued work has run, such as the rebuild that
     * onSelectionChanged triggers right after this call.
     */
    fun ensureNeighbourVisible(model: ImagePickerItemModel) =
        recyclerView.post { scrollNeighbourIntoView(model)}

    fun setActionItems(items: List<ActionSheetItem>) = component.setItems(items)

    fun updatePartialAccessText(@StringRes textRes: Int, onClick: () -> Unit) {
        val context = partialAccessView.context
        partialAccessView.text = createClickableText(
            false,
            context.getColorCompat(R.color.text_link),
            { onClick.invoke() },
            listOf(context.getString(textRes)),
            listOf(Pair(context.getString(R.string.partial_media_access_settings_title), "")),
        )
    }

    fun onComplete(result: List<ImagePickerContent>) {
        onCompleteCallback.invoke(result)
    }

    // Scrolls one item further when the model sits at the edge of the visible range
    private fun scrollNeighbourIntoView(model: ImagePickerItemModel) {
        // No scroll happens unless the layout manager is a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val list = adapter.currentList
        // If the model is not in the list, this gives -1, which falls into the first branch and
        // scrolls to 0.
        val position = list.indexOfFirst { item -> item.identity() == model.identity() }
        val start = layoutManager.findFirstVisibleItemPosition()
        // Example: with positions 3 to 8 visible, end is 7. Position 4 scrolls to 3, position 7
        // scrolls to 8 (clamped to the last index), and positions 5 and 6 do not scroll.
        val end = layoutManager.findLastVisibleItemPosition() - 1
        if (position <= start + 1) {
            scrollToPositionSmoothly(maxOf(position - 1, 0))
        } else if (position >= end) {
            scrollToPositionSmoothly(minOf(position + 1, list.size - 1))
        }
    }

    private fun scrollToPositionSmoothly(position: Int) =
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller.withTargetPosition(position))

    private inner class PositionSmoothScroller : LinearSmoothScroller(recyclerView.context) {

        // Milliseconds per pixel; a larger value scrolls more slowly. At 480 dpi this gives about
        // 0.104.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
            50f / displayMetrics.densityDpi

        // Mutates this instance and returns it rather than creating a new scroller.
        fun withTargetPosition(targetPosition: Int) = this.apply { this.targetPosition = targetPosition }
    }
}
