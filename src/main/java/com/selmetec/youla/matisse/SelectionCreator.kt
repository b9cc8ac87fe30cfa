/*
 * Collects one gallery request's options through chained setters that each return this object.
 * forResult then turns the options into a system picker intent and starts it from the fragment or
 * activity held by Matisse. Which picker is used depends on the Android version and on whether
 * every chosen type is an image.
 */
package com.selmetec.youla.matisse

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.provider.MediaStore
import com.selmetec.youla.matisse.engine.ImageEngine

/**
 * Options of one gallery request. The picking itself is done by the system's document or photo
 * picker, limited to the chosen types; with maxSelectable above 1 several items can be picked.
 */
class SelectionCreator internal constructor(
    private val matisse: Matisse,
    private val mimeTypes: Set<MimeType>
) {
    private var countable = false
    private var maxSelectable = 1
    private var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    private var thumbnailScale = 0.5f
    private var imageEngine: ImageEngine? = null

    fun countable(countable: Boolean): SelectionCreator = apply { this.countable = countable }

    fun maxSelectable(maxSelectable: Int): SelectionCreator = apply {
        require(maxSelectable >= 1) { "maxSelectable must be greater than or equal to one" }
        this.maxSelectable = maxSelectable
    }

    fun restrictOrientation(orientation: Int): SelectionCreator = apply { this.orientation = orientation }

    fun thumbnailScale(scale: Float): SelectionCreator = apply {
        require(scale > 0f && scale <= 1f) { "Thumbnail scale must be between (0.0, 1.0]" }
        this.thumbnailScale = scale
    }

    fun imageEngine(imageEngine: ImageEngine): SelectionCreator = apply { this.imageEngine = imageEngine }

    fun forResult(requestCode: Int) {
        val activity = matisse.activity ?: return
        val types = mimeTypes.map { it.mimeTypeName }.toTypedArray()
        // Any limit above 1 allows several picks, and the default of 1 gives a single pick.
        val multiple = maxSelectable > 1
        // On API 33 and later, a set of only image types opens the photo picker. For example,
        // ofImage() on API 33 opens the photo picker, but adding MP4 falls back to
        // ACTION_GET_CONTENT. An empty set also passes all().
        val intent = if (Build.VERSION.SDK_INT >= 33 && mimeTypes.all { it.mimeTypeName.startsWith("image/") }) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
                if (multiple) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSelectable)
            }
        } else {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = if (types.size == 1) types[0] else "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_MIME_TYPES, types)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            }
        }
        val fragment = matisse.fragment
        // Starting from the fragment delivers the result to the fragment's onActivityResult rather
        // than the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
