/*
 * Always returns a new DefaultAction; popupAction takes no input and has no dependencies.
 */
package com.selmetec.youla.appactions.factory.delegate

import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import javax.inject.Inject

class PopupActionDelegate  @Inject constructor() {
    fun popupAction(): Action {
        return DefaultAction()
    }
}
