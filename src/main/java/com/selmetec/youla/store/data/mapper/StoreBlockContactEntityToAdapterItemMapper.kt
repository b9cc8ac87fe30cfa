/*
 * Builds the store contact-info block. Each entry in the entity's contacts becomes a title item
 * followed by clickable rows for its phone, additional phone and address. An optional site title
 * and site row are appended after all entries. Row backgrounds are chosen by each row's position
 * within its entry's group. Everything is flattened into one list inside a
 * StoreContactInfoBlockItem, which also carries the edit button, opacity, error text and
 * background from the settings provider.
 */
package com.selmetec.youla.store.data.mapper

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactInfoBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactTitleItem
import javax.inject.Inject

class StoreBlockContactEntityToAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator,
    private val settingsProvider: StoreBlockMainPageSettingsProvider,
) {

    /**
     * Holds row data collected before positions are assigned, since the background depends on how
     * many rows the group ends up with.
     */
    private class ContactEntry(
        val contact: String,
        @DrawableRes val icon: Int,
        val meta: StoreContactItem.Meta
    )

    /**
     * Picks a background by position within a group of totalCount rows. A lone row gets the r8
     * selector, the first of several gets the rt8 ripple, the last gets the rb8 ripple, and middle
     * rows get the plain ripple. The totalCount check comes first, so a single row is not treated
     * as the first. Example: three rows give rt8, plain, rb8.
     */
    @DrawableRes
    private fun pickRippleRes(index: Int, totalCount: Int): Int {
        return when {
            totalCount == 1 -> {
                R.drawable.selector_r8_ripple_accent_ui_foreground
            }
            index == 0 -> {
                R.drawable.ripple_rt8_accent_on_ui_foreground
            }
            index == totalCount - 1 -> {
                R.drawable.ripple_rb8_accent_on_ui_foreground
            }
            else -> {
                R.drawable.ripple_accent_ui_foreground
            }
        }
    }

    /**
     * Returns the title item plus up to three rows for one entry. The title is added even when no
     * row qualifies.
     */
    private fun buildContactItems(
        item: StoreBlockContactsItem,
        blockId: String
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        items += StoreContactTitleItem(
            id = "contact_title_${blockId}",
            title = item.title,
            description = item.description
        )

        val contacts = mutableListOf<ContactEntry>()
        // The displayed phone is formatted when the validator can format it, while the Phone meta
        // keeps the raw value.
        if (item.phone.isNotEmpty()) {
            contacts += ContactEntry(
                contact = phoneValidator.formatIfCan(item.phone),
                icon = R.drawable.ic_call_24_gray,
                meta = StoreContactItem.Meta.Phone(phone = item.phone)
            )
        }
        if (item.phoneAdditional.isNotEmpty()) {
            val phoneAdditionalFormatted = phoneValidator.formatIfCan(item.phoneAdditional)
            contacts += ContactEntry(
                contact = phoneAdditionalFormatted,
                icon = R.drawable.ic_call_24_gray,
                meta = StoreContactItem.Meta.Phone(phone = item.phoneAdditional)
            )
        }
        // The address row needs both cords and a non-empty address. Its meta refers to the entry
        // id and block id rather than the address text.
        if (item.cords != null && item.address.isNotEmpty()) {
            contacts += ContactEntry(
                contact = item.address,
                icon = R.drawable.ic_location_24,
                meta = StoreContactItem.Meta.Address(
                    id = item.id,
                    blockId = blockId
                )
            )
        }

        // Each row's index and the group size go to pickRippleRes. Example: an entry with only a
        // phone and an address gives indices 0 and 1, so rt8 then rb8.
        items += contacts.mapIndexed { index, entry ->
            StoreContactItem(
                id = "contact_${index}_$blockId",
                icon = entry.icon,
                title = entry.contact,
                backgroundRes = pickRippleRes(index, contacts.size),
                clickable = true,
                meta = entry.meta
            )
        }

        return items
    }

    /**
     * Entries keep the entity's order. No contacts and no url yield a block with an empty contacts
     * list.
     */
    fun map(from: StoreBlockContactsEntity): AdapterItem {
        val settings = settingsProvider.getSettings(from)

        val items = mutableListOf<AdapterItem>()

        from.contacts.forEach {
            items += buildContactItems(it, from.id)
        }

        val url = from.url
        // The site section is skipped for both null and empty url. Its row always uses the r8
        // ripple because it stands alone.
        if (!url.isNullOrEmpty()) {
            items += StoreContactTitleItem(
                id = "site_title_${from.id}",
                title = resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_contacts_site_title),
                description = ""
            )
            items += StoreContactItem(
                id = "site_value_${from.id}",
                icon = R.drawable.ic_url_24,
                title = url,
                backgroundRes = R.drawable.ripple_r8_accent_ui_foreground,
                clickable = true,
                meta = StoreContactItem.Meta.Site(site = url)
            )
        }

        return StoreContactInfoBlockItem(
            id = from.id,
            title = from.title,
            editBtnBackgroundRes = settings.buttonBackgroundRes,
            editBtnIconRes = settings.iconRes,
            opacity = settings.opacity,
            actions = from.actions,
            contacts = items,
            errorText = settings.errorText,
            backgroundRes = settings.backgroundRes
        )
    }
}
