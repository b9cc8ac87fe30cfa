/*
 * Base for web bridge commands. initialize sets the bridge and permissions handler, and then
 * execute runs the command. The activity and permission result hooks do nothing unless a subclass
 * overrides them.
 */
package com.vk.superapp.browser.internal.commands

import android.content.Intent
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class VkUiBaseCommand {
    protected var bridge: JsVkBrowserCoreBridge? = null
    protected var permissionsHandler: VkUiPermissionsHandler? = null
    internal var analytics: VkAppsAnalytics? = null

    /**
     * Reached through the bridge, presenter and view chain, so it is null when any link is null,
     * including before initialize.
     */
    val disposables: CompositeDisposable? get() = bridge?.presenter?.view?.disposables

    open fun execute(data: BaseEvent.Parameters) {}
    abstract fun execute(data: String? = null)

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        Unit

    /**
     * Until this runs, bridge and permissionsHandler stay null, so subclass calls made with
     * bridge?. send nothing.
     */
    fun initialize(bridge: JsVkBrowserCoreBridge, permissionsHandler: VkUiPermissionsHandler) {
        this.bridge = bridge
        this.permissionsHandler = permissionsHandler
    }
}
