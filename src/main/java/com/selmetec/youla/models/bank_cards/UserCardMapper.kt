package com.selmetec.youla.models.bank_cards

import com.selmetec.youla.models.entity.Icon

/**
 * The card repository loads cards of the data model; the older order screen and its card sheet
 * work with this model. Every field is copied; the icons keep their android URL.
 */
fun com.selmetec.youla.data.model.bank_cards.UserCard.toLegacyUserCard(): UserCard = UserCard(
        id = id,
        mask = mask,
        vendorCode = vendorCode,
        vendorIcon = Icon(vendorIcon.and),
        bankCode = bankCode,
        bankIcon = Icon(bankIcon.and),
        isCurrent = isCurrent,
        vendorName = vendorName,
        expirationText = expirationText,
        isWithDrawal = isWithDrawal,
        isExpired = isExpired,
        type = type
)

fun List<com.selmetec.youla.data.model.bank_cards.UserCard>.toLegacyUserCards(): List<UserCard> = map { it.toLegacyUserCard() }
