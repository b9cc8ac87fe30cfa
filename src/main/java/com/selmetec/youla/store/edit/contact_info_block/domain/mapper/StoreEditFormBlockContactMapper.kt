/*
 * Builds the adapter rows of the store contact edit form from field rules and the contact block.
 * The map method adds edit rows for the title and url rules through the shared field mapper, then
 * the address rows from buildAddressItems. This order is fixed by the code, whatever the order of
 * the rule map, and any rule missing from the map is skipped. Finally it records the position of
 * the first row flagged with a moderation reason as errorFieldIndex.
 */
package com.selmetec.youla.store.edit.contact_info_block.domain.mapper

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.interactor.StoreEditMappedForm
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.domain.model.StoreRuleType
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import com.selmetec.youla.store.edit.contact_info_block.presentation.model.StoreEditAddAddressItem
import javax.inject.Inject

class StoreEditFormBlockContactMapper @Inject constructor(
    private val phoneValidator: YPhoneValidator,
    private val resourceProvider: ResourceProvider,
    private val commonFieldsMapper: StoreEditFormFieldToAdapterItemMapper
) {

    /**
     * Returns the contact section: a title row from the rule label, then an add-address row only
     * while below the limit, then one row per address in input order.
     */
    private fun buildAddressItems(
        fieldRule: StoreFieldRuleEntity,
        addresses: List<StoreEditContactInfoBlockAddress>
    ): List<AdapterItem> {

        val items = mutableListOf<AdapterItem>()

        items.add(StoreEditTitleItem(fieldRule.label))

        // The limit comes from the first MAX_LENGTH_ARRAY rule; with no such rule, the null goes
        // to orValue(0). For example, a limit of 3 shows the add row for 2 addresses and hides it
        // at 3, while a limit of 0 never shows it.
        val maxAddressesCount = fieldRule.rules
            .firstOrNull {
                it.type == StoreRuleType.MAX_LENGTH_ARRAY
            }
            ?.value.orValue(0)

        if (addresses.size < maxAddressesCount) {
            items.add(StoreEditAddAddressItem())
        }

        val addressItems = addresses.map { address ->

            var addressDescription: String? = address.location?.description

            when {
                // A missing location or location description falls back to the phone, formatted by
                // formatIfCan.
                address.location == null || addressDescription == null -> {
                    addressDescription = phoneValidator.formatIfCan(address.phone)
                }
            }

            // If the chosen text is empty, a placeholder string resource is shown instead.
            if (addressDescription.isEmpty()) {
                addressDescription =
                    resourceProvider.getString(R.string.store_block_contact_address_no_description)
            }

            // Errors outrank warnings: an address with both is marked ERROR, and it is GOOD only
            // when both maps are empty.
            val publicationStatus = when {
                address.errors.isNotEmpty() -> {
                    PublicationStatus.ERROR
                }
                address.warnings.isNotEmpty() -> {
                    PublicationStatus.WARNING
                }
                else -> {
                    PublicationStatus.GOOD
                }
            }

            StoreEditBlockItem(
                id = address.id,
                title = address.name,
                description = addressDescription,
                type = AvailableBlockType.UNKNOWN,
                publicationStatus = publicationStatus
            )
        }

        return items.apply {
            addAll(addressItems)
        }
    }

    /**
     * Scans edit and block rows for hasModerationReason and maps the -1 from indexOfFirst to null,
     * so a form with no flagged row has no error index.
     */
    private fun findModerationReasonIndex(items: List<AdapterItem>): Int? {
        return items
            .indexOfFirst {
                val storeEditEditItem = it as? StoreEditEditItem
                val storeEditBlockItem = it as? StoreEditBlockItem

                (storeEditEditItem?.hasModerationReason == true ||
                        storeEditBlockItem?.hasModerationReason == true)
            }
            .takeIf { it >= 0 }
    }

    fun map(
        fields: Map<String, StoreFieldRuleEntity>,
        input: StoreEditBlock.StoreEditContactInfoBlock
    ): StoreEditMappedForm {

        val items = mutableListOf<AdapterItem>()

        // Errors and warnings are looked up by the rule's name, not by the key used to find the
        // rule.
        fields["title"]?.let { fieldRule ->
            items.add(
                commonFieldsMapper.mapToStoreEditEditItem(
                    fieldRule,
                    input.name,
                    input.errors[fieldRule.name],
                    input.warnings[fieldRule.name]
                )
            )
        }

        fields["url"]?.let { fieldRule ->
            items.add(
                commonFieldsMapper.mapToStoreEditEditItem(
                    fieldRule,
                    input.site,
                    input.errors[fieldRule.name],
                    input.warnings[fieldRule.name]
                )
            )
        }

        fields["contacts"]?.let { fieldRule ->
            items.addAll(
                buildAddressItems(fieldRule, input.addresses)
            )
        }

        return StoreEditMappedForm(
            items = items,
            errorFieldIndex = findModerationReasonIndex(items)
        )
    }
}
