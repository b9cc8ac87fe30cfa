/*
 * Carries the feature slug and tariff id attached to a feature list item.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

import com.selmetec.youla.presentation.model.AdapterItemMeta

class TariffInfoFeatureItemMeta(
    val featureSlug: String,
    val tariffId: String
) : AdapterItemMeta
