/*
 * Lists the two kinds of stories content: photo and video.
 */
package com.selmetec.youla.features.social.share

enum class StoriesType {
    PHOTO,
    VIDEO
}
