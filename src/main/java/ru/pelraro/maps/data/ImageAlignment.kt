package ru.pelraro.maps.data

/**
 * Which point of a marker's image stands on the marker's coordinates.
 */
sealed class ImageAlignment {
    object Top : ImageAlignment()
    object Bottom : ImageAlignment()
    object Left : ImageAlignment()
    object Right : ImageAlignment()
    object TopLeft : ImageAlignment()
    object TopRight : ImageAlignment()
    object BottomLeft : ImageAlignment()
    object BottomRight : ImageAlignment()
    class Center(val offsetX: Float = 0f, val offsetY: Float = 0f) : ImageAlignment()
}
