/*
 * Handles a mini app's bridge requests to buy, resume or cancel subscriptions and to pay for
 * orders and goods orders, and sends each outcome back through the browser as a success or failure
 * event. Each flow follows the same path: optional confirmation sheet, a superapp API call, a
 * status request repeated through a pingable wrapper built with MAX_ORDER_ATTEMPTS_COUNT, then a
 * result sheet and event. Every Rx subscription is added to the injected CompositeDisposable. Two
 * pieces of state link calls across screens. pendingPaymentGoodsOrderId is set when the payment
 * web view opens and read once by showGoodsOrderStatusWithLoaderIfNeed. The pending subscription
 * fields are written by saveSubscriptionStateIfNeed and restored by
 * showSubscriptionFragmentIfNeed.
 */
package com.vk.superapp.browser.ui.delegate

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.api.generated.orders.dto.OrdersOrderDto
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.core.apps.BuildInfo
import com.vk.core.extensions.plusAssign
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.util.UiThreadUtils
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.dto.app.Status
import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.app.CreateSubscriptionResult
import com.vk.superapp.api.internal.requests.app.OrdersCancelUserSubscriptionResult
import com.vk.superapp.api.internal.requests.app.SubscriptionConfirmResult
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.data.OrderInfo
import com.vk.superapp.base.js.bridge.presenters.VkUiSubscriptionView
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.ui.sheet.ConfirmSubscriptionCancelBottomSheet
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.browser.internal.ui.sheet.VkOrderResultSheetDialog
import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog
import com.vk.superapp.browser.internal.ui.sheet.VkRedesignSubscriptionSheetDialog
import com.vk.superapp.browser.internal.ui.shortcats.ActionController
import com.vk.superapp.browser.ui.OrderMethodPingableObservable
import com.vk.superapp.browser.ui.OrderMethodPingableSingle
import com.vk.superapp.browser.ui.PingWebGoodsOrder
import com.vk.superapp.browser.ui.PingWebOrder
import com.vk.superapp.browser.ui.ping
import com.vk.superapp.browser.ui.SubscriptionConfirmOrderResult
import com.vk.superapp.browser.ui.SubscriptionOrder
import com.vk.superapp.browser.ui.SubscriptionOrderResult
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.core.extensions.wrapProgress
import com.vk.superapp.core.ui.VkDialogInterface
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.json.JSONObject

/**
 * Context and ActionController come through providers, so each dialog uses whatever
 * contextProvider returns at that moment. The caller owns disposables; clearing it stops any
 * request or status polling that is still running.
 */
class VkSubscriptionViewDelegate internal constructor(
    private val disposables: CompositeDisposable,
    private val browser: VkBrowser,
    private val presenter: VkUiPresenter,
    private val addActionDelegateProvider: () -> ActionController?,
    private val contextProvider: () -> Context
) : VkUiSubscriptionView {

    /**
     * Set to true only by openSubscriptionSettings and reset each time showSubscriptionSheet opens
     * a sheet. saveSubscriptionStateIfNeed writes the pending values to the Bundle only while this
     * is true.
     */
    private var awaitingSubscriptionSettings = false
    /**
     * Kept together with pendingMethodType. showSubscriptionFragmentIfNeed resumes a confirmation
     * only when both values come back from the Bundle.
     */
    private var pendingSubscriptionInfo: WebSubscriptionInfo? = null
    private var pendingMethodType: JsApiMethodType? = null

    // Goods order id -> true once the status dialog was cancelled or the order reached a final state
    private val orderDialogStatuses = HashMap<Int, Boolean>()
    /**
     * A negative value means no payment is waiting for a status check. The field is set only after
     * a payment web view is opened and is reset as soon as it is read.
     */
    private var pendingPaymentGoodsOrderId = EMPTY_GOODS_ORDER_ID
    /**
     * Both the feature flag and a dating build are required. If the feature holder is null the
     * value is false. Being lazy, it is computed once per delegate.
     */
    private val skipPaymentConfirmation: Boolean by lazy {
        superappBrowserFeatures?.skipPaymentConfirmationFeature?.isFeatureAvailable == true && BuildInfo.isDating()
    }
    /**
     * presenter.appId is read on first access, and the result is kept for the delegate's
     * lifetime.
     */
    private val skipVotesConfirmation: Boolean by lazy {
        // When true, confirmSubscription and showOrderDialogAndPing skip their confirmation sheets
        // and send the confirm request directly.
        superappBrowserFeatures?.skipVotesConfirmationFeature?.isFeatureAvailable == true && VOTE_FREE_APP_IDS.contains(
            presenter.appId
        )
    }
    /**
     * Chooses which path sendConfirmOrder takes: poll the order by id, or trust the ConfirmResult
     * that the confirm request returns.
     */
    private val addGetOrdersByIdEnabled: Boolean by lazy {
        superappBrowserFeatures?.addGetOrdersByIdFeature?.isFeatureAvailable == true
    }

    /**
     * The lambda builds one create request per attempt. The value passed in as `it` comes from
     * OrderMethodPingableObservable and is forwarded unchanged. processSubscriptionOrder runs the
     * rest of the flow.
     */
    override fun showCreateSubscriptionBox(
        app: WebApiApplication, item: String
    ) {
        processSubscriptionOrder(app, OrderMethodPingableObservable(MAX_ORDER_ATTEMPTS_COUNT) {
            superappApi.app.sendAppCreateSubscription(
                app.id, item, it
            ).map(::SubscriptionOrder)
        })
    }

    /**
     * Uses the same pipeline as creation; only the API request differs.
     */
    override fun showResumeSubscriptionBox(app: WebApiApplication, subscriptionId: Int) {
        processSubscriptionOrder(app, OrderMethodPingableObservable(MAX_ORDER_ATTEMPTS_COUNT) {
            superappApi.app.sendAppResumeSubscription(
                app.id, subscriptionId, it
            ).map(::SubscriptionOrder)
        })
    }

    /**
     * Shows a loading dialog when subscribed and runs the pinged order request, then moves to the
     * main thread. A Waiting result is reported as UNKNOWN_ERROR. Only a Created result passes the
     * filter and goes on to confirmSubscription.
     */
    private fun processSubscriptionOrder(
        app: WebApiApplication,
        orderObservable: OrderMethodPingableObservable<SubscriptionOrder>
    ) {
        // Captured by the lambdas below. It is assigned on the main thread in doOnSubscribe and
        // dismissed on a result or through the onError callback, so dismiss runs only if the
        // dialog already exists.
        var loadingDialog: VkDialogInterface? = null
        // observeOn puts dismiss and the failure event on the main thread.
        val confirmObservable = orderObservable.ping().observeOn(AndroidSchedulers.mainThread())
            .map(SubscriptionOrder::result)
            .doOnSuccess {
                loadingDialog?.dismiss()
                if (it is CreateSubscriptionResult.Waiting) {
                    browser.sendFailureEvent(
                        JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )
                }
            }
            .filter { it is CreateSubscriptionResult.Created }
            .cast(CreateSubscriptionResult.Created::class.java)
            .flatMapObservable { created ->
                confirmSubscription(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, app, created.subscriptionInfo)
            }
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread, so the dialog is created through a
                // main-thread post.
                UiThreadUtils.postOnMainThread {
                    loadingDialog = superappUiRouter.createLoadingDialog(false)
                    loadingDialog?.show()
                }
            }
        // handleSubscriptionError calls this lambda before reporting any error, so the loading
        // dialog also closes on failure.
        subscribeSubscriptionConfirm(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, confirmObservable, app) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Loads the subscription, shows the cancel confirmation, and only sends the cancel request
     * after the sheet emits a value. If the Maybe ends without a value, no cancel request is made
     * and no event is sent from here.
     */
    override fun showCancelSubscriptionBox(app: WebApiApplication, subscriptionId: Int) {
        disposables += superappApi.app.sendAppGetUserSubscription(app.id, subscriptionId)
            .flatMapMaybe(::showConfirmCancelDialog)
            .flatMap {
                superappApi.app.sendAppCancelUserSubscription(app.id, subscriptionId)
            }.subscribe({
                // SUCCESS returns success with the subscriptionId. Any other result value becomes
                // UNKNOWN_ERROR.
                when (it) {
                    OrdersCancelUserSubscriptionResult.SUCCESS -> {
                        browser.sendSuccessEvent(
                            JsApiMethodType.SHOW_SUBSCRIPTION_BOX, JSONObject().put("success", true)
                                .put("subscriptionId", subscriptionId)
                        )
                    }

                    else -> {
                        browser.sendFailureEvent(
                            JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.UNKNOWN_ERROR
                        )
                    }
                }

            }, {
                // Thrown errors are converted by createForApi and sent through sendEventFailed,
                // which is a different path from sendFailureEvent.
                browser.sendEventFailed(
                    JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                    VkAppsErrors.createForApi(it)
                )
            })
    }

    /**
     * Turns the callback-based sheet into Rx. ConfirmCancelCallback receives the subject, and
     * firstElement produces a Maybe with at most the first Unit the callback pushes.
     */
    private fun showConfirmCancelDialog(subscription: GameSubscription): Maybe<Unit> {
        val observer = BehaviorSubject.create<Unit>()
        // The API response is not assumed to arrive on the main thread, so the sheet is posted
        // there.
        UiThreadUtils.postOnMainThread {
            ConfirmSubscriptionCancelBottomSheet(contextProvider(), ConfirmCancelCallback(this, observer)).show(subscription)
        }
        return observer.firstElement()
    }

    /**
     * Single.fromCallable with subscribeOn main creates the loading dialog on the main thread.
     * pingOrder then receives that dialog and dismisses it.
     */
    override fun showOrderBox(app: WebApiApplication, orderInfo: OrderInfo) {
        disposables += Single.fromCallable {
            superappUiRouter.createLoadingDialog(false)
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dialog ->
                dialog.show()
                pingOrder(dialog, app, orderInfo)
            }
    }

    /**
     * Loads the goods item with a progress wrapper. Then it either creates the order right away,
     * when skipPaymentConfirmation is true, or shows a confirmation sheet whose callback gets this
     * delegate, the app and the good id.
     */
    override fun showGoodsOrderBox(app: WebApiApplication, orderInfo: OrderInfo) {
        disposables += superappApi.goodsOrders.sendAppGetGoodsOrderInfo(app.id, orderInfo.item)
            .wrapProgress(contextProvider())
            .subscribe({ goodItem ->
                UiThreadUtils.postOnMainThread {
                    // The same orderInfo.item string used to load the goods info identifies the
                    // good for the create request.
                    val goodId = orderInfo.item
                    if (skipPaymentConfirmation) {
                        sendGoodsOrderCreate(app, goodId)
                    } else {
                        val callback = GoodsOrderConfirmCallback(this, app, goodId)
                        VkOrderConfirmSheetDialog(
                            contextProvider(), callback
                        ).show(goodItem)
                    }
                }
            }, {
                browser.sendEventFailed(
                    JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                    VkAppsErrors.createForApi(it)
                )
            })
    }

    /**
     * Reverses saveSubscriptionStateIfNeed. A null Bundle, or a missing value, does nothing.
     * Otherwise the saved subscription is confirmed again for the current app. The onError lambda
     * is empty because no loading dialog exists on this path.
     */
    override fun showSubscriptionFragmentIfNeed(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val info: WebSubscriptionInfo? =
                savedInstanceState.getParcelable(EXTRA_SHOW_SUBSCRIPTION_DIALOG)
            val methodType =
                savedInstanceState.getSerializable(EXTRA_SHOW_SUBSCRIPTION_METHOD_TYPE)
            // getSerializable returns Serializable?, so the type check also narrows methodType to
            // JsApiMethodType.
            if (info != null && methodType is JsApiMethodType) {
                val app = presenter.requireApp()
                subscribeSubscriptionConfirm(
                    methodType,
                    confirmSubscription(methodType, app, info),
                    app
                ) {}
            }
        }
    }

    /**
     * With skipVotesConfirmation the confirm request is sent at once. Otherwise it waits for
     * showSubscriptionSheet. If that Maybe ends empty, the returned Observable completes with no
     * items, so subscribeSubscriptionConfirm receives no result. A null confirmHash is sent as an
     * empty string.
     */
    private fun confirmSubscription(
        methodType: JsApiMethodType,
        app: WebApiApplication,
        subscriptionInfo: WebSubscriptionInfo
    ): Observable<SubscriptionConfirmResult> {
        if (skipVotesConfirmation) {
            return superappApi.app.sendAppConfirmGameSubscription(
                app.id,
                subscriptionInfo.orderId,
                subscriptionInfo.confirmHash.orEmpty(),
                app.trackCode
            )
        }
        // map swaps the sheet's Unit for the subscription info that the confirm request needs.
        return showSubscriptionSheet(methodType, app, subscriptionInfo)
            .map { subscriptionInfo }
            .flatMapObservable { confirm ->
                superappApi.app.sendAppConfirmGameSubscription(
                    app.id, confirm.orderId, confirm.confirmHash.orEmpty(), app.trackCode
                )
            }
    }

    /**
     * A Success result starts status polling for the returned subscription id. Any other result
     * sends UNKNOWN_ERROR. Thrown errors go to handleSubscriptionError along with the onError
     * cleanup.
     */
    private fun subscribeSubscriptionConfirm(
        methodType: JsApiMethodType,
        confirmObservable: Observable<SubscriptionConfirmResult>,
        app: WebApiApplication,
        onError: () -> Unit
    ) {
        disposables += confirmObservable.subscribe({
            when (it) {
                is SubscriptionConfirmResult.Success -> {
                    pingSubscriptionStatus(methodType, app, it.subscriptionId)
                }

                else -> {
                    browser.sendFailureEvent(methodType, VkAppsErrors.Client.UNKNOWN_ERROR)
                }
            }
        }, {
            handleSubscriptionError(methodType, it, onError)
        })
    }

    /**
     * Polls getAppSubscription until the wrapper yields a result. A failure is sent only when the
     * order is not ready and also has a cancelReason. For example, isReady false with cancelReason
     * null still sends success, with order.id as subscriptionId.
     */
    private fun pingSubscriptionStatus(
        methodType: JsApiMethodType,
        app: WebApiApplication,
        subscriptionId: Int
    ) {
        // Same capture pattern as processSubscriptionOrder: created on the main thread when
        // subscribed, dismissed in either callback.
        var loadingDialog: VkDialogInterface? = null
        disposables += OrderMethodPingableObservable(MAX_ORDER_ATTEMPTS_COUNT) {
            superappApi.app.getAppSubscription(app.id, subscriptionId)
                .map(::SubscriptionOrderResult)
        }.ping().observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UiThreadUtils.postOnMainThread {
                    loadingDialog = superappUiRouter.createLoadingDialog(false)
                    loadingDialog?.show()
                }
            }
            .subscribe({
                loadingDialog?.dismiss()
                if (!it.isReady && it.order.cancelReason != null) {
                    browser.sendFailureEvent(
                        methodType, VkAppsErrors.Client.UNKNOWN_ERROR
                    )
                } else {
                    val id = it.order.id
                    // The provider may return null, in which case no success hook runs.
                    addActionDelegateProvider()?.onSuccessOrder()
                    val response = JSONObject().put("success", true)
                        .put("subscriptionId", id)
                    browser.sendSuccessEvent(methodType, response)
                }
            }, {
                // Any polling error becomes UNKNOWN_ERROR rather than being converted from the API
                // error.
                loadingDialog?.dismiss()
                browser.sendFailureEvent(methodType, VkAppsErrors.Client.UNKNOWN_ERROR)
            })
    }

    /**
     * A NO_ENOUGH_VOTES_API_ERROR_CODE error first shows an informational bottom sheet whose
     * button has an empty action. After that, every error calls onError and then sends an event.
     * That means a not-enough-votes error also ends in sendEventFailed.
     */
    private fun handleSubscriptionError(
        methodType: JsApiMethodType,
        throwable: Throwable,
        onError: () -> Unit
    ) {
        if (throwable is VKApiExecutionException && throwable.code == NO_ENOUGH_VOTES_API_ERROR_CODE) {
            ModalBottomSheet.Builder(contextProvider()).setIcon(
                com.vk.core.icons.sdk.generated.R.drawable.vk_icon_error_triangle_outline_56,
                com.vk.core.ui.design.palette.R.attr.vk_ui_text_accent
            )
                .setTitle(R.string.vk_subscription_not_enough_votes)
                .setSubtitle(R.string.vk_subscriptions_try_again)
                .setNegativeButton(R.string.vk_subscriptions_continue_playing) {}
                .show()
        }
        // Runs for every error type, before the event is sent.
        onError()
        // API code 17 is reported as USER_DENIED through sendFailureEvent. Everything else is
        // converted by createForApi.
        if (throwable is VKApiExecutionException && throwable.code == 17) {
            browser.sendFailureEvent(methodType, VkAppsErrors.Client.USER_DENIED)
        } else {
            browser.sendEventFailed(methodType, VkAppsErrors.createForApi(throwable))
        }
    }

    /**
     * These three helpers let code outside this class report a client error for the matching
     * method type without reaching the browser directly.
     */
    internal fun sendShowSubscriptionEventError(error: VkAppsErrors.Client) {
        browser.sendFailureEvent(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, error)
    }

    internal fun sendShowOrderEventError(error: VkAppsErrors.Client) {
        browser.sendFailureEvent(JsApiMethodType.SHOW_ORDER_BOX, error)
    }

    internal fun sendShowGoodsOrderEventError(error: VkAppsErrors.Client) {
        browser.sendFailureEvent(JsApiMethodType.SHOW_GOODS_ORDER_BOX, error)
    }

    /**
     * Creates the goods order with a progress wrapper. If the response has no paymentUrl, nothing
     * further happens. Otherwise the order id is remembered and the payment web view is opened, so
     * a later call to showGoodsOrderStatusWithLoaderIfNeed can check the result.
     */
    internal fun sendGoodsOrderCreate(app: WebApiApplication, goodId: String) {
        disposables += superappApi.goodsOrders.sendAppCreateGoodsOrder(app.id, goodId)
            .wrapProgress(contextProvider()).subscribe({ newOrder ->
                UiThreadUtils.postOnMainThread {
                    val paymentUrl = newOrder.paymentUrl
                    val orderId = newOrder.orderId
                    if (paymentUrl != null) {
                        // A null orderId stores EMPTY_GOODS_ORDER_ID, so the later status check
                        // returns early.
                        pendingPaymentGoodsOrderId = orderId ?: EMPTY_GOODS_ORDER_ID
                        // 125 is the request code of the payment web view
                        superappLinksBridge.openWebView(
                            contextProvider(),
                            paymentUrl,
                            app.id,
                            125
                        )
                    }
                }
            }, {
                browser.sendEventFailed(
                    JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                    VkAppsErrors.createForApi(it)
                )
            })
    }

    /**
     * Reads the pending id once and resets it before any polling starts, so a repeated call does
     * not poll the same order twice. The map entry is set to false before polling; the dialog's
     * cancel listener flips it to true, which tells handleGoodsOrderStatus to stop polling again.
     */
    override fun showGoodsOrderStatusWithLoaderIfNeed() {
        val order = pendingPaymentGoodsOrderId

        if (order < 0) return

        pendingPaymentGoodsOrderId = EMPTY_GOODS_ORDER_ID

        // Must be set before pingGoodsOrder runs. handleGoodsOrderStatus re-polls only when this
        // entry is exactly false, and a missing key reads as null.
        orderDialogStatuses[order] = false
        disposables += Single.fromCallable {
            superappUiRouter.createLoadingDialog(true).apply {
                setOnCancelListener {
                    orderDialogStatuses[order] = true
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { dialog ->
                dialog.show()
                pingGoodsOrder(dialog, order)
            }
    }

    /**
     * PingWebGoodsOrder pairs each response with the order id for the pingable wrapper. The
     * extracted order goes to handleGoodsOrderStatus. On error, the dialog is closed, the API
     * error is sent, and a NEGATIVE result sheet is posted to the main thread.
     */
    private fun pingGoodsOrder(dialog: VkDialogInterface, order: Int) {
        disposables += OrderMethodPingableSingle(MAX_ORDER_ATTEMPTS_COUNT) {
            superappApi.goodsOrders.sendAppGetGoodsOrder(order)
                .map { PingWebGoodsOrder(it, order) }
        }.ping().map(PingWebGoodsOrder::order)
            .subscribe({ goodsOrdersOrderItemDto ->
                handleGoodsOrderStatus(goodsOrdersOrderItemDto, dialog, order)
            }, {
                dialog.dismiss()
                browser.sendEventFailed(
                    JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.createForApi(it)
                )
                UiThreadUtils.postOnMainThread {
                    VkOrderResultSheetDialog(
                        contextProvider()
                    ).show(
                        presenter.requireApp().isGame,
                        VkOrderResultSheetDialog.Mode.NEGATIVE
                    )
                }
            })
    }

    /**
     * Runs on the main thread. With paymentStatus 1 and orderStatus in 1..3, status 1 sends
     * success with order_id and a POSITIVE sheet, while 2 or 3 sends UNKNOWN_ERROR and a NEGATIVE
     * sheet. A paymentStatus of -1 also gives UNKNOWN_ERROR and a NEGATIVE sheet. Any other case,
     * including null fields, either polls again or ends with USER_DENIED. For example, orderStatus
     * 4 with paymentStatus 1 polls again while the dialog is open.
     */
    private fun handleGoodsOrderStatus(
        goodsOrdersOrderItemDto: GoodsOrdersOrderItemDto,
        dialog: VkDialogInterface,
        order: Int
    ) {
        UiThreadUtils.postOnMainThread {
            val status = goodsOrdersOrderItemDto.orderStatus
            val paymentStatus = goodsOrdersOrderItemDto.paymentStatus
            val app = presenter.requireApp()

            if (status != null && status in 1..3 && paymentStatus == 1) {
                orderDialogStatuses[order] = true
                dialog.dismiss()
                if (status == 1) {
                    val methodType = JsApiMethodType.SHOW_GOODS_ORDER_BOX
                    val response =
                        JSONObject().put("success", true).put("order_id", order)
                    browser.sendSuccessEvent(methodType, response)
                    VkOrderResultSheetDialog(
                        contextProvider()
                    ).show(
                        app.isGame,
                        VkOrderResultSheetDialog.Mode.POSITIVE
                    )
                } else {
                    browser.sendFailureEvent(
                        JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )
                    VkOrderResultSheetDialog(
                        contextProvider()
                    ).show(
                        app.isGame,
                        VkOrderResultSheetDialog.Mode.NEGATIVE
                    )
                }
            } else if (paymentStatus != -1) {
                // The dialog must still be uncancelled and paymentStatus must not be 0 for polling
                // to continue on the same dialog. paymentStatus 0, or a cancelled dialog, ends
                // with USER_DENIED and no result sheet.
                if (orderDialogStatuses[order] == false && paymentStatus != 0) {
                    pingGoodsOrder(dialog, order)
                } else {
                    dialog.dismiss()
                    browser.sendFailureEvent(
                        JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                        VkAppsErrors.Client.USER_DENIED
                    )
                }
            } else {
                orderDialogStatuses[order] = true
                dialog.dismiss()
                browser.sendFailureEvent(
                    JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                    VkAppsErrors.Client.UNKNOWN_ERROR
                )
                VkOrderResultSheetDialog(
                    contextProvider()
                ).show(
                    app.isGame,
                    VkOrderResultSheetDialog.Mode.NEGATIVE
                )
            }
        }
    }

    /**
     * Repeats sendAppCreateOrder through the pingable wrapper, which passes its own value as `it`.
     * The dialog is dismissed before branching. A null orderInfo sends USER_DENIED; otherwise the
     * order goes to showOrderDialogAndPing. A retry there shows the same dialog again and calls
     * this method again.
     */
    private fun pingOrder(
        dialog: VkDialogInterface, app: WebApiApplication, orderInfo: OrderInfo
    ) {
        disposables += OrderMethodPingableObservable(MAX_ORDER_ATTEMPTS_COUNT) {
            superappApi.app.sendAppCreateOrder(app.id, orderInfo.item, it, app.trackCode)
                .map(::PingWebOrder)
        }.ping().map(PingWebOrder::orderInfo)
            .subscribe({ result ->
                dialog.dismiss()
                if (result != null) {
                    showOrderDialogAndPing(dialog, result, orderInfo)
                } else {
                    browser.sendFailureEvent(
                        JsApiMethodType.SHOW_ORDER_BOX,
                        VkAppsErrors.Client.USER_DENIED
                    )
                }
            }, {
                dialog.dismiss()
                browser.sendEventFailed(
                    JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.createForApi(it)
                )
            })
    }

    /**
     * For a LOADED order, a confirmation sheet is shown unless auto-buy is enabled or
     * skipVotesConfirmation holds; in those cases the order is confirmed at once with
     * AutoBuyStatus.NULL. Any other status shows a retry sheet. Its action restarts pingOrder, so
     * the user can loop until they stop retrying.
     */
    private fun showOrderDialogAndPing(
        dialog: VkDialogInterface, result: WebOrderInfo, orderInfo: OrderInfo
    ) {
        UiThreadUtils.postOnMainThread {
            val app = presenter.requireApp()
            if (result.status == Status.LOADED) {
                if (!result.isAutoBuyEnabled && !skipVotesConfirmation) {
                    val callback = ConfirmFormCallback(this, app, result)
                    // A null title is shown as an empty string. The other fields pass through
                    // unchanged.
                    val dialogResult = VkOrderConfirmSheetDialog.OrderInfo(
                        result.title.orEmpty(),
                        result.description,
                        result.balance,
                        result.price,
                        result.icon
                    )
                    val autoBuyResult = VkOrderConfirmSheetDialog.AutoBuyInfo(
                        result.isAutoBuyCheckBoxVisible, result.isAutoBuyChecked
                    )
                    VkOrderConfirmSheetDialog(
                        contextProvider(), callback
                    ).show(dialogResult, autoBuyResult)
                } else {
                    // A null confirmHash is sent as an empty string, as in the subscription
                    // confirm path.
                    sendConfirmOrder(
                        AutoBuyStatus.NULL,
                        app.id,
                        result.orderId,
                        result.confirmHash.orEmpty(),
                        app.trackCode
                    )
                }
            } else {
                // The dialog that pingOrder dismissed is shown again, so the next pingOrder call
                // can dismiss it in turn.
                val retry = {
                    dialog.show()
                    pingOrder(dialog, app, orderInfo)
                }
                val retryCallback = RetryPurchaseCallback(retry, this)
                VkOrderRetryPurchaseSheetDialog(
                    contextProvider(), retryCallback
                ).show()
            }
        }
    }

    /**
     * Callable from outside this class with the chosen AutoBuyStatus. With
     * addGetOrdersByIdEnabled, a loading dialog is shown on subscribe, and success is decided by
     * polling the order rather than by the confirm response. Without it, handleConfirmResult reads
     * ConfirmResult directly. Errors on both paths go to handleConfirmError.
     */
    internal fun sendConfirmOrder(
        autoBuyStatus: AutoBuyStatus,
        appId: Long,
        orderId: Int,
        hmac: String,
        trackCode: String?
    ) {
        if (addGetOrdersByIdEnabled) {
            val confirmLoadingDialog =
                superappUiRouter.createLoadingDialog(false)
            disposables += superappApi.app.sendAppConfirmOrder(
                appId,
                orderId,
                hmac,
                autoBuyStatus,
                trackCode
            ).doOnSubscribe {
                confirmLoadingDialog.show()
            }.subscribe({
                // The confirm response value is not used; the charged status is read by
                // pingConfirmedOrder.
                pingConfirmedOrder(orderId, appId, confirmLoadingDialog)
            }, {
                confirmLoadingDialog.dismiss()
                handleConfirmError(it)
            })
            // Returning here keeps the legacy path below from sending a second confirm request.
            return
        }
        disposables += superappApi.app.sendAppConfirmOrder(
            appId,
            orderId,
            hmac,
            autoBuyStatus,
            trackCode
        ).subscribe({
            handleConfirmResult(it, orderId)
        }, {
            handleConfirmError(it)
        })
    }

    /**
     * Polls sendAppOrdersGetById and extracts the order status. CHARGED calls onOrderCharged. Any
     * other status is passed to handleConfirmError as a plain IllegalStateException, so it takes
     * the sendEventFailed path with a NEGATIVE sheet.
     */
    private fun pingConfirmedOrder(orderId: Int, appId: Long, dialog: VkDialogInterface) {
        disposables += OrderMethodPingableSingle(MAX_ORDER_ATTEMPTS_COUNT) {
            superappApi.app.sendAppOrdersGetById(orderId, appId).map {
                SubscriptionConfirmOrderResult(it, orderId)
            }
        }.ping().map(SubscriptionConfirmOrderResult::result).toObservable()
            .subscribe({ status ->
                if (status == OrdersOrderDto.StatusDto.CHARGED) {
                    onOrderCharged(orderId)
                } else {
                    handleConfirmError(IllegalStateException())
                }
            }, {
                dialog.dismiss()
                handleConfirmError(it)
            }, {
                dialog.dismiss()
            })
    }

    /**
     * Sends success with order_id and shows a POSITIVE sheet. The lambda that calls onSuccessOrder
     * is handed to the sheet as its last argument rather than being called here.
     */
    private fun onOrderCharged(orderId: Int) {
        val methodType = JsApiMethodType.SHOW_ORDER_BOX
        val response = JSONObject().put("success", true).put("order_id", orderId)
        browser.sendSuccessEvent(methodType, response)
        VkOrderResultSheetDialog(
            contextProvider()
        ).show(
            presenter.requireApp().isGame, VkOrderResultSheetDialog.Mode.POSITIVE
        ) { addActionDelegateProvider()?.onSuccessOrder() }
    }

    /**
     * OK gives the same success event and POSITIVE sheet as onOrderCharged. Any other value sends
     * UNKNOWN_ERROR with a NEGATIVE sheet.
     */
    private fun handleConfirmResult(confirmResult: ConfirmResult, orderId: Int) {
        if (confirmResult == ConfirmResult.OK) {
            browser.sendSuccessEvent(
                JsApiMethodType.SHOW_ORDER_BOX, JSONObject().put("success", true)
                    .put("order_id", orderId)
            )
            VkOrderResultSheetDialog(contextProvider()).show(
                presenter.requireApp().isGame, VkOrderResultSheetDialog.Mode.POSITIVE
            ) { addActionDelegateProvider()?.onSuccessOrder() }
        } else {
            browser.sendFailureEvent(
                JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.UNKNOWN_ERROR
            )
            VkOrderResultSheetDialog(contextProvider()).show(
                presenter.requireApp().isGame, VkOrderResultSheetDialog.Mode.NEGATIVE
            )
        }
    }

    /**
     * API code 17 sends USER_DENIED and shows no sheet. Any other throwable, such as the
     * IllegalStateException from pingConfirmedOrder, is converted by createForApi and followed by
     * a NEGATIVE sheet.
     */
    private fun handleConfirmError(throwable: Throwable) {
        if (throwable is VKApiExecutionException && throwable.code == 17) {
            browser.sendFailureEvent(
                JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED
            )
        } else {
            browser.sendEventFailed(
                JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.createForApi(throwable)
            )
            VkOrderResultSheetDialog(contextProvider()).show(
                presenter.requireApp().isGame, VkOrderResultSheetDialog.Mode.NEGATIVE
            )
        }
    }

    /**
     * Clears any earlier pending-settings state, then opens the sheet on the nearest
     * FragmentActivity. Confirm pushes Unit, so the Maybe yields a value and confirmation
     * continues. Decline sends USER_DENIED and completes the subject, so the Maybe ends empty. The
     * third action calls openSubscriptionSettings.
     */
    private fun showSubscriptionSheet(
        methodType: JsApiMethodType,
        app: WebApiApplication,
        subscriptionInfo: WebSubscriptionInfo
    ): Maybe<Unit> {
        awaitingSubscriptionSettings = false
        pendingSubscriptionInfo = null
        val observer = BehaviorSubject.create<Unit>()
        val fragmentActivity = contextProvider().toFragmentActivity()
        fragmentActivity?.let {
            VkRedesignSubscriptionSheetDialog.create(
                app,
                subscriptionInfo,
                {
                    observer.onNext(Unit)
                },
                {
                    browser.sendFailureEvent(
                        JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                        VkAppsErrors.Client.USER_DENIED
                    )
                    observer.onComplete()
                },
                {
                    openSubscriptionSettings(subscriptionInfo, methodType)
                }
            ).show(fragmentActivity.supportFragmentManager, "")
        }
        return observer.firstElement()
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it finds a FragmentActivity. A null
     * receiver, or a context that is neither a wrapper nor an activity, gives null.
     */
    private fun Context?.toFragmentActivity(): FragmentActivity? {
        var context = this
        while (context != null && context !is FragmentActivity) {
            context = (context as? ContextWrapper)?.baseContext
        }
        return context as? FragmentActivity
    }

    /**
     * Opens the settings screen and records the subscription and method type, so state saved
     * meanwhile lets showSubscriptionFragmentIfNeed resume the confirmation. The current call is
     * ended with USER_DENIED.
     */
    private fun openSubscriptionSettings(
        subscriptionInfo: WebSubscriptionInfo,
        methodType: JsApiMethodType
    ) {
        superappUiRouter.openSubscriptionSettings(contextProvider())
        awaitingSubscriptionSettings = true
        pendingSubscriptionInfo = subscriptionInfo
        pendingMethodType = methodType
        browser.sendFailureEvent(
            JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
            VkAppsErrors.Client.USER_DENIED
        )
    }

    /**
     * Writes nothing unless the settings screen was opened from the sheet. Each non-null value is
     * stored under its own key.
     */
    override fun saveSubscriptionStateIfNeed(outState: Bundle) {
        if (awaitingSubscriptionSettings) {
            pendingSubscriptionInfo?.let {
                outState.putParcelable(
                    EXTRA_SHOW_SUBSCRIPTION_DIALOG,
                    it
                )
            }
            pendingMethodType?.let {
                outState.putSerializable(EXTRA_SHOW_SUBSCRIPTION_METHOD_TYPE, it)
            }
        }
    }

    private companion object {
        /**
         * Negative, so the `order < 0` check in showGoodsOrderStatusWithLoaderIfNeed treats it as
         * no pending order.
         */
        const val EMPTY_GOODS_ORDER_ID = -1
        const val EXTRA_SHOW_SUBSCRIPTION_DIALOG = "show_subscription_dialog"
        const val EXTRA_SHOW_SUBSCRIPTION_METHOD_TYPE = "show_subscription_method_type"
        /**
         * Passed to every pingable wrapper in this class.
         */
        const val MAX_ORDER_ATTEMPTS_COUNT = 10
        const val NO_ENOUGH_VOTES_API_ERROR_CODE = 504
        /**
         * Read only by skipVotesConfirmation, which compares it with presenter.appId.
         */
        val VOTE_FREE_APP_IDS = arrayOf(7058363L, 7787819L)
    }
}
