/*
 * Store identity and sharing data: user id, title, mute flag, an optional user image, share link
 * and share text.
 */
package com.selmetec.youla.store.presentation.models

import com.selmetec.youla.models.entity.ImageEntity

data class StoreItemMeta(
        val userId : String,
        val title: String,
        val muteStore : Boolean,
        val userImage: ImageEntity?,
        val shareLink : String,
        val shareText: String
)
