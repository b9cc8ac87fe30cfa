/*
 * Supplies the JsMethod values for the web-app local storage bridge calls: delete, get meta, get
 * state, read and write.
 */
package com.vk.superapp.local_storage.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

/**
 * Each function wraps only its bridge method name, passed as a string, in a JsMethod.
 */
object JsLocalStorageMethods {
    fun methodVKWebAppLocalStorageDelete(): JsMethod = JsMethod("VKWebAppLocalStorageDelete")

    fun methodVKWebAppLocalStorageGetMeta(): JsMethod = JsMethod("VKWebAppLocalStorageGetMeta")

    fun methodVKWebAppLocalStorageGetState(): JsMethod = JsMethod("VKWebAppLocalStorageGetState")

    fun methodVKWebAppLocalStorageRead(): JsMethod = JsMethod("VKWebAppLocalStorageRead")

    fun methodVKWebAppLocalStorageWrite(): JsMethod = JsMethod("VKWebAppLocalStorageWrite")
}
