/*
 * Bundles a page id, an optional block id, a block type and an optional contact-info address into
 * one Parcelable value.
 */
package com.selmetec.youla.store.edit.presentation.model

import android.os.Parcelable
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreEditBlockData(
    val pageId: String,
    val blockId: String?,
    val blockType: AvailableBlockType,
    val data: StoreEditContactInfoBlockAddress? = null
) : Parcelable
