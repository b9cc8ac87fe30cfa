package ru.brisarex.geo.data

/**
 * Which point of a marker's image stands on the marker's coordinates; value is the map's anchor name,
 * and the offsets (in pixels) shift the image from that anchor.
 */
sealed class ImageAlignment(val value: String) {
    open val _offsetX: Float get() = 0f
    open val _offsetY: Float get() = 0f

    object Top : ImageAlignment("top")
    object Bottom : ImageAlignment("bottom")
    object Left : ImageAlignment("left")
    object Right : ImageAlignment("right")
    object TopLeft : ImageAlignment("top-left")
    object TopRight : ImageAlignment("top-right")
    object BottomLeft : ImageAlignment("bottom-left")
    object BottomRight : ImageAlignment("bottom-right")
    class Center(val offsetX: Float = 0f, val offsetY: Float = 0f) : ImageAlignment("center") {
        override val _offsetX: Float get() = offsetX
        override val _offsetY: Float get() = offsetY
    }
}
