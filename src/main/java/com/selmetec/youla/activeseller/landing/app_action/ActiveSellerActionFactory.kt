/*
 * Builds an ActiveSellerAction carrying the input's source whenever the params name screen 47; get
 * does not recheck the screen, so callers rely on canHandle first.
 */
package com.selmetec.youla.activeseller.landing.app_action

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.domain.factory.ActionFactory
import javax.inject.Inject

class ActiveSellerActionFactory @Inject constructor() : ActionFactory {

    override fun canHandle(input: ActionFactory.Input) = input.params.run {
        hasScreen && screen == 47
    }

    override fun get(input: ActionFactory.Input): Action = ActiveSellerAction(input.source)
}
