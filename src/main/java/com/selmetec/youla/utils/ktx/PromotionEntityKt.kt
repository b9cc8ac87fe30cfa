/*
 * A promotion counts as paid from tariff when its source equals 2.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.models.entity.PromotionEntity

fun PromotionEntity.isPaidFromTariff(): Boolean = source == 2
