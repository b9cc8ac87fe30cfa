/*
 * Builds an action that opens profile confirmation and carries the input's source forward as
 * prevSource. Calling get does not re-check the screen value.
 */
package com.selmetec.youla.profileconfirmation.domain.factory

import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.profileconfirmation.OpenProfileConfirmationAction
import com.selmetec.youla.profileconfirmation.ProfileConfirmationInitData
import javax.inject.Inject

class ProfileConfirmationActionFactory
@Inject constructor(): ActionFactory {

    // Claims the input only when params.screen equals 38. Any other value returns false.
    override fun canHandle(input: ActionFactory.Input): Boolean =
        input.params.screen == 38

    override fun get(input: ActionFactory.Input): Action =
        OpenProfileConfirmationAction(
            initData = ProfileConfirmationInitData(
                prevSource = input.source
            )
        )
}
