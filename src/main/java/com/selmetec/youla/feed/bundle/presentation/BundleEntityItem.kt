/*
 * Represents a bundle in adapter-list form, with the same twelve fields as BundleEntity, and
 * converts between the two types. Items are matched by id and count as unchanged only when the
 * generated equality holds.
 */
package com.selmetec.youla.feed.bundle.presentation

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.model.AdapterItem
import org.json.JSONObject

data class BundleEntityItem(
        val id: String,
        val eventId: Int,
        val name: String,
        val nameColor: Int,
        val description: String,
        val descriptionColor: Int,
        val bundleQid: String,
        val images: List<String>,
        val clickPixelUrls: List<String>,
        val showPixelUrls: List<String>,
        val actionJson: JSONObject,
        val adChoices: RbAdvertisement.AdChoices?
) : AdapterItem {

    /**
     * Counts as the same item when the other is also a BundleEntityItem with an equal id, even if
     * its content differs.
     */
    override fun itemsTheSame(item: AdapterItem) = item is BundleEntityItem && item.id == id

    /**
     * Uses the data-class equality over every constructor field.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}

/**
 * Passes the fields by position, so the argument order must follow BundleEntity's constructor.
 */
fun BundleEntityItem.toBundleEntity() = BundleEntity(
        id, eventId,
        name, nameColor,
        description, descriptionColor,
        bundleQid, images, clickPixelUrls, showPixelUrls, actionJson, adChoices)

/**
 * Maps each entity to an item in input order; an empty list gives an empty mutable list.
 */
fun List<BundleEntity>.toListBundleEntityItems(): MutableList<BundleEntityItem> {
    val adapterItems = mutableListOf<BundleEntityItem>()
    forEach { entity ->
        adapterItems.add(BundleEntityItem(entity.id, entity.eventId,
                entity.name, entity.nameColor,
                entity.description, entity.descriptionColor,
                entity.bundleQid, entity.images,
                entity.clickPixelUrls, entity.showPixelUrls, entity.actionJson, entity.adChoices))
    }
    return adapterItems
}
