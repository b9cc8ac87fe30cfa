package com.selmetec.youla.stories.models

/**
 * Store data wins when present; otherwise the owner's own field is used.
 */
fun StoryGroupOwner.getOwnerAvatarUrl(): String = store?.logo?.url ?: avatarUrl

fun StoryGroupOwner.getOwnerName(): String = store?.title ?: name
