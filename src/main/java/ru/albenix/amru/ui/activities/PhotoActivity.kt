package ru.albenix.amru.ui.activities

import ru.am.imageviewer.ui.GalleryActivity
import ru.albenix.amru.model.PhotoCar

/**
 * Full-screen pager of an advert's photos. The advert screen passes the photos under
 * [EXTRA_PHOTOS] and the advert id under [EXTRA_ADVERT_ID]; each photo is shown in its largest
 * size present.
 */
class PhotoActivity : GalleryActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun getPhotos(): List<String> =
        (intent.getSerializableExtra(EXTRA_PHOTOS) as? List<PhotoCar>).orEmpty()
            .mapNotNull { it.original ?: it.xl ?: it.l ?: it.m ?: it.s ?: it.xs }

    companion object {
        const val EXTRA_PHOTOS = "PHOTOS_EXTRA"
        const val EXTRA_ADVERT_ID = "ADVERT_ID"
    }
}
