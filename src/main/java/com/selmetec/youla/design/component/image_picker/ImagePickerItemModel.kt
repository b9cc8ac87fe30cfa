/*
 * Models the rows of an image picker list: a camera viewfinder, captured camera media and gallery
 * media, the last two carrying selection and blocking state in ItemData. The RecyclerView DiffUtil
 * callback matches rows by identity() and, when only ItemData differs between matching rows,
 * passes the new ItemData to the adapter as the change payload.
 */
package com.selmetec.youla.design.component.image_picker

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

sealed interface ImagePickerItemModel {
    class CameraViewFinder : ImagePickerItemModel
    /**
     * Camera is Parcelable, but its itemData is never written, so after restoring it always comes
     * back as an unselected, unblocked ItemData.
     */
    @Parcelize
    data class Camera(
        val content: ImagePickerContent,
        val preview: ImagePickerContent,
        val durationMillis: Long,
        val itemData: @WriteWith<ItemData.SkipParceler>() ItemData = ItemData(),
    ) : ImagePickerItemModel, Parcelable

    data class Gallery(
        val resolverId: Long,
        val dateAdded: Long,
        val content: ImagePickerContent,
        val durationMillis: Long,
        val itemData: ItemData = ItemData(),
    ) : ImagePickerItemModel

    data class ItemData(
        val selectionIndex: Int = NOT_SELECTED,
        val blocked: Boolean = false
    ) {
        companion object {
            /**
             * selectionIndex stays at -1 until the row is picked.
             */
            const val NOT_SELECTED = -1
            const val SINGLE_PICK_SELECTED = 0
        }

        object SkipParceler : Parceler<ItemData> {
            override fun create(parcel: Parcel) = ItemData()
            override fun ItemData.write(parcel: Parcel, flags: Int) = Unit
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ImagePickerItemModel>() {

        override fun areItemsTheSame(
            oldItem: ImagePickerItemModel,
            newItem: ImagePickerItemModel
        ): Boolean {
            if (oldItem === newItem) return true
            // Different subclasses never match, so a Camera and a Gallery row with equal content
            // still count as different items.
            if (oldItem::class != newItem::class) return false
            return oldItem.identity() == newItem.identity()
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ImagePickerItemModel,
            newItem: ImagePickerItemModel
        ): Boolean = oldItem == newItem

        // Used to update items only when itemData changes for gallery and camera items.
        override fun getChangePayload(
            oldItem: ImagePickerItemModel,
            newItem: ImagePickerItemModel,
        ): Any? {
            // The class check lets the casts below assume newItem is the same subclass; a null
            // result makes DiffUtil request a full rebind instead of a payload update.
            if (oldItem::class != newItem::class) return null
            return when (oldItem) {
                is Gallery -> if (oldItem.itemData == (newItem as Gallery).itemData) {
                    null
                } else {
                    newItem.itemData
                }
                is Camera -> if (oldItem.itemData == (newItem as Camera).itemData) {
                    null
                } else {
                    newItem.itemData
                }
                else -> null
            }
        }
    }
}

/**
 * Media rows are keyed by content, so a copy with new ItemData is still the same item.
 */
fun ImagePickerItemModel.identity() = when (this) {
    is ImagePickerItemModel.Camera -> content
    is ImagePickerItemModel.Gallery -> content
    is ImagePickerItemModel.CameraViewFinder -> "camera_view_finder"
}
