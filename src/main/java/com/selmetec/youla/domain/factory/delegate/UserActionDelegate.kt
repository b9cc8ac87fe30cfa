/*
 * Builds user actions for the own active or sold listings and for another user's active or sold
 * listings. Each method first runs the additional-info load when the input asks for it, always
 * with validity true, and discards the result. The load therefore never changes which action is
 * returned.
 */
package com.selmetec.youla.domain.factory.delegate

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory

import javax.inject.Inject

class UserActionDelegate @Inject constructor(
    private val loadFactory: PushLoadInteractorFactory
) {

    /**
     * The own profile action is returned regardless of whether a load ran or how it ended.
     */
    fun myUserActiveAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory
                .get(input.params)
            .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }

        return YActionBuilder().
            myProfileAction()
            .build()
    }

    /**
     * Same load-then-ignore pattern as above; the result is always the own sold-listings action.
     */
    fun myUserSoldAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory
                .get(input.params)
                .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }

        return YActionBuilder()
            .mySoldAction()
            .build()
    }

    fun otherUserActiveAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory
                .get(input.params)
                .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }

        // Passes -1 as the second argument. The screen name is passed only when the source screen
        // is STORY, and null for any other screen.
        return YActionBuilder()
            .userAction(
                input.params.userId,
                -1,
                input.source.takeIf { it.screen == Source.Screen.STORY }?.screen?.asString)
            .build()
    }

    fun otherUserSoldAction(input: ActionFactory.Input): Action {
        if (input.shouldLoadInfo) {
            loadFactory
                .get(input.params)
                .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, true, input.source))
        }

        // Only the user id from params is passed; the source is not forwarded.
        return YActionBuilder()
            .userSoldAction(input.params.userId)
            .build()
    }
}
