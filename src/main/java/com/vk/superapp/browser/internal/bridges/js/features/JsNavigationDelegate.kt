/*
 * Turns two mini-app bridge calls into UI commands: once the bridge accepts a call, the matching
 * presenter command runs on the UI thread.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.utils.ThreadUtils

internal open class JsNavigationDelegate(
    protected open val bridge: JsVkBrowserCoreBridge
) {
    fun delegateVKWebAppOpenContacts(data: String?) {
        // Contacts is skipped while an earlier open-contacts call still runs; the vmoji upload
        // below has no such guard and passes its raw data string to the command.
        if (bridge.isAlreadyRunning(JsApiMethodType.OPEN_CONTACTS)) return
        if (!bridge.onJsApiCalled(JsApiMethodType.OPEN_CONTACTS, data)) return
        ThreadUtils.runUiThread { bridge.presenter?.commandsController?.getCmd(VkUiCommand.OPEN_CONTACTS)?.execute() }
    }

    fun delegateVKWebAppVmojiUploadPhoto(data: String?) {
        if (!bridge.onJsApiCalled(JsApiMethodType.VMOJI_UPLOAD_PHOTO, data)) return
        ThreadUtils.runUiThread { bridge.presenter?.commandsController?.getCmd(VkUiCommand.OPEN_VMOJI_CAPTURE)?.execute(data) }
    }
}
