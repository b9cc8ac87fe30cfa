/*
 * Builds the add or edit address form from the server field rules and the current address input.
 * Each known field key present in the rules map adds one adapter item, in a fixed order: title,
 * description, address, phone, additional phone; absent keys are skipped. Text fields go through
 * the shared field mapper, with their error and warning looked up by field name. The result is
 * wrapped in a StoreEditForm with a localized title and the index of the first field under
 * moderation.
 */
package com.selmetec.youla.store.edit.add_address.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.interactor.StoreEditForm
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.edit.add_address.presentation.model.StoreEditAddressItem
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import javax.inject.Inject

class StoreEditFormBlockContactAddressMapper @Inject constructor(
        private val commonFieldsMapper: StoreEditFormFieldToAdapterItemMapper,
        private val resourceProvider: ResourceProvider
) {
    fun map(
            fields: Map<String, StoreFieldRuleEntity>,
            input: StoreEditContactInfoBlockAddress,
    ): StoreEditForm {
        // The header string depends only on whether the address is new.
        val header = if (input.isNewAddress) {
            R.string.store_edit_add_address_title
        } else R.string.store_edit_edit_address_title
        val mutableListOf = mutableListOf<AdapterItem>()

        fields["contacts.title"]?.let {
            mutableListOf.add(
                    commonFieldsMapper.mapToStoreEditEditItem(
                            field = it,
                            text = input.name,
                            error = input.errors[it.name],
                            warning = input.warnings[it.name]
                    )
            )
        }

        fields["contacts.description"]?.let {
            // Description is the only multi-line field: it shows four lines and grows to at most
            // twelve.
            mutableListOf.add(
                    commonFieldsMapper.mapToStoreEditEditItem(
                            field = it,
                            text = input.description,
                            error = input.errors[it.name],
                            warning = input.warnings[it.name],
                            linesCount = 4,
                            maxLinesCount = 12
                    )
            )
        }

        fields["contacts.coords"]?.let {
            // The address row shows the location description, or empty text when there is no
            // location, and uses the rule's placeholder as its hint; it gets no error or warning.
            mutableListOf.add(
                    StoreEditAddressItem(
                            name = input.location?.description.orEmpty(),
                            hint = it.placeHolder
                    )
            )
        }

        fields["contacts.phone"]?.let {
            mutableListOf.add(
                    commonFieldsMapper.mapToStoreEditEditItem(
                            field = it,
                            text = input.phone,
                            error = input.errors[it.name],
                            warning = input.warnings[it.name],
                            type = StoreEditEditItem.StoreEditInputType.PHONE
                    )
            )
        }


        fields["contacts.phone_additional"]?.let {
            mutableListOf.add(
                    commonFieldsMapper.mapToStoreEditEditItem(
                            field = it,
                            text = input.otherPhone,
                            error = input.errors[it.name],
                            warning = input.warnings[it.name],
                            type = StoreEditEditItem.StoreEditInputType.PHONE
                    )
            )
        }

        return StoreEditForm(
                title = resourceProvider.getString(header),
                form = mutableListOf,
                errorFieldIndex = mutableListOf.indexOfModerationReason()
        )
    }

    /**
     * Returns the position of the first StoreEditEditItem that has a moderation reason, or null if
     * there is none. For example, with rules for title, coords and phone where only phone has a
     * reason, the list is title, address, phone and the result is 2.
     */
    private fun List<AdapterItem>.indexOfModerationReason(): Int? = this.indexOfFirst {
        (it as? StoreEditEditItem)?.hasModerationReason == true
    }.takeIf { it >= 0 }
}
