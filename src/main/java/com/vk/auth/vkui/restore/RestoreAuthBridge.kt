/*
 * Bridge for the restore flow that passes its token, secret, start time and presenter unchanged to
 * BaseAuthVkUiBridge.
 */
package com.vk.auth.vkui.restore

import com.vk.auth.vkui.base.BaseAuthVkUiBridge

internal class RestoreAuthBridge(
        accessToken: String?,
        secret: String?,
        startTime: Long,
        authVkUiPresenter: RestoreVkUiPresenter
) : BaseAuthVkUiBridge(accessToken, secret, startTime, authVkUiPresenter)
