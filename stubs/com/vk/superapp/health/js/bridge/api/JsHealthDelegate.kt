// Stand-in for the VK SuperApp SDK's com.vk.superapp.health.js.bridge.api.JsHealthDelegate (the maker's own SDK): the health (steps and
// workouts) part of the mini-app bridge. This build wires only its stub, which answers nothing of its own.
package com.vk.superapp.health.js.bridge.api

import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

interface JsHealthDelegate : RefreshablePresenterDelegate {

    companion object {
        val STUB: JsHealthDelegate = object : JsHealthDelegate {}
    }
}
