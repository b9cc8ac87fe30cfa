/*
 * Carries one stored payment card as an immutable value, pairing vendor and bank details and their
 * optional icons with flags for expiry, withdrawal and current status.
 */
package com.selmetec.youla.tariff.domain.model

import com.selmetec.youla.tariff.models.domain.IconEntity

data class UserCardEntity(
    val id: String,
    val mask: String,
    val vendorName: String,
    val vendorCode: String,
    val vendorIcon: IconEntity?,
    val bankCode: String,
    val bankIcon: IconEntity?,
    val isWithdrawal: Boolean,
    val expirationText: String,
    val isExpired: Boolean,
    val type: Int,
    val isCurrent: Boolean?,
    val isExpiringSoon: Boolean,
)
