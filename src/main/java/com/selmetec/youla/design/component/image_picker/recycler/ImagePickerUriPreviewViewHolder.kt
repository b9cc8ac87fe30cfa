/*
 * A RecyclerView view holder for one image picker cell. It shows a preview image, an optional
 * duration label and a selection badge. Both bind overloads store the model, load the preview and
 * apply the item data without animation. bindItemData can also be called alone to change only the
 * dimming and the badge, optionally animated. The preview is requested at the cell's measured
 * size; if the cell has no valid layout yet, the request waits for the next layout pass.
 */
package com.selmetec.youla.design.component.image_picker.recycler

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.image_picker.ImagePickerContent
import com.selmetec.youla.design.component.image_picker.ImagePickerItemModel
import com.selmetec.youla.design.component.image_picker.ImagePickerLoaderProvider

class ImagePickerUriPreviewViewHolder(
    parent: ViewGroup,
    private val loaderDelegate: ImagePickerLoaderProvider,
    multipickEnabled: Boolean,
) : RecyclerView.ViewHolder(
    parent.context.getLayoutInflater().inflate(R.layout.image_picker_item, parent, false)
) {
    private val container: View = itemView.findViewById(R.id.container)
    private val image: ImageView = itemView.findViewById(R.id.preview_image)
    private val duration: TextComponent = itemView.findViewById(R.id.duration)
    private val selectionIndexContainer: View =
        itemView.findViewById(R.id.selection_index_container)
    private val selectionIndexText: TextComponent = itemView.findViewById(R.id.selection_index)
    private val selectionIndexPick: View = itemView.findViewById(R.id.selection_index_pick)
    /**
     * Last model passed to either bind overload; this class only writes it.
     */
    var model: ImagePickerItemModel? = null

    init {
        // Set once per holder, so a holder's multipick background matches the flag it was created
        // with.
        itemView.findViewById<View>(R.id.selection_multiple_background)
            .isVisible = multipickEnabled
    }

    fun bind(model: ImagePickerItemModel.Gallery) {
        this.model = model
        loadPreview(model.content, model.durationMillis)
        bindItemData(model.itemData, animated = false)
    }

    fun bind(model: ImagePickerItemModel.Camera) {
        this.model = model
        loadPreview(model.preview, model.durationMillis)
        bindItemData(model.itemData, animated = false)
    }

    /**
     * Touches only dimming and the selection badge, so the preview and duration stay as they are.
     */
    fun bindItemData(data: ImagePickerItemModel.ItemData, animated: Boolean) {
        updateSelection(data.blocked, data.selectionIndex, animated)
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelection(blocked: Boolean, selectionIndex: Int, animated: Boolean) {
        if (blocked) {
            // Blocked items are dimmed to 24% opacity and restored to full opacity otherwise.
            container.alpha = .24F
        } else {
            container.alpha = 1F
        }

        // -1 hides the badge; 0 shows the pick mark without a number; any other value shows the
        // number, e.g. 3 shows "3". Other negative values also fall to the else branch, e.g. -2
        // shows "-2".
        when (selectionIndex) {
            -1 -> {
                setSelectionIndexContainerState(animated, false)
            }
            0 -> {
                selectionIndexText.isVisible = false
                selectionIndexPick.isVisible = true
                setSelectionIndexContainerState(animated, true)
            }
            else -> {
                selectionIndexText.isVisible = true
                selectionIndexPick.isVisible = false
                selectionIndexText.text = selectionIndex.toString()
                setSelectionIndexContainerState(animated, true)
            }
        }
    }

    private fun setSelectionIndexContainerState(animated: Boolean, target: Boolean) {
        // The same value drives scale and alpha, so a hidden badge is both collapsed and
        // transparent.
        val targetScale = if (target) 1F else 0F
        if (animated) {
            // Made visible first so the grow animation can be seen. When animating to hidden,
            // visibility stays VISIBLE and only scale and alpha reach 0.
            selectionIndexContainer.visibility = View.VISIBLE
            selectionIndexContainer.animate()
                .scaleX(targetScale)
                .scaleY(targetScale)
                .alpha(targetScale)
                .setDuration(300L)
                .setInterpolator(interpolator)
                .start()
        } else {
            // Cancels any running animation so it cannot overwrite the values set directly below.
            selectionIndexContainer.animate().cancel()
            selectionIndexContainer.visibility = if (target) View.VISIBLE else View.INVISIBLE
            selectionIndexContainer.scaleX = targetScale
            selectionIndexContainer.scaleY = targetScale
            selectionIndexContainer.alpha = targetScale
        }
    }

    private fun loadPreview(content: ImagePickerContent, durationMillis: Long) {
        // Zero or negative durations hide the label.
        if (durationMillis > 0L) {
            duration.isVisible = true
            duration.text = formatDuration(durationMillis)
        } else {
            duration.isVisible = false
        }

        // Width and height are only current once the view is laid out with no layout pending. A
        // recycled or newly inflated cell may report stale or zero sizes.
        if (itemView.isLaidOut && !itemView.isLayoutRequested) {
            loaderDelegate.loadImageInto(content, itemView.width, itemView.height, image)
        } else {
            // Wait for the item to be measured before loading the preview at its size
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed on first call so the load runs once, not on every later layout.
                    view.removeOnLayoutChangeListener(this)
                    loaderDelegate.loadImageInto(content, view.width, view.height, image)
                }
            })
        }
    }

    companion object {
        /**
         * One interpolator shared by every holder.
         */
        private val interpolator = FastOutSlowInInterpolator()
    }
}

/**
 * Truncates to whole seconds and does not roll minutes into hours. For example, 125999 ms gives
 * 125 s, shown as "2:05", and 3700000 ms gives "61:40".
 */
private fun formatDuration(durationMillis: Long): String {
    val total = durationMillis / 1000
    val seconds = total % 60
    val minutes = total / 60
    return "%d:%02d".format(minutes, seconds)
}
