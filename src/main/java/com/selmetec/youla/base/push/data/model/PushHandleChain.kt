/*
 * Carries one push through handling and records each stage's outcome. Every flag starts false and
 * each result starts at its empty default, so a new chain holds only the push.
 */
package com.selmetec.youla.base.push.data.model

import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo

data class PushHandleChain(
        val push: Push,
        val validateSuccess: Boolean = false,
        val info: ActionAdditionalInfo = ActionAdditionalInfo.Empty,
        val loadSuccess: Boolean = false,
        val action: Action = DefaultAction(),
        val displaySuccess: Boolean = false
)
