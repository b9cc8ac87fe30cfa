// Stand-in for the VK SuperApp SDK's com.vk.superapp.vkclient.js.bridge.api.JsVkclientDelegateStub (the maker's own SDK): the vkclient
// module is not in this build; the calls JsVkclientDelegate leaves to the bridge are answered with an error event, the others keep its no-op hooks.
package com.vk.superapp.vkclient.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.ReportableStubDelegate
import com.vk.superapp.vkclient.js.bridge.api.events.AllowMessagesFromGroup
import com.vk.superapp.vkclient.js.bridge.api.events.JoinGroup
import com.vk.superapp.vkclient.js.bridge.api.events.ShowGoodOrderBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowStoryBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowStoryBoxLoadFinish

class JsVkclientDelegateStub(
    override val bridge: BaseJsBridge,
) : ReportableStubDelegate(), JsVkclientDelegate {

    override val moduleLabel: String = "vkclient"

    override fun VKWebAppAllowMessagesFromGroupInternal(parametersResult: JsBridgeParameterResult<AllowMessagesFromGroup.Parameters>) {
        sendErrorEvent(JsVkclientMethods.methodVKWebAppAllowMessagesFromGroup(), parametersResult)
    }

    override fun VKWebAppShowGoodOrderBoxInternal(parametersResult: JsBridgeParameterResult<ShowGoodOrderBox.Parameters>) {
        sendErrorEvent(JsVkclientMethods.methodVKWebAppShowGoodOrderBox(), parametersResult)
    }

    override fun VKWebAppShowStoryBoxLoadFinishInternal(parametersResult: JsBridgeParameterResult<ShowStoryBoxLoadFinish.Parameters>) {
        sendErrorEvent(JsVkclientMethods.methodVKWebAppShowStoryBoxLoadFinish(), parametersResult)
    }

    override fun VKWebAppJoinGroupInternal(parametersResult: JsBridgeParameterResult<JoinGroup.Parameters>) {
        sendErrorEvent(JsVkclientMethods.methodVKWebAppJoinGroup(), parametersResult)
    }

    override fun VKWebAppShowStoryBoxInternal(parametersResult: JsBridgeParameterResult<ShowStoryBox.Parameters>) {
        sendErrorEvent(JsVkclientMethods.methodVKWebAppShowStoryBox(), parametersResult)
    }

    override fun handleStoryBoxResult(resultCode: Int) = Unit

    override fun handleStoryBoxFinish(storyId: Int, storyOwnerId: Long) = Unit

    override fun handleStoryBoxFailed(desc: String?) = Unit
}
