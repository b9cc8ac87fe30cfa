/*
 * Runs the step-by-step payment flow for a safe-deal purchase. It holds the product, order,
 * delivery, city, pickup point and user delivery data, and reports each new step as a
 * PaymentFlowState through a BehaviorSubject that callers read via flow(). init() either restores
 * a saved state or starts at the info step. payment() then asks for each missing piece by
 * launching a picker or form, and each answer comes back through onActivityResult. Once nothing is
 * missing, an order is created and its response moves the flow to the web payment step, where web
 * view callbacks close, advance or finish it. Failed requests push an error state and queue a
 * retry Runnable that retry() posts to the main handler.
 */
package com.selmetec.youla.activities.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.helper.CashbackAnalytics;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.intent.ChooseDeliveryPointIntent;
import com.selmetec.youla.intent.DeliveryDataIntent;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.services.DeliveryService;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.JSONObjectKt;
import com.selmetec.youla.web.WebViewActionListener;
import com.selmetec.youla.web.YWebViewClient;
import com.crashlytics.android.Crashlytics;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subjects.BehaviorSubject;

/**
 * Контроллер шагов оплаты безопасной сделки
 */
@Deprecated
public class SafePayFlowController {
    /**
     * Comes from the bundle or is replaced by the order returned from creation;
     * cancelEnterCardData and actionSuccess act on whichever is current.
     */
    private OrderEntity order;
    private Delivery delivery;
    private GeoObject city;
    private DeliveryPoint deliveryPoint;
    private DeliveryPoint nearestDeliveryPoint;
    private UserDeliveryData userDeliveryData;
    private JSONObject analyticsIds;
    /**
     * getAndSet(false) yields true only for the first PaymentInfoState built after construction,
     * and false for every later one.
     */
    private AtomicBoolean firstCreate;

    private YActivity yActivity;
    private ProductEntity product;

    /**
     * Filled by error callbacks, drained by retry() and emptied by cancel().
     */
    private Queue<Runnable> retryQueue = new LinkedBlockingQueue<>();
    private WebViewActionListener webViewActionListener;

    private DeliveryService deliveryDataLoader;
    private UserDeliveryDataLoader userDeliveryDataLoader;
    private LocalUser localUser;
    private OrderRequestHelper orderRequestHelper;

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that attaches after a step
     * change still receives the current step.
     */
    private BehaviorSubject<PaymentFlowState> flowSubject;
    /**
     * When true, a result from one picker launches the next one instead of returning to the info
     * step. requestDelivery sets it, disableStepByStepFlow clears it, and it is saved across
     * recreation.
     */
    private boolean enableStepByStepFlow;
    /**
     * Stored by payment() and handed to PaymentWebViewState once the order exists.
     */
    private boolean byAction;
    private final CashbackAnalytics cashbackAnalytics;
    private Handler handler;

    /**
     * Holds RequestState entries pushed before each chained request. On RESULT_CANCELED the newest
     * entry is popped and its request reopened: type 8 reopens delivery type, 9 the pickup point
     * and 10 user data.
     */
    private LinkedList<PaymentFlowState> flowBackStack;

    /**
     * The last state sent. Error and loading copies are derived from it, and cancel and the web
     * callbacks branch on its type.
     */
    private PaymentFlowState currentState;
    /**
     * Null means unknown. In that case the flag is neither saved nor added to analytics params.
     */
    private Boolean isPromoted = null;

    /**
     * Both success and failure of order cancellation end the flow with FINISH_STATE(7). A
     * successful phone upload continues to showPaymentForm with the returned user, and a
     * successful user data upload ends the chained mode.
     */
    SafePayFlowController(YActivity yActivity) {
        YApplication application = YApplication.getApplication(yActivity);

        this.yActivity = yActivity;
        this.handler = application.getExecutors().getMainHandler();
        this.flowSubject = BehaviorSubject.create();
        this.flowBackStack = new LinkedList<>();
        this.orderRequestHelper = new OrderRequestHelper(application.requestManager);
        this.orderRequestHelper.setCancelOrderSuccessListener(response -> onCancelOrder());
        this.orderRequestHelper.setCancelOrderErrorListener(e -> onCancelOrder());
        this.orderRequestHelper.setCreateOrderResponseListener(this::onCreateOrder);
        this.orderRequestHelper.setCreateOrderErrorListener(this::onCreateOrderError);

        this.deliveryDataLoader = new DeliveryService(application);
        this.userDeliveryDataLoader = new UserDeliveryDataLoader(application.requestManager);
        this.userDeliveryDataLoader.setUpdateUserPhoneListener(this::showPaymentForm);
        this.userDeliveryDataLoader.setUpdateUserPhoneErrorListener(this::onUpdateUserPhoneError);
        this.userDeliveryDataLoader.setUpdateUserSuccessListener(this::onUserUploaded);
        this.userDeliveryDataLoader.setUpdateUserErrorListener(this::onUserUpdateError);
        this.localUser = application.getAccountManager().getUser();

        // The listener is built once, so getWebViewActionListener always hands out the same
        // instance.
        initWebActionListener();

        firstCreate = new AtomicBoolean(true);
        cashbackAnalytics =
                new CashbackAnalytics(YTracker.getInstance());
    }

    public void setAnalyticsIds(JSONObject analyticsIds) {
        this.analyticsIds = analyticsIds;
    }

    /**
     * Reads the same keys that save() writes. On a fresh start (no saved state) it sends the info
     * state at once, which requires a product in the bundle because onPaymentPromoAccepted calls
     * product.isDeliveryAvailable().
     */
    public void init(Bundle bundle) {
        this.product = bundle.getParcelable("y_extra_key_key_product");
        this.order = bundle.getParcelable("order_entity_extra_key");
        this.delivery = bundle.getParcelable("key_delivery");
        this.city = bundle.getParcelable("geo_obj_key");
        this.deliveryPoint = bundle.getParcelable("delivery_point_extra_key");
        this.nearestDeliveryPoint = bundle.getParcelable("delivery_point_extra_key_nearest");
        this.currentState = bundle.getParcelable("payment_flow_state_extra_key");
        this.userDeliveryData = bundle.getParcelable("user_delivery_data_key");
        this.enableStepByStepFlow = bundle.getBoolean("esbsf_extra_key", false);

        String analytics = bundle.getString("y_extra_key_kanlids", null);

        // A malformed string is only printed, so analyticsIds keeps any value set earlier through
        // setAnalyticsIds.
        if (!TextUtils.isEmpty(analytics)) {
            try {
                this.analyticsIds = new JSONObject(analytics);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A restored state is not re-sent here; only a fresh start emits a state.
        if (currentState == null) {
            onPaymentPromoAccepted();
        }
        if (bundle.containsKey("y_extra_key_is_promoted")) {
            isPromoted = bundle.getBoolean("y_extra_key_is_promoted");
        }
    }


    BehaviorSubject<PaymentFlowState> flow() {
        return flowSubject;
    }

    /**
     * Each queued Runnable is removed and posted in queue order, so retries run later on the main
     * thread rather than inside this loop.
     */
    public void retry() {
        while (!retryQueue.isEmpty()) {
            handler.post(retryQueue.poll());
        }
    }

    /**
     * Picks the back action from the current step type. Types 0 and 1 finish with 6, types 2 and 4
     * return to the info step, 3 reopens the order and 5 finishes with 7; other types only lose
     * their retries. The queue is cleared first so a later retry() cannot restart an abandoned
     * request.
     */
    public void cancel() {
        retryQueue.clear();
        int currentStateType = currentState.getType();
        switch (currentStateType) {
            case 0:
                cancelPaymentPromo();
                break;

            case 1:
                cancelPaymentPromo();
                break;

            case 2:
                cancelCardPromo();
                break;

            case 3:
                cancelEnterCardData();
                break;

            case 4:
                cancelEnterUserPhone();

                break;

            case 5:
                sendState(new PaymentFlowState.FINISH_STATE(7));
                break;
        }

    }

    private void cancelEnterUserPhone() {

        sendState(new PaymentFlowState.PaymentInfoState(product, city, delivery, deliveryPoint, userDeliveryData, firstCreate.getAndSet(false)));
    }

    private void cancelPaymentPromo() {
        sendState(new PaymentFlowState.FINISH_STATE(6));
    }

    private void cancelCardPromo() {
        sendState(new PaymentFlowState.PaymentInfoState(product, city, delivery, deliveryPoint, userDeliveryData, firstCreate.getAndSet(false)));
    }

    /**
     * A null order or a null local type both end in a NullPointerException, which is logged to
     * Crashlytics and closes the activity instead of showing the order.
     */
    private void cancelEnterCardData() {
        try {

            if (this.order.getLocal_type() == null) {
                throw new NullPointerException("Pay order null!");
            }
            yActivity.showOrder(this.order, null, isPromoted, null);

        } catch (NullPointerException e) {
            Crashlytics.logException(e);
            yActivity.finish();
        }
    }

    /**
     * Accepts null and then builds a new bundle. The promoted key is written only when known, so
     * init can detect "unknown" with containsKey.
     */
    public Bundle save(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        outState.putParcelable("y_extra_key_key_product", product);
        outState.putParcelable("payment_flow_state_extra_key", currentState);
        outState.putParcelable("order_entity_extra_key", this.order);
        outState.putParcelable("key_delivery", this.delivery);
        outState.putParcelable("geo_obj_key", this.city);
        outState.putParcelable("delivery_point_extra_key", this.deliveryPoint);
        outState.putParcelable("user_delivery_data_key", this.userDeliveryData);
        outState.putParcelable("delivery_point_extra_key_nearest", this.nearestDeliveryPoint);

        outState.putString("y_extra_key_kanlids", this.analyticsIds != null ? this.analyticsIds.toString() : null);
        outState.putBoolean("esbsf_extra_key", this.enableStepByStepFlow);
        if (isPromoted != null) {
            outState.putBoolean("y_extra_key_is_promoted", isPromoted);
        }
        return outState;
    }

    /**
     * force=true (used by the retry) shows loading first. The first call passes false so that no
     * loading copy is sent on top of the info state that was just emitted. A lookup that finds no
     * city keeps the previous city.
     */
    private void loadDeliveryCities(boolean force) {
        if (force) {
            sendLoadingState();
        }
        this.deliveryDataLoader.loadDeliveryCities(this.localUser, cities -> {
            GeoObject foundCity = deliveryDataLoader.getCity(cities, localUser);
            if (foundCity != null) {
                this.city = foundCity;
            }
            sendState(new PaymentFlowState.PaymentInfoState(product, this.city, delivery, deliveryPoint, userDeliveryData, firstCreate.getAndSet(false)));
        }, e -> {
            // The retry reloads with force=true so the screen shows loading while it runs.
            retryQueue.add(() -> {
                loadDeliveryCities(true);
            });

            sendErrorState(e);
        });
    }

    WebViewActionListener getWebViewActionListener() {
        return webViewActionListener;
    }

    private void onCancelOrder() {
        sendState(new PaymentFlowState.FINISH_STATE(7));
    }

    /**
     * The retry re-creates the order with whatever delivery, city and point are current at that
     * moment, and does nothing if the product is null.
     */
    private void onCreateOrderError(YError e) {
        retryQueue.add(() -> {
            if (product != null) {
                sendLoadingState();
                orderRequestHelper.createOrder(product, delivery, city, deliveryPoint);
            }
        });

        sendErrorState(e);
    }

    /**
     * Takes the product from the returned order, not from the field. A JSONException is swallowed,
     * so both analytics events still fire with whatever params were added before it. The flow then
     * moves to the web payment step.
     */
    private void onCreateOrder(OrderEntity orderEntity) {
        this.order = orderEntity;

        final ProductEntity product = this.order.getProduct();
        JSONObject buyerJsonParams = new JSONObject();
        try {
            buyerJsonParams.put("order_id", order.getId());
            buyerJsonParams.put("promotion_type", product.getPromotionType());
            if (isPromoted != null) {
                buyerJsonParams.put("is_promoted", isPromoted);
            }
            if (analyticsIds != null && analyticsIds.has("bundle_id")) {
                buyerJsonParams.put("bundle_id", analyticsIds.optString("bundle_id"));
            }

            if (analyticsIds != null && analyticsIds.has("bundle_get_qid")) {
                buyerJsonParams.put("bundle_get_qid", analyticsIds.optString("bundle_get_qid"));
            }
            // The key is written only when getFeedSource returns a non-blank value.
            JSONObjectKt.putIfNonBlank(buyerJsonParams, "source_screen", getFeedSource());

            cashbackAnalytics.addDiscountParams(
                    buyerJsonParams,
                    /*discount*/ true,
                    /*product*/ product);
        } catch (JSONException e) {

        }
        AnalyticsManager.BuyerFlow.pressPayButton(yActivity, AnalyticsManager.getDeliveryType(delivery), buyerJsonParams, product.getCategory(), product.getSubcategory());
        AnalyticsManager.buyerEvent(yActivity, product.getCategory(), product.getSubcategory());
        sendState(new PaymentFlowState.PaymentWebViewState(order, byAction));
    }

    /**
     * Returns an empty string when there are no analytics ids or they lack the key.
     */
    public String getFeedSource() {
        if (analyticsIds != null && analyticsIds.has("source_screen")) {
            return analyticsIds.optString("source_screen");
        } else {
            return "";
        }
    }

    /**
     * Each callback acts only for certain current step types and ignores all others, including a
     * null state.
     */
    private void initWebActionListener() {
        webViewActionListener = new YWebViewClient.YWebViewActionListenerImpl() {
            @Override
            public void actionClose() {
                // Same mapping as cancel() for types 0, 2 and 3, but the retry queue is kept and
                // types 1, 4 and 5 are ignored.
                if (currentState != null) {
                    int currentStateType = currentState.getType();

                    switch (currentStateType) {
                        case 0:
                            cancelPaymentPromo();
                            break;

                        case 2:
                            cancelCardPromo();
                            break;

                        case 3:
                            cancelEnterCardData();
                            break;
                    }
                }
            }

            @Override
            public void actionLate() {
                // Finishes with 6 only during step type 0.
                if (currentState != null && currentState.getType() == 0) {
                    sendState(new PaymentFlowState.FINISH_STATE(6));
                }
            }

            @Override
            public void actionScreen(Action action) {
                if (currentState != null) {
                    int currentStateType = currentState.getType();

                    switch (currentStateType) {
                        case 0:
                            onPaymentPromoAccepted();
                            break;
                        case 2:
                            AppAlertManager.get().setPaymentCardPromoBeenShown();
                            sendState(new PaymentFlowState.PaymentCardPromoState(true, false, ""));
                            orderRequestHelper.createOrder(product, delivery, city, deliveryPoint);
                            break;
                    }
                }
            }

            @Override
            public void actionSuccess() {
                super.actionSuccess();
                if (currentState != null && currentState.getType() == 3) {
                    String category = product.getCategory();
                    String subcategory = product.getSubcategory();
                    AnalyticsManager.BuyerFlow.successPay(AnalyticsManager.getDeliveryType(delivery), yActivity, category, subcategory);
                    AnalyticsManager.successPurchase(product);
                    AnalyticsManager.afPurchase(product);

                    orderRequestHelper.performOrderPay(order);
                    sendState(new PaymentFlowState.PaymentSuccessState(product, order));
                }
            }
        };
    }


    /**
     * The state is sent before cities load so the screen shows at once. If the product has
     * delivery, the cities callback later replaces it with an info state carrying the found city.
     */
    private void onPaymentPromoAccepted() {
        boolean hasDelivery = product.isDeliveryAvailable();

        PaymentFlowState requestState = new PaymentFlowState.PaymentInfoState(
                product,
                city,
                delivery,
                deliveryPoint,
                userDeliveryData,
                hasDelivery,
                false,
                "",
                firstCreate.getAndSet(false));

        sendState(requestState);
        if (hasDelivery) {
            loadDeliveryCities(false);
        }
    }

    /**
     * Requests the first missing piece, in this order: delivery type, then user data, then pickup
     * point, then phone, otherwise the payment form. Example: mode 3 with no user data sets
     * requestAddress, so the user data form opens before the point picker; with user data present
     * and no point, the picker opens. Delivery type is requested only when a city is known and no
     * delivery is chosen.
     */
    public void payment(boolean byAction) {
        this.byAction = byAction;
        boolean requestDeliveryType = city != null && delivery == null;
        boolean isSelfDelivery = delivery == null || delivery.getMode() == 1;
        boolean requestAddress = delivery != null && delivery.getMode() == 2;
        boolean requestPoint = delivery != null && delivery.getMode() == 3;

        if (requestPoint) {
            requestAddress = true;
        }

        // A phone is needed only for self delivery (no delivery or mode 1), and only if both the
        // profile phone and the phone in the user's delivery data are empty or absent.
        boolean isNeedPhone = isSelfDelivery && TypeFormatter.isEmpty(localUser.phone);
        // проверяем телефон в данных доставки
        if (isNeedPhone) {
            isNeedPhone = localUser.delivery == null || TextUtils.isEmpty(localUser.delivery.getPhone());
        }

        if (requestDeliveryType) {
            requestDelivery();
        } else if (requestAddress && userDeliveryData == null) {
            requestUserData();
        } else if (requestPoint && deliveryPoint == null) {
            requestDeliveryPoint();
        } else if (isNeedPhone) {
            sendState(new PaymentFlowState.EnterPhoneState(false, false, ""));
        } else {
            showPaymentForm(this.localUser);
        }
    }

    /**
     * On success the flow continues to showPaymentForm with the updated user; on failure
     * retryUploadPhone is queued.
     */
    void acceptUserPhone(String phone) {
        this.sendLoadingState();
        this.userDeliveryDataLoader.uploadUserPhone(phone);
    }

    /**
     * Users flagged for the card promo see it first. Otherwise a loading copy of the current step
     * is sent while the order is created.
     */
    private void showPaymentForm(LocalUser localUser) {
        if (localUser.isNeedShowCardPromo()) {
            sendState(new PaymentFlowState.PaymentCardPromoState(false, false, ""));
        } else {
            sendState(currentState.copyWithLoading());
            this.orderRequestHelper.createOrder(product, this.delivery, this.city, deliveryPoint);
        }
    }

    /**
     * A successful user data upload ends the chained mode and shows the info step with the updated
     * data.
     */
    private void onUserUploaded(LocalUser localUser) {
        disableStepByStepFlow();
    }

    /**
     * Here the error is sent before the retry is queued. The retry uploads the current
     * userDeliveryData and is skipped when that is null.
     */
    private void onUserUpdateError(YError yError) {
        sendErrorState(yError);
        retryQueue.add(() -> {
            if (userDeliveryDataLoader != null && userDeliveryData != null) {
                userDeliveryDataLoader.uploadUserData(this.userDeliveryData);
            }
        });
    }

    private void onUpdateUserPhoneError(YError e) {
        retryQueue.add(() -> {
            if (userDeliveryDataLoader != null) {
                userDeliveryDataLoader.retryUploadPhone();
            }
        });

        sendErrorState(e);
    }

    /**
     * Apart from init restoring it, this is the only place currentState changes. Assigning it
     * before onNext means subscribers that react synchronously already see the new state as
     * current.
     */
    private void sendState(@NonNull PaymentFlowState state) {
        currentState = state;
        flowSubject.onNext(state);
    }

    /**
     * Without an activity the message is empty; without a current state the error is dropped.
     */
    private void sendErrorState(YError error) {
        String errorMsg = yActivity != null ? error.getErrorDescription(yActivity) : "";
        if (currentState != null) {
            sendState(currentState.copyWithError(errorMsg));
        }

    }

    private void sendLoadingState() {
        if (currentState != null) {
            sendState(currentState.copyWithLoading());
        }
    }

    /**
     * Does nothing when there is no activity or city. Otherwise it turns on the chained mode, so
     * the result for code 222 leads to the next step.
     */
    void requestDelivery() {
        if (yActivity == null || city == null) {
            return;
        }
        this.enableStepByStepFlow = true;
        Intent intentViewController = new Intent(yActivity, DeliveryTypeActivity.class)
                .putExtra("y_extra_key_key_product", product)
                .putExtra("geo_obj_key", this.city);
        yActivity.startActivityForResult(intentViewController, 222);
    }

    private void addToBackStack(PaymentFlowState state) {
        flowBackStack.add(state);
    }

    /**
     * Passes the city, delivery, nearest point and current choice; the result returns under code
     * 224's sibling code 223.
     */
    void requestDeliveryPoint() {
        ChooseDeliveryPointIntent intent = new ChooseDeliveryPointIntent();
        intent.withCity(city);
        intent.withDelivery(delivery);
        intent.withNearest(nearestDeliveryPoint);
        intent.withChosen(deliveryPoint);
        intent.executeForResult(yActivity, 223);
    }

    /**
     * Needs a non-null delivery. A mode that is neither pickup nor courier throws
     * IllegalStateException from getDeliveryDataTypeByMode. The result returns under code 224.
     */
    void requestUserData() {
        DeliveryDataIntent intent = new DeliveryDataIntent(getDeliveryDataTypeByMode(delivery.getMode()));
        intent.withDeliveryAndProductId(delivery, product.getId());
        intent.executeForResult(yActivity, 224);
    }

    private String getDeliveryDataTypeByMode(int deliveryMode) {
        String type;
        if (Delivery.MODES.isPickupMode(deliveryMode)) {
            type = "department";
        } else if (Delivery.MODES.isCourierMode(deliveryMode)) {
            type = "courier";
        } else {
            throw new IllegalStateException("Incorrect delivery mode : " + deliveryMode);
        }
        return type;
    }

    /**
     * Emptying the back stack means a later cancel does not reopen steps from the finished chain.
     */
    private void disableStepByStepFlow() {
        this.enableStepByStepFlow = false;
        this.flowBackStack.clear();
        sendState(new PaymentFlowState.PaymentInfoState(product, city, delivery, deliveryPoint, userDeliveryData, firstCreate.getAndSet(false)));
    }

    /**
     * A null state (empty back stack) or any other type does nothing, so cancelling the first
     * chained picker leaves the flow where it was.
     */
    private void requestByState(PaymentFlowState state) {
        if (state == null) {
            return;
        }
        switch (state.getType()) {
            case 10:
                requestUserData();
                break;

            case 9:
                requestDeliveryPoint();
                break;

            case 8:
                requestDelivery();
                break;

            default:
                // NOP
                break;
        }

    }

    /**
     * RESULT_CANCELED reopens the previous chained step; RESULT_OK handles the result by request
     * code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            PaymentFlowState prevState = flowBackStack.pollLast();
            requestByState(prevState);

        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 222:
                    // Missing data or a missing delivery leaves all fields unchanged.
                    if (data == null) {
                        break;
                    }
                    Delivery selectedDelivery = data.getParcelableExtra("key_delivery");

                    if (selectedDelivery == null) {
                        break;
                    }
                    this.delivery = selectedDelivery;

                    logPressDelivery(this.product, delivery);

                    // Вернулись с выбором доставки
                    if (enableStepByStepFlow) {

                        // Mode 3 opens the point picker and mode 2 the user data form, each after
                        // pushing RequestState(8) so that cancelling it reopens the delivery type
                        // picker. Mode 1 ends the chain, and any other mode does nothing further.
                        int mode = selectedDelivery.getMode();
                        switch (mode) {
                            case 3:
                                addToBackStack(new PaymentFlowState.RequestState(8));
                                requestDeliveryPoint();
                                break;
                            case 2:
                                addToBackStack(new PaymentFlowState.RequestState(8));
                                requestUserData();
                                break;
                            case 1:
                                disableStepByStepFlow();
                                break;
                        }
                    } else {
                        // Outside the chained mode the info step is shown again with the new
                        // delivery.
                        sendState(new PaymentFlowState.PaymentInfoState(product, city, selectedDelivery, deliveryPoint, userDeliveryData, firstCreate.getAndSet(false)));
                    }
                    break;

                // Закрытие формы выбора пунктов самовывоза
                case 223: {
                    if (data == null) {
                        break;
                    }
                    DeliveryPoint chosenDeliveryPoint = data.getParcelableExtra("delivery_point_extra_key_choosed");
                    nearestDeliveryPoint = data.getParcelableExtra("delivery_point_extra_key_nearest");

                    // True only when both points are present and their ids are equal.
                    boolean isNearest = nearestDeliveryPoint != null
                            && chosenDeliveryPoint != null
                            && nearestDeliveryPoint.getId().equals(chosenDeliveryPoint.getId());

                    // Analytics fire when there was no previous point or the choice changed. A
                    // null chosen point with an earlier point skips analytics, but the next line
                    // still clears deliveryPoint.
                    if (deliveryPoint == null ||
                            (chosenDeliveryPoint != null
                                    && !deliveryPoint.getId().equals(chosenDeliveryPoint.getId()))) {
                        AnalyticsManager.BuyerFlow.deliveryPoint(isNearest);
                    }

                    deliveryPoint = chosenDeliveryPoint;
                    // Вернулись с выбора пункта самовывоза
                    if (enableStepByStepFlow) {
                        // Pushing type 9 makes cancelling the user data form reopen the point
                        // picker.
                        addToBackStack(new PaymentFlowState.RequestState(9));
                        requestUserData();
                    } else {
                        sendState(new PaymentFlowState.PaymentInfoState(product, city, delivery, chosenDeliveryPoint, userDeliveryData, firstCreate.getAndSet(false)));
                    }
                    break;
                }
                case 224: {
                    // Ignored when no city is known.
                    if (data == null || city == null) {
                        break;
                    }
                    UserDeliveryData deliveryDataFromActivityResult = data.getParcelableExtra("user_delivery_data_key");

                    DeliveryPoint dataPoint = data.getParcelableExtra("delivery_point_extra_key_choosed");

                    Delivery changedDelivery = data.getParcelableExtra("key_delivery");
                    if (changedDelivery != null) {
                        delivery = changedDelivery;
                    }

                    // changedDelivery may be null here, and it is passed as it is.
                    AnalyticsManager.BuyerFlow.deliveryContacts(AnalyticsManager.getDeliveryType(changedDelivery));

                    // данные для доставки обновились
                    if (userDeliveryData == null) {
                        // Only the fields set below are copied into the existing object, so its
                        // other fields keep their earlier values.
                        userDeliveryData = new UserDeliveryData();
                    }
                    userDeliveryData.setCityId(deliveryDataFromActivityResult.getCityId());
                    userDeliveryData.setCityName(deliveryDataFromActivityResult.getCityName());
                    userDeliveryData.setFirstName(deliveryDataFromActivityResult.getFirstName());
                    userDeliveryData.setLastName(deliveryDataFromActivityResult.getLastName());
                    userDeliveryData.setMiddleName(deliveryDataFromActivityResult.getMiddleName());
                    userDeliveryData.setPhone(deliveryDataFromActivityResult.getPhone());

                    userDeliveryData.setAddressStreet(deliveryDataFromActivityResult.getAddressStreet());
                    userDeliveryData.setAddressRoom(deliveryDataFromActivityResult.getAddressRoom());
                    userDeliveryData.setLocation(deliveryDataFromActivityResult.getLocation());
                    // After the loading state the upload decides the next step: success goes to
                    // onUserUploaded and the info step, and failure sends an error and queues a
                    // retry.
                    this.sendLoadingState();
                    if (dataPoint != null) {
                        this.deliveryPoint = dataPoint;
                    }
                    userDeliveryDataLoader.uploadUserData(userDeliveryData);
                    break;
                }
                default:
                    break;
            }
        }

        // Checked outside the result code branches, so any result for code 344, cancel included,
        // finishes with FINISH_STATE(7). On cancel the back stack is popped first.
        if (requestCode == 344) {
            sendState(new PaymentFlowState.FINISH_STATE(7));
        }
    }

    private void logPressDelivery(ProductEntity product, @NonNull Delivery delivery) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.append("product_id", product.getId());
        jsonBuilder.append("delivery_mode_id", delivery.getMode());
        AnalyticsManager.SafePay.pressDeliveryMode(jsonBuilder.build());
    }

    /**
     * Any exception leaves the object empty instead of propagating.
     */
    public JSONObject getAnalyticsParams() {
        JSONObject buyerJsonObject = new JSONObject();
        try {
            buyerJsonObject.put("product_id", product.getId());
        } catch (Exception e) {

        }
        return buyerJsonObject;
    }

    /**
     * Actions a view can ask for: the three request steps, accepting a phone, cancelling, paying
     * and reading analytics params. Several of them share names with this controller's methods.
     */
    public interface ControllerDelegate {
        void requestDelivery();

        void requestDeliveryPoint();

        void requestUserData();

        void acceptPhone(String number);

        void cancel();

        void pay(boolean incrPrice);

        JSONObject getAnalyticsParams();
    }
}
