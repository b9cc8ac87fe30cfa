package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.design.component.ButtonComponent.ButtonStyle
import com.selmetec.youla.tariff.domain.model.TariffActionEntity.ActionStyle
import javax.inject.Inject

/**
 * The when has no else branch, so adding an ActionStyle constant stops compilation until it is
 * mapped to a ButtonStyle.
 */
class TariffActionStyleToComponentButtonStyleMapper @Inject constructor() {
    fun map(from: ActionStyle): ButtonStyle {
        return when (from) {
            ActionStyle.BLUE_BUTTON -> ButtonStyle.PRIMARY
            ActionStyle.GREEN_BUTTON -> ButtonStyle.BUY
            ActionStyle.GRAY_BUTTON -> ButtonStyle.GREY
        }
    }
}
