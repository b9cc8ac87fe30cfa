/*
 * Turns the edited contact block into an Apollo input object. The block name and site become the
 * title and url, and each address becomes one contact item. Each item's phones are passed through
 * the injected phone validator's normalizeNumber.
 */
package com.selmetec.youla.store.edit.contact_info_block.domain.mapper

import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.type.StoreBlockContactInput
import com.selmetec.youla.type.StoreBlockContactsItemInput
import com.selmetec.youla.type.StoreCoordsInput
import com.apollographql.apollo.api.Optional
import javax.inject.Inject

class StoreContactBlockInputMapper @Inject constructor(
    private val phoValidator: YPhoneValidator
) {

    fun map(data: StoreEditBlock.StoreEditContactInfoBlock): StoreBlockContactInput {

        val contacts = mutableListOf<StoreBlockContactsItemInput>()
        data.addresses.forEach { address ->

            var coordsInput: Optional<StoreCoordsInput> = Optional.absent()
            // Without a location, the item keeps coords absent and sends an empty address string.
            // With a location, its lat and lng fill coords, and a null description becomes "".
            var locationDescriptionInput = ""

            address.location?.let {
                coordsInput = Optional.present(StoreCoordsInput(it.lat, it.lng))
                locationDescriptionInput = it.description.orEmpty()
            }

            // Description, address and both phones are always sent as present, even when empty;
            // coords can be absent.
            contacts.add(
                StoreBlockContactsItemInput(
                    id = address.id,
                    title = address.name,
                    description = Optional.present(address.description),
                    coords = coordsInput,
                    address = Optional.present(locationDescriptionInput),
                    phone = Optional.present(phoValidator.normalizeNumber(address.phone)),
                    phoneAdditional = Optional.present(phoValidator.normalizeNumber(address.otherPhone))
                )
            )
        }

        return StoreBlockContactInput(
            title = data.name,
            url = data.site,
            contacts = Optional.present(contacts)
        )
    }
}
