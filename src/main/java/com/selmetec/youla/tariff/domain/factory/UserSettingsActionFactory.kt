/*
 * Maps an action input to a user-settings action. canHandle accepts only inputs whose params carry
 * a screen equal to 44. get returns a UserCardsAction for that screen, or DefaultAction for an
 * invalid input or any other screen.
 */
package com.selmetec.youla.tariff.domain.factory

import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.tariff.models.action.UserCardsAction
import javax.inject.Inject

class UserSettingsActionFactory @Inject constructor() : ActionFactory {
    override fun canHandle(input: ActionFactory.Input): Boolean {
        return input.params.hasScreen && input.params.screen.oneOf(44)
    }

    override fun get(input: ActionFactory.Input): Action {
        return if (input.isValid) {
            with(input.params) {
                when (screen) {
                    // Unlike the tariff factory, this action is built without reading any params.
                    44 -> UserCardsAction()
                    else -> DefaultAction()
                }
            }
        } else DefaultAction()
    }
}
