/*
 * Turns moderation results into one ordered list of rows for the moderation-errors screen.
 * Store-level rows come first. Then, for each page with a positive error count, the list gets a
 * title row, one row per page error and one row per page block. Block titles are looked up by slug
 * in the entity's block-type list.
 */
package com.selmetec.youla.store.edit.moderation_errors.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import com.selmetec.youla.store.edit.moderation_errors.domain.model.ModerationErrorsEntity
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditErrorBlockItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditInfoTextItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditPageErrorItem
import javax.inject.Inject

class ModerationErrorsEntityToAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val blockTypeMapper: StoreEditBlockTypeToAvailableBlockTypeMapper
) {
    fun map(moderationErrorsEntity: ModerationErrorsEntity): List<AdapterItem> = arrayListOf<AdapterItem>().apply {
        // If the description text is missing from the map, the row gets an empty string rather
        // than null.
        if (moderationErrorsEntity.hasStoreErrors) {
            add(StoreEditInfoTextItem(
                moderationErrorsEntity.texts["error_manager_description"].orEmpty()
            ))
        }
        if (moderationErrorsEntity.hasStoreInfoErrors) {
            // The store-info row uses one constant as both id and type, and has no block title,
            // mapped type or page id.
            add(StoreEditErrorBlockItem(
                "store_info_type",
                "store_info_type",
                resourceProvider.getString(R.string.store_edit_title),
                null,
                null,
                null
            ))
        }
        // Pages whose errorCount is zero or negative are skipped. Every block of a kept page is
        // listed, not only the faulty ones.
        moderationErrorsEntity.pages
            .filter { it.errorCount > 0 }
            .forEach { page ->
                add(StoreEditTitleItem(page.title))
                page.errors.forEach { add(StoreEditPageErrorItem(
                    if (it.slug == "title") {
                        resourceProvider.getString(R.string.store_edit_fix_title_error)
                    } else {
                        it.text
                    },
                    it.slug,
                    page.id
                )) }
                page.blocks.forEach { block -> add(StoreEditErrorBlockItem(
                    block.id,
                    block.type,
                    block.previewTitle.orEmpty(),
                    findBlockTitle(block.type, moderationErrorsEntity.blockTypes),
                    blockTypeMapper.map(block.type),
                    page.id
                )) }
            }
    }

    /**
     * Returns the title of the first block type whose slug matches, or null if none matches.
     */
    private fun findBlockTitle(
        type: String,
        blockTypes: List<StoreBlockTypeEntity>
    ) = blockTypes.find { it.slug.slug == type }?.title
}
