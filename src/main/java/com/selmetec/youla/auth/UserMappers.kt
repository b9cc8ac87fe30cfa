/*
 * Converts user data in both directions between the UserEntity family of entity classes and the
 * LocalUser family of local model classes. toLocalUser copies a UserEntity into a new LocalUser
 * field by field and calls toUserWallet, toUserDeliveryData and toUserOptions for the nested
 * parts. toUserEntity goes the other way through toImageEntity, toSettingsEntity, toOptionEntity,
 * toWalletEntity and toDeliveryEntity. Nullable flags, counts and strings on the entity side
 * mostly become false, 0L or "" on the local side, and several UserEntity arguments are fixed
 * values rather than read from the LocalUser.
 */
package com.selmetec.youla.auth

import com.selmetec.youla.models.Discounts
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.InfoBlock
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.UserOptions
import com.selmetec.youla.models.UserSettings
import com.selmetec.youla.models.UserWallet
import com.selmetec.youla.models.delivery.UserDeliveryData
import com.selmetec.youla.models.entity.AccountEntity
import com.selmetec.youla.models.entity.DeliveryEntity
import com.selmetec.youla.models.entity.DiscountsEntity
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.entity.ImageEntity
import com.selmetec.youla.models.entity.InfoBlocksEntity
import com.selmetec.youla.models.entity.OptionsEntity
import com.selmetec.youla.models.entity.SettingsEntity
import com.selmetec.youla.models.entity.WalletEntity
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.utils.ktx.isNull

/**
 * Inside apply, bare names refer to the new LocalUser and this@toLocalUser refers to the source
 * entity; the later null checks read the values just copied onto the LocalUser.
 */
fun UserEntity.toLocalUser(): LocalUser = LocalUser().apply {
    id = this@toLocalUser.id
    token = this@toLocalUser.token
    name = this@toLocalUser.name
    first_name = this@toLocalUser.firstName
    last_name = this@toLocalUser.lastName
    type = this@toLocalUser.type
    linkedId = this@toLocalUser.linkedId
    // phoneClean is always set to "" here, whatever the entity holds.
    phoneClean = ""
    // Names for which the isNull() extension returns true are stored as null instead of their
    // copied value.
    if (first_name.isNull())
        first_name = null

    if (last_name.isNull())
        last_name = null

    // A missing email first becomes "", and the isNull() check on the next line then decides
    // whether it is kept or replaced by null.
    email = this@toLocalUser.email.orEmpty()
    if (email.isNull())
        email = null
    dateEmailConfirm = this@toLocalUser.dateEmailConfirm
    // The LocalUser always gets a FeatureImage object; when the entity has no image, that object
    // keeps FeatureImage's default id and link.
    image = FeatureImage().apply {
        this@toLocalUser.image?.let {
            id = it.id
            link = it.url
        }
    }
    phone = this@toLocalUser.phone
    isOnline = this@toLocalUser.isOnline
    onlineText = this@toLocalUser.onlineText
    onlineTextDetailed = this@toLocalUser.onlineTextDetailed
    // When the entity has no settings object, all six settings flags below come out false.
    settingCallsEnabled = this@toLocalUser.settings?.displayPhone ?: false
    settingsProductsPushEnabled = this@toLocalUser.settings?.productStatusPushEnabled ?: false
    settingsFavoritePushEnabled = this@toLocalUser.settings?.favoritePushEnabled ?: false
    settingsMessagesPushEnabled = this@toLocalUser.settings?.messagesPushEnabled ?: false
    settingsSubscriptionPushEnabled = this@toLocalUser.settings?.subscriptionPushEnabled ?: false
    settingsImportantSmsEnabled = this@toLocalUser.settings?.importantSmsEnabled ?: false

    // A missing location becomes a default ExtendedLocation, and copy() gives the LocalUser its
    // own instance instead of sharing the entity's object.
    location = (this@toLocalUser.settings?.extendedLocation ?: ExtendedLocation()).let { it.copy(description = it.description) }

    isAdmin = this@toLocalUser.isAdmin ?: false
    blacklistStatus = this@toLocalUser.blacklistStatus

    // A missing account is replaced by a default AccountEntity, so the bonus fields take its
    // defaults; only isEmailRewardApplied is coerced to false.
    val account = this@toLocalUser.account ?: AccountEntity()
    accountBonusCode = account.bonusCode
    accountBonusCount = account.bonusCount
    accountBonusPerShare = account.bonusPerShare
    isEmailRewardApplied = account.isEmailRewardApplied ?: false
    isBonusCardBindApplied = account.isBonusCardBindApplied
    dateRegistered = this@toLocalUser.dateRegistered

    followersCount = this@toLocalUser.followersCount
    followingsCount = this@toLocalUser.followingCount
    // An unknown subscription date becomes 0L.
    subscribtionDateAdded = this@toLocalUser.subscriptionDateAdded ?: 0L
    isSubscribed = this@toLocalUser.isSubscribed
    ratingMark = this@toLocalUser.ratingMark
    prodsActiveCount = this@toLocalUser.prodsActiveCount
    prodsSoldCount = this@toLocalUser.prodsSoldCount
    ordersCount = this@toLocalUser.ordersCount
    ordersSellerCount = this@toLocalUser.ordersSellerCount
    ordersBuyerCount = this@toLocalUser.ordersBuyerCount
    paidPromotionsCount = this@toLocalUser.promotionsPaidCount
    reviewsCount = this@toLocalUser.ratingMarkCount

    isPhoneVerified = this@toLocalUser.isPhoneVerified
    isSubscriptionsPushEnabled = this@toLocalUser.subscriptionPushEnabled ?: false
    isSavePaymentBlocked = this@toLocalUser.paymentBlocked
    callbackCode = this@toLocalUser.callbackCode
    shortName = this@toLocalUser.shortName ?: ""
    shareLink = this@toLocalUser.shareLink ?: ""
    shareText = this@toLocalUser.shareText ?: ""
    // The nested wallet, delivery and options objects and the geoType and store values are
    // assigned only when present, so otherwise the LocalUser keeps its own defaults for them.
    this@toLocalUser.wallet?.let { wallet = it.toUserWallet() }
    this@toLocalUser.delivery?.let { delivery = it.toUserDeliveryData() }
    this@toLocalUser.options?.let { options = it.toUserOptions() }
    this@toLocalUser.geoType?.let { geoType = it }
    this@toLocalUser.store?.let { store = it }
    isVerified = this@toLocalUser.isVerified
    commonChannel = this@toLocalUser.commonChannel
}

/**
 * The arguments are positional and must follow the UserEntity constructor order; a reordered
 * parameter of the same type would compile and silently swap values. A missing image becomes
 * ImageEntity(null, ""), and settings are built only when present, using the user's location or a
 * default ExtendedLocation.
 */
fun LocalUser.toUserEntity(): UserEntity =
    UserEntity(id,
        type,
        linkedId,
        name,
        image?.toImageEntity() ?: ImageEntity(null, ""),
        phone,
        isOnline,
        onlineText,
        onlineTextDetailed,
        settings?.toSettingsEntity(location ?: ExtendedLocation()),
        shortName,
        shareLink,
        shareText,
        dateRegistered,
        false,
        isVerified,
        commonChannel,
        options?.toOptionEntity(),
        blacklistStatus,
        followersCount,
        followingsCount,
        ratingMark,
        reviewsCount,
        ordersCount,
        prodsActiveCount,
        prodsSoldCount,
        ordersSellerCount,
        ordersBuyerCount,
        first_name,
        last_name,
        isPhoneVerified,
        email,
        dateEmailConfirm,
        AccountEntity(
            isBonusCardBindApplied,
            accountBonusCode,
            accountBonusCount,
            accountBonusPerShare,
            isEmailRewardApplied,
            false),
        wallet?.toWalletEntity(),
        delivery?.toDeliveryEntity(),
        token,
        paidPromotionsCount,
        isSavePaymentBlocked,
        geoType,
        store,
        isAdmin,
        callbackCode,
        isSubscriptionsPushEnabled,
        isSubscribed,
        subscribtionDateAdded,
        null,
        null,
        false,
        "")

/**
 * Missing discounts become Discounts(false, false), so the result always carries a Discounts
 * object; infoBlocks is converted without a null check.
 */
fun OptionsEntity.toUserOptions(): UserOptions =
        UserOptions().apply {
            banerGetcardPromo = this@toUserOptions.banerGetCardPromo
            banerEnableDelivery = this@toUserOptions.banerEnableDelivery
            isAuthVerify = this@toUserOptions.authVerify
            isChatFavoriteEnabled = this@toUserOptions.chatFavoriteEnabled
            chatFavoritePopupTime = this@toUserOptions.chatFavoritePopupTime
            isDailyBonusPopup = this@toUserOptions.dailyBonusPopup
            isDiscountPopup = this@toUserOptions.discountPopup
            isNativeAdvertismentEnabled = this@toUserOptions.nativeAdvertismentEnabled
            isProductLimitsEnabled = this@toUserOptions.productLimitsEnabled
            infoBlock = this@toUserOptions.infoBlocks.toInfoBlock()
            discounts = this@toUserOptions.discounts?.toDiscounts() ?: Discounts(false, false)
            isDiscountPopup = this@toUserOptions.discountPopup
            isTariffsEnabled = this@toUserOptions.tariffsEnabled
            isVasPaid = this@toUserOptions.isVasPaid
            isSellerProfileEnabled = this@toUserOptions.sellerProfileEnabled
        }

/**
 * Positional arguments in OptionsEntity constructor order; discounts stays null when UserOptions
 * has none.
 */
fun UserOptions.toOptionEntity(): OptionsEntity =
    OptionsEntity(isAuthVerify,
        isDailyBonusPopup,
        isDiscountPopup,
        banerGetcardPromo,
        banerEnableDelivery,
        isChatFavoriteEnabled,
        chatFavoritePopupTime,
        infoBlock.toInfoBlockEntity(),
        isNativeAdvertismentEnabled,
        isProductLimitsEnabled,
        isTariffsEnabled,
        isVasPaid,
        isSellerProfileEnabled,
        discounts?.toDiscountsEntity())

/**
 * Builds the InfoBlock from the entity's prodList and profile values in that order.
 */
fun InfoBlocksEntity.toInfoBlock(): InfoBlock =
        InfoBlock(prodList, profile)

/**
 * The entity is built from the showOnProductList() and showOnProfile() results, and its third
 * argument is always false.
 */
fun InfoBlock.toInfoBlockEntity(): InfoBlocksEntity =
        InfoBlocksEntity(showOnProductList(),
            showOnProfile(), false)

/**
 * Seller availability goes first and buyer availability second, matching the reverse mapping
 * below.
 */
fun DiscountsEntity.toDiscounts(): Discounts =
        Discounts(mastercardSeller, mastercardBuyer)

fun Discounts.toDiscountsEntity(): DiscountsEntity =
        DiscountsEntity(isMastercardSellerAvailable,
            isMastercardBuyerAvailable)

/**
 * The delivery location is copied with copy(), so the result does not share the entity's
 * ExtendedLocation instance.
 */
fun DeliveryEntity.toUserDeliveryData(): UserDeliveryData {
    return UserDeliveryData(firstName,
        lastName,
        middleName,
        phone,
        addressStreet,
        addressRoom,
        cityId,
        cityName,
        zipCode,
        addressFull,
        addressBuilding,
        extendedLocation.copy(description = extendedLocation.description),
        countryName)
}

/**
 * DeliveryEntity takes addressBuilding before cityId and countryName before zipCode, which differs
 * from the UserDeliveryData order above, so the positions here matter. A null location becomes a
 * default ExtendedLocation.
 */
fun UserDeliveryData.toDeliveryEntity(): DeliveryEntity =
    DeliveryEntity(firstName,
        lastName,
        middleName,
        phone,
        addressStreet,
        addressRoom,
        addressBuilding,
        cityId,
        cityName,
        countryName,
        zipCode,
        fullAddress,
        location ?: ExtendedLocation())

/**
 * A null card type becomes "", while cardNumber and cardProcessing are passed through unchanged.
 */
fun WalletEntity.toUserWallet(): UserWallet =
    UserWallet(paymentEabled,
        cardType ?: "",
        cardNumber,
        cardProcessing)

/**
 * WalletEntity takes the processing flag second, before card type and number, unlike the
 * UserWallet order used in toUserWallet.
 */
fun UserWallet.toWalletEntity(): WalletEntity =
    WalletEntity(isPaymentEnabled,
        isCardProcessing,
        cardType,
        cardNumber)

/**
 * A null link becomes "", and id is passed through even when null.
 */
fun FeatureImage.toImageEntity(): ImageEntity =
        ImageEntity(id, link ?: "")

/**
 * The location comes in as a parameter because in toUserEntity it is taken from
 * LocalUser.location, not from UserSettings.
 */
fun UserSettings.toSettingsEntity(userLocation: ExtendedLocation): SettingsEntity =
        SettingsEntity(isDisplayChat,
            isDisplayPhone,
            userLocation,
            isProductStatusPushEnabled,
            isMessagesPushEnabled,
            isInterestPushEnabled,
            isFavoritePushEnabled,
            isSubscriptionPushEnabled,
            isImportantSmsEnabled)
