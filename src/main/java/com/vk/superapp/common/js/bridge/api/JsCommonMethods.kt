/*
 * Factory functions each build a JsMethod from a fixed string literal. Each function constructs a
 * new JsMethod on every call instead of returning a shared instance, so two calls give two
 * objects, and whether they compare equal depends on how JsMethod defines equality. The literal is
 * the only thing JsMethod receives, so renaming a function leaves the value unchanged, while
 * editing a literal changes it for every caller.
 */
package com.vk.superapp.common.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsCommonMethods {
    
    /**
     * Every function here is named after its literal with the prefix method, and new entries
     * follow that pattern.
     */
    fun methodVKWebAppGetUserInfo() = JsMethod("VKWebAppGetUserInfo")

    fun methodVKWebAppKeepScreenOn() = JsMethod("VKWebAppKeepScreenOn")

    fun methodVKWebAppAlert() = JsMethod("VKWebAppAlert")

    fun methodVKWebAppDownloadFile() = JsMethod("VKWebAppDownloadFile")

    fun methodVKWebAppAddToHomeScreen() = JsMethod("VKWebAppAddToHomeScreen")

    fun methodVKWebAppShare() = JsMethod("VKWebAppShare")

    fun methodVKWebAppOpenExternalLink() = JsMethod("VKWebAppOpenExternalLink")

    fun methodVKWebAppGetCommunityToken() = JsMethod("VKWebAppGetCommunityToken")

    fun methodVKWebAppRetargetingPixel() = JsMethod("VKWebAppRetargetingPixel")

    fun methodVKWebAppShowRequestBox() = JsMethod("VKWebAppShowRequestBox")

    fun methodVKWebAppGetPhoneNumber() = JsMethod("VKWebAppGetPhoneNumber")

    fun methodVKWebAppOpenReportForm() = JsMethod("VKWebAppOpenReportForm")

    fun methodVKWebAppGetPersonalCard() = JsMethod("VKWebAppGetPersonalCard")

    fun methodVKWebAppDisableSwipeBack() = JsMethod("VKWebAppDisableSwipeBack")

    fun methodVKWebAppEnableSwipeBack() = JsMethod("VKWebAppEnableSwipeBack")

    fun methodVKWebAppSelectSbpBank() = JsMethod("VKWebAppSelectSbpBank")

    fun methodVKWebAppIsPasskeyAvailable() = JsMethod("VKWebAppIsPasskeyAvailable")

    /**
     * This differs from methodVKWebAppAddToHomeScreen only by the Info suffix on both the function
     * and the literal, so pick carefully when calling either.
     */
    fun methodVKWebAppAddToHomeScreenInfo() = JsMethod("VKWebAppAddToHomeScreenInfo")

    /**
     * The gyroscope, accelerometer and device-motion groups each come as a Changed, Start and Stop
     * trio with matching literals.
     */
    fun methodVKWebAppGyroscopeChanged() = JsMethod("VKWebAppGyroscopeChanged")

    fun methodVKWebAppGyroscopeStart() = JsMethod("VKWebAppGyroscopeStart")

    fun methodVKWebAppGyroscopeStop() = JsMethod("VKWebAppGyroscopeStop")

    fun methodVKWebAppAccelerometerChanged() = JsMethod("VKWebAppAccelerometerChanged")

    fun methodVKWebAppAccelerometerStart() = JsMethod("VKWebAppAccelerometerStart")

    fun methodVKWebAppAccelerometerStop() = JsMethod("VKWebAppAccelerometerStop")

    fun methodVKWebAppDeviceMotionChanged() = JsMethod("VKWebAppDeviceMotionChanged")

    fun methodVKWebAppDeviceMotionStart() = JsMethod("VKWebAppDeviceMotionStart")

    fun methodVKWebAppDeviceMotionStop() = JsMethod("VKWebAppDeviceMotionStop")

    fun methodVKWebAppScroll() = JsMethod("VKWebAppScroll")

    fun methodVKWebAppLoadAds() = JsMethod("VKWebAppLoadAds")

    fun methodVKWebAppCheckAllowedScopes() = JsMethod("VKWebAppCheckAllowedScopes")

    fun methodVKWebAppUsersSearch() = JsMethod("VKWebAppUsersSearch")

    fun methodVKWebAppOpenApp() = JsMethod("VKWebAppOpenApp")

    fun methodVKWebAppCopyText() = JsMethod("VKWebAppCopyText")

    fun methodVKWebAppGetEmail() = JsMethod("VKWebAppGetEmail")

    fun methodVKWebAppShowSlidesSheet() = JsMethod("VKWebAppShowSlidesSheet")

    /**
     * Storage is represented only by the GetKeys literal in this object.
     */
    fun methodVKWebAppStorageGetKeys() = JsMethod("VKWebAppStorageGetKeys")

    fun methodVKWebAppCustomMessage() = JsMethod("VKWebAppCustomMessage")

    fun methodVKWebAppConversionHit() = JsMethod("VKWebAppConversionHit")

    fun methodVKWebAppRecommend() = JsMethod("VKWebAppRecommend")

    fun methodVKWebAppRestoreInAppPurchases() = JsMethod("VKWebAppRestoreInAppPurchases")

    fun methodVKWebAppShowImages() = JsMethod("VKWebAppShowImages")

    fun methodVKWebAppShowActionMenu() = JsMethod("VKWebAppShowActionMenu")

    fun methodVKWebAppOpenContacts() = JsMethod("VKWebAppOpenContacts")

    /**
     * The two flash entries sit together; SetLevel and GetInfo are separate literals, each in its
     * own JsMethod.
     */
    fun methodVKWebAppFlashSetLevel() = JsMethod("VKWebAppFlashSetLevel")

    fun methodVKWebAppFlashGetInfo() = JsMethod("VKWebAppFlashGetInfo")

    /**
     * The payment-related entries are spread through the object rather than grouped: OpenPayForm,
     * GetPurchaseBundles, RestoreInAppPurchases and SetPaymentToken.
     */
    fun methodVKWebAppOpenPayForm() = JsMethod("VKWebAppOpenPayForm")

    fun methodVKWebAppGetPurchaseBundles() = JsMethod("VKWebAppGetPurchaseBundles")

    fun methodVKWebAppOpenCodeReader() = JsMethod("VKWebAppOpenCodeReader")

    fun methodVKWebAppShowLeaderBoardBox() = JsMethod("VKWebAppShowLeaderBoardBox")

    fun methodVKWebAppCreateHash() = JsMethod("VKWebAppCreateHash")

    fun methodVKWebAppSetPaymentToken() = JsMethod("VKWebAppSetPaymentToken")

    fun methodVKWebAppSendPayload() = JsMethod("VKWebAppSendPayload")

    /**
     * This is the last entry; add new functions in the same form, one JsMethod per literal.
     */
    fun methodVKWebAppSetLocation() = JsMethod("VKWebAppSetLocation")
}
