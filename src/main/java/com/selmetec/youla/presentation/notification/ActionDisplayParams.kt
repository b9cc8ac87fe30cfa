/*
 * Carries what is needed to show one push: display text, the raw push parameters, the action to
 * run on tap and extra info that supplies the images.
 */
package com.selmetec.youla.presentation.notification

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.DefaultAction

data class ActionDisplayParams(
    val title: String? = null,
    val message: String? = null,
    val actionParams: ActionParams,
    val action: Action = DefaultAction(),
    val actionAdditionalInfo: ActionAdditionalInfo = ActionAdditionalInfo.Empty
)
