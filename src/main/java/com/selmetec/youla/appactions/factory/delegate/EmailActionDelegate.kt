/*
 * Turns an action input into an email-edit action built from EmailInitData texts, or into
 * DefaultAction. With shouldLoadInfo false, emailAction uses the info already on the input.
 * Otherwise loadAction fetches the info through the interactor that PushLoadInteractorFactory
 * picks for these params.
 */
package com.selmetec.youla.appactions.factory.delegate

import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import com.selmetec.youla.data.model.email.EmailInitData
import javax.inject.Inject

class EmailActionDelegate @Inject constructor(
        private val loadFactory: PushLoadInteractorFactory
) {
    fun emailAction(input: ActionFactory.Input): Action {
        // Invalid input stops here before any load, so loadAction only ever receives isValid as
        // true.
        if (!input.isValid) return DefaultAction()
        val model = input.additionalInfo
        return when {
            model is ActionAdditionalInfo.Email &&
                    model.texts is EmailInitData &&
                    !input.shouldLoadInfo ->
                YActionBuilder().emailEditAction(model.texts as EmailInitData).build()
            // Info given inline that is not Email with EmailInitData texts yields DefaultAction,
            // and no load is tried.
            !input.shouldLoadInfo -> DefaultAction()
            else -> loadAction(input)
        }
    }

    private fun loadAction(input: ActionFactory.Input): Action {
        val loadOutput = loadFactory.get(input.params)
                .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, input.isValid))
        val model = loadOutput.info
        // The input's own additionalInfo is ignored here; a failed load and a non-email result
        // both yield DefaultAction.
        return when {
            loadOutput.isSuccess &&
                    model is ActionAdditionalInfo.Email &&
                    model.texts is EmailInitData ->
                YActionBuilder().emailEditAction(model.texts as EmailInitData).build()
            else -> DefaultAction()
        }
    }
}
