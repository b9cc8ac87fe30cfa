/*
 * Drives one product page for its YActivity. The constructor reads the launching Intent to collect
 * the referrer code, search id and analytics ids, then builds the helpers, view models and
 * repositories the page uses. The caller sets lastResult with setShortProduct; loadProduct then
 * fetches the product, and subscribeOnProductChanges watches the database, storing each emitted
 * product in lastResult and running view, analytics, delivery and pending-action handling on it.
 * User actions such as buying, bargaining, boosting, discounts, promotion, sharing and subscribing
 * act on lastResult or a passed product, mostly through Rx chains whose disposables go into
 * compositeDisposable. onActivityResult reloads the product after flows started with known request
 * codes, and onDestroy releases subscriptions and pixel sessions.
 */
package com.selmetec.youla.activities.product;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.P2pAction;
import com.selmetec.youla.actions.UserActionKt;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.amru.AmObserver;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.analitycs.ProductCreateSimilarAnalytics;
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics;
import com.selmetec.youla.features.limits.LimitsPacketsConverter;
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.analitycs.Sources;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.helper.CashbackAnalytics;
import com.selmetec.youla.api.BoostApi;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.category.SchemeRepository;
import com.selmetec.youla.core_item.views.UnsubscribeDialog;
import com.selmetec.youla.credit_button.CreditButtonViewModel;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.delivery.DeliveryViewModel;
import com.selmetec.youla.delivery.DeliveryViewState;
import com.selmetec.youla.delivery.UIEventDelivery;
import com.selmetec.youla.delivery.fragments.DeliverySafePaymentEnableAlertFragment;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.intent.AddProductIntent;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.intent.OrderExtraAnalyticsParams;
import com.selmetec.youla.intent.OrderIntent;
import com.selmetec.youla.intent.ProductDeliveryFieldIntent;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl;
import com.selmetec.youla.interfaces.SubscribtionButtonListener;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.loader.ProductDatabaseHelper;
import com.selmetec.youla.loader.ProductSimilarLoader;
import com.selmetec.youla.models.AnalyticsData;
import com.selmetec.youla.models.AnalyticsIdsBox;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.InfoDialogData;
import com.selmetec.youla.data.model.InfoResponse;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PaymentConfig;
import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.models.RouteEvent;
import com.selmetec.youla.domain.model.SubscribeResult;
import com.selmetec.youla.data.model.user.legacy.UserSettings;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.models.events.ProductServiceEvents;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.payment.PaymentConfigManager;
import com.selmetec.youla.payment.PaymentStep;
import com.selmetec.youla.payment.ProductPaymentManager;
import com.selmetec.youla.performance.ProductPageTracker;
import com.selmetec.youla.performance.ProductPageTrackerKt;
import com.selmetec.youla.product.ProductABManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.repository.SimilarsRepository;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;
import com.selmetec.youla.services.DiscountsService;
import com.selmetec.youla.services.OrderApi;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.social.share.OKSharer;
import com.selmetec.youla.social.share.ShareCommand;
import com.selmetec.youla.social.share.Sharer;
import com.selmetec.youla.social.share.SystemSharer;
import com.selmetec.youla.social.share.VKSharer;
import com.selmetec.youla.util.LegacyModelsConverter;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.utils.LoadDateManager;
import com.selmetec.youla.utils.ProductCallHelper;
import com.selmetec.youla.utils.ProductViewHelper;
import com.selmetec.youla.utils.ProductWriteHelper;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.dynamic.DynamicItemCreator;
import com.selmetec.youla.base.utils.ktx.PackageManagerExtKt;
import com.selmetec.youla.utils.ktx.ProductExtKt;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.InfoDialog;
import com.selmetec.youla.views.RoundedDialog;
import com.selmetec.youla.vm.PortfolioVm;
import com.selmetec.youla.vm.ProductNativeAdViewModel;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import ru.am.entry.AM;
import ru.albenix.amru.service.EventsObserver;
import ru.ok.android.sdk.OkListener;

import timber.log.Timber;

public
class ProductPageManager {
    /**
     * Host screen for every dialog, loading indicator and launched intent; alive() checks it
     * before UI work in asynchronous callbacks.
     */
    private YActivity activity;
    private YTracker tracker;
    private final VasFlowInteractor vasFlowInteractor;
    private final LimitsFlowInteractor limitsFlowInteractor;
    private final CategoryInteractor categoryInteractor;
    private final ProductCreateSimilarAnalytics productCreateSimilarAnalytics;
    private final P2pAnalyticsDelegate p2pAnalyticsDelegate;
    private final P2pAnalytics p2pAnalytics;
    private final FirePromoAnalytics firePromoAnalytics;
    /**
     * Current product of the page, first set by setShortProduct and then replaced on each emission
     * in subscribeOnProductChanges; loadProduct, getProductChanges and most actions read its id,
     * so it must be non-null before they run.
     */
    private ProductEntity lastResult;
    /**
     * Collects the Rx subscriptions started here and is cleared in onDestroy; enableDiscount,
     * enableExpressDeal, disableDiscount and startBuy register with activity.addDisposable
     * instead.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SubscribeInteractorImpl subscribeInteractor;
    private SubscribeAnalyticsImpl subscribeAnalytics;
    private AppAlertManager appAlertConfig;
    /**
     * Random eight-character key made once per manager; it names the pixel sessions touched in
     * sendAnalytics, is passed to ProductSimilarLoader, and is used as the prefix cleared in
     * onDestroy.
     */
    private final String sessionKey;
    private Handler mainHandler;
    /**
     * Guards showPromotionAlert so a second call is ignored while its dialog or its end-promotion
     * request is still in progress; the dialog buttons reset it.
     */
    private boolean promotionIsHandledNow;
    public ProductPaymentManager paymentManager;
    private OrderApi orderApi;
    private PaymentConfigManager paymentConfigManager;
    private UserService userService;
    private PublishProductAnalytics publishAnalyticsHelper;
    private ImageLoaderProvider imageLoader;
    /**
     * Source of one-off page events for the UI, exposed through getEvents; startBargain is the
     * only emitter here.
     */
    private PublishProcessor<ProductServiceEvents> processor = PublishProcessor.create();
    /**
     * Both callbacks start as no-op lambdas in the constructor, so they can be invoked before the
     * activity installs its own handlers.
     */
    private Function1<ProductEntity, Unit> onShowTooltip;
    private Function1<Throwable, Unit> onProductLoadError;
    /**
     * Action passed in the "yaction" extra, possibly null; handleAction runs it against the first
     * product emitted and then clears it, so it runs at most once.
     */
    private YAction action;
    private YAppRouter appRouter;
    private ProductDatabaseHelper databaseHelper;
    private ProductSimilarLoader productSimilarLoader;
    private ProductViewHelper productViewHelper;
    private ProductCallHelper productCallHelper;
    private ProductWriteHelper productWriteHelper;
    private OKSharer okSharer;
    private VKSharer vkSharer;
    private SystemSharer systemSharer;
    public ShareCommand shareCommand;
    private CategoryConfigRepository categoryConfigRepository;
    private ProductNativeAdViewModel nativeAdViewModel;
    private CreditButtonViewModel creditButtonViewModel;
    private DeliveryViewModel deliveryViewModel;
    /**
     * Screen and control that opened the page, taken from the Intent or derived from the referrer
     * code.
     */
    private Source previousSource;
    private final FavoriteManager favoriteManager;
    private ContentResolver contentResolver;
    private SupportHelper supportHelper;
    private DynamicItemCreator dynamicItemCreator;
    private ProductABManager abManager;
    private CashbackAnalytics analyticsHelper;
    private SupportLinkProvider supportLinkProvider;
    private AbConfigProvider abConfigProvider;
    private AM am;
    /**
     * Product ids whose sold, moderation or archive counters were already reset, one set per
     * status; resetCountersForProduct checks and fills them so each reset request goes out at most
     * once per product and status for this manager.
     */
    private final Set<String> resetedSoldProducts;
    private final Set<String> resetedBlockedProducts;
    private final Set<String> resetedArchivedProducts;
    private OrderInteractor orderInteractor;
    private ResetCountersRepository resetCountersRepository;
    private DiscountsService discountsService;
    public ProductsRepository productsRepository;
    private SimilarsRepository similarsRepository;
    private final String rub;
    /**
     * Set to true when loadProduct subscribes and consumed by sendViewsIfNeed, so a load leads to
     * one view request even though the product stream can emit several times.
     */
    public final AtomicBoolean needSendView;
    private final int screenHeightPx;
    private final YAccountManager accountManager;
    private final SchemeRepository schemeRepository;
    private AnalyticsIdsBox analyticsIdsBox;
    private final YParams searchIdParams;
    private PortfolioVm portfolioVm;
    private EventsObserver.EventsSubscription amEventsListener;
    /**
     * Read from appAlertConfig once at construction; productHelpBubbleShown clears it in memory
     * and in the stored config.
     */
    private boolean isNeedShowProductHelpBubble;
    private SchedulersFactory schedulersFactory;
    private VKApi vkApi;
    public final ProductPageTracker pageTracker;

    /**
     * Referrer code from the "y_extra_key_referrer_code" extra, 0 when missing; it selects the
     * previous source, the extra request params and several analytics values.
     */
    private int referrerCode;

    /**
     * The order of steps matters in a few places: the Intent is read before the analytics box and
     * helpers that embed its values are built, and subscribeDeliveryBlock runs only after
     * deliveryViewModel and databaseHelper exist because its handlers use both.
     */
    public ProductPageManager(
            YActivity activity,
            YTracker tracker,
            VasFlowInteractor vasFlowInteractor,
            LimitsFlowInteractor limitsFlowInteractor,
            PublishProductAnalytics publishAnalyticsHelper,
            AppAlertManager appAlertConfig,
            ImageLoaderProvider imageLoader,
            UserService userService,
            YRequestManager requestManager,
            AbConfigProvider abConfigProvider,
            YExecutors executors,
            YAccountManager accountManager,
            CategoryConfigRepository categoryConfigRepository,
            YAppRouter appRouter,
            SubscribeInteractorImpl subscribeInteractor,
            SubscribeAnalyticsImpl subscribeAnalytics,
            ViewModelFactory<ProductNativeAdViewModel> nativeAdViewModelFactory,
            ViewModelFactory<DeliveryViewModel> deliveryViewModelFactory,
            ViewModelFactory<CreditButtonViewModel> creditButtonViewModelFactory,
            VKApi vkApi,
            SchedulersFactory schedulersFactory,
            OrderApi orderApi,
            P2pAnalytics p2pAnalytics,
            P2pAnalyticsDelegate p2pAnalyticsDelegate, FirePromoAnalytics firePromoAnalytics, ProductPageTracker pageTracker, SimilarsRepository similarsRepository, ProductTileFromEntityMapper mapper, ResetCountersRepository resetCountersRepository,
            OrderInteractor orderInteractor,
            GetChatByProductInteractor chatInteractor,
            ProductsRepository productsRepository,
            FavoriteManager favoriteManager,
            SupportLinkProvider supportLinkProvider,
            ContentResolver contentResolver,
            LoadDateManager loadDateManager,
            CategoryInteractor categoryInteractor,
            AM am,
            ProductCreateSimilarAnalytics productCreateSimilarAnalytics) {
        this.productCreateSimilarAnalytics = productCreateSimilarAnalytics;
        this.p2pAnalytics = p2pAnalytics;
        this.p2pAnalyticsDelegate = p2pAnalyticsDelegate;
        this.firePromoAnalytics = firePromoAnalytics;
        this.vasFlowInteractor = vasFlowInteractor;
        this.limitsFlowInteractor = limitsFlowInteractor;
        this.abConfigProvider = abConfigProvider;
        this.pageTracker = pageTracker;
        YApplication yApplication = activity.getYApplication();
        this.appAlertConfig = appAlertConfig;
        this.publishAnalyticsHelper = publishAnalyticsHelper;
        this.activity = activity;
        this.tracker = tracker;
        // Key for this page instance; two managers for two open pages get different keys, so
        // onDestroy clears only its own pixel sessions.
        sessionKey = TypeFormatter.getRandomString(8);
        this.promotionIsHandledNow = false;
        this.userService = userService;
        this.imageLoader = imageLoader;
        this.appRouter = appRouter;
        this.subscribeInteractor = subscribeInteractor;
        this.orderApi = orderApi;
        this.subscribeAnalytics = subscribeAnalytics;
        // ViewModelProviders.of(activity) scopes these view models to the activity, so code in the
        // same activity asking for the same class gets the same instance and they survive
        // configuration changes.
        nativeAdViewModel = ViewModelProviders.of(activity, nativeAdViewModelFactory).get(ProductNativeAdViewModel.class);
        deliveryViewModel = ViewModelProviders.of(activity, deliveryViewModelFactory).get(DeliveryViewModel.class);
        creditButtonViewModel = ViewModelProviders.of(activity, creditButtonViewModelFactory).get(CreditButtonViewModel.class);
        this.similarsRepository = similarsRepository;
        this.productsRepository = productsRepository;
        this.resetCountersRepository = resetCountersRepository;
        Intent intent = activity.getIntent();
        // Null when the page was opened without a pending action; handleAction then does nothing.
        action = intent.getParcelableExtra("yaction");

        this.orderInteractor = orderInteractor;
        this.favoriteManager = favoriteManager;
        this.contentResolver = contentResolver;
        this.categoryInteractor = categoryInteractor;

        YParams yParams = new YParams(intent.getExtras());

        // Read before getPreviousSource and the referrer-dependent branches below, which all key
        // off this value.
        this.referrerCode = intent.getIntExtra("y_extra_key_referrer_code", 0);

        previousSource = getPreviousSource(intent, referrerCode);

        // For referrer code 10 the kanlids extra is parsed as JSON and its "bundle_id_primary"
        // value is added as "id"; if the extra is missing, is not JSON or lacks the key, the
        // exception is caught and yParams stays as it was.
        if (referrerCode == 10) {
            try {
                String kanlids = intent.getStringExtra("y_extra_key_kanlids");
                JSONObject jsonObject = new JSONObject(kanlids);
                yParams.add("id", jsonObject.getString("bundle_id_primary"));
            } catch (Exception e) {
            }
        }

        // Codes listed in SWIPE_CODES get "referrer_code" added; those also in
        // REQUIRED_OWNER_CODES get "owner_id" from the "y_extra_key_owid" extra as well.
        if (Arrays.asList(ProductIntent.ReferrersCodes.SWIPE_CODES).contains(referrerCode)) {
            if (Arrays.asList(ProductIntent.ReferrersCodes.REQUIRED_OWNER_CODES).contains(referrerCode)) {
                yParams.add("owner_id", intent.getStringExtra("y_extra_key_owid"));
            }
            yParams.add("referrer_code", String.valueOf(referrerCode));
        }

        // No-op defaults, replaced through setOnShowTooltip and setOnProductLoadError.
        onShowTooltip = entity -> Unit.INSTANCE;
        onProductLoadError = e -> Unit.INSTANCE;

        JSONObject analyticsIds = null;
        String searchId = null;
        // Values carried by the pending action win over the Intent extras read below; they are
        // used only when absent or empty there.
        if (action != null) {
            analyticsIds = action.getAnalyticsIds();
            searchId = action.getSearchId();
        }

        // Without action analytics ids, the kanlids extra is parsed; a missing, empty or malformed
        // value leaves an empty JSONObject, so the optString calls below return "" for every key.
        if (analyticsIds == null) {
            analyticsIds = new JSONObject();
            String kanLids = intent.getStringExtra("y_extra_key_kanlids");

            if (!TypeFormatter.isEmpty(kanLids)) {
                try {
                    analyticsIds = new JSONObject(kanLids);
                } catch (JSONException e) {
                }
            }
        }

        // Example: an action with search id "s1" keeps "s1"; an action with an empty search id, or
        // no action, falls back to the "y_extra_key_sid" extra, which may be null.
        if (TextUtils.isEmpty(searchId)) {
            searchId = intent.getStringExtra("y_extra_key_sid");
        }

        searchIdParams = new YParams();
        searchIdParams.add("search_id", searchId);

        String searchType = intent.getStringExtra("y_extra_key_search_type");
        int simDepth = intent.getIntExtra("y_extra_key_sim_depth", 0);
        // optString returns "" rather than null for missing keys, so these values are never null
        // even when analyticsIds is empty.
        String sourceScreen = analyticsIds.optString("source_screen");
        shareCommand = new ShareCommand();
        String sourceView = analyticsIds.optString("source_view");
        // Referrer code 31, which getPreviousSource also maps to STORY, fills an empty source_view
        // with the STORY label; a non-empty source_view from the analytics ids is kept.
        if (TextUtils.isEmpty(sourceView) && referrerCode == 31) {
            sourceView = SourceScreen.STORY.getLabel();
        }

        // Bundles the search and analytics ids gathered above; later requests, view calls, login
        // actions and buy analytics read them back from this box instead of from the Intent.
        analyticsIdsBox = new AnalyticsIdsBox(searchId,
                searchType,
                analyticsIds.optString("sim_qid"),
                analyticsIds.optString("bundle_id"),
                analyticsIds.optString("bundle_get_qid"),
                intent.getStringExtra("y_extra_key_kprdsrc"),
                intent.getStringExtra("y_extra_key_kprdeng"),
                simDepth,
                sourceScreen,
                analyticsIds.optString("carousel_params_json_str"),
                sourceView,
                analyticsIds.optString("similar_type"),
                analyticsIds.optString("source_product"));
        dynamicItemCreator = new DynamicItemCreator(activity);
        supportHelper = new SupportHelper(activity, supportLinkProvider);
        this.supportLinkProvider = supportLinkProvider;
        abManager = new ProductABManager(abConfigProvider, activity.getResources(), categoryInteractor);
        analyticsHelper = new CashbackAnalytics(tracker);

        // The write helper takes authorisation from requestManager and the call helper from
        // activity.isAuthorised(); both read it once here while building the helper.
        ProductWriteHelper.Builder productWriteHelperBuilder = new ProductWriteHelper.Builder()
                .withSearchId(searchId)
                .withSearchType(searchType)
                .withIsAuthorised(requestManager.isAuthorized())
                .withContext(activity)
                .withAnalyticsIds(analyticsIds)
                .withReferrerCode(referrerCode)
                .withSimDepth(simDepth)
                .withShowDiscount(true)
                .withGetChatFromProductInteractor(chatInteractor)
                .withSchedulersFactory(schedulersFactory);

        productWriteHelper = productWriteHelperBuilder
                .build();

        ProductCallHelper.Builder productCallHelperBuilder = new ProductCallHelper.Builder()
                .withSearchId(searchId)
                .withSearchType(searchType)
                .withIsAuthorised(activity.isAuthorised())
                .withContext(activity)
                .withAnalyticsIds(analyticsIds)
                .withReferrerCode(referrerCode)
                .withSimDepth(simDepth)
                .withShowDiscount(true);

        productCallHelper = productCallHelperBuilder.build();

        // Main-thread handler shared by showLoading, hideLoading, the AM observer and
        // ProductDatabaseHelper.
        mainHandler = executors.getMainHandler();
        this.accountManager = accountManager;

        // Owns load locking and the product change stream used by loadProduct, getProductChanges,
        // onStart, onStop and onDestroy.
        databaseHelper = new ProductDatabaseHelper(yApplication.getContentResolver(), mainHandler, categoryInteractor);
        // Shares this page's search id and sessionKey, so similar-product pixels fall under the
        // same session prefix cleared in onDestroy.
        productSimilarLoader = new ProductSimilarLoader(yApplication.getContentResolver(),
                executors.getMainHandler(),
                requestManager,
                tracker.getPixelEngine(),
                searchId,
                sessionKey);
        this.categoryConfigRepository = categoryConfigRepository;

        // Starts listening to delivery route events and states for the lifetime of
        // compositeDisposable.
        subscribeDeliveryBlock();

        productViewHelper = new ProductViewHelper(requestManager, referrerCode, analyticsIdsBox);

        // Wrapped with Collections.synchronizedSet so single contains and add calls from different
        // threads do not corrupt the sets.
        resetedSoldProducts = Collections.synchronizedSet(new HashSet<String>());
        resetedBlockedProducts = Collections.synchronizedSet(new HashSet<String>());
        resetedArchivedProducts = Collections.synchronizedSet(new HashSet<String>());

        // Starts false, so no view request is sent until loadProduct arms it.
        this.needSendView = new AtomicBoolean();

        screenHeightPx = ScreenUtils.getScreenHeightInPixels(activity);
        this.schemeRepository = new SchemeRepository(yApplication, requestManager, loadDateManager);
        this.am = am;
        paymentManager = new ProductPaymentManager(requestManager, yApplication.getContentResolver());
        // Receives the account's user as it is at construction; createSimilar reads the payment
        // config it loads.
        paymentConfigManager = new PaymentConfigManager(requestManager, accountManager.getUser(), true, activity);
        discountsService = new DiscountsService(requestManager, productsRepository, resetCountersRepository);
        rub = activity.getString(R.string.roubles_short);
        // Snapshot of the stored flag; later changes to appAlertConfig made elsewhere are not seen
        // until a new manager is built.
        isNeedShowProductHelpBubble = appAlertConfig.isNeedShowProductHelpBubble();
        this.vkApi = vkApi;
        this.schedulersFactory = schedulersFactory;
    }

    public Source getPreviousSource() {
        return previousSource;
    }

    /**
     * Returns the processor as a Flowable; PublishProcessor keeps no history, so a subscriber gets
     * only events emitted after it subscribes.
     */
    public Flowable<ProductServiceEvents> getEvents() {
        return processor.serialize();
    }

    /**
     * Authorised users stay on the page and the UI is told to start bargaining; guests go through
     * login with a bargain action instead.
     */
    public void startBargain(ProductEntity item) {
        if (accountManager.isAuthorised()) {
            boolean showStartBargainButton = item.getBargainType() == 1;

            // Bargain type 1 enables the bargain button; owners of the product and other bargain
            // types emit nothing.
            if (!isMyProduct(item) && showStartBargainButton) {
                processor.onNext(new ProductServiceEvents.StartBargain());
            }
        } else {
            // The login flow receives an action built by bargainProductAction with the page's
            // search id and default analytics ids; handleAction maps action id 63 to startBargain.
            YActionBuilder actionBuilder = new YActionBuilder()
                    .bargainProductAction(item, referrerCode)
                    .withSearchId(analyticsIdsBox.getSearchId())
                    .withAnalyticsIds(analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT));

            LoginIntent loginIntent = new LoginIntent()
                    .withAction(actionBuilder.build())
                    .withSourceScreen(SourceScreen.OFFER);

            loginIntent.execute(activity);
        }
    }

    public void setPortfolioVm(PortfolioVm vm) {
        portfolioVm = vm;
    }

    public PortfolioVm getPortfolioVm() {
        return portfolioVm;
    }

    /**
     * Must run before loadProduct, getProductChanges or any action that reads lastResult, since
     * they dereference its id.
     */
    public void setShortProduct(ProductEntity shortProduct) {
        lastResult = shortProduct;
    }

    public ProductEntity getLastResult() {
        return lastResult;
    }

    void setOnShowTooltip(Function1<ProductEntity, Unit> onShowTooltip) {
        this.onShowTooltip = onShowTooltip;
    }

    void setOnProductLoadError(Function1<Throwable, Unit> onProductLoadError) {
        this.onProductLoadError = onProductLoadError;
    }

    /**
     * Reads the cached A/B config, so it does not wait for a fresh config request.
     */
    public boolean isNewLayoutEnabled() {
        return abConfigProvider.provideAbTestConfigCached().getTests().isNewProductCardEnabled();
    }

    public boolean isNewViewsLocation() {
        return isNewViewsLocation(lastResult);
    }

    /**
     * Views go to the new location for other people's products when the new product card test is
     * on; owners keep the old location.
     */
    public boolean isNewViewsLocation(ProductEntity entity) {
        return !isMyProduct(entity) && isNewLayoutEnabled();
    }

    public boolean isNewViewsLocation(boolean isMyProduct) {
        return !isMyProduct && isNewLayoutEnabled();
    }

    /**
     * True only when the A/B flag asks for it, the product can be bought and it has no order yet;
     * any of these false keeps the contact buttons.
     */
    public boolean needHideContactButtons(ProductEntity entity) {
        return abManager.getNeedHideContactButtons() && entity.isCanBuy() && entity.getOrderEntity() == null;
    }

    public ImageLoaderProvider getImageLoader() {
        return imageLoader;
    }

    public ProductNativeAdViewModel getNativeAdViewModel() {
        return nativeAdViewModel;
    }

    public CreditButtonViewModel getCreditButtonViewModel() {
        return creditButtonViewModel;
    }

    public void sendPressSellerCall(ProductEntity productEntity, Sources sources) {
        final ProductWriteCallInfo info = new ProductWriteCallInfo(activity, productEntity, referrerCode);

        productCallHelper.sendPressSellerCall(info, sources);
    }

    /**
     * Prepares an add-product flow prefilled from lastResult: name, description, root category and
     * attributes are copied, isRealId is false and cost is -1, and the payment config for the
     * category is loaded before the form opens.
     */
    public void createSimilar() {
        productCreateSimilarAnalytics.createSimilarClick();
        ProductEntity product = getLastResult();
        final FeatureProduct similar = new FeatureProduct();
        similar.isRealId = false;
        similar.header = product.getName();
        similar.cost = -1;
        similar.description = product.getDescription();
        similar.category = product.getRootCategory();
        similar.setAttributes(product.getAttributes());

        // Hidden again in both listener callbacks, so the loader stays up until the config check
        // finishes.
        activity.showFullScreenLoading();

        // The listener decides between publishing the draft and showing the load error.
        paymentConfigManager.checkPaymentCategory(similar.category, new PaymentConfigManager.OnCheckPaymentListener() {
            @Override
            public void onConfigLoaded(boolean isFree, boolean isCached) {
                activity.hideFullScreenLoading();
                PaymentConfig paymentConfig = paymentConfigManager.getPaymentConfig();

                Category category = similar.category;
                // Берём последнюю вложенную категорию
                Category lastChildCategory = category.getLastChildCategory();

                // Only a leaf category can get delivery: when the "bb_pickup" delivery lists the
                // leaf's slug, the draft gets a single-item delivery list; otherwise
                // similar.delivery is left unset.
                if (!lastChildCategory.hasChilds) {
                    Delivery bbPic = paymentConfig.getDeliveryByType("bb_pickup");
                    if (bbPic != null) {
                        List<String> deliveryCategories = bbPic.getDeliveryCategories();
                        if (deliveryCategories != null && deliveryCategories.contains(lastChildCategory.slug)) {
                            List<Delivery> deliveries = new ArrayList<>();
                            deliveries.add(bbPic);
                            similar.delivery = deliveries;
                        }
                    }
                }

                // Paid publishing is taken from the root category on the draft, not from the leaf
                // found above.
                boolean isPaidPublish = category.isPaymentAvailable;

                AddProductIntent addProductIntent = new AddProductIntent(paymentConfig, category, isFree, isPaidPublish, SourceScreen.SIMILAR_PUBLISH)
                        .withProduct(similar)
                        .withCloseButton()
                        .withCloseOnCreate();

                // Request code 237 returns to onActivityResult, which opens the created product
                // when the result is RESULT_OK.
                addProductIntent.executeForResult(activity, 237);
            }

            @Override
            public void onConfigLoadError(YError error) {
                activity.hideFullScreenLoading();
                activity.displayError(error);
            }
        });
    }

    /**
     * Locks loading and arms needSendView on subscribe, fetches the product JSON with
     * getProductRequestParams on the work scheduler, and passes it through
     * productsRepository.getSaveInDb(); the page receives the product through getProductChanges,
     * not from this chain, whose result is discarded.
     */
    public void loadProduct() {
        compositeDisposable.add(productsRepository.getProductJson(lastResult.getId(), getProductRequestParams())
                .doOnEvent((productJson, throwable) -> {
                    // doOnEvent sits before map, so the lock is released and the load step is
                    // closed for success and failure alike, before the save runs.
                    databaseHelper.unlockLoad();
                    boolean success = throwable == null;
                    onProductLoadStop(success);
                }).map(productsRepository.getSaveInDb())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(disposable -> {
                    // needSendView is armed here rather than on success, so the next product
                    // emission after any load attempt may send a view.
                    databaseHelper.lockLoad();
                    needSendView.set(true);
                })
                .doOnError(onProductLoadError::invoke)
                .subscribe());
    }

    /**
     * Side effects run on the main scheduler in this order: lastResult is updated first, so
     * delivery init, the one-time view request, analytics, the pending action and the tooltip
     * callback all see the new product; emissions then continue on the work scheduler.
     */
    public Flowable<ProductEntity> subscribeOnProductChanges() {
        return getProductChanges()
                .observeOn(schedulersFactory.getMain())
                .doOnNext(product -> {
                    lastResult = product;
                    updateDeliveryInfo(lastResult);
                    sendViewsIfNeed(lastResult);
                    sendAnalytics(lastResult);
                    // handleAction clears the pending action, so only the first emission after
                    // construction acts on it.
                    handleAction(lastResult);
                    onShowTooltip.invoke(lastResult);
                })
                .observeOn(schedulersFactory.getWork());
    }

    /**
     * Streams every database change of the current product; the favourite flag is ORed with
     * favoriteManager, so a product the manager holds shows as favourite even when the stored row
     * says false.
     */
    public Flowable<ProductEntity> getProductChanges() {
        return databaseHelper
                .getChangedProduct(lastResult.getId())
                .doOnNext(product -> product.setIsFavorite(product.isFavorite()
                        || favoriteManager.contains(product.getId())));
    }


    /**
     * Example: search id "s1" and an authorised user "u9" give is_subscribed=true,
     * features=counters_today, search_id=s1 and target_user=u9; a guest with no search id sends
     * only the first two.
     */
    public Map<String, String> getProductRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("is_subscribed", Boolean.toString(true));
        params.put("features", "counters_today");
        String searchId = analyticsIdsBox.getSearchId();
        if (!TextUtils.isEmpty(searchId)) {
            params.put("search_id", searchId);
        }

        // target_user is sent only for a signed-in account.
        if (accountManager.isAuthorised()) {
            params.put("target_user", accountManager.getUserId());
        }

        return params;
    }

    public void onProductLoadStart(int from) {
        pageTracker.start(from);
    }

    /**
     * Closes the "first_load" step and records success; on failure there is no product to render,
     * so the "hide_shimmer" step is closed here too, without a status attribute.
     */
    public void onProductLoadStop(boolean success) {
        pageTracker.stopStep("first_load");
        Map<String, String> additionalAttrs = new HashMap<>();
        additionalAttrs.put("success", Boolean.toString(success));
        pageTracker.putAttrs(additionalAttrs);

        if (!success) {
            onProductRenderStop(null);
        }
    }

    /**
     * A null product closes the step without a status; a product adds its status string first, so
     * the attribute lands in the same trace.
     */
    public void onProductRenderStop(ProductEntity product) {
        if (product != null) {
            Map<String, String> additionalAttrs = new HashMap<>();
            String productStatus = ProductPageTrackerKt.productStatusStr(Product.getProductStatus(product));
            additionalAttrs.put("status", productStatus);
            pageTracker.putAttrs(additionalAttrs);
        }

        pageTracker.stopStep("hide_shimmer");
    }

    /**
     * Compares the owner id with the signed-in account; the product and its owner must be
     * non-null.
     */
    public boolean isMyProduct(ProductEntity product) {
        return accountManager.isCurrentUser(product.getOwner().getId());
    }

    public boolean isMyProduct() {
        return isMyProduct(lastResult);
    }

    /**
     * getAndSet(false) consumes the flag, and synchronized keeps two emissions from both seeing
     * true, so one load gives at most one view request.
     */
    private synchronized void sendViewsIfNeed(ProductEntity product) {
        if (needSendView.getAndSet(false)) {
            sendViews(product);
        }
    }

    /**
     * Other people's products send a view with feed params and the express-deal state; the owner's
     * own product sends a separate "mine" view with the referrer code and source view.
     */
    private void sendViews(ProductEntity product) {
        if (!isMyProduct(product)) {
            YParams yParams = getOtherProductParams();
            yParams.add("is_fire_promo_enabled", ProductExtKt.isExpressDealToggled(product.getFirePromoState()));
            productViewHelper.sendViewRequest(product, yParams);
            UserSettings settings = product.getOwner().getSettings();
            // Missing owner settings count as chat shown and P2P calls off, so the P2P
            // button-shown event needs settings with P2P enabled and chat not switched off.
            boolean isP2pCallEnabled = settings != null && settings.isP2pCallEnabled();
            boolean isChatEnabled = settings == null || settings.isDisplayChat();
            if (isChatEnabled && isP2pCallEnabled) {
                String productId = product.getId();
                p2pAnalyticsDelegate.buttonShowed(productId, "product");
            }
        } else {
            productViewHelper.sendViewMineRequest(product, referrerCode, analyticsIdsBox.getSourceView());
        }
    }

    /**
     * Adds source_screen when the feed source is non-null, the carousel params when present and
     * source_view when non-null; each step checks analyticsIdsBox for null first.
     */
    private YParams getOtherProductParams() {
        YParams params = new YParams();
        if (analyticsIdsBox != null) {
            params.addIfNotNull("source_screen", getFeedSource());
        }

        if (analyticsIdsBox != null && analyticsIdsBox.getCarouselAnalyticsParams() != null) {
            params.putAll(analyticsIdsBox.getCarouselAnalyticsParams());
        }

        if (analyticsIdsBox != null && analyticsIdsBox.getSourceView() != null) {
            params.add("source_view", analyticsIdsBox.getSourceView());
        }

        return params;
    }

    /**
     * Returns "" when there is no analytics box, else the box's feed source.
     */
    private String getFeedSource() {
        return analyticsIdsBox == null
                ? ""
                : analyticsIdsBox.getFeedSource();
    }

    /**
     * Visit counters are sent only for other people's products, with the extra auto-category
     * counter when the category id is an auto one; the show and click pixels are touched for every
     * product.
     */
    private void sendAnalytics(ProductEntity product) {
        boolean authorized = activity.isAuthorised();

        String categoryId = product.getCategory();
        String subCategoryId = product.getSubcategory();

        if (!isMyProduct(product)) {
            AnalyticsManager.ActionAdPage.VisitPage(authorized, product);
            AnalyticsManager.VisitAd.adViewTotal(activity, categoryId, subCategoryId);
            AnalyticsManager.Unique.uniqueView(activity);

            if (CategoryUtils.isAutoCategoryId(categoryId)) {
                AnalyticsManager.VisitAd.adViewNewAuto(activity);
            }
        }

        // Uses sessionKey so onDestroy can later clear these sessions by prefix.
        tracker.touchShowPixels(sessionKey, product.getId());
        tracker.touchClickPixels(sessionKey, product.getId());
    }

    public ProductCallHelper getProductCallHelper() {
        return productCallHelper;
    }

    public DynamicItemCreator getDynamicItemCreator() {
        return dynamicItemCreator;
    }

    /**
     * Sends a counter reset for each status the product has and that was not yet reset for its id;
     * a product that is both sold and archived sends two requests, and a later emission of the
     * same product sends none.
     */
    public void resetCountersForProduct(ProductEntity product) {
        String productId = product.getId();
        if (product.isSold() && !resetedSoldProducts.contains(productId)) {
            compositeDisposable.add(
                    resetCountersRepository.resetProductSold(productId, analyticsIdsBox.getSearchId())
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .subscribe());
            // The id is recorded right after subscribing, not on success, so a failed reset is not
            // requested again by this manager.
            resetedSoldProducts.add(productId);
        }

        if (product.isBlocked() && !resetedBlockedProducts.contains(productId)) {
            compositeDisposable.add(
                    resetCountersRepository.resetProductModeration(productId, analyticsIdsBox.getSearchId())
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .subscribe());
            resetedBlockedProducts.add(productId);
        }

        if (product.isArchived() && !resetedArchivedProducts.contains(productId)) {
            compositeDisposable.add(
                    resetCountersRepository.resetProductArchive(productId, analyticsIdsBox.getSearchId())
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .subscribe());
            resetedArchivedProducts.add(productId);
        }
    }

    /**
     * Shows a non-cancellable payment-failed dialog offering retry or cancel; when the activity is
     * finishing or another alert is being handled, nothing happens.
     */
    public void showPromotionAlert(ProductEntity productEntity, PromotionEntity promotionEntity) {
        if (alive() && !promotionIsHandledNow) {
            promotionIsHandledNow = true;
            final String promotionId = promotionEntity.getId();
            final String message = activity.getString(R.string.unsuccess_payment_message, promotionEntity.getPromotionType().getName());

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.YAlertDialog);
            alertDialogBuilder.setTitle(R.string.unsuccess_payment);
            alertDialogBuilder.setMessage(message);
            // Retry logs the analytics event, reopens the promotion flow as a retry so the
            // purchase-press event is skipped, and frees the guard at once.
            alertDialogBuilder.setPositiveButton(R.string.retry, (dialog, which) -> {
                vasFlowInteractor.getAnalyticDelegate().analyticClickRetryPay(new LimitsPacketsConverter().convertVasProduct(LegacyModelsConverter.INSTANCE.convert(productEntity)), promotionId);
                showPromotion(productEntity, true);
                promotionIsHandledNow = false;
                dialog.dismiss();
            });

            // Cancel ends the promotion on the server, then frees the guard and reloads the
            // product on success, or frees it and shows the error on failure, both only while the
            // activity is alive.
            alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                if (alive()) {
                    dialog.dismiss();
                    activity.showFullScreenLoading();
                }

                // The response value is dropped with ignoreElement, so only completion or error
                // matters here.
                compositeDisposable.add(vasFlowInteractor.getVasApiCompat()
                        .endPromotionRequest(promotionId)
                        .ignoreElement()
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(() -> {
                            if (alive()) {
                                promotionIsHandledNow = false;
                                activity.hideFullScreenLoading();
                                reloadExistingProduct(productEntity.getId());
                            }
                        }, throwable -> {
                            if (alive()) {
                                promotionIsHandledNow = false;
                                activity.hideFullScreenLoading();
                                activity.displayLoadingError(throwable);
                            }
                        }));
            });

            // Without cancellation by back press or outside touch, the guard is freed only through
            // the two buttons.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.create().show();
            // Logged after show(), so the shown event matches a dialog actually created.
            vasFlowInteractor.getAnalyticDelegate().analyticShowErrorAlert(new LimitsPacketsConverter().convertVasProduct(LegacyModelsConverter.INSTANCE.convert(productEntity)), promotionId);
        }
    }

    /**
     * Fetches the product again and discards the value with ignoreElement; both schedulers are the
     * work scheduler because nothing here touches the UI, and errors are printed before reaching
     * subscribe().
     */
    public void reloadExistingProduct(String productID) {
        compositeDisposable.add(productsRepository.getProduct(productID)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getWork())
                .ignoreElement()
                .doOnError(Throwable::printStackTrace)
                .subscribe());
    }

    public FavoriteManager getFavoriteManager() {
        return favoriteManager;
    }

    public SupportHelper getSupportHelper() {
        return supportHelper;
    }

    /**
     * Lets fragments and views reach the page's manager through their host.
     */
    public interface ProductPageManagerHolder {

        ProductPageManager getManager();
    }

    public AnalyticsIdsBox getAnalyticsIdsBox() {
        return analyticsIdsBox;
    }

    /**
     * Opens the owner's profile through the router with analytics {source_screen: product label,
     * ownership: cardTapped}.
     */
    public void showOwnerProfile(LegacyUserEntity owner, boolean cardTapped) {
        appRouter.handleAction(
                UserActionKt
                        .localUserActionBuilderFromId(owner.getId(), prepareAnalyticsJson(cardTapped))
                        .build());
    }

    /**
     * Sends the call-press event with the current product id, or "" when no product is loaded yet,
     * before routing the P2P action.
     */
    public void handleP2pAction(P2pAction p2pAction) {
        p2pAnalytics.callPressed(lastResult != null ? lastResult.getId() : "");
        appRouter.handleAction(p2pAction);
    }

    private JSONObject prepareAnalyticsJson(boolean cardTapped) {
        SourceScreen sourceScreen = SourceScreen.PRODUCT;

        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.append("source_screen", sourceScreen.getLabel());
        jsonBuilder.append("ownership", cardTapped);
        return jsonBuilder.build();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Every call replaces the previous AM observer with a new one kept in amEventsListener, which
     * onDestroy unsubscribes. onPublish hops to the main thread and reloads this product
     * unless the activity is finishing.
     */
    public synchronized AM getAm(String productId) {
        AmObserver.ProductAction action = new AmObserver.ProductAction() {
            @Override
            public void onPublish(String id) {
                mainHandler.post(() -> {
                    if (!alive()) {
                        return;
                    }

                    reloadExistingProduct(productId);
                });
            }
        };

        AmObserver amObserver = new AmObserver(action);
        if (amEventsListener != null) {
            amEventsListener.unsubscribe();
        }
        amEventsListener = am.observe(amObserver);
        return am;
    }

    /**
     * Forwards results to any created social sharers first, then handles request codes; lastResult
     * must be non-null here because its id is read for every code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProductEntity ad = lastResult;
        if (vkSharer != null) {
            vkSharer.onActivityResult(activity, requestCode, resultCode, data);
        }

        if (okSharer != null) {
            okSharer.onActivityResult(activity, requestCode, resultCode, data);
        }

        // Code 5700 marks the share chooser closed and, if a share app had been opened, asks for
        // an app rating once, clearing that flag first.
        if (requestCode == 5700) {
            shareCommand.setChooserBeenOpen(false);
            if (shareCommand.isShareAppOpen()) {
                shareCommand.setShareAppOpen(false);
                rateApp();
            }
        }

        // Empty ids or results other than RESULT_OK skip the reload below; 2308 comes from
        // openPromotionFrom and 2309 from openBuyLimitFlow.
        String id = ad.getId();
        if (!TextUtils.isEmpty(id) && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 344:
                case 2308:
                case 2309:
                case 1034:
                    reloadExistingProduct(id);
                    break;
            }
        }

        // Code 120 reloads the product whatever the result code is.
        if (requestCode == 120) {
            reloadExistingProduct(id);

            OrderEntity itemOrder = ad.getOrderEntity();
            OrderEntity paidOrder = paymentManager.getLastOrder();
            // Runs the two-click payment step only when the order just paid through paymentManager
            // is the product's own order, compared by id; a null on either side skips it.
            if (paidOrder != null && itemOrder != null && paidOrder.getId().equals(itemOrder.getId())) {
                compositeDisposable.add(orderApi.loadFullOrder(paidOrder)
                        .subscribeOn(schedulersFactory.getWork())
                        .subscribe((order) -> {
                        }, e -> {
                        }));

                // The paid order gets the current product before the step runs, and the full-order
                // request runs separately with its result and error ignored.
                paidOrder.setProduct(ad);
                new PaymentStep.TwoClick(paidOrder, ad.isPaidAd(this.referrerCode), getFeedSource()).exec(activity, orderIntent -> orderIntent);
            }
        }

        // Only result code 11 for request 700, which handleDeliveryRoute starts, carries new
        // delivery dimensions to the delivery view model; data must be non-null then.
        if (resultCode == 11 && requestCode == 700) {
            Delivery deliveryFromActivity = data.getParcelableExtra("y_extra_key_key_delivery");
            deliveryViewModel.handleEvent(new UIEventDelivery.UpdateDimensions(deliveryFromActivity));
        }

        // Result of the createSimilar flow: opens the created product with referrer code 22, using
        // force() on the intent.
        if (requestCode == 237 && resultCode == Activity.RESULT_OK) {
            ProductEntity item = data.getParcelableExtra("y_extra_key_key_product");
            ProductIntent productIntent = new ProductIntent()
                    .withReferrerCode(22)
                    .withProductEntity(item)
                    .force();

            productIntent.execute(activity);
        }
    }

    /**
     * Restores the share-app-open flag under "intent_key_share_command" so a rating prompt after
     * 5700 survives recreation; a null bundle keeps the current value.
     */
    void setupShareCommand(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            shareCommand.setShareAppOpen(savedInstanceState.getBoolean("intent_key_share_command", false));
        }
    }

    /**
     * Sends the write request with a PRODUCT screen and WRITE_BUTTON control source; the helper is
     * assigned in the constructor.
     */
    public void writeToSeller(ProductEntity item, boolean contactAnalyticsSent) {
        final ProductWriteCallInfo info = new ProductWriteCallInfo(activity, item, referrerCode);
        if (productWriteHelper != null) {
            Source source = new Source(Source.Screen.PRODUCT, Source.Control.WRITE_BUTTON, null);
            productWriteHelper.write(info, contactAnalyticsSent, source);
        }
    }

    /**
     * A null data value shows nothing.
     */
    public void showPaymentInfoPopup(InfoDialogData data) {
        if (data != null) {
            new InfoDialog(activity, data, supportLinkProvider).show();
        }
    }

    public void upProduct() {
        upProduct(lastResult);
    }

    /**
     * Shows the loader, loads the VAS list, adds tarif_activated to the click params and picks the
     * free boost when available, otherwise payment by bonuses; the boost-click event is sent on
     * success and on error.
     */
    private void upProduct(ProductEntity item) {
        final JSONObject analyticsParams = getBoostClickParams(item);

        // Posted through mainHandler, so the loader appears on the next main-loop pass rather than
        // at once.
        showLoading();
        VasApi vasApi = vasFlowInteractor.getVasApiCompat();
        compositeDisposable.add(vasApi.getVasList(item.getId())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(vasList -> {
                            // Evaluated before the branch, so the click event sent below includes
                            // the tariff flag.
                            analyticsParams.put("tarif_activated", TypeFormatter.paramBooleanValue(vasList.hasTariffBoost()));

                            // Example: a list with a free boost goes to useBoost; without one, the
                            // boost is bought with bonuses and may end in the 402 dialog.
                            if (vasList.hasFreeBoost()) {
                                upProductWithFreeBoost(item);
                            } else {
                                upProductWithBonuses(item);
                            }

                            AnalyticsManager.Ad.boostClick(analyticsParams);
                        },
                        e -> {
                            AnalyticsManager.Ad.boostClick(analyticsParams);

                            if (alive()) {
                                activity.hideFullScreenLoading();
                                activity.displayLoadingError(e);
                            }
                        })
        );
    }

    /**
     * Uses a free boost and, while the activity is alive, shows the server's title and description
     * from the response.
     */
    private void upProductWithFreeBoost(ProductEntity item) {
        BoostApi boostApi = vasFlowInteractor.getBoostApiCompat();
        compositeDisposable.add(boostApi.useBoost(item.getId(), false)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(p2pSuccessResponse -> {
                            if (alive()) {
                                activity.hideFullScreenLoading();
                                showSuccessUpDialog(p2pSuccessResponse.getInfoResponse());
                            }
                        },
                        throwable -> {
                            if (alive()) {
                                activity.hideFullScreenLoading();
                                activity.displayLoadingError(throwable);
                            }
                        })
        );
    }

    /**
     * Pays for the boost with bonuses, then loads the product's category for the success dialog
     * title; a payment error skips the category load and ends in Timber::e, and a category error
     * shows a toast before the same handler.
     */
    private void upProductWithBonuses(ProductEntity item) {
        BoostApi boostApi = vasFlowInteractor.getBoostApiCompat();
        compositeDisposable.add(boostApi.payByBonusesWithoutCard(item.getId(), analyticsIdsBox.getSearchId())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnComplete(() -> {
                    if (alive()) {
                        activity.hideFullScreenLoading();
                        AnalyticsManager.Ad.boost(true);
                    }
                })
                .doOnError(throwable -> {
                    // The failure event is logged even when the activity is finishing; 402
                    // switches to the bonus or loyalty offer, and every other error is shown as a
                    // loading error.
                    AnalyticsManager.Ad.boost(false);
                    if (alive()) {
                        activity.hideFullScreenLoading();

                        // Only ServerDetailException carries a status code, so other throwables go
                        // straight to the generic error.
                        if (throwable instanceof ServerDetailException) {
                            ServerDetailException exception = (ServerDetailException) throwable;
                            if (exception.getStatusCode() == 402) {
                                showUpAlertOrLoyalty(item, exception);
                            } else {
                                activity.displayLoadingError(throwable);
                            }
                        } else {
                            activity.displayLoadingError(throwable);
                        }
                    }
                })
                .andThen(categoryInteractor.getById(item.getCategory())
                        .observeOn(schedulersFactory.getMain())
                        .doOnError(throwable -> activity.showToast(R.string.category_list_load_errr_msg)))
                .subscribe(category -> {
                    // Reached only when both the payment and the category load succeed.
                    if (alive()) {
                        showSuccessUpDialog(category, activity.getString(R.string.your_product_raiesd_message));

                    }
                }, Timber::e));
    }

    private JSONObject getBoostClickParams(ProductEntity item) {
        JsonBuilder builder = new JsonBuilder();
        builder.append("product_id", item.getId());
        builder.append("category_id", item.getCategory());
        builder.append("subcategory_id", item.getSubcategory());
        return builder.build();
    }

    /**
     * An empty category title formats as "" in the your_product_raiesd caption.
     */
    private void showSuccessUpDialog(Category cat, String message) {
        String title = !TypeFormatter.isEmpty(cat.title) ? cat.title : "";
        String caption = String.format(activity.getString(R.string.your_product_raiesd), title);
        activity.showCustomTitleDialog(caption, message);
    }

    private void showSuccessUpDialog(InfoResponse infoResponse) {
        activity.showCustomTitleDialog(infoResponse.getTitle(), infoResponse.getDescription());
    }

    /**
     * Without a paid-boost button text the error is shown and the loyalty page opens directly;
     * with one, a dialog offers the paid boost, a loyalty explanation or close.
     */
    private void showUpAlertOrLoyalty(ProductEntity item, ServerDetailException e) {
        if (TextUtils.isEmpty(item.getPaidBoostButtonText())) {
            activity.displayLoadingError(e);
            WebViewIntent intent = new WebViewIntent()
                    .asLoyalty()
                    .withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2204));

            intent.execute(activity);
        } else {
            AlertDialog.Builder builder = activity.provideYoulaAlertBuilder();
            builder.setTitle(e.getTitle());
            builder.setMessage(e.getMessage());
            // The server text's ruble sign is replaced with the short ruble string from resources.
            String replaced = TypeFormatter.replaceCompatRubleSymbol(rub, item.getPaidBoostButtonText());
            builder.setPositiveButton(replaced, (dialog, which) -> {
                        showVasList(item, "Ad_boost", "full");
                        dialog.dismiss();
                    }
            );
            builder.setNegativeButton(R.string.how_to_get_bonuses_question_mark, (dialog, which) -> {
                final WebViewIntent webViewIntent = new WebViewIntent()
                        .asLoyalty()
                        .withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2204));

                // The dialog is dismissed only when the loyalty web page actually launched.
                if (webViewIntent.execute(activity)) {
                    dialog.dismiss();
                }
            });

            builder.setNeutralButton(R.string.close, (dialog, which) -> dialog.dismiss());

            builder.show();
        }
    }

    private void showVasList(ProductEntity item, String from, String selectedAlias) {
        openPromotionFrom(item, analyticsIdsBox, from, selectedAlias);
    }

    /**
     * Both loader helpers post to the main handler, so they can be called from any thread, and
     * check alive() when the post runs rather than when posted.
     */
    private void hideLoading() {
        mainHandler.post(() -> {
            if (alive()) {
                activity.hideFullScreenLoading();
            }
        });
    }

    private void showLoading() {
        mainHandler.post(() -> {
            if (alive()) {
                activity.showFullScreenLoading();
            }
        });
    }

    /**
     * Uses the referrer code passed in, not the field, so callers can report a different one.
     */
    public void showCallDialog(Context context, int referrerCode, boolean contactAnalyticsSent, Sources sources) {
        final ProductWriteCallInfo info = new ProductWriteCallInfo(context, lastResult, referrerCode);
        if (productCallHelper != null) {
            productCallHelper.showCallDialog(info, contactAnalyticsSent, sources);
        }
    }

    /**
     * Starts the limits flow for reactivating an archived product; the result comes back with
     * request code 2309, which reloads the product, and a failure hides the loader.
     */
    public void openBuyLimitFlow(ProductEntity product) {
        LimitsIntent intent = new LimitsIntent();
        intent.withProduct(LegacyModelsConverter.INSTANCE.convert(product));
        intent.withVasSourceScreen("Ad");
        intent.withPublishType("archive_activate");

        compositeDisposable.add(limitsFlowInteractor.startFlow(intent)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(flowIntent -> {
                    activity.hideFullScreenLoading();
                    flowIntent.getLimitsIntent().executeForResult(activity, 2309);
                }, e -> hideLoading()));
    }

    /**
     * Turns on a discount for lastResult, then refreshes the current user before showing the
     * discount dialog.
     */
    public void enableDiscount() {
        activity.showFullScreenLoading();

        final ProductEntity productEntity = lastResult;
        // zipWith runs updateCurrentUser and keeps only the product, so success waits for both
        // calls and an error in either goes to displayLoadingError.
        Disposable disposable = discountsService.enableSingleDiscount(productEntity.getId())
                .flatMap(product -> Single.just(product).zipWith(userService.updateCurrentUser(), Pair::new))
                .map(pair -> pair.first)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(
                        (updatedProduct) -> {
                            activity.hideFullScreenLoading();

                            List<AnalyticsData.ProductDiscount> discounts = new ArrayList<>();
                            discounts.add(new AnalyticsData.ProductDiscount(updatedProduct));
                            analyticsHelper.discountsApply(SourceScreen.PRODUCT, discounts);

                            showDiscountDialog(updatedProduct);
                        },
                        activity::displayLoadingError
                );
        // Tied to the activity's disposables rather than compositeDisposable, so onDestroy here
        // does not cancel it.
        activity.addDisposable(disposable);
    }

    /**
     * Turns on express deal for lastResult and shows the server message; a not-enough-bonus server
     * error hides the loader and offers bonuses, and any other error is shown as a loading error.
     */
    public void enableExpressDeal() {
        showLoading();
        Disposable disposable = productsRepository.setProductExpress(lastResult.getId())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(message -> {
                            if (alive()) {
                                activity.hideFullScreenLoading();
                                activity.showToast(message);
                            }
                        },
                        e -> {
                            if (alive()) {
                                // The first lambda handles a server detail error with its code,
                                // title and description; the second handles any other throwable.
                                ThrowableKt.handleSdeOrOther(e,
                                        (sCode, sTitle, sDesc) -> {
                                            // The analytics event and dialog use lastResult's id
                                            // as it is when the error arrives.
                                            if (NetworkConstants.ResponseCodes.isNotEnoughBonus(sCode)) {
                                                activity.hideFullScreenLoading();
                                                firePromoAnalytics.expressErrorMessageShown(lastResult.getId());
                                                showInsufficientBonusDialog(sTitle, sDesc, lastResult.getId());
                                            } else {
                                                activity.displayLoadingError(e);
                                            }

                                            return null;
                                        },
                                        () -> {
                                            activity.displayLoadingError(e);
                                            return null;
                                        });
                            }
                        });
        activity.addDisposable(disposable);
    }

    /**
     * Offers getting bonuses, which logs and opens the loyalty page, or closing, which only logs;
     * both pass true to setPositiveButton and setNegativeButton.
     */
    private void showInsufficientBonusDialog(String title, String message, String productId) {
        RoundedDialog.Builder topDialog = new RoundedDialog.Builder(activity);

        topDialog.setTitle(title);
        topDialog.setMessage(message);
        // The product id is captured by the caller, so the analytics refer to the product that
        // failed.
        topDialog.setPositiveButton(R.string.get_bonuses,
                v -> {
                    firePromoAnalytics.expressErrorObtainBonusButton(productId);
                    WebViewIntent webViewIntent = new WebViewIntent()
                            .asLoyalty()
                            .withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2207));

                    webViewIntent.execute(activity);
                }, true);

        topDialog.setNegativeButton(R.string.close, v -> {
            firePromoAnalytics.expressErrorCloseButton(productId);
        }, true);

        topDialog.show();
    }

    /**
     * Formats the discounted price with the category's free and agreement labels, adds the
     * cashback count with the word form pluralForm picks from the three bonus strings, and shows
     * both in one dialog; nothing is shown when the activity is finishing.
     */
    private void showDiscountDialog(ProductEntity entity) {
        if (activity != null && !activity.isFinishing()) {
            final String cost = TypeFormatter.CostFormatter.Builder(entity.getDiscountedPrice())
                    .withCategory(entity.getCategory())
                    .withFree(activity.getString(R.string.free))
                    .withAgreement(activity.getString(R.string.agreement))
                    .withRoubleShort(activity.getString(R.string.roubles_short))
                    .build();

            int cashback = entity.getCashback();
            // The count is placed before the word form, as in "5" followed by the form chosen for
            // 5.
            String bonuses = cashback + TypeFormatter.pluralForm(cashback,
                    activity.getString(R.string.bonus_1),
                    activity.getString(R.string.bonus_2),
                    activity.getString(R.string.bonus_5));

            String message = String.format(activity.getString(R.string.discount_alert_description), cost, bonuses);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.YAlertDialog);
            alertDialogBuilder.setTitle(R.string.you_enabled_discount);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
            alertDialogBuilder.show();
        }
    }

    /**
     * Turns the discount off for lastResult and confirms with a toast; errors go to
     * displayLoadingError.
     */
    public void disableDiscount() {
        activity.showFullScreenLoading();
        Disposable disposable = discountsService.disableSingleDiscount(lastResult.getId())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(
                        (updatedProduct) -> {
                            activity.hideFullScreenLoading();
                            activity.showToast(R.string.discount_disabled);
                        },
                        activity::displayLoadingError
                );
        activity.addDisposable(disposable);
    }

    public void showCashbackWebview() {
        WebViewIntent webViewIntent = new WebViewIntent().asCashback();
        webViewIntent.execute(activity);
    }

    /**
     * Requires the injected analytics helper to be a PublishProductAnalyticsImpl; the legacy
     * SourceScreen is mapped to the analytics API enum by constant name, so both enums need the
     * same names or valueOf throws.
     */
    public void republish(SourceScreen screen, String sourceScreen, String tariffAlias) {
        ((PublishProductAnalyticsImpl) publishAnalyticsHelper).publishClick("archive_activate", screen == null ? null : com.selmetec.youla.analitycs.api.model.SourceScreen.valueOf(screen.name()), sourceScreen, tariffAlias, null, false, -1L);
    }

    public void handleDeliveryEvents(UIEvent event) {
        deliveryViewModel.handleEvent(event);
    }


    /**
     * Re-initialises the delivery view model on each product emission, so it follows the latest id
     * and delivery data.
     */
    private void updateDeliveryInfo(ProductEntity product) {
        deliveryViewModel.init(product.getId(), product.getDelivery());
    }

    private void pressShareAnalytics() {
        AnalyticsManager.ActionAdPage.PressShare(activity.isAuthorised());
    }

    /**
     * Shares lastResult through the system chooser; success records that the chooser is open,
     * which request code 5700 in onActivityResult clears.
     */
    public void systemShare(SharingAnalytics.ShareSource source) {
        final ProductEntity product = lastResult;
        pressShareAnalytics();
        // The sharer is created once and reused on later shares.
        if (systemSharer == null) {
            systemSharer = new SystemSharer();
        }
        Sharer.SocialTaskCallbacks callback = new Sharer.SocialTaskCallbacks() {
            @Override
            public void onSocialTaskSuccess(Sharer.SOCIAL socialType) {
                activity.hideFullScreenLoading();
                // Set only on success, so a failed share does not lead to the 5700 rating prompt.
                shareCommand.setChooserBeenOpen(true);
                AnalyticsManager.Share.ad(AnalyticsManager.Share.SOCIAL.ETC,
                        isMyProduct(product));
            }

            @Override
            public void onSocialTaskFail(Sharer.SOCIAL socialType) {
                activity.hideFullScreenLoading();
                activity.showToast(R.string.fail_social_publishing);
            }

            @Override
            public void onDialogDismiss(Sharer.SOCIAL socialType) {
            }
        };
        shareProduct(product, systemSharer, callback, source, "other");
    }


    /**
     * Registers an auth listener and a post listener, then checks tokens; a success or an error of
     * the token check both continue to shareProduct, but only success marks the token valid.
     */
    public void shareOK() {
        final ProductEntity product = lastResult;
        pressShareAnalytics();
        if (okSharer == null) {
            okSharer = new OKSharer();
        }
        // Both listeners are set before checkTokens, so a login or post that completes during the
        // share finds them in place.
        okSharer.setAuthListener(new OkListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                okSharer.setHasValidToken(true);
                shareProduct(product, okSharer, null, SharingAnalytics.ShareSource.SHARING_BLOCK, "ok");
            }

            @Override
            public void onError(String s) {
                activity.hideFullScreenLoading();
                activity.showToast(R.string.fail_social_publishing);
            }
        });
        // A posted share hides the loader, shows success, logs the OK share and asks for a rating.
        okSharer.setPostListener(new OkListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                activity.hideFullScreenLoading();
                activity.showToast(R.string.succes_social_publishing);
                AnalyticsManager.Share.ad(AnalyticsManager.Share.SOCIAL.OK,
                        isMyProduct(product));
                rateApp();
            }

            @Override
            public void onError(String s) {
                activity.hideFullScreenLoading();
                activity.showToast(R.string.fail_social_publishing);
            }
        });
        // On a failed token check the share is still attempted, leaving any needed login to
        // OKSharer.
        okSharer.checkTokens(activity, new OkListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                okSharer.setHasValidToken(true);
                shareProduct(product, okSharer, null, SharingAnalytics.ShareSource.SHARING_BLOCK, "ok");
            }

            @Override
            public void onError(String s) {
                shareProduct(product, okSharer, null, SharingAnalytics.ShareSource.SHARING_BLOCK, "ok");
            }
        });
    }

    /**
     * Shares lastResult to VK; success logs the share and asks for a rating, failure shows a toast
     * and a dismissed dialog only hides the loader.
     */
    public void shareVK() {
        final ProductEntity product = lastResult;
        pressShareAnalytics();
        // Built once with the application context and reused for later shares and in
        // onActivityResult.
        if (vkSharer == null) {
            vkSharer = new VKSharer(vkApi, schedulersFactory, activity.getApplicationContext());
        }
        Sharer.SocialTaskCallbacks callback = new Sharer.SocialTaskCallbacks() {
            @Override
            public void onSocialTaskSuccess(Sharer.SOCIAL socialType) {
                activity.hideFullScreenLoading();
                AnalyticsManager.Share.ad(AnalyticsManager.Share.SOCIAL.VK,
                        isMyProduct(product));
                rateApp();
            }

            @Override
            public void onSocialTaskFail(Sharer.SOCIAL socialType) {
                activity.hideFullScreenLoading();
                activity.showToast(R.string.fail_social_publishing);
            }

            @Override
            public void onDialogDismiss(Sharer.SOCIAL socialType) {
                activity.hideFullScreenLoading();
            }
        };
        shareProduct(product, vkSharer, callback, SharingAnalytics.ShareSource.SHARING_BLOCK, "vk");
    }

    /**
     * Paired with onStop: stopping locks loading, and starting asks the database helper to refresh
     * the observed product.
     */
    public void onStart() {
        databaseHelper.updateObservedProduct();
    }

    public void onStop() {
        databaseHelper.lockLoad();
    }

    /**
     * Clears subscriptions, this page's pixel sessions and the AM subscription.
     */
    public void onDestroy() {
        // clear() disposes current subscriptions but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear();
        tracker.getPixelEngine().clearGroupSessionsByPrefix(sessionKey);
        if (amEventsListener != null) {
            amEventsListener.unsubscribe();
        }
        // Stored product data is removed only when the activity watcher reports zero product
        // pages, so other open product pages keep theirs.
        if (activity.getYApplication().getActivityWatcher().getProductPagesCount() == 0) {
            databaseHelper.clearProductsData();
        }
    }

    public void closePager() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * For other people's products the action id selects writing, reporting, subscribing, buying or
     * bargaining; an owner's product runs only action 50, through the router; any other case does
     * nothing.
     */
    public void handleAction(ProductEntity product) {
        if (action != null && !isMyProduct(product)) {
            switch (action.getId()) {
                case 9:
                    writeToSeller(product, false);
                    break;
                case 4: {
                    startAbuseProduct(product);
                    break;
                }
                case 19: {
                    JSONObject anId = action.getAnalyticsIds();
                    boolean cardTapped = anId != null && anId.optBoolean("icon");
                    subscribeOnOwner(cardTapped);
                    break;
                }
                case 30: {
                    startBuy(product);
                    break;
                }
                case 63: {
                    startBargain(product);
                    break;
                }
            }
        } else if (action != null && action.getId() == 50) {
            // Reached when there is no action or the product is the user's own, so id 50 never
            // runs for someone else's product.
            appRouter.handleAction(action);
        }
        // Cleared in every case, so later product emissions do not repeat the action.
        action = null;
    }

    public void startAbuseProduct(ProductEntity product) {
        activity.abuseProduct(product, referrerCode);
    }

    public Single<OrderIntent> showOrder(OrderExtraAnalyticsParams params) {
        return showOrder(lastResult, params);
    }

    private Single<OrderIntent> showOrder(ProductEntity product, OrderExtraAnalyticsParams params) {
        return orderInteractor.showOrder(product.getOrderEntity(), params, product.isPaidAd(referrerCode), analyticsIdsBox.getSearchId());
    }

    /**
     * Logs the purchase press unless this is a retry, then opens AM promotion for "amru" products
     * or the VAS flow otherwise.
     */
    public void showPromotion(boolean fromRetry) {
        showPromotion(lastResult, fromRetry);
    }

    private void showPromotion(ProductEntity product, boolean fromRetry) {
        // The retry path already logged its own event in showPromotionAlert.
        if (!fromRetry) {
            vasFlowInteractor.getAnalyticDelegate().analyticPressBuyPromotion(new LimitsPacketsConverter().convertVasProduct(LegacyModelsConverter.INSTANCE.convert(product)));
        }

        // AM products go through getAm, which also re-registers the AM observer so a publish
        // reloads the product.
        if (Product.TYPE.isAmru(product.getType())) {
            getAm(product.getId()).openAdvertPromotion(activity, product.getId());
        } else {
            openPromotionFrom(product, analyticsIdsBox, fromRetry ? "Retry" : "Ad", "full");
        }
    }

    /**
     * Shows the loader and starts the VAS flow for the product with the box's search id and type;
     * the flow result returns with request code 2308, which reloads the product.
     */
    private void openPromotionFrom(
            ProductEntity item,
            AnalyticsIdsBox ids,
            String source,
            String selectAlias) {
        showLoading();
        VasIntent vasIntent = new VasIntent()
                .withProduct(new LimitsPacketsConverter().convertVasProduct(LegacyModelsConverter.INSTANCE.convert(item)))
                .withSearchId(ids.getSearchId())
                .withSearchType(ids.getSearchType())
                .withSelectedVasAlias(selectAlias)
                .from(source);

        // A retry opens the flow as a modal.
        if ("Retry".equals(source)) {
            vasIntent.asModal();
        }

        compositeDisposable.add(vasFlowInteractor.startFlow(vasIntent)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe((flowIntent) -> {
                    activity.hideFullScreenLoading();
                    flowIntent.executeForResult(activity, 2308);
                }, e -> {
                    // After a republish no error is shown, and none is shown once the activity is
                    // finishing.
                    if (alive() && !"Republish".equals(source)) {
                        activity.displayLoadingError(e);
                    }
                }));
    }

    /**
     * Same flow with source "Republish", which keeps errors silent.
     */
    public void openPromotionAfterRepublish(ProductEntity item, AnalyticsIdsBox ids) {
        openPromotionFrom(item, ids, "Republish", "full");
    }

    /**
     * Logs the buy press, then starts buying for a signed-in user or opens login with a safe-buy
     * action carrying the search and analytics ids.
     */
    public void safeBuy(ProductEntity product) {
        AnalyticsManager.ActionAdPage.pressBuyButton(activity, activity.isAuthorised(), lastResult);

        if (activity.isAuthorised()) {
            startBuy(product);
        } else {
            YActionBuilder actionBuilder = new YActionBuilder()
                    .safeBuyProductAction(product, referrerCode)
                    .withSearchId(analyticsIdsBox.getSearchId())
                    .withAnalyticsIds(analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT));

            LoginIntent loginIntent = new LoginIntent()
                    .withAction(actionBuilder.build());

            loginIntent.execute(activity);
        }
    }

    /**
     * Logs the buy press with delivery availability and the buyer params, then pays with the
     * default analytics ids.
     */
    private void startBuy(ProductEntity product) {
        final JSONObject analyticsParams = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT);
        AnalyticsManager.BuyerFlow.pressBuyButton(product.isDeliveryAvailable(), getBuyButtonAnalyticsParams(product));
        startBuy(product, analyticsParams);
    }

    /**
     * Requests the payment step; without a WebView package the product is fetched again before the
     * step runs, and the loader is shown on subscribe and hidden before the step executes.
     */
    private void startBuy(ProductEntity product, JSONObject analyticsParams) {
        Disposable disposable = paymentManager.pay(product, null, analyticsParams, product.isPaidAd(referrerCode))
                .flatMap(paymentStep -> {
                    // With WebView present the step goes straight through; the refetch is skipped.
                    if (!PackageManagerExtKt.isWebViewExist(activity.getPackageManager())) {
                        return productsRepository
                                .getProduct(product.getId())
                                .ignoreElement()
                                .andThen(Single.just(paymentStep));
                    } else {
                        return Single.just(paymentStep);
                    }
                })
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(d -> activity.showFullScreenLoading())
                .subscribe(
                        paymentStep -> {
                            activity.hideFullScreenLoading();
                            paymentStep.exec(activity, orderIntent -> orderIntent);
                        },
                        e -> onPayError(e, product, analyticsParams));
        activity.addDisposable(disposable);
    }

    /**
     * A price-changed error refetches the product and asks the user to approve the new price; any
     * other error is shown as a loading error.
     */
    private void onPayError(Throwable e, ProductEntity product, JSONObject analyticsParams) {
        if (NetworkConstants.ResponseCodes.isPriceChangedError(e)) {
            compositeDisposable.add(productsRepository.getProduct(product.getId())
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe((updatedProduct) -> {
                        activity.hideFullScreenLoading();
                        if (!activity.isFinishing()) {
                            showPayApproveDialog(e, updatedProduct, analyticsParams);
                        }
                    }, activity::displayError));
        } else {
            activity.displayLoadingError(e);
        }
    }

    /**
     * Casts to ServerDetailException, so it may only be reached with errors isPriceChangedError
     * accepts; Buy retries with the refetched product and the same params.
     */
    private void showPayApproveDialog(Throwable e, ProductEntity updatedProduct, JSONObject analyticsParams) {
        ServerDetailException exception = (ServerDetailException) e;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.YAlertDialog);
        dialog.setTitle(TypeFormatter.replaceCompatRubleSymbol(rub, exception.getTitle()));
        dialog.setMessage(TypeFormatter.replaceCompatRubleSymbol(rub, exception.getMessage()));
        dialog.setPositiveButton(R.string.buy, (dialog1, which) -> {
            startBuy(updatedProduct, analyticsParams);
            dialog1.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * Shows the loader, builds analytics data with destination and source, and hands the product's
     * share text and link to the given sharer, whose callbacks or listeners hide the loader.
     */
    private void shareProduct(
            ProductEntity product, Sharer sharer,
            Sharer.SocialTaskCallbacks callback,
            SharingAnalytics.ShareSource source,
            String destination) {
        activity.showFullScreenLoading();
        Sharer.ShareProductAnalyticsData productParams = new Sharer.ShareProductAnalyticsData(
                product.getProductId(),
                isMyProduct(product),
                destination,
                source);
        sharer.shareProduct(
                activity,
                product.getShareText(),
                callback,
                product.getShareUrl(), productParams);
    }

    /**
     * Starts the rating prompt; only the comment choice acts, by opening the suggestion page.
     */
    public void rateApp() {
        appAlertConfig.getRater().rate(activity, new YRater.YRateCallback() {
            @Override
            public void rate() {
            }

            @Override
            public void comment() {
                supportHelper.openSuggestionPage();
            }

            @Override
            public void cancel() {
            }
        });
    }

    public SimilarsRepository getSimilarsRepository() {
        return similarsRepository;
    }

    /**
     * Builds the buy-press params with user and product ids, the bundle and source ids only when
     * present, promotion flags, buy_now=true and discount params; a JSONException is printed and
     * the params built so far are returned.
     */
    private JSONObject getBuyButtonAnalyticsParams(ProductEntity product) {
        JSONObject result = new JSONObject();
        try {
            result.put("user_id", activity.getMyUserId());
            result.put("product_id", product.getId());
            JSONObject analyticsIds = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT);
            // has() is checked so missing keys are left out instead of added as "".
            if (analyticsIds != null && analyticsIds.has("bundle_id")) {
                result.put("bundle_id", analyticsIds.optString("bundle_id"));
            }

            if (analyticsIds != null && analyticsIds.has("bundle_get_qid")) {
                result.put("bundle_get_qid", analyticsIds.optString("bundle_get_qid"));
            }

            if (analyticsIds != null && analyticsIds.has("source_screen")) {
                result.put("source_screen", analyticsIds.optString("source_screen"));
            }

            result.put("is_promoted", product.isPaidAd(referrerCode))
                    .put("promotion_type", product.getPromotionType())
                    .put("buy_now", true);
            analyticsHelper.addDiscountParams(result, true, product);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    public ProductSimilarLoader getProductSimilarLoader() {
        return productSimilarLoader;
    }

    public CategoryConfigRepository getCategoryConfigRepository() {
        return categoryConfigRepository;
    }

    public boolean getShowUnpublishButtonInProduct() {
        return abManager.getShowUnpublishButtonInProduct();
    }

    public int getExpressDealBonusCost() {
        return abManager.getExpressDealBonusCost();
    }

    public boolean isExpressDealEnabled() {
        return abManager.isExpressDealEnabled();
    }

    public boolean shouldShowFavCounterInProduct() {
        return abManager.getShowFavCounterInProduct();
    }

    /**
     * True when the A/B config lists at least one non-null slot id; for example [null, "a"] gives
     * true, while null, [] or [null] give false.
     */
    public boolean hasNativeAd() {
        List<String> adMobProductPageSlotsIds = abConfigProvider.provideAbTestConfig()
                .getTests()
                .getAdMobProductPageSlotsIds();
        if (adMobProductPageSlotsIds != null && !adMobProductPageSlotsIds.isEmpty()) {
            for (String slot : adMobProductPageSlotsIds) {
                if (slot != null) {
                    return true;
                }
            }
        }

        return false;
    }

    public int getScreenHeightPx() {
        return screenHeightPx;
    }

    public SchemeRepository getSchemeRepository() {
        return schemeRepository;
    }

    public int getReferrerCode() {
        return referrerCode;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * The activity exists and is not finishing; asynchronous callbacks check this before touching
     * the UI.
     */
    private boolean alive() {
        return activity != null && !activity.isFinishing();
    }

    public ProductABManager getAbManager() {
        return abManager;
    }

    public AbConfigProvider getAbConfigProvider() {
        return abConfigProvider;
    }

    /**
     * Sends the subscribe analytics first, then subscribes to lastResult's owner when signed in,
     * or opens login with a subscribe action carrying {icon: isIconPressed}.
     */
    public void subscribeOnOwner(boolean isIconPressed) {
        final ProductEntity productEntity = lastResult;
        final String pressSub = "Product";
        final String sourceCategory = "product";
        subscribeAnalytics.subscribe(productEntity.getId(), pressSub, sourceCategory, isMyProduct(productEntity), isIconPressed, isFromFavorites(), productEntity.getOwner().getId());
        // The analytics event above is sent whether or not the user is signed in.
        if (accountManager.isAuthorised()) {
            compositeDisposable.add(subscribeInteractor.subscribe(productEntity.getOwner().getId(),
                    this::onUserSubscribed,
                    activity::displayLoadingError));
        } else {
            JsonBuilder jsonBuilder = new JsonBuilder();
            jsonBuilder.append("icon", isIconPressed);
            final JSONObject sourceScreen = jsonBuilder.build();

            YActionBuilder actionBuilder = new YActionBuilder()
                    .subscribeProductOwnerAction(productEntity, accountManager.getUser() != null ? accountManager.getUser().id : null, referrerCode)
                    .withAnalyticsIds(sourceScreen);

            LoginIntent loginIntent = new LoginIntent()
                    .withAction(actionBuilder.build());

            loginIntent.execute(activity);
        }
    }

    /**
     * Signed-in users only: a dialog confirms, and its unsubscribe callback logs analytics,
     * unsubscribes, and notifies the product URI so observers reload the current product.
     */
    public void unsubscribeFromOwner(boolean isIconPressed) {
        final ProductEntity productEntity = lastResult;
        if (activity.isAuthorised()) {
            final LocalUser owner = LocalUser.fromUserEntity(productEntity.getOwner());
            UnsubscribeDialog dialog = new UnsubscribeDialog(activity, owner.id, owner.name, owner.image != null ? owner.image.link : null, imageLoader, new SubscribtionButtonListener() {
                @Override
                public void subscribe(String userId) {
                }

                @Override
                public void unsubscribe(String userId) {
                    subscribeAnalytics.unsubscribe(productEntity.getId(), "Product", "product", isMyProduct(productEntity), isIconPressed, isFromFavorites(), productEntity.getOwnerId());
                    // The notified URI uses lastResult at callback time, which may differ from the
                    // captured productEntity if the page changed product.
                    compositeDisposable.add(subscribeInteractor.unsubscribe(productEntity.getOwner().getId(),
                            entity -> contentResolver.notifyChange(YContentProvider.buildUri(Product.URI.PRODUCT(lastResult.getId())), null),
                            activity::displayLoadingError));
                }
            });
            dialog.show();
        }
    }

    /**
     * Notifies the product URI so database observers reload the product with its new subscription
     * state.
     */
    private void onUserSubscribed(SubscribeResult data) {
        contentResolver.notifyChange(YContentProvider.buildUri(Product.URI.PRODUCT(lastResult.getId())), null);
        // The first subscription of this user also gets an explanatory dialog, unless the activity
        // is finishing.
        if (activity != null && data.isFirstSubscribe() && !activity.isFinishing()) {
            AlertDialog.Builder builder = activity.provideAlertBuilder();
            builder.setTitle(R.string.you_are_subscribed_title);
            builder.setMessage(R.string.you_are_subscribed_description);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        }
    }

    /**
     * Referrer code 3 is the same code getPreviousSource maps to the favourites screen.
     */
    private boolean isFromFavorites() {
        return referrerCode == 3;
    }

    /**
     * lastResult must be non-null with a type; "amru_advert" products never show the bubble.
     */
    public boolean isNeedShowProductHelpBubble() {
        return isNeedShowProductHelpBubble && !lastResult.getType().equals("amru_advert");
    }

    /**
     * Hides the bubble for this page and stores that it was shown.
     */
    public void productHelpBubbleShown() {
        isNeedShowProductHelpBubble = false;
        appAlertConfig.setShowProductHelpBubbleShown();
    }

    /**
     * Route events open screens and state events drive loading, errors and product refresh; both
     * subscriptions end when compositeDisposable is cleared.
     */
    private void subscribeDeliveryBlock() {
        compositeDisposable.add(deliveryViewModel.getRouteEvents().subscribe(this::handleDeliveryRoute));
        compositeDisposable.add(deliveryViewModel.getStates().subscribe(this::handleDeliveryStates));
    }

    /**
     * Each check is separate, so an event is matched against every kind listed here.
     */
    private void handleDeliveryRoute(RouteEvent event) {
        if (event instanceof RouteEvent.WebViewScreen) {
            final RouteEvent.WebViewScreen webViewScreen = (RouteEvent.WebViewScreen) event;
            WebViewIntent intentWeb = new WebViewIntent();
            intentWeb.withURL(webViewScreen.getUrl());
            intentWeb.withTitle(webViewScreen.getTitle());

            intentWeb.execute(activity);
        }

        // The tag lets the fragment manager find the safe-payment alert fragment.
        if (event instanceof RouteEvent.SavePaymentAlert) {
            new DeliverySafePaymentEnableAlertFragment().show(activity.getSupportFragmentManager(), "delivery.safe_payment.enable.fragment");
        }
        if (event instanceof RouteEvent.UpdateDimensions) {
            RouteEvent.UpdateDimensions updateDimensions = (RouteEvent.UpdateDimensions) event;
            ProductDeliveryFieldIntent fieldIntent = new ProductDeliveryFieldIntent();
            fieldIntent.withDeliveryFields(updateDimensions.getDelivery());
            fieldIntent.executeForResult(activity, 700);
        }
    }

    /**
     * The loader follows the state's loading flag, errors are shown, and a refresh request reloads
     * the observed product through databaseHelper.
     */
    private void handleDeliveryStates(DeliveryViewState state) {
        activity.showFullScreenLoading(state.isLoading());
        if (state.getThrowable() != null) {
            activity.displayLoadingError(state.getThrowable());
        }
        // Refreshes through the database helper, so the update arrives through getProductChanges.
        if (state.getRefreshProduct()) {
            databaseHelper.updateObservedProduct();
        }
    }

    /**
     * An explicit "y_extra_key_source" extra wins; otherwise the referrer code is mapped, and
     * unknown codes, including the default 0, give null.
     */
    private Source getPreviousSource(Intent intent, int referrerCode) {
        Source source = intent.getParcelableExtra("y_extra_key_source");
        if (source != null) {
            return source;
        }

        // Экран, с которого открыта карточка, по коду реферера
        switch (referrerCode) {
            case 1:
                return new Source(Source.Screen.MAIN, Source.Control.PRODUCT_CARD, null);
            case 2:
                return new Source(Source.Screen.SEARCH, Source.Control.PRODUCT_CARD, null);
            case 3:
                return new Source(Source.Screen.FAVOURITES, Source.Control.PRODUCT_CARD, null);
            case 12:
                return new Source(Source.Screen.CHAT, Source.Control.PRODUCT_CARD, null);
            case 4:
                return new Source(Source.Screen.SIMILARS, Source.Control.PRODUCT_CARD, null);
            case 19:
                return new Source(Source.Screen.DEEPLINK, null, null);
            case 23:
                return new Source(Source.Screen.CAROUSEL_PREVIEW, Source.Control.PRODUCT_CARD, null);
            case 24:
                return new Source(Source.Screen.CAROUSEL_FEED, Source.Control.PRODUCT_CARD, null);
            case 10:
                return new Source(Source.Screen.BUNDLE, Source.Control.PRODUCT_CARD, null);
            case 13:
                return new Source(Source.Screen.ORDER, Source.Control.PRODUCT_CARD, null);
            case 14:
                return new Source(Source.Screen.PUSH, null, null);
            case 15:
                return new Source(Source.Screen.MAP, Source.Control.PRODUCT_CARD, null);
            case 26:
                return new Source(Source.Screen.SUBSCRIPTIONS, Source.Control.PRODUCT_CARD, null);
            case 20:
                return new Source(Source.Screen.WEBVIEW, null, null);
            case 8:
                return new Source(Source.Screen.PRODUCT_ACTIVE, Source.Control.PRODUCT_CARD, null);
            case 31:
                return new Source(Source.Screen.STORY, Source.Control.PRODUCT_CARD, null);
        }

        return null;
    }
}
