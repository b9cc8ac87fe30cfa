// Stand-in for the VK SuperApp SDK's com.vk.superapp.common.js.bridge.api.JsCommonBridge (the maker's own SDK): the page's common
// bridge calls that JsCommonDelegate handles; each parses its parameters and hands the result to its ...Internal hook (the JsLocationBridge form).
package com.vk.superapp.common.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.common.js.bridge.api.events.AddToHomeScreen
import com.vk.superapp.common.js.bridge.api.events.AddToHomeScreenInfo
import com.vk.superapp.common.js.bridge.api.events.CheckAllowedScopes
import com.vk.superapp.common.js.bridge.api.events.CopyText
import com.vk.superapp.common.js.bridge.api.events.CreateHash
import com.vk.superapp.common.js.bridge.api.events.DisableSwipeBack
import com.vk.superapp.common.js.bridge.api.events.DownloadFile
import com.vk.superapp.common.js.bridge.api.events.EnableSwipeBack
import com.vk.superapp.common.js.bridge.api.events.FlashGetInfo
import com.vk.superapp.common.js.bridge.api.events.FlashSetLevel
import com.vk.superapp.common.js.bridge.api.events.GetCommunityToken
import com.vk.superapp.common.js.bridge.api.events.GetEmail
import com.vk.superapp.common.js.bridge.api.events.GetPersonalCard
import com.vk.superapp.common.js.bridge.api.events.GetPhoneNumber
import com.vk.superapp.common.js.bridge.api.events.GetPurchaseBundles
import com.vk.superapp.common.js.bridge.api.events.KeepScreenOn
import com.vk.superapp.common.js.bridge.api.events.LoadAds
import com.vk.superapp.common.js.bridge.api.events.OpenContacts
import com.vk.superapp.common.js.bridge.api.events.OpenDebugSettings
import com.vk.superapp.common.js.bridge.api.events.OpenExternalLink
import com.vk.superapp.common.js.bridge.api.events.OpenPayForm
import com.vk.superapp.common.js.bridge.api.events.Recommend
import com.vk.superapp.common.js.bridge.api.events.RestoreInAppPurchases
import com.vk.superapp.common.js.bridge.api.events.SelectSbpBank
import com.vk.superapp.common.js.bridge.api.events.SendPayload
import com.vk.superapp.common.js.bridge.api.events.SetPaymentToken
import com.vk.superapp.common.js.bridge.api.events.ShowActionMenu
import com.vk.superapp.common.js.bridge.api.events.ShowImages
import com.vk.superapp.common.js.bridge.api.events.ShowLeaderBoardBox
import com.vk.superapp.common.js.bridge.api.events.ShowRequestBox
import com.vk.superapp.common.js.bridge.api.events.UsersSearch

@Suppress("FunctionName")
interface JsCommonBridge {

    @JavascriptInterface
    fun VKWebAppAddToHomeScreen(data: String?) {
        try {
            val parameters = AddToHomeScreen.Parameters.parse(data)
            VKWebAppAddToHomeScreenInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAddToHomeScreenInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAddToHomeScreenInternal(parametersResult: JsBridgeParameterResult<AddToHomeScreen.Parameters>)

    @JavascriptInterface
    fun VKWebAppAddToHomeScreenInfo(data: String?) {
        try {
            val parameters = AddToHomeScreenInfo.Parameters.parse(data)
            VKWebAppAddToHomeScreenInfoInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAddToHomeScreenInfoInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAddToHomeScreenInfoInternal(parametersResult: JsBridgeParameterResult<AddToHomeScreenInfo.Parameters>)

    @JavascriptInterface
    fun VKWebAppCheckAllowedScopes(data: String?) {
        try {
            val parameters = CheckAllowedScopes.Parameters.parse(data)
            VKWebAppCheckAllowedScopesInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppCheckAllowedScopesInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppCheckAllowedScopesInternal(parametersResult: JsBridgeParameterResult<CheckAllowedScopes.Parameters>)

    @JavascriptInterface
    fun VKWebAppCopyText(data: String?) {
        try {
            val parameters = CopyText.Parameters.parse(data)
            VKWebAppCopyTextInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppCopyTextInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppCopyTextInternal(parametersResult: JsBridgeParameterResult<CopyText.Parameters>)

    @JavascriptInterface
    fun VKWebAppCreateHash(data: String?) {
        try {
            val parameters = CreateHash.Parameters.parse(data)
            VKWebAppCreateHashInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppCreateHashInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppCreateHashInternal(parametersResult: JsBridgeParameterResult<CreateHash.Parameters>)

    @JavascriptInterface
    fun VKWebAppDisableSwipeBack(data: String?) {
        try {
            val parameters = DisableSwipeBack.Parameters.parse(data)
            VKWebAppDisableSwipeBackInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppDisableSwipeBackInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppDisableSwipeBackInternal(parametersResult: JsBridgeParameterResult<DisableSwipeBack.Parameters>)

    @JavascriptInterface
    fun VKWebAppDownloadFile(data: String?) {
        try {
            val parameters = DownloadFile.Parameters.parse(data)
            VKWebAppDownloadFileInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppDownloadFileInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppDownloadFileInternal(parametersResult: JsBridgeParameterResult<DownloadFile.Parameters>)

    @JavascriptInterface
    fun VKWebAppEnableSwipeBack(data: String?) {
        try {
            val parameters = EnableSwipeBack.Parameters.parse(data)
            VKWebAppEnableSwipeBackInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppEnableSwipeBackInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppEnableSwipeBackInternal(parametersResult: JsBridgeParameterResult<EnableSwipeBack.Parameters>)

    @JavascriptInterface
    fun VKWebAppFlashGetInfo(data: String?) {
        try {
            val parameters = FlashGetInfo.Parameters.parse(data)
            VKWebAppFlashGetInfoInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppFlashGetInfoInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppFlashGetInfoInternal(parametersResult: JsBridgeParameterResult<FlashGetInfo.Parameters>)

    @JavascriptInterface
    fun VKWebAppFlashSetLevel(data: String?) {
        try {
            val parameters = FlashSetLevel.Parameters.parse(data)
            VKWebAppFlashSetLevelInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppFlashSetLevelInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppFlashSetLevelInternal(parametersResult: JsBridgeParameterResult<FlashSetLevel.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetCommunityToken(data: String?) {
        try {
            val parameters = GetCommunityToken.Parameters.parse(data)
            VKWebAppGetCommunityTokenInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetCommunityTokenInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetCommunityTokenInternal(parametersResult: JsBridgeParameterResult<GetCommunityToken.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetEmail(data: String?) {
        try {
            val parameters = GetEmail.Parameters.parse(data)
            VKWebAppGetEmailInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetEmailInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetEmailInternal(parametersResult: JsBridgeParameterResult<GetEmail.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetPersonalCard(data: String?) {
        try {
            val parameters = GetPersonalCard.Parameters.parse(data)
            VKWebAppGetPersonalCardInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetPersonalCardInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetPersonalCardInternal(parametersResult: JsBridgeParameterResult<GetPersonalCard.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetPhoneNumber(data: String?) {
        try {
            val parameters = GetPhoneNumber.Parameters.parse(data)
            VKWebAppGetPhoneNumberInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetPhoneNumberInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetPhoneNumberInternal(parametersResult: JsBridgeParameterResult<GetPhoneNumber.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetPurchaseBundles(data: String?) {
        try {
            val parameters = GetPurchaseBundles.Parameters.parse(data)
            VKWebAppGetPurchaseBundlesInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetPurchaseBundlesInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetPurchaseBundlesInternal(parametersResult: JsBridgeParameterResult<GetPurchaseBundles.Parameters>)

    @JavascriptInterface
    fun VKWebAppKeepScreenOn(data: String?) {
        try {
            val parameters = KeepScreenOn.Parameters.parse(data)
            VKWebAppKeepScreenOnInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppKeepScreenOnInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppKeepScreenOnInternal(parametersResult: JsBridgeParameterResult<KeepScreenOn.Parameters>)

    @JavascriptInterface
    fun VKWebAppLoadAds(data: String?) {
        try {
            val parameters = LoadAds.Parameters.parse(data)
            VKWebAppLoadAdsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppLoadAdsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppLoadAdsInternal(parametersResult: JsBridgeParameterResult<LoadAds.Parameters>)

    @JavascriptInterface
    fun VKWebAppOpenContacts(data: String?) {
        try {
            val parameters = OpenContacts.Parameters.parse(data)
            VKWebAppOpenContactsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppOpenContactsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppOpenContactsInternal(parametersResult: JsBridgeParameterResult<OpenContacts.Parameters>)

    @JavascriptInterface
    fun VKWebAppOpenDebugSettings(data: String?) {
        try {
            val parameters = OpenDebugSettings.Parameters.parse(data)
            VKWebAppOpenDebugSettingsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppOpenDebugSettingsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppOpenDebugSettingsInternal(parametersResult: JsBridgeParameterResult<OpenDebugSettings.Parameters>)

    @JavascriptInterface
    fun VKWebAppOpenExternalLink(data: String?) {
        try {
            val parameters = OpenExternalLink.Parameters.parse(data)
            VKWebAppOpenExternalLinkInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppOpenExternalLinkInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppOpenExternalLinkInternal(parametersResult: JsBridgeParameterResult<OpenExternalLink.Parameters>)

    @JavascriptInterface
    fun VKWebAppOpenPayForm(data: String?) {
        try {
            val parameters = OpenPayForm.Parameters.parse(data)
            VKWebAppOpenPayFormInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppOpenPayFormInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppOpenPayFormInternal(parametersResult: JsBridgeParameterResult<OpenPayForm.Parameters>)

    @JavascriptInterface
    fun VKWebAppRecommend(data: String?) {
        try {
            val parameters = Recommend.Parameters.parse(data)
            VKWebAppRecommendInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppRecommendInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppRecommendInternal(parametersResult: JsBridgeParameterResult<Recommend.Parameters>)

    @JavascriptInterface
    fun VKWebAppRestoreInAppPurchases(data: String?) {
        try {
            val parameters = RestoreInAppPurchases.Parameters.parse(data)
            VKWebAppRestoreInAppPurchasesInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppRestoreInAppPurchasesInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppRestoreInAppPurchasesInternal(parametersResult: JsBridgeParameterResult<RestoreInAppPurchases.Parameters>)

    @JavascriptInterface
    fun VKWebAppSelectSbpBank(data: String?) {
        try {
            val parameters = SelectSbpBank.Parameters.parse(data)
            VKWebAppSelectSbpBankInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppSelectSbpBankInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppSelectSbpBankInternal(parametersResult: JsBridgeParameterResult<SelectSbpBank.Parameters>)

    @JavascriptInterface
    fun VKWebAppSendPayload(data: String?) {
        try {
            val parameters = SendPayload.Parameters.parse(data)
            VKWebAppSendPayloadInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppSendPayloadInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppSendPayloadInternal(parametersResult: JsBridgeParameterResult<SendPayload.Parameters>)

    @JavascriptInterface
    fun VKWebAppSetPaymentToken(data: String?) {
        try {
            val parameters = SetPaymentToken.Parameters.parse(data)
            VKWebAppSetPaymentTokenInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppSetPaymentTokenInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppSetPaymentTokenInternal(parametersResult: JsBridgeParameterResult<SetPaymentToken.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowActionMenu(data: String?) {
        try {
            val parameters = ShowActionMenu.Parameters.parse(data)
            VKWebAppShowActionMenuInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowActionMenuInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowActionMenuInternal(parametersResult: JsBridgeParameterResult<ShowActionMenu.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowImages(data: String?) {
        try {
            val parameters = ShowImages.Parameters.parse(data)
            VKWebAppShowImagesInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowImagesInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowImagesInternal(parametersResult: JsBridgeParameterResult<ShowImages.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowLeaderBoardBox(data: String?) {
        try {
            val parameters = ShowLeaderBoardBox.Parameters.parse(data)
            VKWebAppShowLeaderBoardBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowLeaderBoardBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowLeaderBoardBoxInternal(parametersResult: JsBridgeParameterResult<ShowLeaderBoardBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowRequestBox(data: String?) {
        try {
            val parameters = ShowRequestBox.Parameters.parse(data)
            VKWebAppShowRequestBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowRequestBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowRequestBoxInternal(parametersResult: JsBridgeParameterResult<ShowRequestBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppUsersSearch(data: String?) {
        try {
            val parameters = UsersSearch.Parameters.parse(data)
            VKWebAppUsersSearchInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppUsersSearchInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppUsersSearchInternal(parametersResult: JsBridgeParameterResult<UsersSearch.Parameters>)
}
