/*
 * Kinds of story content; InstagramSharer accepts only PHOTO.
 */
package com.selmetec.youla.social.share

enum class StoriesType {
    PHOTO, VIDEO
}
