/*
 * Turns an action input into an email-edit action when email texts are available, and falls back
 * to a default action otherwise. The texts come either from info already in the input or from a
 * load through a push load interactor. emailAction picks the branch, and loadEmailAction performs
 * the load and reads its result.
 */
package com.selmetec.youla.domain.factory.delegate

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory

import javax.inject.Inject

class EmailActionDelegate @Inject constructor(
    private val loadFactory: PushLoadInteractorFactory
) {

    /**
     * The interactor is chosen from the params. Only a successful load whose info is Email yields
     * the edit action; a failed load or any other info type gives DefaultAction.
     */
    private fun loadEmailAction(input: ActionFactory.Input): Action {
        val load = loadFactory.get(input.params).loadAdditionalInfo(ActionLoadInteractor.Input(input.params, input.isValid))
        val info = load.info
        return if (load.isSuccess && info is ActionAdditionalInfo.Email) {
            YActionBuilder().emailEditAction(info.texts).build()
        } else {
            DefaultAction()
        }
    }

    fun emailAction(input: ActionFactory.Input): Action {
        // Invalid input returns before any load is attempted.
        if (!input.isValid) return DefaultAction()
        val additionalInfo = input.additionalInfo
        return when {
            // Supplied Email info is used only when no load is requested. When shouldLoadInfo is
            // true, supplied info is ignored and the load always runs.
            additionalInfo is ActionAdditionalInfo.Email && !input.shouldLoadInfo -> {
                YActionBuilder().emailEditAction(additionalInfo.texts).build()
            }
            // No load is requested and the supplied info is not Email, so there is nothing to
            // build from.
            !input.shouldLoadInfo -> {
                DefaultAction()
            }
            else -> {
                loadEmailAction(input)
            }
        }
    }

}
