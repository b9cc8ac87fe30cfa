/*
 * Exposes JavaScript-callable methods in two groups, user info requests and storage get and set,
 * each taking a nullable string from the page.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

interface JsClientInfoBridge {
    //VK ID info
    @JavascriptInterface
    fun VKWebAppGetEmail(data: String?)

    @JavascriptInterface
    fun VKWebAppGetPhoneNumber(data: String?)

    @JavascriptInterface
    fun VKWebAppGetUserInfo(data: String?)
    //Storage
    @JavascriptInterface
    fun VKWebAppStorageGet(data: String?)

    @JavascriptInterface
    fun VKWebAppStorageSet(data: String?)
}
