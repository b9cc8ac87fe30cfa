/*
 * Sets the selected category and the geo type together in one copy of selectedData. The geo item
 * is built here from the given TariffGeoTypes id and title, so no GeoItemMeta has to come from the
 * geo screen for this step.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

internal class NeedSkipGeoCategoryUpdate(
    private val meta: CategoriesItemMeta,
    private val geo: TariffGeoTypes
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            selectedData = oldState.selectedData.copy(
                geoType = GeoItemMeta(
                    id = geo.id,
                    title = geo.title
                ),
                category = meta
            )
        )
}
