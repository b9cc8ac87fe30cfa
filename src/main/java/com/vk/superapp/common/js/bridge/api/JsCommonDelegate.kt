/*
 * Defines the contract for handling the common set of web-app bridge calls, layered over
 * JsCommonBridge and RefreshablePresenterDelegate. Each inherited handler ending in Internal
 * receives a JsBridgeParameterResult typed by its event's Parameters class and gets an empty
 * default body here, so an implementer overrides only the events it supports. Implementers must
 * still supply the code-reader result callback, refresh and the three open-app reply methods,
 * which have no defaults. The companion hands out a stub implementation bound to a given
 * BaseJsBridge.
 */
package com.vk.superapp.common.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate
import com.vk.superapp.base.js.bridge.VkUiPresenter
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

/**
 * Members with bodies are defaults an implementer may override, while members without bodies are
 * abstract, so adding a bodiless member here forces a change in every existing implementer.
 */
public interface JsCommonDelegate : JsCommonBridge, RefreshablePresenterDelegate {

    /**
     * Receives the outcome of a code-reader screen as an Int status plus a nullable string, so
     * implementations must cope with no scanned string being delivered.
     */
    public fun handleOpenCodeReaderResult(resultCode: Int, qrString: String?)

    /**
     * Redeclared without a body, so refresh stays abstract in this interface and every implementer
     * must provide its own handling of the passed presenter.
     */
    override fun refresh(presenter: VkUiPresenter)

    /**
     * Empty default: the parameters result is ignored and nothing happens unless an implementer
     * overrides this, and the same holds for every Internal handler below.
     */
    override fun VKWebAppAddToHomeScreenInternal(parametersResult: JsBridgeParameterResult<AddToHomeScreen.Parameters>) {}

    override fun VKWebAppAddToHomeScreenInfoInternal(parametersResult: JsBridgeParameterResult<AddToHomeScreenInfo.Parameters>) {}

    override fun VKWebAppCheckAllowedScopesInternal(parametersResult: JsBridgeParameterResult<CheckAllowedScopes.Parameters>) {}

    override fun VKWebAppCopyTextInternal(parametersResult: JsBridgeParameterResult<CopyText.Parameters>) {}

    override fun VKWebAppCreateHashInternal(parametersResult: JsBridgeParameterResult<CreateHash.Parameters>) {}

    override fun VKWebAppDisableSwipeBackInternal(parametersResult: JsBridgeParameterResult<DisableSwipeBack.Parameters>) {}

    /**
     * Like its neighbours, this handler only gains behaviour through an override, so a delegate
     * that does not override it leaves the call with no effect from this interface.
     */
    override fun VKWebAppDownloadFileInternal(parametersResult: JsBridgeParameterResult<DownloadFile.Parameters>) {}

    override fun VKWebAppEnableSwipeBackInternal(parametersResult: JsBridgeParameterResult<EnableSwipeBack.Parameters>) {}

    override fun VKWebAppFlashGetInfoInternal(parametersResult: JsBridgeParameterResult<FlashGetInfo.Parameters>) {}

    override fun VKWebAppFlashSetLevelInternal(parametersResult: JsBridgeParameterResult<FlashSetLevel.Parameters>) {}

    override fun VKWebAppGetCommunityTokenInternal(parametersResult: JsBridgeParameterResult<GetCommunityToken.Parameters>) {}

    override fun VKWebAppGetEmailInternal(parametersResult: JsBridgeParameterResult<GetEmail.Parameters>) {}

    override fun VKWebAppGetPersonalCardInternal(parametersResult: JsBridgeParameterResult<GetPersonalCard.Parameters>) {}

    override fun VKWebAppGetPhoneNumberInternal(parametersResult: JsBridgeParameterResult<GetPhoneNumber.Parameters>) {}

    override fun VKWebAppGetPurchaseBundlesInternal(parametersResult: JsBridgeParameterResult<GetPurchaseBundles.Parameters>) {}

    override fun VKWebAppKeepScreenOnInternal(parametersResult: JsBridgeParameterResult<KeepScreenOn.Parameters>) {}

    override fun VKWebAppLoadAdsInternal(parametersResult: JsBridgeParameterResult<LoadAds.Parameters>) {}

    override fun VKWebAppOpenContactsInternal(parametersResult: JsBridgeParameterResult<OpenContacts.Parameters>) {}

    override fun VKWebAppOpenDebugSettingsInternal(parametersResult: JsBridgeParameterResult<OpenDebugSettings.Parameters>) {}

    override fun VKWebAppOpenExternalLinkInternal(parametersResult: JsBridgeParameterResult<OpenExternalLink.Parameters>) {}

    /**
     * Payment-related handlers such as this one, SelectSbpBank and SetPaymentToken also default to
     * doing nothing, so supporting them requires explicit overrides.
     */
    override fun VKWebAppOpenPayFormInternal(parametersResult: JsBridgeParameterResult<OpenPayForm.Parameters>) {}

    override fun VKWebAppRecommendInternal(parametersResult: JsBridgeParameterResult<Recommend.Parameters>) {}

    override fun VKWebAppRestoreInAppPurchasesInternal(parametersResult: JsBridgeParameterResult<RestoreInAppPurchases.Parameters>) {}

    override fun VKWebAppSelectSbpBankInternal(parametersResult: JsBridgeParameterResult<SelectSbpBank.Parameters>) {}

    override fun VKWebAppSendPayloadInternal(parametersResult: JsBridgeParameterResult<SendPayload.Parameters>) {}

    override fun VKWebAppSetPaymentTokenInternal(parametersResult: JsBridgeParameterResult<SetPaymentToken.Parameters>) {}

    override fun VKWebAppShowActionMenuInternal(parametersResult: JsBridgeParameterResult<ShowActionMenu.Parameters>) {}

    override fun VKWebAppShowImagesInternal(parametersResult: JsBridgeParameterResult<ShowImages.Parameters>) {}

    override fun VKWebAppShowLeaderBoardBoxInternal(parametersResult: JsBridgeParameterResult<ShowLeaderBoardBox.Parameters>) {}

    override fun VKWebAppShowRequestBoxInternal(parametersResult: JsBridgeParameterResult<ShowRequestBox.Parameters>) {}

    /**
     * The last empty default; an override receives the UsersSearch parameters wrapped in
     * JsBridgeParameterResult, the same pattern as every handler above.
     */
    override fun VKWebAppUsersSearchInternal(parametersResult: JsBridgeParameterResult<UsersSearch.Parameters>) {}

    /**
     * The three sendOpenApp methods have no body, and each names one outcome of an open-app
     * request: inactive screen, invalid parameters or success; an implementer decides how each
     * outcome is reported.
     */
    public fun sendOpenAppInactiveScreenError()

    public fun sendOpenAppInvalidParamsError()

    public fun sendOpenAppSuccess()

    public companion object {
        // Builds a new JsCommonDelegateStub on each call around the given bridge and exposes it
        // only as JsCommonDelegate, so callers depend on the interface rather than the stub class.
        public fun getStub(bridge: BaseJsBridge): JsCommonDelegate = JsCommonDelegateStub(bridge)
    }
}
