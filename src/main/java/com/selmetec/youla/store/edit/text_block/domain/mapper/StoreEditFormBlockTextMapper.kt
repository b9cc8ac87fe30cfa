/*
 * Turns a text block's field rules and current values into form rows plus the index of the first
 * row to scroll to. Title, description and button rows are added in that order. Each row is added
 * only if its rule is present, so a row's index shifts when an earlier field is missing. Per-field
 * errors and warnings are read from the block by rule name. The button row instead reads them
 * under "button_target_id".
 */
package com.selmetec.youla.store.edit.text_block.domain.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.STORE_TEXT_BLOCK_AVAILABLE_BUTTON_OPTIONS
import com.selmetec.youla.store.common.domain.interactor.StoreEditMappedForm
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import javax.inject.Inject

class StoreEditFormBlockTextMapper @Inject constructor(
    private val commonFieldsMapper: StoreEditFormFieldToAdapterItemMapper
) {

    fun map(
        fields: Map<String, StoreFieldRuleEntity>,
        input: StoreEditBlock.StoreEditTextBlock
    ): StoreEditMappedForm {
        val items = mutableListOf<AdapterItem>()

        // The title rule is keyed "title", but its error and warning are looked up by the rule's
        // own name.
        fields["title"]?.let { fieldRuleEntity ->
            items.add(
                commonFieldsMapper.mapToStoreEditEditItem(
                    field = fieldRuleEntity,
                    text = input.name,
                    error = input.errors[fieldRuleEntity.name],
                    warning = input.warnings[fieldRuleEntity.name]
                )
            )
        }

        // Only the description row passes the two extra numeric arguments to the shared edit-item
        // mapper.
        fields["description"]?.let { fieldRuleEntity ->
            items.add(
                commonFieldsMapper.mapToStoreEditEditItem(
                    field = fieldRuleEntity,
                    text = input.description,
                    error = input.errors[fieldRuleEntity.name],
                    warning = input.warnings[fieldRuleEntity.name],
                    4,
                    12
                )
            )
        }

        fields["button_type"]?.let { fieldRuleEntity ->
            val buttonType = input.buttonType
            val buttonItem = input.buttonItem
            // Only options whose value matches a slug in STORE_TEXT_BLOCK_AVAILABLE_BUTTON_OPTIONS
            // are offered. The current destination, however, is looked up in the unfiltered
            // options.
            val buttonOptions = fieldRuleEntity.options.filter { option ->
                STORE_TEXT_BLOCK_AVAILABLE_BUTTON_OPTIONS.any { it.slug == option.value }
            }
            // Content is shown only when the type is STORE_PAGE or PRODUCT and a target item
            // exists. With NONE, or with PRODUCT but no item, the row hides its content and its
            // title falls back to an empty string.
            items.add(
                commonFieldsMapper.mapToStoreEditAddLinkItem(
                    field = fieldRuleEntity,
                    contentTitle = buttonItem?.title.orEmpty(),
                    error = input.errors["button_target_id"],
                    warning = input.warnings["button_target_id"],
                    isContentVisible = (
                        buttonType == StoreBlockDestination.STORE_PAGE ||
                            buttonType == StoreBlockDestination.PRODUCT
                        ) && buttonItem != null,
                    destination = fieldRuleEntity.options.find { it.value == buttonType.slug },
                    options = buttonOptions
                )
            )
        }

        return StoreEditMappedForm(
            items = items,
            errorFieldIndex = moderationReasonIndex(items)
        )
    }

    /**
     * Returns the position of the first edit or link row with a moderation reason, or null if none
     * has one. For example, rows [title, description with reason, button] give 1.
     */
    private fun moderationReasonIndex(items: List<AdapterItem>) =
        items.indexOfFirst {
            (it as? StoreEditEditItem)?.hasModerationReason == true ||
                (it as? StoreEditAddLinkItem)?.hasModerationReason == true
        }.takeIf { it >= 0 }
}
