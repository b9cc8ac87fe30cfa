/*
 * Shows the signed-in user's own profile as a paginated product list, with an info block,
 * counters, permission state and a support block, driven by a view model and a products
 * repository. onViewCreated gets the view models, subscribes to the user and counter streams, and
 * calls initFragment, which builds the adapter and then calls onRefresh. onRefresh asks the view
 * model for the profile result, and applyProfileData pushes it into the adapter and loads the
 * first product page; later pages are requested by the adapter's load listener, which advances
 * offset. Clicks and launch actions go through handleAction, which either starts a screen directly
 * or sends an event to the view model, whose route and service events come back only while the
 * fragment is started. Subscribers observe on the main scheduler, so offset, endReached and
 * infoBlockShown are shared between callbacks on the main thread.
 */
package com.selmetec.youla.features.own_profile.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.additional_services.AdditionalServicesAction;
import com.selmetec.youla.additional_services.AdditionalServicesActivityKt;
import com.selmetec.youla.adverts.api.data.RbAdvertisement;
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.adverts.api.presentation.rb.RbAdActionsBottomSheetKt;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analytics.FirePromoAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.appactions.DiscountManagementAction;
import com.selmetec.youla.appactions.MyProfileAction;
import com.selmetec.youla.appactions.SettingsAction;
import com.selmetec.youla.appactions.StoreAction;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.base.action.api.ActionHandler;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.UserProduct;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.ktx.StringKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.config.api.model.AbTestConfig;
import com.selmetec.youla.data.model.Counters;
import com.selmetec.youla.data.model.GetProductsRequest;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem;
import com.selmetec.youla.design.view.YDependViewWrapper;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.bonuses.presentation.InsufficientBonusPopupKt;
import com.selmetec.youla.features.counter.presentation.CountersVm;
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementIntent;
import com.selmetec.youla.features.own_profile.domain.AuthAnalytics;
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;
import com.selmetec.youla.features.own_profile.domain.PermissionsState;
import com.selmetec.youla.features.own_profile.domain.SettingsPermissionsManager;
import com.selmetec.youla.features.own_profile.domain.SettingsPermissionsManagerFactory;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.presentation.ProductIntent;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.features.social.share.Sharer;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource;
import com.selmetec.youla.presentation.events.Loading;
import com.selmetec.youla.presentation.events.RouteEvent;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.presentation.intent.CopyIntent;
import com.selmetec.youla.presentation.lrv.LRV;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.YBehavior;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.presentation.utils.ExpressDealPopupHelperKt;
import com.selmetec.youla.reviews.ReviewsListActivityKt;
import com.selmetec.youla.safe_deal.SafeDealAction;
import com.selmetec.youla.safe_deal.SafeDealActivityKt;
import com.selmetec.youla.store.intent.StoreIntent;
import com.selmetec.youla.store.store_promo.data.repository.StorePromoRepository;
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity;
import com.selmetec.youla.store.store_promo.intent.StorePromoIntent;
import com.selmetec.youla.support.api.SupportAnalyticsCategory;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.tariff.intent.ChargedServicesIntent;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.texts.api.data.model.FirePromoTexts;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.FragmentContainerActivity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.webview.WebViewIntent;
import com.selmetec.youla.webview.action.WebViewAction;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the refresh, click, menu-item, action and GPS callbacks itself, so the list, adapter
 * rows, toolbar and GPS receiver all report back to this one instance.
 */
public class MyUserProfileFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        Toolbar.OnMenuItemClickListener, ActionHandler, Injectable, GpsProviderListener {

    /**
     * Key for the pending page request: the load listener asks for another page only when
     * isDisposed reports this key as disposed, so a new page is not started while one is running.
     */
    private static final String LOAD_PRODUCTS_KEY = "load_products";
    /**
     * Route and service event subscriptions use these keys; they are added in onStart and cleared
     * in onStop, so view model events are handled only while the fragment is started.
     */
    private static final String ROUTE_EVENT_KEY = "key_route_event";
    private static final String SERVICE_EVENT_KEY = "key_service_event";
    /**
     * Page size sent with every GetProductsRequest and given to the adapter via setStep; offset
     * advances by one per page rather than by this size, so the third page is requested with
     * offset 2 and limit 40.
     */
    private static final int PRODUCTS_STEP = 40;

    /**
     * These listeners are built once in the constructor and handed to the adapter and list in
     * setupList, so each new view reuses the same objects.
     */
    private LRVCursorPaginatedAdapter.OnLoadListener loadListener;
    private MyUserProfileAdapter.OnProductClickListener productClickListener;
    private MyUserProfileAdapter.OnExpressClickListener expressClickListener;
    private RecyclerView.OnScrollListener scrollListener;
    private View.OnClickListener permissionClickListener;
    private View.OnClickListener userProfileClickListener;
    private View.OnClickListener supportClickListener;

    Toolbar toolbar;
    LRV productList;

    @Inject SettingsPermissionsManagerFactory settingsPermissionsManagerFactory;

    private MyUserProfileAdapter adapter;
    @Inject ViewModelFactory<MyProfileVm> myProfileVmFactory;
    @Inject ViewModelFactory<CountersVm> countersVmFactory;

    @Inject ImageLoader imageLoader;
    @Inject UserServiceProvider userServiceProvider;
    @Inject AccountCache accountCache;
    @Inject CurrentUserInfoProvider currentUserInfoProvider;
    @Inject AbConfigProvider abConfigProvider;
    @Inject AlertManagerProvider alertManagerProvider;
    @Inject Provider<SystemSharer> systemSharerProvider;
    @Inject SharingAnalytics sharingAnalytics;

    private Context context;

    /**
     * Starts as the general product list URI and is replaced in setupList with the current user's
     * products URI; the adapter gets that URI and a failed first page deletes rows under it.
     */
    private Uri productsUri = Product.URI.PRODUCT_LIST;
    private Disposable refreshDisposable;
    private Disposable userFlowableDisposable;
    /**
     * Set when a page comes back empty, which stops the load listener; onRefresh clears it so
     * paging can resume.
     */
    private boolean endReached = false;

    /**
     * Once set, checkInfoBlockVisible sends no further Shown events; nothing in this class sets it
     * back to false.
     */
    private boolean infoBlockShown = false;
    @Inject BrowserHelper browserHelper;

    /**
     * Set when a web view action is handed to the router; onStart then refreshes once and clears
     * it.
     */
    private boolean refreshOnStart = false;

    private Dialog dialog;
    private ActionSheetComponent actionSheet;

    private AtomicBoolean shareAllowed;

    /**
     * Page index read by loadProducts; onRefresh and applyProfileData reset it to 0 and the load
     * listener increments it before each further page.
     */
    private int offset = 0;

    @Inject SchedulersFactory schedulersFactory;
    @Inject CostFormatter costFormatter;
    @Inject ProductsRepository productsRepository;
    @Inject TextRepository textRepository;
    @Inject StorePromoRepository storePromoRepository;
    @Inject AppRouter appRouter;
    @Inject MyProfileTracker myProfileTracker;
    @Inject AuthAnalytics authAnalytics;
    @Inject ContentResolver contentResolver;

    private MyProfileVm viewModel;
    private CountersVm countersVm;

    private String userId;

    /**
     * Read from the A/B config in setupList and passed to the express popup; it stays 0 until
     * setupList runs.
     */
    private int firePromoCost = 0;

    @Inject
    FirePromoAnalytics firePromoAnalytics;

    @Inject
    RBAdActionsMapper rbAdActionsMapper;
    private GpsBroadcastReceiver gpsReceiver;

    private SettingsPermissionsManager permissionsManager;

    @Inject SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider;

    private SystemSharer systemSharer;

    private YBehavior behavior;

    public MyUserProfileFragment(){
        loadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
            @Override
            public void onAdapterLoad(int currentItemsCount, int itemsLimit) {
                // The item counts the adapter reports are not used; a page starts only if the end
                // is not reached, the fragment has an activity and no page request is pending.
                if (!endReached
                        && getActivity() != null
                        && isDisposed(LOAD_PRODUCTS_KEY)) {
                    // offset must move before loadProducts, because loadProducts reads it to build
                    // the request.
                    offset++;
                    productList.setState(1);
                    loadProducts();
                }
            }};

        productClickListener = new MyUserProfileAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(ProductEntity product, int position) {
                if (getActivity() != null) {
                    // Tells the product screen it was opened from the profile; a JSONException is
                    // ignored and the object is sent as it is.
                    JSONObject analyticsIds = new JSONObject();
                    try {
                        analyticsIds.put("source_view", SourceScreen.PROFILE.getLabel());
                    } catch (JSONException e) {
                        // on exception do nothing
                    }

                    // Passes the owner, the product and its entity, linked id, type and the
                    // adapter position, so the product screen can open with what the list already
                    // holds.
                    new ProductIntent()
                            .withOwnerId(userId)
                            .withProductId(product.getId())
                            .withProductEntity(product)
                            .withAnalyticsIds(analyticsIds)
                            .withLinkedId(product.getLinkedId())
                            .withOffset(position)
                            .withType(product.getType())
                            .withSource(new Source(Source.Screen.PRODUCT_ACTIVE, Source.Control.PRODUCT_CARD))
                            .execute(getActivity());
                }
            }
        };

        // Every express switch tap goes to onProductExpressSwitch, which filters by the product's
        // fire promo state.
        expressClickListener = product -> onProductExpressSwitch(product);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change rechecks the block, since it may only come into view
                // after scrolling; with no block the check returns at once.
                checkInfoBlockVisible(adapter.getInfoBlockEntity());
            }
        };

        // Method references are taken once here and stay bound to this instance for every adapter
        // built later.
        permissionClickListener = this::onPermissionClick;
        userProfileClickListener = this::emitUserProfileBlockClick;
        supportClickListener = this::showSupportSheet;
    }

    private void emitUserProfileBlockClick(View view) {
        // The view model decides what a tap on the profile block does and replies with a route
        // event.
        viewModel.accept(new MyUserProfileUiEvent.Click.UserProfileBlock());
    }

    private void showSupportSheet(View view) {
        // Opens the support sheet tagged with the profile analytics category on the activity's
        // fragment manager.
        supportBottomSheetFragmentProvider.provide(SupportAnalyticsCategory.MY_PROFILE, null, null, null, null, null)
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Signature matches doOnEvent, so the trace stops after both a successful result and an error;
     * neither argument is used.
     */
    private void stopProfileTrace(MyProfileVm.ProfileData data, Throwable throwable) {
        myProfileTracker.stopTrace();
    }

    /**
     * Runs for each profile result: sets the info block and additional services on the adapter,
     * updates the user only when the ids match, then reloads from the first page by resetting
     * offset to 0.
     */
    private void applyProfileData(MyProfileVm.ProfileData data) {
        UserProfileResult userProfileResult = data.getUserProfileResult();
        InfoBlockEntity infoBlockEntity = userProfileResult.getInfoBlockEntity();
        adapter.setInfoBlockEntity(infoBlockEntity);
        adapter.setAdditionalServicesResult(data.getAdditionalServicesResult());
        updateLocalUser(userProfileResult.getLocalUser());
        offset = 0;
        loadProducts();
    }

    /**
     * Maps an error type onto the list: if the adapter already has rows the list stays in its
     * default state so they remain visible, and with no rows it shows the network or generic error
     * screen. The adapter gets state 3 for network errors and 2 otherwise. Nothing is done if the
     * adapter or list is not yet set.
     */
    private Unit onProfileErrorType(ErrorType type, Throwable throwable) {
        boolean isNetworkError = type == ErrorType.NETWORK;
        if (adapter != null && productList != null) {
            adapter.setIsError(true);
            if (adapter.getItemCount() > 0) {
                productList.setState(LRV.STATE.DEFAULT);
            } else {
                productList.setState(isNetworkError ? LRV.STATE.NETWORK_ERROR : LRV.STATE.ERROR);
            }
            adapter.setState(isNetworkError ? 3 : 2);
        }
        return Unit.INSTANCE;
    }

    private void handleProfileError(Throwable throwable) {
        // doOnType passes the throwable with its ErrorType to onProfileErrorType.
        ThrowableKt.doOnType(throwable, this::onProfileErrorType);
    }

    /**
     * Route events are matched in turn: OpenAction goes to the router with a default source,
     * OpenUrl to the browser helper, and settings, additional services, product limits and safe
     * deal go to local openers; any other event is ignored.
     */
    private void handleRouteEvent(RouteEvent event) {
        if (event instanceof MyUserProfileRouteEvent.OpenAction) {
            MyUserProfileRouteEvent.OpenAction openAction = (MyUserProfileRouteEvent.OpenAction) event;
            appRouter.handleRouteJson(openAction.getAction(), new Source(Source.Screen.DEFAULT));
            return;
        }
        if (event instanceof MyUserProfileRouteEvent.OpenUrl) {
            MyUserProfileRouteEvent.OpenUrl openUrl = (MyUserProfileRouteEvent.OpenUrl) event;
            browserHelper.loadUrl(openUrl.getUrl());
            return;
        }
        if (event instanceof MyUserProfileRouteEvent.OpenSettings) {
            openSettings();
            return;
        }
        if (event instanceof MyUserProfileRouteEvent.OpenAdditionalServices) {
            openAdditionalServices();
            return;
        }
        if (event instanceof MyUserProfileRouteEvent.OpenProductLimits) {
            openProductLimits();
            return;
        }
        if (event instanceof MyUserProfileRouteEvent.OpenSafeDeal) {
            openSafeDeal();
        }
    }

    /**
     * Error events show the loading error, Loading events toggle the full-screen loader, and
     * ShowAdActions opens the ad options sheet for its info block; other events are ignored.
     */
    private void handleServiceEvent(ServiceEvent event) {
        if (event instanceof com.selmetec.youla.presentation.events.Error) {
            displayLoadingError(((com.selmetec.youla.presentation.events.Error) event).getThrowable());
            return;
        }
        if (event instanceof Loading) {
            showFullScreenLoading(((Loading) event).isLoading());
            return;
        }
        if (event instanceof MyUserProfileServiceEvent.ShowAdActions) {
            MyUserProfileServiceEvent.ShowAdActions showAdActions = (MyUserProfileServiceEvent.ShowAdActions) event;
            showAdActions(showAdActions.getOptions(), showAdActions.getInfoBlock());
        }
    }

    private void onNavigationClick(View view) {
        // Back navigation is handed to the host activity through doIfAlive.
        ActivityKt.doIfAlive(getActivity(), activity -> {
            activity.onBackPressed();
            return Unit.INSTANCE;
        });
    }

    private void onShareUserLoaded(UserEntity user) {
        // On success the share flow takes over resetting shareAllowed through its callbacks.
        shareUserProfile(user, shareAllowed);
    }

    private void onShareUserError(Throwable throwable) {
        // A failed user load ends the attempt here, so the flag is reset and sharing can be tried
        // again.
        shareAllowed.set(true);
    }

    private Unit onObtainBonusClick(String productId, View view) {
        // Reports the tap for this product, opens the loyalty web view with the bonus popup as
        // source, then closes the popup.
        firePromoAnalytics.expressErrorObtainBonusButton(productId);
        new WebViewIntent()
                .asLoyalty()
                .withSourceScreen(new Source(Source.Screen.POPUP_BONUSES_ACCRUAL))
                .execute(requireContext());
        dismissDialog();
        return Unit.INSTANCE;
    }

    private Unit onInsufficientBonusClose(String productId, View view) {
        dismissDialog();
        // Closing through the button also reports the close event for the product; a plain dismiss
        // only drops the dialog.
        firePromoAnalytics.expressErrorCloseButton(productId);
        return Unit.INSTANCE;
    }

    private Unit onInsufficientBonusDismiss(DialogInterface dialogInterface) {
        dismissDialog();
        return Unit.INSTANCE;
    }

    /**
     * An option marked to close the ad hides the block locally before the view model hears of the
     * choice, so it disappears at once.
     */
    private Unit onAdOptionSelected(InfoBlockEntity entity, RbAdvertisement.Option option) {
        if (option.getShouldCloseAd()) {
            if (adapter != null) {
                adapter.setInfoBlockEntity(null);
            }
        }
        MyUserProfileUiEvent.InfoBlock.AdOptionClick event = new MyUserProfileUiEvent.InfoBlock.AdOptionClick(option, entity);
        viewModel.accept(event);
        return Unit.INSTANCE;
    }

    private Unit onAdActionsDismiss() {
        // Clears the sheet reference when the ad options sheet goes away.
        dismissActionSheet();
        return Unit.INSTANCE;
    }

    private void onExpressActivated(String message) {
        // The message from the activation call is shown as a toast once the loader is gone.
        hideFullScreenLoading();
        showToast(message);
    }

    /**
     * For structured server errors: a not-enough-bonus code replaces the loader with the
     * insufficient bonus popup built from the server's title and description and reports it; any
     * other code shows the generic loading error.
     */
    private Unit onExpressSdeError(String productId, Throwable throwable, Integer code, String title, String description) {
        if (NetworkConstants.ResponseCodes.isNotEnoughBonus(code)) {
            hideFullScreenLoading();
            showInsufficientBonusPopup(title, description, productId);
            firePromoAnalytics.expressErrorMessageShown(productId);
        } else {
            displayLoadingError(throwable);
        }
        return null;
    }

    private Unit onExpressOtherError(Throwable throwable) {
        displayLoadingError(throwable);
        return null;
    }

    private void onExpressError(String productId, Throwable throwable) {
        // handleSdeOrOther splits errors between the structured handler and the generic one;
        // productId is captured so the popup and analytics name the product being promoted.
        ThrowableKt.handleSdeOrOther(throwable,
                (code, title, description) -> onExpressSdeError(productId, throwable, code, title, description),
                () -> onExpressOtherError(throwable));
    }

    private void loadProducts() {
        // Requests PRODUCTS_STEP items at the current offset for the current user, whose id is
        // passed twice, with empty filter lists; the request object is also handed to the error
        // handler, which compares offset with its first page.
        GetProductsRequest request = new GetProductsRequest(offset, PRODUCTS_STEP, true, userId, userId, 0,
                productsUri, Boolean.FALSE,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // Stored under LOAD_PRODUCTS_KEY, which the load listener checks before starting another
        // page; the subscriber only gets a flag telling whether the page had items.
        addDisposable(LOAD_PRODUCTS_KEY, productsRepository.loadProducts(request)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onProductsLoaded, throwable -> handleProductsError(request, throwable)));
    }

    private void updateLocalUser(UserEntity user) {
        String currentUserId = getCurrentUserId();
        // Users with an empty id or an id other than the current user's are ignored, so only the
        // signed-in user reaches the adapter.
        if (!TextUtils.isEmpty(user.getId()) && user.getId().equals(currentUserId)) {
            if (adapter != null) {
                adapter.setLocalUser(user);
            }
        }
    }

    private void openAdditionalServices() {
        startActivity(AdditionalServicesActivityKt.createAdditionalServicesActivity(context));
    }

    private void openProductLimits() {
        // Started for result 1236; a RESULT_OK return makes onActivityResult refresh the profile.
        new ChargedServicesIntent().withSource(TariffFeatureSource.PROFILE).executeForResult(this, 1236);
    }

    private void openSafeDeal() {
        // Uses the attached context, so it throws if the fragment is detached.
        Context context = requireContext();
        context.startActivity(SafeDealActivityKt.createSafeDealActivity(context));
    }

    /**
     * The action is stored under the yaction key; initFragment runs it only on a fresh start, not
     * after a restore.
     */
    public static MyUserProfileFragment getInstance(YAction action){
        MyUserProfileFragment profileFragment = new MyUserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("yaction", action);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    /**
     * Needs the view and injected fields: reads the user id, switches productsUri to that user's
     * products, reads the A/B flags for fire promo, its cost and the support block, and builds the
     * adapter with the cached user before wiring every listener.
     */
    private void setupList() {
        userId = accountCache.getUserId();
        productsUri = UserProduct.URI.PRODUCTS(userId);
        AbTestConfig abTestConfig = abConfigProvider.provideAbTestConfig();
        firePromoCost = abTestConfig.getTests().getProductFirePromoCost();
        boolean showFirePromo = abTestConfig.isExpressDealEnabled();
        boolean showSupportBlock = abTestConfig.getTests().getShowSupportFromProfile();
        UserEntity localUser = accountCache.get();
        adapter =
                new MyUserProfileAdapter(context, productsUri,
                        localUser, showFirePromo, showSupportBlock,
                        costFormatter, imageLoader);
        // The adapter learns the same page size that loadProducts requests.
        adapter.setStep(PRODUCTS_STEP);
        adapter.setOnRowClickListener(this);
        adapter.setOnPermissionClickListener(permissionClickListener);
        adapter.setOnUserProfileClickListener(userProfileClickListener);
        adapter.setOnClickListener(productClickListener);
        adapter.setOnExpressClickListener(expressClickListener);
        adapter.setOnSupportActionListener(supportClickListener);
        productList.addOnScrollListener(scrollListener);

        // Rows are told apart by the local_id column for stable ids.
        adapter.setStableIdField("local_id");

        // The dummy row's retry goes straight to onRefresh, without changing the list state first.
        adapter.setOnDummyClickListener(this::onDummyRetryClick);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        productList.setLayoutManager(layoutManager);
        productList.setAdapter(adapter);
        productList.setOnRefreshListener(this);
        productList.setErrorButtonClickListener(this::onErrorRetryClick);

        // setupBehavior casts the list's layout params, so the list must already be in its
        // coordinator layout.
        setupBehavior();

        adapter.setInfoBlockListener(new InfoBlockListener() {
            @Override
            public void onShow(@NonNull InfoBlockEntity entity) {
                // A newly bound block may already be on screen, so visibility is checked as soon
                // as it is shown.
                checkInfoBlockVisible(entity);
            }

            @Override
            public void onClose(@NonNull InfoBlockEntity entity) {
                // The view model hears of the close first, then the block is cleared locally so it
                // vanishes without waiting for a new profile result.
                MyUserProfileUiEvent.InfoBlock.Close event = new MyUserProfileUiEvent.InfoBlock.Close(entity);
                viewModel.accept(event);
                if (adapter != null) {
                    adapter.setInfoBlockEntity(null);
                }
            }

            @Override
            public void onAdChoiceClick(@NonNull InfoBlockEntity entity) {
                MyUserProfileUiEvent.InfoBlock.AdChoiceClick event = new MyUserProfileUiEvent.InfoBlock.AdChoiceClick(entity);
                viewModel.accept(event);
            }

            @Override
            public void onViewClick(@NonNull InfoBlockEntity entity) {
                MyUserProfileUiEvent.InfoBlock.Click event = new MyUserProfileUiEvent.InfoBlock.Click(entity);
                viewModel.accept(event);
            }
        });
    }

    private void copyProfileLink() {
        // Analytics fire on the tap, before the user is loaded; a failed load is only logged.
        sharingAnalytics.clickMyProfileCopyLink();
        addDisposable("profile_copy_link", getUserOnce()
                .subscribe(this::copyProfileLinkToClipboard, Timber::e)
        );
    }
    /**
     * take(1) makes each copy or share use one user snapshot and lets the subscription end after
     * it.
     */
    private Flowable<UserEntity> getUserOnce() {
        return userServiceProvider
                .getUserFlowable()
                .take(1)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain());
    }

    private void openSettings() {
        // Opens settings with no action.
        startActivity(new Intent(context, SettingsActivity.class));
    }

    private void openSettingsWithAction(SettingsAction action) {
        // Only the inner action of the SettingsAction is sent to the settings screen under
        // yaction.
        startActivity(new Intent(context, SettingsActivity.class).putExtra("yaction", action.getAction()));
    }

    /**
     * The field is cleared even when no sheet is open, so callers always see no open sheet
     * afterwards.
     */
    private void dismissActionSheet() {
        if (actionSheet != null) {
            actionSheet.dismiss();
        }
        actionSheet = null;
    }

    private void trackProfileView(boolean isFirstView) {
        // onViewCreated passes true only when there is no saved state, so a restored view is not
        // reported again.
        if (isFirstView) {
            authAnalytics.usrViewMine();
        }
    }

    // Reports the info block as shown once, when it is actually visible on screen
    private void checkInfoBlockVisible(@Nullable InfoBlockEntity entity) {
        if (entity != null && !infoBlockShown) {
            // The wrapper is searched inside the recycler view, so it is found only while that row
            // is bound; getGlobalVisibleRect returns false when no part of it is on screen.
            View infoBlockView = productList.getRecyclerView().findViewById(R.id.info_block_wrapper);
            if (infoBlockView != null && infoBlockView.getGlobalVisibleRect(new Rect())) {
                infoBlockShown = true;
                MyUserProfileUiEvent.InfoBlock.Shown event = new MyUserProfileUiEvent.InfoBlock.Shown(entity);
                viewModel.accept(event);
            }
        }
    }

    private void handleFirePromo(ProductEntity entity) {
        // Until the popup has once been confirmed, texts are loaded under a loader and the popup
        // shown; after that the switch activates express directly.
        if (!alertManagerProvider.isExpressDealPopupShown()) {
            showFullScreenLoading();
            addDisposable(textRepository.getTexts(FirePromoTexts.class)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(texts -> showExpressPopup(entity, texts), this::displayLoadingError));
            return;
        }
        activateExpress(entity.getId());
    }

    private void startProfileShare() {
        // getAndSet lets only one share run at a time: a tap while the flag is false does nothing
        // until a callback resets it.
        if (shareAllowed.getAndSet(false)) {
            // The sharer is created lazily if it is missing.
            if (systemSharer == null) {
                systemSharer = systemSharerProvider.get();
            }
            addDisposable("share_user_profile", getUserOnce()
                    .subscribe(this::onShareUserLoaded, this::onShareUserError));
        }
    }

    private String getCurrentUserId() {
        return currentUserInfoProvider.getUserId();
    }

    private void shareUserProfile(@NonNull UserEntity user, @NonNull AtomicBoolean shareAllowed) {
        FragmentActivity activity = getActivity();
        String id = user.getId();
        String shareLink = user.getShareLink();
        // Sharing needs an activity, a user id and a share link; if any is missing the flag is
        // reset at once and nothing is shown.
        if (activity != null && StringKt.isNotNullAndNotEmpty(id) && StringKt.isNotNullAndNotEmpty(shareLink)) {
            // Cancel, failure and success each reset the flag, so one attempt always ends with
            // sharing allowed again; failure also shows a toast.
            systemSharer.shareUserProfile(activity, shareLink, user.getShareText(), true, id, new Sharer.SocialTaskCallbacks() {
                @Override
                public void onSocialTaskCancel(Sharer.SOCIAL social) {
                    shareAllowed.set(true);
                }

                @Override
                public void onSocialTaskFail(Sharer.SOCIAL social) {
                    shareAllowed.set(true);
                    showToast(R.string.fail_social_publishing);
                    hideFullScreenLoading();
                }

                @Override
                public void onSocialTaskSuccess(Sharer.SOCIAL social, Sharer.Payload payload) {
                    shareAllowed.set(true);
                    hideFullScreenLoading();
                }
            });
        } else {
            shareAllowed.set(true);
        }
    }

    private void showInsufficientBonusPopup(String title, String description, String productId) {
        // Any earlier dialog is closed first, so the field holds at most one dialog; without a
        // context the method stops after that.
        dismissDialog();
        Context context = getContext();
        if (context == null) {
            return;
        }
        dialog = InsufficientBonusPopupKt.createInsufficientBonusPopupDialog(context, title, description,
                view -> onObtainBonusClick(productId, view),
                view -> onInsufficientBonusClose(productId, view),
                this::onInsufficientBonusDismiss);
        dialog.show();
    }

    private void openStore(StoreAction action) {
        // A store id in the action opens that store directly; otherwise the store promo is
        // fetched.
        if (!TextUtils.isEmpty(action.getStoreId())) {
            new StoreIntent(action.getStoreId(), null).execute(getContext());
            return;
        }
        // The loader shows on subscribe and hides after the call ends either way; a promo opens
        // for result 1234 and an error shows the loading error.
        addDisposable("promo_store", storePromoRepository.getStorePromo()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(this::onStorePromoSubscribe)
                .doAfterTerminate(this::hideFullScreenLoading)
                .subscribe(this::openStorePromo, this::displayLoadingError));
    }

    private void setupBehavior() {
        // The bottom container is registered as a dependent view; the params must be
        // CoordinatorLayout.LayoutParams, or the cast throws.
        behavior = new YBehavior(getContext(), null);
        behavior.addDependView(new YDependViewWrapper(1.0F, R.id.bottom_container));
        behavior.setChangeMode(2);
        ((CoordinatorLayout.LayoutParams) productList.getLayoutParams()).setBehavior(behavior);
    }

    private void showAdActions(List<RbAdvertisement.Option> options, InfoBlockEntity entity) {
        // Any open sheet is closed first; a picked option goes to onAdOptionSelected with the
        // block it came from.
        dismissActionSheet();
        actionSheet = RbAdActionsBottomSheetKt.showRbAdActions(options, requireContext(),
                option -> onAdOptionSelected(entity, option), rbAdActionsMapper, this::onAdActionsDismiss);
    }

    private void copyProfileLinkToClipboard(UserEntity user) {
        // UTM parameters are added to the share link before it is copied; CopyIntent shows the
        // copied message.
        String link = TypeFormatter.addUrlUtm(user.getShareLink(), "client", "viral", "android_profile_sharing");
        new CopyIntent()
                .withExtraText(link)
                .withToastMessage(getString(R.string.user_copied))
                .execute(context);
    }

    private Unit onExpressPopupActivate(ProductEntity entity, View view) {
        // Marks the popup as shown so later switches skip it, then activates express for this
        // product.
        firePromoAnalytics.expressPopupActivateClick(entity.getId());
        alertManagerProvider.setExpressDealPopupShown();
        dismissDialog();
        activateExpress(entity.getId());
        return Unit.INSTANCE;
    }

    private void activateExpress(String productId) {
        // The loader shown here is hidden by onExpressActivated or by the error paths; productId
        // is kept for the error handler.
        showFullScreenLoading();
        addDisposable(productsRepository.setProductExpress(productId)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onExpressActivated, throwable -> onExpressError(productId, throwable)));
    }

    private Unit onExpressPopupClose(ProductEntity entity, View view) {
        // Closing by button and dismissing both report the close event and put the adapter back to
        // state 1 before dropping the dialog.
        firePromoAnalytics.expressPopupCloseButton(entity.getId());
        adapter.setState(1);
        dismissDialog();
        return Unit.INSTANCE;
    }

    private Unit onExpressPopupDismiss(ProductEntity entity) {
        firePromoAnalytics.expressPopupCloseButton(entity.getId());
        adapter.setState(1);
        dismissDialog();
        return Unit.INSTANCE;
    }

    private void showExpressPopup(ProductEntity entity, FirePromoTexts texts) {
        // Hides the loader that handleFirePromo showed while the texts loaded.
        hideFullScreenLoading();
        // The popup uses the loaded title and description together with firePromoCost from the A/B
        // config.
        dialog = ExpressDealPopupHelperKt.createExpressDealPopupDialog(requireContext(), texts.getTitle(),
                texts.getDescription(), firePromoCost,
                view -> onExpressPopupActivate(entity, view),
                view -> onExpressPopupClose(entity, view),
                () -> onExpressPopupDismiss(entity));
        dialog.show();
    }

    /**
     * Signature fits doOnSubscribe; the disposable is not used.
     */
    private void onStorePromoSubscribe(Disposable disposable) {
        showFullScreenLoading();
    }

    private void openStorePromo(StorePromoEntity entity) {
        // Started for result 1234; a RESULT_OK return refreshes the profile.
        new StorePromoIntent(entity).executeForResult(this, 1234);
    }

    /**
     * Same mapping as onProfileErrorType, used for page loading errors.
     */
    private Unit onProductsErrorType(ErrorType type, Throwable throwable) {
        boolean isNetworkError = type == ErrorType.NETWORK;
        if (adapter != null && productList != null) {
            adapter.setIsError(true);
            if (adapter.getItemCount() > 0) {
                productList.setState(LRV.STATE.DEFAULT);
            } else {
                productList.setState(isNetworkError ? LRV.STATE.NETWORK_ERROR : LRV.STATE.ERROR);
            }
            adapter.setState(isNetworkError ? 3 : 2);
        }
        return Unit.INSTANCE;
    }

    private void handleProductsError(GetProductsRequest request, Throwable throwable) {
        // When offset equals the request's first page, all rows under productsUri are deleted, so
        // no old products are left after a failed first load; a later page keeps what is already
        // there.
        if (offset == request.FIRST_PAGE) {
            contentResolver.delete(productsUri, null, null);
        }
        ThrowableKt.doOnType(throwable, this::onProductsErrorType);
    }

    private void onProductsLoaded(boolean isNotEmpty) {
        if (adapter != null) {
            // The load listener is attached only after a first page succeeds, so paging cannot
            // start before the initial load.
            if (offset == 0) {
                adapter.setOnLoadListener(loadListener);
            }

            adapter.setIsError(false);
            // A non-empty page sets state 1; an empty one sets state 0 and endReached, which stops
            // the listener until the next refresh.
            if (isNotEmpty) {
                adapter.setState(1);
            }
            else {
                adapter.setState(0);
                endReached = true;
            }
        }
    }

    @Override
    public void handleAction(@NonNull Action action) {
        if (context != null) {
            int id = action.getId();
            if (id == 13) {
                Action innerAction = ((MyProfileAction) action).getAction();
                if (innerAction != null) {
                    int innerId = innerAction.getId();
                    if (innerId == 11) {
                        openSettingsWithAction((SettingsAction) innerAction);
                        return;
                    }
                    switch (innerId) {
                        case 14:
                        case 15:
                            startActivityForResult(new Intent(context, FragmentContainerActivity.class)
                                    .putExtra("yaction", innerAction), 1235);
                            return;
                        case 16:
                            startActivity(ReviewsListActivityKt.getReviewsListActivityIntent(requireContext(), userId, ""));
                            return;
                        default:
                            break;
                    }
                }
            } else {
                if (id == 41) {
                    DiscountManagementAction discountAction = (DiscountManagementAction) action;
                    // Started for result 226; a RESULT_OK return refreshes the profile.
                    new DiscountManagementIntent(discountAction.getSource()).executeForResult(this, 226);
                    return;
                }
                if (id == 11) {
                    openSettingsWithAction((SettingsAction) action);
                    return;
                }
                if (id == 37) {
                    // The view model handles additional services items, whether matched by id 37
                    // or by type below.
                    MyUserProfileUiEvent.Click.AdditionalServicesItem event = new MyUserProfileUiEvent.Click.AdditionalServicesItem(action);
                    viewModel.accept(event);
                    return;
                }
                if (id == 64) {
                    openStore((StoreAction) action);
                    return;
                }
                if (action instanceof WebViewAction) {
                    // Sets refreshOnStart so the profile reloads the next time the fragment
                    // starts.
                    refreshOnStart = true;
                    appRouter.handleAction(action);
                    return;
                }
                if (action instanceof AdditionalServicesAction) {
                    MyUserProfileUiEvent.Click.AdditionalServicesItem event = new MyUserProfileUiEvent.Click.AdditionalServicesItem(action);
                    viewModel.accept(event);
                    return;
                }
                if (action instanceof SafeDealAction) {
                    MyUserProfileUiEvent.Click.SafeDealItem event = new MyUserProfileUiEvent.Click.SafeDealItem();
                    viewModel.accept(event);
                }
            }
        }
    }

    public void initFragment(Bundle savedInstanceState){
        // setupList must run first, since handleAction and onRefresh use userId and the adapter.
        setupList();

        Bundle extras = getArguments();
        // The launch action runs only when there is no saved state, so a restored fragment does
        // not repeat it; a null parcel becomes an IgnoreAction.
        if (savedInstanceState == null
                && extras != null
                && extras.containsKey("yaction")) {
            Action action = extras.getParcelable("yaction");
            if (action == null) {
                action = new IgnoreAction();
            }
            handleAction(action);
        }
        // Every call ends with a refresh, which loads the profile and then the first page.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of the four request codes started here refreshes the whole profile on RESULT_OK;
        // other codes and results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 226:
                case 1234:
                case 1235:
                case 1236:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for intents and builders; handleAction and onClick do nothing until it is set.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Rows carry their Action in the view tag; views without an Action tag are ignored.
        if (context != null && v != null && v.getTag() instanceof Action) {
            handleAction((Action) v.getTag());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Created before any view, because onStart, onViewCreated and the GPS callback use it.
        permissionsManager = settingsPermissionsManagerFactory.create(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_user_profile, container, false);
        toolbar = view.findViewById(R.id.profile_toolbar);
        productList = view.findViewById(R.id.profile_active_product_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the view-bound work: closes the adapter, resets the behavior's views, disposes
        // the refresh and user subscriptions, unregisters the GPS receiver and closes any dialog
        // or sheet.
        super.onDestroyView();
        if (adapter != null) {
            adapter.close();
        }
        if (behavior != null) {
            behavior.setViewsToInitPosition();
        }
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        if (userFlowableDisposable != null && !userFlowableDisposable.isDisposed()) {
            userFlowableDisposable.dispose();
        }
        if (getContext() != null) {
            getContext().unregisterReceiver(gpsReceiver);
        }
        dismissDialog();
        dismissActionSheet();
    }

    @Override
    public void onGpsUpdate() {
        // A change in location providers reruns the permission check, whose state reaches the
        // adapter through applyPermissions.
        permissionsManager.checkPermissions();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_profile) {
            showProfileMenu();
        }
        return false;
    }

    private void showProfileMenu() {
        // Closes any open sheet, then offers settings, copy link and share in that order.
        dismissActionSheet();
        Context context = requireContext();
        String copyLink = getString(R.string.copy_link);
        String settings = getString(R.string.settings);
        String share = getString(R.string.share);

        ActionSheetItem copyProfileLinkAction = new ActionSheetItem(R.drawable.ic_copy_16, copyLink);
        ActionSheetItem openSettingsAction = new ActionSheetItem(R.drawable.icon_settings, settings);
        ActionSheetItem shareProfileAction = new ActionSheetItem(R.drawable.icon_share, share);

        List<ActionSheetItem> actions = new ArrayList<>(3);
        actions.add(openSettingsAction);
        actions.add(copyProfileLinkAction);
        actions.add(shareProfileAction);

        // Each listener clears actionSheet so later dismiss calls skip the closed sheet; a
        // selection is matched by identity against the three items.
        actionSheet = new ActionSheetComponent.Builder(context)
                .title(R.string.select_action_menu_title)
                .items(actions)
                .button(R.string.close)
                .setCancelListener(() -> {
                    actionSheet = null;
                    return null;
                })
                .setCloseListener(() -> {
                    actionSheet = null;
                    return null;
                })
                .setSelectListener((position, action) -> {
                    actionSheet = null;
                    if (action == copyProfileLinkAction) copyProfileLink();
                    else if (action == openSettingsAction) openSettings();
                    else if (action == shareProfileAction) startProfileShare();
                    return null;
                }).build();
        actionSheet.show();
    }

    private void dismissDialog() {
        // Clearing the field lets the next popup be created fresh and keeps repeated calls
        // harmless.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        productList.forceUpdateState();
        endReached = false;
        offset = 0;
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = viewModel.getUserProfileResult()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnEvent(this::stopProfileTrace)
                .subscribe(this::applyProfileData,
                        this::handleProfileError);
    }
    @Override
    public void onStart() {
        super.onStart();
        permissionsManager.checkPermissions();
        addDisposable(ROUTE_EVENT_KEY, viewModel.getRouteEvents()
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::handleRouteEvent));
        addDisposable(SERVICE_EVENT_KEY, viewModel.getServiceEvents()
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::handleServiceEvent));
        if (refreshOnStart) {
            onRefresh();
            refreshOnStart = false;
        }
    }
    @Override
    public void onStop() {
        clearDisposable(ROUTE_EVENT_KEY);
        clearDisposable(SERVICE_EVENT_KEY);
        super.onStop();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Применяем к AppBarLayout
        View appBarLayout = view.findViewById(R.id.appBarLayout);
        WindowInsetsKt.applyInsets(
                appBarLayout,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        // Применяем к RecyclerView
        WindowInsetsKt.applyInsets(
                productList.getRecyclerView(),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
        // The trace started here stops on the first profile result or error through
        // stopProfileTrace.
        myProfileTracker.startTrace(false);
        trackProfileView(savedInstanceState == null);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The profile view model belongs to this fragment, while the counters view model belongs
        // to the activity and is shared with other fragments there.
        viewModel = new ViewModelProvider(this, myProfileVmFactory).get(MyProfileVm.class);
        countersVm = new ViewModelProvider(getActivity(), countersVmFactory).get(CountersVm.class);
        toolbar.setTitle(R.string.my_profile);
        toolbar.inflateMenu(R.menu.user_profile);
        toolbar.setOnMenuItemClickListener(this);
        systemSharer = systemSharerProvider.get();
        // Sharing starts enabled for each new view. startProfileShare switches the flag off, and
        // a user-load error or the end of the share attempt switches it back on.
        shareAllowed = new AtomicBoolean(true);
        // The first emission is skipped; later ones go to updateLocalUser, which keeps only the
        // current user. Errors are dropped.
        userFlowableDisposable = userServiceProvider.getUserFlowable()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .skip(1L)
                .subscribe(this::updateLocalUser,
                        throwable -> {
                        });
        // initFragment needs viewModel, the toolbar setup and the sharer set above, and it starts
        // the first refresh.
        initFragment(savedInstanceState);
        addDisposable(countersVm.observeCounters()
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::updateCounters));
        // Permission states go straight to the adapter, which exists because initFragment ran just
        // before.
        addDisposable(permissionsManager.getState()
                .subscribe(this::applyPermissions));
        // Listens for location provider changes, which the system broadcasts; onDestroyView
        // unregisters it.
        gpsReceiver = new GpsBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        ContextCompat.registerReceiver(
                context,
                gpsReceiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
        );
    }
    /**
     * Counters come from the activity-scoped view model and are ignored until the adapter exists.
     */
    public void updateCounters(Counters counters) {
        if (adapter != null) {
            adapter.setCounters(counters);
        }
    }
    private void onDummyRetryClick(View view) {
        onRefresh();
    }
    private void onErrorRetryClick(View view) {
        // The error button puts the list into state 1 before refreshing; the dummy row's retry
        // refreshes without it.
        productList.setState(1);
        onRefresh();
    }

    private void onProductExpressSwitch(ProductEntity entity) {
        // Only products with fire promo state 1 react to the switch; others are ignored and not
        // reported.
        if (entity.getFirePromoState() == 1) {
            firePromoAnalytics.profileProductExpressSwitchClick(entity.getId());
            handleFirePromo(entity);
        }
    }

    private void onPermissionClick(View view) {
        // The resulting state comes back through the state stream subscribed in onViewCreated.
        permissionsManager.requestPermission();
    }

    /**
     * Declared to throw so it fits RxJava's Consumer.
     */
    private void applyPermissions(PermissionsState permissionsState) throws Exception {
        adapter.updatePermission(permissionsState);
    }
}
