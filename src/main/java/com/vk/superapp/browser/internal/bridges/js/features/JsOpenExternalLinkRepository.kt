/*
 * Keeps one process-wide repository from an open-external-link call so that a later auth deeplink
 * can be matched back to it. init stores the bridge, presenter, token and state map once.
 * handleExternalAuthDeeplink then uses that instance to check the returned vk_state and answer the
 * bridge. When no instance is stored, it resolves the mini-app by app_id, relaunches it and shows
 * a session-expired toast. The stored instance is dropped through clear() when the returned
 * Completable terminates.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.Intent
import com.vk.api.sdk.VKHost
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.utils.sendEventFailedWithState
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import io.reactivex.rxjava3.core.Completable
import org.json.JSONObject

internal class JsOpenExternalLinkRepository {
    companion object {
        /**
         * Volatile so that the unlocked first read in init sees a value written under the lock by
         * another thread.
         */
        @Volatile
        private var INSTANCE: JsOpenExternalLinkRepository? = null

        @Synchronized
        fun clear() {
            INSTANCE = null
        }

        fun init(
            bridge: JsVkBrowserCoreBridge,
            presenter: VkUiBrowserPresenter?,
            csrfToken: String,
            stateDescription: MutableMap<String, Any>
        ) {
            // Double-checked locking: the first init wins, and later calls are ignored until
            // clear() runs, even if they carry a different bridge or token.
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: JsOpenExternalLinkRepository(bridge, presenter, csrfToken, stateDescription).also { INSTANCE = it }
            }
        }

        /**
         * Обрабатывает external auth deeplink.
         *
         * @param params параметры deeplink в виде Map
         * @param mainActivityIntent Intent для запуска MainActivity (НЕ аруементы деплинка, а уже подготовленный интент)
         * @return Completable для реакива, Rx и вот этого всего
         */
        fun handleExternalAuthDeeplink(
            params: Map<String, String>,
            mainActivityIntent: Intent
        ): Completable =
            handleDeeplinkOrFallback(params, mainActivityIntent) { repo ->
                buildAuthReturnResponse(params, repo)
            }

        /**
         * Runs when handleExternalAuthDeeplink is called, not when its Completable is subscribed,
         * so the success or failure event is sent at that point.
         */
        private fun buildAuthReturnResponse(params: Map<String, String>, repo: JsOpenExternalLinkRepository): Completable {
            // These keys go into the caller's own map, because the constructor keeps that
            // reference, so the failure event below and any other holder of the map see them.
            repo.stateDescription["return_by_deeplink"] = true

            val savedVkState = repo.csrfToken
            // A missing vk_state is read as an empty string, which sets vk_state_exists to false.
            val incomingVkState = params["vk_state"] ?: ""
            repo.stateDescription["vk_state_exists"] = incomingVkState.isNotEmpty()

            // Example: {vk_state=abc, page=2} gives "page=2".
            repo.stateDescription["query_without_vk_state"] =
                params.filterKeys { it != "vk_state" }.entries.joinToString("&") { "${it.key}=${it.value}" }

            // The incoming vk_state must equal the token stored at init. Any difference reports
            // ACCESS_DENIED with the state map and still completes normally, so the fallback path
            // is not taken.
            return if (savedVkState != incomingVkState) {
                repo.stateDescription["vk_state_matches"] = false
                repo.bridge.sendEventFailedWithState(VkAppsErrors.Client.ACCESS_DENIED, repo.stateDescription)
                Completable.complete()
            } else {
                repo.stateDescription["vk_state_matches"] = true
                // Unlike the logged query, this string keeps vk_state: the example above gives
                // "vk_state=abc&page=2", in the map's iteration order, with the trailing "&"
                // stripped.
                val queryParams = params.entries.joinToString(prefix = "", postfix = "", separator = "") {
                    "${it.key}=${it.value}&"
                }.removeSuffix("&")
                val currentActionData = JSONObject().apply {
                    put("query_params", queryParams)
                }
                repo.presenter?.bridgeAnalytics?.trackRegistrationEvent(
                    VkBridgeAnalytics.RegistrationEvent.EXTERNAL_LINK_MINIAPP_SUCCESS_RETURN
                )
                repo.bridge.sendEventSuccess(JsApiMethodType.OPEN_EXTERNAL_LINK, currentActionData)
                Completable.complete()
            }
        }

        private fun startResolvedActivities(context: Context, intent: Intent, resolvingResult: ResolvingResult) {
            // The resolved app's browser activity is listed last so that it starts on top of the
            // main activity.
            context.startActivities(arrayOf(intent, VkBrowserActivity.getIntentWithApp(context, resolvingResult.app, resolvingResult.embeddedUrl.originalUrl)))
        }

        private fun handleResolveError(context: Context, intent: Intent, throwable: Throwable) {
            // The main activity still opens after a failed resolve, and the error then continues
            // downstream.
            WebLogger.e(throwable)
            context.startActivity(intent)
        }

        /**
         * With no app_id the main activity starts at once, during the call rather than on
         * subscription.
         */
        private fun resolveDeeplink(appId: String?, mainActivityIntent: Intent): Completable {
            val context = SuperappApiCore.applicationContext

            return if (appId == null) {
                context.startActivity(mainActivityIntent)
                Completable.complete()
            } else {
                val url = "https://${VKHost.host}/app$appId"

                // ignoreElements turns the resolve stream into a Completable that ends when the
                // stream completes or fails.
                superappApi.app.sendAppResolveByUrl(url)
                    .doOnError { throwable -> handleResolveError(context, mainActivityIntent, throwable) }
                    .doOnNext { resolvingResult -> startResolvedActivities(context, mainActivityIntent, resolvingResult) }
                    .ignoreElements()
            }
        }

        /**
         * Обрабатывает deeplink через JsOpenExternalLinkRepository, если он доступен,
         * иначе разрешает мини-приложение по app_id
         * и показывает сообщение о том, что сессия истекла
         *
         * @param params параметры deeplink в виде Map
         * @param mainActivityIntent Intent для MainActivity
         * @param handleSuccess функция-обработчик, вызываемая, если JsOpenExternalLinkRepository доступен
         * @return Completable для Rx и вот этого всего
         */
        private fun handleDeeplinkOrFallback(
            params: Map<String, String>,
            mainActivityIntent: Intent,
            handleSuccess: (JsOpenExternalLinkRepository) -> Completable
        ): Completable =
            INSTANCE?.let(handleSuccess)
                ?.doOnTerminate { clear() }
                ?: resolveDeeplink(params["app_id"], mainActivityIntent)
                    .doOnTerminate {
                        // The toast appears whenever the fallback terminates, whether the app was
                        // reopened or resolving failed.
                        val context = SuperappApiCore.applicationContext
                        superappUiRouter.showToast(context, context.getString(R.string.vk_session_expired))
                    }
    }

    private val bridge: JsVkBrowserCoreBridge
    private val presenter: VkUiBrowserPresenter?
    private val stateDescription: MutableMap<String, Any>
    private val csrfToken: String

    constructor(
        bridge: JsVkBrowserCoreBridge,
        presenter: VkUiBrowserPresenter?,
        csrfToken: String,
        stateDescription: MutableMap<String, Any>
    ) {
        this.bridge = bridge
        this.presenter = presenter
        this.csrfToken = csrfToken
        this.stateDescription = stateDescription
    }
}
