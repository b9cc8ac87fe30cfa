/*
 * Builds an `ActiveSellerBenefitsAction` for action params whose screen is 47, carrying over the
 * input's source.
 */
package com.selmetec.youla.activeseller.benefits.app_action

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.domain.factory.ActionFactory

import javax.inject.Inject

class ActiveSellerBenefitsActionFactory @Inject constructor(): ActionFactory {
    /**
     * Because `hasScreen` is checked first, params without a screen never match.
     */
    override fun canHandle(input: ActionFactory.Input): Boolean = input.params.let { params ->
        params.hasScreen && params.screen == 47
    }

    /**
     * Assumes `canHandle` returned true; `analytics` starts as null.
     */
    override fun get(input: ActionFactory.Input): Action {
        return ActiveSellerBenefitsAction(prevSource = input.source)
    }
}
