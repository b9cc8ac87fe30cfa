/*
 * Immutable bundle with an optional title and message, the required action parameters, an action
 * that defaults to DefaultAction, and extra info that defaults to ActionAdditionalInfo.Empty.
 */
package com.selmetec.youla.base.action.api

import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.ActionParams

data class ActionDisplayParams(
    val title: String? = null,
    val message: String? = null,
    val actionParams: ActionParams,
    val action: Action = DefaultAction(),
    val actionAdditionalInfo: ActionAdditionalInfo = ActionAdditionalInfo.Empty
)
