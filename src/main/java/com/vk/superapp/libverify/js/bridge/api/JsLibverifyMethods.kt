/*
 * Names the libverify methods for the web app bridge, with one JsMethod factory per method name,
 * covering support check, start, code check, resend, cancel and state change.
 */
package com.vk.superapp.libverify.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsLibverifyMethods {

    fun methodVKWebAppLibverifySupported() = JsMethod("VKWebAppLibverifySupported")

    fun methodVKWebAppLibverifyStart() = JsMethod("VKWebAppLibverifyStart")

    fun methodVKWebAppLibverifyCheck() = JsMethod("VKWebAppLibverifyCheck")

    fun methodVKWebAppLibverifyResend() = JsMethod("VKWebAppLibverifyResend")

    fun methodVKWebAppLibverifyCancel() = JsMethod("VKWebAppLibverifyCancel")

    fun methodVKWebAppLibverifyChangeState() = JsMethod("VKWebAppLibverifyChangeState")
}
