/*
 * Kinds a media file can fall into, including known but unsupported formats.
 */
package com.selmetec.youla.media

enum class MediaType {
    IMAGE,
    VIDEO,
    UNSUPPORTED_IMAGE,
    UNSUPPORTED_VIDEO,
    UNKNOWN
}
