/*
 * Maps four inputs to fixed actions: own active and sold listings, and another user's active and
 * sold listings keyed by params.userId. When shouldLoadInfo is set, each method first runs a load
 * with isValid true and the input source, then builds its action.
 */
package com.selmetec.youla.appactions.factory.delegate

import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import javax.inject.Inject

class UserActionDelegate @Inject constructor(
        private val loadFactory: PushLoadInteractorFactory
) {
    fun myUserActiveAction(input: ActionFactory.Input): Action {
        // The load output is discarded, so the action below is the same whether the load succeeds
        // or fails; only the order matters, with the load running before the build.
        if (input.shouldLoadInfo) {
            loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }
        return YActionBuilder().myProfileAction().build()
    }

    fun myUserSoldAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }
        return YActionBuilder().mySoldAction().build()
    }

    /**
     * Unlike the own-profile methods, the result depends on params.userId; isValid on the input is
     * never checked.
     */
    fun otherUserActiveAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }
        return YActionBuilder().userAction(input.params.userId, -1, null).build()
    }

    fun otherUserSoldAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }
        return YActionBuilder().userSoldAction(input.params.userId).build()
    }
}
