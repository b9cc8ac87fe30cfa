/*
 * Maps an action input to a tariff action. canHandle accepts only inputs whose params carry a
 * screen equal to 43. get builds a CreateTariffAction for that screen and returns DefaultAction
 * when the input is invalid or the screen differs.
 */
package com.selmetec.youla.tariff.domain.factory

import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.tariff.models.action.CreateTariffAction
import javax.inject.Inject

class TariffActionFactory @Inject constructor() : ActionFactory {
    override fun canHandle(input: ActionFactory.Input): Boolean {
        return input.params.hasScreen && input.params.screen.oneOf(43)
    }

    override fun get(input: ActionFactory.Input): Action {
        return if (input.isValid) {
            with(input.params) {
                when (screen) {
                    // isTrial and priceSetId come from input.params through the with scope. get
                    // never calls canHandle itself, so the else branch also covers callers that
                    // skip that check.
                    43 -> CreateTariffAction(isTrial, priceSetId = priceSetId)
                    else -> DefaultAction()
                }
            }
        } else DefaultAction()
    }
}
