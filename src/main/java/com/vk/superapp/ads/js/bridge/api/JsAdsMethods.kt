/*
 * Supplies JsMethod descriptors for the banner and native ad bridge methods, with each function
 * returning a JsMethod built from its own fixed method name.
 */
package com.vk.superapp.ads.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

public object JsAdsMethods {

    /**
     * The string goes to JsMethod unchanged, so renaming a Kotlin function here does not change
     * the bridge name it carries.
     */
    public fun methodVKWebAppShowBannerAd(): JsMethod {
        return JsMethod("VKWebAppShowBannerAd")
    }

    public fun methodVKWebAppHideBannerAd(): JsMethod {
        return JsMethod("VKWebAppHideBannerAd")
    }

    public fun methodVKWebAppCheckBannerAd(): JsMethod {
        return JsMethod("VKWebAppCheckBannerAd")
    }

    public fun methodVKWebAppShowNativeAds(): JsMethod {
        return JsMethod("VKWebAppShowNativeAds")
    }

    public fun methodVKWebAppCheckNativeAds(): JsMethod {
        return JsMethod("VKWebAppCheckNativeAds")
    }

    public fun methodVKWebAppBannerAdUpdated(): JsMethod {
        return JsMethod("VKWebAppBannerAdUpdated")
    }

    public fun methodVKWebAppBannerAdClosedByUser(): JsMethod {
        return JsMethod("VKWebAppBannerAdClosedByUser")
    }
}
