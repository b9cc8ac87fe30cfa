/*
 * Converts between the app's product, user and image models and the messenger's entities. The main
 * path builds a fake ChatEntity from a product, using the private overloads for the badge, the
 * image list, single images and the owner's settings. The public overloads map messenger products
 * and users back to feature models, product entities to LimitsProduct and image entities to
 * FeatureImage. Overloads are chosen by argument type, so the two ProductEntity classes are told
 * apart only by their package.
 */
package com.selmetec.youla.util

import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.LocationEntity
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.data.model.user.legacy.UserSettings
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.models.entity.ProductEntity
import java.util.UUID

object LegacyModelsConverter {

    /**
     * Builds a fake chat for a product: no unread count or messages, the product's owner as owner
     * and a placeholder recipient carrying only myUserId. The id is a random UUID, so two calls
     * for the same product give different chat ids.
     */
    @Suppress("DEPRECATION")
    fun convert(productEntity: ProductEntity, myUserId: String): ChatEntity {
        // Nulls get defaults: isPromoted null becomes false, category and type become empty, and
        // blacklistStatus becomes 0. The owner's image is the contractor's image when that has a
        // non-null link, otherwise the owner's own image, otherwise null.
        return ChatEntity(
                isFake = true,
                unreadCount = 0,
                messages = null,
                id = UUID.randomUUID().toString(),
                product = com.selmetec.youla.messenger.models.entity.ProductEntity(
                        badge = convert(productEntity.badge),
                        canBuy = productEntity.isCanBuy,
                        isArchived = productEntity.isArchived,
                        isBlocked = productEntity.isBlocked,
                        isDeleted = productEntity.isDeleted,
                        isExpiring = productEntity.isExpiring,
                        isPromoted = productEntity.isPromoted == true,
                        isMasterExists = false,
                        masterId = null,
                        isSold = productEntity.isSold,
                        isP2pRatingNeeded = productEntity.isP2pRatingNeeded,
                        archiveMode = productEntity.archivationMode,
                        firePromoState = productEntity.firePromoState,
                        blockMode = productEntity.blockMode,
                        promotionType = productEntity.promotionType.toInt(),
                        soldMode = productEntity.soldMode,
                        images = convert(productEntity.imageList),
                        location = LocationEntity(productEntity.location.lat, productEntity.location.lng, productEntity.location.cityId),
                        dateArchivation = productEntity.archivationDate,
                        dateBlocked = productEntity.blockedDate,
                        dateDeleted = productEntity.deletedDate,
                        dateSold = productEntity.soldDate,
                        discount = productEntity.discount.toLong(),
                        discountedPrice = productEntity.discountedPrice,
                        price = productEntity.price,
                        priceWithDiscountSeller = productEntity.priceWithDiscountSeller,
                        category = productEntity.category.orEmpty(),
                        id = productEntity.productId,
                        linkedId = productEntity.linkedId,
                        name = productEntity.productName,
                        subcategory = productEntity.subcategory,
                        type = productEntity.type.orEmpty(),
                        partnerLink = productEntity.partnerLink,
                        contractor = null,
                        priceText = ""
                ),
                owner = com.selmetec.youla.messenger.models.entity.UserEntity(
                        isAdmin = productEntity.owner.isAdmin,
                        isBlocked = productEntity.owner.isBlocked,
                        isOnline = productEntity.owner.isOnline(),
                        image = productEntity
                                .contractor
                                ?.image
                                ?.takeIf { it.link != null }
                                ?.let(::convert)
                                ?: productEntity
                                        .owner
                                        .image
                                        ?.let(::convert),
                        blacklistStatus = productEntity.owner.blacklistStatus ?: 0,
                        blacklistDateAdded = productEntity.owner.blacklistDateAdded,
                        id = productEntity.owner.id,
                        displayPhoneNumber = productEntity.owner.displayPhoneNum,
                        settings = convert(productEntity.owner.settings),
                        onlineText = productEntity.owner.onlineText,
                        onlineTextDetailed = productEntity.owner.onlineTextDetailed,
                        name = productEntity.owner.name,
                        store = productEntity.owner.store
                ),
                recipient = com.selmetec.youla.messenger.models.entity.UserEntity(
                        isAdmin = false,
                        isBlocked = false,
                        isOnline = false,
                        settings = null,
                        image = null,
                        blacklistStatus = 0,
                        blacklistDateAdded = 0L,
                        id = myUserId,
                        displayPhoneNumber = null,
                        store = null,
                        onlineText = "",
                        onlineTextDetailed = "",
                        name = ""
                ),
                chatButtons = null
        )
    }

    /**
     * Only the id is copied; the other FeatureProduct fields keep their defaults.
     */
    fun convert(productEntity: com.selmetec.youla.messenger.models.entity.ProductEntity): FeatureProduct {
        return FeatureProduct().apply {
            id = productEntity.id
        }
    }

    /**
     * Copies id and name, and sets the image only when the user has one, so a null image leaves
     * LocalUser's default.
     */
    fun convert(userEntity: com.selmetec.youla.messenger.models.entity.UserEntity): LocalUser {
        return LocalUser().apply {
            id = userEntity.id
            name = userEntity.name
            userEntity.image?.let { image = convert(it) }
        }
    }

    /**
     * A null image list stays null, each image keeps its id and link, and priceText is always
     * empty.
     */
    fun convert(productEntity: ProductEntity): LimitsProduct {
        return LimitsProduct(
                id = productEntity.id,
                ownerId = productEntity.ownerId,
                imageList = productEntity.imageList?.map { com.selmetec.youla.data.model.FeatureImage().apply { id = it.id; link = it.link } },
                name = productEntity.name,
                price = productEntity.price,
                category = productEntity.category,
                subcategory = productEntity.subcategory,
                priceText = ""
        )
    }

    /**
     * The entity's url becomes the image's link.
     */
    fun convert(imageEntity: ImageEntity): FeatureImage {
        return FeatureImage().apply {
            id = imageEntity.id
            link = imageEntity.url
        }
    }

    /**
     * Returns null when the badge is null or any of its background color, text color or title is
     * null.
     */
    private fun convert(badge: Badge?): BadgeEntity? {
        badge ?: return null

        // Each return null here exits the whole function, not just the argument, so a partial
        // BadgeEntity is never built.
        return BadgeEntity(
                colorBackground = badge.backgroundColor ?: return null,
                colorText = badge.textColor ?: return null,
                title = badge.title ?: return null
        )
    }

    /**
     * A null list gives an empty list; otherwise the result holds one ImageEntity per image, in
     * the same order.
     */
    private fun convert(images: List<FeatureImage>?): List<ImageEntity> {
        return mutableListOf<ImageEntity>().also {
            // This return leaves convert with the still-empty list.
            images ?: return it
            images.forEach { image ->
                it.add(ImageEntity(
                        id = image.id,
                        url = image.link
                ))
            }
        }
    }

    /**
     * Copies id, and link as url, into an ImageEntity.
     */
    private fun convert(image: com.selmetec.youla.data.model.FeatureImage): ImageEntity {
        return ImageEntity(
                id = image.id,
                url = image.link
        )
    }

    /**
     * Null settings give null; callsDisabledDialogInfo is carried over as disabledCallAlert.
     */
    private fun convert(settings: UserSettings?): com.selmetec.youla.messenger.models.entity.UserEntity.Settings? {
        settings ?: return null
        return com.selmetec.youla.messenger.models.entity.UserEntity.Settings(
                isDisplayPhone = settings.isDisplayPhone,
                p2pCallEnabled = settings.isP2pCallEnabled,
                p2pVideoCallEnabled = settings.isP2pVideoCallEnabled,
                disabledCallAlert = settings.callsDisabledDialogInfo
        )
    }
}
