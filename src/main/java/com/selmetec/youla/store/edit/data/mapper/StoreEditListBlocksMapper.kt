/*
 * Builds the adapter list of editable blocks: an optional error banner first, then one row per
 * block. Each block row carries its mapped type, its preview texts with null replaced by empty
 * strings, a publication status and its actions.
 */
package com.selmetec.youla.store.edit.data.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem
import com.selmetec.youla.store.common.presentation.model.StoreEditErrorItem
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.domain.model.field.FieldError
import javax.inject.Inject

class StoreEditListBlocksMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val blockTypeMapper: StoreEditBlockTypeToAvailableBlockTypeMapper
) {

    /**
     * Errors outrank warnings, so a block with both is ERROR; null and empty lists both count as
     * none.
     */
    private fun getBlockPublicationStatus(block: StoreBlock) = when {
        !block.errors.isNullOrEmpty() -> PublicationStatus.ERROR
        !block.warnings.isNullOrEmpty() -> PublicationStatus.WARNING
        else -> PublicationStatus.GOOD
    }

    private fun mapBlock(block: StoreBlock) = with(block) {
        StoreEditBlockItem(
            id,
            blockTypeMapper.map(type),
            previewTitle.orEmpty(),
            previewDescription.orEmpty(),
            getBlockPublicationStatus(block),
            actions
        )
    }

    fun map(from: List<StoreBlock>?, errors: List<FieldError>?) =
        mutableListOf<AdapterItem>().apply {
            // A null or empty error list adds no banner; if any error has slug "title", the banner
            // shows the title-specific message instead of the general one.
            errors?.let {
                if(errors.isNotEmpty()) {
                    add(StoreEditErrorItem(
                        resourceProvider.getString(
                            if(errors.any { it.slug == "title" }) R.string.store_edit_fix_title_error
                            else R.string.store_edit_fix_errors
                        )
                    ))
                }
            }

            from?.map { mapBlock(it) }?.let(::addAll)
        }
}
