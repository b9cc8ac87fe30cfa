/*
 * Gathers what the store header shows: texts, logo, images, verification, subscription and block
 * flags, three info blocks, colors and store metadata.
 */
package com.selmetec.youla.store.presentation.models

/**
 * The generated equals compares the info block, color scheme and image fields by reference, since
 * those classes define no equals of their own.
 */
data class StoreHeaderItem (
        val title : String,
        val description : String,
        val subtitle : String,
        val logoUrl : String,
        val images: List<StoreImageItem>,
        val currentImage : Int = 0,
        val isSubscribe : Boolean = false,
        val isVerify : Boolean,
        val hasImages: Boolean,
        val verifyRes: Int,
        val isBlocked: Boolean = false,
        val searchPlaceholderText: String,
        val ratingData: StoreHeaderInfoBlockItem,
        val productsData: StoreHeaderInfoBlockItem,
        val followerData: StoreHeaderInfoBlockItem,
        val colorSchema: StoreHeaderColorSchema,
        val meta: StoreItemMeta
)
