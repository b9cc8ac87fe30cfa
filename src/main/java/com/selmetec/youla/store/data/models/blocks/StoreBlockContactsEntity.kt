/*
 * Defines the contacts block and converts between three shapes: a fragment contact into
 * StoreBlockContactsItem, the whole block into an editable contact info block, and each item into
 * an editable address. Errors and warnings are split by id: entries whose id equals a contact's id
 * go to that contact, entries with a null id stay at block level, keyed by slug.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.fragment.StoreBlockContacts
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress

data class StoreBlockContactsEntity(
        override val id: String,
        override val type: String,
        override val previewTitle: String?,
        override val previewDescription: String?,
        override val actions: List<StoreActionEntity>,
        override val errors: List<FieldError>?,
        override val warnings: List<FieldWarningEntity>?,
        val title: String,
        val url: String?,
        val contacts: List<StoreBlockContactsItem>
) : StoreBlock

fun StoreBlockContacts.Contact.toStoreContactEntity(): StoreBlockContactsItem {
    val coords = storeBlockContactsItem.coords
    // A null coords, or either coordinate exactly 0.0, gives null cords; for example latitude 55.7
    // with longitude 0.0 yields null, so no location is built later.
    val cords = if (coords == null || coords.latitude == 0.0 || coords.longitude == 0.0) null else {
        StoreBlockContactsCords(
            coords.latitude,
            coords.longitude
        )
    }
    // Missing description, phone, additional phone and address become empty strings, while id and
    // title pass through unchanged.
    return StoreBlockContactsItem(
        storeBlockContactsItem.id,
        storeBlockContactsItem.title,
        storeBlockContactsItem.description ?: "",
        storeBlockContactsItem.phone ?: "",
        storeBlockContactsItem.phoneAdditional ?: "",
        storeBlockContactsItem.address ?: "",
        cords
    )
}


fun StoreBlockContactsEntity.toStoreEditContactInfoBlock(): StoreEditBlock.StoreEditContactInfoBlock {
    // Entries with a non-null id that matches no contact land in neither the per-contact maps nor
    // the general maps.
    val contactsWithError = contacts.map { item ->
        val itemErrors = this.errors?.filter { error -> error.id == item.id } ?: emptyList()
        val itemWarnings =
            this.warnings?.filter { warning -> warning.fieldId == item.id } ?: emptyList()
        item.toStoreEditContactInfoBlockAddress(itemErrors, itemWarnings)
    }
    // Only id-less entries count as block-level, and associateBy keeps the last one per slug.
    val generalErrors = this.errors?.filter { error -> error.id == null }
        ?.associateBy { filed -> filed.slug } ?: emptyMap()
    val generalWarnings = this.warnings?.filter { warning -> warning.fieldId == null }
        ?.associateBy { warning -> warning.fieldSlug } ?: emptyMap()
    // A missing url is passed on as an empty string.
    return StoreEditBlock.StoreEditContactInfoBlock(
        this.id,
        this.title,
        this.url ?: "",
        contactsWithError,
        generalErrors,
        generalWarnings
    )
}

fun StoreBlockContactsItem.toStoreEditContactInfoBlockAddress(
    errors: List<FieldError>,
    warnings: List<FieldWarningEntity>
): StoreEditContactInfoBlockAddress {
    // A location exists only when cords is set, and it takes the address text as its description.
    val location = this.cords?.let {
        ExtendedLocation(
            description = this.address,
            lat = it.latitude,
            lng = it.longitude
        )
    }

    return StoreEditContactInfoBlockAddress(
        this.id,
        this.title,
        this.description,
        location,
        this.phone,
        this.phoneAdditional,
        errors.associateBy { it.slug },
        warnings.associateBy { it.fieldSlug }
    )
}
