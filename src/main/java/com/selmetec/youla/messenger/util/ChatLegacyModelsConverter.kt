/*
 * Builds a messenger ChatEntity out of a legacy ProductEntity and the current user id, and maps a
 * messenger product back to a reduced legacy one. Private helpers turn legacy images, badge and
 * settings into messenger entities, filtering or defaulting missing data. convert composes them
 * into a product, its owner and the current user, then wraps all three in a chat with a fresh
 * random id. toLegacy keeps only id, price and category, so going messenger to legacy and back
 * loses every other product field.
 */
package com.selmetec.youla.messenger.util

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.UserSettings
import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.LocationEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import java.util.UUID

object ChatLegacyModelsConverter {

    /**
     * An image maps one to one on id and link.
     */
    private fun toImageEntity(image: FeatureImage) = ImageEntity(image.id, image.link)
    /**
     * A null image list becomes an empty list, so the product never holds null images.
     */
    private fun toImageEntities(images: List<FeatureImage>?) = images?.map(::toImageEntity) ?: emptyList()
    /**
     * A badge survives only when present and its background colour, text colour and title are all
     * non-empty; for example a badge with title "" gives null, so the product shows no badge.
     */
    private fun toBadgeEntity(badge: BadgeEntity?) =
        if (badge != null && badge.colorBackground.isNotEmpty() && badge.colorText.isNotEmpty() && badge.title.isNotEmpty())
            BadgeEntity(
                colorBackground = badge.colorBackground,
                colorText = badge.colorText,
                title = badge.title,
            )
        else null

    /**
     * Null settings stay null; otherwise the four fields are copied, with callsDisabledDialogInfo
     * becoming disabledCallAlert.
     */
    private fun toUserSettings(settings: UserSettings?): UserEntity.Settings? =
        if (settings == null)
            null
        else UserEntity.Settings(
            isDisplayPhone = settings.isDisplayPhone,
            p2pCallEnabled = settings.isP2pCallEnabled,
            p2pVideoCallEnabled =  settings.isP2pVideoCallEnabled,
            disabledCallAlert = settings.callsDisabledDialogInfo
        )

    /**
     * Every call gives a different chat id, so converting the same product twice yields two
     * distinct chats.
     */
    fun convert(productEntity: ProductEntity, myUserId: String): ChatEntity {
        val chatId = UUID.randomUUID().toString()
        // Fully qualified because the legacy ProductEntity import already owns the short name.
        // Null category and type become "", promotionType is narrowed to Int and discount widened
        // to Long.
        val uiProductEntity = com.selmetec.youla.messenger.models.entity.ProductEntity(
            badge = toBadgeEntity(productEntity.badge),
            canBuy = productEntity.isCanBuy,
            isArchived = productEntity.isArchived,
            isBlocked = productEntity.isBlocked,
            isDeleted = productEntity.isDeleted,
            isExpiring = productEntity.isExpiring,
            isPromoted = productEntity.isPromoted,
            isSold = productEntity.isSold,
            isMasterExists = productEntity.isMasterExists,
            masterId = productEntity.masterId,
            isP2pRatingNeeded = productEntity.isP2pRatingNeeded,
            archiveMode = productEntity.archivationMode,
            firePromoState = productEntity.firePromoState,
            partnerLink = productEntity.partnerLink,
            blockMode = productEntity.blockMode,
            promotionType = productEntity.promotionType.toInt(),
            soldMode = productEntity.soldMode,
            images = toImageEntities(productEntity.imageList),
            location = LocationEntity(productEntity.location.lat, productEntity.location.lng, productEntity.location.cityId),
            dateArchivation = productEntity.archivationDate,
            dateBlocked = productEntity.blockedDate,
            dateDeleted = productEntity.deletedDate,
            dateSold = productEntity.soldDate,
            discount = productEntity.discount.toLong(),
            discountedPrice = productEntity.discountedPrice,
            price = productEntity.price,
            priceWithDiscountSeller = productEntity.priceWithDiscountSeller,
            category = productEntity.category ?: "",
            id = productEntity.productId,
            linkedId = productEntity.linkedId,
            name = productEntity.productName,
            subcategory = productEntity.subcategory,
            type = productEntity.type ?: "",
            null,
            priceText = productEntity.priceText
        )
        // Blacklist status is narrowed to Int. Image and settings stay null when the legacy owner
        // has none (an owner read from the database has an image without a link then).
        val uiOwner = UserEntity(
            isAdmin = productEntity.owner.isAdmin,
            isBlocked = productEntity.owner.isBlocked,
            isOnline = productEntity.owner.isOnline(),
            image = productEntity.owner.image?.takeIf { it.link != null }?.let(::toImageEntity),
            blacklistStatus = productEntity.owner.blacklistStatus.toInt(),
            blacklistDateAdded = productEntity.owner.blacklistDateAdded,
            id = productEntity.owner.id,
            displayPhoneNumber = productEntity.owner.displayPhoneNum,
            settings = productEntity.owner.settings?.let(::toUserSettings),
            onlineText = productEntity.owner.onlineText,
            onlineTextDetailed = productEntity.owner.onlineTextDetailed,
            name = productEntity.owner.name,
            store = productEntity.owner.store
        )

        // Only the id carries information here: flags are false, blacklist values 0, texts empty
        // and optional fields null.
        val uiMyUser = UserEntity(
            isAdmin = false,
            isBlocked = false,
            isOnline = false,
            image = null,
            blacklistStatus = 0,
            blacklistDateAdded = 0,
            id = myUserId,
            displayPhoneNumber = null,
            settings = null,
            onlineText = "",
            onlineTextDetailed = "",
            name = "",
            store = null
        )
        // A new chat is a local (fake) one: nothing unread, no messages yet, no buttons, and my user
        // as the recipient of the product owner.
        return ChatEntity(
            isFake = true,
            unreadCount = 0,
            messages = null,
            product = uiProductEntity,
            id = chatId,
            owner = uiOwner,
            recipient = uiMyUser,
            chatButtons = emptyList()
        )

    }

    /**
     * A member extension of this object, so callers can use it only inside the object's scope, for
     * example within with(ChatLegacyModelsConverter).
     */
    fun com.selmetec.youla.messenger.models.entity.ProductEntity.toLegacy(): ProductEntity =
        ProductEntity(
            id,
            price,
            category
        )
}
