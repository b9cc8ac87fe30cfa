package com.vk.superapp.api.dto.geo.common

/**
 * Настройки видов передвижения
 */
sealed class CostingOption
