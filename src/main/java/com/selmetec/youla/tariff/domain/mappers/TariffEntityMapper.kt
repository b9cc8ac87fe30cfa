/*
 * Converts tariff DTOs into domain entities through nested extension functions. A tariff maps its
 * payment method, field info, benefits with their items, and features, and every icon passes
 * through toIconEntity. String and Int codes become enums through when expressions that fall back
 * to a default or UNKNOWN value, so unrecognised values never throw. Action mapping takes three
 * injected mappers for type, place and style, while popups and buttons are mapped locally. The
 * functions share no state and can be called in any order.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.data.model.entity.Icon
import com.selmetec.youla.tariff.domain.model.PaymentMethodEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity.PopupEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity.PopupEntity.ButtonEntity
import com.selmetec.youla.tariff.domain.model.TariffBenefitEntity
import com.selmetec.youla.tariff.domain.model.TariffEntity
import com.selmetec.youla.tariff.domain.model.TariffEntity.NoticeEntity
import com.selmetec.youla.tariff.domain.model.TariffEntity.Status
import com.selmetec.youla.tariff.domain.model.TariffFieldInfoEntity
import com.selmetec.youla.tariff.domain.model.TariffShortEntity
import com.selmetec.youla.tariff.domain.model.TariffTextColor
import com.selmetec.youla.tariff.domain.model.UserCardEntity
import com.selmetec.youla.tariff.models.domain.IconEntity
import com.selmetec.youla.tariff.models.domain.TariffFeatureEntity
import com.selmetec.youla.tariff.models.dto.TariffActionDto
import com.selmetec.youla.tariff.models.dto.TariffFeatureDto
import com.selmetec.youla.tariff.models.dto.TariffInfoDto
import com.selmetec.youla.tariff.models.dto.TariffPopupDto
import com.selmetec.youla.tariff.plans.data.dto.TariffShortDto
import com.selmetec.youla.tariff.tariff_features.model.FeatureEntity

/**
 * Type, place and style come from the passed mappers; each popup is mapped only when present, so a
 * missing popup stays null.
 */
fun TariffActionDto.toTariffActionEntity(
    tariffPlanActionStyleMapper: TariffPlanActionStyleMapper,
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffActionPlaceMapper: TariffActionPlaceMapper
) = TariffActionEntity(
    title = title,
    action = tariffActionTypeMapper.map(from = action),
    place = tariffActionPlaceMapper.map(from = place),
    style = tariffPlanActionStyleMapper.map(from = style),
    confirmationPopup = confirmationPopup?.toPopupEntity(),
    succesPopup = succesPopup?.toPopupEntity()
)

/**
 * Buttons are optional: a null button stays null rather than getting a default, and a present one
 * keeps its title and takes its style from toButtonStyle.
 */
fun TariffPopupDto.toPopupEntity() = PopupEntity(
    title = title,
    description = description,
    confirmButton = confirmButton?.run {
        ButtonEntity(
            title = title,
            style = toButtonStyle(value = style)
        )
    },
    cancelButton = cancelButton?.run {
        ButtonEntity(
            title = title,
            style = toButtonStyle(value = style)
        )
    }
)

/**
 * Only the exact lowercase string "primary" gives PRIMARY; null, other casing or any other value
 * falls back to SECONDARY.
 */
private fun toButtonStyle(value: String?) = when (value) {
    "primary" -> ButtonEntity.Style.PRIMARY
    else -> ButtonEntity.Style.SECONDARY
}

/**
 * Plain field copy, except that the DTO's rootId is stored as rootTariffId.
 */
fun TariffShortDto.toTariffShortEntity() = TariffShortEntity(
    id = id,
    userId = userId,
    rootTariffId = rootId,
    status = status,
    paymentType = paymentType,
    autoprolongation = autoprolongation
)

/**
 * Nested lists are mapped element by element, and a null tabTitle becomes an empty string.
 */
fun TariffInfoDto.TariffDto.toTariffEntity() = TariffEntity(
    id = id,
    priceSetId = priceSetId,
    dateActiveFrom = dateActiveFrom,
    dateActiveTo = dateActiveTo,
    status = status.toTariffStatus(),
    isAutoprolongation = isAutoprolongation,
    paymentMethod = paymentMethod.toPaymentMethodEntity(),
    tariffTitle = tariffTitle,
    notice = noticeText?.takeIf { it.isNotBlank() }
        ?.let {
            // A notice exists only when noticeText is non-null and not blank, so whitespace-only
            // text gives a null notice; noticeStyle is read only in that case.
            NoticeEntity(
                text = it,
                color = noticeStyle.toTariffTextColor()
            )
        },
    offerUrl = offerUrl,
    fieldsInfo = fieldsInfo.map { it.toFieldInfoEntity() },
    benefits = benefits.map { it.toTariffBenefitEntity() },
    features = features.map { it.toTariffFeatureEntity() },
    benefitsTitle = benefitsTitle,
    featuresTitle = featuresTitle,
    tabTitle = tabTitle.orEmpty(),
    priceToPay = priceToPay
)

/**
 * Numeric codes map to Status, e.g. 30 gives ACTIVE and 85 gives ARCHIVE; any unlisted code, such
 * as 0 or a negative value, becomes UNKNOWN.
 */
fun Int.toTariffStatus(): Status = when (this) {
    60 -> Status.CANCELED
    15 -> Status.DEFERRED
    30 -> Status.ACTIVE
    20 -> Status.WAIT_RECEIPT_OF_FUNDS
    55 -> Status.ERROR_PAY_AUTOPROLONG
    50 -> Status.ERROR_PAY_FORM
    85 -> Status.ARCHIVE
    5 -> Status.NEW
    75 -> Status.UPGRADE
    else -> Status.UNKNOWN
}

/**
 * A null icon leaves icon null, while a present icon yields the url string from toIconEntity,
 * which may be empty.
 */
fun TariffInfoDto.TariffDto.PaymentMethodDto.toPaymentMethodEntity() = PaymentMethodEntity(
    id = id,
    icon = icon?.toIconEntity()?.url,
    text = text,
    isEditable = isEditable,
    isVisible = isVisible
)

fun TariffInfoDto.TariffDto.FieldInfoDto.toFieldInfoEntity() = TariffFieldInfoEntity(
    field = field.toTariffFieldInfoField(),
    type = type.toTariffFieldInfoType(),
    title = title,
    text = text,
    style = style.toTariffTextColor()
)

/**
 * Only "payment" gives PAYMENT; null or anything else gives TEXT.
 */
fun String?.toTariffFieldInfoType(): TariffFieldInfoEntity.Type = when (this) {
    "payment" -> TariffFieldInfoEntity.Type.PAYMENT
    else -> TariffFieldInfoEntity.Type.TEXT
}

/**
 * Null and unmatched keys give UNKNOWN, so an unexpected field name still maps.
 */
fun String?.toTariffFieldInfoField(): TariffFieldInfoEntity.Field = when (this) {
    "active_to" -> TariffFieldInfoEntity.Field.ACTIVE_TO
    "date_payment" -> TariffFieldInfoEntity.Field.DATE_PAYMENT
    "date_transition" -> TariffFieldInfoEntity.Field.DATE_TRANSITION
    "next_price" -> TariffFieldInfoEntity.Field.NEXT_PRICE
    "payment_method" -> TariffFieldInfoEntity.Field.PAYMENT_METHOD
    "price" -> TariffFieldInfoEntity.Field.PRICE
    "status" -> TariffFieldInfoEntity.Field.STATUS
    else -> TariffFieldInfoEntity.Field.UNKNOWN
}

/**
 * Shared by field info and notices; only lowercase "green" and "red" are recognised, and
 * everything else, including null, is DEFAULT.
 */
fun String?.toTariffTextColor(): TariffTextColor = when (this) {
    "green" -> TariffTextColor.GREEN
    "red" -> TariffTextColor.RED
    else -> TariffTextColor.DEFAULT
}

/**
 * Unlike the payment method icon, this url is never null, because toIconEntity accepts a null icon
 * and yields an empty url.
 */
fun TariffInfoDto.TariffDto.BenefitDto.toTariffBenefitEntity(): TariffBenefitEntity =
        TariffBenefitEntity(
                id = id,
                title = title,
                icon = icon.toIconEntity().url,
                items = items.map { it.toBenefitItem() }
        )

fun TariffInfoDto.TariffDto.BenefitDto.ItemDto.toBenefitItem(): TariffBenefitEntity.ItemEntity =
        TariffBenefitEntity.ItemEntity(
                type = type.toBenefitType(),
                title = title,
                icon = icon.toIconEntity().url,
                sizeText = sizeText,
                size = size,
                used = used
        )

/**
 * The receiver is non-nullable, so the item type must be non-null at the call site; unknown values
 * become UNKNOWN.
 */
fun String.toBenefitType(): TariffBenefitEntity.Type = when (this) {
    "limits" -> TariffBenefitEntity.Type.LIMITS
    "vas_boost" -> TariffBenefitEntity.Type.VAS_BOOST
    "vas_super" -> TariffBenefitEntity.Type.VAS_SUPER
    "vas_turbo" -> TariffBenefitEntity.Type.VAS_TURBO
    "vas_premium" -> TariffBenefitEntity.Type.VAS_PREMIUM
    else -> TariffBenefitEntity.Type.UNKNOWN
}

/**
 * The icon is dropped, and tariffPlans defaults to an empty list when the caller supplies none.
 */
fun TariffFeatureEntity.toFeatureEntity(
    tariffPlans: List<String> = emptyList()
): FeatureEntity = FeatureEntity(
    slug = slug,
    name = name,
    descriptions = descriptions,
    tariffPlans = tariffPlans,
    availableStatus = availableStatus
)

/**
 * The DTO's description feeds descriptions, and a null availableStatus becomes empty through
 * orEmpty.
 */
fun TariffFeatureDto.toTariffFeatureEntity(): TariffFeatureEntity =
        TariffFeatureEntity(
                slug = slug,
                name = name,
                descriptions = description,
                icon = icon.toIconEntity().url,
                availableStatus = availableStatus.orEmpty()
        )

/**
 * A null icon or a null and both give an empty url, so callers always get an IconEntity.
 */
fun Icon?.toIconEntity(): IconEntity = IconEntity(
    url = this?.and.orEmpty()
)

/**
 * Card fields are copied as is; the vendor and bank icons stay IconEntity objects rather than
 * being reduced to url strings like the other icons here.
 */
fun TariffInfoDto.UserCardDto.toUserCardEntity(): UserCardEntity =
        UserCardEntity(
                id = id,
                mask = mask,
                vendorName = vendorName,
                vendorCode = vendorCode,
                vendorIcon = vendorIcon.toIconEntity(),
                bankCode = bankCode,
                bankIcon = bankIcon.toIconEntity(),
                isWithdrawal = isWithdrawal,
                expirationText = expirationText,
                isExpired = isExpired,
                type = type,
                isCurrent = isCurrent,
                isExpiringSoon = isExpiringSoon
        )
