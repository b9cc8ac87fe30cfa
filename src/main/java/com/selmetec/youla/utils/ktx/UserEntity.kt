/*
 * Extension helpers on the user models that read wallet, phone, verification, blacklist and
 * location fields and build copies with a new location or wallet. Each function is stateless and
 * reads only the receiver, so they can be called in any order. Several string checks combine
 * isNotNullAndNotEmpty with isNull, and a value must pass both to count.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.isNull
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.data.model.entity.WalletEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation

const val MASK_VK_VERIFIED = 1

/**
 * The location gets normalizeDescriptions called on that same instance before it is stored. If
 * settings is null, the copy keeps null settings and the location is dropped.
 */
fun UserEntity.copyWithLocation(location: ExtendedLocation?): UserEntity =
    copy(
        settings = settings?.copy(extendedLocation = location?.also { it.normalizeDescriptions() })
    )

/**
 * Kotlin's infix and binds tighter than ==, so this tests bit 2. For example, a status of 3 gives
 * 3 and 2 = 2, which is true, while a status of 1 gives 0, which is false.
 */
fun UserEntity.inBlackList(): Boolean =
    blacklistStatus and 2 == 2

fun UserEntity.isVkVerified(): Boolean =
    with(verification) {
        // A missing verification object is not VK-verified; otherwise bit MASK_VK_VERIFIED of
        // its type must be set.
        this != null && type and MASK_VK_VERIFIED != 0
    }

fun UserEntity?.getLocation(): ExtendedLocation? =
    this?.settings?.extendedLocation

/**
 * The wallet is rebuilt rather than copied, so only cardType and cardNumber are carried over. Both
 * flags are forced to true.
 */
fun UserEntity.copyWithCardProcessing() =
    copy(wallet = WalletEntity(cardProcessing = true, paymentEnabled = true, cardType = wallet?.cardType, cardNumber = wallet?.cardNumber))

/**
 * This returns an empty string, never null, when the image, its url or the url text is missing.
 */
val UserEntity.avatarUrl: String get() {
    return image?.url
            ?.takeIf { it.isNotNullAndNotEmpty() }
            ?: ""
}

fun UserEntity.isPaymentEnabled() = wallet?.paymentEnabled.orFalse()

/**
 * The cardProcessing flag alone is enough, so right after copyWithCardProcessing this is true even
 * without a card number.
 */
fun UserEntity.hasLinkedCard() = wallet.let { wallet ->
    wallet != null
            && (wallet.cardNumber.let { it.isNotNullAndNotEmpty() && !it.isNull() } || wallet.cardProcessing)
}

fun UserEntity.getLinkedCard() = wallet?.cardNumber?.takeIf { it.isNotNullAndNotEmpty() && !it.isNull() }

fun UserEntity.hasPhoneNumber() = phone?.let { it.isNotNullAndNotEmpty() && !it.isNull() } ?: false

/**
 * This is the same phone check for the other UserEntity model.
 */
fun com.selmetec.youla.models.user.UserEntity.hasPhoneNumber() =
    phone?.let { it.isNotNullAndNotEmpty() && !it.isNull() } ?: false

fun UserEntity.getVkFriendsCount() = verification?.vkFriendsCount ?: 0

/**
 * This takes the id of the first social entry typed "vk", and is null when there is none.
 */
val UserEntity.vkId get() = socialIds?.firstOrNull { it.type == "vk" }?.id

fun UserEntity.getDeliveryCityId() = delivery
    ?.cityId
    ?.takeIf { it.isNotNullAndNotEmpty() && !it.isNull() }

/**
 * A single missing name is enough to make the user count as empty.
 */
fun UserEntity.isEmpty(): Boolean {
    return firstName.let { it.isNullOrBlank() || it.isNull() } ||
            lastName.let { it.isNullOrBlank() || it.isNull() }
}
