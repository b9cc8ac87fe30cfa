// Stand-in for the maker's SuperApp SDK app request group (superappApi.app), from its callers: each call goes through the tree's own
// request class where one stands (orders.*, apps.* under api/internal/requests/app); the calls with no request in the tree answer "no server".
package com.vk.superapp.api.contract

import com.vk.api.generated.apps.dto.AppsNeedToShowActionPlaceIdDto
import com.vk.api.generated.apps.dto.AppsStartCallResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.orders.dto.OrdersOrderDto
import com.vk.api.generated.orders.dto.OrdersSubscriptionDto
import com.vk.external.miniapp.net.app.AppFields
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AddToMainScreenSuggestion
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.AppsActionShown
import com.vk.superapp.api.internal.requests.app.AppsAddToMainScreenDeviceShown
import com.vk.superapp.api.internal.requests.app.AppsConfirmOrder
import com.vk.superapp.api.internal.requests.app.AppsConfirmPolicy
import com.vk.superapp.api.internal.requests.app.AppsCreateOrder
import com.vk.superapp.api.internal.requests.app.AppsGet
import com.vk.superapp.api.internal.requests.app.AppsGetSecretHash
import com.vk.superapp.api.internal.requests.app.AppsNeedShowActionOnScreen
import com.vk.superapp.api.internal.requests.app.AppsNeedShowAddToMainScreen
import com.vk.superapp.api.internal.requests.app.AppsSetGameIsInstalled
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.app.CreateSubscriptionResult
import com.vk.superapp.api.internal.requests.app.OrdersCancelUserSubscription
import com.vk.superapp.api.internal.requests.app.OrdersCancelUserSubscriptionResult
import com.vk.superapp.api.internal.requests.app.OrdersConfirmSubscription
import com.vk.superapp.api.internal.requests.app.OrdersCreateSubscription
import com.vk.superapp.api.internal.requests.app.OrdersGetUserSubscription
import com.vk.superapp.api.internal.requests.app.OrdersResumeSubscription
import com.vk.superapp.api.internal.requests.app.SubscriptionConfirmResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

open class SuperappAppApi {

    private fun <T : Any> ApiCommand<T>.run(): Observable<T> = toUiObservable(SuperappApiCore.apiManager)

    /**
     * Each method that returns this error fails as soon as it is subscribed, with
     * UnsupportedOperationException and no network request, unlike the public SDK, whose methods
     * send the named API method.
     */
    private fun noServer(method: String) = UnsupportedOperationException("No server answers $method")

    open fun sendAppCreateSubscription(appId: Long, itemId: String, orderId: Int?): Observable<CreateSubscriptionResult> =
        OrdersCreateSubscription(appId, itemId, orderId).run()

    open fun sendAppResumeSubscription(appId: Long, subscriptionId: Int, orderId: Int?): Observable<CreateSubscriptionResult> =
        OrdersResumeSubscription(appId, subscriptionId, orderId).run()

    open fun sendAppGetUserSubscription(appId: Long, subscriptionId: Int): Observable<GameSubscription> =
        OrdersGetUserSubscription(appId, subscriptionId).run()

    @Suppress("UNCHECKED_CAST")
    open fun sendAppCancelUserSubscription(appId: Long, subscriptionId: Int): Observable<OrdersCancelUserSubscriptionResult> =
        (OrdersCancelUserSubscription(appId.toInt(), subscriptionId) as ApiCommand<OrdersCancelUserSubscription.CancelResult>).run()
            .map {
                if (it == OrdersCancelUserSubscription.CancelResult.SUCCESS) OrdersCancelUserSubscriptionResult.SUCCESS
                else OrdersCancelUserSubscriptionResult.ERROR
            }

    /** The track code is not a parameter of orders.confirmSubscription; it is taken for the callers' sake. */
    open fun sendAppConfirmGameSubscription(appId: Long, orderId: Int, confirmHash: String, trackCode: String?): Observable<SubscriptionConfirmResult> =
        OrdersConfirmSubscription(appId, orderId, confirmHash).run()

    /**
     * In this stub this call fails, while sendAppGetUserSubscription above reaches the same
     * orders.getUserSubscription method through the tree's request, so callers of this one always
     * get the error path.
     */
    open fun getAppSubscription(appId: Long, subscriptionId: Int): Observable<OrdersSubscriptionDto> =
        Observable.error(noServer("orders.getUserSubscription"))

    /** The track code is not a parameter of orders.createOrder; it is taken for the callers' sake. */
    open fun sendAppCreateOrder(appId: Long, itemId: String, orderId: Int?, trackCode: String?): Observable<WebOrderInfo> =
        AppsCreateOrder(appId, itemId, orderId).run()

    open fun sendAppConfirmOrder(appId: Long, orderId: Int, confirmHash: String, status: AutoBuyStatus, trackCode: String?): Observable<ConfirmResult> =
        AppsConfirmOrder(appId, orderId, confirmHash, status).run()

    open fun sendAppOrdersGetById(orderId: Int, appId: Long): Single<OrdersOrderDto> =
        Single.error(noServer("orders.getById"))

    open fun sendAppsAddToMenu(appId: Long): Observable<Boolean> = Observable.error(noServer("apps.addToMenu"))

    open fun sendAppsCheckAllowPosting(appId: Long): Observable<Boolean> = Observable.error(noServer("apps.checkAllowPosting"))

    open fun sendAppsRemoveFromMenu(appId: Long): Observable<Boolean> = Observable.error(noServer("apps.removeFromMenu"))

    open fun sendAppsRemove(appId: Long): Observable<Boolean> = Observable.error(noServer("apps.remove"))

    open fun sendAppUninstall(appId: Long): Observable<Boolean> = Observable.error(noServer("apps.uninstall"))

    open fun sendAppsChangeAppBadgeStatus(appId: Long, allow: Boolean): Observable<BaseBoolIntDto> =
        Observable.error(noServer("apps.changeAppBadgeStatus"))

    /** The tree's apps.getGroupsList request reads its items with a parse AppsGroupsContainer lacks, so no server answers here. */
    open fun getGroupsList(appId: Int): Observable<List<AppsGroupsContainer>> = Observable.error(noServer("apps.getGroupsList"))

    open fun markAppAsRecommended(appId: Long, recommended: Boolean): Observable<Boolean> =
        Observable.error(noServer("apps.markAsRecommended"))

    open fun sendSetGameIsInstalled(appId: Long, trackCode: String?): Observable<Boolean> =
        AppsSetGameIsInstalled(appId, trackCode).run()

    /** The place id is not a parameter of the tree's apps.needToShowAction request; it is taken for the callers' sake. */
    open fun needToShowAction(
        app_id: Long,
        referrer: String?,
        placeId: AppsNeedToShowActionPlaceIdDto? = null,
    ): Observable<AddActionSuggestion> = AppsNeedShowActionOnScreen(app_id, referrer).run()

    open fun sendActionShown(appId: Long, event: AppLifecycleEvent, actionType: String): Observable<Boolean> =
        AppsActionShown(appId, event, actionType).run()

    open fun needShowAddToMainScreen(appId: Long): Observable<AddToMainScreenSuggestion> =
        AppsNeedShowAddToMainScreen(appId).run()

    open fun sendAddToMainScreenDeviceShown(appId: Long, event: AppLifecycleEvent): Observable<Boolean> =
        AppsAddToMainScreenDeviceShown(appId, event).run()

    open fun sendAppResolveByUrl(url: String): Observable<ResolvingResult> = Observable.error(noServer("apps.resolveByUrl"))

    open fun startAppCall(appId: Long): Observable<AppsStartCallResponseDto> = Observable.error(noServer("apps.startCall"))

    open fun sendGetSecretHash(appId: Long, requestId: String?): Single<AppsSecretHash> =
        AppsGetSecretHash(appId, requestId).run().singleOrError()

    open fun sendAppsConfirmPolicy(appId: Long): Observable<Boolean> = AppsConfirmPolicy(appId).run()

    /** The tree's apps.get request for one app, asking for the given fields; the special URL and track code are taken for the callers' sake. */
    open fun sendAppsGet(appId: Long, ref: String?, fields: List<AppFields>, specialUrl: String?, trackCode: String?): Observable<WebApiApplication> =
        AppsGet(appId, ref).apply {
            param("fields", fields.joinToString(",") { it.value })
        }.run()
}
