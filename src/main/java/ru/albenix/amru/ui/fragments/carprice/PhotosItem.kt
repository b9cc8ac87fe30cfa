/*
 * Row model for the photo pager that remembers the selected page; a change in position refreshes
 * bindings such as the counter text.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.R
import ru.albenix.amru.model.PhotoCar

class PhotosItem(val photos: List<PhotoCar>) : TreeViewAdapter.BaseItem() {
    override val layoutId = R.layout.item_carprice_images_viewpager

    private var photoUrls = photos.getPhotoUrls()

    var position = 0
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    /**
     * A position past the end or an empty URL counts as no photo.
     */
    fun hasPhoto(): Boolean = photoUrls.getOrNull(position)?.isNotEmpty() == true

    val positionText: String
        get() = "${position + 1} / ${photos.size}"
}
