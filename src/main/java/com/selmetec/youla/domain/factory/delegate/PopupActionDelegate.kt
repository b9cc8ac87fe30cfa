/*
 * Every popup input resolves to DefaultAction; the input is never read.
 */
package com.selmetec.youla.domain.factory.delegate

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.DefaultAction
import com.selmetec.youla.actions.domain.factory.ActionFactory

import javax.inject.Inject

class PopupActionDelegate @Inject constructor() {

    fun popupAction(input: ActionFactory.Input): Action {
        return DefaultAction()
    }

}
