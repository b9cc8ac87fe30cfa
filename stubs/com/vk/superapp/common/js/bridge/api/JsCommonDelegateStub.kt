// Stand-in for the VK SuperApp SDK's com.vk.superapp.common.js.bridge.api.JsCommonDelegateStub (the maker's own SDK): the delegate used
// when no common-bridge implementation is wired; its calls keep JsCommonDelegate's no-op hooks, and the results it must answer go nowhere.
package com.vk.superapp.common.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.ReportableStubDelegate
import com.vk.superapp.base.js.bridge.VkUiPresenter

class JsCommonDelegateStub(
    override val bridge: BaseJsBridge,
) : ReportableStubDelegate(), JsCommonDelegate {

    override val moduleLabel: String = "common"

    override fun handleOpenCodeReaderResult(resultCode: Int, qrString: String?) = Unit

    override fun refresh(presenter: VkUiPresenter) = Unit

    override fun sendOpenAppInactiveScreenError() = Unit

    override fun sendOpenAppInvalidParamsError() = Unit

    override fun sendOpenAppSuccess() = Unit
}
