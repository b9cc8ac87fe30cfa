/*
 * Builds JsMethod values for the core web-app bridge calls, with one function per call name. The
 * functions are grouped into a general region, a storage region and a few ungrouped calls. Each
 * function passes a fixed string literal to JsMethod, so the call name is set in code and never
 * read from input.
 */
package com.vk.superapp.core.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

/**
 * A singleton with no fields, so its functions keep no state between calls and may be called in
 * any order.
 */
object JsCoreMethods {

    // region VK-like api

    fun methodVKWebAppInit(): JsMethod {
        return JsMethod("VKWebAppInit")
    }

    fun methodVKWebAppGetConfig(): JsMethod {
        return JsMethod("VKWebAppGetConfig")
    }

    fun methodVKWebAppUpdateConfig(): JsMethod {
        return JsMethod("VKWebAppUpdateConfig")
    }

    fun methodVKWebAppSendCustomEvent(): JsMethod {
        return JsMethod("VKWebAppSendCustomEvent")
    }

    fun methodVKWebAppGetLaunchParams(): JsMethod {
        return JsMethod("VKWebAppGetLaunchParams")
    }

    fun methodVKWebAppViewHide(): JsMethod {
        return JsMethod("VKWebAppViewHide")
    }

    fun methodVKWebAppViewRestore(): JsMethod {
        return JsMethod("VKWebAppViewRestore")
    }

    fun methodVKWebAppClose(): JsMethod {
        return JsMethod("VKWebAppClose")
    }

    // endregion

    // region Storage

    fun methodVKWebAppStorageGet(): JsMethod {
        return JsMethod("VKWebAppStorageGet")
    }

    fun methodVKWebAppStorageSet(): JsMethod {
        return JsMethod("VKWebAppStorageSet")
    }

    // endregion

    fun methodVKWebAppSetViewSettings(): JsMethod {
        return JsMethod("VKWebAppSetViewSettings")
    }

    fun methodVKWebAppCallAPIMethod(): JsMethod {
        return JsMethod("VKWebAppCallAPIMethod")
    }

    fun methodVKWebAppGetClientVersion(): JsMethod {
        return JsMethod("VKWebAppGetClientVersion")
    }

    fun methodVKWebAppChangeFragment(): JsMethod {
        return JsMethod("VKWebAppChangeFragment")
    }
}
