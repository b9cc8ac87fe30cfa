/*
 * Wraps an already resolved Action as app link data.
 */
package com.selmetec.youla.applinks

import com.selmetec.youla.base.action.api.model.base.Action

class ActionAppLinkData(private val action: Action) : AppLinkData { override fun getAction(): Action = action }
