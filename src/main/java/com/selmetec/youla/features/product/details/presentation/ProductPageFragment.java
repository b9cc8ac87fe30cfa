/*
 * Shows one product's details page and routes the user's gestures on it. View states from the
 * injected view model are drawn by renderState as a loading shimmer, a photo carousel and a
 * two-column details list, while service and route events from the view model and the page manager
 * drive dialogs, popups, toasts and navigation. Clicks go back as UI events to the view model, as
 * actions posted straight to the action bus or through a processor that re-posts them on the work
 * scheduler, or into local multi-step flows such as delete, republish with price reduction and
 * calling the seller. The page manager holds the shared state: the last loaded product, analytics
 * ids, similars loading fields and the expanded-fields flag. onCreateView must bind views and
 * build adapters before onActivityCreated installs the insets callback, and that callback starts
 * the first product load.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.adverts.api.data.RbAdvertisement;
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory;
import com.selmetec.youla.adverts.api.presentation.mt.SimilarAdShowHandler;
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.adverts.api.presentation.rb.RbAdActionsBottomSheetKt;
import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.analytics.AnalyticsScrollDelegate;
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics;
import com.selmetec.youla.analytics.FirePromoAnalytics;
import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.analytics.UserContactsAnalytics;
import com.selmetec.youla.appactions.P2pAction;
import com.selmetec.youla.auth.vkbinding.event.VkBindingServiceEvent;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.GridToolKt;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.ktx.ConfigurationKt;
import com.selmetec.youla.base.utils.ktx.IntsKt;
import com.selmetec.youla.base.utils.ktx.RecyclerViewKt;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.data.CategoryConfigResult;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics;
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivityKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.filters.ProductSource;
import com.selmetec.youla.data.model.product.AnalyticsIdsBox;
import com.selmetec.youla.data.model.product.FeatureProduct;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.promotion.PromotionContract;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.legacy.RoundedDialog;
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog;
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetDialog;
import com.selmetec.youla.widgets.AdaptiveButton;
import com.selmetec.youla.design.view.ErrorWithRetryPopup;
import com.selmetec.youla.design.view.NotifyingScrollView;
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator;
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.domain.interactor.CopyInteractor;
import com.selmetec.youla.domain.model.PaymentConfig;
import com.selmetec.youla.domain.model.RequiredVerifyType;
import com.selmetec.youla.domain.model.SuspectAction;
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserContactsInteractor;
import com.selmetec.youla.domain.utils.PhoneNumberFormatter;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.callssettings.domain.CallsSettingsAnalytics;
import com.selmetec.youla.features.dynamic.presentation.DynamicActionHelper;
import com.selmetec.youla.features.dynamic.presentation.DynamicActivity;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.network.YErrorListener;
import com.selmetec.youla.features.network.YResponseListener;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.features.photo_watch.PhotoWatchType;
import com.selmetec.youla.features.pricereduction.PriceReductionDialogFragment;
import com.selmetec.youla.features.product.add_product.data.EditProductRepository;
import com.selmetec.youla.features.product.add_product.presentation.AddProductInitData;
import com.selmetec.youla.features.product.add_product.presentation.AddProductIntent;
import com.selmetec.youla.features.product.add_product.presentation.AddProductRouter;
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.TariffLandingActivityResult;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.DeleteProductInteractor;
import com.selmetec.youla.features.product.details.domain.FavoriteNotifyPopupAnalytics;
import com.selmetec.youla.features.product.details.domain.ProductServiceEvent;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction;
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction;
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.helper.SimilarClickShowHelper;
import com.selmetec.youla.features.product.sold.SoldHelper;
import com.selmetec.youla.features.product.sold.SoldRepository;
import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity;
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsRequestParams;
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilars;
import com.selmetec.youla.features.suspectAction.SuspectActionDialog;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.main.MainPageAnalytics;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.model.P2p;
import com.selmetec.youla.payment_services.presentation.VasAutoRenewaPopupsKt;
import com.selmetec.youla.payment_services.presentation.view.VasPromotionAutoRenewalIconView;
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction;
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction;
import com.selmetec.youla.portfolio.domain.action.PortfolioViewAction;
import com.selmetec.youla.portfolio.domain.model.Portfolio;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback;
import com.selmetec.youla.presentation.adapters.AdapterWrapper;
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.delegate.EventsDelegate;
import com.selmetec.youla.presentation.events.BaseUiEvent;
import com.selmetec.youla.presentation.events.Loading;
import com.selmetec.youla.presentation.events.ProductRouteAction;
import com.selmetec.youla.presentation.events.RouteEvent;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.presentation.intent.YIntent;
import com.selmetec.youla.presentation.model.AdapterItem;
import com.selmetec.youla.presentation.model.AdapterItemMeta;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.router.RouteEventConsumer;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.presentation.utils.ExpressDealPopupHelperKt;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.island.action.WatchLocationAction;
import com.selmetec.youla.product.island.action.WatchLocationData;
import com.selmetec.youla.product.island.dependencies.ProductShareManager;
import com.selmetec.youla.product.island.presentation.popups.AutoRenewalProductPopupsKt;
import com.selmetec.youla.product.island.presentation.view.ProductShimmerView;
import com.selmetec.youla.product.presentation.ProductUiEvent;
import com.selmetec.youla.product.presentation.adapter.ProductAdapter;
import com.selmetec.youla.product.presentation.adapter.ProductItemCallback;
import com.selmetec.youla.product.presentation.adapter.ProductPhotoAdapter;
import com.selmetec.youla.product.presentation.adapter.ProductPhotoAdapterItem;
import com.selmetec.youla.product.presentation.footer.ProductFooterItemAdapter;
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData;
import com.selmetec.youla.product.presentation.footer.views.ProductFooterView;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivityKt;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationInitData;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel;
import com.selmetec.youla.profileconfirmation.popup.ProfileVerifiedPopup;
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupsServiceEvent;
import com.selmetec.youla.recommendedgroup.presentation.event.RecommendedGroupUIEvent;
import com.selmetec.youla.support.api.SupportAnalyticsCategory;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.texts.api.data.model.FirePromoTexts;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.utils.ktx.ActivitysKt;
import com.selmetec.youla.utils.ktx.ProductEntityKt;
import com.selmetec.youla.utils.ktx.ProductExtKt;
import com.google.android.material.snackbar.Snackbar;
import com.takusemba.multisnaprecyclerview.MultiSnapHelper;
import com.takusemba.multisnaprecyclerview.SnapGravity;

import selletor.reduktor.core.Actions;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import timber.log.Timber;

public class ProductPageFragment extends BaseFragment implements NotifyingScrollView.OnScrollChangedListener, View.OnTouchListener, Injectable, RouteEventConsumer {

	/**
	 * Button slugs matched in handleUiEvent against ProductUiEvent.Click.Button. Only call, write,
	 * make-discount, stop-publish, moderation-edit and moderation-republish have their own branch
	 * there; any other slug, including the rest of this list, is forwarded to the view model
	 * unchanged.
	 */
	public static final String BUTTON_SLUG_CALL = "button_slug_call";
	public static final String BUTTON_SLUG_WRITE = "button_slug_write";
	public static final String BUTTON_SLUG_JOB = "button_apply_for_job";
	public static final String BUTTON_SLUG_PROMOTE = "button_slug_promote";
	public static final String BUTTON_SLUG_SERVICE_REQUEST = "button_slug_service_request";
	public static final String BUTTON_SLUG_SAFE_DEAL = "button_slug_safe_deal";
	public static final String BUTTON_SLUG_MODERATION_REPUBLISH = "button_slug_moderation_republish";
	public static final String BUTTON_SLUG_MODERATION_EDIT = "button_slug_moderation_edit";
	public static final String BUTTON_SLUG_MODERATION_WRITE = "button_slug_moderation_write";
	public static final String BUTTON_SLUG_MODERATION_HELP = "button_slug_moderation_help";
	public static final String BUTTON_SLUG_SUPPORT_WRITE = "button_slug_support_write";
	public static final String BUTTON_SLUG_SUPPORT_ABUSE = "button_slug_support_abuse";
	public static final String BUTTON_SLUG_MAKE_DISCOUNT = "button_slug_make_discount";
	public static final String BUTTON_SLUG_CROSS_POSTING = "button_slug_cross_posting";
	public static final String BUTTON_SLUG_STOP_PUBLISH = "button_slug_stop_publish";
	public static final String BUTTON_SLUG_MY_CASHBACK = "button_slug_my_cashback";
	public static final String BUTTON_SLUG_ADD_PORTFOLIO = "button_slug_add_portfolio";

	/**
	 * Bundle key that keeps returnedFromCall across recreation, so the job-respond popup checked
	 * in onStart still sees a call that began before the activity was rebuilt.
	 */
	private static final String KEY_RETURNED_FROM_CALL = "key_returned_from_call";
	/**
	 * Keys for keyed disposables: the like balloon auto-hide timer and the send-favorite-to-chat
	 * request, so each can be cleared on its own without touching other subscriptions.
	 */
	private static final String LIKE_BALOON_DISPOSABLE = "key_like";
	private static final String SEND_FAVORITE_PRODUCT_DISPOSABLE = "key_send_favorite";

	private ViewGroup rootView;
	private RecyclerView recyclerView;
	private RecyclerView photosRecyclerView;
	private Toolbar collapsedToolbar;
	private View expandedToolbar;
	private View toolbarWrapper;
	private View toolbarContainer;
	private View photoRootView;

	private YBadgeView badgeView;
	private NotifyingScrollView scrollView;
	/**
	 * Scroll distance, set to 30dp in onCreateView, over which updateCollapseProgress fades from
	 * the expanded to the collapsed toolbar.
	 */
	private int scrollThresholdPx;
	/**
	 * Set when a call starts, either the in-app call in sendSellerCall or the dialog callback in
	 * invokePairCallback; read and reset once in showRespondPopupIfNeeded on the next onStart.
	 */
	private boolean returnedFromCall = false;
	private ImageView shareIcon;
	private ImageView deleteIcon;
	private ImageView menuIcon;
	private ProductShimmerView shimmerView;
	private TextView nameView;
	private ProductFooterView footerView;
	/**
	 * Lets renderProduct send the portfolio init event only on its first run after
	 * onActivityCreated resets this flag.
	 */
	private boolean isFirstRender = true;
	private AdaptiveButton favoriteButton;
	private View toolbarDivider;
	private View likeReportLayout;
	private ConstraintLayout photoLayout;
	private View touchOverlay;
	private View likeReportClickView;
	private TextView discountBadge;
	private View shimmerPhotoList;
	/**
	 * One slot shared by the seller call sheet and the credit ad options sheet; dismissCallSheet
	 * closes whichever of the two is showing before another is built.
	 */
	@Nullable
	private ActionSheetComponent callSheet;
	private ActionSheetComponent optionsSheet;
	/**
	 * Reset to null by its own dismiss and cancel listeners, so showDiscountPopup only has to
	 * dismiss a popup that is still on screen.
	 */
	@Nullable
	private PopupComponent discountPopup;
	private TextComponent photoCounter;
	/**
	 * One slot shared by the pay approve dialog, the safe deal info popup, the job respond popup
	 * and the calls-disabled dialog; dismissPayDialog closes and clears it.
	 */
	@Nullable
	private Dialog dialog;
	/**
	 * Last cover passed to the carousel; renderPhotosCover skips equal covers so repeated view
	 * states do not reset the carousel to its first page.
	 */
	@Nullable
	private ProductViewState.Loaded.PhotosCover photosCover;
	private ProfileVerifiedPopup profileVerifiedPopup;
	private ErrorWithRetryPopup errorPopup;
	/**
	 * Reports similar card shows and clicks for analytics; built in onActivityCreated from the
	 * page's analytics ids and fed with data in renderSimilars.
	 */
	private SimilarClickShowHelper similarsHelper;

	@Inject
	BrowserHelper browserHelper;

	@Inject
	EditProductRepository editProductRepository;
	@Inject
	Executor executor;
	@Inject
	SchedulersFactory schedulers;
	@Inject
	TextRepository textRepository;
	@Inject
	ProductsRepository productsRepository;
	@Inject
	SoldRepository soldRepository;

	@Inject
	ProductRouter router;
	@Inject
	AddProductRouter addProductRouter;

	@Inject
	ProductPageManager pageManager;

	@Inject
	AlertManagerProvider alertManager;

	@Inject
	DeleteProductInteractor deleteInteractor;

	@Inject
	SupportHelper supportHelper;

	@Inject
	MessengerApi messengerApi;

	@Inject
	UserContactsInteractor userContactsInteractor;

	@Inject
	AppAlertManager appAlertManager;

	@Inject
	ProductPageAnalytics productAnalytics;

	@Inject
	AdAnalytics adAnalytics;

	@Inject
	CallsSettingsAnalytics callsSettingsAnalytics;

	@Inject
	ContactsCallButtonAnalytics contactsCallAnalytics;

	@Inject
	UserContactsAnalytics userContactsAnalytics;

	@Inject
	VkCrosspostingAnalytics vkCrosspostingAnalytics;

	@Inject
	FirePromoAnalytics firePromoAnalytics;

	@Inject
	ProfileConfirmationAnalytics profileConfirmationAnalytics;

	@Inject
	ImageLoader imageLoader;

	@Inject
	AuthStatusProvider authStatusProvider;

	@Inject
	ResourceProvider resourceProvider;

	@Inject
	Locale locale;

	@Inject
	YAccountManager accountManager;

	@Inject
	CostFormatter costFormatter;

	@Inject
	SuspectActionsAnalytics suspectAnalytics;

	/**
	 * Action bus. Main-thread handlers post here directly, while scroll and ad-bind callbacks go
	 * through actionsProcessor, whose subscription posts here on the work scheduler.
	 */
	@Inject
	Actions<ProductAction> actions;

	@Inject
	AnalyticsTracker analyticsTracker;

	@Inject
	Provider<MainPageAnalytics> mainPageAnalyticsProvider;

	@Inject
	Provider<FavoriteNotifyPopupAnalytics> favoriteNotifyAnalyticsProvider;

	@Inject
	Provider<Rater> raterProvider;

	@Inject
	AbConfigProvider abConfigProvider;

	@Inject
	ProductPageBottomSheetDelegate bottomSheetDelegate;

	@Inject
	ProductFooterItemFactory footerItemFactory;

	@Inject
	LocationItemFabric locationItemFabric;

	@Inject
	ProductViewModel viewModel;

	@Inject
	ProductShareManager shareManager;

	@Inject
	PhoneNumberFormatter phoneFormatter;

	@Inject
	MtNativeAdvertDelegateFactory nativeAdvertFactory;

	@Inject
	UserSuspectCheckInteractor suspectCheckInteractor;

	@Inject
	ProductPageTracker pageTracker;

	@Inject
	RBAdActionsMapper rbAdActionsMapper;

	@Inject
	SupportBottomSheetFragmentProvider supportSheetProvider;

	@Inject
	CopyInteractor copyInteractor;

	@Inject
	P2pAnalyticsDelegate p2pAnalytics;

	/**
	 * Created lazily by initSoldHelper on the first stop-publish or delete flow and then reused;
	 * it also receives every activity result in onActivityResult once it exists.
	 */
	private SoldHelper soldHelper;
	private MultiSnapHelper snapHelper;
	@Nullable
	private ActionSheetComponent gallerySheet = null;
	@Nullable
	private BaseBottomSheetDialog<Portfolio.Value> portfolioSheet = null;
	private ProductResultFormatter resultFormatter;
	/**
	 * Slot for promotion, auto-renewal, auto-boost, info and safe payment popups; the popup
	 * listeners set it back to null when the popup goes away, and dismissPopup clears it
	 * explicitly.
	 */
	@Nullable
	private PopupComponent popup = null;
	@Nullable
	private SuspectActionDialog suspectDialog = null;
	@Nullable
	private Snackbar snackBar = null;
	private ProductAdapter productAdapter;
	private ProductFooterItemAdapter footerAdapter;
	private ProductPhotoAdapter photoAdapter;
	/**
	 * Emissions are moved to the work scheduler and posted to actions by the subscription made in
	 * onCreateView, so handlers running during scrolling and adapter binding only hand off the
	 * action.
	 */
	private final PublishProcessor<ProductAction> actionsProcessor = PublishProcessor.create();
	/**
	 * Last system bar insets seen by the callback in onActivityCreated; while null,
	 * updateBottomPadding and bindFooter use 0 for the bottom inset.
	 */
	private Insets windowInsets;
	private ProductPagePromotionDiscountTooltipDelegate discountTooltipDelegate;

	/** For {@link TooltipRunnable}, which runs the delayed discount tooltip. */
	static ProductPagePromotionDiscountTooltipDelegate getDiscountTooltipDelegate(ProductPageFragment fragment) {
		return fragment.discountTooltipDelegate;
	}

	/** The details list the tooltip runnable is posted on. */
	static RecyclerView getDetailsRecyclerView(ProductPageFragment fragment) {
		return fragment.recyclerView;
	}

	/**
	 * 2dp spacing between carousel pages; the same instance is installed by showPhotos only when
	 * there is more than one photo and removed again when a single photo is shown.
	 */
	private final RecyclerView.ItemDecoration photosItemDecoration = new SpaceItemDecorator(ScreenUtils.dpToPx(2), 2131165426);

	/**
	 * Fixed method references: errorListener turns a YError into the error dialog, and
	 * editResponseListener runs the post-republish handling in onUnarchived.
	 */
	private final YErrorListener errorListener = this::onLoadingError;

	private final YResponseListener<ProductEntity> editResponseListener = this::onUnarchived;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Lets the page manager act on any pending paid-service action before popups, helpers and
		// subscriptions are set up.
		pageManager.handleVasAction();
		profileVerifiedPopup = new ProfileVerifiedPopup(requireActivity());
		profileVerifiedPopup.setHowToGetBadgeClickListener(this::onHowGetBadgeClick);
		errorPopup = new ErrorWithRetryPopup(requireActivity());
		errorPopup.setTitle(getString(2132018538));
		resultFormatter = new ProductResultFormatter();
		// Reset on each activity creation so that renderProduct sends portfolio init again for the
		// new view.
		isFirstRender = true;
		// Whatever product the page manager currently holds is used only to compute the my-product
		// flag for the similars analytics helper; the real load starts later from the insets
		// callback.
		ProductEntity productEntity = pageManager.getLastResult();
		boolean isMyProduct = pageManager.isMyProduct(productEntity);
		AnalyticsIdsBox analyticsIds = pageManager.getAnalyticsIdsBox();

		similarsHelper = new SimilarClickShowHelper(analyticsTracker, mainPageAnalyticsProvider.get(), analyticsIds.simQid,
				analyticsIds.simDepth, analyticsIds.searchId, analyticsIds.searchType,
				analyticsIds.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT), pageManager.getSessionKey(), isMyProduct, null);
		initFragment();

		// The product load is triggered from inside the insets callback, so loading begins only
		// once the root view receives system bar insets. The top inset pushes the toolbar wrapper
		// below the status bar and the shimmer toolbar by the same amount, and the bottom inset is
		// added to the list's current bottom padding.
		WindowInsetsKt.doOnApplyWindowSystemBarsInsets(rootView, insets -> {
			windowInsets = insets;
			((ViewGroup.MarginLayoutParams) toolbarWrapper.getLayoutParams()).topMargin = insets.top;
			toolbarWrapper.requestLayout();
			shimmerView.setToolbarMarginTop(insets.top);
			com.selmetec.youla.base.utils.ktx.ViewKt.setPaddingBottomPx(recyclerView, recyclerView.getPaddingBottom() + insets.bottom);
			viewModel.loadProduct(ScreenUtils.getScreenWidthInPixels(requireContext()));
			return Unit.INSTANCE;
		});

		// The host activity must implement EventsDelegate; its service events carry the account
		// binding success or cancel results that handleVkBindingEvent turns into router and view
		// model calls.
		addDisposable("activity service events", ((EventsDelegate) requireActivity()).getServiceEvents()
				.observeOn(schedulers.getMain())
				.subscribe(this::handleVkBindingEvent));

		// The add-product router emits UI events, such as screen results, into handleUiEvent, and
		// the view model's route events are also handed to that router; attach itself happens in
		// onCreateView.
		addDisposable(addProductRouter.getUiEvents().subscribe(this::handleUiEvent));
		addDisposable(viewModel.getRouteEvents().subscribe(addProductRouter::handleEvent));

		// Page manager events feed two handlers: service events (call requests, edit errors,
		// loading, toasts) and route events (editing, crossposting, phone confirmation).
		addDisposable("pageManager service events", pageManager.getServiceEvents()
				.subscribeOn(schedulers.getMain())
				.subscribe(this::handleCallServiceEvent));
		addDisposable("pageManager route events", pageManager.getRouteEvents()
				.subscribeOn(schedulers.getMain())
				.subscribe(this::onCallSheetRouteEvent));

	}

	/**
	 * Looks up the toolbar, header, balloon and footer views and attaches their click listeners.
	 * It ends by subscribing to the view model, and onCreateView then builds the adapters and
	 * recycler views after these subscriptions already exist.
	 */
	private void bindViews(View view) {
		shimmerView = view.findViewById(com.selmetec.youla.R.id.product_shimmer_v);
		rootView = view.findViewById(com.selmetec.youla.R.id.rootView);
		toolbarContainer = view.findViewById(com.selmetec.youla.R.id.toolbar_container_ll);
		scrollView = view.findViewById(com.selmetec.youla.R.id.notifyingScrollView);
		photoRootView = view.findViewById(com.selmetec.youla.R.id.photo_root_view);
		collapsedToolbar = view.findViewById(com.selmetec.youla.R.id.collapsed_toolbar);
		expandedToolbar = view.findViewById(com.selmetec.youla.R.id.expanded_toolbar);
		toolbarWrapper = view.findViewById(com.selmetec.youla.R.id.toolbar_wrapper);
		shareIcon = view.findViewById(com.selmetec.youla.R.id.share_iv);
		deleteIcon = view.findViewById(com.selmetec.youla.R.id.delete_iv);
		menuIcon = view.findViewById(com.selmetec.youla.R.id.menu_iv);
		ImageView backIcon = view.findViewById(com.selmetec.youla.R.id.back_iv);
		badgeView = view.findViewById(com.selmetec.youla.R.id.product_bv);
		nameView = view.findViewById(2131430214);
		toolbarDivider = view.findViewById(com.selmetec.youla.R.id.toolbar_divider_v);
		favoriteButton = view.findViewById(com.selmetec.youla.R.id.favorite_btn);
		likeReportLayout = view.findViewById(com.selmetec.youla.R.id.like_report_cl);
		touchOverlay = view.findViewById(com.selmetec.youla.R.id.touch_overlay_v);
		likeReportClickView = view.findViewById(com.selmetec.youla.R.id.like_report_click_fl);
		View closeLikeReportButton = view.findViewById(com.selmetec.youla.R.id.like_report_bc);
		footerView = view.findViewById(com.selmetec.youla.R.id.product_buy_view);
		discountBadge = view.findViewById(com.selmetec.youla.R.id.discount_badge_tv);
		// Both the balloon body and its close button send the product to chat through
		// favoriteProduct, which also closes the balloon with the click-inside reason.
		likeReportClickView.setOnClickListener(this::onLikeReportClick);
		closeLikeReportButton.setOnClickListener(this::onLikeReportButtonClick);
		shareIcon.setOnClickListener(this::onShareClicked);
		menuIcon.setOnClickListener(this::onOptionsClicked);
		deleteIcon.setOnClickListener(this::onDeleteClicked);
		backIcon.setOnClickListener(this::onBackClicked);
		favoriteButton.setOnClickListener(this::onFavoriteClicked);

		subscribeViewModel();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Set up before inflation so any action emitted while the view is being built is already
		// forwarded to the bus on the work scheduler.
		addDisposable(actionsProcessor
				.observeOn(schedulers.getWork())
				.subscribe(actions::post));
		View view = inflater.inflate(com.selmetec.youla.R.layout.fragment_product_page, container, false);
		// 30dp expressed in pixels, for example 90px at density 3, used as the fade distance in
		// updateCollapseProgress.
		scrollThresholdPx = ScreenUtils.dpToPx(30);

		bindViews(view);

		// Diffing for the details list runs on the injected executor instead of the default
		// background pool.
		AsyncDifferConfig<AdapterItem> config = new AsyncDifferConfig.Builder<>(new ProductItemCallback())
				.setBackgroundThreadExecutor(executor)
				.build();

		// The adapter hands item clicks to handleUiEvent and similar-ad bind requests to
		// bindSimilarNativeAd, which pushes them through the actions processor.
		productAdapter = new ProductAdapter(config, this::handleUiEvent, imageLoader, nativeAdvertFactory, this::bindSimilarNativeAd);
		recyclerView = view.findViewById(com.selmetec.youla.R.id.product_rv);
		recyclerView.setAdapter(productAdapter);
		Context rvContext = recyclerView.getContext();
		RecyclerView.ItemDecoration itemDecoration = new ProductAdapterItemDecoration(2, rvContext);
		recyclerView.addItemDecoration(itemDecoration);
		// No item animator, so diff updates replace rows without change animations.
		recyclerView.setItemAnimator(null);

		// Two-span grid: similar product cards take one span each so they sit in pairs, and every
		// other view type spans the full width. For items [header, card, card, card] the rows are
		// the header alone, then two cards, then one card.
		GridLayoutManager layoutManager = new NpaGridLayoutManager(rvContext, 2);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int itemViewType = productAdapter.getItemViewType(position);
				if(itemViewType == ProductAdapter.ViewType.SIMILARS_CARD) {
					return 1;
				} else {
					return 2;
				}
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		// Nested scrolling is off because the list sits inside the NotifyingScrollView; that outer
		// view's scroll drives the toolbar fade and the visibility checks in onScrollChanged.
		recyclerView.setNestedScrollingEnabled(false);

		photosRecyclerView = view.findViewById(com.selmetec.youla.R.id.product_photos_rv);
		// The carousel's height follows its width: 2:1 on a tablet in landscape, square otherwise.
		ConstraintLayout.LayoutParams photoParams = (ConstraintLayout.LayoutParams) photosRecyclerView.getLayoutParams();
		photoParams.dimensionRatio = GridToolKt.isTabletAndLandscape(getContext())
				? "H,2:1"
				: "H,1:1";

		// Snaps one page at a time to the start edge; the listener updates the photo counter after
		// each page change.
		snapHelper = new MultiSnapHelper(SnapGravity.START, 1, 60f);
		int screenWidthInPixels = ScreenUtils.getScreenWidthInPixels(requireContext());
		// The photo carousel diffs with its own callback on the same executor; the screen width
		// lets the photo adapter size its pages.
		AsyncDifferConfig<AdapterItem> diffConfig = new AsyncDifferConfig.Builder<>(new AdapterItemDiffItemCallback())
				.setBackgroundThreadExecutor(executor)
				.build();
		photoAdapter = new ProductPhotoAdapter(diffConfig, this::handleUiEvent, imageLoader, screenWidthInPixels);
		photosRecyclerView.setAdapter(photoAdapter);
		snapHelper.setListener(this::onPhotoPageChanged);
		snapHelper.attachToRecyclerView(photosRecyclerView);
		photoCounter = view.findViewById(com.selmetec.youla.R.id.photos_counter);
		shimmerPhotoList = view.findViewById(com.selmetec.youla.product.R.id.shimmer_photo_list);

		photoLayout = view.findViewById(com.selmetec.youla.product.R.id.photoConstraintLayout);
		// Scroll listener on the details list that watches the adapter's items and reports similar
		// native ads that come into view through showSimilarNativeAd.
		AnalyticsScrollDelegate scrollDelegate = new AnalyticsScrollDelegate<>(
				new AdapterWrapper.AsyncListDiffer<>(productAdapter),
				layoutManager,
				new SimilarAdShowHandler(this::showSimilarNativeAd)
		);
		recyclerView.addOnScrollListener(scrollDelegate);

		// Given the root view, list, adapter and image loader it needs to place the discount
		// tooltip; a tap on the tooltip posts the promotion discount click action.
		discountTooltipDelegate = new ProductPagePromotionDiscountTooltipDelegate(
				requireActivity(),
				rootView,
				recyclerView,
				productAdapter,
				imageLoader,
				appAlertManager,
				this::onDiscountTooltipClick
		);

		footerAdapter = new ProductFooterItemAdapter(this::handleUiEvent);

		// The add-product router is bound to the host activity here and detached in onDestroyView.
		addProductRouter.attach((BaseActivity) requireActivity(), () -> Unit.INSTANCE);

		applyPhotoConstraint();

		return view;
	}

	@SuppressLint("DefaultLocale")
	private void showPhotos(@NonNull List<FeatureImage> photos) {
		boolean needShowDecor = photoAdapter.getItemCount() != photos.size();
		boolean isSingle = photos.size() == 1;
		List<AdapterItem> items = new ArrayList<>(photos.size());
		for (FeatureImage featureImage : photos) {
			items.add(new ProductPhotoAdapterItem(featureImage.link, isSingle, photos));
		}
		if (needShowDecor) {
			if (isSingle) {
				RecyclerViewKt.clearItemDecorations(photosRecyclerView);
			} else {
				RecyclerViewKt.setItemDecorations(photosRecyclerView, photosItemDecoration);
			}
		}
		photoAdapter.setItems(items);
		ViewKt.setVisible(photoCounter, !isSingle);
		updatePhotoCounter(1, items.size());
		// The scroll waits for layout so the position applies after the new items have been
		// measured.
		ViewKt.doOnLayout(photosRecyclerView, this::scrollPhotosToStart);
		com.selmetec.youla.base.utils.ktx.ViewKt.setBackgroundResourceWithSafePadding(photosRecyclerView, photos.size() > 1 ? 2131100654 : 2131100646);
	}

	private Unit scrollPhotosToStart(View view) {
		photosRecyclerView.scrollToPosition(0);
		return Unit.INSTANCE;
	}

	private void onPhotoPageChanged(int index) {
		// Returns early if the adapter has not been created yet.
		if (photoAdapter == null) {
			return;
		}
		// The snap index is zero-based while the counter is one-based, so page index 2 of 5 shows
		// 3/5.
		updatePhotoCounter(index + 1, photoAdapter.getItemCount());
	}

	private void updatePhotoCounter(int index, int count) {
		// Formats current and total with the default locale, for example 3/5; updateText receives
		// the new text for the counter view.
		TextViewsKt.updateText(photoCounter, String.format(Locale.getDefault(), "%1$d/%2$d", index, count));
	}

	private void renderPhotosCover(ProductViewState.Loaded.PhotosCover cover) {
		// Skips covers equal to the last one, so the scroll position and decorations stay as they
		// are across state emissions that did not change the photos.
		if (photosCover != null && photosCover.equals(cover)) {
			return;
		}
		photosCover = cover;
		showPhotos(cover.getImages());
	}

	private void applyPhotoConstraint() {
		// Sets the shimmer placeholder to a square ratio through a new ConstraintSet on the photo
		// layout, independent of the tablet ratio chosen for the real carousel in onCreateView.
		com.selmetec.youla.utils.ktx.ViewKt.newConstraint(photoLayout, constraintSet -> applyPhotoRatio("H,1:1", constraintSet));
	}

	private Unit applyPhotoRatio(String ratio, ConstraintSet constraintSet) {
		constraintSet.setDimensionRatio(shimmerPhotoList.getId(), ratio);
		return Unit.INSTANCE;
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Null on first creation, so returnedFromCall keeps its field value there.
		if (savedInstanceState != null) {
			returnedFromCall = savedInstanceState.getBoolean(KEY_RETURNED_FROM_CALL);
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_RETURNED_FROM_CALL, returnedFromCall);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful edit drops the active similars request and the loader's loaded mark for
		// this product, so the next loadSimilars can fetch them again.
		if ((requestCode == YIntent.RequestCodes.EDIT_PRODUCT_REQUEST_CODE && resultCode == Activity.RESULT_OK)) {
			resetSimilars();
		}
		// Null until a stop-publish or delete flow created the helper; afterwards every result is
		// forwarded so the helper can complete flows it started.
		if (this.soldHelper != null) {
			this.soldHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	@SuppressLint({"DefaultLocale", "RestrictedApi"})
	private void initFragment() {
		shimmerView.setToolbarClickListener(this::onToolbarClick);

		// Mutates the background and installs a fresh copy of its constant state so the alpha
		// changes in updateCollapseProgress affect only this toolbar and not other views sharing
		// the same drawable. Without a constant state the background becomes null and
		// updateCollapseProgress skips its alpha step.
		Drawable.ConstantState toolbarBackgroundState = toolbarContainer.getBackground().mutate().getConstantState();
		Drawable backgroundDrawable = toolbarBackgroundState != null ? toolbarBackgroundState.newDrawable() : null;
		toolbarContainer.setBackground(backgroundDrawable);

		// This fragment receives the outer scroll view's changes in onScrollChanged.
		scrollView.addOnScrollChangedListener(this);

		setupToolbarMenu();
	}

	private void onToolbarClick(View v) {
		onBackPressed();
	}

	@SuppressLint("RestrictedApi")
	private void setFavoriteVisible(boolean visible) {
		favoriteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		MenuItem menuItem = findFavoriteMenuItem();
		if (menuItem != null) {
			menuItem.setVisible(visible);
		}
	}

	private void setupToolbarMenu() {
		collapsedToolbar.inflateMenu(com.selmetec.youla.R.menu.menu_product_collapsed);
		collapsedToolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
	}

	/**
	 * Maps collapsed toolbar menu ids to the same flows as the header icons; it returns false for
	 * each item, so no click is reported as consumed.
	 */
	private boolean onToolbarMenuItemClick(MenuItem item) {
		int id = item.getItemId();
		if (id == com.selmetec.youla.R.id.menu_action) {
			showOptionsSheet();
		} else if (id == com.selmetec.youla.R.id.menu_share) {
			openShareFromToolbar();
		} else if (id == com.selmetec.youla.R.id.menu_delete) {
			startDeleteFlow(ProductPageAnalytics.SourceScreen.PRODUCT_SOURCE);
		} else if (id == com.selmetec.youla.R.id.menu_favorite) {
			toggleFavorite();
		}
		return false;
	}

	private void onShareClicked(View v) {
		openShareFromToolbar();
	}

	private void openShareFromToolbar() {
		// Share is not handled here; the action goes to the bus and the resulting share event
		// comes back through handleServiceEvent to the share manager.
		actions.post(new ProductUiAction.Click.Share.FromToolbar());
	}

	private void onOptionsClicked(View v) {
		showOptionsSheet();
	}

	private void onDeleteClicked(View v) {
		startDeleteFlow(ProductPageAnalytics.SourceScreen.PRODUCT_SOURCE);
	}

	private void showOptionsSheet() {
		// A fresh sheet is built on each open from the page manager's product. Crossposting show
		// analytics fire only when crossposting is enabled, and onOptionsItemSelected later
		// matches the chosen item against the same delegate's items.
		ProductEntity product = pageManager.getLastResult();
		productAnalytics.pressOptions(product);
		boolean needShowCrossposting = pageManager.isCrosspostingEnabled();
		if (needShowCrossposting) {
			vkCrosspostingAnalytics.productScreenPublishToVkBtnShow(product.getProductId(), Source.Screen.OPTIONS);
		}
		optionsSheet = bottomSheetDelegate.createActionSheetComponent(
				requireContext(), product,
				pageManager.isExpressDealEnabled(),
				needShowCrossposting,
				this::onOptionsItemSelected,
				this::dismissOptionsSheet
		);
		optionsSheet.show();
	}

	private void onDiscountTooltipClick(View ignore) {
		actions.post(new ProductUiAction.Click.PromotionDiscount());
	}

	private void showDiscountPopup(String message) {
		// Dismisses any earlier discount popup first; the new one cannot be cancelled by tapping
		// outside, has one OK button, and both listeners clear the field afterwards.
		dismissDiscountPopup();
		Context context = requireContext();
		String title = context.getString(2132020801);
		String okText = context.getString(com.vk.libuilight.R.string.ok);
		discountPopup = new PopupComponent.Builder(requireContext())
				.setCancellable(false)
				.setTexts(new PopupComponent.Texts(title, message, null, null))
				.addButton(new PopupComponent.Button(okText, PopupComponent.Button.Type.PRIMARY, true, pc -> Unit.INSTANCE))
				.build();
		discountPopup.setOnDismissListener(this::onDiscountPopupDismissed);
		discountPopup.setOnCancelListener(this::onDiscountPopupCancelled);
		discountPopup.show();
	}

	private void onDiscountPopupDismissed(DialogInterface dialog) {
		discountPopup = null;
	}

	private void onDiscountPopupCancelled(DialogInterface dialog) {
		discountPopup = null;
	}

	private Unit onOptionsItemSelected(ActionSheetItem item) {
		// Matches the chosen item by reference against the delegate's item instances, so the items
		// must come from the same delegate that built the sheet; an item matching none of them
		// does nothing.
		if (item == bottomSheetDelegate.getDeleteItem()) {
			startDeleteFlow(ProductPageAnalytics.SourceScreen.OPTIONS_SOURCE);
		} else if (item == bottomSheetDelegate.getStopPublishItem()) {
			stopPublishProduct();
		} else if (item == bottomSheetDelegate.getExpressItem()) {
			onExpressClick();
		} else if (item == bottomSheetDelegate.getEditItem()) {
			editProduct(SourceScreen.OPTIONS);
		} else if (item == bottomSheetDelegate.getRepublishItem()) {
			republishFlow(SourceScreen.OPTIONS);
		} else if (item == bottomSheetDelegate.getEnableDiscountItem()) {
			enableDiscount();
		} else if (item == bottomSheetDelegate.getDisableDiscountItem()) {
			disableDiscountFlow();
		} else if (item == bottomSheetDelegate.getCrosspostingVkItem()) {
			onCrosspostingVkClick();
		}
		return Unit.INSTANCE;
	}

	private void onCrosspostingVkClick() {
		dismissOptionsSheet();
		pageManager.onCrosspostingVkClick(Source.Screen.OPTIONS);
	}

	/**
	 * Until the express deal intro popup has been marked shown, its texts are loaded on the work
	 * scheduler behind the full-screen loader and the popup is shown; activating it there marks it
	 * shown and enables the deal. After that, a click enables the deal at once. A text load
	 * failure goes to displayLoadingError.
	 */
	private Unit onExpressClick() {
		dismissOptionsSheet();
		String productId = pageManager.getLastResult().getId();
		firePromoAnalytics.productOptionsMenuExpressClick(productId);
		boolean isShown = alertManager.isExpressDealPopupShown();
		if (!isShown) {
			showFullScreenLoading();
			addDisposable(textRepository.getTexts(FirePromoTexts.class)
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.subscribe(it -> showExpressDealPopup(productId, it), this::displayLoadingError));
		} else {
			pageManager.enableExpressDeal();
		}
		return Unit.INSTANCE;
	}

	private void editProduct(final SourceScreen sourceScreen) {
		dismissOptionsSheet();
		pageManager.editProduct(sourceScreen);
	}

	/**
	 * Republish first asks the server whether publishing is allowed. A product with no category
	 * skips the check, logs the case and republishes at the current price. When allowed,
	 * categories that use price reduction go through the price reduction dialog and others
	 * republish directly; when not allowed, the user is sent to edit instead.
	 */
	private void republishFlow(SourceScreen sourceScreen) {
		ProductEntity partialProduct = pageManager.getLastResult();
		Category category = FeatureProduct.fromProductEntity(partialProduct).category;
		if (category == null) {
			Timber.e(new IllegalArgumentException("null category on republish"));
			republishProduct(sourceScreen, null);
		} else {
			addDisposable(
					productsRepository.isAllowedPublishProduct(partialProduct.getProductId())
							.subscribeOn(schedulers.getWork())
							.observeOn(schedulers.getMain())
							.doOnSubscribe(this::showLoadingOnRepublishCheck)
							.subscribe(canRepublish -> onRepublishChecked(category, partialProduct, sourceScreen, canRepublish), this::displayLoadingError));
		}
	}

	/**
	 * Shown when the permission check subscribes; each outcome in onRepublishChecked hides it or
	 * hands it on to checkPriceReduction.
	 */
	private void showLoadingOnRepublishCheck(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void onRepublishChecked(Category category, ProductEntity partialProduct, SourceScreen sourceScreen, Boolean canRepublish) throws Exception {
		// The loader stays up on the price-reduction path because checkPriceReduction keeps it
		// until the category config arrives.
		if(canRepublish) {
			if(pageManager.isUsePriceReduction(category.getLastChildCategory(), partialProduct.isPaymentAvailable(), partialProduct.getPrice())) {
				checkPriceReduction(sourceScreen, partialProduct);
			} else {
				hideFullScreenLoading();
				republishProduct(sourceScreen, null);
			}
		} else {
			hideFullScreenLoading();
			editProduct(sourceScreen);
		}

	}

	/**
	 * Loads the subcategory's category config and falls back to the parent category's config when
	 * the subcategory has no valid unarchive price-drop config. Any failure hides the loader and
	 * republishes at the current price instead of blocking the user. The subscription is stored
	 * under a fixed key.
	 */
	private void checkPriceReduction(SourceScreen sourceScreen, ProductEntity partialProduct) {
		dismissOptionsSheet();
		showFullScreenLoading();

		String categoryId = partialProduct.getCategory();
		String subcategoryId = partialProduct.getSubcategory();

		addDisposable("key:priceReduction", pageManager.getCategoryConfigRepository().loadConfigForCategoryId(subcategoryId)
				.flatMap(category -> loadPriceDropConfig(categoryId, category))
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.subscribe(it -> onPriceDropConfigLoaded(sourceScreen, partialProduct, it), e -> onPriceDropConfigError(sourceScreen, e)));

	}

	private SingleSource<CategoryConfigResult> loadPriceDropConfig(String categoryId, CategoryConfigResult category) throws Exception {
		// A valid config is passed on as it is; otherwise the parent category id is tried.
		if(category.getCategoryConfig().isUnarchivePriceDropConfigValid()) {
			return Single.just(category);
		} else {
			return pageManager.getCategoryConfigRepository().loadConfigForCategoryId(categoryId);
		}
	}

	private void onPriceDropConfigLoaded(SourceScreen sourceScreen, ProductEntity partialProduct, CategoryConfigResult categoryConfigResult) throws Exception {
		showPriceReductionDialog(categoryConfigResult, sourceScreen, partialProduct.getPrice());
	}

	private void onPriceDropConfigError(SourceScreen sourceScreen, Throwable e) throws Exception {
		hideFullScreenLoading();
		republishProduct(sourceScreen, null);
	}

	/**
	 * Validity is checked again because the fallback parent config may also lack a valid
	 * price-drop config, in which case the product republishes at its current price. An older
	 * dialog with the same tag is removed first so only one is attached. The accept route handler
	 * republishes with a new price when it receives a RepublishWithNewPrice event.
	 */
	private void showPriceReductionDialog(CategoryConfigResult categoryConfigResult, SourceScreen sourceScreen, Long price) {
		hideFullScreenLoading();
		if(!categoryConfigResult.getCategoryConfig().isUnarchivePriceDropConfigValid()) {
			republishProduct(sourceScreen, null);
		} else {
			removePriceReductionDialog();
			new PriceReductionDialogFragment(getString(com.selmetec.youla.R.string.reduce_price), sourceScreen, price.longValue(), categoryConfigResult.getCategoryConfig().getUnarchivePriceDropConfig())
					.show(getChildFragmentManager(), "PriceReductionDialog");
		}
	}

	private void removePriceReductionDialog() {
		Fragment priceDialog = getChildFragmentManager().findFragmentByTag("PriceReductionDialog");
		if(priceDialog != null) {
			// Allows state loss so the removal still goes through if the fragment state was
			// already saved.
			getChildFragmentManager().beginTransaction().remove(priceDialog).commitAllowingStateLoss();
		}
	}

	/**
	 * Sends republish analytics with the product's category, subcategory, id and price, or with
	 * null ids and -1 when no product is held. It then resubmits the product through the edit
	 * repository, replacing the price when a new one is given; success goes to onUnarchived and
	 * failure to the error dialog through errorListener.
	 */
	private void republishProduct(@Nullable SourceScreen sourceScreen, @Nullable Long newPrice) {
		ProductEntity partialProduct = pageManager.getLastResult();
		if(partialProduct != null) {
			pageManager.sendRepublishAnalytics(sourceScreen, partialProduct.getCategory(), partialProduct.getSubcategory(), partialProduct.getId(), partialProduct.getPrice());
		} else {
			pageManager.sendRepublishAnalytics(sourceScreen, null, null, null, -1L);
		}
		dismissOptionsSheet();
		showFullScreenLoading();
		FeatureProduct product = FeatureProduct.fromProductEntity(partialProduct);
		if(newPrice != null) {
			product.setPrice(newPrice.longValue());
		}
		addDisposable(editProductRepository.editProduct(false, product, true, null, false, null)
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.subscribe(editResponseListener::onYResponse, this::onEditProductError));
	}

	private void onEditProductError(Throwable throwable) throws Exception {
		// Converts the throwable to a YError so the same dialog path as other loading errors is
		// used.
		errorListener.onYError(YError.fromThrowable(throwable, null));
	}

	/**
	 * Three outcomes after a republish: over the listing limit opens the buy-limit flow, a product
	 * that can be promoted and has no paused promotion opens promotion, and otherwise only the
	 * toast shows and the loader hides. The first two return without hiding the full-screen
	 * loader.
	 */
	private void onUnarchived(ProductEntity productEntity) {
		removePriceReductionDialog();
		if (ProductEntity.isExcessLimit(productEntity)) {
			pageManager.openBuyLimitFlowAfterUnarchive(productEntity);
			return;
		}
		showToast(2132018643);
		if (!PromotionContract.STATUS.hasPaused(productEntity.getPromotions()) && productEntity.isCanPromote()) {
			pageManager.openPromotionAfterUnarchive(productEntity, pageManager.getAnalyticsIdsBox());
			return;
		}
		hideFullScreenLoading();
	}

	private void onLoadingError(YError error) {
		// Runs only while the activity is alive; hides the loader and shows the error's
		// description in a dialog with a single OK button.
		ActivityKt.doIfAlive(getActivity(), activity -> showLoadingErrorDialog(error, activity));
	}

	private Unit showLoadingErrorDialog(YError error, FragmentActivity activity) {
		hideFullScreenLoading();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132084561);
		builder.setMessage(error.getErrorDescription(activity));
		builder.setPositiveButton("OK", null);
		builder.create().show();
		return Unit.INSTANCE;
	}

	/**
	 * The sold helper must exist before the page manager can run the stop-publish flow with it, so
	 * it is created first if needed.
	 */
	private void stopPublishProduct() {
		dismissOptionsSheet();
		initSoldHelper();
		pageManager.clickStopPublish(soldHelper);
	}

	private void enableDiscount() {
		dismissOptionsSheet();
		pageManager.enableDiscount();
	}

	private void disableDiscountFlow() {
		dismissOptionsSheet();
		pageManager.disableDiscount();
	}

	private void startDeleteFlow(final ProductPageAnalytics.SourceScreen screenSrc) {
		// For products that ProductEntity.isServer accepts, analytics record the delete popup as
		// source whatever screen started the flow. If the sold helper asks for the promotion
		// dialog, that dialog is shown first and its confirm leads to the normal delete
		// confirmation.
		ProductEntity product = pageManager.getLastResult();
		if (ProductEntity.isServer(product)) {
			productAnalytics.delete(product, ProductPageAnalytics.SourceScreen.DELETE_POPUP_SOURCE);
		} else {
			productAnalytics.delete(product, screenSrc);
		}
		initSoldHelper();

		if(soldHelper.isNeedShowPromotionDialog()) {
			soldHelper.showAlertDialogWithListener(
					com.selmetec.youla.R.string.promotion_delete_title,
					com.selmetec.youla.R.string.promotion_delete_description,
					v -> onScreenDeleteClick(screenSrc, v)
			);
		} else {
			showDeleteConfirm(screenSrc);
		}
	}

	private void showDeleteConfirm(final ProductPageAnalytics.SourceScreen screenSrc) {
		ActivityKt.doIfAlive(getActivity(), activity -> showDeleteDialog(screenSrc, activity));
	}

	/**
	 * Sold products get a title and message, others only a message. The product read here is
	 * captured in the positive button's handler, which decides between stop-publish and a direct
	 * delete.
	 */
	private Unit showDeleteDialog(ProductPageAnalytics.SourceScreen screenSrc, FragmentActivity activity) {
		ProductEntity product = pageManager.getLastResult();
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132084561);
		if(product.isSold() && ProductEntity.isSold(product)) {
			builder.setTitle(2132017664)
					.setMessage(2132017663);
		} else {
			builder.setMessage(2132017662);
		}
		builder.setPositiveButton(2132017658, (dialog, which) -> onDeleteDialogPositive(product, screenSrc, dialog, which));
		builder.setNegativeButton(2132017502, ((dialog, which) -> dialog.dismiss()));
		builder.create().show();
		return Unit.INSTANCE;
	}

	private void onDeleteDialogPositive(ProductEntity product, ProductPageAnalytics.SourceScreen screenSrc, DialogInterface dialog, int which) {
		// Server products go through the stop-publish flow instead of an immediate delete; the
		// sold helper's success runnable then calls performDeleteIfServer. Other products are
		// deleted directly.
		if (ProductEntity.isServer(product)) {
			stopPublishProduct();
		} else {
			performDelete(screenSrc);
		}
		dismissOptionsSheet();
		dialog.dismiss();
	}

	private void onScreenDeleteClick(ProductPageAnalytics.SourceScreen screenSrc, View view) {
		showDeleteConfirm(screenSrc);
	}

	/**
	 * Skipped when the activity is gone or finishing. The delete request carries the search id
	 * parameter from the page manager; success posts ProductDeleted to the action bus and failure
	 * shows the loading error.
	 */
	private void performDelete(final ProductPageAnalytics.SourceScreen screenSrc) {
		FragmentActivity activity = getActivity();

		if (activity != null && !activity.isFinishing()) {
			ProductEntity product = pageManager.getLastResult();

			productAnalytics.deleteConfirm(product, screenSrc);

			YParams params = new YParams();
			pageManager.addSearchIdParam(params);
			addDisposable(deleteInteractor.deleteProduct(product.getProductId(), params.getMap())
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.subscribe(this::onProductDeleted, this::displayLoadingError));
		}
	}

	private void onProductDeleted(Boolean result) throws Exception {
		ProductInternalAction.ProductDeleted action = new ProductInternalAction.ProductDeleted();
		actions.post(action);
	}

	private void onPayApproveNegative(DialogInterface dialog, int which) {
		dismissPayDialog();
	}

	private void onSafeDealConfirmed(DialogInterface dialog, int which) {
		dismissPayDialog();
		viewModel.accept(new ProductUiEvent.Click.SafeDeal());
	}

	private void dismissPayDialog() {
		// Shared by several dialogs, so any one of them closes through this same call and leaves
		// the slot empty.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	private void executeIntentForResult(@NonNull YIntent intent) throws Exception {
		intent.executeForResult(getActivity(), 344);
	}

	/**
	 * The page manager builds the order intent on the work scheduler; the loader shows on
	 * subscribe and hides after success or error, and the intent is then run for a result.
	 */
	private void showOrder() {
		addDisposable(pageManager.showOrder()
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.doOnSubscribe(this::showLoadingOnShowOrder)
				.doAfterTerminate(this::hideFullScreenLoading)
				.subscribe(this::executeIntentForResult, this::displayLoadingError));
	}

	private void showLoadingOnShowOrder(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void onFavoriteClicked(View v) {
		toggleFavorite();
	}

	private void onBackClicked(View view) {
		onBackPressed();
	}

	private void onBackPressed() {
		actions.post(new ProductUiAction.Click.Back());
	}

	private void onLikeReportClick(View v) {
		favoriteProduct();
	}

	private void onLikeReportButtonClick(View view) {
		favoriteProduct();

	}
	/**
	 * Decides whether the click removes or adds. A signed-in user's state comes from the product;
	 * a signed-out user's comes from the Boolean tag that updateFavoriteIcon stores on the button,
	 * and a missing tag counts as not favorite. Adding while signed in may also show the
	 * send-to-chat balloon. The view model receives only the remove flag.
	 */
	private void toggleFavorite() {
		ProductEntity product = pageManager.getLastResult();
		boolean isAuthorised = authStatusProvider.isAuthorised();
		boolean isRemoveFavorite;
		if (isAuthorised) {
			isRemoveFavorite = product.isFavorite();
		} else {
			isRemoveFavorite = favoriteButton.getTag() instanceof Boolean && ((Boolean) favoriteButton.getTag());
		}
		if (isAuthorised && !isRemoveFavorite) {
			showLikeReportIfNeeded();
		}
		viewModel.accept(new ProductUiEvent.Click.Favorite(isRemoveFavorite));
	}

	/**
	 * Used as the completion step of the similars request so loadSimilars can start again later.
	 */
	private void clearSimilarsDisposable() {
		clearDisposable("key:similar");
	}

	private void resetSimilars() {
		clearDisposable("key:similar");
		ProductEntity product = pageManager.getLastResult();
		pageManager.getProductSimilarLoader().resetLoaded(product.getId());
	}

	/**
	 * Updates the menu item's icon and description, the button's icon and description, and the tag
	 * that toggleFavorite reads for signed-out users; the menu item may be absent.
	 */
	private void updateFavoriteIcon(boolean isFavorite) {
		MenuItem menuItem = findFavoriteMenuItem();
		String text = isFavorite ? getString(2132017849) :
				getString(2132017850);
		if (menuItem != null) {
			menuItem.setIcon(isFavorite ? 2131231429 : 2131231431);
			MenuItemCompat.setContentDescription(menuItem, text);
		}
		favoriteButton.setIcon(ContextCompat.getDrawable(requireContext(), isFavorite ? com.selmetec.youla.R.drawable.icon_heart_red : 2131231430));
		favoriteButton.setContentDescription(text);
		favoriteButton.setTag(isFavorite);
	}

	@Nullable
	private MenuItem findFavoriteMenuItem() {
		Menu menu = collapsedToolbar.getMenu();
		return menu != null ? menu.findItem(com.selmetec.youla.R.id.menu_favorite) : null;
	}

	/**
	 * A long snackbar with no action; nothing is shown if the fragment is no longer attached to an
	 * activity.
	 */
	private void showFavoriteSnack(String message) throws Exception {
		BaseActivity baseActivity = (BaseActivity) getActivity();
		if (baseActivity != null) {
			snackBar = baseActivity.displaySnackBarAction(
					message,
					rootView,
					-1,
					null,
					null,
					Snackbar.LENGTH_LONG);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The start lifecycle event reaches the view model before the job respond popup check
		// runs.
		viewModel.accept(new ProductUiEvent.Lifecycle.Start());
		showRespondPopupIfNeeded();
	}

	@Override
	public void onStop() {
		viewModel.accept(new ProductUiEvent.Lifecycle.Stop());
		super.onStop();
	}

	private void showRespondPopupIfNeeded() {
		// The popup appears only when the respond-on-call A/B flag is on, the product allows job
		// responses and a call was started earlier. The flag is reset before the result is used,
		// so the popup shows at most once per call. Positive, negative and cancel all report to
		// the page manager, with cancel counted the same as negative.
		boolean noShowRespondPopup = !abConfigProvider.provideAbTestConfigCached().isVacanciesRespondOnCall()
				|| !pageManager.getLastResult().isJobRespondAvailable()
				|| !returnedFromCall;

		returnedFromCall = false;

		if (!noShowRespondPopup) {
			// The shared dialog slot is emptied of any earlier dialog before the respond popup
			// takes it.
			if (dialog != null) {
				dialog.dismiss();
			}
			String title = getString(2132018893);
			String description = getString(2132018892);
			String positiveActionText = getString(2132018620);
			String negativeActionText = getString(2132018401);
			ProductEntity productEntity = pageManager.getLastResult();

			PopupComponent.Texts texts = new PopupComponent.Texts(title, description, null, null);
			PopupComponent.Button positive = new PopupComponent.Button(
					positiveActionText,
					PopupComponent.Button.Type.PRIMARY,
					true,
					v -> this.onJobApplyPopupPositive(productEntity, v));
			PopupComponent.Button negative = new PopupComponent.Button(
					negativeActionText,
					PopupComponent.Button.Type.SECONDARY,
					true,
					v -> this.onJobAppliancePopupNegative(productEntity, v));
			dialog = new PopupComponent.Builder(requireContext())
					.setTexts(texts)
					.addButton(positive)
					.addButton(negative)
					.build();
			dialog.setOnCancelListener(di -> onJobAppliancePopupDismissed(productEntity, di));
			dialog.show();
		}
	}

	private Unit onJobApplyPopupPositive(ProductEntity productEntity, View view) {
		pageManager.jobAppliancePopupClick(productEntity, true);
		return Unit.INSTANCE;
	}

	private Unit onJobAppliancePopupNegative(ProductEntity productEntity, View view) {
		pageManager.jobAppliancePopupClick(productEntity, false);
		return Unit.INSTANCE;
	}

	private void onJobAppliancePopupDismissed(ProductEntity productEntity, DialogInterface dialog) {
		pageManager.jobAppliancePopupClick(productEntity, false);
	}

	@Override
	public void onDestroyView() {
		// Closes the held dialogs, sheets and popups and clears subscriptions before the views are
		// released, and detaches the add-product router attached in onCreateView.
		dismissSuspectDialog();
		dismissPopup();
		pageManager.onDestroyView();
		super.onDestroyView();
		clearAll();
		dismissCallSheet();
		dismissPayDialog();
		dismissDiscountPopup();
		profileVerifiedPopup.dismiss();
		addProductRouter.detach();
	}

	@Override
	public void onDestroy() {
		// The destroy event reaches the view model first; the error popup created in
		// onActivityCreated is dismissed and dropped, and subscriptions are cleared again after
		// super.
		viewModel.accept(new ProductUiEvent.Lifecycle.Destroy());
		errorPopup.dismiss();
		errorPopup = null;
		super.onDestroy();
		clearAll();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Each scroll step updates the toolbar fade, then walks every adapter position to report
		// visibility: a visible credit ad emits a show action, a native ad emits show or hide on
		// each step, and a similar card passes its visibility and holder, null when not bound, to
		// the similars helper. Actions go through the processor so the bus post runs on the work
		// scheduler.
		updateCollapseProgress(y);

		int itemCount = productAdapter.getItemCount();
		for (int i = 0; i < itemCount; i++) {
			int itemViewType = productAdapter.getItemViewType(i);
			if(itemViewType == ProductAdapter.ViewType.AD_CREDIT_NATIVE) {
				if (isItemVisible(scrollView, i)) {
					ProductUiAction.Show.CreditButton action = new ProductUiAction.Show.CreditButton();
					actionsProcessor.onNext(action);
				}
			} else if(itemViewType == ProductAdapter.ViewType.AD_NATIVE_MT) {
				boolean visible = isItemVisible(scrollView, i);
				ProductUiAction action = visible ? new ProductUiAction.Show.NativeAd() : new ProductUiAction.Hide.NativeAd();
				actionsProcessor.onNext(action);
			} else if(itemViewType == ProductAdapter.ViewType.SIMILARS_CARD) {
				boolean visible = isItemVisible(scrollView, i);
				RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
				similarsHelper.setViewHolderVisible(visible, i, holder);
			}
		}
	}

	private boolean isItemVisible(NestedScrollView scrollView, int pos) {
		// A position with no bound holder counts as invisible; otherwise getLocalVisibleRect
		// reports whether any part of the item view is visible.
		RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);
		if(viewHolder == null) {
			return false;
		} else {
			Rect bounds = new Rect();
			scrollView.getHitRect(bounds);

			View currentItem = viewHolder.itemView;
			return currentItem.getLocalVisibleRect(bounds);
		}
	}

	/**
	 * Progress stays 0 until the scroll reaches photo height minus toolbar height minus the
	 * threshold, then rises linearly to 1 over the threshold. With photos 1080px, toolbar 168px
	 * and threshold 90px the fade starts at 822; scrollY 867 gives (867 - 822) / 90 = 0.5, alpha
	 * 127. A zero-height toolbar forces alpha 0.
	 */
	private void updateCollapseProgress(int scrollY) {
		int toolbarHeight = toolbarContainer.getHeight();
		int threshold = photoRootView.getHeight() - toolbarHeight - scrollThresholdPx;
		float progress = (float) Math.min(Math.max(scrollY, threshold) - threshold, scrollThresholdPx) / scrollThresholdPx;

		int adaptedAlpha = toolbarHeight == 0 ? 0 : (int) (progress * 255);
		// The carousel moves at half the scroll speed; the expanded toolbar is clickable only
		// while fully opaque, and dark status bar icons are requested whenever the collapsed
		// toolbar shows at all outside night mode.
		float divPos = scrollY / 2f;
		float alpha = adaptedAlpha / 255F;
		toolbarDivider.setAlpha(alpha);
		Drawable background = toolbarContainer.getBackground();
		if (background != null) {
			background.setAlpha(adaptedAlpha);
		}
		collapsedToolbar.setAlpha(alpha);
		expandedToolbar.setAlpha(1 - alpha);
		photosRecyclerView.setY(divPos);
		expandedToolbar.setClickable(expandedToolbar.getAlpha() == 1f);
		Window window = requireActivity().getWindow();
		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(window, window.getDecorView());
		windowInsetsController.setAppearanceLightStatusBars(
				alpha != 0.0f && !ConfigurationKt.isNightMode(getResources().getConfiguration())
		);
	}

	private void initPortfolio(@NonNull ProductEntity partialProduct) {
		// Sends the product id, category, owner flag and owner id so the view model can set up the
		// portfolio section for this product.
		PortfolioUiAction.InitForProduct event = new PortfolioUiAction.InitForProduct(partialProduct.getId(), partialProduct.getCategory(), pageManager.isMyProduct(partialProduct), partialProduct.getOwnerId(), false);
		viewModel.accept(event);
	}

	private void subscribeViewModel() {
		// Route events are first handled locally by handleRouteEvent and then forwarded to the
		// router, so both see each event. Service events and view states are observed on the main
		// scheduler.
		addDisposable(viewModel.getRouteEvents()
				.observeOn(schedulers.getMain())
				.doOnNext(this::handleRouteEvent)
				.subscribe(router::accept));
		addDisposable(viewModel.getServiceEvents()
				.observeOn(schedulers.getMain())
				.subscribe(this::handleServiceEvent));

		addDisposable(viewModel.getViewStates()
				.observeOn(schedulers.getMain())
				.subscribe(this::renderState));
	}

	private Unit onPortfolioSnackDismiss() {
		// Snackbar callbacks for portfolio errors; both go back to the view model as portfolio
		// actions.
		viewModel.accept(new PortfolioUiAction.SnackBar.Dismiss());
		return Unit.INSTANCE;
	}

	private Unit onPortfolioSnackRetry() {
		viewModel.accept(new PortfolioUiAction.SnackBar.Retry());
		return Unit.INSTANCE;
	}

	private void handleCallServiceEvent(ServiceEvent event) throws Exception {
		// Handles page manager service events: a call request runs the suspect check and call flow
		// on the last product, an edit error hides the loader and the options sheet before showing
		// the error, and loading, toast and error events map to the base helpers. Event types not
		// listed are ignored.
		if (event instanceof ProductServiceEvent.ShowCallDialog) {
			checkUserSuspectAndCall(pageManager.getLastResult());
		} else if (event instanceof ProductServiceEvent.ShowEditProductError) {
			ProductServiceEvent.ShowEditProductError action = (ProductServiceEvent.ShowEditProductError) event;
			hideFullScreenLoading();
			if (getActivity() != null && !getActivity().isFinishing()) {
				dismissOptionsSheet();
			}
			displayError((YError) action.getError());
		} else if (event instanceof ProductServiceEvent.ShowDiscountDialog) {
			showDiscountPopup(((ProductServiceEvent.ShowDiscountDialog) event).getMessage());
		} else if (event instanceof com.selmetec.youla.presentation.events.Error) {
			displayLoadingError(((com.selmetec.youla.presentation.events.Error) event).getThrowable());
		} else if (event instanceof ProductViewAction.ShowError) {
			displayLoadingError(((ProductViewAction.ShowError) event).getThrowable());
		} else if (event instanceof Loading) {
			if (((Loading) event).isLoading()) {
				showFullScreenLoading();
			} else {
				hideFullScreenLoading();
			}
		} else if (event instanceof ProductServiceEvent.DisplayError) {
			displayError(((ProductServiceEvent.DisplayError) event).getYError());
		} else if (event instanceof ProductServiceEvent.ShowToast) {
			showToast(((ProductServiceEvent.ShowToast) event).getMessageId());
		} else if (event instanceof ProductServiceEvent.ShowToastMessage) {
			showToast(((ProductServiceEvent.ShowToastMessage) event).getMessage());
		}
	}

	private void showCallsSettingsAlert() throws Exception {
		// Only sends the calls-settings alert analytics; showCallsDisabledDialog runs it off the
		// main thread.
		callsSettingsAnalytics.callsSettingsAlertShow();
	}

	private void onCallError(Throwable ignored) throws Exception {
		Timber.e(ignored);
		displayLoadingError(ignored);
	}

	private void checkUserSuspectAndCall(ProductEntity product) {
		// A null product returns silently. The suspect check runs on the work scheduler behind the
		// loader, which hides on any outcome; a required verification shows the suspect dialog
		// instead of calling, otherwise the call flow starts with writing to the seller as its
		// fallback listener. A failed check is logged and shown as a loading error.
		if(product == null) {
			return;
		}

		addDisposable(suspectCheckInteractor.isUserSuspect(requireContext(), product.getOwner(), SuspectAction.CALL)
				.observeOn(schedulers.getMain())
				.subscribeOn(schedulers.getWork())
				.doOnSubscribe(this::showLoadingOnSuspectCheck)
				.doFinally(this::hideFullScreenLoading)
				.subscribe(it -> onSuspectChecked(product, it), this::onCallError));
	}

	private void showLoadingOnSuspectCheck(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void onSuspectChecked(ProductEntity product, RequiredVerifyType requiredVerifyType) throws Exception {
		if(requiredVerifyType != RequiredVerifyType.NONE) {
			showSuspectActionDialog(SuspectAction.CALL, requiredVerifyType);
		} else {
			CallsSettings callsSettings = new CallsSettings(product);
			handleCallClick(v -> onWriteToSellerClick(product, v), callsSettings);
		}
	}

	/**
	 * Chooses the call path from the product's call settings: several call types show a sheet
	 * offering the in-app call or the phone number, in-app only starts the in-app call, system
	 * calls only opens the call dialog with the number, and with none either the calls-disabled
	 * dialog or the call dialog without a number appears. The seller-call press is reported before
	 * branching, and the error popup's retry reruns this method with the same settings.
	 */
	private void handleCallClick(View.OnClickListener errorListener, CallsSettings callsSettings) {
		String productId = callsSettings.getProductId();
		ProductEntity productEntity = callsSettings.getProductEntity();
		Sources sources = buildSources(productId);
		Function1<Boolean, Unit> onSellerCall = withVideo -> sendSellerCall(sources, productId, callsSettings, productEntity, withVideo);
		Function1<Pair<Boolean, String>, Unit> onPairCall = pair -> invokePairCallback(sources, pair);
		errorPopup.setTryAgainClickListener(() -> retryCall(errorListener, callsSettings));
		pageManager.sendPressSellerCall(productEntity, sources);
		if(callsSettings.isSeveralCallsTypeEnabled()) {
			String phoneForCallback = phoneFormatter.format(callsSettings.getPhone());
			// A null from the formatter means no usable number is known, so it is fetched from
			// user contacts first; if that fetch fails, the flow falls back to the in-app call
			// without video instead of showing an error.
			if (phoneForCallback == null) {
				showFullScreenLoading();
				addDisposable(userContactsInteractor.getUserPhoneRaw(callsSettings.getUserId())
						.map(this::formatPhone)
						.doOnSubscribe(disposable -> onUserContactsRequested(callsSettings, disposable))
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doAfterTerminate(this::hideFullScreenLoading)
						.subscribe(it -> retryCallSheet(onSellerCall, onPairCall, it), err -> {
							Timber.e(err);
							onSellerCall.invoke(false);
						}));
			} else {
				showCallSheet(phoneForCallback, onSellerCall, onPairCall);
			}
		} else if(callsSettings.getP2pCallsAllowed()) {
			onSellerCall.invoke(false);

		} else if(callsSettings.getSystemCallsAllowed()) {
			String systemCallsNumber = phoneFormatter.format(callsSettings.getPhone());
			// Same fetch as above, but here a failure shows the retry popup, whose retry reruns
			// handleCallClick.
			if (systemCallsNumber == null) {
				showFullScreenLoading();
				addDisposable(
						userContactsInteractor.getUserPhoneRaw(callsSettings.getUserId())
								.map(this::formatPhoneRaw)
								.doOnSubscribe(disposable -> onSystemContactsRequested(callsSettings, disposable))
								.subscribeOn(schedulers.getWork())
								.observeOn(schedulers.getMain())
								.doAfterTerminate(this::hideFullScreenLoading)
								.subscribe(it -> onPairCall.invoke(Pair.create(false, it)),
										this::onCallPhoneError));
			} else {
				onPairCall.invoke(Pair.create(false, systemCallsNumber));
			}
		} else {
			// Without calls-disabled info, the call dialog opens with a null number.
			if(callsSettings.getCallsDisabledDialogInfo() != null) {
				showCallsDisabledDialog(callsSettings, errorListener);
			} else {
				onPairCall.invoke(Pair.create(false, (String) null));
			}
		}
	}

	private Unit retryCall(View.OnClickListener errorListener, CallsSettings callsSettings) {
		handleCallClick(errorListener, callsSettings);
		return Unit.INSTANCE;
	}

	private void onUserContactsRequested(CallsSettings callsSettings, Disposable disposable) throws Exception {
		userContactsAnalytics.userContactsRequest(buildSource(), callsSettings.getProductId(), null);
	}

	private void onSystemContactsRequested(CallsSettings callsSettings, Disposable disposable) throws Exception {
		userContactsAnalytics.userContactsRequest(buildSource(), callsSettings.getProductId(), null);
	}

	/**
	 * The pair's first value is true only when the user picked the number in the call sheet, and
	 * the second is the phone, which may be null. The callback marks the return from a call for
	 * the job respond popup on the next start.
	 */
	private Unit invokePairCallback(Sources sources, Pair<Boolean, String> booleanStringPair) {
		Runnable callback = this::markReturnedFromCall;
		pageManager.showCallDialog(pageManager.getPreviousSource(), booleanStringPair.first, booleanStringPair.second, sources, callback);
		return Unit.INSTANCE;
	}

	private String formatPhone(String it) throws Exception {
		return phoneFormatter.format(it);
	}

	/**
	 * The current source is the product screen's call button for this product, paired with the
	 * page manager's previous source for analytics.
	 */
	private Sources buildSources(String productId) {
		Source source = new Source(Source.Screen.PRODUCT, Source.Control.CALL_BUTTON, productId);
		Source previousSource = pageManager.getPreviousSource();
		return new Sources(source, previousSource);
	}

	/**
	 * Logged, then the retry popup appears; its retry listener was set in handleCallClick.
	 */
	private void onCallPhoneError(Throwable e) throws Exception {
		Timber.e(e);
		errorPopup.show();
	}

	private void retryCallSheet(Function1<Boolean, Unit> onSellerCall, Function1<Pair<Boolean, String>, Unit> onPairCall, String s) throws Exception {
		showCallSheet(s, onSellerCall, onPairCall);
	}

	private String formatPhoneRaw(String it) throws Exception {
		return phoneFormatter.format(it);
	}

	/**
	 * Replaces any open call or credit sheet with two items, the in-app call and then the phone
	 * number. Selection is matched by reference and closes the sheet first; cancel and close only
	 * dismiss it.
	 */
	private void showCallSheet(String phone, Function1<Boolean, Unit> onSellerCall, Function1<Pair<Boolean, String>, Unit> onPairCall) {
		dismissCallSheet();
		List<ActionSheetItem> items = new ArrayList<>();
		ActionSheetItem p2pItem = new ActionSheetItem(2131231296,
				requireContext().getResources().getString(com.selmetec.youla.p2p.R.string.p2p_product_call));
		ActionSheetItem phoneItem = new ActionSheetItem(2131231464, phone);
		items.add(p2pItem);
		items.add(phoneItem);
		callSheet = new ActionSheetComponent.Builder(requireContext())
				.items(items)
				.button(2132017502)
				.setCancelListener(this::onCallSheetCancelled)
				.setCloseListener(this::onCallSheetClosed)
				.setSelectListener((index, selected) -> onCallSheetItemSelected(p2pItem, onSellerCall, phoneItem, onPairCall, phone, index, selected))
				.build();
		callSheet.show();
	}

	private Unit onCallSheetCancelled() {
		dismissCallSheet();
		return Unit.INSTANCE;
	}

	private Unit onCallSheetClosed() {
		dismissCallSheet();
		return Unit.INSTANCE;
	}

	private Unit onCallSheetItemSelected(ActionSheetItem p2pItem, Function1<Boolean, Unit> onSellerCall, ActionSheetItem phoneItem,
			Function1<Pair<Boolean, String>, Unit> onPairCall, String phone, Integer index, ActionSheetItem selected) {
		dismissCallSheet();
		if (selected == p2pItem) {
			onSellerCall.invoke(true);
		} else if (selected == phoneItem) {
			onPairCall.invoke(Pair.create(true, phone));
		}
		return Unit.INSTANCE;
	}

	/**
	 * The video flag from the sheet goes only to analytics; the call payload's video switch comes
	 * from the call settings. Caller and product data come from the settings with the seller's
	 * user id as owner, and the rating need from the product. The action runs through the page
	 * manager and marks returnedFromCall.
	 */
	private Unit sendSellerCall(Sources sources, String productId, CallsSettings callsSettings, ProductEntity productEntity, Boolean isVideoCall) {
		p2pAnalytics.pressSellerCall(isVideoCall, sources, "p2p", productId, ProductExtKt.isExpressDealToggled(callsSettings.getFirePromoState()), "product", null, null);
		String userId = callsSettings.getUserId();
		P2p.Caller caller = new P2p.Caller(userId, callsSettings.getUserName(), callsSettings.getUserImage(), callsSettings.getPhone());
		P2p.Product product = new P2p.Product(new P2p.Product.Owner(userId), productId, callsSettings.getProductName(), callsSettings.getProductFirsImage());
		P2p p2p = new P2p(callsSettings.isP2pVideoCallEnabled(), caller, product, productEntity.isP2pRatingNeeded());
		Source source = new Source(Source.Screen.PRODUCT, Source.Control.CALL_BUTTON, productId);
		P2pAction appAction = new P2pAction(p2p, source, "product", null, callsSettings.getFirePromoState());
		pageManager.handleP2pAction(appAction);
		returnedFromCall = true;
		return Unit.INSTANCE;
	}

	private void markReturnedFromCall() {
		returnedFromCall = true;
	}

	private void loadSimilars() {
		// Starts a load only when no similars request is active under the key. It first marks
		// loading and clears the old similars in the page manager and asks for a UI update, so a
		// loading state can render; the result or error then updates the same fields and asks
		// again. The key is cleared on completion or error so a later call can start a new load.
		if(isDisposed("key:similar")) {
			pageManager.isSimilarsLoading = true;
			pageManager.productSimilars = null;
			viewModel.accept(new ProductUiEvent.UpdateUi());
			SimilarProductsRequestParams similarProductsRequestParams = pageManager.getSimilarProductsRequestParams();
			addDisposable("key:similar", pageManager.getProductSimilarLoader().getSimilarProducts(similarProductsRequestParams)
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.doOnComplete(this::clearSimilarsDisposable)
					.subscribe(this::renderSimilars, this::onSimilarsError));
		}
	}

	private void onSimilarsError(Throwable throwable) throws Exception {
		pageManager.isSimilarsLoading = false;
		pageManager.productSimilars = null;
		viewModel.accept(new ProductUiEvent.UpdateUi());
		clearDisposable("key:similar");
	}

	private void renderSimilars(ProductSimilars similars) throws Exception {
		pageManager.isSimilarsLoading = false;
		pageManager.productSimilars = similars;
		viewModel.accept(new ProductUiEvent.UpdateUi());
		// The similars helper gets the meta and products after the page manager fields are set, so
		// clicks in handleUiEvent can look the products up.
		similarsHelper.setData(similars.getMeta(), similars.getProducts());
	}

	/**
	 * Dispatcher for adapter, footer, carousel and router UI events. Many clicks become actions on
	 * the bus or are passed to the view model unchanged; the rest run here directly: similar
	 * product clicks, partner links, photos, safe deal info, orders, description copy, statistics,
	 * buttons with known slugs, address, links, profile actions and tariff results. Event types
	 * not listed are dropped.
	 */
	private void handleUiEvent(@NonNull UIEvent event) {
		if (event instanceof ProductUIEvent.Click.ProductClick) {
			ProductUIEvent.Click.ProductClick clickEvent = (ProductUIEvent.Click.ProductClick) event;
			// Similar clicks work only after similars have loaded and the product is found by id.
			// The opened page gets the similars analytics ids and a similar depth one deeper than
			// this page, so depth 2 opens depth 3.
			if(pageManager.productSimilars != null) {
				ProductEntity productClicked = pageManager.getSimilarProduct(clickEvent.getMeta().getProductId());
				if (productClicked != null) {
					similarsHelper.click(productClicked);
					JSONObject analyticsJson = pageManager.getAnalyticsIdsBox().getSimilarProductsAnalyticsIds(pageManager.getSimilarsSimQid(), similarsHelper.getSourceProduct(), similarsHelper.getSimilarType());
					new ProductIntent()
							.withSource(ProductSource.SIMILAR)
							.withAnalyticsIds(analyticsJson)
							.withProductEntity(productClicked)
							.withProductId(productClicked.getId())
							.withSource(new Source(Source.Screen.SIMILARS, Source.Control.PRODUCT_CARD))
							.withSimDepth(pageManager.getAnalyticsIdsBox().simDepth + 1)
							.withOffset(productClicked.getOffset())
							.withSearchType(similarsHelper.getSearchType())
							.execute(getContext());
				}
			}
		} else if (event instanceof ProductUiEvent.Click.PartnerLinkButton) {
			openPartnerLink(((ProductUiEvent.Click.PartnerLinkButton) event).getLink());
			ProductEntity product = pageManager.getLastResult();
			if(product != null) {
				pageManager.productPageAnalytics.showProductInShopButtonClick(product.getId());
			}
		} else if (event instanceof ProductUiEvent.Click.PhotoClick) {
			ProductUiEvent.Click.PhotoClick click = (ProductUiEvent.Click.PhotoClick) event;
			openPhotoWatch(click.getImages(), click.getPosition(), PhotoWatchType.PRODUCT);
		} else if (event instanceof ProductUiEvent.Click.SafeDealInfo) {
			SafeDealInfoDialogData data = ((ProductUiEvent.Click.SafeDealInfo) event).getDialogData();
			// Without dialog data nothing is shown; otherwise any dialog in the shared slot is
			// closed and the info popup takes its place, clearing the slot again on OK or cancel.
			if(data != null) {
				dismissPayDialog();
				Context context = requireContext();
				Dialog infoDialog = new PopupComponent.Builder(context)
						.addButton(new PopupComponent.Button(
								resourceProvider.getString(com.vk.libuilight.R.string.ok),
								PopupComponent.Button.Type.SECONDARY,
								true,
								this::onSafeDealInfoOk
						))
						.setContent(new PopupComponent.Content.Resource(2131231528))
						.setTexts(new PopupComponent.Texts(
								data.getTitle(),
								data.getDescription(),
								null,
								null))
						.build();
				infoDialog.setOnCancelListener(this::onSafeDealInfoCancelled);
				infoDialog.show();
				dialog = infoDialog;
			}
		} else if (event instanceof ProductUiEvent.Click.Order) {
			showOrder();
		} else if (event instanceof ProductUiEvent.Click.DeliveryOwn.Link) {
			actions.post(new ProductUiAction.Click.Delivery.Own.Link());
		} else if (event instanceof ProductUiEvent.Click.DeliveryOwn.Switch) {
			boolean enabled = ((ProductUiEvent.Click.DeliveryOwn.Switch) event).isChecked();
			actions.post(new ProductUiAction.Click.Delivery.Own.Switch(enabled));
		} else if (event instanceof ProductUiEvent.Click.DeliveryForeign.Link) {
			actions.post(new ProductUiAction.Click.Delivery.Someone.Link());
		} else if (event instanceof ProductUiEvent.Click.DeliveryForeign.Item) {
			actions.post(new ProductUiAction.Click.Delivery.Someone.Item());
		} else if (event instanceof ProductUiEvent.Click.AdCredit.Item) {
			actions.post(new ProductUiAction.Click.CreditButton.Item());
		} else if (event instanceof ProductUiEvent.Click.AdCredit.AdChoice) {
			actions.post(new ProductUiAction.Click.CreditButton.AdChoice());
		} else if (event instanceof ProductUiEvent.Bind.AdCredit) {
			// Bind and ad-hide events go through the processor, so their posts run on the work
			// scheduler; clicks above and below post directly.
			actionsProcessor.onNext(new ProductUiAction.Bind.CreditButton());
		} else if (event instanceof ProductUiEvent.Bind.AdNative) {
			actionsProcessor.onNext(new ProductUiAction.Bind.NativeAd());
		} else if (event instanceof ProductUiEvent.AdOptionHide) {
			actionsProcessor.onNext(new ProductUiAction.AdOptionHide());
		} else if (event instanceof ProductUiEvent.Check.AutoRenewal) {
			boolean enabled = ((ProductUiEvent.Check.AutoRenewal) event).isChecked();
			actions.post(new ProductUiAction.Click.AutoRenewal.Switch(enabled));
		} else if (event instanceof ProductUiEvent.Click.AutoRenewal) {
			actions.post(new ProductUiAction.Click.AutoRenewal.Link());
		} else if (event instanceof ProductUiEvent.Click.PromotionDiscount) {
			actions.post(new ProductUiAction.Click.PromotionDiscount());
		} else if (event instanceof ProductUiEvent.Click.FieldsButtonMore) {
			// A group button opens the field group in a separate activity; any other meta toggles
			// the page manager's expanded-fields flag and asks for a UI update.
			AdapterItemMeta meta = ((ProductUiEvent.Click.FieldsButtonMore) event).getAdapterItemMeta();
			if(meta instanceof ProductAdapterItemMeta.FieldsGroupButtonMore) {
				ProductAdapterItemMeta.FieldsGroupButtonMore groupMeta = (ProductAdapterItemMeta.FieldsGroupButtonMore) meta;
				Intent intent = DynamicActionHelper.createGroupIntent(requireContext(), groupMeta.getGroupItem(), pageManager.getLastResult());
				startActivity(intent);
			} else {
				pageManager.isFieldsExpanded = !pageManager.isFieldsExpanded;
				viewModel.accept(new ProductUiEvent.UpdateUi());
			}
		} else if (event instanceof ProductUiEvent.Check.Promotion) {
			ProductUiEvent.Check.Promotion clickEvent = (ProductUiEvent.Check.Promotion) event;
			// The item's meta decides the target: auto-boost switches carry only the checked
			// state, promotion switches also carry the promotion id; other meta types are ignored.
			AdapterItemMeta meta = clickEvent.getAdapterItemMeta();
			if(meta instanceof ProductAdapterItemMeta.AutoBoost) {
				boolean enabled = clickEvent.isChecked();
				actions.post(new ProductUiAction.Click.AutoBoost.Switch(enabled));
			} else if(meta instanceof ProductAdapterItemMeta.Promotion) {
				boolean enabled = clickEvent.isChecked();
				String id = ((ProductAdapterItemMeta.Promotion) meta).getPromotionId();
				actions.post(new ProductUiAction.Click.Promotion.Switch(enabled, id));
			}
		} else if (event instanceof ProductUiEvent.Click.Promotion.AutoRenewal) {
			AdapterItemMeta meta = ((ProductUiEvent.Click.Promotion.AutoRenewal) event).getAdapterItemMeta();
			if(meta instanceof ProductAdapterItemMeta.AutoBoost) {
				actions.post(new ProductUiAction.Click.AutoBoost.Content());
			} else if(meta instanceof ProductAdapterItemMeta.Promotion) {
				String id = ((ProductAdapterItemMeta.Promotion) meta).getPromotionId();
				actions.post(new ProductUiAction.Click.Promotion.Content(id));
			}
		} else if (event instanceof ProductUiEvent.Click.Promotion.Body) {
			AdapterItemMeta meta = ((ProductUiEvent.Click.Promotion.Body) event).getAdapterItemMeta();
			if(meta instanceof ProductAdapterItemMeta.Promotion) {
				String id = ((ProductAdapterItemMeta.Promotion) meta).getPromotionId();
				actions.post(new ProductUiAction.Click.Promotion.Body(id));
			} else if(meta instanceof ProductAdapterItemMeta.AutoBoost) {
				actions.post(new ProductUiAction.Click.AutoBoost.Body());
			}
		} else if (event instanceof ProductUiEvent.Click.Share.Copy) {
			actions.post(new ProductUiAction.Click.Share.Copy());
		} else if (event instanceof ProductUiEvent.Click.Description) {
			// Copies the product description with a label from resources; the copy interactor
			// receives null as its first argument.
			String text = pageManager.getLastResult().getDescription();
			String label = resourceProvider.getString(2132019228);
			copyInteractor.copy(null, text, label);
		} else if (event instanceof ProductUiEvent.Click.Share.More) {
			actions.post(new ProductUiAction.Click.Share.More());
		} else if (event instanceof ProductUiEvent.Click.Share.Vk) {
			actions.post(new ProductUiAction.Click.Share.Vk());
		} else if (event instanceof ProductUiEvent.Click.Share.Ok) {
			actions.post(new ProductUiAction.Click.Share.Ok());
		} else if (event instanceof ProductUiEvent.Click.StatisticsButton) {
			startActivity(new Intent(getContext(), ProductStatisticsActivity.class)
					.putExtra("ProductEntity_extra_key", pageManager.getLastResult()));
		} else if (event instanceof ProductUiEvent.Click.Button) {
			ProductUiEvent.Click.Button buttonEvent = (ProductUiEvent.Click.Button) event;
			ProductEntity product = pageManager.getLastResult();
			// Call logs the press and either opens login or runs the suspect check and call flow;
			// write opens login or writes to the seller when a product is held. Discount,
			// stop-publish, moderation edit and moderation republish run their local flows, and
			// any other slug goes to the view model.
			switch (buttonEvent.getSlug()) {
				case BUTTON_SLUG_CALL:
					contactsCallAnalytics.pressCallButton(buildSource(), product.getId(), null);
					if (pageManager.needLoginOnCall()) {
						pageManager.getLoginIntentForCall().execute(getActivity());
					} else {
						checkUserSuspectAndCall(product);
					}
					break;
				case BUTTON_SLUG_WRITE:
					if (pageManager.needLoginOnWrite()) {
						pageManager.getLoginIntentForWrite().execute(getActivity());
					} else if (product != null) {
						pageManager.writeToSeller(product, true);
					}
					break;
				case BUTTON_SLUG_MAKE_DISCOUNT:
					enableDiscount();
					break;
				case BUTTON_SLUG_STOP_PUBLISH:
					stopPublishProduct();
					break;
				case BUTTON_SLUG_MODERATION_EDIT:
					editProduct(SourceScreen.PRODUCT);
					break;
				case BUTTON_SLUG_MODERATION_REPUBLISH:
					republishFlow(SourceScreen.PRODUCT);
					break;
				default:
					viewModel.accept(event);
					break;
			}
		} else if (event instanceof ProductUiEvent.Click.Address) {
			ProductEntity product = pageManager.getLastResult();
			if (product != null) {
				// The location item is built from the product and the previous source, then opened
				// through the router as a watch-location action.
				ProductLocationItem item = locationItemFabric.buildLocationItem(product, pageManager.getPreviousSource());
				openLocation(item);
			}
		} else if (event instanceof ProductUiEvent.Click.Portfolio.Field) {
			viewModel.accept(event);
		} else if (event instanceof ProductUiEvent.Click.Portfolio.Photos) {
			viewModel.accept(event);
		} else if (event instanceof BaseUiEvent.GalleryPhotoClick) {
			viewModel.accept(event);
		} else if (event instanceof BaseUiEvent.Result) {
			BaseUiEvent.Result resultEvent = (BaseUiEvent.Result) event;
			// Only a tariff landing result that asks to publish restarts the republish flow from
			// the product screen; other results are ignored.
			if(resultEvent.getResult() instanceof TariffLandingActivityResult && ((TariffLandingActivityResult) resultEvent.getResult()).isNeedPublish()) {
				republishFlow(SourceScreen.PRODUCT);
			}
		} else if (event instanceof ProductUiEvent.Click.LinkClick) {
			String url = ((ProductUiEvent.Click.LinkClick) event).getUrl();
			browserHelper.loadUrl(url);
		} else if (event instanceof ProductUiEvent.Click.Profile.Verification) {
			VerificationInfoModel model = ((ProductUiEvent.Click.Profile.Verification) event).getVerificationInfoModel();
			showVerificationPopup(model);
		} else if (event instanceof RecommendedGroupUIEvent.RecommendedGroupClicked
				|| event instanceof RecommendedGroupUIEvent.RecommendedGroupSubscribe) {
			viewModel.accept(event);
		} else if (event instanceof ProductUiEvent.Click.Profile.Subscribe) {
			subscribeOwner(((ProductUiEvent.Click.Profile.Subscribe) event).getFromTiny());
		} else if (event instanceof ProductUiEvent.Click.Profile.UnSubscribe) {
			unsubscribeOwner();
		} else if (event instanceof ProductUiEvent.Click.Profile.Body) {
			openOwnerProfile(new LegacyUserEntity(((ProductUiEvent.Click.Profile.Body) event).getUserId()));
		} else if (event instanceof ProductUIEvent.Click.FavoriteProductClick) {
			viewModel.accept(event);
		}
	}

	private Unit onSafeDealInfoOk(View view) {
		// OK and cancel both clear the shared dialog slot holding the safe deal info popup.
		dismissPayDialog();
		return Unit.INSTANCE;
	}

	private void onSafeDealInfoCancelled(DialogInterface dialogInterface) {
		dismissPayDialog();
	}

	private void openOwnerProfile(LegacyUserEntity owner) {
		ProductEntity product = pageManager.getLastResult();
		pageManager.showOwnerProfile(owner, pageManager.isMyProduct(product));
	}

	private void openLocation(ProductLocationItem item) {
		ProductEntity product = pageManager.getLastResult();
		productAnalytics.pressMap(product.getId());
		WatchLocationData locationData = new WatchLocationData(item.toExtendedLocation());
		WatchLocationAction action = new WatchLocationAction(locationData);
		ProductRouteEvent.OpenAction routeEvent = new ProductRouteEvent.OpenAction(action);
		router.accept(routeEvent);
	}

	private void openPartnerLink(String link) {
		FragmentActivity activity = requireActivity();
		// Partner links open only when the host is a BaseActivity; otherwise the click does
		// nothing.
		if (activity instanceof BaseActivity) {
			ActivitysKt.openSafeBrowser((BaseActivity) activity, link, false, false, true);
		}
	}

	private void subscribeOwner(boolean showNotificationDialog) {
		pageManager.subscribeOnOwner(showNotificationDialog);
	}

	private void unsubscribeOwner() {
		pageManager.unsubscribeFromOwner(true);
	}

	/**
	 * When write and call buttons show in the viewer, the search id, search type, previous source,
	 * analytics ids and any pending login actions are passed in a bundle and the write/call info
	 * is attached; otherwise both are null. The source marks the product screen's image control.
	 */
	private void openPhotoWatch(List<FeatureImage> images, int selectedPosition, PhotoWatchType photoWatchType) {
		ProductEntity product = pageManager.getLastResult();
		boolean showWriteCallButton = ProductResultFormatter.needShowWriteCallButton(product, pageManager.needHideContactButtons(product), pageManager.isMyProduct(product));
		Bundle params = null;
		if(showWriteCallButton) {
			AnalyticsIdsBox compatAnalyticsIds = pageManager.getAnalyticsIdsBox();
			JSONObject analyticsIdsJson = compatAnalyticsIds.getCompatAnalyticsIds(AnalyticsIdsBox.Config.ADD_CAROUSEL);
			params = new Bundle();
			params.putString("y_extra_key_sid", compatAnalyticsIds.searchId);
			params.putString("y_extra_key_search_type", compatAnalyticsIds.searchType);
			params.putParcelable("y_extra_key_source", pageManager.getPreviousSource());
			params.putString("y_extra_key_kanlids", analyticsIdsJson != null ? analyticsIdsJson.toString() : null);
			if (pageManager.needLoginOnCall()) {
				params.putParcelable("need_login_to_call_action", pageManager.getLoginActionForCall());
			}
			if (pageManager.needLoginOnWrite()) {
				params.putParcelable("need_login_to_write_action", pageManager.getLoginActionForWrite());
			}
		}
		String productId = product.getId();
		ProductWriteCallInfo writeCallInfo = new ProductWriteCallInfo(product, null, pageManager.getPreviousSource(), costFormatter);
		Source source = new Source(Source.Screen.PRODUCT, Source.Control.IMAGE, productId);
		PhotoWatchActivity.showPhotos(
				getContext(),
				images,
				selectedPosition,
				productId,
				showWriteCallButton ? writeCallInfo : null,
				params,
				photoWatchType,
				source
		);
	}

	/**
	 * Silently skipped without a context. With the tariff button the popup offers creating a
	 * tariff, which posts the tariff service request action, plus a secondary close button;
	 * otherwise it has only the close button.
	 */
	private void showErrorPopup(String title, String message, boolean showTariffButton) {
		Context context = getContext();
		if(context == null) {
			return;
		}

		PopupComponent.Builder builder = new PopupComponent.Builder(context);
		builder.setTexts(new PopupComponent.Texts(title, message, null, null));
		if(showTariffButton) {
			builder
					.addButton(new PopupComponent.Button(
							context.getResources().getString(com.selmetec.youla.features.tariff.R.string.tariff_onboarding_create_tariff),
							PopupComponent.Button.Type.PRIMARY,
							true,
							this::onTariffCreateClick
					))
					.addButton(new PopupComponent.Button(
							getResources().getString(2132017562),
							PopupComponent.Button.Type.SECONDARY,
							true,
							pc -> Unit.INSTANCE
					));
		} else {
			builder
					.addButton(new PopupComponent.Button(
							getResources().getString(2132017562),
							PopupComponent.Button.Type.SECONDARY,
							true,
							pc -> Unit.INSTANCE
					));
		}
		builder.build().show();
	}

	private Unit onTariffCreateClick(View view) {
		actions.post(new ProductUiAction.Click.ServiceRequest.Tariff());
		return Unit.INSTANCE;
	}

	/**
	 * An expired calls-disabled window reloads the product instead of showing the dialog. When
	 * respond-on-call is enabled and available, the positive button applies for the job; otherwise
	 * the title comes from the calls-disabled info and the positive button writes to the seller.
	 * The show analytics are sent on the work scheduler.
	 */
	private void showCallsDisabledDialog(CallsSettings callsSettings, View.OnClickListener writeToSellerCallback) {
		if(callsSettings.getCallsDisabledDialogInfo() != null && callsSettings.getCallsDisabledDialogInfo().isExpired()) {
			pageManager.reloadExistingProduct(callsSettings.getProductId());
			return;
		}

		// Any dialog in the shared slot is dismissed before the new one replaces it.
		if (dialog != null) {
			dialog.dismiss();
		}


		String title;
		int positiveActionText;
		View.OnClickListener positiveListener;

		if(abConfigProvider.provideAbTestConfigCached().isVacanciesRespondOnCall() && pageManager.getLastResult().isJobRespondAvailable()) {
			title = getString(com.selmetec.youla.R.string.call_later_or_send_respond);
			positiveListener = this::onApplyForJobClick;
			positiveActionText = 2132018620;
		} else {
			title = callsSettings.getCallsDisabledDialogInfo().getTitle();
			positiveActionText = 2132020783;
			positiveListener = writeToSellerCallback;
		}

		dialog = new RoundedDialog.Builder(getContext())
				.setTitle(title)
				.setMessage(callsSettings.getCallsDisabledDialogInfo().getStringForShow(locale))
				.setNegativeButton(2132017562, v -> {
				}, true)
				.setPositiveButton(positiveActionText, positiveListener, true)
				.setCustomButtons(2131624698)
				.gravity(Gravity.START)
				.show();
		addDisposable(Completable.fromAction(this::showCallsSettingsAlert)
				.subscribeOn(schedulers.getWork())
				.subscribe());
	}

	private void performDeleteIfServer() {
		// Used as the sold helper's success runnable and after archiving, so a server product is
		// deleted only after it has been taken off publication.
		ProductEntity product = pageManager.getLastResult();
		if(ProductEntity.isServer(product)) {
			performDelete(ProductPageAnalytics.SourceScreen.DELETE_POPUP_SOURCE);
		}
	}

	private void onWriteToSellerClick(ProductEntity productEntity, View v) {
		pageManager.writeToSeller(productEntity, true);
	}

	/**
	 * Waits for product changes from the view model under a fixed key; the first one renders the
	 * archived product, clears the key and deletes server products. An error only clears the key.
	 */
	public void stopPublish() {
		addDisposable("product_archive_mode", viewModel.getProductChanges()
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.subscribe(p -> onProductArchiveUpdated("product_archive_mode", p), e -> onProductArchiveError("product_archive_mode", e)));
	}

	private void onProductArchiveUpdated(String key, ProductEntity archivedProduct) throws Exception {
		renderProduct(archivedProduct);
		clearDisposable(key);
		performDeleteIfServer();
	}

	private void onProductArchiveError(String key, Throwable throwable) throws Exception {
		clearDisposable(key);
	}

	private void updateBottomPadding(boolean isFooterPadding) {
		// 96dp when the footer is visible, 12dp otherwise, plus the bottom system inset. At
		// density 2 with a 48px inset, the footer case gives 192 + 48 = 240px.
		int basePadding = IntsKt.getDpToPx(isFooterPadding ? 96 : 12);
		int bottomPadding =  basePadding + (windowInsets != null ? windowInsets.bottom : 0);
		recyclerView.setPadding(0, 0, 0, bottomPadding);
	}

	private void initSoldHelper() {
		// Created only once and only while an activity is attached; it captures the product and
		// search id held at that moment, and later stop-publish and delete flows reuse the same
		// instance.
		BaseActivity activity = (BaseActivity) getActivity();
		if(soldHelper == null && activity != null) {
			YParams yParams = new YParams();
			pageManager.addSearchIdParam(yParams);
			soldHelper = new SoldHelper(activity,
					pageManager.getLastResult(), yParams, productsRepository,
					schedulers, messengerApi,
					adAnalytics, soldRepository, supportHelper,
					raterProvider.get()
			);
			soldHelper.setSuccessRunnable(this::performDeleteIfServer);
		}
	}

	/**
	 * Applies one product to the views outside the list: title, field loading, toolbar actions,
	 * badge or favorite, footer and padding, favorite icon, promotion alert, similars and the
	 * discount badge. Padding is reset to the no-footer value first and raised only if the footer
	 * ends up visible. It ends by asking for a UI update and telling the page tracker that
	 * rendering stopped.
	 */
	private void renderProduct(@NonNull ProductEntity productEntity) {
		hideSnackBar();
		boolean isMyProduct = pageManager.isMyProduct(productEntity);
		updateBottomPadding(false);
		bindTitle(productEntity);
		Category childLastCategory = resultFormatter.getSubcategorySafe(productEntity);
		viewModel.accept(new ProductUiEvent.LoadFields(childLastCategory, resultFormatter.getAsAttributes(productEntity.getAttributes())));
		updateToolbarActions(productEntity, isMyProduct);
		// Any status badge hides the favorite controls; without one, favorites show only on other
		// users' products.
		if (productEntity.isArchived() || productEntity.isBlocked() || productEntity.isDeleted() || productEntity.isSold() || productEntity.hasBadge() || productEntity.isMasterExists()) {
			badgeView.setupBadge(productEntity);
			setFavoriteVisible(false);
		} else {
			badgeView.hideBadge();
			setFavoriteVisible(!isMyProduct);
		}
		bindFooter(productEntity);
		if (footerView.getVisibility() == View.VISIBLE) {
			updateBottomPadding(true);
		}
		if (isMyProduct) {
			pageManager.resetCountersForProduct(productEntity);
		}

		// Signed-out users keep the icon state that updateFavoriteIcon set earlier, which
		// toggleFavorite reads from the button tag.
		if (authStatusProvider.isAuthorised()) {
			updateFavoriteIcon(productEntity.isFavorite());
		}

		showPromotionAlertIfNeeded(productEntity);
		loadSimilars();
		updateDiscountBadge(productEntity, isMyProduct);

		if (isFirstRender) {
			isFirstRender = false;
			initPortfolio(productEntity);
		}

		viewModel.accept(new ProductUiEvent.UpdateUi());
		pageTracker.onProductRenderStop();
	}

	private void bindTitle(@NonNull ProductEntity productEntity) {
		String name = productEntity.getName();
		// Setting text only when it differs avoids a relayout when the same name renders again.
		if (!TextUtils.equals(nameView.getText(), name)) {
			nameView.setText(name);
		}
	}

	private void bindFooter(ProductEntity productEntity) {
		// A null product leaves the footer untouched; otherwise the footer item is rebuilt and
		// given the current bottom inset, 0 before the first insets arrive.
		if (productEntity == null) {
			return;
		}
		View footerItemView = footerAdapter.bindFooterItem(requireContext(), footerItemFactory.buildFloatingItem(productEntity));
		footerView.update(footerItemView, windowInsets != null ? windowInsets.bottom : 0);
	}

	@SuppressLint("RestrictedApi")
	private void updateToolbarActions(@NonNull ProductEntity productEntity, boolean isMyProduct) {
		int productStatus = ProductEntityKt.getProductStatus(productEntity);
		boolean showActions;
		boolean showShare = false;
		boolean showDelete;
		if (productStatus == 0) {
			showActions = false;
			showDelete = false;
		} else if (productStatus == 1) {
			showDelete = isMyProduct && ProductEntity.isBlock(productEntity);
			showActions = isMyProduct && ProductEntity.isReject(productEntity);
		} else if (productStatus == 2) {
			showDelete = ProductEntity.isSold(productEntity) && isMyProduct;
			showActions = ProductEntity.isReserved(productEntity) && isMyProduct;
			showShare = !isMyProduct && ProductEntity.isReserved(productEntity);
		} else if (productStatus == 3) {
			showActions = isMyProduct;
			showDelete = false;
		} else {
			// any other status: owner sees actions, others can share
			showActions = isMyProduct;
			showDelete = false;
			showShare = !isMyProduct;
		}
		collapsedToolbar.getMenu().findItem(com.selmetec.youla.R.id.menu_action).setVisible(showActions);
		collapsedToolbar.getMenu().findItem(com.selmetec.youla.R.id.menu_share).setVisible(showShare);
		collapsedToolbar.getMenu().findItem(com.selmetec.youla.R.id.menu_delete).setVisible(showDelete);
		ViewKt.setVisible(menuIcon, showActions);
		ViewKt.setVisible(shareIcon, showShare);
		ViewKt.setVisible(deleteIcon, showDelete);
	}

	private void updateDiscountBadge(@NonNull ProductEntity productEntity, boolean isMyProduct) {
		// The badge shows only on the owner's own product with a positive discount, formatted into
		// a string resource.
		int discountPercent = productEntity.getDiscount();
		if(isMyProduct && discountPercent > 0) {
			discountBadge.setText(String.format(getString(2132017715), discountPercent));
			discountBadge.setVisibility(View.VISIBLE);
		} else {
			discountBadge.setVisibility(View.GONE);
		}
	}

	private void showPromotionAlertIfNeeded(@NonNull ProductEntity productEntity) {
		// Shows the alert for the first failed promotion only; an empty or null list and lists
		// with no failed promotion show nothing.
		List<PromotionEntity> promotions = productEntity.getPromotions();

		if (promotions == null || promotions.isEmpty()) {
			return;
		}

		for (PromotionEntity promotion : promotions) {
			if (!PromotionContract.STATUS.isFailed(promotion.getStatus())) {
				continue;
			}

			pageManager.showPromotionAlert(productEntity, promotion);
			break;
		}
	}

	/**
	 * Handles view model service events: favorite state, product updates, loading, errors, share,
	 * portfolio sheets and dialogs, promotion, auto-renewal and auto-boost popups, pay approval,
	 * delivery and recommended groups. The popup branches dismiss the current popup before
	 * building the next and install listeners that clear the field. Event types not listed are
	 * ignored.
	 */
	private void handleServiceEvent(ServiceEvent event) throws Exception {
		if(event instanceof ProductServiceEvent.PrepareFavoriteButton) {
			updateFavoriteIcon(((ProductServiceEvent.PrepareFavoriteButton) event).isFavorite());
		} else if(event instanceof ProductServiceEvent.ProductUpdated) {
			renderProduct(((ProductServiceEvent.ProductUpdated) event).getProductEntity());
		} else if(event instanceof com.selmetec.youla.presentation.events.Error) {
			displayLoadingError(((com.selmetec.youla.presentation.events.Error) event).getThrowable());
		} else if(event instanceof Loading) {
			if (((Loading) event).isLoading()) {
				showFullScreenLoading();
			} else {
				hideFullScreenLoading();
			}
		} else if(event instanceof ProductViewAction.ServiceRequest.ShowErrorDialog) {
			ProductViewAction.ServiceRequest.ShowErrorDialog showError = (ProductViewAction.ServiceRequest.ShowErrorDialog) event;
			showErrorPopup(showError.getTitle(), showError.getMessage(), showError.getShowTariffButton());
		} else if(event instanceof ProductViewAction.CreditButton.ShowActionsDialog) {
			ProductViewAction.CreditButton.ShowActionsDialog actionsEvent = (ProductViewAction.CreditButton.ShowActionsDialog) event;
			showCreditActions(actionsEvent.getOptions());
		} else if(event instanceof ProductViewAction.AutoRenewal.ShowDetailInfo) {
			ProductViewAction.AutoRenewal.ShowDetailInfo authAction = (ProductViewAction.AutoRenewal.ShowDetailInfo) event;
			dismissPopup();
			popup = AutoRenewalProductPopupsKt.createEnableAutoRenewalProductPopup(requireContext(), authAction.isChecked(), this::onAutoRenewEnableClick);
			popup.show();
		} else if(event instanceof ProductViewAction.AutoRenewal.ShowDisableConfirmation) {
			dismissPopup();
			popup = AutoRenewalProductPopupsKt.createDisableAutoRenewalProductPopup(requireContext(), this::onAutoRenewDisableClick);
			popup.show();
		} else if(event instanceof ProductViewAction.Promotions.ShowEnablePopup) {
			ProductViewAction.Promotions.ShowEnablePopup enableEvent = (ProductViewAction.Promotions.ShowEnablePopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.createEnableAutoRenewalPopup(
					requireContext(),
					enableEvent.getName(),
					enableEvent.getDate(),
					enableEvent.getFromTariff(),
					v -> this.onPromotionEnableClick(enableEvent, v),
					v -> this.loadPromotionIcon(enableEvent, v)
			);
			popup.setOnCancelListener(this::onAutoRenewPopupCancelled);
			popup.setOnDismissListener(this::onAutoRenewPopupDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.Promotions.ShowDisablePopup) {
			ProductViewAction.Promotions.ShowDisablePopup disablePopup = (ProductViewAction.Promotions.ShowDisablePopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.creteDisableAutoRenewalPopup(
					requireContext(),
					disablePopup.getName(),
					v -> this.onPromotionDisableClick(disablePopup, v),
					v -> this.loadDisablePromotionIcon(disablePopup, v)
			);
			popup.setOnCancelListener(this::onDisableRenewPopupCancelled);
			popup.setOnDismissListener(this::onDisableRenewPopupDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.AutoBoost.ShowEnablePopup) {
			ProductViewAction.AutoBoost.ShowEnablePopup autoBoostEvent = (ProductViewAction.AutoBoost.ShowEnablePopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.creteEnableAutoBoostPopup(requireContext(), this::onAutoBoostEnableClick, v -> loadAutoBoostIcon(autoBoostEvent, v));
			popup.setOnCancelListener(this::onAutoBoostPopupCancelled);
			popup.setOnDismissListener(this::onAutoBoostPopupDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.AutoBoost.ShowDisablePopup) {
			ProductViewAction.AutoBoost.ShowDisablePopup autoBoostEvent = (ProductViewAction.AutoBoost.ShowDisablePopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.creteDisableAutoBoostPopup(requireContext(), autoBoostEvent.getName(), this::onAutoBoostDisableClick, v -> loadAutoBoostDisableIcon(autoBoostEvent, v));
			popup.setOnCancelListener(this::onAutoBoostDisablePopupCancelled);
			popup.setOnDismissListener(this::onAutoBoostDisablePopupDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.Promotions.ShowInfoPopup) {
			ProductViewAction.Promotions.ShowInfoPopup popupEvent = (ProductViewAction.Promotions.ShowInfoPopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.createAutoRenewalInfoPopup(requireContext(), popupEvent.getDate(), popupEvent.getName(), popupEvent.getFromTariff(), v -> loadInfoPopupIcon(popupEvent, v));
			popup.setOnCancelListener(this::onInfoPopupCancelled);
			popup.setOnDismissListener(this::onInfoPopupDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.AutoBoost.ShowMainPopup) {
			ProductViewAction.AutoBoost.ShowMainPopup popupEvent = (ProductViewAction.AutoBoost.ShowMainPopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.createAutoBoostMainPopup(requireContext(), v -> loadAutoBoostMainIcon(popupEvent, v));
			popup.setOnCancelListener(this::onAutoBoostMainCancelled);
			popup.setOnDismissListener(this::onAutoBoostMainDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.AutoBoost.ShowInfoPopup) {
			ProductViewAction.AutoBoost.ShowInfoPopup popupEvent = (ProductViewAction.AutoBoost.ShowInfoPopup) event;
			dismissPopup();
			popup = VasAutoRenewaPopupsKt.createAutoBoostInfoPopup(requireContext(), popupEvent.getDate(), popupEvent.isActive(), v -> loadAutoBoostInfoIcon(popupEvent, v));
			popup.setOnCancelListener(this::onAutoBoostInfoCancelled);
			popup.setOnDismissListener(this::onAutoBoostInfoDismissed);
			popup.show();
		} else if(event instanceof ProductViewAction.PromotionDiscount.ShowTooltip) {
			ProductViewAction.PromotionDiscount.ShowTooltip tooltipEvent = (ProductViewAction.PromotionDiscount.ShowTooltip) event;
			// The tooltip waits 500ms on the list's message queue before it is shown.
			Runnable tooltipRunnable = new TooltipRunnable(this, tooltipEvent);
			recyclerView.postDelayed(tooltipRunnable, 500L);
		} else if(event instanceof ProductServiceEvent.ShowPortfolioErrorSnackBar) {
			ProductServiceEvent.ShowPortfolioErrorSnackBar snackBarEvent = (ProductServiceEvent.ShowPortfolioErrorSnackBar) event;
			showPortfolioSnack(snackBarEvent.getError());
		} else if(event instanceof PortfolioViewAction.ShowAlertDialog) {
			PortfolioViewAction.ShowAlertDialog alertEvent = (PortfolioViewAction.ShowAlertDialog) event;
			new RoundedDialog.Builder(getContext())
					.setButtonsOrientation(0)
					.setTitle(alertEvent.getTitle())
					.setMessage(alertEvent.getDescription())
					.gravity(Gravity.START)
					.setPositiveButton(com.vk.libuilight.R.string.ok, v -> this.onAlertOkClick(alertEvent, v), true)
					.show();
		} else if(event instanceof PortfolioViewAction.ShowGalleryActionsBottomSheet) {
			PortfolioViewAction.ShowGalleryActionsBottomSheet bottomSheetEvent = (PortfolioViewAction.ShowGalleryActionsBottomSheet) event;
			if(gallerySheet != null) {
				gallerySheet.dismiss();
			}
			gallerySheet = new ActionSheetComponent.Builder(requireContext())
					.items(bottomSheetEvent.getList())
					.button(2132017502)
					.setSelectListener(this::onGalleryItemSelected)
					.build();
			gallerySheet.show();
		} else if(event instanceof PortfolioViewAction.ShowSelectorBottomSheet) {
			PortfolioViewAction.ShowSelectorBottomSheet bottomSheetEvent = (PortfolioViewAction.ShowSelectorBottomSheet) event;
			// Any earlier selector is dismissed; each selection becomes a field value click sent
			// to the view model, which is subscribed here as the consumer.
			if(portfolioSheet != null) {
				portfolioSheet.dismiss();
			}
			SelectorBottomSheetDialog<Portfolio.Value> selectorBottomSheetDialog = new SelectorBottomSheetDialog<>(requireContext());
			selectorBottomSheetDialog.setTitle(bottomSheetEvent.getTitle());
			selectorBottomSheetDialog.setItems(bottomSheetEvent.getList());
			addDisposable("key:portfolioDialogs", selectorBottomSheetDialog.getSelectedObservable()
					.map(PortfolioUiAction.Click.Field.FieldValueClick::new)
					.subscribe(viewModel));
			selectorBottomSheetDialog.show();
			portfolioSheet = selectorBottomSheetDialog;
		} else if(event instanceof ProductServiceEvent.ShowProductErrorSnackBar) {
			ProductServiceEvent.ShowProductErrorSnackBar snackBarEvent = (ProductServiceEvent.ShowProductErrorSnackBar) event;
			// The error snackbar appears only while the activity is alive; its retry reloads the
			// product.
			ActivityKt.doIfAlive((BaseActivity) getActivity(), activity -> showProductErrorSnack(snackBarEvent, activity));
		} else if(event instanceof ProductServiceEvent.ShowFullscreenLoading) {
			showFullScreenLoading();
		} else if(event instanceof ProductServiceEvent.HideFullscreenLoading) {
			hideFullScreenLoading();
		} else if(event instanceof ProductViewAction.HideFullscreenLoading) {
			hideFullScreenLoading();
		} else if(event instanceof ProductViewAction.ShowFullscreenLoading) {
			showFullScreenLoading();
		} else if(event instanceof ProductViewAction.ShowToast) {
			showToast(((ProductViewAction.ShowToast) event).getMessageId());
		} else if(event instanceof ProductViewAction.Share.Copy) {
			shareManager.copy(((ProductViewAction.Share.Copy) event).getShareUrl());
		} else if(event instanceof ProductViewAction.Share.Ok) {
			shareManager.shareOk(((ProductViewAction.Share.Ok) event).getProductShareData());
		} else if(event instanceof ProductViewAction.Share.System) {
			shareManager.shareSystem(((ProductViewAction.Share.System) event).getProductShareData());
		} else if(event instanceof ProductViewAction.Share.Vk) {
			shareManager.shareVk(((ProductViewAction.Share.Vk) event).getProductShareData());
		} else if(event instanceof ProductServiceEvent.DisplayError) {
			displayError(((ProductServiceEvent.DisplayError) event).getYError());
		} else if (event instanceof ProductServiceEvent.ShowSupportDialog) {
			ProductServiceEvent.ShowSupportDialog supportEvent = (ProductServiceEvent.ShowSupportDialog) event;
			showSupportDialog(supportEvent.getProductId(), supportEvent.getPreviousSource());
		} else if (event instanceof ProductServiceEvent.ShowPayApproveDialog) {
			// Closes any dialog in the shared slot first. Title and message go through
			// TypeFormatter.replaceCompatRubleSymbol with a string resource before display;
			// confirming closes the dialog and sends a safe deal click to the view model.
			ProductServiceEvent.ShowPayApproveDialog approveEvent = (ProductServiceEvent.ShowPayApproveDialog) event;
			dismissPayDialog();
			if (getContext() != null) {
				String compatFormatRuble = resourceProvider.getString(2132018808);
				String formattedTitle = TypeFormatter.replaceCompatRubleSymbol(compatFormatRuble, approveEvent.getTitle());
				String formattedMessage = TypeFormatter.replaceCompatRubleSymbol(compatFormatRuble, approveEvent.getMessage());
				dialog = new AlertDialog.Builder(requireContext(), 2132084561)
						.setTitle(formattedTitle)
						.setMessage(formattedMessage)
						.setPositiveButton(2132017152, this::onSafeDealConfirmed)
						.setNegativeButton(2132017502, this::onPayApproveNegative)
						.show();
			}
		} else if(event instanceof ProductViewAction.Delivery.SafeDeal) {
			viewModel.accept(new ProductUiEvent.Click.SafeDeal());
		} else if(event instanceof ProductViewAction.Delivery.ShowOrder) {
			showOrder();
		} else if(event instanceof ProductViewAction.Delivery.ShowSafePaymentEnabledDialog) {
			showSafePaymentDialog();
		} else if(event instanceof ProductViewAction.Promotions.ShowMainPopup) {
			showPromotionMainPopup((ProductViewAction.Promotions.ShowMainPopup) event);
		} else if(event instanceof RecommendedGroupsServiceEvent.SubscribeError) {
			showToast(com.selmetec.youla.R.string.vk_group_subscription_failed);
		} else if(event instanceof RecommendedGroupsServiceEvent.UnsubscribeError) {
			showToast(com.selmetec.youla.R.string.vk_group_unsubscription_failed);
		} else if(event instanceof RecommendedGroupsServiceEvent.SubscribeSuccess) {
			showToast(com.selmetec.youla.R.string.vk_group_subscribtion_success);
		} else if(event instanceof RecommendedGroupsServiceEvent.UnsubscribeSucccess) {
			showToast(com.selmetec.youla.R.string.vk_group_subscription_cancel);
		}
	}

	private void showPromotionMainPopup(ProductViewAction.Promotions.ShowMainPopup popupEvent) {
		// The icon view's status icon is hidden and its image loaded from the event's url before
		// the popup is built around it; the single button only closes the popup.
		VasPromotionAutoRenewalIconView iconView = new VasPromotionAutoRenewalIconView(requireContext());
		iconView.setStatusIconVisible(false);
		imageLoader.load(popupEvent.getIconUrl(), new ImageLoader.LoadTarget.ImageView(iconView.getPromotionImageView()),
				imageLoader.makeRequest());
		dismissPopup();
		popup = new PopupComponent.Builder(requireContext())
				.setContent(new PopupComponent.Content.View(iconView))
				.setTexts(new PopupComponent.Texts(popupEvent.getTitle(), popupEvent.getDescription(), null, null))
				.addButton(new PopupComponent.Button(getString(2132017562), PopupComponent.Button.Type.PRIMARY, true,
						v -> Unit.INSTANCE))
				.build();
		popup.setOnDismissListener(this::onPromotionMainPopupDismissed);
		popup.setOnCancelListener(this::onPromotionMainPopupCancelled);
		popup.show();
	}

	private void onPromotionMainPopupDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onPromotionMainPopupCancelled(DialogInterface dialog) {
		popup = null;
	}

	private void showSafePaymentDialog() {
		// Both buttons close the popup themselves in their handlers; the detail button also posts
		// the safe payment detail action.
		Context context = requireContext();
		PopupComponent.Button.Type type = PopupComponent.Button.Type.SECONDARY;
		popup = new PopupComponent.Builder(context)
				.setTexts(new PopupComponent.Texts(resourceProvider.getString(2132017694), resourceProvider.getString(2132017693), null, null))
				.addButton(new PopupComponent.Button(resourceProvider.getString(2132017703), type, false, this::onSafePaymentDetailClick))
				.addButton(new PopupComponent.Button(resourceProvider.getString(2132018436), type, false, this::onSafePaymentCloseClick))
				.build();
		popup.show();
	}

	private Unit onSafePaymentDetailClick(View view) {
		dismissPopup();
		actions.post(new ProductUiAction.Click.Delivery.Own.SafePaymentDetail());
		return Unit.INSTANCE;
	}

	private Unit onSafePaymentCloseClick(View view) {
		dismissPopup();
		return Unit.INSTANCE;
	}

	private Unit onGalleryItemSelected(Integer index, ActionSheetItem item) {
		// The selected item goes to the view model before the sheet is closed.
		viewModel.accept(new PortfolioUiAction.Click.GalleryBottomSheetClick(item));
		if(gallerySheet != null) {
			gallerySheet.dismiss();
		}
		return Unit.INSTANCE;
	}

	private void onAlertOkClick(PortfolioViewAction.ShowAlertDialog event, View v) {
		viewModel.accept(event.getOkEvent());
	}

	private void showPortfolioSnack(@Nullable String error) {
		// Shows an indefinite retry snackbar for a non-null error when none is showing. A null
		// error or a missing activity hides any snackbar, and a new error while one is already
		// showing hides that one instead of showing another.
		BaseActivity baseActivity = (BaseActivity) getActivity();
		if (error != null && baseActivity != null) {
			if (snackBar == null || !snackBar.isShown()) {
				snackBar = baseActivity.displaySnackBarAction(error, rootView, 2132018800,
						this::onPortfolioSnackRetry, this::onPortfolioSnackDismiss, Snackbar.LENGTH_INDEFINITE);
				return;
			}
		}
		hideSnackBar();
	}

	private void onAutoBoostMainCancelled(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoBoostMainDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onInfoPopupCancelled(DialogInterface dialog) {
		popup = null;
	}

	private void onInfoPopupDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoBoostInfoCancelled(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoBoostInfoDismissed(DialogInterface dialog) {
		popup = null;
	}

	/**
	 * Icon loaders used by the popup builders: each loads the event's icon url into the image view
	 * the popup supplies.
	 */
	private Unit loadAutoBoostInfoIcon(ProductViewAction.AutoBoost.ShowInfoPopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	private Unit loadAutoBoostMainIcon(ProductViewAction.AutoBoost.ShowMainPopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	private Unit loadAutoBoostDisableIcon(ProductViewAction.AutoBoost.ShowDisablePopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	private void onAutoBoostDisablePopupCancelled(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoBoostDisablePopupDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoBoostPopupDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoBoostPopupCancelled(DialogInterface dialog) {
		popup = null;
	}

	private Unit loadAutoBoostIcon(ProductViewAction.AutoBoost.ShowEnablePopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	private void onDisableRenewPopupDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onDisableRenewPopupCancelled(DialogInterface dialog) {
		popup = null;
	}

	private Unit loadDisablePromotionIcon(ProductViewAction.Promotions.ShowDisablePopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	private void onAutoRenewPopupDismissed(DialogInterface dialog) {
		popup = null;
	}

	private void onAutoRenewPopupCancelled(DialogInterface dialog) {
		popup = null;
	}

	private Unit loadPromotionIcon(ProductViewAction.Promotions.ShowEnablePopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	/**
	 * Popup confirm handlers only post the matching action; the view model does the enabling or
	 * disabling.
	 */
	private Unit onAutoRenewEnableClick(View v) {
		actions.post(new ProductUiAction.Click.AutoRenewal.Enable());
		return Unit.INSTANCE;
	}

	private Unit onAutoRenewDisableClick(View v) {
		actions.post(new ProductUiAction.Click.AutoRenewal.Disable());
		return Unit.INSTANCE;
	}

	private Unit onPromotionEnableClick(ProductViewAction.Promotions.ShowEnablePopup event, View v) {
		String id = event.getPromotionId();
		actions.post(new ProductUiAction.Click.Promotion.Enable(id));
		return Unit.INSTANCE;
	}

	private Unit onPromotionDisableClick(ProductViewAction.Promotions.ShowDisablePopup event, View v) {
		String id = event.getPromotionId();
		actions.post(new ProductUiAction.Click.Promotion.Disable(id));
		return Unit.INSTANCE;
	}

	private Unit onAutoBoostEnableClick(View v) {
		actions.post(new ProductUiAction.Click.AutoBoost.Enable());
		return Unit.INSTANCE;
	}

	private Unit onAutoBoostDisableClick(View v) {
		actions.post(new ProductUiAction.Click.AutoBoost.Disable());
		return Unit.INSTANCE;
	}

	private Unit loadInfoPopupIcon(ProductViewAction.Promotions.ShowInfoPopup event, ImageView v) {
		imageLoader.load(event.getIconUrl(), new ImageLoader.LoadTarget.ImageView(v), imageLoader.makeRequest());
		return Unit.INSTANCE;
	}

	/**
	 * The credit ad options use the same slot as the call sheet, so any open call sheet is closed
	 * first and dismissing the options clears the slot.
	 */
	private void showCreditActions(List<RbAdvertisement.Option> options) {
		dismissCallSheet();
		callSheet = RbAdActionsBottomSheetKt.showRbAdActions(options, requireContext(), this::onCreditOptionClick, rbAdActionsMapper, this::onRbAdActionsDismissed);
	}

	private Unit onExpressPopupActivate(String productId, View v) {
		// Marking the popup shown makes later express clicks in onExpressClick skip the popup and
		// enable the deal directly.
		firePromoAnalytics.expressPopupActivateClick(productId);
		alertManager.setExpressDealPopupShown();
		pageManager.enableExpressDeal();
		return Unit.INSTANCE;
	}

	private Unit onExpressPopupDismiss(String productId) {
		firePromoAnalytics.expressPopupCloseButton(productId);
		return Unit.INSTANCE;
	}

	private Unit onExpressPopupClose(String productId, View v) {
		firePromoAnalytics.expressPopupCloseButton(productId);
		return Unit.INSTANCE;
	}

	/**
	 * Hides the loader shown while the texts loaded; the popup gets the bonus cost from the page
	 * manager, and closing or dismissing it only sends analytics.
	 */
	private void showExpressDealPopup(String productId, FirePromoTexts texts) throws Exception {
		hideFullScreenLoading();
		ExpressDealPopupHelperKt.createExpressDealPopupDialog(
				requireContext(),
				texts.getTitle(),
				texts.getDescription(),
				pageManager.getExpressDealBonusCost(),
				v -> this.onExpressPopupActivate(productId, v),
				v -> this.onExpressPopupClose(productId, v),
				() -> this.onExpressPopupDismiss(productId)
		).show();
	}

	private Unit onRbAdActionsDismissed() {
		dismissCallSheet();
		return Unit.INSTANCE;
	}

	private Unit onCreditOptionClick(RbAdvertisement.Option option) {
		actionsProcessor.onNext(new ProductUiAction.Click.CreditButton.Option(option));
		return Unit.INSTANCE;
	}

	private void onApplyForJobClick(View view) {
		pageManager.onApplyForJobActionClick(pageManager.getLastResult(), false);
	}

	/**
	 * Close reasons sent with balloon analytics; buildAnalyticsJson adds the reason only when it
	 * is above 0, so NOT_CLOSE is used for the show event.
	 */
	public static final class LIKE_BALOON_CLOSE_REASON {
		public static final int NOT_CLOSE = 0;
		public static final int CLICK_INSIDE = 1;
		public static final int TOUCH_OUTSIDE = 2;
		public static final int TIMEOUT = 3;
	}

	private void hideLikeReport() throws Exception {
		closeLikeReport(LIKE_BALOON_CLOSE_REASON.TIMEOUT);
	}

	private void showLikeReportIfNeeded() {
		// Shown only when the user's options enable chat favorites. With the expanded toolbar the
		// balloon sits above the heart pointing down until the scroll passes its top margin, then
		// below the photos pointing up; with the collapsed toolbar the top margin is 0, so it
		// always sits below the toolbar. Example: photos 1080px, click view 100px, 41dp = 123px,
		// toolbar 168px gives top margin 857, shown above while scrollY < 689, otherwise at 1080 +
		// 75 = 1155.
		UserEntity user = accountManager.getUser();
		if (user != null && user.getOptions() != null && user.getOptions().getChatFavoriteEnabled()) {
			int topMargin = 0;
			JSONObject showJson = buildAnalyticsJson(LIKE_BALOON_CLOSE_REASON.NOT_CLOSE);
			favoriteNotifyAnalyticsProvider.get().show(showJson);
			int toolbarHeight = toolbarContainer.getHeight();
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) likeReportLayout.getLayoutParams();
			boolean isCollapsed = collapsedToolbar.getAlpha() == 1.0F;
			int photosHeight = photosRecyclerView.getHeight();
			if (!isCollapsed) {
				topMargin = photosHeight - (ScreenUtils.dpToPx(41) + likeReportClickView.getHeight());
			}
			int belowMargin = isCollapsed ? likeReportClickView.getHeight() + toolbarHeight : photosHeight + ScreenUtils.dpToPx(25);
			if (scrollView.getScrollY() < topMargin - toolbarHeight) {
				layoutParams.topMargin = topMargin;
				likeReportLayout.setBackgroundResource(com.selmetec.youla.base.design_resources.R.drawable.like_baloon_dn);
			} else {
				layoutParams.topMargin = belowMargin;
				likeReportLayout.setBackgroundResource(isCollapsed ? com.selmetec.youla.base.design_resources.R.drawable.tooltip_bg
						: com.selmetec.youla.base.design_resources.R.drawable.like_baloon_up);
			}
			likeReportLayout.setLayoutParams(layoutParams);
			// Made visible on the next frame so the new layout params apply first.
			likeReportLayout.post(() -> showLikeReport(user));
		}
	}

	/**
	 * Builds the analytics payload from the product, its owner and the page analytics ids; the
	 * close reason is added only for reasons above 0.
	 */
	private JSONObject buildAnalyticsJson(int closeReason) {
		AnalyticsIdsBox analyticsIdsBox = pageManager.getAnalyticsIdsBox();
		ProductEntity product = pageManager.getLastResult();
		AnalyticsIdsBox.JsonParamBuilder builder = new AnalyticsIdsBox.JsonParamBuilder()
				.setProductId(product.getId())
				.setRecipientId(product.getOwner().getId())
				.setSimQid(analyticsIdsBox.simQid)
				.setBundleId(analyticsIdsBox.bundleId)
				.setBundleGetQid(analyticsIdsBox.bundleGetQid)
				.setSearchId(analyticsIdsBox.searchId);
		if (closeReason > 0) {
			builder.setCustomParam("close_reason", closeReason);
		}
		return builder.build();
	}

	private void showLikeReport(UserEntity user) {
		// The overlay's touch listener closes the balloon on touches outside it. The auto-hide
		// timer runs for the configured number of seconds, for example 5 gives 5000ms; 0 or less
		// keeps the balloon until a touch or click.
		likeReportLayout.setVisibility(View.VISIBLE);
		touchOverlay.setOnTouchListener(this);

		long delaySeconds = user.getOptions().getChatFavoritePopupTime();
		if (delaySeconds > 0) {
			addDisposable(LIKE_BALOON_DISPOSABLE,
					Completable.complete()
							.delay(delaySeconds * 1000, TimeUnit.MILLISECONDS).observeOn(schedulers.getMain())
							.subscribe(this::hideLikeReport));
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();

		int[] likeReportClickLocation = new int[2];
		likeReportClickView.getLocationInWindow(likeReportClickLocation);
		int likeReportClickWidth = likeReportClickView.getWidth();
		int likeReportClickHeight = likeReportClickView.getHeight();

		boolean touchOutOfBounds = touchX < likeReportClickLocation[0] || touchX > likeReportClickLocation[0] + likeReportClickWidth ||
				touchY < likeReportClickLocation[1] || touchY > likeReportClickLocation[1] + likeReportClickHeight;

		if (touchOutOfBounds) {
			closeLikeReport(LIKE_BALOON_CLOSE_REASON.TOUCH_OUTSIDE);
		}

		return false;
	}

	private void closeLikeReport(int closeReason) {
		// Clears the auto-hide timer so a later timeout cannot close the balloon a second time,
		// and removes the overlay listener.
		JSONObject objectCloseJson = buildAnalyticsJson(closeReason);
		favoriteNotifyAnalyticsProvider.get().close(objectCloseJson);
		clearDisposable(LIKE_BALOON_DISPOSABLE);
		likeReportLayout.setVisibility(View.GONE);
		touchOverlay.setOnTouchListener(null);
	}

	private void renderState(ProductViewState state) throws Exception {
		// Loaded states render the list, carousel and titles; loading states show the shimmer,
		// hide the real toolbar and put the name and price into the collapsed toolbar.
		if(state instanceof ProductViewState.Loaded) {
			ProductViewState.Loaded loaded  = (ProductViewState.Loaded) state;
			renderLoadedState(loaded);
		} else if(state instanceof ProductViewState.Loading) {
			ProductViewState.Loading loading  = (ProductViewState.Loading) state;
			shimmerView.show(loading.isMyProduct(), loading.getName(), loading.getPrice());
			toolbarContainer.setVisibility(View.GONE);
			collapsedToolbar.setTitle(loading.getName());
			collapsedToolbar.setSubtitle(loading.getPrice());
		}
	}

	private void renderLoadedState(@NonNull ProductViewState.Loaded loaded) {
		shimmerView.hide();
		toolbarContainer.setVisibility(View.VISIBLE);
		List<AdapterItem> adapterItems = loaded.getAdapterItems();
		// A null or empty item list keeps the items already in the adapter, and a null cover keeps
		// the current carousel.
		if (adapterItems != null && adapterItems.size() > 0) {
			productAdapter.setItems(adapterItems);
		}
		ProductViewState.Loaded.PhotosCover cover = loaded.getProductCover();
		if (cover != null) {
			renderPhotosCover(cover);
		}
		collapsedToolbar.setTitle(loaded.getName());
		collapsedToolbar.setSubtitle(loaded.getPrice());
	}

	private Unit retryFavorite() {
		// Retry from the favorite error snackbar repeats the whole send, including closing the
		// balloon with the click-inside reason.
		favoriteProduct();
		return Unit.INSTANCE;
	}

	private void showFavoriteError(Throwable throwable) throws Exception {
		BaseActivity baseActivity = ((BaseActivity) getActivity());
		if(baseActivity != null){
			snackBar = baseActivity.displaySnackBarAction(YError.fromThrowable(throwable, null).getErrorDescription(baseActivity), rootView,
					2132018800, this::retryFavorite, null, Snackbar.LENGTH_LONG);
		}
	}

	/**
	 * Closes the balloon and sends the product to chat with the search id parameter; success shows
	 * the result message in a snackbar and failure shows the error with a retry action.
	 */
	private void favoriteProduct() {
		closeLikeReport(LIKE_BALOON_CLOSE_REASON.CLICK_INSIDE);
		YParams params = new YParams();
		pageManager.addSearchIdParam(params);
		addDisposable(SEND_FAVORITE_PRODUCT_DISPOSABLE, messengerApi.sendFavoriteProduct(pageManager.getLastResult().getId(), params.getMap())
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.subscribe(this::showFavoriteSnack, this::showFavoriteError));
	}

	public void hideSnackBar(){
		// Only a snackbar that is still showing is dismissed; the reference is kept.
		if (snackBar != null && snackBar.isShown()) {
			snackBar.dismiss();
		}
	}

	private Unit onHowGetBadgeClick(VerificationInfoModel verificationInfo) {
		profileConfirmationAnalytics.profileConfirmedHowGetBadgeClick(buildSource(), verificationInfo);
		ProfileConfirmationInitData initData = new ProfileConfirmationInitData(buildSource());
		startActivity(ProfileConfirmationActivityKt.createProfileConfirmationIntent(requireContext(), initData));
		return null;
	}

	private void showVerificationPopup(VerificationInfoModel verificationInfo) {
		profileVerifiedPopup.show(verificationInfo);
		profileConfirmationAnalytics.profileConfirmedExplanationPopupShow(buildSource(), verificationInfo);
	}

	private Source buildSource() {
		// Uses the my-product screen for the owner's own product, with no control and the current
		// product id.
		Source.Screen screen = pageManager.isMyProduct() ? Source.Screen.MY_PRODUCT : Source.Screen.PRODUCT;
		return new Source(screen, null, pageManager.getLastResult().getId());
	}

	@Override
	public void accept(RouteEvent event) throws Exception {
		// Route events from the rest of the screen; only republish with a new price is handled,
		// running the same republish path with the chosen price.
		if(event instanceof ProductRouteAction.RepublishWithNewPrice) {
			ProductRouteAction.RepublishWithNewPrice republishEvent = (ProductRouteAction.RepublishWithNewPrice) event;
			republishProduct(republishEvent.getSourceScreen(), republishEvent.getNewPrice());
		}
	}

	private void handleRouteEvent(RouteEvent event) throws Exception {
		// Portfolio photo clicks open the viewer in portfolio mode; the internal binding request
		// becomes an open-binding route event carrying this screen's source.
		if(event instanceof PortfolioRouterAction.PhotoWatchScreen) {
			PortfolioRouterAction.PhotoWatchScreen screenEvent = (PortfolioRouterAction.PhotoWatchScreen) event;
			openPhotoWatch(screenEvent.getImages(), screenEvent.getIndex(), PhotoWatchType.PORTFOLIO);
		} else if(event instanceof ProductRouteEvent.InternalOpenVkBinding) {
			router.accept(new ProductRouteEvent.OpenVkBinding(buildSource()));
		}
	}

	private void handleVkBindingEvent(ServiceEvent event) {
		// Success and cancel both close the binding screen; the view model gets whether it was
		// cancelled and the source it came from.
		if (event instanceof VkBindingServiceEvent.Success) {
			VkBindingServiceEvent.Success successEvent = (VkBindingServiceEvent.Success) event;
			router.accept(new ProductRouteEvent.CloseVkBinding());
			viewModel.accept(new RecommendedGroupUIEvent.VkBindingClosed(false, successEvent.getPrevSource()));
		} else if (event instanceof VkBindingServiceEvent.Cancel) {
			VkBindingServiceEvent.Cancel cancelEvent = (VkBindingServiceEvent.Cancel) event;
			router.accept(new ProductRouteEvent.CloseVkBinding());
			viewModel.accept(new RecommendedGroupUIEvent.VkBindingClosed(true, cancelEvent.getPrevSource()));
		}
	}

	private void onCallSheetRouteEvent(ProductRouteEvent event) throws Exception {
		// Each branch is a separate if. For editing, the loader and options sheet close, the
		// product's delivery is merged into the payment config, and a leaf category listed in the
		// pickup delivery's categories gets pickup as its only delivery. A root category with id
		// 20 or whose slug contains that text opens the dynamic form editor; others open the
		// add-product editor for a result, with edits allowed unless the product is rejected or
		// has a paused promotion.
		if(event instanceof ProductRouteEvent.OpenAddProductFragment) {

			ProductRouteEvent.OpenAddProductFragment addProductEvent = (ProductRouteEvent.OpenAddProductFragment) event;

			ProductEntity productEntity = addProductEvent.getProductEntity();
			hideFullScreenLoading();
			Activity activity = getActivity();
			if (activity != null && !activity.isFinishing()) {
				dismissOptionsSheet();
			}
			PaymentConfig paymentConfig = addProductEvent.getData().getPaymentConfig();
			if (productEntity.getDelivery() != null) {
				paymentConfig.mergeDelivery(productEntity.getDelivery());
			}

			Category childCategory = productEntity.getRootCategory().getLastChildCategory();
			if (!childCategory.hasChilds) {
				Delivery pickup = paymentConfig.getDeliveryByType("bb_pickup");
				if (pickup != null) {
					List<String> deliveryCategories = pickup.getDeliveryCategories();
					if (deliveryCategories != null && deliveryCategories.contains(childCategory.slug)) {
						List<Delivery> deliveries = new ArrayList<>();
						deliveries.add(pickup);
						productEntity.setDelivery(deliveries);
					}
				}
			}

			final boolean canEdit = !ProductEntity.isReject(productEntity)
					&& !PromotionContract.STATUS.hasPaused(productEntity.getPromotions());
			if (TextUtils.equals(productEntity.getRootCategory().id, "20")
					|| productEntity.getRootCategory().slug.contains("nedvijimost")) {
				DynamicActivity.openForEdit(activity, productEntity.getId(), canEdit);
			} else {
				try {
					AddProductInitData initData = new AddProductInitData(paymentConfig, productEntity.getRootCategory(),
							productEntity.isPaymentAvailable(), productEntity.getRootCategory().isPaymentAvailable, addProductEvent.getSourceScreen())
							.withFeatureProduct(FeatureProduct.fromProductEntity(productEntity))
							.withShowPromoteAfterEdit()
							.withShowValidationErrorOnStart()
							.withEditMode();

					new AddProductIntent(initData).executeForResult(requireActivity(), YIntent.RequestCodes.EDIT_PRODUCT_REQUEST_CODE);
				} catch (Throwable throwable) {
					// A failure while building the edit screen is logged and shown as a loading
					// error instead of ending the flow silently.
					Timber.e(throwable);
					displayLoadingError(throwable);
				}

			}
		}
		if(event instanceof ProductRouteEvent.OpenVkCrossposting) {
			ProductRouteEvent.OpenVkCrossposting openVkCrossposting = (ProductRouteEvent.OpenVkCrossposting) event;
			// Crossposting click analytics are sent before the screen opens with the product id
			// and the screen that started it as source.
			vkCrosspostingAnalytics.productScreenPublishToVkBtnClick(openVkCrossposting.getProductId(), openVkCrossposting.getScreen());
			VkCrosspostingInitData initData = new VkCrosspostingInitData(openVkCrossposting.getProductId(), new Source(openVkCrossposting.getScreen(), null, null));
			Intent intent = VkCrosspostingActivityKt.createVkCrosspostingIntent(requireActivity(), initData);
			startActivity(intent);
		}
		if(event instanceof ProductRouteEvent.OpenPhoneConfirmed) {
			suspectAnalytics.phoneConfirmedDialogShown(buildSource());
			Intent intent = PhoneConfirmedActivityKt.createPhoneConfirmedIntent(requireActivity());
			startActivity(intent);
		}
	}

	public void showSuspectActionDialog(SuspectAction suspectAction, RequiredVerifyType verifyType) {
		// The dialog is kept so onDestroyView can dismiss it; it shows for the product screen with
		// the required verification type.
		suspectDialog = new SuspectActionDialog(requireActivity(), pageManager.getLastResult().getProductId(), suspectAnalytics);
		suspectDialog.show(suspectAction, verifyType, new Source(Source.Screen.PRODUCT));
	}

	private void dismissCallSheet() {
		if (callSheet != null) {
			callSheet.dismiss();
		}
		callSheet = null;
	}

	private Unit dismissOptionsSheet() {
		// Closes the sheet but keeps the reference, which the next showOptionsSheet replaces.
		if (optionsSheet != null) {
			optionsSheet.dismiss();
		}
		return Unit.INSTANCE;
	}

	private void dismissPopup() {
		if (popup != null) {
			popup.dismiss();
		}
		popup = null;
	}

	private void dismissSuspectDialog() {
		if (suspectDialog != null) {
			suspectDialog.dismiss();
		}
		suspectDialog = null;
	}

	private void showSupportDialog(String productId, Source previousSource) {
		supportSheetProvider
				.provide(SupportAnalyticsCategory.PRODUCT, null, productId, null, previousSource, null)
				.show(requireActivity().getSupportFragmentManager(), null);
	}

	private void dismissDiscountPopup() {
		if (discountPopup != null) {
			discountPopup.dismiss();
		}
		discountPopup = null;
	}

	private Unit showProductErrorSnack(ProductServiceEvent.ShowProductErrorSnackBar event, BaseActivity baseActivity) {
		snackBar = baseActivity.displaySnackBarAction(
				event.getMessage(),
				rootView,
				2132018800,
				this::reloadProduct,
				null,
				Snackbar.LENGTH_INDEFINITE);
		return Unit.INSTANCE;
	}

	private Unit reloadProduct() {
		// Retry reloads with the current screen width, the same input the first load in the insets
		// callback uses.
		viewModel.loadProduct(ScreenUtils.getScreenWidthInPixels(requireContext()));
		return Unit.INSTANCE;
	}

	private void showSimilarNativeAd(String adId, String adSource, Object adOptions) {
		// Pushes the ad source and options through the processor so the bus post runs on the work
		// scheduler.
		ProductUiAction.Show.SimilarNativeAd action = new ProductUiAction.Show.SimilarNativeAd(adSource, adOptions);
		actionsProcessor.onNext(action);
	}

	private Unit bindSimilarNativeAd(String adId, Object adRequestConfig) {
		// Called by the adapter while binding a similar ad; the action carries the ad id and
		// request config through the processor.
		ProductUiAction.Bind.SimilarNativeAd action = new ProductUiAction.Bind.SimilarNativeAd(adId, adRequestConfig);
		actionsProcessor.onNext(action);
		return Unit.INSTANCE;
	}
}
