package ru.albenix.amru.model.advert

import java.io.Serializable

/**
 * Карточки объявлений со специальной меткой
 */
data class AdvertBadges(
    /** Метка «Выгодное предложение» */
    val isProfitable: Boolean,
    /** Метка «Лучшая комплектация» */
    val isBestEquipment: Boolean
) : Serializable
