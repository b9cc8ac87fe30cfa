/*
 * Turns a carousel block's field rules and its current values into adapter items for the edit
 * form, and finds the index of the first item flagged with a moderation reason. A rule produces an
 * item only when it is present in the map, with title first and list type second. The shared field
 * mapper builds each item from the block's value and from the error and warning stored under that
 * field's name.
 */
package com.selmetec.youla.store.edit.carousel_block.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.STORE_PRODUCT_LIST_BLOCK_AVAILABLE_TYPES
import com.selmetec.youla.store.common.domain.interactor.StoreEditMappedForm
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.domain.models.StoreEditBlock

import javax.inject.Inject

class StoreEditFormBlockCarouselMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val commonFieldsMapper: StoreEditFormFieldToAdapterItemMapper
) {

    fun map(
        fields: Map<String, StoreFieldRuleEntity>,
        input: StoreEditBlock.StoreEditProductListBlock
    ): StoreEditMappedForm {
        val mappedForm = mutableListOf<AdapterItem>()

        // A missing "title" rule produces no item, so the list type item then sits at index 0.
        fields["title"]?.let { rule ->
            val name = input.name

            mappedForm += commonFieldsMapper.mapToStoreEditEditItem(
                rule,
                name,
                input.errors[rule.name],
                input.warnings[rule.name]
            )
        }

        fields["list_type"]?.let { rule ->
            val destination = input.listType
            // Text built from the number of selected product IDs.
            val productText = resourceProvider.getQuantityString(
                R.plurals.store_products,
                -1,
                input.productIds.size,
                input.productIds.size
            )

            // Keeps only the options whose value equals the slug of one of
            // STORE_PRODUCT_LIST_BLOCK_AVAILABLE_TYPES, so other list types are not offered.
            val options = rule.options.filter {
                STORE_PRODUCT_LIST_BLOCK_AVAILABLE_TYPES
                    .any { availableType -> availableType.slug == it.value }
            }
            // No item is built for product_ids, so its messages appear on the list type item. A
            // list_type message takes precedence over a product_ids one.
            val error = input.errors["list_type"] ?: input.errors["product_ids"]
            val warning = input.warnings["list_type"] ?: input.warnings["product_ids"]
            val isCustomDestination = destination == CarouselBlockDestination.CUSTOM
            // When the current slug is not among the filtered options, for example when listType
            // is null, this falls back to the first of all the rule's options, filtered or not.
            // The result is null only if the rule has no options.
            val selectedOption = options.firstOrNull { it.value == destination?.slug }
                ?: rule.options.firstOrNull()

            mappedForm += commonFieldsMapper.mapToStoreEditAddLinkItem(
                rule, productText, error, warning,
                isCustomDestination, selectedOption, options
            )
        }

        // The index refers to positions in mappedForm, so it shifts if the order or number of the
        // items above changes.
        return StoreEditMappedForm(mappedForm, findModerationReasonIndex(mappedForm))
    }

    /**
     * Returns the index of the first adapter item that contains a moderation reason, or null if there is none
     */
    private fun findModerationReasonIndex(items: List<AdapterItem>): Int? {
        // Only the two item types built above can be flagged; any other item counts as not
        // flagged.
        return items.indexOfFirst {
            (it as? StoreEditEditItem)?.hasModerationReason == true ||
            (it as? StoreEditAddLinkItem)?.hasModerationReason == true
        }.takeIf { it >= 0 }
    }

}
