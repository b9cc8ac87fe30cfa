/*
 * Holds the store header's display data: text, logo, image carousel, owner and subscription flags,
 * three info blocks, colors and an error count, plus meta. Being a data class, it compares all
 * constructor fields when the list checks whether its content changed.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class StoreHeaderItem(
        val title: String,
        val description: String,
        val subtitle: String,
        val logoUrl: String,
        val images: List<StoreInfoHeaderImageItem>,
        val currentImage: Int = 0,
        val hasImages: Boolean,
        val isOwner: Boolean = false,
        val isSubscribed: Boolean = false,
        val isBlocked: Boolean = false,
        val searchPlaceholderText: String,
        val ratingData: StoreHeaderInfoBlockItem,
        val productsData: StoreHeaderInfoBlockItem,
        val followerData: StoreHeaderInfoBlockItem,
        val colorSchema: StoreHeaderColorSchema,
        val errorCount: Int,
        override val meta: StoreItemMeta
) : AdapterItem {
        /**
         * Derived from errorCount on every read and not stored, so it adds nothing to equality; 0
         * gives false and 3 gives true.
         */
        val isHasError: Boolean
                get() = errorCount > 0

        /**
         * Any two headers count as the same entry, whatever their fields hold.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreHeaderItem
        /**
         * The images list compares StoreInfoHeaderImageItem elements by reference, so rebuilt
         * lists with equal URLs still differ.
         */
        override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreHeaderItem && this == item
}
