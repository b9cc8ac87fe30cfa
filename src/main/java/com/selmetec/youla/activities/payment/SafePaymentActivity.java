/*
 * Runs a multi-step purchase flow inside a single content_frame container: delivery city, delivery
 * cost and type, buyer details, pickup point, phone, order creation, a payment web page and a
 * success screen. Each step either shows a fragment, whose callback into this activity moves the
 * flow forward, or starts a network request whose response listener shows the next screen. Fields
 * such as selectedCity, delivery, deliveryData, deliveryPoint and order fill in as the user
 * advances, and later requests read them. startFlow picks the first step, and every error listener
 * re-runs its own request on retry.
 */
package com.selmetec.youla.activities.payment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.location.LocationActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.add_product.AcceptCityFragment;
import com.selmetec.youla.fragments.add_product.ChooseCityFragment;
import com.selmetec.youla.fragments.payment.AcceptDeliveryPointFragment;
import com.selmetec.youla.fragments.payment.BuyerInfoFragment;
import com.selmetec.youla.fragments.payment.ChooseDeliveryPointFragment;
import com.selmetec.youla.fragments.payment.DeliveryTypeFragment;
import com.selmetec.youla.fragments.payment.PaymentFragment;
import com.selmetec.youla.fragments.payment.PaymentWebViewFragment;
import com.selmetec.youla.fragments.payment.PhoneFragment;
import com.selmetec.youla.fragments.payment.SuccessPaymentFragment;
import com.selmetec.youla.models.Delivery;
import com.selmetec.youla.models.DeliveryPoint;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.UserDeliveryData;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.network.YWebViewClient;
import com.selmetec.youla.payment.PaymentConfigManager;
import com.selmetec.youla.requests.CancelOrderRequest;
import com.selmetec.youla.requests.CreateOrderRequest;
import com.selmetec.youla.requests.GetDeliveryCitiesRequest;
import com.selmetec.youla.requests.GetDeliveryCostRequest;
import com.selmetec.youla.requests.GetDeliveryPointsRequest;
import com.selmetec.youla.requests.PaidOrderRequest;
import com.selmetec.youla.requests.UpdateUserRequest;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YTimeHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interface of every step fragment, so each fragment hands control back
 * here rather than to another fragment.
 */
public class SafePaymentActivity extends YActivity implements
AcceptCityFragment.OnAcceptCityListener,
ChooseCityFragment.OnChooseCityListener,
AcceptDeliveryPointFragment.OnAcceptDeliveryPointListener,
BuyerInfoFragment.OnAcceptBuyerInfoListener,
ChooseDeliveryPointFragment.OnChooseDeliveryPointListener,
DeliveryTypeFragment.ChooseDeliveryTypeListener,
PaymentFragment.OnPaymentListener,
PhoneFragment.OnAcceptPhoneListener,
SuccessPaymentFragment.SuccessPaymentListener,
LocationListener{

    /**
     * Built in initGoogleApi before startFlow runs, and passed to BuyerInfoFragment.
     */
    private GoogleApiClient apiClient;

    /**
     * Read from YAccountManager in onCreate and replaced after a successful delivery update, so
     * later phone checks see the saved data.
     */
    private LocalUser user;
    private FeatureProduct product;

    private AcceptCityFragment acceptCityFragment;
    private ChooseCityFragment chooseCityFragment;
    private DeliveryTypeFragment deliveryTypeFragment;
    private BuyerInfoFragment buyerInfoFragment;
    private PaymentFragment paymentFragment;
    private AcceptDeliveryPointFragment acceptPointFragment;
    private ChooseDeliveryPointFragment choosePointFragment;
    private PhoneFragment phoneFragment;
    private SuccessPaymentFragment successFragment;
    private PaymentWebViewFragment paymentWebViewFragment;

    /**
     * selectedCity is the city the user confirmed and is read by the cost, points and order
     * requests. acceptedCity is only the city offered on the accept screen, kept so onCityChosen
     * can tell analytics whether the pick changed.
     */
    private GeoObject selectedCity;
    private GeoObject acceptedCity;
    private List<DeliveryPoint> deliveryPoints;
    /**
     * Recomputed on every points load as the first point flagged nearest. It stays null when no
     * point has the flag.
     */
    private DeliveryPoint nearestPoint;
    /**
     * The point the user confirmed. createOrder reads it.
     */
    private DeliveryPoint deliveryPoint;
    /**
     * Null until onDeliveryTypeChosen, and still null when the user declines delivery. Several
     * methods branch on that null.
     */
    private Delivery delivery;
    /**
     * Built up across steps: the city comes from saveCityToDelivery and the buyer fields from
     * onBuyerInfoAccepted. The whole object is serialized by buildDeliveryJson.
     */
    private UserDeliveryData deliveryData;
    private OrderEntity order;
    /**
     * Set by updatePhone and cleared by updateUser, because both requests share userErrorListener.
     * Its retry uses this field to decide which of the two requests to repeat.
     */
    private String pendingPhone;

    @BindView(R.id.root) View rootView;
    /**
     * Full screen height from onCreate, used as the reference for the keyboard threshold.
     */
    private int screenHeight;

    /**
     * Tells the current YFragment, if any, whether the keyboard is up. With screenHeight 2000 the
     * threshold is 1500, so a root height of 1100 calls onStateChanged(1100) and a height of 1900
     * calls onKeyboardHidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment instanceof YFragment){
                int viewHeight = rootView.getHeight();
                // root view shrinks below 75% of the screen while the keyboard is shown
                if (rootView.getHeight() < screenHeight * 0.75)
                    ((YFragment)fragment).onStateChanged(viewHeight);
                else
                    ((YFragment)fragment).onKeyboardHidden();
            }
        }
    };
    /**
     * Every response listener below hides the progress indicator before it moves to the next step.
     */
    private YResponseListener<List<GeoObject>> citiesListener = new YResponseListener<List<GeoObject>>() {
        @Override
        public void onYResponse(List<GeoObject> data) {
            hideProgress();
            onCitiesLoaded(data);
        }
    };
    /**
     * Every error listener in this class follows this pattern. It hides the spinner and shows the
     * message on rootView with an action that reruns the same loader, and that loader clears the
     * error and shows progress again.
     */
    private YErrorListener citiesErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideProgress();
            showError(error.getErrorMessage(SafePaymentActivity.this), rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDeliveryCities();
                }
            });
        }
    };
    private YResponseListener<List<Delivery>> deliveryCostListener = new YResponseListener<List<Delivery>>() {
        @Override
        public void onYResponse(List<Delivery> data) {
            hideProgress();
            showDeliveryTypes(data, true);
        }
    };
    private YErrorListener deliveryCostErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideProgress();
            showError(error.getErrorMessage(SafePaymentActivity.this), rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDeliveryCost();
                }
            });
        }
    };
    private YResponseListener<List<DeliveryPoint>> deliveryPointsListener = new YResponseListener<List<DeliveryPoint>>() {
        @Override
        public void onYResponse(List<DeliveryPoint> data) {
            // Stored before onDeliveryPointsLoaded runs, because that method and the point screens
            // read the field rather than a parameter.
            deliveryPoints = data;
            hideProgress();
            onDeliveryPointsLoaded();
        }
    };
    private YErrorListener deliveryPointsErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideProgress();
            showError(error.getErrorMessage(SafePaymentActivity.this), rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDeliveryPoints();
                }
            });
        }
    };
    private YResponseListener<OrderEntity> orderListener = new YResponseListener<OrderEntity>() {
        @Override
        public void onYResponse(OrderEntity data) {
            // Must be assigned first: buildOrderEventJson and showPaymentWebView both read the
            // order field.
            order = data;
            AnalyticsManager.BuyerFlow.orderCreated(AnalyticsManager.getDeliveryTypeName(delivery), buildOrderEventJson());
            hideProgress();
            showPaymentWebView();
        }
    };
    private YErrorListener orderErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideProgress();
            showError(error.getErrorMessage(SafePaymentActivity.this), rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createOrder();
                }
            });
        }
    };
    private YResponseListener<LocalUser> userUpdateListener = new YResponseListener<LocalUser>() {
        @Override
        public void onYResponse(LocalUser data) {
            // Persists the updated user and replaces the in-memory copy, so showPhoneOrPayment
            // sees the phone saved with the delivery data.
            new YAccountManager(SafePaymentActivity.this).saveLocalUser(data);
            user = data;
            hideProgress();
            // Mode 3 still needs a pickup point, so its points are loaded with the just-saved
            // delivery location. Other modes go straight to the phone or payment check.
            if (delivery.getMode() == 3)
                loadDeliveryPoints();
            else
                showPhoneOrPayment();
        }
    };
    /**
     * After a phone update the flow goes straight to payment without re-checking the phone. Unlike
     * userUpdateListener, this does not replace the user field.
     */
    private YResponseListener<LocalUser> userNextListener = new YResponseListener<LocalUser>() {
        @Override
        public void onYResponse(LocalUser data) {
            new YAccountManager(SafePaymentActivity.this).saveLocalUser(data);
            hideProgress();
            showPayment();
        }
    };
    private YErrorListener userErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideProgress();
            showError(error.getErrorMessage(SafePaymentActivity.this), rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pendingPhone != null)
                        updatePhone(pendingPhone);
                    else
                        updateUser();
                }
            });
        }
    };
    /**
     * The cancel's result is ignored. Success and failure alike finish with RESULT_OK.
     */
    private YResponseListener<OrderEntity> cancelOrderListener = new YResponseListener<OrderEntity>() {
        @Override
        public void onYResponse(OrderEntity data) {
            hideProgress();
            finishWithResult();
        }
    };
    private YErrorListener cancelOrderErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideProgress();
            finishWithResult();
        }
    };
    /**
     * onClose and onFail simply finish. onResult marks payment as configured for this user and
     * restarts the flow from startFlow.
     */
    private YWebViewClient.WebViewActionListener webViewActionListener = new YWebViewClient.YWebViewActionListener() {
        @Override public void onClose() { finish(); }
        @Override public void onFail() { finish(); }
        @Override
        public void onResult(int index) {
            PaymentConfigManager.setConfigured(SafePaymentActivity.this, true, getUserId());
            startFlow();
        }
    };
    /**
     * Drives the payment page: closing it cancels the created order. On success it logs analytics,
     * reports the order as paid and shows the success screen.
     */
    private YWebViewClient.WebViewActionListener paymentWebViewListener = new YWebViewClient.YWebViewActionListener() {
        @Override
        public void onClose() {
            cancelOrder();
        }

        @Override
        public void onSuccess() {
            AnalyticsManager.BuyerFlow.paymentSucceeded(AnalyticsManager.getDeliveryTypeName(delivery));
            sendPaidOrder();
            showSuccessPayment();
        }
    };

    /**
     * Order matters here. ButterKnife must bind rootView before the layout listener is attached to
     * it, screenHeight must exist before the first layout pass, and apiClient must be built before
     * startFlow can reach showBuyerInfo. The product comes from the "key_product" extra, and
     * startFlow reads it straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_payment);

        ButterKnife.bind(this);

        user = new YAccountManager(this).getLocalUser();
        product = getIntent().getParcelableExtra("key_product");

        screenHeight = ScreenUtils.getScreenHeight(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        initGoogleApi();
        startFlow();
    }

    /**
     * Builds a client with the Places and location services APIs. enableAutoManage ties its
     * connection to this activity's lifecycle, and a failed connection only shows the error_locate
     * message.
     */
    private void initGoogleApi() {
        GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
        apiBuilder.addApi(Places.c)
                .addApi(LocationServices.API);

        apiBuilder.enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                showMessage(R.string.error_locate);
            }
        });

        apiClient = apiBuilder.build();
        apiClient.b();
    }

    /**
     * Does nothing unless apiClient exists and passes the check below. Updates arrive in
     * onLocationChanged.
     */
    public void getLocation() {
        if(apiClient != null && apiClient.d()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
                    LocationActivity.createLocationRequest(), this);
        }
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Every screen of the flow goes into content_frame, which the layout listener and
     * onBackPressed both look up. The four zero arguments turn off all transition animations.
     */
    private void showFragment(YFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
		transaction.b(R.id.content_frame, fragment);
        transaction.a(tag);
        transaction.b();
    }

    /**
     * Remembers the offered city in acceptedCity for later analytics comparison.
     */
    private void showAcceptCity(GeoObject city, List<GeoObject> cities) {
        acceptedCity = city;
        acceptCityFragment = AcceptCityFragment.newInstance(city, cities, this);
        acceptCityFragment.setDeliveryMode(true);
        showFragment(acceptCityFragment, "accept_city_fragment_tag");
    }

    private void showChooseCity(List<GeoObject> cities) {
        chooseCityFragment = ChooseCityFragment.newInstance(cities, this);
        chooseCityFragment.setDeliveryMode(true);
        showFragment(chooseCityFragment, "choose_city_fragment_tag");
    }

    /**
     * Prefers the city saved in the user's delivery data, then the nearest city, then a free
     * choice. With a saved id X and the list [A(nearest), B, X], the loop records A but keeps
     * going because a saved id exists, then stops at X and offers X. With no saved id it stops at
     * A. If X is missing from the list, A is offered. If no city is flagged either, the chooser is
     * shown.
     */
    private void onCitiesLoaded(List<GeoObject> cities) {
        GeoObject savedCity = null;
        GeoObject nearestCity = null;

        UserDeliveryData data = user.delivery;
        boolean isSavedCity = data != null && !TextUtils.isEmpty(data.getCityId());

        for (GeoObject city : cities) {
            if (isSavedCity && city.getId().equals(data.getCityId())) {
                savedCity = city;
                break;
            } else if (city.isNearest()) {
                nearestCity = city;
                if (!isSavedCity)
                    break;
            }
        }

        if (savedCity != null)
            showAcceptCity(savedCity, cities);
        else if (nearestCity != null)
            showAcceptCity(nearestCity, cities);
        else
            showChooseCity(cities);
    }

    private void showDeliveryTypes(List<Delivery> deliveries, boolean toBackStack) {
        deliveryTypeFragment = DeliveryTypeFragment.newInstance(deliveries, this);
        showFragment(deliveryTypeFragment, "delivery_type_fragment_tag");
    }

    /**
     * Mode 3 switches the buyer form into its self-pickup variant.
     */
    private void showBuyerInfo() {
        buyerInfoFragment = BuyerInfoFragment.newInstance(this, selectedCity, apiClient);
        buyerInfoFragment.setSelfPickup(delivery != null && delivery.getMode() == 3);
        showFragment(buyerInfoFragment, "buyer_info_fragment_tag");
    }

    /**
     * When a nearest point exists, the accept screen opens with no user-picked point. Otherwise
     * the user must choose one from the list.
     */
    private void onDeliveryPointsLoaded() {
        nearestPoint = null;
        for (DeliveryPoint point : deliveryPoints) {
            if (point.isNearest()) {
                nearestPoint = point;
                break;
            }
        }
        if (nearestPoint != null)
            showAcceptDeliveryPoint(null);
        else
            showChooseDeliveryPoint();
    }

    private void showAcceptDeliveryPoint(DeliveryPoint deliveryPoint) {
        acceptPointFragment = AcceptDeliveryPointFragment.newInstance(nearestPoint, deliveryPoint, deliveryPoints, this);
        showFragment(acceptPointFragment, "accept_delivery_point_fragment_tag");
    }

    private void showChooseDeliveryPoint() {
        choosePointFragment = ChooseDeliveryPointFragment.newInstance(nearestPoint, deliveryPoints, this);
        showFragment(choosePointFragment, "choose_delivery_point_fragment_tag");
    }

    /**
     * The phone screen appears only when all three hold: delivery is null or mode 1, the user's
     * phone is empty according to TypeFormatter, and the saved delivery data has no phone. For
     * example, declining delivery with an empty profile phone but a saved delivery phone goes
     * straight to payment.
     */
    private void showPhoneOrPayment() {
        boolean needPhone = ((delivery == null || delivery.getMode() == 1) &&
                TypeFormatter.isPhoneEmpty(user.phone) &&
                (user.delivery == null || TextUtils.isEmpty(user.delivery.getPhone())));
        if (needPhone)
            showPhone();
        else
            showPayment();
    }

    private void showPayment() {
        paymentFragment = PaymentFragment.newInstance(product, delivery, this);
        showFragment(paymentFragment, "payment_fragment_tag");
    }

    private void showPhone() {
        phoneFragment = PhoneFragment.newInstance((PhoneFragment.OnAcceptPhoneListener)this);
        showFragment(phoneFragment, "phone_fragment_tag");
    }

    private void showPaymentWebView() {
        paymentWebViewFragment = PaymentWebViewFragment.newInstance(order, paymentWebViewListener);
        showFragment(paymentWebViewFragment, "payment_webview_fragment_tag");
    }

    private void showSuccessPayment() {
        successFragment = SuccessPaymentFragment.newInstance(product, order, this);
        showFragment(successFragment, "success_payment_fragment_tag");
    }

    /**
     * Every loader below first clears any visible error and shows progress. This is why the retry
     * actions can simply call the loader again.
     */
    private void loadDeliveryCities() {
        hideError();
        showProgress();

        YParams params = new YParams();
        // Coordinates are taken from the user's profile location, not from a live location fix.
        if (user != null) {
            params.a("city_lat", String.valueOf(user.getLocation().getLat()));
            params.a("city_long", String.valueOf(user.getLocation().getLng()));
        }

        executeRequest(new GetDeliveryCitiesRequest(params, citiesListener, citiesErrorListener));
    }

    /**
     * The city and product ids are each included only when present.
     */
    private void loadDeliveryCost() {
        hideError();
        showProgress();

        YParams params = new YParams();
        if (selectedCity != null)
            params.a("city_id", selectedCity.getId());
        if (product != null)
            params.a("product_id", product.id);

        executeRequest(new GetDeliveryCostRequest(params, deliveryCostListener, deliveryCostErrorListener));
    }

    /**
     * The point coordinates come from the saved delivery location written by the user update.
     * delivery must be set here, since the request takes delivery.getType(). In the shown code
     * this loader is reached only from userUpdateListener after a type was chosen.
     */
    private void loadDeliveryPoints() {
        hideError();
        showProgress();

        YParams params = new YParams();

        if (selectedCity != null)
            params.a("city_id", selectedCity.getId());
        params.a("direction", "delivery");
        if (user != null && user.getDelivery() != null ) {
            FeatureLocation location = user.getDelivery().getLocation();
            if (location != null) {
                params.a("point_lat", String.valueOf(location.getLat()));
                params.a("point_long", String.valueOf(location.getLng()));
            }
        }

        executeRequest(new GetDeliveryPointsRequest(delivery.getType(), params, deliveryPointsListener, deliveryPointsErrorListener));
    }

    /**
     * The delivery type comes from the chosen delivery. With no delivery the else branch uses the
     * "self_pickup" value. Only mode 2 includes selectedCity's id, and a point id is included only
     * after one was confirmed.
     */
    private void createOrder() {
        hideError();
        showProgress();

        YParams params = new YParams();
        params.a("product_id", product.id);

        if (delivery != null) {
            params.a("delivery_type", delivery.getType());
            if (delivery.getMode() == 2)
                params.a("delivery_city", selectedCity.getId());
        } else
            params.a("delivery_type", "self_pickup");


        if (deliveryPoint != null)
            params.a("delivery_point", deliveryPoint.getId());

        executeRequest(new CreateOrderRequest(params, orderListener, orderErrorListener));
    }

    /**
     * Clears pendingPhone so that a failure retries this update, not a phone update.
     */
    private void updateUser() {
        hideError();
        showProgress();

        pendingPhone = null;
        executeRequest(new UpdateUserRequest(getMyUserId(), buildDeliveryJson(), userUpdateListener, userErrorListener));
    }

    private void updatePhone(String phone) {
        hideError();
        showProgress();

        pendingPhone = phone;
        executeRequest(new UpdateUserRequest(getMyUserId(), buildPhoneJson(phone), userNextListener, userErrorListener));
    }

    private void cancelOrder() {
        hideError();
        showProgress();

        executeRequest(new CancelOrderRequest(order, null, cancelOrderListener, cancelOrderErrorListener));
    }

    /**
     * Passes no listeners, so the result is never observed. The success screen is shown whatever
     * happens to this request.
     */
    private void sendPaidOrder() {
        executeRequest(new PaidOrderRequest(order, null, null));
    }

    /**
     * Wraps the serialized deliveryData under a "delivery" key. It returns an empty object when
     * deliveryData is null, and a JSONException is only printed, leaving the object as it was
     * before the failed put.
     */
    private JSONObject buildDeliveryJson() {
        JSONObject delivery = new JSONObject();

        try {
            Gson gson = new GsonBuilder().a().create();
            if (deliveryData != null)
                delivery.put("delivery", new JSONObject(gson.toJson(deliveryData)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return delivery;
    }

    /**
     * Produces {"delivery":{"phone":phone}}, so the phone is sent inside the delivery data and not
     * as a top-level profile field.
     */
    private JSONObject buildPhoneJson(String phone) {
        JSONObject delivery = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("phone", phone);
            delivery.put("delivery", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return delivery;
    }

    /**
     * A null city leaves deliveryData untouched. Otherwise the object is created lazily and only
     * its city id and name are overwritten.
     */
    private void saveCityToDelivery(GeoObject city) {
        if (city != null) {
            if (deliveryData == null)
                deliveryData = new UserDeliveryData();

            deliveryData.setCityId(city.getId());
            deliveryData.setCityName(city.getName());
        }
    }

    /**
     * Gives the point chooser the first chance to consume a back press. It returns true only when
     * the chooser exists and handled it.
     */
    private boolean dismissPointChooser() {
        boolean result = choosePointFragment != null && choosePointFragment.canHandleBack();
        if(result) {
            choosePointFragment.handleBack();
        }

        return result;
    }

    /**
     * Also rerun from webViewActionListener.onResult, so the flow starts over from the same
     * branch. Products without delivery skip every city and delivery step.
     */
    private void startFlow() {
        if (product.deliveryAvailable)
            loadDeliveryCities();
        else
            showPhoneOrPayment();
    }

    @Override
    public void onChooseAnotherCity(List<GeoObject> cityList) {
        showChooseCity(cityList);
    }

    /**
     * Accepting the offered city is always logged as CHOOSE_SAME.
     */
    @Override
    public void onCityAccepted(GeoObject city) {
        selectedCity = city;
        saveCityToDelivery(city);
        AnalyticsManager.BuyerFlow.cityChosen(AnalyticsManager.DELIVERY_CITY.CHOOSE_SAME);
        loadDeliveryCost();
    }

    /**
     * acceptedCity is null when the chooser opened without an offer first, and that case is logged
     * as CHOOSE_ANOTHER.
     */
    @Override
    public void onCityChosen(GeoObject city) {
        selectedCity = city;
        saveCityToDelivery(city);
        boolean sameCity = city != null && acceptedCity != null && city.getId().equals(acceptedCity.getId());
        AnalyticsManager.BuyerFlow.cityChosen(sameCity ? AnalyticsManager.DELIVERY_CITY.CHOOSE_SAME : AnalyticsManager.DELIVERY_CITY.CHOOSE_ANOTHER);
        loadDeliveryCost();
    }

    /**
     * delivery stays null, so createOrder falls to its else branch and showPhoneOrPayment applies
     * its phone check.
     */
    @Override
    public void onNoDeliveryCity() {
        AnalyticsManager.BuyerFlow.cityChosen(AnalyticsManager.DELIVERY_CITY.NONE);
        showPhoneOrPayment();
    }

    /**
     * Checks run in priority order. With one or no back stack entries the activity finishes. Next,
     * an open point chooser consumes the press. On the payment page, back cancels the order, and
     * that cancel finishes the activity. On the success screen the activity finishes with
     * RESULT_OK, and only other screens pop normally.
     */
    @Override
    public void onBackPressed() {
        hideError();
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
            finish();
        else if (!dismissPointChooser()) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment instanceof PaymentWebViewFragment)
                cancelOrder();
            else if (fragment instanceof SuccessPaymentFragment)
                finishWithResult();
            else
                super.onBackPressed();
        }
    }

    @Override
    public void onDeliveryTypeChosen(Delivery delivery) {
        this.delivery = delivery;
        AnalyticsManager.BuyerFlow.deliveryTypeChosen(AnalyticsManager.getDeliveryTypeName(delivery));
        // Mode 1 needs no buyer details and goes straight to the phone or payment check. Every
        // other mode collects buyer info first.
        if (delivery.getMode() == 1)
            showPhoneOrPayment();
        else
            showBuyerInfo();
    }

    /**
     * Copies the fields one by one into the accumulated object, rather than replacing it, so the
     * city id and name saved earlier survive into the user update.
     */
    @Override
    public void onBuyerInfoAccepted(UserDeliveryData deliveryData) {
        AnalyticsManager.BuyerFlow.buyerInfoFilled(AnalyticsManager.getDeliveryTypeName(delivery));
        if (this.deliveryData == null)
            this.deliveryData = new UserDeliveryData();

        this.deliveryData.setFirstName(deliveryData.getFirstName());
        this.deliveryData.setLastName(deliveryData.getLastName());
        this.deliveryData.setMiddleName(deliveryData.getMiddleName());
        this.deliveryData.setPhone(deliveryData.getPhone());
        this.deliveryData.setAddressStreet(deliveryData.getAddressStreet());
        this.deliveryData.setAddressRoom(deliveryData.getAddressRoom());
        this.deliveryData.setLocation(deliveryData.getLocation());

        updateUser();
    }

    @Override
    public void onPayClick() {
        createOrder();
    }

    /**
     * Reads order.getId(), so it can only run after orderListener has stored the order.
     */
    private JSONObject buildOrderEventJson() {
        JSONObject orderEvent = new JSONObject();

        try {
            orderEvent.put("user_id", getUserId());
            orderEvent.put("order_id", order.getId());
            orderEvent.put("event_time", YTimeHelper.getCurrentTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderEvent;
    }

    @Override
    public void onDeliveryPointAccepted(DeliveryPoint deliveryPoint) {
        this.deliveryPoint = deliveryPoint;
        // Logged as true only when the confirmed point has the same id as nearestPoint. A null on
        // either side logs false.
        AnalyticsManager.BuyerFlow.deliveryPointChosen(nearestPoint != null && deliveryPoint != null && nearestPoint.getId().equals(deliveryPoint.getId()));
        showPhoneOrPayment();
    }

    @Override
    public void onChooseAnotherPoint() {
        showChooseDeliveryPoint();
    }

    @Override
    public void onDeliveryPointChosen(DeliveryPoint point) {
        // The fragment-manager calls run only when a chooser was created. After them, the accept
        // screen opens with the picked point alongside nearestPoint.
        if (choosePointFragment != null) {
            getSupportFragmentManager().beginTransaction().a(choosePointFragment).d();
            getSupportFragmentManager().c();
        }

        showAcceptDeliveryPoint(point);
    }

    /**
     * Forwards fixes to the point chooser once one has been created.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (choosePointFragment != null)
            choosePointFragment.updateLocation(location);
    }

    @Override
    public void onOpenOrder(OrderEntity order) {
        openOrder(order, null);
    }

    @Override
    public void onPhoneAccepted(String phone) {
        updatePhone(phone);
    }

    /**
     * Any result for request code 344 ends the activity with RESULT_OK, whatever resultCode says.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 344)
            finishWithResult();
    }
}
