/*
 * Gallery placement, left or right, each carrying its string slug.
 */
package com.selmetec.youla.store.data.models.blocks

enum class GalleryPosition(val slug: String) {
    LEFT("left"), RIGHT("right")
}
