/*
 * Holds a thumbnail as several image links, each with its pixel width and height.
 */
package ru.ok.android.webrtc.participant.movie

data class MovieThumbnail(
    val qualities: List<Quality>
) {

    data class Quality(
        val link: String,
        val width: Int,
        val height: Int
    )
}
