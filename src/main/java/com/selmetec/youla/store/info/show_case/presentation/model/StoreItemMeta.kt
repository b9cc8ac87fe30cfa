/*
 * Store-level data that travels with StoreHeaderItem as its meta: owner id, share link and text,
 * and flags for mute, block, subscription, page adding and drafts. Data-class equality over these
 * ten fields feeds the header's content comparison.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class StoreItemMeta(
        val userId: String,
        val title: String,
        val muteStore: Boolean,
        val userImage: ImageEntity?,
        val shareLink: String,
        val shareText: String,
        val isBlocked: Boolean,
        val isSubscribed: Boolean,
        val canAddPage: Boolean,
        val hasDraft: Boolean
) : AdapterItemMeta
