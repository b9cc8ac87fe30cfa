/*
 * An immutable snapshot rendered by the fragment; both fields default to null, which the fragment
 * treats as nothing new to render.
 */
package com.selmetec.youla.tariff.presentation.screen.packets_settings

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem

class PacketsSettingsState(val items: List<AdapterItem>? = null,
                           val offerItem: TariffOffertItem? = null)
