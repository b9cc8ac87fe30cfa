/*
 * Describes one product listing as parsed from JSON by Gson, which matches each field to the JSON
 * key given in its @SerializedName, so a Kotlin property can be renamed but the annotation string
 * must keep matching the server key. The nested classes hold the owner, badge, branding, image and
 * location sub-objects, and SavedSearchDto carries a list of these products. Fields with initial
 * values keep them when their key is missing.
 */
package com.selmetec.youla.saved_search.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The class has only the implicit no-argument constructor, so the property initialisers run first
 * and Gson then overwrites just the keys present in the JSON.
 */
class ProductDto {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    /**
     * This has no default value, so if the JSON lacks "owner", reading it throws
     * UninitializedPropertyAccessException instead of returning an empty owner.
     */
    @SerializedName("owner")
    lateinit var owner: OwnerDto

    @SerializedName("category")
    var category: String = ""

    @SerializedName("subcategory")
    var subcategory: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("slug")
    var slug: String = ""

    @SerializedName("group_id")
    var groupId: Int = 0

    /**
     * This is null, not an empty string, when the key is absent, so callers must null-check it.
     */
    @SerializedName("linked_id")
    var linkedId: String? = null

    @SerializedName("url")
    var url: String = ""

    @SerializedName("url_branch")
    var urlBranch: String = ""

    @SerializedName("short_url")
    var shortUrl: String = ""

    @SerializedName("price")
    var price: Long = 0

    @SerializedName("discounted_price")
    var discountedPrice: Long = 0

    @SerializedName("date_created")
    var dateCreated: Long = 0

    /**
     * Unlike dateCreated and datePublished, this field and the dates down to dateBlocked are
     * nullable, so a missing key leaves null rather than 0.
     */
    @SerializedName("date_favorited")
    var dateFavorited: Long? = null

    @SerializedName("date_deleted")
    var dateDeleted: Long? = null

    @SerializedName("date_published")
    var datePublished: Long = 0

    @SerializedName("date_updated")
    var dateUpdated: Long = 0

    @SerializedName("date_sold")
    var dateSold: Long? = null

    @SerializedName("date_archivation")
    var dateArchivation: Long? = null

    @SerializedName("date_blocked")
    var dateBlocked: Long? = null

    @SerializedName("is_published")
    var isPublished: Boolean = false

    @SerializedName("is_sold")
    var isSold: Boolean = false

    @SerializedName("is_deleted")
    var isDeleted: Boolean = false

    @SerializedName("is_favorite")
    var isFavorite: Boolean = false

    @SerializedName("is_verified")
    var isVerified: Boolean = false

    @SerializedName("is_promoted")
    var isPromoted: Boolean = false

    @SerializedName("is_blocked")
    var isBlocked: Boolean = false

    @SerializedName("is_master_exists")
    var isMasterExists: Boolean = false

    @SerializedName("block_type")
    var blockType: Int = 0

    @SerializedName("block_type_text")
    var blockTypeText: String = ""

    @SerializedName("block_mode")
    var blockMode: Int = 0

    /**
     * This stays an empty list when the key is missing, so iterating it needs no null check.
     */
    @SerializedName("block_types")
    var blockTypes: List<Int> = emptyList()

    @SerializedName("sold_mode")
    var soldMode: Int = 0

    @SerializedName("archive_mode")
    var archiveMode: Int = 0

    @SerializedName("contacts_visible")
    var contactsVisible: Boolean = false

    @SerializedName("can_buy")
    var canBuy: Boolean = false

    @SerializedName("fire_promo_state")
    var firePromoState: Int = 0

    @SerializedName("price_with_discount_seller")
    var priceWithDiscountSeller: Long = 0

    @SerializedName("discount")
    var discount: Int = 0

    @SerializedName("price_text")
    var priceText: String = ""

    @SerializedName("is_expiring")
    var isExpiring: Boolean = false

    @SerializedName("favorite_counter")
    var favoriteCounter: Long = 0

    /**
     * Badge and branding are nullable sub-objects and stay null when the server omits them.
     */
    @SerializedName("badge")
    var badge: BadgeDto? = null

    @SerializedName("branding")
    var productBranding: ProductBrandingDto? = null

    @SerializedName("images")
    var images: List<ImageDto> = emptyList()

    @SerializedName("p2p_call_rating_needed")
    var p2pCallRatingNeeded: Boolean = false

    /**
     * The same rule as owner applies: a missing "location" key leaves this unset, and reading it
     * throws.
     */
    @SerializedName("location")
    lateinit var location: LocationDto

    @SerializedName("is_archived")
    var isArchived: Boolean = false

    /**
     * Only the owner's id is kept, and Gson skips any other keys inside the owner object.
     */
    class OwnerDto {
        @SerializedName("id")
        var id: String = ""
    }

    class BadgeDto {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("color_text")
        var colorText: String = ""

        @SerializedName("color_background")
        var colorBackground: String = ""
    }

    class ProductBrandingDto {
        @SerializedName("rating")
        var rating: Float = 0f

        @SerializedName("image_url")
        var imageUrl: String = ""
    }

    /**
     * Width and height stay 0 when their keys are missing, so code that divides by them must guard
     * against zero.
     */
    class ImageDto {

        @SerializedName("id")
        var id: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("width")
        var width: Int = 0

        @SerializedName("height")
        var height: Int = 0

        @SerializedName("num")
        var num: Int = 0
    }

    /**
     * Latitude and longitude default to 0.0, which cannot be told apart from a real coordinate at
     * 0.0.
     */
    class LocationDto {
        @SerializedName("latitude")
        var latitude: Double = 0.0

        @SerializedName("longitude")
        var longitude: Double = 0.0

        @SerializedName("description")
        var description: String = ""

        @SerializedName("city")
        var city: String = ""
    }
}
