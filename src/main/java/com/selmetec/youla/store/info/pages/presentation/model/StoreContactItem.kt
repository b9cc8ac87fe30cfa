/*
 * Models one contact row in a store's contact block, with an icon, title, background, a clickable
 * flag and a Meta payload naming the contact kind.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class StoreContactItem(
    val id: String,
    @DrawableRes val icon: Int,
    val title: String,
    @DrawableRes val backgroundRes: Int,
    val clickable: Boolean,
    override val meta: Meta
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreContactItem && item == this

    /**
     * Rows match by id, so an edited title, icon or meta redraws the same row rather than adding a
     * new one.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreContactItem && id == item.id

    sealed class Meta : AdapterItemMeta {
        data class Site(val site: String) : Meta()
        data class Phone(val phone: String) : Meta()
        /**
         * Unlike Site and Phone, an address holds two ids rather than a text value.
         */
        data class Address(val id: String, val blockId: String) : Meta()
    }
}
