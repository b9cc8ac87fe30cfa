// Stand-in for the maker's SuperApp SDK post-editor call data (com.vk.superapp.bridges.dto.WebPostBoxData), from its callers.
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId

data class WebPostBoxData(
    val ownerId: UserId,
    val authorId: UserId,
    val textliveId: Int,
    val allowedAttachments: String,
    val characterLimit: Int,
    val situationalSuggestId: Int,
)
