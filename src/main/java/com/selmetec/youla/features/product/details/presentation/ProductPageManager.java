/*
 * Drives the non-visual work of the product details screen for one activity. The constructor reads
 * launch extras into analytics ids, a search id and an optional pending action. Public methods
 * start RxJava chains that run on the work scheduler and deliver on the main scheduler, then
 * report back in one of four ways: service events (loading, toasts, errors, dialogs), route
 * events, actions posted to the shared Actions bus, or calls on ProductViewModel. Most methods
 * read the product field without a null check, so setShortProduct must run before them.
 * onActivityResult sends results from screens started here into reloads or follow-up flows, and
 * onDestroy disposes what disposables holds.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analitycs.api.utils.JsonBuilder;
import com.selmetec.youla.analytics.AnalyticsData;
import com.selmetec.youla.analytics.AppAnalytics;
import com.selmetec.youla.analytics.CashbackAnalytics;
import com.selmetec.youla.analytics.FirePromoAnalytics;
import com.selmetec.youla.appactions.ApplyForJobAction;
import com.selmetec.youla.appactions.P2pAction;
import com.selmetec.youla.appactions.UserActionKt;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.LoginAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.ktx.FloatsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.data.CategoryConfigRepository;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.impl.internal.domain.legacy.SchemeRepository;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivityKt;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.product.AnalyticsIdsBox;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.data.model.user.CvStatus;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.data.model.user.legacy.UserSettings;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.view.UserUnsubscribeDialogKt;
import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData;
import com.selmetec.youla.domain.model.RequiredVerifyType;
import com.selmetec.youla.domain.model.SubscribeResult;
import com.selmetec.youla.domain.model.SuspectAction;
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntent;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.bonuses.presentation.InsufficientBonusPopupKt;
import com.selmetec.youla.features.counter.data.ResetCountersRepository;
import com.selmetec.youla.features.discount_management.data.DiscountsApi;
import com.selmetec.youla.features.order.data.OrderApi;
import com.selmetec.youla.features.order.domain.OrderInteractor;
import com.selmetec.youla.features.order.presentation.PaymentStep;
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.common.domain.ProductCallHelper;
import com.selmetec.youla.features.product.common.domain.ProductViewHelper;
import com.selmetec.youla.features.product.common.domain.ProductWriteHelper;
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor;
import com.selmetec.youla.features.product.details.domain.ProductABManager;
import com.selmetec.youla.features.product.details.domain.ProductServiceEvent;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction;
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.RepublishProductAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.VisitAdAnalytics;
import com.selmetec.youla.features.product.details.domain.island.ProductAnalyticsIdsBoxMapperImplKt;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.product.sold.SoldHelper;
import com.selmetec.youla.features.similars_list.data.SimilarProductsRepository;
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsRequestParams;
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilars;
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilarsMeta;
import com.selmetec.youla.features.social.share.ShareCommand;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.models.LimitsFlowData;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.payment_services.models.domain.TariffInitData;
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.events.Loading;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.intent.YIntent;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager;
import com.selmetec.youla.providers.CanPromoteProductProvider;
import com.selmetec.youla.resume.data.ApplyForJobException;
import com.selmetec.youla.resume.domain.ApplyForJobInteractor;
import com.selmetec.youla.resume.domain.model.ResumeMode;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.resume.intent.ResumeIntent;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.tariff.domain.TariffFlowInitData;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.intent.ChargedServicesIntent;
import com.selmetec.youla.tariff.intent.TariffCreateIntent;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.LimitsLegacyModelsConverter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.utils.ktx.LegacyEntityKt;
import com.selmetec.youla.utils.ktx.ProductExtKt;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.viewedproduct.domain.ViewedProductMarkInteractor;
import com.selmetec.youla.webview.WebViewIntent;

import dagger.Lazy;

import selletor.reduktor.core.Actions;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Bound to the activity scope, so the mutable state below (current product, pending action, the
 * sets of already-reset ids, the popup) lives exactly as long as the activity's component.
 */
@ActivityScope
public class ProductPageManager {

    /**
     * Passed unchanged into both the write and the call helper builders, so both helpers get the
     * same discount setting.
     */
    public static final boolean SHOW_DISCOUNT = true;
    /**
     * Collects almost every subscription started here. onDestroy clears it, which disposes them
     * and stops their callbacks from reaching a dead activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Ids whose sold counter has already been reset while this manager lives.
     * resetCountersForProduct checks the set before sending, so a product rebound several times
     * causes one request per state, not one per bind.
     */
    private final Set<String> soldProductIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Same role as soldProductIds, for the moderation (blocked) reset.
     */
    private final Set<String> blockedProductIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Same role as soldProductIds, for the archive reset.
     */
    private final Set<String> archivedProductIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * One-shot flag that other code sets. sendViewIfNeeded clears it with getAndSet(false), so
     * each time it is set to true at most one view request follows.
     */
    public final AtomicBoolean needSendView = new AtomicBoolean();
    /**
     * Keeps whether the share chooser or the share target app was opened. restoreState refills it
     * after recreation, and onActivityResult reads it when the share chooser returns.
     */
    public final ShareCommand shareCommand = new ShareCommand();
    /**
     * Hot stream with no replay, exposed through getServiceEvents. Events emitted before the
     * screen subscribes are lost, so loading and error events only reach a subscribed view.
     */
    private final PublishProcessor<ServiceEvent> serviceEventProcessor = PublishProcessor.create();
    /**
     * Hot navigation stream exposed through getRouteEvents. Like the service stream, it delivers
     * only to subscribers present at emit time.
     */
    private final PublishProcessor<ProductRouteEvent> routeEventProcessor = PublishProcessor.create();
    /**
     * Request code checked in onActivityResult for the own-delivery dimension screen. Its result
     * is turned into a Delivery.Own.Result action.
     */
    public static final int UPDATE_DIMENSION_REQUEST_CODE = 700;

    private final ResourceProvider resourceProvider;
    private final P2pAnalytics p2pAnalytics;
    private final P2pAnalyticsDelegate p2pAnalyticsDelegate;
    private final FirePromoAnalytics firePromoAnalytics;
    private final VasFlowInteractor vasFlowInteractor;
    private final LimitsFlowInteractor limitsFlowInteractor;
    private final TariffFlowInteractor tariffFlowInteractor;
    private final CanPromoteProductProvider canPromoteProductProvider;
    private final AbConfigProvider abConfigProvider;
    private final PublishProductAnalyticsImpl publishProductAnalytics;
    private final RepublishProductAnalytics republishProductAnalytics;
    private final ProductPagerActivity activity;
    private final AnalyticsTracker analyticsTracker;
    private final VisitAdAnalytics visitAdAnalytics;
    private final UniqueAnalytics uniqueAnalytics;
    /**
     * Random eight-character key created once per manager. It prefixes pixel sessions in
     * trackProductShown, is sent with similar-product requests, and is the prefix that onDestroy
     * clears from the pixel engine.
     */
    private final String sessionKey;

    private final UserServiceProvider userServiceProvider;
    private final ImageLoader imageLoader;
    private final YAppRouter router;
    private final SubscribeInteractor subscribeInteractor;
    private final OrderApi orderApi;
    private final SubscribeAnalytics subscribeAnalytics;
    private final Actions<ProductAction> actions;
    /**
     * The view model is fetched through get() at each use instead of being stored as a field.
     */
    @NonNull
    private final Provider<ProductViewModel> viewModelProvider;
    public final ProductsRepository productsRepository;
    private final ResetCountersRepository resetCountersRepository;
    /**
     * Pending action delivered by the launch intent, or null. onCreate drops it when state is
     * being restored, handleAction clears it after one attempt, and handleVasAction only reads it.
     */
    private YAction action;
    private final OrderInteractor orderInteractor;
    private final ContentResolver contentResolver;
    private final CategoryInteractor categoryInteractor;
    public final ProductPageAnalytics productPageAnalytics;
    private final CheckPaymentConfigInteractor checkPaymentConfigInteractor;
    private final Lazy<ApplyForJobInteractor> applyForJobInteractorLazy;
    private final ResumeAnalyticsProvider resumeAnalyticsProvider;
    private final ViewedProductMarkInteractor viewedProductMarkInteractor;
    private final CostFormatter costFormatter;
    private final SimilarProductsRepository similarProductsRepository;
    private final LoginIntentFactory loginIntentFactory;
    private final UserSuspectCheckInteractor userSuspectCheckInteractor;
    private final SchemeRepository schemeRepository;
    public final ProductPaymentManager paymentManager;
    private final DiscountsApi discountsApi;
    private final SchedulersFactory schedulersFactory;
    /**
     * Screen that opened this page. It is never null, because a missing extra becomes a DEFAULT
     * source.
     */
    private final Source previousSource;
    /**
     * Analytics identifiers assembled once in the constructor from the action, the legacy JSON
     * extra and the separate intent extras. The view, call and chat paths all reuse it.
     */
    private final AnalyticsIdsBox analyticsIdsBox;
    /**
     * Public cache of the page's dynamic items, filled and read by other code.
     */
    @Nullable
    public List<AbsDynamicItem> absDynamicItems;
    /**
     * Last loaded similar-products result. getSimilarsSimQid and getSimilarProduct read it and
     * treat null as "nothing loaded".
     */
    @Nullable
    public ProductSimilars productSimilars;
    /**
     * Search id taken from the action, or from the plain extra when the action gave none. It may
     * remain null.
     */
    private String searchId = null;
    private final ProductViewHelper viewHelper;
    private final ProductABManager abManager;
    private final ProductWriteHelper writeHelper;
    private final ProductCallHelper callHelper;
    private final CurrentUserInfoProvider currentUserInfoProvider;
    private final CategoryConfigRepository categoryConfigRepository;
    private final Lazy<ChargedServicesInteractor> chargedServicesInteractorLazy;
    /**
     * Screen recorded by the last promotion or unarchive-limits flow.
     * handlePromotionOrLimitsActivityForResult compares it with PRODUCT_UNARCHIVE, and
     * openVkCrossposting uses it as the source.
     */
    private Source.Screen sourceScreen = Source.Screen.DEFAULT;
    /**
     * Public flag managed by other code.
     */
    public boolean isSimilarsLoading = false;
    /**
     * Public flag that openBuyLimitFlowAfterUnarchive sets to true. Nothing in this class resets
     * it.
     */
    public boolean isExcessLimit = false;
    /**
     * Starts out already disposed so that the first startVasFlow subscribes. While a flow is in
     * progress the handle is live, and later calls skip starting a second flow.
     */
    private Disposable vasFlowDisposable = Disposables.disposed();
    @NonNull
    private ProductEntity product;
    /**
     * Feature source recorded by startVasFlow and openBuyLimitFlowAfterUnarchive.
     */
    private TariffFeatureSource tariffFeatureSource;
    public boolean isFieldsExpanded;
    /**
     * Unsubscribe popup currently on screen, if any. It is dismissed before a new one is created
     * and in onDestroyView, and reset to null by the popup's own dismiss callback.
     */
    PopupComponent popupComponent;
    private final CashbackAnalytics cashbackAnalytics;

    /**
     * Injected with the host activity. All analytics context is resolved here once: the pending
     * action and search id, the legacy analytics JSON, the feed, similarity and search extras, and
     * the previous source. The helpers are then built from those values, so later intent changes
     * do not affect them.
     */
    @Inject
    public ProductPageManager(ProductPagerActivity activity,
                              Actions<ProductAction> actions,
                              ResourceProvider resourceProvider,
                              AnalyticsTracker analyticsTracker,
                              VasFlowInteractor vasFlowInteractor,
                              LimitsFlowInteractor limitsFlowInteractor,
                              TariffFlowInteractor tariffFlowInteractor,
                              CanPromoteProductProvider canPromoteProductProvider,
                              PublishProductAnalyticsImpl publishProductAnalytics,
                              Rater rater,
                              ImageLoader imageLoader,
                              UserServiceProvider userServiceProvider,
                              SimilarProductsRepository similarProductsRepository,
                              AbConfigProvider abConfigProvider,
                              CurrentUserInfoProvider currentUserInfoProvider,
                              CategoryConfigRepository categoryConfigRepository,
                              YAppRouter router,
                              SubscribeInteractor subscribeInteractor,
                              SubscribeAnalytics subscribeAnalytics,
                              Provider<ProductViewModel> viewModelProvider,
                              SchedulersFactory schedulersFactory,
                              OrderApi orderApi,
                              P2pAnalytics p2pAnalytics,
                              P2pAnalyticsDelegate p2pAnalyticsDelegate,
                              FirePromoAnalytics firePromoAnalytics,
                              ResetCountersRepository resetCountersRepository,
                              OrderInteractor orderInteractor,
                              ProductsRepository productsRepository,
                              ContentResolver contentResolver,
                              CategoryInteractor categoryInteractor,
                              ProductPageAnalytics productPageAnalytics,
                              CheckPaymentConfigInteractor checkPaymentConfigInteractor,
                              RepublishProductAnalytics republishProductAnalytics,
                              CostFormatter costFormatter,
                              Lazy<ChargedServicesInteractor> chargedServicesInteractorLazy,
                              Lazy<ApplyForJobInteractor> applyForJobInteractorLazy,
                              ResumeAnalyticsProvider resumeAnalyticsProvider,
                              ViewedProductMarkInteractor viewedProductMarkInteractor,
                              LoginIntentFactory loginIntentFactory,
                              UserSuspectCheckInteractor userSuspectCheckInteractor,
                              GetChatByProductInteractor getChatByProductInteractor,
                              SchemeRepository schemeRepository,
                              ProductPaymentManager paymentManager,
                              CashbackAnalytics cashbackAnalytics,
                              DiscountsApi discountsApi,
                              YPhoneValidator phoneValidator,
                              VisitAdAnalytics visitAdAnalytics,
                              UniqueAnalytics uniqueAnalytics,
                              AppAnalytics appAnalytics) {
        this.actions = actions;
        this.resourceProvider = resourceProvider;
        this.rater = rater;
        this.p2pAnalytics = p2pAnalytics;
        this.p2pAnalyticsDelegate = p2pAnalyticsDelegate;
        this.firePromoAnalytics = firePromoAnalytics;
        this.vasFlowInteractor = vasFlowInteractor;
        this.limitsFlowInteractor = limitsFlowInteractor;
        this.tariffFlowInteractor = tariffFlowInteractor;
        this.canPromoteProductProvider = canPromoteProductProvider;
        this.abConfigProvider = abConfigProvider;
        this.publishProductAnalytics = publishProductAnalytics;
        this.republishProductAnalytics = republishProductAnalytics;
        this.activity = activity;
        this.analyticsTracker = analyticsTracker;
        this.visitAdAnalytics = visitAdAnalytics;
        this.uniqueAnalytics = uniqueAnalytics;
        // Eight random characters per manager instance, so two open product pages keep separate
        // pixel sessions.
        this.sessionKey = TypeFormatter.getRandomString(8);
        this.imageLoader = imageLoader;
        this.userServiceProvider = userServiceProvider;
        this.router = router;
        this.subscribeInteractor = subscribeInteractor;
        this.orderApi = orderApi;
        this.subscribeAnalytics = subscribeAnalytics;
        this.viewModelProvider = viewModelProvider;
        this.productsRepository = productsRepository;
        this.resetCountersRepository = resetCountersRepository;
        // The parcelable "yaction" extra holds the action to run once the product has loaded. It
        // is null when the page was opened without one.
        this.action = activity.getIntent().getParcelableExtra("yaction");
        this.orderInteractor = orderInteractor;
        this.contentResolver = contentResolver;
        this.categoryInteractor = categoryInteractor;
        this.productPageAnalytics = productPageAnalytics;
        this.checkPaymentConfigInteractor = checkPaymentConfigInteractor;
        this.applyForJobInteractorLazy = applyForJobInteractorLazy;
        this.resumeAnalyticsProvider = resumeAnalyticsProvider;
        this.viewedProductMarkInteractor = viewedProductMarkInteractor;
        this.costFormatter = costFormatter;
        this.chargedServicesInteractorLazy = chargedServicesInteractorLazy;
        this.schedulersFactory = schedulersFactory;
        this.similarProductsRepository = similarProductsRepository;
        this.loginIntentFactory = loginIntentFactory;
        this.userSuspectCheckInteractor = userSuspectCheckInteractor;
        this.schemeRepository = schemeRepository;
        this.paymentManager = paymentManager;
        this.cashbackAnalytics = cashbackAnalytics;
        this.discountsApi = discountsApi;
        // A missing source extra falls back to a DEFAULT-screen Source, which keeps previousSource
        // non-null for every later use.
        Source intentSource = activity.getIntent().getParcelableExtra("y_extra_key_source");
        previousSource = intentSource == null ? new Source(Source.Screen.DEFAULT) : intentSource;
        JSONObject kanlids = null;
        // The action, when present, is the primary source of both the analytics ids and the search
        // id.
        if (action != null) {
            kanlids = action.getAnalyticsIds();
            searchId = action.getSearchId();
        }
        if (kanlids == null) { // get compat value
            // Starting from an empty object means every optString below returns an empty string
            // rather than failing. This holds when the extra is absent, empty, or not valid JSON,
            // because the parse exception is caught and the empty object is kept.
            kanlids = new JSONObject();

            String kanlidsStr = activity.getIntent().getStringExtra("y_extra_key_kanlids");
            if (!TypeFormatter.isEmpty(kanlidsStr))
                try {
                    kanlids = new JSONObject(kanlidsStr);
                } catch (JSONException e) {
                }
        }
        // Only an empty or null search id from the action falls back to the plain extra. A
        // non-empty action value wins.
        if (TextUtils.isEmpty(searchId)) {
            searchId = activity.getIntent().getStringExtra("y_extra_key_sid");
        }
        String searchType = activity.getIntent().getStringExtra("y_extra_key_search_type");
        // The similarity depth defaults to 0 when the extra is missing.
        int simDepth = activity.getIntent().getIntExtra("y_extra_key_sim_depth", 0);

        // This local shadows the sourceScreen field and only feeds the AnalyticsIdsBox below.
        // optString returns "" for a missing key.
        String sourceScreen = kanlids.optString("source_screen");
        String sourceView = kanlids.optString("source_view");

        // When neither the action nor the legacy JSON named a source view, it is derived from
        // previousSource. The box therefore always gets a value here.
        if (TextUtils.isEmpty(sourceView)) {
            sourceView = ProductAnalyticsIdsBoxMapperImplKt.getSourceView(previousSource);
        }

        // A null searchId is normalised to "". searchType and the two product-source extras come
        // straight from getStringExtra and may still be null.
        this.analyticsIdsBox = new AnalyticsIdsBox(
                searchId != null ? searchId : "",
                searchType,
                kanlids.optString("sim_qid"),
                kanlids.optString("bundle_id"),
                kanlids.optString("bundle_get_qid"),
                activity.getIntent().getStringExtra("y_extra_key_kprdsrc"),
                activity.getIntent().getStringExtra("y_extra_key_kprdeng"),
                simDepth,
                sourceScreen,
                kanlids.optString("carousel_params_json_str"),
                sourceView,
                kanlids.optString("similar_type"),
                kanlids.optString("source_product")
        );

        // Reads A/B flags and resources. The getters below about express deals, contact buttons
        // and support actions delegate to it.
        abManager = new ProductABManager(abConfigProvider, activity.getResources());

        // The chat helper gets the same search context and raw analytics JSON as the call helper,
        // plus the interactors it needs to check the user and find an existing chat.
        writeHelper = new ProductWriteHelper.Builder()
                .withSearchId(searchId)
                .withSearchType(searchType)
                .withContext(activity)
                .withAnalyticsIds(kanlids)
                .withSource(previousSource)
                .withSimDepth(simDepth)
                .withShowDiscount(SHOW_DISCOUNT)
                .withSchedulersFactory(schedulersFactory)
                .withProductPageAnalytics(productPageAnalytics)
                .withLoginIntentFactory(loginIntentFactory)
                .withUserSuspectCheckInteractor(userSuspectCheckInteractor)
                .withGetChatByProductInteractor(getChatByProductInteractor)
                .withCurrentUserInfoProvider(currentUserInfoProvider)
                .build();
        // The authorisation state is passed as a value, taken when the manager is constructed. The
        // activity also serves as the helper's send-to-settings dialog target.
        callHelper = new ProductCallHelper.Builder()
                .withSearchId(searchId)
                .withSearchType(searchType)
                .withIsAuthorised(currentUserInfoProvider.isAuthorised())
                .withContext(activity)
                .withAnalyticsIds(kanlids)
                .withSource(previousSource)
                .withSimDepth(simDepth)
                .withShowDiscount(SHOW_DISCOUNT)
                .withProductPageAnalytics(productPageAnalytics)
                .withYPhoneValidator(phoneValidator)
                .withSendToSettingsDialog(activity)
                .build();
        // These two fields are assigned after the helpers are built. That order causes no problem,
        // because the builders received the constructor parameters directly.
        this.currentUserInfoProvider = currentUserInfoProvider;
        this.categoryConfigRepository = categoryConfigRepository;
        // The view helper sends the view requests made in sendProductView, using the source view
        // and ids resolved above.
        viewHelper = new ProductViewHelper(currentUserInfoProvider, previousSource, analyticsIdsBox, appAnalytics);
    }

    /**
     * doOnSubscribe consumer for closeServiceRequestWithMaster. The disposable is ignored; only
     * the loading indicator matters.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Shared entry for paid promotion (VAS) flows. It first stores product, screen and feature
     * source so that the later activity result can read them. It then shows loading and builds the
     * VAS intent. The flow runs only when no previous flow is in progress. On success
     * onVasFlowStarted opens the VAS screen for request code 2308, and onActivityResult hands that
     * code to handlePromotionOrLimitsActivityForResult.
     */
    private void startVasFlow(
            @NonNull ProductEntity product,
            AnalyticsIdsBox analyticsIds,
            String from,
            Source.Screen sourceScreen,
            String promoType,
            TariffFeatureSource tariffFeatureSource
    ) {
        this.product = product;
        this.sourceScreen = sourceScreen;
        this.tariffFeatureSource = tariffFeatureSource;
        showLoading();
        VasIntent vasIntent = new VasIntent()
                .withProduct(product)
                .withSearchId(analyticsIds.searchId)
                .withSearchType(analyticsIds.searchType)
                .withSelectedVasAlias(promoType)
                .from(from);
        // A retry after a failed payment opens the VAS screen as a modal. First attempts, tagged
        // "Ad" or "Republish", do not.
        if ("Retry".equals(from)) {
            vasIntent.asModal();
        }

        // Guards against parallel flows. If one is still running, this call sets the fields and
        // shows loading but starts nothing new.
        if (vasFlowDisposable.isDisposed()) {
            vasFlowDisposable = vasFlowInteractor.startFlow(vasIntent)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(
                            this::onVasFlowStarted,
                            t -> onVasFlowError(from, t)
                    );
            disposables.add(vasFlowDisposable);
        }
    }

    /**
     * Runs after the master user has loaded. It configures the sold helper the way
     * clickStopPublish does for products without a master, and also passes the master user so the
     * buyer-choice step is skipped.
     */
    private void soldProductForUser(SoldHelper soldHelper, UserEntity user) throws Exception {
        // A server-side archived product is reported under the PRODUCT_DELETE label; every other
        // product is reported under PRODUCT.
        boolean isSystemArchivation = ProductEntity.isServer(product);
        String sourceScreen = isSystemArchivation ? SourceScreen.PRODUCT_DELETE.getLabel() : SourceScreen.PRODUCT.getLabel();
        soldHelper.setIsSystemArchivation(isSystemArchivation);
        soldHelper.setSourceScreen(sourceScreen);
        soldHelper.setSkipChooseBuyer(user);
        soldHelper.preSoldProduct();
    }

    /**
     * Analytics payload attached when opening the owner's profile: the fixed product source screen
     * and whether the viewer owns the product.
     */
    private JSONObject buildSourceAnalyticsJson(boolean isMyOwner) {
        return new JsonBuilder()
                .append("source_screen", SourceScreen.PRODUCT.getLabel())
                .append("ownership", isMyOwner)
                .build();
    }

    /**
     * doOnSubscribe consumer for disableDiscount; only shows loading.
     */
    private void showLoadingOnDiscountDisable(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Visit and unique-view counters count only other people's products, and the new-auto counter
     * also requires an auto category id. Show and click pixels are touched for every product, own
     * ones included, under this manager's session key.
     */
    private void trackProductShown(@NonNull ProductEntity newProduct) {

        String category = newProduct.getCategory();
        String subCategory = newProduct.getSubcategory();

        if (!isMyProduct(newProduct)) {
            visitAdAnalytics.adViewTotal(category, subCategory);
            uniqueAnalytics.uniqueView();

            if (CategoryUtils.isAutoCategoryId(category)) {
                visitAdAnalytics.adViewNewAuto();
            }

        }


        analyticsTracker.touchShowPixels(sessionKey, newProduct.getId());
        analyticsTracker.touchClickPixels(sessionKey, newProduct.getId());
    }

    /**
     * Success path of disableDiscount. The product returned by the server is stored locally before
     * the confirmation toast.
     */
    private void onDiscountDisabled(ProductEntity product) throws Exception {
        discountsApi.saveProductInDb(product);
        showToast(com.selmetec.youla.product.R.string.discount_disabled);
    }

    /**
     * Splits views into two kinds. For someone else's product it may mark the product viewed
     * locally (cached A/B flag), sends a view request with feed, carousel and express-deal params,
     * and may log a peer-to-peer call button impression. For the user's own product only the
     * mine-view request is sent.
     */
    private void sendProductView(@NonNull ProductEntity product) {
        if (!isMyProduct(product)) {
            boolean markProductAsViewedLocal = abConfigProvider.provideAbTestConfigCached().getTests().getProductMarkViewedLocalEnabled();

            if (markProductAsViewedLocal) {
                markAsViewed(product);
            }
            YParams params = buildAnalyticsParams();
            params.add("is_fire_promo_enabled", ProductExtKt.isExpressDealToggled(product.getFirePromoState()));
            viewHelper.sendViewRequest(product, params, analyticsIdsBox.sourceView);

            UserSettings ownerSettings = product.getOwner().getSettings();

            // With no owner settings, p2p counts as disabled and chat as displayed, so no p2p
            // impression is logged. Example: settings present with chat shown and p2p on gives one
            // buttonShowed event for the product id.
            boolean isP2pEnabled = ownerSettings != null && ownerSettings.isP2pCallEnabled();
            boolean isDisplayChat = ownerSettings == null || ownerSettings.isDisplayChat();

            if (isDisplayChat) {
                if (isP2pEnabled) {
                    String productId = product.getId();
                    p2pAnalyticsDelegate.buttonShowed(productId, "product");
                }
            }

        } else {
            // Own products skip the local viewed mark, the extra params and the p2p analytics.
            viewHelper.sendViewMineRequest(product, analyticsIdsBox.sourceView);
        }
    }

    /**
     * Used as the flatMap step in editProduct: checks the payment configuration of the product's
     * root category.
     */
    private SingleSource<CheckedPaymentCategoryData> checkPaymentCategory(ProductEntity product) throws Exception {
        return checkPaymentConfigInteractor.checkPaymentCategory(product.getRootCategory());
    }

    /**
     * synchronized together with getAndSet ensures that two concurrent binds of the same page send
     * at most one view per armed flag.
     */
    private synchronized void sendViewIfNeeded(@NonNull ProductEntity productEntity) {
        if (needSendView.getAndSet(false)) {
            sendProductView(productEntity);
        }
    }

    /**
     * Emits the route to the add-product editor with the payment check result, the current product
     * and the screen that asked for editing.
     */
    private void openAddProductScreen(SourceScreen source, CheckedPaymentCategoryData paymentResponse) throws Exception {
        routeEventProcessor.onNext(new ProductRouteEvent.OpenAddProductFragment(paymentResponse, product, source));
    }

    /**
     * Error path of editProduct. The screen receives the raw throwable as a dedicated event rather
     * than a generic Error.
     */
    private void showEditProductError(Throwable throwable) throws Exception {
        serviceEventProcessor.onNext(new ProductServiceEvent.ShowEditProductError(throwable));
    }

    /**
     * Success path of enableDiscount, called after onDiscountEnabled has stored the product. The
     * message combines the discounted price, formatted together with the product's price text, and
     * the cashback count followed by one of three plural bonus words chosen by that count.
     */
    private void showDiscountAlert(@NonNull ProductEntity product) {
        // The alert is skipped when the activity is gone or finishing, because the message would
        // be built for a screen that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String discountText = costFormatter.getPriceFormatter().format(
                product.getDiscountedPrice(),
                product.getPriceText()
        );
        int cashback = product.getCashback();
        String messageBonusText = cashback +
                TypeFormatter.pluralForm(
                        cashback,
                        getString(R.string.bonus_1),
                        getString(R.string.bonus_2),
                        getString(R.string.bonus_5)
                );

        // The description string takes two placeholders, filled in order with the formatted
        // discounted price and the bonus phrase.
        String message = String.format(getString(com.selmetec.youla.product.R.string.discount_alert_description), discountText, messageBonusText);
        serviceEventProcessor.onNext(new ProductServiceEvent.ShowDiscountDialog(message));
    }

    private void showLoadingOnDiscountEnable(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Sends Loading(true). hideLoading sends the matching Loading(false), and the view decides how
     * to show either.
     */
    private void showLoading() {
        serviceEventProcessor.onNext(new Loading(true));
    }

    /**
     * Success path of enableExpressDeal. The server message is shown as a toast when it is
     * non-null; showToastMessage skips null.
     */
    private void onExpressDealEnabled(String message) throws Exception {
        if (!isActivityAlive()) {
            return;
        }

        hideLoading();
        showToastMessage(message);
    }

    /**
     * Builds the insufficient-bonus popup. Its info and close buttons are bound to the product id,
     * so their analytics name the product that caused the error.
     */
    private void showInsufficientBonusPopup(String header, String message, String productId) {
        InsufficientBonusPopupKt.createInsufficientBonusPopupDialog(activity, header, message, v -> onBonusInfoClick(productId, v), v -> onBonusCloseClick(productId, v))
                .show();
    }

    /**
     * Called with the error code and texts pulled from the throwable. Only the not-enough-bonus
     * code gets the special popup with its analytics; any other code falls back to a generic error
     * event. The Unit return type lets it be used as a Kotlin lambda.
     */
    private Unit onExpressBonusError(Throwable throwable, Integer code, String header, String message) {
        if (NetworkConstants.ResponseCodes.isNotEnoughBonus(code)) {
            hideLoading();
            firePromoAnalytics.expressErrorMessageShown(product.getId());

            showInsufficientBonusPopup(header, message, product.getId());
        } else {
            postError(throwable);
        }

        return null;
    }

    /**
     * Asks the order interactor for the intent that shows the product's existing order. The source
     * is the product screen and the stored search id is attached.
     */
    private Single<YIntent> buildOrderSingle(@NonNull ProductEntity product) {
        return orderInteractor.showOrder(
                product.getOrderEntity(),
                new Source(Source.Screen.PRODUCT),
                analyticsIdsBox.searchId
        );
    }

    /**
     * Fallback used by onExpressDealError when the throwable carries no structured error data.
     */
    private Unit onBuyPromotionError(Throwable t) {
        postError(t);
        return null;
    }

    /**
     * The buy-promotion press is logged only on the first attempt. A retry is tagged "Retry",
     * which makes startVasFlow open the VAS screen as a modal.
     */
    private void startPromotion(@NonNull ProductEntity product, boolean isRetry, String vasType) {
        if (!isRetry) {
            vasFlowInteractor.getAnalyticDelegate().analyticPressBuyPromotion(product);
        }

        startPromotionFlow(product, analyticsIdsBox, isRetry ? "Retry" : "Ad", Source.Screen.PUBLICATION, vasType, TariffFeatureSource.PROMO_TARIFF_SELL_FASTER);
    }

    /**
     * Error path of enableExpressDeal. Nothing happens once the activity is finishing.
     */
    private void onExpressDealError(Throwable throwable) throws Exception {
        boolean activityAlive = isActivityAlive();
        if (!activityAlive) {
            return;
        }

        // handleSdeOrOther receives two callbacks: one that gets a code, header and message and
        // passes them to onExpressBonusError, and a fallback that posts the throwable as a plain
        // error.
        ThrowableKt.handleSdeOrOther(throwable, (code, header, message) -> onExpressBonusError(throwable, code, header, message), () -> onBuyPromotionError(throwable));
    }

    /**
     * Toast from a string resource. The view resolves it, so no string lookup happens here.
     */
    private void showToast(
            @StringRes int messageRes
    ) {
        ProductServiceEvent.ShowToast event = new ProductServiceEvent.ShowToast(messageRes);
        serviceEventProcessor.onNext(event);
    }

    private void showLoadingOnUserSuspectCheck(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * A null message means there is nothing to show, so no event is emitted.
     */
    private void showToastMessage(@Nullable String toastMessage) {
        if (toastMessage == null) {
            return;
        }

        ProductServiceEvent.ShowToastMessage event = new ProductServiceEvent.ShowToastMessage(toastMessage);
        serviceEventProcessor.onNext(event);
    }

    /**
     * Result of the suspect check for pending action 65. When no verification is required the call
     * dialog opens; otherwise the forbid dialog explains which verification is needed.
     */
    private void onCallVerifyResult(RequiredVerifyType verifyType) throws Exception {
        if (verifyType == RequiredVerifyType.NONE) {
            serviceEventProcessor.onNext(new ProductServiceEvent.ShowCallDialog());
        } else {
            showForbidContactWithProductOwnerDialog(SuspectAction.CALL, verifyType);
        }
    }

    /**
     * Logs unsubscribe analytics first, then sends the request. On success the product's content
     * URI is notified so observers reload the owner's subscription state; a failure becomes an
     * error event.
     */
    private Unit unsubscribeFromOwnerAction(ProductEntity product, boolean showIcon) {
        subscribeAnalytics.unsubscribe(
                product.getId(),
                "Product",
                "product",
                isMyProduct(product),
                showIcon,
                isFromFavourites(),
                product.getOwnerId()
        );
        disposables.add(subscribeInteractor.unsubscribe(product.getOwner().getId(),
                userEntity -> notifyProductChanged(userEntity),
                throwable -> postError(throwable)));

        return Unit.INSTANCE;
    }

    /**
     * Error path of the pending-action suspect check: logged through Timber and shown to the user.
     */
    private void onHandleActionError(Throwable t) throws Exception {
        Timber.e(t);
        postError(t);
    }

    /**
     * A required verification blocks the p2p call and shows the forbid dialog. Otherwise the press
     * is logged for the product inside the action and the router runs the action.
     */
    private void onP2pVerifyResult(P2pAction action, RequiredVerifyType verifyType) throws Exception {
        if (verifyType != RequiredVerifyType.NONE) {
            showForbidContactWithProductOwnerDialog(SuspectAction.CALL, verifyType);
        } else {
            String productId = action.getP2p().getProduct().getId();
            p2pAnalytics.callPressed(productId);
            router.handleAction(action);
        }
    }

    /**
     * Error path of handleP2pAction: logged through Timber and shown to the user.
     */
    private void onP2pError(Throwable t) throws Exception {
        Timber.e(t);
        postError(t);
    }

    /**
     * doOnSubscribe consumer for the p2p suspect check.
     */
    private void showLoadingOnP2pCheck(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * doOnSubscribe consumer for checkCanPromote.
     */
    private void showLoadingOnCanPromoteCheck(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Runs after a tariff was created. If promotion is now allowed, the full promotion flow
     * starts; otherwise the product is reloaded the same way as after a limits result.
     */
    private void onCanPromoteResult(Boolean canPromote) throws Exception {
        if (canPromote) {
            showPromotion(false, "full");
        } else {
            reloadExistingProductToHandleLimitsActivityForResult();
        }
    }

    /**
     * A failed can-promote check is treated like "cannot promote": the product is reloaded and no
     * error is shown.
     */
    private void onCanPromoteError(Throwable throwable) throws Exception {
        reloadExistingProductToHandleLimitsActivityForResult();
    }

    /**
     * doOnSubscribe consumer for refreshCurrentUser.
     */
    private void showLoadingOnUserUpdate(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Attached with doOnEvent, so it runs on both success and error, and loading is hidden in
     * either outcome.
     */
    private void hideLoadingOnUserUpdate(UserEntity user, Throwable throwable) throws Exception {
        hideLoading();
    }

    /**
     * The product is reloaded whether the user refresh succeeded or failed, so the page always
     * shows fresh data after a promotion or crossposting result.
     */
    private void reloadOnUserUpdated(ProductEntity product, UserEntity user) throws Exception {
        reloadExistingProduct(product.getId());
    }

    private void reloadOnUserUpdateError(ProductEntity product, Throwable throwable) throws Exception {
        reloadExistingProduct(product.getId());
    }

    /**
     * doOnEvent consumer for the unarchive limits flow. It hides loading on success and on error.
     */
    private void hideLoadingOnLimitsFlow(LimitsFlowData limitsFlowData, Throwable throwable) throws Exception {
        hideLoading();
    }

    /**
     * Tariff data takes precedence: when present, the tariff flow starts. Otherwise the limits
     * screen opens for request code 2309, and onActivityResult reloads the product for limits when
     * that code returns RESULT_OK.
     */
    private void onLimitsFlowData(LimitsFlowData limitsFlowData) throws Exception {
        if (limitsFlowData.getTariffData() != null) {
            startTariffFlow(limitsFlowData.getTariffData());
        } else {
            limitsFlowData.getLimitsIntent().executeForResult(activity, 2309);
        }
    }

    /**
     * Error consumer of the limits flow. Loading is hidden again and no error event is posted.
     */
    private void hideLoadingOnLimitsError(Throwable throwable) throws Exception {
        hideLoading();
    }

    /**
     * doOnEvent consumer of the tariff flow. It hides loading on completion and on error.
     */
    private void hideLoadingOnTariffEvent(Throwable throwable) throws Exception {
        hideLoading();
    }

    /**
     * After the tariff flow completes, the tariff creation screen opens for 2313. onActivityResult
     * runs checkCanPromote when that code returns RESULT_OK.
     */
    private void onTariffCreated() throws Exception {
        TariffCreateIntent tariffCreateIntent = new TariffCreateIntent();
        tariffCreateIntent.executeForResult(activity, 2313);
    }

    /**
     * Error consumer of the tariff flow: hides loading and posts no error event.
     */
    private void hideLoadingOnTariffError(Throwable throwable) throws Exception {
        hideLoading();
    }

    /**
     * Loading is hidden before the VAS screen opens for 2308. onActivityResult handles 2308
     * whatever its result code.
     */
    private void onVasFlowStarted(VasIntent vasIntent) throws Exception {
        hideLoading();
        vasIntent.executeForResult(activity, 2308);
    }

    /**
     * Errors are posted only while the activity is alive and the flow did not come from
     * "Republish" (openPromotionAfterUnarchive), so an unarchive promotion that fails gives no
     * error event.
     */
    private void onVasFlowError(String from, Throwable t) throws Exception {
        boolean activityAlive = isActivityAlive();
        boolean republish = "Republish".equals(from);

        if (activityAlive && !republish) {
            postError(t);
        }
    }

    /**
     * Logs the obtain-bonus click and opens the loyalty web page with the bonus-accrual popup as
     * its source.
     */
    private Unit onBonusInfoClick(@NonNull String productId, View v) {
        firePromoAnalytics.expressErrorObtainBonusButton(productId);
        new WebViewIntent()
                .asLoyalty()
                .withSourceScreen(new Source(Source.Screen.POPUP_BONUSES_ACCRUAL))
                .execute(activity);
        return Unit.INSTANCE;
    }

    /**
     * Close button of the insufficient-bonus popup. It only logs analytics; dismissing is left to
     * the popup.
     */
    private Unit onBonusCloseClick(@NonNull String productId, View v) {
        firePromoAnalytics.expressErrorCloseButton(productId);
        return Unit.INSTANCE;
    }

    /**
     * Alive means the activity exists and is not finishing. The dialog and result handlers use
     * this check before touching the UI.
     */
    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Retry button of the failed-payment alert. It logs the retry, restarts the full promotion as
     * a retry (modal, no press analytics), and clears isPromotionAlertShown so a later failure can
     * show the alert again.
     */
    private void onRetryPayClick(@NonNull ProductEntity product, String promotionId, DialogInterface dialog, int which) {
        vasFlowInteractor.getAnalyticDelegate().analyticClickRetryPay(product, promotionId);

        startPromotion(product, true, "full");

        isPromotionAlertShown = false;
        dialog.dismiss();
    }

    /**
     * Products the user has already replied to are ignored. For the rest, the current user is
     * loaded. With a published CV, the application is sent directly; on completion a toast is
     * shown, the product reloads and no selector opens. For any other CV status, the resume
     * selector opens instead. Loading is shown on subscribe and hidden after the chain ends.
     */
    private void applyForJob(ProductEntity product, Boolean afterCall) {
        if (product.isJobReplied()) {
            return;
        }

        // The Completable is only described here. It runs only when the flatMap below selects it,
        // that is, when the CV is published.
        Completable applyJob = applyForJobInteractorLazy.get()
                .invoke(product.getProductId(), afterCall, null)
                .observeOn(schedulersFactory.getMain())
                .doOnComplete(() -> onPublishedReload(product));

        // The Boolean means "open the CV selector". Example: CvStatus.PUBLISHED gives applyJob and
        // then false. Any other status gives true without sending an application.
        Disposable d = currentUserInfoProvider.getUserSingle()
                .flatMap(user -> (user.getCvStatus() == CvStatus.PUBLISHED) ? applyJob.andThen(Single.just(false)) : Single.just(true))
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(subscription -> onApplyForJobSubscribe(product, subscription))
                .doAfterTerminate(() -> hideLoading())
                .subscribe(openCvSelector -> onApplyForJobResult(product, afterCall, openCvSelector),
                        throwable -> onApplyForJobError(throwable));

        disposables.add(d);
    }

    /**
     * Success path of ending a promotion. The guard is cleared, loading hidden and the product
     * reloaded so its promotion state is current. Nothing happens if the activity is finishing.
     */
    private void onPromotionEnded(@NonNull ProductEntity product) throws Exception {
        if (isActivityAlive()) {
            isPromotionAlertShown = false;
            hideLoading();
            reloadExistingProduct(product.getId());
        }
    }

    /**
     * Chat action built from the current product and the previous source, with the stored search
     * id and compatibility analytics ids. It is handed to the login flow when writing requires
     * login.
     */
    private Action buildChatAction() {
        return new YActionBuilder()
                .chatProductAction(getLastResult(), previousSource)
                .withSearchId(analyticsIdsBox.searchId)
                .withAnalyticsIds(analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT))
                .build();
    }

    /**
     * Error path of ending a promotion. It mirrors onPromotionEnded but posts the error instead of
     * reloading.
     */
    private void onPromotionEndError(Throwable t) throws Exception {
        if (isActivityAlive()) {
            isPromotionAlertShown = false;
            hideLoading();
            postError(t);
        }
    }

    /**
     * Converts the throwable into a YError with an empty default message and sends it as a
     * DisplayError event, separate from the generic Error posted by postError.
     */
    private void showError(Throwable throwable) {
        YError error = YError.fromThrowable(throwable, "");
        ProductServiceEvent.DisplayError event = new ProductServiceEvent.DisplayError(error);
        serviceEventProcessor.onNext(event);
    }

    /**
     * Keeps at most one failed-payment alert on screen. showPromotionAlert sets it. The retry
     * click and both end-promotion outcomes clear it.
     */
    private boolean isPromotionAlertShown;

    /**
     * Cancel button of the failed-payment alert. The dialog is dismissed and loading shown only
     * while the activity is alive, but the end-promotion request is sent in either case.
     */
    private void onCancelPromotionClick(String promotionId, @NonNull ProductEntity product, DialogInterface dialog, int which) {
        if (isActivityAlive()) {
            dialog.dismiss();
            showLoading();
        }
        disposables.add(vasFlowInteractor.getVasApiCompat().endPromotionRequest(promotionId)
                .ignoreElement()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(() -> onPromotionEnded(product), t -> onPromotionEndError(t)));
    }

    /**
     * Generic error event. Most failing chains in this class end here, and the view decides how to
     * display it.
     */
    private void postError(Throwable t) {
        serviceEventProcessor.onNext(new com.selmetec.youla.presentation.events.Error(t));
    }

    /**
     * doOnSubscribe consumer for showTariffOnboardingScreen.
     */
    private void showLoadingOnTariffOnboarding(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Returns "" when the box is null and otherwise the box's feedSource. It is used as the
     * payment step's source and as the source_screen analytics param.
     */
    @NonNull
    private String getFeedSource() {
        if (analyticsIdsBox == null) {
            return "";
        } else {
            return analyticsIdsBox.feedSource;
        }
    }

    /**
     * Opens the charged-services screen for a tariff target and product once its data has been
     * preloaded.
     */
    private void openChargedServices(String target, String productId, TariffFeatureSource tariffFeatureSource) throws Exception {
        new ChargedServicesIntent()
                .withTariffFeature(target)
                .withProductId(productId)
                .withSource(tariffFeatureSource)
                .execute(activity);
    }

    /**
     * Builds the params sent with a view of someone else's product. It adds source_screen when it
     * is non-null, all carousel params when present, and source_view when non-null.
     */
    private YParams buildAnalyticsParams() {
        YParams params = new YParams();

        if (analyticsIdsBox != null) {
            params.addIfNotNull("source_screen", getFeedSource());
        }

        if (analyticsIdsBox != null && analyticsIdsBox.getCarouselAnalyticsParams() != null) {
            params.putAll(analyticsIdsBox.getCarouselAnalyticsParams());
        }

        if (analyticsIdsBox != null && analyticsIdsBox.sourceView != null) {
            params.add("source_view", analyticsIdsBox.sourceView);
        }

        return params;
    }

    /**
     * Ignores the returned user. It notifies observers of the current product's content URI so
     * data bound to that URI can reload.
     */
    private void notifyProductChanged(UserEntity userEntity) throws Exception {
        contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.PRODUCT(product.getId())), null);
    }

    /**
     * Resolves strings through ResourceProvider for the messages built here, such as the discount
     * alert.
     */
    private String getString(@StringRes int messageId) {
        return resourceProvider.getString(messageId);
    }

    /**
     * Confirm callback of the unsubscribe popup. It forwards the captured product and icon flag to
     * the unsubscribe request.
     */
    private Unit unsubscribeAction(ProductEntity lastResult, boolean icon) {
        return unsubscribeFromOwnerAction(lastResult, icon);
    }

    /**
     * doOnTerminate runs before the result callback, so loading is already hidden when
     * onCanPromoteResult runs. If promotion is allowed, startVasFlow then shows loading again.
     */
    private void checkCanPromote() {
        disposables.add(canPromoteProductProvider.getCanPromoteProduct(product.getId())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(this::showLoadingOnCanPromoteCheck)
                .doOnTerminate(this::hideLoading)
                .subscribe(res -> onCanPromoteResult(res), err -> onCanPromoteError(err)));
    }

    /**
     * Loads the owner's avatar as a circle with a 1 dp light-grey border and the empty-seller
     * placeholder. It uses the measured view size and resizes the original image.
     */
    private Unit loadOwnerAvatar(ProductEntity product, ImageView avatar, Integer width, Integer height) {
        imageLoader.load(LegacyEntityKt.getOwnerAvatarUrl(product), new ImageLoader.LoadTarget.ImageView(avatar),
                new ImageLoaderRequest()
                        .circleCrop(FloatsKt.getDpToPx(1.0F), ContextCompat.getColor(avatar.getContext(), R.color.light_grey))
                        .placeholder(R.drawable.im_seller_empty)
                        .resize(width, height)
                        .resizeOriginalModel());

        return Unit.INSTANCE;
    }

    /**
     * Refreshes the current user (for example to pick up changed limits or balances) and then
     * reloads the product by id, whether the refresh succeeded or failed.
     */
    private void refreshCurrentUser(@NonNull ProductEntity product) {
        disposables.add(userServiceProvider.updateCurrentUser()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(this::showLoadingOnUserUpdate)
                .doOnEvent(this::hideLoadingOnUserUpdate)
                .subscribe(user -> reloadOnUserUpdated(product, user),
                        throwable -> reloadOnUserUpdateError(product, throwable)));
    }

    /**
     * Loading waits until the ImageView has a size, because loadOwnerAvatar resizes to that width
     * and height.
     */
    private Unit loadOwnerAvatarWhenSized(ProductEntity product, ImageView avatar) {


        ViewKt.doWithSize(avatar, (width, height) -> loadOwnerAvatar(product, avatar, width, height));

        return Unit.INSTANCE;
    }

    /**
     * Counterpart of showLoading. Several flows send it from doOnEvent, doAfterTerminate or
     * doFinally, so it fires in every outcome.
     */
    private void hideLoading() {
        serviceEventProcessor.onNext(new Loading(false));
    }

    /**
     * Dismiss callback of the unsubscribe popup. It drops the reference so onDestroyView and the
     * next unsubscribeFromOwner do not touch a popup that is already gone.
     */
    private Unit clearUnsubscribePopup() {
        popupComponent = null;
        return Unit.INSTANCE;
    }

    /**
     * Starts the crossposting screen for the current product, with the recorded sourceScreen as
     * its source. Its result code makes onActivityResult refresh the user and reload.
     */
    private void openVkCrossposting() {

        Intent intent = VkCrosspostingActivityKt.createVkCrosspostingIntent(activity, new VkCrosspostingInitData(
                product.getId(),
                new Source(sourceScreen, null, null)));

        activity.startActivityForResult(intent, YIntent.RequestCodes.VK_CROSSPOSTING);
    }

    /**
     * Fire-and-forget local mark on the work scheduler. Its result is ignored, but the
     * subscription is still collected so onDestroy can dispose it.
     */
    private void markAsViewed(@NonNull ProductEntity product) {
        disposables.add(viewedProductMarkInteractor.markAsViewed(product.getId())
                .subscribeOn(schedulersFactory.getWork())
                .subscribe());
    }

    /**
     * Used only as an analytics flag for subscribe and unsubscribe events.
     */
    private boolean isFromFavourites() {
        return previousSource.getScreen() == Source.Screen.FAVOURITES;
    }

    /**
     * Call action counterpart of buildChatAction. It is handed to the login flow when calling
     * requires login.
     */
    private Action buildCallAction() {
        return new YActionBuilder()
                .needCallProductAction(getLastResult(), previousSource)
                .withSearchId(analyticsIdsBox.searchId)
                .withAnalyticsIds(analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT))
                .build();
    }

    /**
     * Completion step of the direct job application: a published-CV toast, then a reload so the
     * replied state appears.
     */
    private void onPublishedReload(@NonNull ProductEntity product) throws Exception {
        showToast(R.string.cv_published);
        reloadExistingProduct(product.getProductId());
    }

    /**
     * Runs through doOnSuccess before showDiscountAlert. It replaces the current product with the
     * one the server returned, stores it, and logs a single-item discount-applied event.
     */
    private void onDiscountEnabled(@NonNull ProductEntity product) {
        this.product = product;
        discountsApi.saveProductInDb(product);
        List<AnalyticsData.ProductDiscount> productDiscounts = new ArrayList<>();
        productDiscounts.add(new AnalyticsData.ProductDiscount(product));
        cashbackAnalytics.discountsApply(SourceScreen.PRODUCT, productDiscounts);
    }

    /**
     * Shows loading and logs the apply click as soon as applyForJob subscribes, before the user
     * has loaded.
     */
    private void onApplyForJobSubscribe(ProductEntity product, Disposable disposable) throws Exception {
        showLoading();
        resumeAnalyticsProvider.applyForJobClick(product.getProductId(), Source.Screen.PRODUCT);
    }

    /**
     * The product URI is notified on every successful subscribe. The explanatory dialog appears
     * only on the first subscription, and only while the activity is alive.
     */
    private void onSubscribed(SubscribeResult result) {
        contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.PRODUCT(product.getId())), null);
        if(activity != null && result.isFirstSubscribe() && !activity.isFinishing()) {
            activity.provideAlertBuilder()
                    .setTitle(R.string.subscribed_to_user)
                    .setMessage(R.string.you_can_cancel_subscription)
                    .setPositiveButton(com.vk.libuilight.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Opens the resume selector in respond mode for this product only when applyForJob decided the
     * CV was not published. Its result code leads to a reload in onActivityResult.
     */
    private void onApplyForJobResult(ProductEntity product, Boolean afterCall, Boolean openCvSelector) throws Exception {
        if (openCvSelector) {
            new ResumeIntent(ResumeMode.RESPOND, product.getProductId(), afterCall)
                .executeForResult(activity, YIntent.RequestCodes.APPLY_FOR_JOB);
        }
    }

    /**
     * Starts the tariff flow for an additional payment on the limit alias. Loading is hidden on
     * either outcome, and success leads to the tariff creation screen.
     */
    private void startTariffFlow(TariffInitData tariffInitData) {
        TariffFlowInitData initData = new TariffFlowInitData(tariffInitData);
        initData
                .withFlowTarget("addition_pay")
                .withAdditionAlias("limit", false);
        disposables.add(tariffFlowInteractor.startFlow(initData)
            .subscribeOn(schedulersFactory.getWork())
            .observeOn(schedulersFactory.getMain())
            .doOnEvent(this::hideLoadingOnTariffEvent)
            .subscribe(this::onTariffCreated, this::hideLoadingOnTariffError));
    }

    /**
     * Application errors carry a user-facing message, shown as a toast. Any other error becomes a
     * DisplayError event.
     */
    private void onApplyForJobError(Throwable throwable) throws Exception {
        if (throwable instanceof ApplyForJobException) {
            showToastMessage(throwable.getMessage());
        } else {
            showError(throwable);
        }
    }

    /**
     * Thin wrapper over startVasFlow, shared by the retry/first-attempt path and by the unarchive
     * promotion.
     */
    private void startPromotionFlow(
        @NonNull ProductEntity product,
        AnalyticsIdsBox analyticsIds,
        String from,
        Source.Screen sourceScreen,
        String vasAlias,
        TariffFeatureSource tariffFeatureSource
    ) {
        startVasFlow(product, analyticsIds, from, sourceScreen, vasAlias, tariffFeatureSource);
    }

    /**
     * Restores only the share-app-open flag from the saved bundle. A null bundle leaves
     * shareCommand as constructed.
     */
    void restoreState(Bundle savedState) {
        if (null != savedState) {
            shareCommand.setShareAppOpen(savedState.getBoolean("intent_key_share_command", false));
        }
    }

    /**
     * Parameters for loading similar products. The sim qid comes from the launch analytics box,
     * not from the loaded similars. The final argument is always false here.
     */
    public SimilarProductsRequestParams getSimilarProductsRequestParams() {
        return new SimilarProductsRequestParams(
                product.getId(),
                userServiceProvider.currentUserId(),
                getAnalyticsIdsBox().simQid,
                searchId,
                getSessionKey(),
                false
        );
    }

    /**
     * Sim qid from the loaded similars' meta. Returns "" when nothing is loaded or the meta is
     * missing.
     */
    @NonNull
    public String getSimilarsSimQid() {
        if (productSimilars == null) {
            return "";
        }

        ProductSimilarsMeta meta = productSimilars.getMeta();

        if (meta == null) {
            return "";
        }

        return meta.getSimQid();
    }

    /**
     * Adds search_id only when the stored search id is non-empty.
     */
    public void addSearchIdParam(YParams params) {
        if (!TextUtils.isEmpty(searchId)) {
            params.add("search_id", searchId);
        }
    }

    /**
     * A product with a master first loads the master user and passes them on as the buyer. Any
     * other product goes straight to the sold helper without that step.
     */
    public void clickStopPublish(SoldHelper soldHelper) {
        if (product.isMasterExists()) {
            closeServiceRequestWithMaster(soldHelper);
        } else {
            boolean isSystemArchivation = ProductEntity.isServer(product);
            String mode = isSystemArchivation ? SourceScreen.PRODUCT_DELETE.getLabel() : SourceScreen.PRODUCT.getLabel();
            soldHelper.setIsSystemArchivation(isSystemArchivation);
            soldHelper.setSourceScreen(mode);
            soldHelper.preSoldProduct();
        }
    }

    /**
     * Does nothing, and shows no loading, when the master id is null. Otherwise the master is
     * loaded and passed to soldProductForUser; a failure becomes an error event.
     */
    public void closeServiceRequestWithMaster(SoldHelper soldHelper) {
        if (product.getMasterId() != null) {
            disposables.add(
                    userServiceProvider.loadUserById(product.getMasterId())
                            .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                            .doAfterTerminate(() -> hideLoading())
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .subscribe(user -> soldProductForUser(soldHelper, user), throwable -> postError(throwable))
            );
        }
    }

    /**
     * Disables the discount for the current product. Loading wraps the request, the returned
     * product is stored and a toast shown, and errors become error events.
     */
    public void disableDiscount() {
        Disposable disposable = discountsApi.disableSingleDiscount(product.getId())
            .subscribeOn(schedulersFactory.getWork())
            .observeOn(schedulersFactory.getMain())
            .doOnSubscribe(this::showLoadingOnDiscountDisable)
            .doAfterTerminate(this::hideLoading)
            .subscribe(this::onDiscountDisabled, this::postError);
        disposables.add(disposable);
    }

    /**
     * Loading is shown before the chain starts. The view model's checked product feeds the payment
     * category check, and the result opens the editor through a route event. Errors are reported
     * as ShowEditProductError.
     */
    public void editProduct(SourceScreen source) {
        showLoading();
        disposables.add(viewModelProvider.get()
                .getCheckedLastResult()
                .flatMap(this::checkPaymentCategory)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(data -> openAddProductScreen(source, data), throwable -> showEditProductError(throwable)));
    }

    /**
     * The current product is copied into a local first, so the request uses the product as it was
     * when the call was made.
     */
    public void enableDiscount() {
        ProductEntity product = this.product;
        // zipWith succeeds only when both the discount request and the user refresh succeed, and
        // it keeps the product from the first. If either fails, nothing is stored and the error is
        // posted.
        Disposable disposable = discountsApi.enableSingleDiscount(product.getId())
                .zipWith(userServiceProvider.updateCurrentUser(), ((product1, userEntity) -> product1))
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(this::showLoadingOnDiscountEnable)
                .doAfterTerminate(this::hideLoading)
                .doOnSuccess(this::onDiscountEnabled)
                .subscribe(this::showDiscountAlert, this::postError);
        disposables.add(disposable);
    }

    /**
     * Turns on the express deal for the current product. Loading shown here is hidden by the
     * success handler, while the bonus-error path decides on its own whether to hide it.
     */
    public void enableExpressDeal() {
        showLoading();

        Disposable disposable = productsRepository.setProductExpress(product.getId())
            .subscribeOn(schedulersFactory.getWork())
            .observeOn(schedulersFactory.getMain())
            .subscribe(this::onExpressDealEnabled, this::onExpressDealError);
        disposables.add(disposable);
    }

    public ProductABManager getAbManager() {
        return abManager;
    }

    public AnalyticsIdsBox getAnalyticsIdsBox() {
        return analyticsIdsBox;
    }

    public CategoryConfigRepository getCategoryConfigRepository() {
        return categoryConfigRepository;
    }

    /**
     * Bonus cost of an express deal, as read by ProductABManager.
     */
    public int getExpressDealBonusCost() {
        return abManager.getExpressDealBonusCost();
    }

    /**
     * Returns the current product field. Despite the name, it is whatever setShortProduct,
     * startVasFlow or onDiscountEnabled last stored.
     */
    public ProductEntity getLastResult() {
        return product;
    }

    /**
     * Wraps the call action with the press-call source for a login that resumes with the call.
     */
    @NonNull
    public LoginAction getLoginActionForCall() {
        return new LoginAction(buildCallAction(), SourceScreen.PRESS_CALL, 62);
    }

    /**
     * Chat counterpart of getLoginActionForCall, with the press-chat source.
     */
    @NonNull
    public LoginAction getLoginActionForWrite() {
        return new LoginAction(buildChatAction(), SourceScreen.PRESS_CHAT, 62);
    }

    /**
     * Login intent built from the same call action as getLoginActionForCall, produced by the
     * factory.
     */
    public LoginIntent getLoginIntentForCall() {
        return loginIntentFactory.createLoginIntent(buildCallAction(), SourceScreen.PRESS_CALL);
    }

    public LoginIntent getLoginIntentForWrite() {
        return loginIntentFactory.createLoginIntent(buildChatAction(), SourceScreen.PRESS_CHAT);
    }

    @NonNull
    public Source getPreviousSource() {
        return previousSource;
    }

    public ProductCallHelper getProductCallHelper() {
        return callHelper;
    }

    /**
     * Query parameters for loading the product. Example: an authorised user with search id "s1"
     * gets is_subscribed=true, features=counters_today, search_id=s1 and target_user set to their
     * id. An anonymous user without a search id gets only the first two.
     */
    public Map<String, String> getProductRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("is_subscribed", "true");
        params.put("features", "counters_today");

        String searchId = analyticsIdsBox.searchId;
        if (!TextUtils.isEmpty(searchId)) {
            params.put("search_id", searchId);
        }

        if (currentUserInfoProvider.isAuthorised()) {
            String userId = currentUserInfoProvider.getUserId();
            params.put("target_user", userId);
        }

        return params;
    }

    public SimilarProductsRepository getProductSimilarLoader() {
        return similarProductsRepository;
    }

    public Flowable<ProductRouteEvent> getRouteEvents() {
        return routeEventProcessor;
    }

    public SchemeRepository getSchemeRepository() {
        return schemeRepository;
    }

    public Flowable<ServiceEvent> getServiceEvents() {
        return serviceEventProcessor;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public boolean getShowUnpublishButtonInProduct() {
        return abManager.getShowUnpublishButtonInProduct();
    }

    /**
     * Finds a product in the loaded similars by getProductId, not getId. Returns null when nothing
     * is loaded, the list is empty, or there is no match.
     */
    @Nullable
    public ProductEntity getSimilarProduct(String productId) {
        if (productSimilars == null) {
            return null;
        }

        List<ProductEntity> products = productSimilars.getProducts();

        if (products.isEmpty()) {
            return null;
        }

        for (ProductEntity product : products) {
            if (product.getProductId().equals(productId)) {
                return product;
            }
        }

        return null;
    }

    /**
     * Runs the pending launch action once the product is known. The action is skipped for the
     * user's own product and always cleared at the end, so it is attempted at most once. The
     * action id selects the branch, and unknown ids do nothing.
     */
    public void handleAction(@NonNull ProductEntity product) {
        boolean hasAction = action != null && !isMyProduct(product);

        if (hasAction) {

            int actionId = action.getId();

            switch (actionId) {
                // Runs the suspect check against the owner with loading around it; the result
                // opens either the call dialog or the forbid dialog.
                case 65:
                    disposables.add(userSuspectCheckInteractor.isUserSuspect(activity, product.getOwner(), SuspectAction.CALL)
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .doOnSubscribe(this::showLoadingOnUserSuspectCheck)
                            .doFinally(this::hideLoading)
                            .subscribe(this::onCallVerifyResult, this::onHandleActionError));
                    break;
                // This id implies an ApplyForJobAction. The cast is needed to read its after-call
                // flag.
                case 70:
                    applyForJob(product, ((ApplyForJobAction) action).isAfterCall());
                    break;
                // Buying is handed to the view model.
                case 30:
                    viewModelProvider.get()
                            .prepareBuy(product);
                    break;
                // Writes to the seller without forcing.
                case 9:
                    writeToSeller(product, false);
                    break;
                // The view model receives the whole action and decides how to apply the favourite
                // change.
                case 66:
                    viewModelProvider.get()
                            .tryToHandleFavoriteAction(action);
                    break;
                // The icon flag comes from the action's analytics ids, the same "icon" key
                // subscribeOnOwner writes before login, and defaults to false.
                case 19:
                    JSONObject analyticsIds = action.getAnalyticsIds();
                    subscribeOnOwner(analyticsIds != null ? analyticsIds.optBoolean("icon") : false);
                    break;
                // Posted to the action bus so the service-request handling runs elsewhere.
                case 67:
                    ProductUiAction.Click.ServiceRequest.Check event = new ProductUiAction.Click.ServiceRequest.Check();
                    actions.post(event);
                    break;
                // Posted to the action bus to open the abuse flow.
                case 4:
                    ProductUiAction.Click.Abuse abuseEvent = new ProductUiAction.Click.Abuse();
                    actions.post(abuseEvent);
                    break;
                default:
                    break;
            }
        }
        // Cleared even when the branch did nothing or the product was the user's own.
        this.action = null;
    }

    /**
     * Suspect check for a p2p call with no owner given. Loading wraps the check, and the result
     * either opens the call through the router or shows the forbid dialog.
     */
    public void handleP2pAction(P2pAction action) {
        disposables.add(userSuspectCheckInteractor.isUserSuspect(activity, null, SuspectAction.CALL)
                .observeOn(schedulersFactory.getMain())
                .subscribeOn(schedulersFactory.getWork())
                .doOnSubscribe(this::showLoadingOnP2pCheck)
                .doFinally(this::hideLoading)
                .subscribe(type -> onP2pVerifyResult(action, type), this::onP2pError));
    }

    /**
     * Handles the return from the VAS screen. Crossposting opens only when the live A/B flag, the
     * product's crossposting flag, and a recorded PRODUCT_UNARCHIVE source are all true; otherwise
     * the user is refreshed and the stored product reloaded. An auto-boost clear action is posted
     * in both cases.
     */
    public void handlePromotionOrLimitsActivityForResult(ProductEntity product) {
        boolean enabledCrossposting = product.isCrosspostingEnabled();
        if (abConfigProvider.provideAbTestConfig().getTests().getVkCrosspostingAfterProductUnarchive()
                && enabledCrossposting
                && sourceScreen == Source.Screen.PRODUCT_UNARCHIVE) {
            openVkCrossposting();
        } else {
            // This uses the stored product, not the parameter.
            refreshCurrentUser(this.product);
        }

        ProductInternalAction.AutoBoost.Clear action = new ProductInternalAction.AutoBoost.Clear();
        actions.post(action);
    }

    /**
     * Starts the "super" promotion when the pending action has id 71. It only reads the action and
     * does not clear it.
     */
    public void handleVasAction() {
        if (action != null && action.getId() == 71) {
            showPromotion(false, "super");
        }
    }

    /**
     * Crossposting is offered only for the user's own product when it is active, not archived, and
     * has the feature enabled.
     */
    public boolean isCrosspostingEnabled() {
        return product.isCrosspostingEnabled()
                && product.isActive()
                && this.isMyProduct(this.product) && !this.product.isArchived();
    }

    public boolean isExpressDealEnabled() {
        return abManager.isExpressDealEnabled();
    }

    public boolean isMyProduct() {
        return isMyProduct(this.product);
    }

    /**
     * Ownership means the product's owner id is the current user.
     */
    public boolean isMyProduct(@NonNull ProductEntity product) {
        return currentUserInfoProvider.isCurrentUser(product.getOwner().getId());
    }

    /**
     * Blocks the calling thread on the category query. If the query completes empty, archived is
     * used instead. Price reduction needs the cached A/B flag on, a positive mid price and the
     * payment info block shown. Example: flag on, midPrice 0 gives false without looking at the
     * block value.
     */
    public boolean isUsePriceReduction(Category category, Boolean archived, Long midPrice) {
        Boolean showPaymentInfoBlock = categoryInteractor.isNeedShowPaymentInfoBlock(category).blockingGet(archived);
        return abConfigProvider.provideAbTestConfigCached().getTests().getProductUnarchivePriceCutEnabled() &&
                midPrice > 0L &&
                showPaymentInfoBlock;
    }

    /**
     * The popup click is always logged, but the job application starts only for the after-call
     * variant.
     */
    public void jobAppliancePopupClick(ProductEntity product, Boolean afterCall) {
        resumeAnalyticsProvider.popupRespondClick(product.getProductId(), afterCall);
        if (afterCall) {
            onApplyForJobActionClick(product, afterCall);
        }
    }

    /**
     * Contact buttons are hidden only when the A/B flag allows it, the product can be bought and
     * no order exists for it yet.
     */
    public boolean needHideContactButtons(@NonNull ProductEntity product) {
        return abManager.getNeedHideContactButtons() && product.isCanBuy() && product.getOrderEntity() == null;
    }

    /**
     * Calling needs login for anonymous users, except when the owner is a B2B account with a
     * manager.
     */
    public boolean needLoginOnCall() {
        return !currentUserInfoProvider.isAuthorised() && !this.product.getOwner().isB2bWithManager();
    }

    /**
     * Writing needs login whenever the user is anonymous.
     */
    public boolean needLoginOnWrite() {
        return !currentUserInfoProvider.isAuthorised();
    }

    /**
     * Dispatches results by request code. Most codes are the ones used by executeForResult or
     * startActivityForResult elsewhere in this class. The first matching branch handles the result
     * and returns. The current product and its id are read up front, so the product must already
     * be set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProductEntity product = this.product;
        String productId = product.getId();
        if (requestCode == 5700) {
            // Share chooser result. The chooser is marked closed, and if a share app was opened
            // the rating prompt follows and the flag is reset.
            shareCommand.setChooserBeenOpen(false);
            if (shareCommand.isShareAppOpen()) {
                shareCommand.setShareAppOpen(false);
                rateApp();
            }
            return;
        } else if (resultCode == Activity.RESULT_OK && (requestCode == 344 || requestCode == 1034)) {
            // Both codes lead to a plain reload, and only when the result is RESULT_OK.
            reloadExistingProduct(productId);
            return;
        } else if (requestCode == 120) {
            // Payment result. The product is always reloaded. The rest runs only when the order
            // last paid through the payment manager has the same id as the product's order.
            reloadExistingProduct(productId);
            OrderEntity productOrder = product.getOrderEntity();
            OrderEntity payingOrder = paymentManager.getLastOrder();
            if (payingOrder != null && productOrder != null && payingOrder.getId().equals(productOrder.getId())) {
                // Full order loading runs on its own and its result and errors are ignored. The
                // two-click payment step is started independently with the product attached.
                disposables.add(orderApi.loadFullOrder(payingOrder)
                        .subscribeOn(schedulersFactory.getWork())
                        .subscribe(ord -> {}, throwable -> {}));
                payingOrder.setProduct(product);
                new PaymentStep.TwoClick(payingOrder, getFeedSource()).exec(activity);
            }
            return;
        } else if (requestCode == UPDATE_DIMENSION_REQUEST_CODE) {
            // A result code of 11 carries the chosen delivery. Any other result posts a null
            // delivery, so the listener also learns that the screen closed without a choice.
            if (resultCode == 11) {
                Delivery delivery = data.getParcelableExtra("y_extra_key_key_delivery");
                ProductInternalAction.Delivery.Own.Result action = new ProductInternalAction.Delivery.Own.Result(delivery);
                actions.post(action);
            } else {
                ProductInternalAction.Delivery.Own.Result action = new ProductInternalAction.Delivery.Own.Result(null);
                actions.post(action);
            }
            return;
        } else if (requestCode == 237 && resultCode == Activity.RESULT_OK) {
            // A new product returned on success opens on a fresh forced product screen with the
            // CREATE source.
            ProductEntity productEntity = data.getParcelableExtra("y_extra_key_key_product");
            new ProductIntent()
                    .withSource(new Source(Source.Screen.CREATE))
                    .withProductEntity(productEntity)
                    .force()
                    .execute(activity);
            return;
        } else if (requestCode == 2308) {
            // The VAS screen's result code is not checked. Leaving the screen leads to the same
            // follow-up as success.
            handlePromotionOrLimitsActivityForResult(product);
            return;
        } else if (requestCode == 2313 && resultCode == Activity.RESULT_OK) {
            // A created tariff leads to the can-promote check, which either starts promotion or
            // reloads.
            checkCanPromote();
            return;
        } else if (requestCode == 2309 && resultCode == Activity.RESULT_OK) {
            // Successful limits screen: the view model reloads the product for limits.
            reloadExistingProductToHandleLimitsActivityForResult();
            return;
        } else if (requestCode == YIntent.RequestCodes.VK_CROSSPOSTING) {
            // The crossposting screen leads to a user refresh and reload for any result code.
            refreshCurrentUser(product);
            return;
        } else if (requestCode == 2255 && resultCode == Activity.RESULT_OK) {
            // A confirmed phone is reported as a route event.
            routeEventProcessor.onNext(new ProductRouteEvent.OpenPhoneConfirmed());
            return;
        } else if (requestCode == YIntent.RequestCodes.APPLY_FOR_JOB) {
            // Resume selector result: a reload shows the new replied state, whatever the result
            // code.
            reloadExistingProduct(productId);
            return;
        } else if (requestCode == 2256) {
            // Same code as showCashbackWebview, so the cashback page reloads the product when it
            // closes.
            reloadExistingProduct(productId);
            return;
        } else if (requestCode == 240 && resultCode == Activity.RESULT_OK) {
            // Reload only on RESULT_OK.
            reloadExistingProduct(productId);
        }
    }

    /**
     * Anonymous users get a login screen carrying an apply-for-job action. Authorised users apply
     * at once.
     */
    public void onApplyForJobActionClick(ProductEntity product, Boolean afterCall) {
        Action action = new YActionBuilder()
                .applyForJobAction(product, afterCall, previousSource)
                .build();

        if (currentUserInfoProvider.isAuthorised()) {
            applyForJob(product, afterCall);
        } else {
            loginIntentFactory.createLoginIntent(action, SourceScreen.CV_RESPOND)
                    .execute(activity);
        }

    }

    /**
     * A non-null bundle means the activity is being recreated, and the launch action is dropped so
     * handleAction does not run it a second time.
     */
    public void onCreate(@Nullable Bundle savedState) {
        // do not execute action if restoring state
        if (savedState != null) {
            action = null;
        }
    }

    /**
     * Emits a route event to open crossposting for the current product from the given screen.
     */
    public void onCrosspostingVkClick(@NonNull Source.Screen sourceScreen) {
        routeEventProcessor.onNext(new ProductRouteEvent.OpenVkCrossposting(product.getId(), sourceScreen));
    }

    /**
     * Disposes all collected subscriptions and clears the pixel sessions opened under this
     * manager's session key.
     */
    public void onDestroy() {
        disposables.clear();
        analyticsTracker.getPixelEngine().clearGroupSessionsByPrefix(sessionKey);
    }

    /**
     * Dismisses the unsubscribe popup when one is showing, so it does not outlive the view.
     */
    public void onDestroyView() {
        if (null != popupComponent) {
            popupComponent.dismiss();
        }
    }

    /**
     * Records PRODUCT_UNARCHIVE, the excess-limit flag and the publication feature source before
     * starting the limits flow for reactivating an archived product. The result either starts the
     * tariff flow or opens the limits screen.
     */
    public void openBuyLimitFlowAfterUnarchive(@NonNull ProductEntity product) {
        sourceScreen = Source.Screen.PRODUCT_UNARCHIVE;
        isExcessLimit = true;
        tariffFeatureSource = TariffFeatureSource.PROMO_TARIFF_PUBLICATION;
        LimitsIntent intent = new LimitsIntent()
                .withProduct(LimitsLegacyModelsConverter.INSTANCE.convert(product))
                .withVasSourceScreen("Ad")
                .withPublishType("archive_activate");

        disposables.add(
                limitsFlowInteractor.startFlow(intent)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .doOnEvent(this::hideLoadingOnLimitsFlow)
                        .subscribe(this::onLimitsFlowData, this::hideLoadingOnLimitsError)
        );
    }

    /**
     * Promotion after unarchive is tagged "Republish", so onVasFlowError posts no error for it.
     */
    public void openPromotionAfterUnarchive(@NonNull ProductEntity product, AnalyticsIdsBox analyticsIds) {
        startPromotionFlow(product, analyticsIds, "Republish", Source.Screen.PRODUCT_UNARCHIVE, "full", TariffFeatureSource.PROMO_TARIFF_PUBLICATION);
    }

    private final Rater rater;

    /**
     * Shows the rating prompt. Only the comment choice is handled, by posting a RateComment
     * action; rating and cancelling do nothing here.
     */
    public void rateApp() {

        rater.rate(activity, new Rater.RateCallback() {

            @Override
            public void rate() {

            }

            @Override
            public void comment() {
                ProductUiAction.Click.RateComment action = new ProductUiAction.Click.RateComment();
                actions.post(action);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Delegates reloading to the view model. Most result handlers here end with this call.
     */
    public void reloadExistingProduct(@NonNull String productId) {
        viewModelProvider.get().reloadExistingProduct(productId);
    }

    public void reloadExistingProductToHandleLimitsActivityForResult() {
        viewModelProvider.get().reloadExistingProductToHandleLimitsActivityForResult();
    }

    /**
     * Each reset type is sent at most once per product id for the life of this manager, and only
     * while the product is in that state. Example: a sold and archived product sends the sold and
     * archive resets once; binding it again sends nothing, while a later block sends the
     * moderation reset.
     */
    public void resetCountersForProduct(@NonNull ProductEntity product) {
        String productId = product.getId();
        if (product.isSold() && !soldProductIds.contains(productId)) {
            disposables.add(resetCountersRepository.resetProductSold(productId, analyticsIdsBox.searchId)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe());
            soldProductIds.add(productId);
        }

        if (product.isBlocked() && !blockedProductIds.contains(productId)) {
            disposables.add(resetCountersRepository.resetProductModeration(productId, analyticsIdsBox.searchId)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe());
            blockedProductIds.add(productId);
        }

        if (product.isArchived() && !archivedProductIds.contains(productId)) {
            disposables.add(resetCountersRepository.resetProductArchive(productId, analyticsIdsBox.searchId)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe());
            archivedProductIds.add(productId);
        }
    }

    /**
     * Logs the seller-call press through the call helper, with info built from the product and the
     * previous source.
     */
    public void sendPressSellerCall(@NonNull ProductEntity product, Sources sources) {
        ProductWriteCallInfo callInfo = new ProductWriteCallInfo(product, null, previousSource, costFormatter);
        callHelper.sendPressSellerCall(callInfo, sources);
    }

    /**
     * Every republish logs a publish click with "archive_activate". An extra republish event is
     * logged only when the click came from the options menu or the product screen.
     */
    public void sendRepublishAnalytics(SourceScreen menu, @Nullable String searchId, @Nullable String searchType, @Nullable String adId, long price) {
        publishProductAnalytics.publishClick("archive_activate", menu, searchId, searchType, adId, false, price);
        if (menu == SourceScreen.OPTIONS) {
            republishProductAnalytics.clickRepublishFromProductMenu(adId);
        } else if (menu == SourceScreen.PRODUCT) {
            republishProductAnalytics.clickRepublishFromProduct(adId);
        }
    }

    /**
     * Runs, in order, the view request if armed, the show pixels and the pending action, all for
     * the given product. It does not change the product field.
     */
    public void setNewProduct(ProductEntity product) {
        sendViewIfNeeded(product);
        trackProductShown(product);
        handleAction(product);
    }

    /**
     * Sets the product that most other methods read. It must run before them.
     */
    public void setShortProduct(@NonNull ProductEntity product) {
        this.product = product;
    }

    /**
     * The helper is checked for null before use. The call info carries the product, the chat id
     * for the selected cell phone, if any, and the source of the call.
     */
    public void showCallDialog(Source from, boolean isChatsLoading, String selectCellPhoneChatId, Sources target, Runnable allConversationClicked) {
        ProductWriteCallInfo callInfo = new ProductWriteCallInfo(product, selectCellPhoneChatId, from, costFormatter);
        if (this.callHelper != null) {
            this.callHelper.showCallDialog(callInfo, isChatsLoading, target, allConversationClicked);
        }
    }

    /**
     * Opens the cashback page for the result code that onActivityResult answers with a reload.
     */
    public void showCashbackWebview() {
        new WebViewIntent().asCashback().executeForResult(activity, 2256);
    }

    /**
     * The forbid dialog is shown through the activity when it exists. Loading is hidden in every
     * case because callers show it before their checks.
     */
    public void showForbidContactWithProductOwnerDialog(SuspectAction action, RequiredVerifyType type) {
        if (activity != null) {
            activity.showSuspectActionDialog(action, type);
        }
        hideLoading();
    }

    /**
     * Intent showing the current product's existing order.
     */
    public Single<YIntent> showOrder() {
        return buildOrderSingle(product);
    }

    /**
     * Opens the owner's profile through the router with the product source and ownership flag.
     */
    public void showOwnerProfile(LegacyUserEntity owner, boolean isMyOwner) {
        router.handleAction(UserActionKt.localUserActionBuilderFromId(owner.getId(), buildSourceAnalyticsJson(isMyOwner)).build());
    }

    /**
     * Starts promotion for the current product. A retry skips the press analytics and uses a modal
     * screen.
     */
    public void showPromotion(boolean isRetry, String vasType) {
        startPromotion(product, isRetry, vasType);
    }

    /**
     * Shows the failed-payment dialog only while the activity is alive and no such alert is open.
     * The dialog cannot be cancelled, so the user must retry or cancel, and each button has its
     * own handler. Showing it is logged for the promotion.
     */
    public void showPromotionAlert(@NonNull ProductEntity product, PromotionEntity promotion) {
        if (isActivityAlive() && !isPromotionAlertShown) {
            isPromotionAlertShown = true;
            String promotionId = promotion.getId();
            String failPayMessage = resourceProvider.getString(R.string.unsuccess_payment_message, promotion.getPromotionType()
                .getName());
            new AlertDialog.Builder(activity, R.style.Youla_DialogTheme_Base)
                .setTitle(R.string.unsuccess_payment)
                .setMessage(failPayMessage)
                .setPositiveButton(R.string.try_again, (dialog, which) -> onRetryPayClick(product, promotionId, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelPromotionClick(promotionId, product, dialog, which))
                .setCancelable(false)
                .create()
                .show();
            vasFlowInteractor.getAnalyticDelegate()
                .analyticShowErrorAlert(product, promotionId);
        }
    }

    /**
     * Same behaviour as startPromotion, but it calls startVasFlow directly for the discount
     * variant.
     */
    public void showPromotionDiscount(boolean isRetry, String vasType) {
        if (!isRetry) {
            vasFlowInteractor.getAnalyticDelegate().analyticPressBuyPromotion(product);
        }
        startVasFlow(product, analyticsIdsBox, isRetry ? "Retry" : "Ad", Source.Screen.PUBLICATION, vasType, TariffFeatureSource.PROMO_TARIFF_SELL_FASTER);
    }

    /**
     * The support action needs the A/B flag and an authorised user.
     */
    public boolean showSupportAction() {
        return abManager.getShowSupportAction() && currentUserInfoProvider.isAuthorised();
    }

    /**
     * Preloads charged-services data with loading around it, then opens the onboarding screen.
     * Preload errors become error events and the screen does not open.
     */
    public void showTariffOnboardingScreen(String target, String productId, TariffFeatureSource tariffFeatureSource) {
        disposables.add(
                chargedServicesInteractorLazy.get().preloadChargedServicesData(false)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .doOnSubscribe(this::showLoadingOnTariffOnboarding)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(
                                () -> openChargedServices(target, productId, tariffFeatureSource),
                                this::postError
                        )
        );
    }

    /**
     * Subscribe analytics are logged before the authorisation check, so anonymous attempts are
     * counted too. Authorised users subscribe directly. Others go through login with a subscribe
     * action whose "icon" extra is read back by handleAction case 19.
     */
    public void subscribeOnOwner(boolean showIcon) {
        ProductEntity product = this.product;
        subscribeAnalytics.subscribe(
                product.getId(),
                "Product",
                "product",
                isMyProduct(product),
                showIcon,
                isFromFavourites(),
                product.getOwner().getId()
        );
        if (currentUserInfoProvider.isAuthorised()) {
            disposables.add(subscribeInteractor.subscribe(
                    product.getOwner().getId(),
                    subscribeResult -> onSubscribed(subscribeResult),
                    throwable -> postError(throwable)));
        } else {
            JSONObject extra = new JsonBuilder()
                    .append("icon", showIcon)
                    .build();
            Action action = new YActionBuilder()
                    .subscribeProductOwnerAction(product, currentUserInfoProvider.getUserId(), previousSource)
                    .withAnalyticsIds(extra)
                    .build();
            loginIntentFactory.createLoginIntent(action, SourceScreen.SUBSCRIBE).execute(activity);
        }
    }

    /**
     * Anonymous users get nothing. For authorised users any open popup is dismissed first, so only
     * one unsubscribe popup exists. The new popup's confirm, avatar and dismiss callbacks are
     * bound to the current product.
     */
    public void unsubscribeFromOwner(boolean showIcon) {
        ProductEntity product = this.product;
        if (currentUserInfoProvider.isAuthorised()) {
            if (popupComponent != null) {
                popupComponent.dismiss();
            }

            popupComponent = UserUnsubscribeDialogKt.creteUserUnsubscribePopup(
                    activity,
                    LegacyEntityKt.getOwnerName(product),
                    () -> unsubscribeAction(product, showIcon),
                    v -> loadOwnerAvatarWhenSized(product, v),
                    () -> clearUnsubscribePopup());
            popupComponent.show();
        }
    }

    /**
     * Write requests are tagged with the product screen, the write button and the product id. The
     * helper is checked for null before use.
     */
    public void writeToSeller(@NonNull ProductEntity product, boolean forcedWrite) {
        ProductWriteCallInfo callInfo = new ProductWriteCallInfo(product, null, previousSource, costFormatter);
        if (this.writeHelper != null) {
            String productId = product.getId();
            Source productSource = new Source(Source.Screen.PRODUCT, Source.Control.WRITE_BUTTON, productId);
            this.writeHelper.write(callInfo, forcedWrite, productSource);
        }
    }

}
