package com.vk.superapp.vkpay.checkout.feature.bind.model

import java.io.Serializable

/**
 * Данные карты
 * @param number номер карты
 * @param expireDate срок окончания действия карты
 * @param cvc код защиты безопасности
 */
public data class Card(
    val number: Number,
    val expireDate: ExpireDate,
    val cvc: Cvc,
) : Serializable
