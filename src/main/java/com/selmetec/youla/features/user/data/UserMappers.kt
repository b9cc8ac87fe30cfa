/*
 * Converts user data both ways between the entity model (UserEntity and its nested Entity types)
 * and the LocalUser model with its legacy helper classes. toLocalUser fills a fresh LocalUser one
 * property at a time, turning missing nested objects and nullable flags into defaults and handing
 * wallet, delivery and options to the smaller mappers further down. toUserEntity goes the other
 * way through positional constructor arguments, reusing the image, settings, options, wallet and
 * delivery mappers. A round trip does not give back exactly the same data: phoneClean is reset to
 * an empty string, and the account's last constructor flag is written as false.
 */
package com.selmetec.youla.features.user.data

import com.selmetec.youla.base.utils.ktx.isNull
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.entity.AccountEntity
import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.data.model.entity.DiscountsEntity
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.entity.InfoBlocksEntity
import com.selmetec.youla.data.model.entity.OptionsEntity
import com.selmetec.youla.data.model.entity.SettingsEntity
import com.selmetec.youla.data.model.entity.WalletEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.model.user.legacy.Discounts
import com.selmetec.youla.data.model.user.legacy.InfoBlock
import com.selmetec.youla.data.model.user.legacy.UserDeliveryData
import com.selmetec.youla.data.model.user.legacy.UserOptions
import com.selmetec.youla.data.model.user.legacy.UserSettings
import com.selmetec.youla.data.model.user.legacy.UserWallet
import com.selmetec.youla.location.common.data.model.ExtendedLocation

/**
 * Inside apply the innermost receiver is the new LocalUser, so a bare name such as id would refer
 * to LocalUser's own property. The this@toLocalUser label is what reads the source entity instead.
 */
fun UserEntity.toLocalUser(): LocalUser = LocalUser().apply {
    id = this@toLocalUser.id
    token = this@toLocalUser.token
    name = this@toLocalUser.name
    first_name = this@toLocalUser.firstName
    last_name = this@toLocalUser.lastName
    type = this@toLocalUser.type
    linkedId = this@toLocalUser.linkedId

    // phoneClean is set to an empty string no matter what the entity holds.
    phoneClean = ""

    if (first_name.isNull()) {
        first_name = null
    }
    if (last_name.isNull()) {
        last_name = null
    }

    // orEmpty turns a missing email into an empty string before the isNull check. That check may
    // then set it back to null.
    email = this@toLocalUser.email.orEmpty()
    if (email.isNull()) {
        email = null
    }

    dateEmailConfirm = this@toLocalUser.dateEmailConfirm

    // image is always a new FeatureImage, so it is non-null even when the entity has no image.
    // Inside run, id and url resolve to the ImageEntity receiver.
    image = FeatureImage()
    this@toLocalUser.image?.run {
        image.id = id
        image.link = url
    }

    phone = this@toLocalUser.phone
    isOnline = this@toLocalUser.isOnline
    b2bWithManager = this@toLocalUser.b2bWithManager
    onlineText = this@toLocalUser.onlineText
    onlineTextDetailed = this@toLocalUser.onlineTextDetailed

    // Each settings flag becomes false when either settings or that flag is null.
    // settingCallsEnabled and settingsDisplayPhone both come from displayPhone.
    settingCallsEnabled = this@toLocalUser.settings?.displayPhone ?: false
    settingsProductsPushEnabled = this@toLocalUser.settings?.productStatusPushEnabled ?: false
    settingsFavoritePushEnabled = this@toLocalUser.settings?.favoritePushEnabled ?: false
    settingsMessagesPushEnabled = this@toLocalUser.settings?.messagesPushEnabled ?: false
    settingsInterestPushEnabled = this@toLocalUser.settings?.interestPushEnabled ?: false
    settingsSubscriptionPushEnabled = this@toLocalUser.settings?.subscriptionPushEnabled ?: false
    settingsImportantSmsEnabled = this@toLocalUser.settings?.importantSmsEnabled ?: false
    // The also blocks below have the same effect as a plain elvis assignment: a null flag becomes
    // false.
    this@toLocalUser.settings?.displayChat.also { settingsDisplayChat = it ?: false }
    this@toLocalUser.settings?.displayPhone.also { settingsDisplayPhone = it ?: false }
    // location is never null after mapping; it falls back to a new ExtendedLocation.
    location = this@toLocalUser.settings?.extendedLocation ?: ExtendedLocation()

    isAdmin = this@toLocalUser.isAdmin ?: false
    blacklistStatus = this@toLocalUser.blacklistStatus

    (this@toLocalUser.account ?: AccountEntity()).let { account ->
        accountBonusCode = account.bonusCode
        // A missing account is replaced by a default AccountEntity. The counts then fall back to 0
        // and the flags to false, while bonusCode is copied unchanged.
        accountBonusCount = account.bonusCount ?: 0
        accountBonusPerShare = account.bonusPerShare ?: 0
        isEmailRewardApplied = account.isEmailRewardApplied ?: false
        isBonusCardBindApplied = account.isBonusCardBindApplied ?: false
    }

    dateRegistered = this@toLocalUser.dateRegistered
    followersCount = this@toLocalUser.followersCount
    followingsCount = this@toLocalUser.followingCount
    isSubscribed = this@toLocalUser.isSubscribed ?: false
    ratingMark = this@toLocalUser.ratingMark
    prodsActiveCount = this@toLocalUser.prodsActiveCount
    prodsSoldCount = this@toLocalUser.prodsSoldCount
    prodsArchiveCount = this@toLocalUser.prodsArchiveCount
    ordersCount = this@toLocalUser.ordersCount
    ordersSellerCount = this@toLocalUser.ordersSellerCount
    ordersBuyerCount = this@toLocalUser.ordersBuyerCount
    paidPromotionsCount = this@toLocalUser.promotionsPaidCount
    reviewsCount = this@toLocalUser.ratingMarkCount
    isPhoneVerified = this@toLocalUser.isPhoneVerified
    isSubscriptionsPushEnabled = this@toLocalUser.subscriptionPushEnabled ?: false
    isSavePaymentBlocked = this@toLocalUser.paymentBlocked

    callbackCode = this@toLocalUser.callbackCode

    shortName = this@toLocalUser.shortName.orEmpty()
    shareLink = this@toLocalUser.shareLink.orEmpty()
    shareText = this@toLocalUser.shareText.orEmpty()

    // wallet, delivery, options and the let blocks below only assign when the source is non-null,
    // so LocalUser keeps its initial value otherwise. commonChannel and callsSettings are
    // overwritten even with null.
    this@toLocalUser.wallet?.let {
        wallet = it.toUserWallet()
    }
    this@toLocalUser.delivery?.let {
        delivery = it.toUserDeliveryData()
    }
    this@toLocalUser.options?.let {
        options = it.toUserOptions()
    }

    this@toLocalUser.geoType?.let { geoType = it }
    this@toLocalUser.tariffs?.let { tariffs = it }
    this@toLocalUser.store?.let { store = it }
    this@toLocalUser.verification?.let { verification = it }
    this@toLocalUser.socialIds?.let { socialIds = it }
    commonChannel = this@toLocalUser.commonChannel
    callsSettings = this@toLocalUser.callsSettings
    prodsArchiveCount = this@toLocalUser.prodsArchiveCount
    this@toLocalUser.cvStatus?.let { cvStatus = it }
}

/**
 * Arguments are positional and must follow the UserEntity constructor order exactly. Swapping two
 * parameters of the same type would compile and silently mix up values. phone is passed in two
 * positions. With no image the result gets ImageEntity(null, ""). Settings are mapped only when
 * LocalUser.settings is non-null, and a null location becomes a new ExtendedLocation. The sixth
 * AccountEntity argument is always false.
 */
fun LocalUser.toUserEntity() = UserEntity(
    id,
    type,
    linkedId,
    name,
    image?.toImageEntity() ?: ImageEntity(null, ""),
    phone,
    isOnline,
    b2bWithManager,
    onlineText,
    onlineTextDetailed,
    settings?.toSettingsEntity(location ?: ExtendedLocation()),
    shortName,
    shareLink,
    shareText,
    dateRegistered,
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
    prodsArchiveCount,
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
        false
    ),
    wallet?.toWalletEntity(),
    delivery?.toDeliveryEntity(),
    token,
    paidPromotionsCount,
    isSavePaymentBlocked,
    geoType,
    tariffs,
    store,
    isAdmin,
    callbackCode,
    isSubscriptionsPushEnabled,
    isSubscribed,
    phone,
    verification,
    socialIds,
    callsSettings,
    cvStatus
)

/**
 * A null link becomes an empty string; id is passed through unchanged.
 */
fun FeatureImage.toImageEntity() = ImageEntity(
    id,
    link ?: ""
)

/**
 * The location comes from the caller rather than from UserSettings. toUserEntity passes
 * LocalUser.location here.
 */
fun UserSettings.toSettingsEntity(userLocation: ExtendedLocation) = SettingsEntity(
    isDisplayChat,
    isDisplayPhone,
    userLocation,
    isProductStatusPushEnabled,
    isMessagesPushEnabled,
    isInterestPushEnabled,
    isFavoritePushEnabled,
    isSubscriptionPushEnabled,
    isImportantSmsEnabled
)

/**
 * infoBlock and discounts are converted only when present; otherwise the entity receives null.
 */
fun UserOptions.toOptionEntity() = OptionsEntity(
    isAuthVerify,
    isBonusPopupAllowed,
    banerGetcardPromo,
    banerEnableDelivery,
    isChatFavoriteEnabled,
    chatFavoritePopupTime,
    infoBlock?.toInfoBlockEntity(),
    isNativeAdvertismentEnabled,
    isProductLimitsEnabled,
    isTariffsEnabled,
    isVasPaid,
    isSellerProfileEnabled,
    discounts?.toDiscountsEntity()
)

/**
 * Unlike infoBlock, discounts is never left null here: a missing entity becomes Discounts(false,
 * false). Code that reads UserOptions built by this mapper can therefore rely on discounts being
 * present.
 */
fun OptionsEntity.toUserOptions() = UserOptions().apply {
    banerGetcardPromo = this@toUserOptions.banerGetCardPromo
    banerEnableDelivery = this@toUserOptions.banerEnableDelivery
    isAuthVerify = this@toUserOptions.authVerify
    isChatFavoriteEnabled = this@toUserOptions.chatFavoriteEnabled
    chatFavoritePopupTime = this@toUserOptions.chatFavoritePopupTime
    isBonusPopupAllowed = this@toUserOptions.bonusPopupAllowed
    isNativeAdvertismentEnabled = this@toUserOptions.nativeAdvertismentEnabled
    isProductLimitsEnabled = this@toUserOptions.productLimitsEnabled
    infoBlock = this@toUserOptions.infoBlocks?.toInfoBlock()
    discounts = this@toUserOptions.discounts?.toDiscounts()
            ?: Discounts(
                false,
                false
            )
    isTariffsEnabled = this@toUserOptions.tariffsEnabled
    isVasPaid = this@toUserOptions.isVasPaid
    isSellerProfileEnabled = this@toUserOptions.sellerProfileEnabled
}

fun InfoBlocksEntity.toInfoBlock() = InfoBlock(
    prodList,
    profile
)

/**
 * The entity is built from the InfoBlock accessor methods, in the order product list first, then
 * profile.
 */
fun InfoBlock.toInfoBlockEntity() = InfoBlocksEntity(
    showOnProductList(),
    showOnProfile()
)

fun DiscountsEntity.toDiscounts() = Discounts(
    mastercardSeller,
    mastercardBuyer
)

fun Discounts.toDiscountsEntity() = DiscountsEntity(
    isMastercardSellerAvailable,
    isMastercardBuyerAvailable
)

/**
 * A null cardType becomes an empty string; the other fields are copied as they are.
 */
fun WalletEntity.toUserWallet() = UserWallet(
    paymentEnabled,
    cardType ?: "",
    cardNumber,
    cardProcessing
)

/**
 * The argument order differs from the UserWallet constructor used above: processing comes before
 * type and number. It must follow WalletEntity's parameter order.
 */
fun UserWallet.toWalletEntity() = WalletEntity(
    isPaymentEnabled,
    isCardProcessing,
    cardType,
    cardNumber
)

/**
 * A null location becomes a new ExtendedLocation, so the entity always carries one.
 */
fun UserDeliveryData.toDeliveryEntity() = DeliveryEntity(
    firstName,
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
    location ?: ExtendedLocation()
)

/**
 * UserDeliveryData takes zipCode, addressFull and addressBuilding in that order, with countryName
 * last, which differs from DeliveryEntity. extendedLocation is passed as it is, with no default,
 * unlike the reverse mapper.
 */
fun DeliveryEntity.toUserDeliveryData() = UserDeliveryData(
    firstName,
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
    extendedLocation,
    countryName
)
