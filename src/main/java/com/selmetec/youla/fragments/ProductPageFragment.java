/*
 * Shows one product page. It inflates a layout that depends on whether the product is the user's
 * own, binds the views, and then re-renders every block each time the ProductPageManager (supplied
 * by the host activity) pushes a ProductEntity. Data flows one way: the manager loads and emits
 * the product, onProductUpdated recomputes the text, visibility and margins of each block, and
 * user actions go back to the manager or to repositories whose Rx results are observed on the main
 * scheduler. Rx subscriptions are registered under string keys, so a single block can be cancelled
 * or reloaded by key, and clearAll drops them when the view or the fragment is destroyed. The
 * manager must be attached in onAttach before onCreate, onCreateView and onActivityCreated use it,
 * and bindViews must run before initFragment and loadProduct.
 */
package com.selmetec.youla.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.P2pAction;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.activities.DynamicActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.fields.YDynamicFieldActivity;
import com.selmetec.youla.activities.location.WatchLocationActivity;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.activities.photo.PhotoWatchType;
import com.selmetec.youla.activities.product.AddProductActivity;
import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.activities.product.ProductResultFormatter;
import com.selmetec.youla.activities.product.ProductStatisticsActivity;
import com.selmetec.youla.adapters.CardPromotionsAdapter;
import com.selmetec.youla.adapters.PortfolioAdapter;
import com.selmetec.youla.adapters.PortfolioAdapter.PortfolioAdapterData;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.adapters.baseadapter.FieldDynamicAdapter;
import com.selmetec.youla.adapters.item_decorators.DividerItemDecoration;
import com.selmetec.youla.adapters.product.ProductSimilarsAdapter;
import com.selmetec.youla.adapters.viewholders.FieldsDynamicViewHolder;
import com.selmetec.youla.adapters.viewpager.PhotoViewAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.BargainAnalytics;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analitycs.OrderDetailsShowSourceScreen;
import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.analitycs.Sources;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.helper.SimilarClickShowHelper;
import com.selmetec.youla.bargain.data.api.BargainApi;
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog;
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetDialog;
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem;
import com.selmetec.youla.bottom_sheets.bargain.BargainBottomSheetDialog;
import com.selmetec.youla.bottom_sheets.selector.SelectorBottomSheetDialog;
import com.selmetec.youla.callssettings.CallsSettingsAnalytics;
import com.selmetec.youla.credit_button.viewholders.CreditButtonViewHolder;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.delivery.DeliveryAdapterItemMapper;
import com.selmetec.youla.design_resources.component.button.PrimaryButtonComponent;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.formatter.PhoneNumberFormatter;
import com.selmetec.youla.intent.OrderExtraAnalyticsParams;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.CopyInteractor;
import com.selmetec.youla.interactor.product.DeleteProductInteractor;
import com.selmetec.youla.interfaces.RouteEventConsumer;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.models.AnalyticsIdsBox;
import com.selmetec.youla.data.model.CallsDisabledDialogInfo;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.InfoDialogData;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PaymentConfig;
import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.models.PromotionContract;
import com.selmetec.youla.models.RouteEvent;
import com.selmetec.youla.data.model.user.legacy.UserSettings;
import com.selmetec.youla.presentation.model.YAdapterItem;
import com.selmetec.youla.models.YRouteEvent;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.models.events.ProductServiceEvents;
import com.selmetec.youla.models.filters.ProductSource;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.models.product.ProductBuyItem;
import com.selmetec.youla.models.product.ProductBuyItemType;
import com.selmetec.youla.models.product.ProductLocationItem;
import com.selmetec.youla.models.product.ProductOwnerItem;
import com.selmetec.youla.models.texts.FirePromoTexts;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.model.P2p;
import com.selmetec.youla.payment.PaymentConfigManager;
import com.selmetec.youla.pricereduction.PriceReductionDialogFragment;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.promotions.PromotionsMapper;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.repository.EditProductRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.social.share.Sharer;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.presentation.utils.ExpressDealPopupHelperKt;
import com.selmetec.youla.utils.IntsKt;
import com.selmetec.youla.utils.LongsKt;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SoldHelper;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.dynamic.DynamicActionHelper;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.utils.ktx.ProductExtKt;
import com.selmetec.youla.utils.ktx.StringKt;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.utils.ktx.YActivityExtKt;
import com.selmetec.youla.utils.rx.CompositeDisposablesMap;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.viewholders.DeliveryBlockViewHolder;
import com.selmetec.youla.viewholders.ProductPageNativeAdViewHolder;
import com.selmetec.youla.presentation.view.BubbleTooltip;
import com.selmetec.youla.views.DepthPageTransformer;
import com.selmetec.youla.views.ExpandableTextView;
import com.selmetec.youla.views.ItemWithDescriptionView;
import com.selmetec.youla.views.MultiColorTintToolbar;
import com.selmetec.youla.design.view.recycler.layoutmanager.NoScrollLayoutManager;
import com.selmetec.youla.views.NotifyingScrollView;
import com.selmetec.youla.views.ProductBottomsheetView;
import com.selmetec.youla.views.ProductUserActionLinearLayout;
import com.selmetec.youla.views.PromotionInfoDialog;
import com.selmetec.youla.views.RoundedDialog;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.views.order.OrderStatusViewHelper;
import com.selmetec.youla.views.product.IProductInfoView;
import com.selmetec.youla.views.product.IProductLocationView;
import com.selmetec.youla.views.product.IProductOwnerView;
import com.selmetec.youla.views.product.IProductPaymentView;
import com.selmetec.youla.views.product.LinkData;
import com.selmetec.youla.views.product.ProductBuyView;
import com.selmetec.youla.views.product.ProductInfoBView;
import com.selmetec.youla.views.product.ProductLocationBView;
import com.selmetec.youla.views.product.ProductOwnerBView;
import com.selmetec.youla.views.product.ProductPaymentBView;
import com.selmetec.youla.product.island.presentation.view.ProductShimmerView;
import com.selmetec.youla.vm.PortfolioVm.PortfolioViewEffect.ShowActionsBottomSheet;
import com.selmetec.youla.vm.PortfolioVm.PortfolioViewEffect.ShowAlertDialog;
import com.selmetec.youla.vm.PortfolioVm.PortfolioViewEffect.ShowSelectorBottomSheet;
import com.selmetec.youla.vm.PortfolioVm.PortfolioViewEffect.ShowSnackbar;
import com.selmetec.youla.vm.PortfolioVm.PortfolioViewState;
import com.selmetec.youla.widgets.AdaptiveButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import static com.selmetec.youla.utils.ViewUtils.hideNullableView;
import static com.selmetec.youla.utils.ViewUtils.showNullableView;

/**
 * Implements four roles besides Injectable: scroll callbacks that drive lazy loading of similar
 * products and toolbar tinting, dynamic-field callbacks for the attribute list, a touch listener
 * that closes the like balloon on an outside tap, and a route-event consumer for republishing with
 * a new price.
 */
public class ProductPageFragment extends YFragment
		implements NotifyingScrollView.OnScrollChangedListener,
		DynamicActionHelper.DynamicActionCallback, View.OnTouchListener, Injectable, RouteEventConsumer {

	/**
	 * Analytics codes that say where a deletion started: the toolbar menu, the options bottom
	 * sheet, or the follow-up deletion after a server-side archivation (see stopPublishSucceeded
	 * and deleteProduct).
	 */
	private static final int DELETE_SOURCE_CONTEXT_MENU = 6000;
	private static final int DELETE_SOURCE_CONTEXT_BUTTON = 6001;
	private static final int DELETE_SOURCE_AFTER_MODERATION = 6002;
	/**
	 * Request code for the AddProductActivity edit screen; onActivityResult matches it with
	 * RESULT_OK to reset the cached similar products.
	 */
	private static final int RQ_ADD_PRODUCT = 1034;
	/**
	 * Tag used to look up an existing price reduction dialog in the child fragment manager, so it
	 * can be removed before a new one is shown and again after a successful republish.
	 */
	private static final String PRICE_REDUCTION_DIALOG_FRAGMENT_TAG = "PriceReductionDialog";

	/**
	 * Bundle key for the short product passed to newInstance; onCreate reads it back and hands it
	 * to the manager.
	 */
	private static final String PRODUCT_ARG = "product_page_result_arg_key";

	/**
	 * Filled by dependency injection through the Injectable marker; none of these fields is
	 * assigned anywhere in this class.
	 */
	@Inject YAccountManager accountManager;
	@Inject ImageLoaderProvider imageLoaderProvider;
	@Inject AlertManagerProvider alertManagerProvider;
	@Inject PhoneNumberFormatter phoneNumberFormatter;
	@Inject CostFormatter costFormatter;
	@Inject Locale locale;
	@Inject EditProductRepository editProductRepository;
	@Inject SoldRepository soldRepository;
	@Inject ProductsRepository productsRepository;
	@Inject SoldAnalytics soldAnalytics;
	@Inject BargainAnalytics bargainAnalytics;
	@Inject CategoryInteractor categoryInteractor;
	@Inject DeleteProductInteractor deleteProductInteractor;
	@Inject CopyInteractor copyInteractor;
	@Inject MessengerApi messengerApi;
	@Inject TextRepository textRepository;
	@Inject FirePromoAnalytics firePromoAnalytics;
	@Inject ResourceProvider resourceProvider;
	@Inject com.selmetec.youla.network.YRequestManager requestManager;
	@Inject SchedulersFactory schedulersFactory;
	@Inject BargainApi bargainApi;
	@Inject SupportLinkProvider supportLinkProvider;
	@Inject CallsSettingsAnalytics callsSettingsAnalytics;
	@Inject P2pAnalyticsDelegate p2pAnalyticsDelegate;
	@Inject ProductPageAnalytics productPageAnalytics;
	@Inject PromotionsMapper promotionsMapper;

	private ViewGroup rootView;
	private FrameLayout toolbarFrameLayout;
	private ViewPager viewPager;
	private PhotoViewAdapter photoAdapter;
	private NotifyingScrollView notifyingScrollView;
	private FloatingActionButton toolbarFab;
	private FloatingActionButton statisticsFab;
	private MultiColorTintToolbar toolbar;
	private View shadowView;
	private View topShadow;
	private View photoRootView;
	private TextView priceTextView;
	private TextView oldPriceTv;
	private TextView productTitleTextView;
	private ExpandableTextView productDescriptionTextView;
	private View topDescriptionSeparator;
	private LinearLayout serverDescriptionFrameLayout;
	private TextView serverDescriptionTextView;
	private View serverDescriptionSeparator;
	private TextView photoCountTextView;
	private TextView shareTitle;
	private View carouselContainer;
	private TextView carouselTitle;
	private TextView discountBadgeTextView;
	private RecyclerView lightCarouselRv;
	private ItemWithDescriptionView createSimilarWrapper;
	private PrimaryButtonComponent productUpPrimaryButtonComponent;
	private View promoteButton;
    private TextView expressDealTv;
	private YBadgeView productBadgeView;
	private View stopPublishView;
	private CreditButtonViewHolder creditButtonViewHolder;

	/**
	 * Created in initFragment and posted on the manager's main handler with the balloon's display
	 * time; removed again in hideLikeBaloon and onDestroyView, so a pending auto-hide cannot fire
	 * after the view is gone.
	 */
	private Runnable likeBalooonRunnable;
	private View likeBaloonView;
	private View likeBaloonClickWrapper;
	private View likeReportButton;
	private View touchOverlayView;
	private LinearLayout shareLinearLayout;
	private ProductResultFormatter formatter;
	private SimilarClickShowHelper similarTopClickShowHelper;
	private SimilarClickShowHelper similarBottomClickShowHelper;

	private Dialog alertDialog;
	private ConstraintLayout userActionsConstraintLayout;
	private AdaptiveButton favButton;
	private TextView writeToTechButton;
	private RelativeLayout getHelpRl;

	private FieldsDynamicViewHolder fieldsVh;

	private DeliveryBlockViewHolder deliveryBlockViewHolder;

	private View orderWrapper;
	private DeliveryAdapterItemMapper deliveryAdapterItemMapper;
	private TextView orderNumberTextView;
	private TextView orderStatusTextView;
	private TextView orderStatusDateTextView;
	private OrderStatusViewHelper orderStatusViewHelper;

	private View productInfoBottomSeparator;
	private View descriptionSeparatorView;
	private View orderSeparatorView;
	private View descriptionWrapper;
	private View abuseButtonWrapper;
	private View buttonsBackgroundView;
	private View ownerTopSeparatorView;

	private View makeDiscountView;
	private ViewGroup similarWrapper;
	private RecyclerView similarRV;
	private TextView similarTitle;
	private ProductSimilarsAdapter similarAdapter;
	private View progressView;
	private View realtyCheckedWrapper;
	private View realtyCheckedSeparator;

	private View promotionWrapperSeparator;
	private RecyclerView promotionsRecyclerView;
	private CardPromotionsAdapter promotionsAdapter;
	private ViewGroup productPaymentTopContainer;
	private IProductPaymentView productPaymentTopView;

	/**
	 * The native ad view holder emits UI events into this processor, and initFragment forwards
	 * each one to the native ad view model.
	 */
	private PublishProcessor<UIEvent> nativeAdProcessor = PublishProcessor.create();
	private ProductPageNativeAdViewHolder nativeAdViewHolder;
	/**
	 * Set when the page becomes visible to the user before any product has loaded;
	 * onProductUpdated sends the deferred visibility event once and clears the flag.
	 */
	private boolean isNeedSendBecomVisibleEvent = false;

	/**
	 * Pixel margins read from dimension resources in onCreateView. The three margin updaters use
	 * them to space the promote, stop-publish and up buttons according to which neighbours are
	 * visible.
	 */
	private int PROMOTE_BTN_WITH_BTN_MARGIN;
	private int PROMOTE_BTN_WITHOUT_BTN_MARGIN;
	private int PROMOTE_BTN_WITH_MIN_BTN_MARGIN;

	/**
	 * The portfolio bottom sheet currently on screen, if any. A new portfolio effect dismisses it
	 * first, so only one portfolio sheet is shown at a time.
	 */
	private BaseBottomSheetDialog portfolioDialog = null;
	/**
	 * The portfolio views start as a ViewStub and are inflated and looked up only when the first
	 * portfolio data or loading state arrives (initPortfolioViews).
	 */
	private View portfolioSectionStub;
	private ViewStub portfolioStub;
	private ViewGroup portfolioSection;
	private RecyclerView portfolioPhotosRecyclerView;
	private PortfolioAdapter portfolioAdapter;

	//callback from Update action
    private YResponseListener<ProductEntity> publishSucceedListener;
	/**
	 * Both listeners are built in the constructor and invoked from the editProduct subscription in
	 * rePublishProduct.
	 */
	private YErrorListener publishErrorListener;
	private FrameLayout productLocationContainer;
	private IProductLocationView productLocationView;
	private FrameLayout productInfoContainer;
	private IProductInfoView productInfoView;
	private IProductOwnerView productOwnerView;
	private FrameLayout productOwnerContainer;
	private ProductBuyView productBuyView;
	private TextView republishBtn;
	private TextView editBtn;

	private ProductShimmerView shimmerView;
	private View shimmerTitle;

	private ActionsBottomSheetDialog actionsBottomSheetDialog;
	private BottomSheetDialog bottomSheetDialog;
	private DynamicActionHelper dynamicActionHelper;
	private CompositeDisposablesMap disposables = new CompositeDisposablesMap();
	private SoldHelper soldHelper;
	private LinearLayoutManager carouselLayoutManager;
	private GridLayoutManager similarLayoutManager;
	private ProductPageManager pageManager;
	/**
	 * Start and end inset, 24 dp in pixels, for the divider between promotion cards in the
	 * promotions list.
	 */
	private int SEPARATOR_SIDE_MARGIN = IntsKt.getDpToPx(24);

	/**
	 * Stores the product as a Parcelable in the fragment arguments, so it is available again when
	 * the system recreates the fragment.
	 */
	public static ProductPageFragment newInstance(ProductEntity product) {
		ProductPageFragment fragment = new ProductPageFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(PRODUCT_ARG, product);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * The listeners read pageManager only when they run, so it does not matter that the field is
	 * still null while the constructor executes.
	 */
	public ProductPageFragment() {
		publishSucceedListener = productEntity -> {
            // Drops any price reduction dialog left over from handleRepublishClick, so it does not
            // stay above the page after a successful publish.
            removePriceReductionDialogFragment();
			// A product that exceeds the archive limit goes to the buy-limit flow instead of
			// showing the success toast.
			if (Product.ARCHIVE_MODE.isExcessLimit(productEntity)) {
				pageManager.openBuyLimitFlow(productEntity);
			} else {
				showToast(R.string.product_success_published);
				// Promotion is offered after republishing only when no promotion is paused and the
				// product can be promoted; otherwise the loading dialog is simply hidden.
				if (!PromotionContract.STATUS.hasPaused(productEntity.getPromotions()) && productEntity.isCanPromote()) {
					pageManager.openPromotionAfterRepublish(productEntity, pageManager.getAnalyticsIdsBox());
				} else {
					hideFullScreenDialog();
				}
			}
		};

		// Runs only while the activity is alive. It hides the loading dialog and shows the error's
		// localized description in an alert with a single OK button.
		publishErrorListener = error -> {
			final Activity yActivity = getYActivity();
			if (yActivity != null && !yActivity.isFinishing()) {
				hideFullScreenDialog();
				AlertDialog.Builder builder = new AlertDialog.Builder(yActivity, R.style.YAlertDialog);
				builder.setMessage(error.getErrorDescription(yActivity));
				builder.setPositiveButton("OK", null);
				builder.create().show();
			}
		};
	}

	/**
	 * The host context must implement ProductPageManagerHolder; any other host fails fast with
	 * IllegalArgumentException, because nearly every method here goes through pageManager. The
	 * horizontal non-scrolling carousel layout manager is also created here and later read by
	 * toggleCarouselIfVisible.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof ProductPageManager.ProductPageManagerHolder) {
			pageManager = ((ProductPageManager.ProductPageManagerHolder) context).getManager();
		} else {
			throw new IllegalArgumentException(context.getClass().getSimpleName() + " must implement ProductPageManager.ProductPageManagerHolder");
		}
		carouselLayoutManager = new NoScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hands the short product to the manager before any view code asks it for the last result.
		if (getArguments() != null) {
			pageManager.setShortProduct((ProductEntity) getArguments().getParcelable(PRODUCT_ARG));
		}
	}

	@Override @Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		// The user's own product always uses the "my" layout. Other products use layout b or a,
		// depending on the manager's new-layout flag.
		int layout = pageManager.isNewLayoutEnabled()
				? R.layout.fragment_product_page_other_b
				: R.layout.fragment_product_page_other_a;
		View view = inflater.inflate(pageManager.isMyProduct() ? R.layout.fragment_product_page_my : layout, container, false);

		// Must run before any code below, because the containers, margins and listeners all use
		// the fields it fills.
		bindViews(view);

		Context context = view.getContext();

		// An order status helper with no buttons and no timer updates; this page uses it only for
		// isHighlightedStatus in updateOrderBlock.
		orderStatusViewHelper = new OrderStatusViewHelper(context) {
			@Override
			public Map<Integer, YAdapterItem.Button> getButtonModel() {
				return Collections.emptyMap();
			}

			@Override
			public boolean reqUpdateTimer() {
				return false;
			}
		};

        // The location, payment, info and owner views are created in code and added to their
        // containers. initFragment later subscribes to their click streams, and onProductUpdated
        // feeds them items.
        productLocationView = new ProductLocationBView(context);
		productLocationContainer.addView((View) productLocationView);

		productPaymentTopView = new ProductPaymentBView(context);
		productPaymentTopContainer.addView((View) productPaymentTopView);

        productInfoView = new ProductInfoBView(context);
        productInfoContainer.addView((View) productInfoView);

        productOwnerView = new ProductOwnerBView(context);
        productOwnerContainer.addView((View) productOwnerView);

		// Resolved here rather than in the field initializers because getResources needs the
		// fragment to be attached.
		PROMOTE_BTN_WITH_BTN_MARGIN = getResources().getDimensionPixelSize(R.dimen.product_btn_with_btn_margin);
		PROMOTE_BTN_WITHOUT_BTN_MARGIN = getResources().getDimensionPixelSize(R.dimen.product_btn_without_btn_margin);
		PROMOTE_BTN_WITH_MIN_BTN_MARGIN = getResources().getDimensionPixelSize(R.dimen.product_btn_with_min_btn_margin);

		// setUserVisibleHint(true) either sends the page-visible event at once or, if no product
		// has loaded yet, leaves it pending for onProductUpdated.
		setMenuVisibility(true);
		setUserVisibleHint(true);

		return view;
	}

	/**
	 * Order matters. The helpers and formatter are created first, then the views are wired in
	 * initFragment, then loading starts, so the first product update finds everything in place.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dynamicActionHelper = new DynamicActionHelper(this);
		formatter = new ProductResultFormatter(getYApplication());

		ProductEntity lastProductEntity = pageManager.getLastResult();
		boolean isMyProduct = pageManager.isMyProduct(lastProductEntity);
		AnalyticsIdsBox ids = pageManager.getAnalyticsIdsBox();
        // The bottom helper tracks the similar-products grid and the top helper tracks the
        // carousel. Both share the same analytics ids and session key and differ only in the
        // source label, which is set only when the manager reports the new views location.
        similarBottomClickShowHelper = new SimilarClickShowHelper(YTracker.getInstance(), ids.getSimQid(), ids.getSimDepth(),
            ids.getSearchId(), ids.getSearchType(), ids.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT), pageManager.getSessionKey(), isMyProduct,
            pageManager.isNewViewsLocation(lastProductEntity) ? SourceScreen.SIMILARS_PRODUCTS_BOTTOM.getLabel() : null);
		similarTopClickShowHelper = new SimilarClickShowHelper(YTracker.getInstance(), ids.getSimQid(), ids.getSimDepth(),
			ids.getSearchId(), ids.getSearchType(), ids.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT), pageManager.getSessionKey(), isMyProduct,
			pageManager.isNewViewsLocation(lastProductEntity) ? SourceScreen.SIMILARS_PRODUCTS_TOP.getLabel() : null);

		// Moves the toolbar down by the top window inset so it sits below the status bar; the
		// shimmer's toolbar gets the same margin so the two line up.
		ViewKt.applyOnWindowInsets(rootView, (rect) -> {
			ViewGroup.MarginLayoutParams toolbarLp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
			toolbarLp.topMargin = rect.top;
			toolbar.requestLayout();

			shimmerView.setToolbarMarginTop(rect.top);

			return Unit.INSTANCE;
		});

		initFragment(isMyProduct);
		loadProduct();
		// Of the manager's events, only StartBargain is handled: it opens the bargain sheet for
		// the last loaded product.
		addDisposable("pageManager events",
				pageManager.getEvents()
						.subscribe(event -> {
							if (event instanceof ProductServiceEvents.StartBargain) {
								showBargainBottomSheet(pageManager.getLastResult());
							}
						})
		);
	}

	/**
	 * Shows the shimmer with the name and price already known, and tints the toolbar, before
	 * asking the manager to load. The real toolbar stays hidden until onProductUpdated shows it
	 * again.
	 */
	private void loadProduct() {
		ProductEntity pageResult = pageManager.getLastResult();
		toolbar.tint();
		showShimmer(pageResult, pageManager.isMyProduct(pageResult));

		pageManager.loadProduct();
	}

	/**
	 * Runs on each start and is cleared in onStop. For guests, the favourite icon follows the
	 * local favourites set; authorised users take it from the product in onProductUpdated. Errors
	 * are swallowed, so the icon just keeps its last state.
	 */
	@Override
	public void onStart() {
		super.onStart();
        final ProductEntity lastProductEntity = pageManager.getLastResult();
		addDisposable("key:localFavorite",
			pageManager.getFavoriteManager().getFavorites()
				.observeOn(schedulersFactory.getMain())
				.subscribe(data -> {
					if (!isAuthorised()) {
						prepareFavoriteButtonView(data.contains(lastProductEntity.getId()));
					}
				}, e -> {}));

		// retry() resubscribes after any error, so the page keeps receiving product updates. The
		// work runs on the work scheduler and every emission re-renders the page on the main
		// thread.
		addDisposable("product_upd_key", pageManager.subscribeOnProductChanges()
				.retry()
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(this::onProductUpdated));

	}

	/**
	 * The badge of the older product entity, whose server badge is already of the badge view's model.
	 */
	private void setupProductBadge(ProductEntity product) {
		// A server-provided badge wins. Otherwise a status number is derived from the deleted,
		// blocked, sold, archived and expiring flags, and the badge is built from it together with
		// the block, sold and archivation modes.
		if (product.hasBadge()) {
			productBadgeView.setupBadge(product.getBadge());
			return;
		}
		int status = Product.getProductStatus(product.isDeleted(),
				product.isBlocked(), product.isSold(), product.isArchived(), product.isExpiring());
		productBadgeView.setupBadge(status, product.getBlockMode(), product.getSoldMode(), product.getArchivationMode(),
				true, null, false, product.isDeliveryAvailable());
	}

	/**
	 * Central render step. Later steps read visibilities set by earlier ones (the promote,
	 * stop-publish and up buttons, the promotions list, the order block and the abuse button), so
	 * moving a call can change margins and separators.
	 */
	private void onProductUpdated(ProductEntity productEntity) {

		// getYActivity() is dereferenced without a check, so this relies on the fragment being
		// attached when an update arrives on the main thread.
		getYActivity().hideSnackBar();

		boolean isMyProduct = pageManager.isMyProduct(productEntity);

		toolbarFrameLayout.setVisibility(View.VISIBLE);
		setScrollViewPaddingBottom(false);

		updateUserActionsBlock(productEntity);
		updateProductInfo(productEntity);
		updatePhotos(productEntity.getImageList());
		loadProductFields(formatter.getSubcategorySafe(productEntity), formatter.getAsAttributes(productEntity.getAttributes()));
		updatePriceViews(formatter, productEntity);
		updateVerifiedBlock(productEntity.isVerified());
		updatePromotionBlock(formatter, productEntity);
		updateMenuActions(productEntity, isMyProduct);

		shimmerView.hide();
		// Any discount hides the make-discount entry. For example, a discount of 10 hides it even
		// for the user's own discountable product.
		boolean isExtraSpace = productEntity.getDiscount() > 0;
		makeDiscountView.setVisibility(ViewUtils.getVisibility(!isExtraSpace && isMyProduct && productEntity.isDiscountable()));

		productUpPrimaryButtonComponent.setText(productEntity.getBoostButtonText());
		productUpPrimaryButtonComponent.setVisibility(formatter.getUpBtvVisibility(productEntity, isMyProduct));
		shareLinearLayout.setVisibility(formatter.getShareViewVisibility(productEntity));
		setShareMargin();
		setSimilarTitleMargin(isMyProduct);
        // Archived, blocked, deleted and sold products, and products with a server badge, show the
        // badge and never the favourite button. Active products without a badge hide the badge and
        // show favourites only to other users.
        if (productEntity.isArchived()
            || productEntity.isBlocked()
            || productEntity.isDeleted()
            || productEntity.isSold()
            || productEntity.hasBadge()) {
            setupProductBadge(productEntity);
            setFavoriteButtonVisible(false);
        } else {
            productBadgeView.hideBadge();
            setFavoriteButtonVisible(!isMyProduct);
        }
        // The express deal label needs the manager flag, a product that is not archived, sold,
        // blocked or deleted, and a fire promo state equal to 2.
        expressDealTv.setVisibility(pageManager.isExpressDealEnabled()
			&& !productEntity.isArchived() && !productEntity.isSold()
			&& !productEntity.isBlocked() && !productEntity.isDeleted()
			&& (productEntity.getFirePromoState() == 2)
			? View.VISIBLE : View.GONE);
		userActionsConstraintLayout.setVisibility(
			ProductResultFormatter.writeOrCallViewVisibility(
				productEntity,
				pageManager.needHideContactButtons(productEntity),
				pageManager.isMyProduct(productEntity)
			)
		);

		// The server description separator also requires the product to be unblocked, or blocked
		// in reject mode. A block-mode product can therefore show the block without its separator.
		boolean needShowServer = formatter.needShowServerDescriptionBlock(productEntity, isMyProduct);
		serverDescriptionFrameLayout.setVisibility(needShowServer ? View.VISIBLE : View.GONE);
		serverDescriptionSeparator.setVisibility(
			needShowServer && (!productEntity.isBlocked() || Product.BLOCK_MODE.isReject(productEntity))
				? View.VISIBLE
				: View.GONE
		);
		serverDescriptionFrameLayout.setBackgroundColor(formatter.getDescriptionBlockColor(productEntity));

		boolean showHelpButton = formatter.needShowWriteToTechButton(productEntity, isMyProduct);
		getHelpRl.setVisibility(showHelpButton ? View.VISIBLE : View.GONE);

		// Republish is offered only for archived products that are not blocked and not in archive
		// moderation. Edit is offered only for blocked products in reject mode.
		republishBtn.setVisibility(ViewUtils.getVisibility(!productEntity.isBlocked() && productEntity.isArchived() && !Product.ARCHIVE_MODE.isModeration(productEntity)));
		editBtn.setVisibility(ViewUtils.getVisibility(productEntity.isBlocked() && Product.BLOCK_MODE.isReject(productEntity)));

		updateOrderBlock(productEntity.getOrderEntity());

		// Built on the work scheduler but awaited with blockingGet, so the rest of the render
		// continues only after the payment items are ready.
		List items = pageManager.getAbManager().getPaymentItemsFabric().buildPaymentTopItems(productEntity, isMyProduct)
				.subscribeOn(schedulersFactory.getWork())
				.blockingGet();
		productPaymentTopView.update(items);

		updateCreateSimilarButton(productEntity);

		updateCreditButtonDependsSeparators();

        // Products of the China type hide the location view entirely; all others rebuild it with
        // the referrer code.
        if (Product.TYPE.isChina(productEntity.getType())) {
            productLocationView.hide();
        } else {
            productLocationView.update(pageManager.getAbManager().getLocationItemFabric()
                    .buildLocationItem(productEntity, pageManager.getReferrerCode()));
            productLocationView.show();
        }

        productInfoView.update(pageManager.getAbManager().getInfoItemFabric()
                .buildInfoItem(productEntity, isMyProduct));

        productOwnerView.update(pageManager.getAbManager().getOwnerItemFabric()
                .buildOwnerItem(productEntity, isMyProduct));

		productBuyView.update(pageManager.getAbManager().getBuyItemFabric().buildBuyItem(productEntity, isMyProduct));

		// Shows the background behind the bottom action buttons only when the buy view turns out
		// visible; it was hidden at the start of this method.
		if (productBuyView.isVisible()) {
			setScrollViewPaddingBottom(true);
		}

		// Only for the user's own product: the server description text and colour come from the
		// formatter, and the manager resets the product's counters.
		if (isMyProduct) {
			serverDescriptionTextView.setText(formatter.getServerDescriptionText(productEntity));
			serverDescriptionTextView.setTextColor(formatter.getServerDescriptionColor(productEntity));
			pageManager.resetCountersForProduct(productEntity);
		}

		// Authorised users get the favourite state from the entity; for guests the onStart
		// subscription sets it.
		if (isAuthorised()) {
			prepareFavoriteButtonView(productEntity.isFavorite());
		}

		updateProductInfoSeparator(isMyProduct);
		handlePromotionState(productEntity);
		handleSimilarBlockState(productEntity);
		updateDiscountBadge(productEntity, isMyProduct);
		updatePromoteButtonMargin();
		updateStopPublishViewMargin();
		updateUpButtonMargin();
		if (isMyProduct) {
			updateDeliveryBlock(productEntity);
		}
		updatePriceSeparator();

		// Sends the visibility event that was deferred because the page became visible before the
		// product arrived.
		if (isNeedSendBecomVisibleEvent) {
			isNeedSendBecomVisibleEvent = false;
			sendPageBecomeVisibleEvent();
		}

		pageManager.onProductRenderStop(productEntity);
	}

	/**
	 * The portfolio view model gets a RESUME event only while this page is the visible one and the
	 * portfolio feature is enabled in the cached A/B config.
	 */
	@Override
	public void onResume() {
		super.onResume();
		toolbar.tintCachedColor();
		if (getUserVisibleHint() && pageManager.getPortfolioVm() != null && getContext() != null &&
			pageManager.getAbConfigProvider().provideAbTestConfigCached().isPortfolioEnabled()) {
			pageManager.getPortfolioVm().accept(new YUIEvent.Base(YUIEvent.RESUME));
		}
	}

	/**
	 * Cancels any pending field scheme load; the next onProductUpdated starts it again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		clearDisposable("key:viewScheme");
	}

	@Override
	public void onStop() {
		super.onStop();
		clearDisposable("key:localFavorite");
	}

	/**
	 * The balloon callback is removed before the subscriptions are cleared, so a delayed hide
	 * cannot touch views that are already destroyed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		pageManager.getMainHandler().removeCallbacks(likeBalooonRunnable);
		clearAll();
		closeActionsBottomSheetDialog();
	}

	/**
	 * Only RepublishWithNewPrice is handled, by republishing with that price; every other route
	 * event is ignored.
	 */
	@Override
	public void accept(YRouteEvent yRouteEvent) throws Exception {
		if (yRouteEvent instanceof RouteEvent.RepublishWithNewPrice) {
			RouteEvent.RepublishWithNewPrice event = (RouteEvent.RepublishWithNewPrice) yRouteEvent;
			rePublishProduct(event.getSourceScreen(), event.getNewPrice());
		}
	}

	/**
	 * Also called from onCreateView with true. If the product is not loaded yet, the event is
	 * deferred through isNeedSendBecomVisibleEvent; becoming invisible cancels a deferred event.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	    super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (pageManager.getLastResult() != null) {
				sendPageBecomeVisibleEvent();
				isNeedSendBecomVisibleEvent = false;
			} else {
				isNeedSendBecomVisibleEvent = true;
			}
		} else {
			isNeedSendBecomVisibleEvent = false;
		}
	}

	/**
	 * No-op when the layout has no create-similar view. Visibility requires all four conditions:
	 * the A/B flag, the payment-info rule for the last child category, a product status of 5, 4 or
	 * 2, and an authorised user.
	 */
	private void updateCreateSimilarButton(ProductEntity productEntity) {
		if (createSimilarWrapper == null) return;
		boolean isFlagEnabled = pageManager.getAbManager().isSellSimilarButtonEnabled();
		// Takes Category.getFAKE_INSTANCE(), sets its id to the product's category and resolves
		// its last child, without loading the category itself.
		Category categoryCopy = Category.getFAKE_INSTANCE();
		categoryCopy.id = productEntity.getCategory();
		Category subCategory = categoryCopy.getLastChildCategory();
		boolean isRule =
			categoryInteractor.isNeedShowPaymentInfoBlock(subCategory).blockingGet(productEntity.isPaymentAvailable());
		int productStatus = Product.getProductStatus(productEntity);
		boolean isStatus = productStatus == 5
			|| productStatus == 4
			|| productStatus == 2;
		boolean isAuth = accountManager.isAuthorised();
		boolean isVisible = isFlagEnabled && isRule && isStatus && isAuth;
		androidx.core.view.ViewKt.setVisible(createSimilarWrapper, isVisible);
	}

	/**
	 * No-op when the layout lacks the delivery block or the product has no delivery texts. The
	 * block sits flush under any visible action button or promotions list, and gets the standard
	 * margin otherwise.
	 */
	private void updateDeliveryBlock(ProductEntity productEntity) {
		if (deliveryBlockViewHolder == null || productEntity.getDeliveryTexts() == null) return;
		if (promoteButton.getVisibility() == View.VISIBLE
			|| stopPublishView.getVisibility() == View.VISIBLE
			|| productUpPrimaryButtonComponent.getVisibility() == View.VISIBLE
			|| promotionsRecyclerView.getVisibility() == View.VISIBLE) {
			deliveryBlockViewHolder.setContainerMarginTop(R.dimen.empty_margin);
		} else {
			deliveryBlockViewHolder.setContainerMarginTop(R.dimen.standard_horizontal_margin);
		}
		YAdapterItem.DeliveryBlockItem item = deliveryAdapterItemMapper.apply(productEntity);
		deliveryBlockViewHolder.bind(item);

	}

	/**
	 * Shows the badge only on the user's own product with a positive discount. For example, 15 is
	 * formatted into the discount_percent string.
	 */
	private void updateDiscountBadge(ProductEntity product, boolean isMyProduct) {
		int discount = product.getDiscount();
		if (isMyProduct && discount > 0) {
			discountBadgeTextView.setText(String.format(getString(R.string.discount_percent), discount));
			discountBadgeTextView.setVisibility(View.VISIBLE);
		} else {
			discountBadgeTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Skipped for the user's own product. For other products it decides which of the call and
	 * write buttons appear and binds their click paths.
	 */
	private void updateUserActionsBlock(ProductEntity productEntity) {
		if (pageManager.isMyProduct(productEntity)) {
			return;
		}

		LegacyUserEntity owner = productEntity.getOwner();
		LegacyUserEntity contractor = productEntity.getContractor();
		UserSettings settings = owner.getSettings();

		final String phone = getPhone(owner, contractor, settings);

		// Worked case: with null settings, displayPhone, p2pCall and callDisplay are all false and
		// writeEnabled is true, so only the write button is shown. With display-phone and p2p both
		// enabled and a phone present, canP2pCall is true.
		final boolean displayPhone = settings != null && settings.isDisplayPhone() && !TextUtils.isEmpty(phone);
		final boolean p2pCall = settings != null && settings.isP2pCallEnabled();
		final boolean callDisplay = (displayPhone || p2pCall || (settings != null && settings.isCallsWillBeAvailableLater()));
		final boolean writeEnabled = settings == null || settings.isDisplayChat();
		final boolean canP2pCall = displayPhone && p2pCall;

		Resources resources = getResources();

		View.OnClickListener writeClickListener = view -> {
			pageManager.writeToSeller(productEntity, true);
		};
		// Tries the options in order: with both a phone and p2p, a sheet offers both; with p2p
		// only, a p2p call; with a displayed phone only, the phone dialog; otherwise the
		// calls-disabled info, if present.
		View.OnClickListener callClickListener = view -> {
			// Builds the P2p model with the owner as the called user and the contractor-or-owner
			// phone from getPhone. The is_call flag is passed only to the press-seller-call
			// analytics.
			Function1<Boolean, Unit> p2pAction = is_call -> {
				String id = productEntity.getId();
				Sources sources = getCallButtonSources();
				p2pAnalyticsDelegate.pressSellerCall(is_call, sources, "p2p", id,
					ProductExtKt.isExpressDealToggled(productEntity.getFirePromoState()),
					"product", null, null);
				String userId = owner.getId();
				String oppositeUserId = userId;
				String oppositeUserImageUrl = owner.getImage() == null ? null : owner.getImage().link;
				String name = owner.getName();
				P2p.Caller caller = new P2p.Caller(oppositeUserId, name, oppositeUserImageUrl, phone);
				P2p.Product.Owner productOwner = new P2p.Product.Owner(userId);
				P2p.Product product = new P2p.Product(productOwner, id, productEntity.getName(), productEntity.getFirstImgUrl());
				boolean isVideo = settings != null && settings.isP2pVideoCallEnabled();
				P2p p2p = new P2p(isVideo, caller, product, productEntity.isP2pRatingNeeded());
				com.selmetec.youla.analitycs.api.model.Source source = new com.selmetec.youla.analitycs.api.model.Source(
						com.selmetec.youla.analitycs.api.model.Source.Screen.PRODUCT, com.selmetec.youla.analitycs.api.model.Source.Control.CALL_BUTTON, null);
				P2pAction action = new P2pAction(p2p, source, "product", null, productEntity.getFirePromoState());
				pageManager.handleP2pAction(action);
				return Unit.INSTANCE;
			};
			// Shows the manager's call dialog with the referrer code and the call-button sources;
			// is_call is forwarded unchanged.
			Function1<Boolean, Unit> phoneAction = is_call -> {
				Context context = view.getContext();
				int code = pageManager.getReferrerCode();
				Sources sources = getCallButtonSources();
				pageManager.showCallDialog(context, code, is_call, sources);
				return Unit.INSTANCE;
			};

			if (canP2pCall) {
				// If the phone cannot be formatted (null), the sheet is skipped and a p2p call
				// starts directly with is_call false.
				String formatString = phoneNumberFormatter.format(phone);
				if (formatString != null) {
					Sources sources = getCallButtonSources();
					pageManager.sendPressSellerCall(productEntity, sources);

					// Closes any earlier sheet and disposes its subscriptions before this one
					// replaces it.
					closeActionsBottomSheetDialog();

					ActionsBottomSheetDialog dialog = new ActionsBottomSheetDialog(view.getContext());
					dialog.setOnCancelListener(__ -> closeActionsBottomSheetDialog());

					List<ActionsBottomSheetItem> actions = new ArrayList<>();
					ActionsBottomSheetItem callAction = new ActionsBottomSheetItem(resources,
						R.drawable.ic_call_24_gray,
						R.string.p2p_product_call);
					ActionsBottomSheetItem phoneItem = new ActionsBottomSheetItem(
						R.drawable.ic_mobile_24_gray,
						formatString
					);

					actions.add(callAction);
					actions.add(phoneItem);
					dialog.setItems(actions);
					dialog.show();

					// Both subscriptions are grouped and stored under the sheet key, so
					// closeActionsBottomSheetDialog disposes them together with the dialog.
					CompositeDisposable disposables = new CompositeDisposable();

					disposables.add(dialog.getCloseObservable()
						.subscribe(__ -> closeActionsBottomSheetDialog())
					);
					disposables.add(dialog.getSelectedObservable()
						.subscribe(item -> {
							closeActionsBottomSheetDialog();

							// Compares by identity with the two items built above, so the selected
							// item must be one of those instances.
							if (item == callAction) {
								p2pAction.invoke(true);
							} else if (item == phoneItem) {
								phoneAction.invoke(true);
							}
						})
					);

					addDisposable("key_actions_bottom_sheet_dialog", disposables);

					this.actionsBottomSheetDialog = dialog;
				} else {
					p2pAction.invoke(false);
				}
			} else if (p2pCall) {
				p2pAction.invoke(false);
			} else if (displayPhone) {
				phoneAction.invoke(false);
			} else {
				// When calls are disabled and the info has expired, the product is reloaded to get
				// fresh settings; otherwise the info is shown in a dialog whose positive button
				// writes to the seller.
				CallsDisabledDialogInfo info = settings != null
					? settings.getCallsDisabledDialogInfo()
					: null;
				if (info != null) {
					if (info.isExpired()) {
						pageManager.reloadExistingProduct(productEntity.getId());
					} else {
						// Dismisses the previous dialog so repeated taps do not stack them.
						if (alertDialog != null) {
							alertDialog.dismiss();
						}

						RoundedDialog.Builder builder = new RoundedDialog.Builder(getContext());

						builder.setTitle(info.getTitle());
						builder.setMessage(info.getStringForShow(locale));
						builder.setNegativeButton(R.string.close, v -> {}, true);
						builder.setPositiveButton(R.string.write, writeClickListener, true);
						builder.setCustomButtons(R.layout.rounded_dialog_horizontal_buttons);
						builder.gravity(Gravity.START);

						alertDialog = builder.show();

						// The analytics call runs on the work scheduler as a fire-and-forget
						// Completable.
						addDisposable(Completable.fromAction(() -> callsSettingsAnalytics.callsSettingsAlertShow())
							.subscribeOn(schedulersFactory.getWork())
							.subscribe());
					}
				} else {
					// With no disabled-calls info, the phone dialog is shown anyway.
					phoneAction.invoke(false);
				}
			}
		};

		ProductUserActionLinearLayout callButton = userActionsConstraintLayout.findViewById(R.id.call_btn);
		ProductUserActionLinearLayout writeButton = userActionsConstraintLayout.findViewById(R.id.write_btn);

		// When the bargain type is 1, the bargain button is shown and the call button switches
		// from the outlined style to the filled one.
		boolean isBargain = productEntity.getBargainType() == 1;

        // If only one action is available, that one is shown in the filled style and the other is
        // hidden with its listener removed. If neither is available, both are hidden; if both are,
        // both are bound.
        if (!writeEnabled || !callDisplay) {
			if (callDisplay) {
				bindProductUserAction(
					callButton,
					R.drawable.white_selector_rounded_8_on_accent,
					R.string.call,
					resources.getColor(R.color.white),
					callClickListener
				);

				writeButton.setOnClickListener(null);
				writeButton.setVisibility(View.GONE);
			} else if (writeEnabled) {
				bindProductUserAction(
					writeButton,
					R.drawable.white_selector_rounded_8_on_accent,
					R.string.write_to_seller,
					resources.getColor(R.color.white),
					writeClickListener
				);

				callButton.setOnClickListener(null);
				callButton.setVisibility(View.GONE);
			} else {
				writeButton.setOnClickListener(null);
				writeButton.setVisibility(View.GONE);

				callButton.setOnClickListener(null);
				callButton.setVisibility(View.GONE);
			}
		} else {
			bindProductUserAction(
				callButton,
				isBargain
					? R.drawable.white_selector_rounded_8_on_accent
					: R.drawable.accent_selector_rounded_8_stroke_on_white,
				R.string.call,
				isBargain
					? resources.getColor(R.color.white)
					: resources.getColor(R.color.accent),
				callClickListener
			);

			bindProductUserAction(
				writeButton,
				R.drawable.white_selector_rounded_8_on_accent,
				R.string.write_to_seller,
				resources.getColor(R.color.white),
				writeClickListener
			);
		}

        // The bargain button's analytics and start call use the product captured when this update
        // was rendered.
        View bargainButton = userActionsConstraintLayout.findViewById(R.id.bargain_start_btn);
        bargainButton.setVisibility(isBargain ? View.VISIBLE : View.GONE);
        bargainButton.setOnClickListener(view -> {
			String adId = productEntity.getProductId();
			bargainAnalytics.productBargainClickBargainButton(adId);
			pageManager.startBargain(productEntity);
		});
	}

	/**
	 * The description shows the seller's price after discount. The price picked in the sheet is
	 * logged together with the original price, then sent as a bargain offer.
	 */
	private void showBargainBottomSheet(ProductEntity originProduct) {
		Context ctx = getContext();
		BargainBottomSheetDialog dialog = new BargainBottomSheetDialog(costFormatter, ctx);
		long originPrice = originProduct.getPriceWithDiscountSeller();
		dialog.setDescription(
			getString(R.string.bargain_bottom_sheet_description_create,
				costFormatter.getPriceFormatter().format(originPrice, false, true, false))
		);
		dialog.setTitle(R.string.bargain_bottom_sheet_title_create);

		dialog.setOnSelectListener(bargainPrice -> {
			String productId = originProduct.getProductId();
			bargainAnalytics.bargainPriceSuggestClickBargainButton(originPrice, productId, SourceScreen.PRODUCT.getLabel(), null, null);
			sendBargainRequest(productId, bargainPrice);
			return null;
		});
		dialog.show();
	}

	/**
	 * Shows the loading dialog until the request ends. On success it opens the chat with the
	 * seller using the manager's last result, not the product passed in, and logs the category and
	 * subcategory.
	 */
	private void sendBargainRequest(final String productId, long bargainPrice) {
		showFullScreenDialog();

		Scheduler mainScheduler = schedulersFactory.getMain();
		Scheduler workScheduler = schedulersFactory.getWork();

		addDisposable(
			bargainApi.createFromProduct(productId, bargainPrice)
				.subscribeOn(workScheduler)
				.observeOn(mainScheduler)
				.subscribe(
					() -> {
						hideFullScreenDialog();
						final ProductEntity product = pageManager.getLastResult();
						pageManager.writeToSeller(product, false);
						String categoryId = product.getCategory();
						String subCategoryId = product.getSubcategory();
						bargainAnalytics.bargainOfferConfirmedCreation(categoryId, subCategoryId);
					},
					error -> {
						hideFullScreenDialog();
						displayLoadingError(error);
					}
				)
		);
	}

	/**
	 * When the display-phone setting is on, the contractor's phone wins over the owner's. A blank
	 * or missing result becomes null; for example, no contractor and an owner phone of only spaces
	 * returns null.
	 */
	@Nullable
	private String getPhone(LegacyUserEntity owner, LegacyUserEntity contractor, UserSettings settings) {
		boolean displayPhone = settings != null && settings.isDisplayPhone();

		String contractorPhone = contractor == null
			? null
			: contractor.getDisplayPhoneNum();
		String ownerPhone = owner.getDisplayPhoneNum();

		String phone = displayPhone
			? contractorPhone != null
			? contractorPhone
			: ownerPhone
			: null;

		return StringKt.isBlankOrNull(phone) ? null : phone;
	}

	/**
	 * Sets the background, listener, text and colour, and always makes the view visible.
	 */
	private void bindProductUserAction(ProductUserActionLinearLayout view, int background, @StringRes int textId, int textColor, View.OnClickListener clickListener) {
		view.setBackgroundResource(background);
		view.setOnClickListener(clickListener);
		view.setText(textId);
		view.setTextColor(textColor);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * Can be called with no sheet open; the field is nulled and the sheet's subscription key is
	 * cleared either way.
	 */
	private void closeActionsBottomSheetDialog() {
		if (actionsBottomSheetDialog != null) {
			actionsBottomSheetDialog.dismiss();
		}
		this.actionsBottomSheetDialog = null;
		clearDisposable("key_actions_bottom_sheet_dialog");
	}

	/**
	 * With an order, shows its number, status text (green when the helper marks the status as
	 * highlighted, primary text otherwise) and the localized "from" word followed by the absolute
	 * status date. Without an order, the block and its separator are hidden.
	 */
	private void updateOrderBlock(OrderEntity orderEntity) {
		if (orderEntity != null) {
			orderWrapper.setVisibility(View.VISIBLE);
			orderSeparatorView.setVisibility(View.VISIBLE);

			orderNumberTextView.setText(String.format(getString(R.string.order_number), String.valueOf(orderEntity.getNumber())));
			orderStatusTextView.setText(orderEntity.getStatusText());
			if (orderStatusViewHelper.isHighlightedStatus(orderEntity)) {
				orderStatusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
			} else {
				orderStatusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
			}
			String statusDateStr = getString(R.string.from) + " "
				+ YDateFormatter.simpleAbsoluteTime(getContext(), orderEntity.getStatusDate());

			orderStatusDateTextView.setText(statusDateStr);
		} else {
			orderWrapper.setVisibility(View.GONE);
			orderSeparatorView.setVisibility(View.GONE);
		}
	}

	/**
	 * The strike-through old price appears only when there is a discount and the product is of the
	 * China type or its contacts are hidden. For example, a 20 discount on a China product shows
	 * the discounted price with the crossed-out full price.
	 */
	private void updatePriceViews(ProductResultFormatter formatter, ProductEntity productEntity) {
		String formattedCost = formatter.getFormattedPrice(productEntity);
		String formattedDiscountedPrice = formatter.getFormattedDiscountedPrice(productEntity);

		boolean isFlags = Product.TYPE.isChina(productEntity.getType())
			|| pageManager.needHideContactButtons(productEntity);

		if (productEntity.getDiscount() > 0 && isFlags) {
			priceTextView.setText(formattedDiscountedPrice);
			oldPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			oldPriceTv.setText(formattedCost);
			oldPriceTv.setVisibility(View.VISIBLE);
		} else {
			// In every other case, oldPriceTv is reused to show the bargain_product_disable text,
			// without strike-through, when the bargain type is 2.
			priceTextView.setText(formattedCost);
			oldPriceTv.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
			oldPriceTv.setText(R.string.bargain_product_disable);
			oldPriceTv.setVisibility(productEntity.getBargainType() == 2
				? View.VISIBLE
				: View.GONE
			);
		}

		// The accessibility description always uses the undiscounted cost, even when the
		// discounted price is displayed.
		priceTextView.setContentDescription(String.format(getString(R.string.price_rub_format), formattedCost));
	}

	/**
	 * A blocked product in block mode hides the promotions list. The user's own product with
	 * promotions shows them mapped to cards. In any other case the list keeps its previous
	 * visibility.
	 */
	private void updatePromotionBlock(ProductResultFormatter formatter, ProductEntity productEntity) {
		boolean isMyProduct = pageManager.isMyProduct(productEntity);
		if (productEntity.isBlocked() && Product.BLOCK_MODE.isBlock(productEntity)) {
			promotionsRecyclerView.setVisibility(View.GONE);
		} else if ((isMyProduct) && (productEntity.getPromotions() != null) && !productEntity.getPromotions().isEmpty()) {
			promotionsRecyclerView.setVisibility(View.VISIBLE);
			promotionsAdapter.updateItems(promotionsMapper.apply(productEntity.getPromotions()));
		}

		promoteButton.setVisibility(
			formatter.getPromoteBtnVisibility(
				productEntity,
				pageManager.getAbManager().isProductBoostNewFlow()
			)
		);

		// The stop-publish view needs the user's own product, the manager's show-unpublish flag
		// and a product that supports stop-publish; it is hidden in every other case.
		if (isMyProduct && pageManager.getShowUnpublishButtonInProduct()) {
			if (Product.hasStopPublish(productEntity)) {
				stopPublishView.setVisibility(View.VISIBLE);
			} else {
				stopPublishView.setVisibility(View.GONE);
			}
		} else {
			stopPublishView.setVisibility(View.GONE);
		}

		showTooltip();
	}

	private void updateVerifiedBlock(boolean verified) {
		if (verified) {
			realtyCheckedWrapper.setVisibility(View.VISIBLE);
			realtyCheckedSeparator.setVisibility(View.VISIBLE);
		} else {
			realtyCheckedWrapper.setVisibility(View.GONE);
			realtyCheckedSeparator.setVisibility(View.GONE);
		}
	}

	/**
	 * The separator appears when any action button or the promotions list is visible, and no
	 * visible delivery block already follows them.
	 */
	private void updatePriceSeparator() {
		Boolean visible = (promoteButton.getVisibility() == View.VISIBLE
			|| stopPublishView.getVisibility() == View.VISIBLE
			|| productUpPrimaryButtonComponent.getVisibility() == View.VISIBLE
			|| promotionsRecyclerView.getVisibility() == View.VISIBLE)
			&& (deliveryBlockViewHolder == null || !deliveryBlockViewHolder.isVisible());
		promotionWrapperSeparator.setVisibility(ViewUtils.getVisibility(visible));
	}

	/**
	 * Maps the category's view scheme to field data, fills it with the product's attributes, and
	 * updates the fields holder on the main thread. The key is then cleared so the next update can
	 * load again, and onPause cancels a load still in flight.
	 */
	private void loadProductFields(Category category, List<Attribute> attributes) {
		addDisposable("key:viewScheme", pageManager.getSchemeRepository().getViewPresentationScheme(category)
			.map(scheme -> pageManager.getDynamicItemCreator().mapFieldData(scheme))
			.map(scheme -> pageManager.getDynamicItemCreator().fillUpDynamicItems(scheme, attributes, true, true, false))
			.observeOn(schedulersFactory.getMain())
			.subscribe(items -> {
				fieldsVh.update(items);
				clearDisposable("key:viewScheme");
			})
		);
	}

	/**
	 * On the first call it builds the two-column grid, its adapter and its click-tracking helper,
	 * then loads. Later calls load again only once the previous similar subscription has ended or
	 * been reset.
	 */
	private void handleSimilarBlockState(ProductEntity productEntity) {
	    if (similarAdapter == null) {
	        final Context context = getContext();
			similarAdapter = new ProductSimilarsAdapter(getLayoutInflater(), context, pageManager.getImageLoader());

			// Sends the click analytics, adds a source_view label when the new views location is
			// active, and opens the clicked product with the similar source, a simDepth one higher
			// than this page's, and the clicked item's offset.
			similarAdapter.setClickListener((clickedEntity, label) -> {   // <---------------- CLICK
				similarBottomClickShowHelper.click(clickedEntity);
				AnalyticsManager.VisitAdFromAll.similar();
				AnalyticsManager.ActionAdPage.PressSimilar(isAuthorised());
				AnalyticsIdsBox ids = pageManager.getAnalyticsIdsBox();
				JSONObject similarProductsAnalyticsIds = ids.getSimilarProductsAnalyticsIds(
					label, similarBottomClickShowHelper.getSourceProduct(), similarBottomClickShowHelper.getSimilarType()
				);
                if (pageManager.isNewViewsLocation(productEntity)) {
                    try {
                        similarProductsAnalyticsIds.put("source_view", SourceScreen.SIMILARS_PRODUCTS_BUNDLE_BOTTOM.getLabel());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
				ProductIntent productIntent = new ProductIntent();
				productIntent.withSource(ProductSource.SIMILAR);
				productIntent.withAnalyticsIds(similarProductsAnalyticsIds);
				productIntent.withProductEntity(clickedEntity);
				productIntent.withProductId(clickedEntity.getId());
				productIntent.withReferrerCodeSimilars();
				productIntent.withSimDepth(pageManager.getAnalyticsIdsBox().getSimDepth() + 1);
				productIntent.withOffset(clickedEntity.getOffset());
				productIntent.withSearchType(similarBottomClickShowHelper.getSearchType());
				productIntent.execute(getContext());
			});

			// isSimilar is true here, so toggleFavoriteStatus never shows the like balloon for
			// grid items and logs them under the similar-ad page.
			similarAdapter.setFavClickListener(entity -> toggleFavoriteStatus(entity, entity.isFavorite(), true));
			similarLayoutManager = new GridLayoutManager(getContext(), 2);
			similarRV.setLayoutManager(similarLayoutManager);
			similarRV.setAdapter(similarAdapter);
			// Nested scrolling is turned off so the outer scroll view does all the scrolling, and
			// its callbacks can track which similar items are shown.
			similarRV.setNestedScrollingEnabled(false);
			notifyingScrollView.addOnScrollChangedListener(similarBottomClickShowHelper);
			similarBottomClickShowHelper.attachView(similarRV, similarLayoutManager);
			subscribeOnSimilarsIfNeeded();
		} else {
			if (needLoadSimilars()) {
				subscribeOnSimilarsIfNeeded();
			}
		}
	}

	/**
	 * The stub is inflated only once; the inflated ids can be found only after that. The adapter
	 * is also built once, and its click events feed the portfolio view model directly.
	 */
	private void initPortfolioViews() {
		if (portfolioSection == null) {
			portfolioStub.inflate();
			portfolioSection = getView().findViewById(R.id.product_other_portfolio_section);
			portfolioPhotosRecyclerView = getView().findViewById(R.id.product_other_portfolio_rv);
			portfolioSectionStub = getView().findViewById(R.id.product_other_portfolio_stub);
		}

		if (portfolioAdapter == null) {
			Context context = getContext();
			portfolioAdapter = new PortfolioAdapter(
				getLayoutInflater(),
				imageLoaderProvider,
				R.layout.item_product_portfolio_field,
				R.layout.item_product_portfolio_gallery,
				R.layout.item_portfolio_gallery_photo_88
			);

			portfolioPhotosRecyclerView.setLayoutManager(new LinearLayoutManager(context));
			portfolioPhotosRecyclerView.setNestedScrollingEnabled(false);
			portfolioPhotosRecyclerView.setAdapter(portfolioAdapter);

			addDisposable(portfolioAdapter.getClickEvents().subscribe(pageManager.getPortfolioVm()));
		}
	}

	private void subscribeOnSimilarsIfNeeded() {
		// The section's top relative to the screen is its top minus the current scroll. For
		// example, with a screen height of 2000, a top of 2600 and a scroll of 0, 2000 is not
		// greater than 2600, so loading waits for onScrollChanged.
		int similarHeaderTopInZeroPosition = similarWrapper.getTop();
		// load similars right away if their block already starts within the screen
		if (pageManager.getScreenHeightPx() > similarHeaderTopInZeroPosition - notifyingScrollView.getScrollY()) {
			subscribeOnSimilar();
			loadSimilarsAfterScroll = false;
		} else {
			loadSimilarsAfterScroll = true;
		}
	}

	/**
	 * Written by subscribeOnSimilarsIfNeeded and read by onScrollChanged to decide whether
	 * scrolling should trigger the similar load.
	 */
	private boolean loadSimilarsAfterScroll;

	/**
	 * True when nothing is held under the similar key: before the first load, after completion or
	 * an error, and after resetSimilar.
	 */
	private boolean needLoadSimilars() {
		return isDisposed("key:similar");
	}

	private void subscribeOnSimilar() {
		// Prevents a second parallel load while one is still running under the similar key.
		if (!needLoadSimilars()) return;
		ProductEntity productEntity = pageManager.getLastResult();
		progressView.setVisibility(View.VISIBLE);

		// doOnComplete sits after observeOn, so the key is cleared on the main thread after the
		// last item has been delivered. data.first carries the block metadata (its title), and data.second
		// carries the products. An empty list hides the whole section and clears the adapter.
		addDisposable("key:similar", pageManager.getProductSimilarLoader()
			.getProductSimilars(productEntity, pageManager.getAnalyticsIdsBox().getSimQid())
			.observeOn(schedulersFactory.getMain())
			.doOnComplete(() -> clearDisposable("key:similar"))
			.subscribe(
				data -> {
					if (progressView != null && similarWrapper != null) {
						progressView.setVisibility(View.GONE);
						if (data.second.isEmpty()) {
							similarWrapper.setVisibility(View.GONE);
							similarAdapter.setData(null);
						} else {
							similarBottomClickShowHelper.addData(data.first, data.second);
							similarAdapter.setData(data);
							similarWrapper.setVisibility(View.VISIBLE);
							similarTitle.setVisibility(View.VISIBLE);
							similarTitle.setText(data.first.getBlockTitle());
							setSimilarBottomPadding();
							similarRV.setVisibility(View.VISIBLE);
						}
					}
				},
				error -> clearDisposable("key:similar"))
		);
	}

	/**
	 * Only the first failed promotion triggers an alert, so each update shows at most one.
	 */
	private void handlePromotionState(@NonNull ProductEntity productEntity) {
		if (productEntity.getPromotions() == null || productEntity.getPromotions().isEmpty()) {
			return;
		}
		for (PromotionEntity promotion : productEntity.getPromotions()) {
			if (PromotionContract.STATUS.isFailed(promotion.getStatus())) {
				pageManager.showPromotionAlert(productEntity, promotion);
				return;
			}
		}
	}

	/**
	 * Starts with edit shown for the user's own product, and share and delete hidden. The status
	 * number then adjusts the three menu items and the abuse button; for example, status 2 on
	 * another user's reserved product shows share and abuse.
	 */
	@SuppressLint("RestrictedApi")
	private void updateMenuActions(ProductEntity productEntity, boolean isMy) {

		boolean editButtonVisibility = isMy;
		boolean shareButtonVisibility = false;
		boolean deleteButtonVisibility = false;

		switch (Product.getProductStatus(productEntity)) {
			case 0:
				editButtonVisibility = false;
				setAbuseButtonVisible(false);
				break;
			case 1:
				deleteButtonVisibility = isMy && Product.BLOCK_MODE.isBlock(productEntity);
				editButtonVisibility = isMy && Product.BLOCK_MODE.isReject(productEntity);
				setAbuseButtonVisible(false);
				break;
			case 2:
				deleteButtonVisibility = Product.SOLD_MODE.isSold(productEntity) && isMy;
				editButtonVisibility = Product.SOLD_MODE.isReserved(productEntity) && isMy;
				shareButtonVisibility = !isMy && Product.SOLD_MODE.isReserved(productEntity);

				setAbuseButtonVisible(!isMy);

				break;
			case 3:
				setAbuseButtonVisible(false);
				break;
			default:

				shareButtonVisibility = !isMy;
				setAbuseButtonVisible(!isMy);
				break;
		}

		// These items come from menu_product, which initToolbarMenu inflates during initFragment,
		// before any product update can reach this method.
		MenuItem editItem = toolbar.getMenu().findItem(R.id.menu_product_item_options);
		MenuItem shareItem = toolbar.getMenu().findItem(R.id.menu_product_item_share);
		MenuItem deleteItem = toolbar.getMenu().findItem(R.id.menu_product_item_delete);

		editItem.setVisible(editButtonVisibility);
		shareItem.setVisible(shareButtonVisibility);
		deleteItem.setVisible(deleteButtonVisibility);

		// The toolbar FAB is hidden on every update, whatever the status.
		toolbarFab.setVisibility(View.GONE);
	}

	private void setAbuseButtonVisible(boolean visible) {
		abuseButtonWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The tag records the current state, so the favourite click handler can read it for guests.
	 * The counter is shown only to authorised users, when the manager enables it and the product
	 * is active; a count of 0 shows empty text, and other counts are written in grouped form.
	 */
	private void prepareFavoriteButtonView(boolean isFavorite) {
		final Drawable favoriteDrawable = ContextCompat.getDrawable(getContext(), isFavorite
			? R.drawable.icon_heart_red
			: R.drawable.ic_like_outline_24
		);
		favButton.setIcon(favoriteDrawable);
		favButton.setContentDescription(getString(isFavorite
			? R.string.fav_active
			: R.string.fav_inactive
		));
		favButton.setTag(isFavorite);

		if (isAuthorised()) {
			ProductEntity productEntity = pageManager.getLastResult();
			if (!pageManager.shouldShowFavCounterInProduct() || !Product.STATUS.isActive(productEntity)) {
				favButton.setText("");
			} else {
				long favCount = productEntity.getFavoriteСounter();
				String text = favCount != 0
					? LongsKt.getFormatWithGroups(favCount)
					: "";
				favButton.setText(text);
				favButton.setTextColor(resourceProvider.getColor(isFavorite ? R.color.red_primary : R.color.text_secondary));
			}
		} else {
			favButton.setText("");
		}
	}

	/**
	 * Outside the new views location, the info container gets 16 dp of bottom padding on the
	 * user's own product and none otherwise. The separator depends on the order block's
	 * visibility, so this must run after updateOrderBlock.
	 */
	private void updateProductInfoSeparator(final boolean isMy) {
		if (!pageManager.isNewViewsLocation(isMy)) {
			productInfoContainer.setPadding(
				productInfoContainer.getPaddingLeft(),
				productInfoContainer.getPaddingTop(),
				productInfoContainer.getPaddingRight(),
				isMy ? IntsKt.getDpToPx(16) : 0
			);
		}

		boolean orderVisible = isMy && orderWrapper.getVisibility() == View.VISIBLE;
		if (productInfoBottomSeparator != null) {
			productInfoBottomSeparator.setVisibility(orderVisible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Hides the real toolbar and shows the shimmer with the known name (empty if null) and the
	 * formatted price as placeholders.
	 */
	private void showShimmer(@NonNull ProductEntity product, boolean myProduct) {
		toolbarFrameLayout.setVisibility(View.GONE);
		shimmerView.show(myProduct, product.getName() != null ? product.getName() : "",
			costFormatter.getPriceFormatter().format(product.getPrice(), false));
	}

	/**
	 * Wires each listener and stream once per created view. The separators and buttons it sets
	 * here are only starting states that onProductUpdated later overrides.
	 */
	@SuppressLint("DefaultLocale")
	private void initFragment(boolean my) {
		toolbar.setNavigationOnClickListener(v -> pageManager.closePager());
		shimmerView.setToolbarClickListener(v -> pageManager.closePager());

		promotionWrapperSeparator.setVisibility(my ? View.VISIBLE : View.GONE);

		ownerTopSeparatorView.setVisibility(!my && !pageManager.isNewLayoutEnabled() ? View.VISIBLE : View.GONE);
		statisticsFab.setVisibility(my ? View.VISIBLE : View.GONE);
        if (carouselContainer != null) {
            androidx.core.view.ViewKt.setVisible(carouselContainer, false);
        }

		fieldsVh.setItemActionListener(dynamicActionHelper);
		fieldsVh.setMargins(
			(int) getResources().getDimension(R.dimen.large_margin),
			(int) getResources().getDimension(R.dimen.default_margin)
		);

		// The timed hide passes close event 3 to the analytics.
		likeBalooonRunnable = () -> hideLikeBaloon(3);

		userActionsConstraintLayout.setVisibility(!my ? View.VISIBLE : View.GONE);

		// mutate() followed by a new drawable from its constant state gives the toolbar a
		// background of its own, so the setAlpha calls in onScroll do not change other users of
		// the same resource.
		Drawable toolbarFrameLayoutBackground = toolbarFrameLayout.getBackground();

		Drawable.ConstantState constantState = toolbarFrameLayoutBackground.mutate().getConstantState();

		Drawable toolbarDrawable = constantState != null ? constantState.newDrawable() : null;
		toolbarFrameLayout.setBackground(toolbarDrawable);

		// Keeps up to three photo pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);

		notifyingScrollView.addOnScrollChangedListener(this);
		shareLinearLayout.setVisibility(View.GONE);

		initToolbarMenu();

		addDisposable(
			productPaymentTopView.getLinks().subscribe(this::handleLink)
		);

		// Captured once here, so the payment, buy and native ad handlers act on the product known
		// at init time, not on later updates.
		ProductEntity path = pageManager.getLastResult();
		addDisposable("key:paymentClick",
			productPaymentTopView.getClicks()
				.subscribe(item -> {
					// Payment clicks go in this order: on the user's own product or on a
					// non-delivery item, the info popup; then safe buy if the product can be
					// bought; then the existing order; and the info popup as the last fallback.
					if (my || !item.isDelivery()) {
						showPaymentInfoPopup(item.getDialogData());
						return;
					}

					if (path.isCanBuy()) {
						pageManager.safeBuy(path);
						return;
					}

					if (path.getOrderEntity() != null) {
						showOrder();
						return;
					}

					showPaymentInfoPopup(item.getDialogData());
				})
		);

		addDisposable("key:locationClick", productLocationView.getClicks().subscribe(this::watchLocation));
		// Maps the owner view's action codes: 1 opens the profile, 2 and 3 subscribe with isBlack
		// false and true, and 4 unsubscribes. Other codes are ignored.
		addDisposable("key:ownerClick", productOwnerView.getClicks().subscribe(item -> {
			switch (item.getFirst()) {
				case 1:
					showOwner(item.getSecond());
					break;
				case 2:
					subscribeOnOwner(false);
					break;
				case 3:
					subscribeOnOwner(true);
					break;
				case 4:
					unsubscribeFromOwner();
					break;
			}
		}));
		addDisposable("key:buyClick",
			productBuyView.getClicks().subscribe(item -> handleProductBuyItemClicks(item.getSecond(), item.getFirst(), path))
		);

		// ad
		nativeAdViewHolder.setVisible(pageManager.hasNativeAd());
		// Native ad UI events go to the view model. Its states hide the block on error, toggle the
		// shimmer while loading, and bind the ad once one is present.
		addDisposable("key:nativeAdHandle", nativeAdProcessor.subscribe(event -> pageManager.getNativeAdViewModel().handleEvent(event)));
		addDisposable("key:nativeAdStates", pageManager.getNativeAdViewModel().states().subscribe(state -> {
			nativeAdViewHolder.setVisible(!state.isError());
			nativeAdViewHolder.setShowShimmer(state.isLoading());
			if (state.getNativeAd() != null) {
				nativeAdViewHolder.bind(state.getNativeAd());
			}
		}));
		// delivery
		if (deliveryBlockViewHolder != null) {
			addDisposable("key:delivery",
				deliveryBlockViewHolder.getEvents().subscribe(event -> pageManager.handleDeliveryEvents(event))
			);
		}

		subscribeCreditButton();
		pageManager.getNativeAdViewModel().loadData(path.getId(), my);
		if (pageManager.getAbConfigProvider().provideAbTestConfig().getTests().getHasCreditButton()) {
			pageManager.getCreditButtonViewModel().load(path.getSubcategory(), path.getPrice());
		}

		// The portfolio streams are set up only when the cached A/B config enables the feature and
		// the view model exists. Each stream is filtered by getUserVisibleHint, so pages that are
		// off screen in the pager ignore them.
		if (getContext() != null &&
			pageManager.getAbConfigProvider().provideAbTestConfigCached().isPortfolioEnabled() &&
			pageManager.getPortfolioVm() != null) {
			addDisposable(
				"key:portfolioViewEvents",
				pageManager.getPortfolioVm()
					.getViewState()
					.observeOn(schedulersFactory.getMain())
					.filter(_state -> getUserVisibleHint())
					.subscribe(
						state -> {
							if (state instanceof PortfolioViewState.Data) {
								PortfolioAdapterData data = ((PortfolioViewState.Data) state).getData();
								// Non-empty data inflates the section if needed, hides the loading
								// placeholder and shows the list. Empty or null data hides the
								// whole section.
								if (data != null && !data.getItems().isEmpty()) {
									initPortfolioViews();
									hideNullableView(portfolioSectionStub);
									portfolioAdapter.setData(data);
									showNullableView(portfolioSection);
									showNullableView(portfolioPhotosRecyclerView);
								} else {
									hideNullableView(portfolioSection);
								}
							} else if (state instanceof PortfolioViewState.Loading) {
								boolean isLoading = ((PortfolioViewState.Loading) state).isLoading();

								initPortfolioViews();

								// While loading, the section is shown with the placeholder stub
								// and no list; when loading ends, the section is hidden until data
								// arrives.
								if (isLoading) {
									showNullableView(portfolioSection);
									showNullableView(portfolioSectionStub, true);
									hideNullableView(portfolioPhotosRecyclerView);
								} else {
									hideNullableView(portfolioSection);
								}

							} else if (state instanceof PortfolioViewState.Error) {
								hideNullableView(portfolioSection);
							}
						}
					)
			);

			addDisposable(
				"key:portfolioViewEffects",
				pageManager.getPortfolioVm()
					.getViewEffects()
					.observeOn(schedulersFactory.getMain())
					.filter(_effect -> getUserVisibleHint())
					.subscribe(
						effect -> {
							if (effect instanceof ShowSnackbar) {
								// The snackbar's retry action sends RETRY_SNACKBAR back to the
								// portfolio view model.
								getYActivity().showSnackBar(
									((ShowSnackbar) effect).getMessage(),
									rootView,
									view -> pageManager.getPortfolioVm().accept(new YUIEvent.Base(YUIEvent.RETRY_SNACKBAR))
								);
							} else if (effect instanceof ShowAlertDialog) {
								ShowAlertDialog dialog = (ShowAlertDialog) effect;
								RoundedDialog.Builder builder = new RoundedDialog.Builder(getContext());

								builder.setButtonsOrientation(LinearLayout.HORIZONTAL);
								builder.setTitle(dialog.getTitle());
								builder.setMessage(dialog.getDescription());
								builder.gravity(Gravity.START);
								builder.setPositiveButton(R.string.ok, view -> pageManager.getPortfolioVm().accept(dialog.getOkEvent()), true);

								builder.show();
							} else if (effect instanceof ShowActionsBottomSheet) {
								// Both sheet types store their selection stream under the same
								// portfolio dialogs key and dismiss the previous sheet first, so
								// only the latest sheet feeds the view model.
								if (portfolioDialog != null) {
									portfolioDialog.dismiss();
								}
								ShowActionsBottomSheet state = (ShowActionsBottomSheet) effect;

								ActionsBottomSheetDialog actionsBottomSheetDialog = new ActionsBottomSheetDialog(getContext());
								actionsBottomSheetDialog.setTitle(state.getTitle());
								actionsBottomSheetDialog.setDescription(state.getDescription());
								actionsBottomSheetDialog.setItems(state.getList());

								addDisposable("key:portfolioDialogs",
									actionsBottomSheetDialog.getSelectedObservable()
										.map(YUIEvent.Click.ActionsBottomSheetClick::new)
										.subscribe(pageManager.getPortfolioVm())
								);

								actionsBottomSheetDialog.show();
								portfolioDialog = actionsBottomSheetDialog;
							} else if (effect instanceof ShowSelectorBottomSheet) {
								if (portfolioDialog != null) {
									portfolioDialog.dismiss();
								}
								ShowSelectorBottomSheet state = (ShowSelectorBottomSheet) effect;
								SelectorBottomSheetDialog selectorBottomSheetDialog = new SelectorBottomSheetDialog<>(getContext());

								selectorBottomSheetDialog.setTitle(state.getTitle());
								selectorBottomSheetDialog.setItems(state.getList());

								addDisposable("key:portfolioDialogs",
									selectorBottomSheetDialog.getSelectedObservable()
										.map(new PortfolioFieldValueClickMapper())
										.subscribe(pageManager.getPortfolioVm())
								);

								selectorBottomSheetDialog.show();
								portfolioDialog = selectorBottomSheetDialog;
							}
						}
					)
			);

			addDisposable(
				"key:portfolioRouteEvents",
				pageManager.getPortfolioVm()
					.getRouteEvents()
					.observeOn(schedulersFactory.getMain())
					.filter(_event -> getUserVisibleHint())
					.subscribe(
						event -> {
							if (event instanceof RouteEvent.PortfolioPhotoWatchScreen) {
								RouteEvent.PortfolioPhotoWatchScreen pr = (RouteEvent.PortfolioPhotoWatchScreen) event;
								openPhotoWatch(
									pr.getImages(),
									pr.getIndex(),
									PhotoWatchType.PORTFOLIO
								);
							}
						}
					)
			);
		}
		setupCreateSimilarWrapper();
	}

	/**
	 * No-op when the layout lacks the view. Colours the first characters of the title in the
	 * accent colour, as many as the sell word has, and routes clicks to the manager's
	 * createSimilar.
	 */
	private void setupCreateSimilarWrapper() {
		if (createSimilarWrapper == null) return;
		String sellStr = getString(R.string.sell);
		String title = String.format(getString(R.string.sell_similar_add), sellStr);

		SpannableString titleSpan = new SpannableString(title);
		int accentColor = resourceProvider.getColor(R.color.accent);
		ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(accentColor);
		titleSpan.setSpan(backgroundColorSpan, 0, sellStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		createSimilarWrapper.setItemTitle(titleSpan);
		createSimilarWrapper.setItemIcon(R.drawable.ic_similar_24);
		createSimilarWrapper.setClickListener(view -> pageManager.createSimilar());
	}

	/**
	 * Worked case: with a visible credit button, an empty top payment view and no create-similar
	 * view, both the location and payment bottom separators are hidden, leaving the credit button
	 * to separate the blocks.
	 */
	private void updateCreditButtonDependsSeparators() {
		boolean isVisibleCredit = creditButtonViewHolder != null && creditButtonViewHolder.isVisible();
        boolean isVisibleCreateSimilar = createSimilarWrapper != null && androidx.core.view.ViewKt.isVisible(createSimilarWrapper);
        boolean isVisibleTopPayment = productPaymentTopView.isNotEmpty();
		productLocationView.setVisibleBottomSeparator(!isVisibleCredit || isVisibleTopPayment || isVisibleCreateSimilar);
        productPaymentTopView.setVisibleBottomSeparator(!isVisibleCredit || isVisibleCreateSimilar);
        if (isVisibleCreateSimilar) {
            createSimilarWrapper.showBottomSeparator(!isVisibleCredit);
        }
	}

	/**
	 * No-op when the layout has no credit button. Each state rebinds the holder and recomputes the
	 * dependent separators. Routes are handled only when the host is a BaseActivity: a link opens
	 * the browser, and an info dialog is shown as a RoundedDialog.
	 */
	private void subscribeCreditButton() {
		if (creditButtonViewHolder == null) return;
		addDisposable("key:creditButtonStates",
			pageManager.getCreditButtonViewModel().states().subscribe(state -> {
				creditButtonViewHolder.bind(state);
				updateCreditButtonDependsSeparators();
			})
		);
		addDisposable("key:creditButtonRoutes",
			pageManager.getCreditButtonViewModel().routes().subscribe(route -> {
				if (!(getActivity() instanceof BaseActivity)) return;
				BaseActivity activity = (BaseActivity) getActivity();
				if (route instanceof RouteEvent.Link) {
					String link = ((RouteEvent.Link) route).getLink();
					com.selmetec.youla.utils.ktx.ActivityKtKt.openSafeBrowser(activity, link, false);
				}
				if (route instanceof RouteEvent.InfoDialog) {
					RoundedDialog.DialogData data = ((RouteEvent.InfoDialog) route).getData();
					RoundedDialog dialog = new RoundedDialog(activity, data);
					dialog.show();
				}
			})
		);
		addDisposable(
			"key:creditButtonHandle",
			creditButtonViewHolder.getEvents().subscribe(event -> pageManager.getCreditButtonViewModel().handle(event))
		);
	}

	private void unsubscribeFromOwner() {
		pageManager.unsubscribeFromOwner(true);
	}

	/**
	 * Passes the isBlack flag through unchanged; the owner click mapping sends false for code 2
	 * and true for code 3.
	 */
	private void subscribeOnOwner(boolean isBlack) {
		pageManager.subscribeOnOwner(isBlack);
	}

	/**
	 * The press-profile analytics is sent only when the product belongs to someone else.
	 */
	private void showOwner(ProductOwnerItem ownerItem) {
		ProductEntity result = pageManager.getLastResult();
		if (!pageManager.isMyProduct(result)) {
			AnalyticsManager.ActionAdPage.PressProfile(isAuthorised());
		}
		boolean isMyProduct = pageManager.isMyProduct(result);
		pageManager.showOwnerProfile(ownerItem.toUserEntity(), isMyProduct);
	}

	/**
	 * Ignored when the fragment is detached; otherwise opens the link's URL in a web view with the
	 * link's title.
	 */
	private void handleLink(LinkData data) {
		if (getContext() != null) {
			final WebViewIntent intent = new WebViewIntent();
			intent.withTitle(data.getTitle());
			intent.withURL(data.getUrl());
			intent.execute(getContext());
		}
	}

	/**
	 * Logs the map press with the product id, ownership and whether the distance is shown, then
	 * opens the extended location.
	 */
	private void watchLocation(ProductLocationItem item) {
		ProductEntity result = pageManager.getLastResult();
		AnalyticsManager.ActionAdPage.PressMap(
			isAuthorised(),
			result.getId(),
			pageManager.isMyProduct(result),
			item.getShowDistance()
		);
		WatchLocationActivity.watchLocation(getContext(), item.toExtendedLocation());
	}

	/**
	 * The menu is inflated here, once, and tinted right away; updateMenuActions later only toggles
	 * the visibility of its items.
	 */
	private void initToolbarMenu() {
		toolbar.inflateMenu(R.menu.menu_product);
		toolbar.setOnMenuItemClickListener(this::onToolbarMenuClick);
		toolbar.tint();
		toolbarFab.setOnClickListener((v) -> onToolbarMenuClick());
	}

	/**
	 * Returns false whichever item was clicked.
	 */
	private boolean onToolbarMenuClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_product_item_options:
				showBottomSheet();
				break;

			case R.id.menu_product_item_delete:
				deleteProduct(DELETE_SOURCE_CONTEXT_MENU);
				break;

			case R.id.menu_product_item_share:
				systemShare(SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU);
				break;
		}
		return false;
	}

	/**
	 * The FAB opens the options sheet on the user's own product and the system share sheet on
	 * anyone else's.
	 */
	private void onToolbarMenuClick() {
		if (pageManager.isMyProduct()) {
			showBottomSheet();
		} else {
			systemShare(SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU);
		}
	}

	/**
	 * Hides the balloon with close event 1, which also sends the press analytics, then sends the
	 * favourite to chat with the search id when the activity exists. On failure, the snackbar's
	 * action retries this method.
	 */
	private void sendChatFavoriteRequest() {
		hideLikeBaloon(1);
		final YActivity activity = getYActivity();
		YParams params = new YParams();

		if (activity != null) {
			activity.addSearchIdParam(params);
		}

		addDisposable("key_send_favorite",
			messengerApi.sendFavoriteProduct(pageManager.getLastResult().getId(), params.getMap())
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(
					message -> {
						if (activity != null) {
							activity.showSnackBar(message, rootView, null, 0);
						}
					},
					error -> {
						if (activity != null) {
							activity.showSnackBar(YError.fromThrowable(error, null).getErrorDescription(activity), rootView, view -> sendChatFavoriteRequest(), 0);
						}
					}
				)
		);
	}

	private void showPaymentInfoPopup(final InfoDialogData data) {
		pageManager.showPaymentInfoPopup(data);
	}

	private void systemShare(SharingAnalytics.ShareSource sharingPoint) {
		pageManager.systemShare(sharingPoint);
	}

	/**
	 * A new sheet is built on every call and kept in bottomSheetDialog so hideBottomSheet can
	 * close it. Each option's handler closes the sheet itself.
	 */
	private void showBottomSheet() {
		ProductEntity productEntity = pageManager.getLastResult();
		AnalyticsManager.ActionAdPage.pressOptions(productEntity);
		final Context ctx = getContext();
		bottomSheetDialog = new BottomSheetDialog(ctx);
		ScrollView scroll = new ScrollView(ctx);
		ProductBottomsheetView sv = new ProductBottomsheetView(ctx);
		sv.init(pageManager.isExpressDealEnabled());
		sv.setDeleteListener(view -> deleteProduct(DELETE_SOURCE_CONTEXT_BUTTON));
		sv.setStopPublishListener(view -> clickStopPublish());
		sv.setExpressListener(view -> enableExpressDeal());
		sv.setEditListener(view -> editProduct(SourceScreen.OPTIONS));
		sv.setRepublishListener(view -> handleRepublishClick(SourceScreen.OPTIONS));
		sv.setEnableDiscountListener(view -> enableDiscount());
		sv.setDisableDiscountListener(view -> disableDiscount());
		sv.setBargainClickListener(view -> changeBargain());
		sv.update(productEntity);
		scroll.addView(sv);
		bottomSheetDialog.setContentView(scroll);
		bottomSheetDialog.setCanceledOnTouchOutside(true);
		bottomSheetDialog.show();
	}

    /**
     * The first time, it loads the texts under a full-screen loading indicator and shows the
     * confirmation popup; activating marks the popup as shown and then enables the deal. After
     * that, the deal is enabled directly.
     */
    private void enableExpressDeal() {
		hideBottomSheet();
        final String productId = pageManager.getLastResult().getId();
        firePromoAnalytics.productOptionsMenuExpressClick(productId);
        if (!alertManagerProvider.isExpressDealPopupShown()) {
            getYActivity().showFullScreenLoading();
            addDisposable(textRepository.getTexts(FirePromoTexts.class)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(texts -> {
                    getYActivity().hideFullScreenLoading();
                    ExpressDealPopupHelperKt.createExpressDealPopupDialog(requireContext(),
                        texts.getTitle(),
                        texts.getDescription(),
                        pageManager.getExpressDealBonusCost(),
                        view -> {
                            firePromoAnalytics.expressPopupActivateClick(productId);
                            alertManagerProvider.setExpressDealPopupShown();
                            pageManager.enableExpressDeal();
                            return Unit.INSTANCE;
                    }, view -> {
                            firePromoAnalytics.expressPopupCloseButton(productId);
                            return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE).show();
                }, getYActivity()::displayLoadingError));
        } else {
            pageManager.enableExpressDeal();
        }
	}

    /**
     * Reads the last result and returns if none. A bargain type of 2 sends enabled=true; any other
     * type sends false.
     */
    private void changeBargain() {
		hideBottomSheet();
		ProductEntity entity = pageManager.getLastResult();
		if (entity == null) {
			return;
		}
		boolean isBargainEnable = entity.getBargainType() == 2;

		changeBargainEnabled(entity, isBargainEnable);
	}

	/**
	 * On success it reloads the product, so the bargain state comes back in the next update, and
	 * shows the matching toast. On failure it shows the loading error.
	 */
	private void changeBargainEnabled(ProductEntity productEntity, boolean checked) {
		showFullScreenDialog();

		final String productId = productEntity.getProductId();

		Scheduler mainScheduler = schedulersFactory.getMain();
		Scheduler workScheduler = schedulersFactory.getWork();

		addDisposable(
			bargainApi.changeEnabled(productId, checked)
				.subscribeOn(workScheduler)
				.observeOn(mainScheduler)
				.subscribe(
					() -> {
						hideFullScreenDialog();
						pageManager.reloadExistingProduct(productId);
						int text = checked ? R.string.bargain_product_change_enable : R.string.bargain_product_change_disable;
						showToast(text);
					},
					error -> {
						hideFullScreenDialog();
						displayLoadingError(error);
					}
				)
		);
	}

	/**
	 * The manager is told about the republish first. Products of the Amru type open external
	 * republication; all others are re-saved with publish_next_enabled true and, if given, the new
	 * price, and the result goes to the two listeners built in the constructor.
	 */
	private void rePublishProduct(SourceScreen sourceScreen, Long newPrice) {
		ProductEntity productEntity = pageManager.getLastResult();
		if (productEntity != null) {
			pageManager.republish(sourceScreen, productEntity.getCategory(), productEntity.getSubcategory());
		} else {
			pageManager.republish(sourceScreen, null, null);
		}
		hideBottomSheet();
		if (Product.TYPE.isAmru(productEntity.getType())) {
			pageManager.getAm(productEntity.getId())
				.openAdvertRepublication(getContext(), productEntity.getId());
		} else {
			AnalyticsManager.Ad.publish();
			showFullScreenDialog();
			FeatureProduct featureProduct = FeatureProduct.fromProductEntity(productEntity);

			if (newPrice != null) {
				featureProduct.setPrice(newPrice);
			}

			YParams params = new YParams();
			params.add("publish_next_enabled", true);

			addDisposable(editProductRepository.editProduct(false, featureProduct, params)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(
					productEntity1 -> publishSucceedListener.onYResponse(productEntity1),
					throwable -> publishErrorListener.onYError(YError.fromThrowable(throwable, null))
				)
			);
		}
	}

	/**
	 * Products of the Amru type open external editing. Others first load the payment configuration
	 * for the category, asynchronously and under a loading dialog, and then open the matching edit
	 * screen.
	 */
	private void editProduct(SourceScreen sourceScreen) {
		final ProductEntity productEntity = pageManager.getLastResult();
		hideBottomSheet();
		if (Product.TYPE.isAmru(productEntity.getType())) {
			pageManager.getAm(productEntity.getId()).openAdvertEditing(getContext(), productEntity.getId());
		} else {
			FeatureProduct product = FeatureProduct.fromProductEntity(productEntity);
			Context ctx = getContext();
			final YActivity activity = getYActivity();
			if (product.category != null && activity != null) {
				final PaymentConfigManager paymentConfigManager = new PaymentConfigManager(
					requestManager, accountManager.getUser(), true, activity);

				showFullScreenDialog();

				paymentConfigManager.checkPaymentCategory(product.category, new PaymentConfigManager.OnCheckPaymentListener() {

					@Override
					public void onConfigLoaded(boolean isPaymentAvailable, boolean isOnlinePayment) {
						hideFullScreenDialog();
						if (!activity.isFinishing()) {
							hideBottomSheet();
						}

						PaymentConfig paymentConfig = paymentConfigManager.getPaymentConfig();
						paymentConfig.mergeDelivery(productEntity.getDelivery());

						Category child = product.category.getLastChildCategory();
						if (!child.hasChilds) {
							// For a leaf category listed in the bb_pickup delivery's categories,
							// the product's delivery list is replaced by that pickup option alone.
							Delivery pickup = paymentConfig.getDeliveryByType("bb_pickup");
							if (pickup != null) {
								List<String> categoryIds = pickup.getDeliveryCategories();
								if (categoryIds != null && categoryIds.contains(child.slug)) {
									product.delivery = new ArrayList<>();
									product.delivery.add(pickup);
								}
							}
						}

						Category currentChildCategory = product.category.getLastChildCategory();
						boolean needShowPaymentInfo = categoryInteractor.isNeedShowPaymentInfoBlock(currentChildCategory)
							.blockingGet(productEntity.isPaymentAvailable());
						final boolean isShowPromotion = !Product.BLOCK_MODE.isReject(productEntity) &&
							!PromotionContract.STATUS.hasPaused(productEntity.getPromotions());

						// isRealty is true for category id "20" or a slug containing nedvijimost.
						// Those products open DynamicActivity for editing; all others open
						// AddProductActivity with the payment, category and promotion extras.
						boolean isRealty = TextUtils.equals(product.category.id, "20") || product.category.slug.contains("nedvijimost");
						if (isRealty) {
							DynamicActivity.openForEdit(activity, product.id, isShowPromotion);
						} else {
							Intent intent = new Intent(ctx, AddProductActivity.class)
								.putExtra("y_extra_key_key_payment_config", paymentConfig)
								.putExtra("category_extra_25", product.category.getRootCategory())
								.putExtra("y_extra_key_key_safe_payment_mode", productEntity.isPaymentAvailable())
								.putExtra("y_extra_key_key_safe_payment_available", needShowPaymentInfo)
								.putExtra("y_extra_key_key_product", product)
								.putExtra("y_extra_key_show_promote_after_edit", isShowPromotion)
								.putExtra("y_extra_key_source_screen", (Parcelable) sourceScreen)
								.putExtra("y_extra_key_edit", true);
							// The result comes back to onActivityResult, which resets the similar
							// cache when the edit succeeded.
							startActivityForResult(intent, RQ_ADD_PRODUCT);
						}
					}

					@Override
					public void onConfigLoadError(YError error) {
						hideFullScreenDialog();
						if (!activity.isFinishing()) {
							hideBottomSheet();
						}
						displayError(error);
					}
				});
			}
		}
	}

	/**
	 * For a server-side archivation, the sold flow is told so and reported with the PRODUCT_DELETE
	 * source; otherwise it uses the PRODUCT source.
	 */
	private void clickStopPublish() {
		hideBottomSheet();
		createSoldHelperIfNeed();
		boolean isSystemArchivation = Product.ARCHIVE_MODE.isServer(pageManager.getLastResult());
		soldHelper.setIsSystemArchivation(isSystemArchivation);
		soldHelper.setSourceScreen((isSystemArchivation ? SourceScreen.PRODUCT_DELETE : SourceScreen.PRODUCT).getLabel());
		soldHelper.preSoldProduct();
	}

	/**
	 * Created once per fragment, from a snapshot of the current product and the activity's search
	 * id; later calls reuse it. Nothing is created while the activity is null.
	 */
	private void createSoldHelperIfNeed() {
		YActivity activity = getYActivity();
		if (soldHelper == null && activity != null) {
			YParams params = new YParams();
			activity.addSearchIdParam(params);

			FeatureProduct featureProduct = FeatureProduct.fromProductEntity(pageManager.getLastResult());

			soldHelper = new SoldHelper(activity, featureProduct, params, productsRepository,
				schedulersFactory, messengerApi, soldAnalytics, soldRepository, supportLinkProvider);
			soldHelper.setSuccessRunnable(this::stopPublishSucceeded);
		}
	}

	/**
	 * Products archived by the server are always reported with the after-moderation source,
	 * whichever button was used. When the sold helper requires it, a promotion warning is shown
	 * before the delete confirmation.
	 */
	private void deleteProduct(final int deleteBehaviourOnUIClick) {
		final ProductEntity productEntity = pageManager.getLastResult();

		if (Product.ARCHIVE_MODE.isServer(productEntity)) {
			AnalyticsManager.ActionAdPage.delete(productEntity, DELETE_SOURCE_AFTER_MODERATION);
		} else {
			AnalyticsManager.ActionAdPage.delete(productEntity, deleteBehaviourOnUIClick);
		}

		createSoldHelperIfNeed();

		if (soldHelper.isNeedShowPromotionDialog()) {
			soldHelper.showAlertDialogWithListener(R.string.promotion_delete_title, R.string.promotion_delete_description, (v -> {
				showDeleteProductDialog(deleteBehaviourOnUIClick);
			}));
		} else {
			showDeleteProductDialog(deleteBehaviourOnUIClick);
		}
	}

	/**
	 * Sold products get the sold-specific title and message. Confirming on a server-archived
	 * product goes through the stop-publish flow; any other product is deleted directly.
	 */
	private void showDeleteProductDialog(final int deleteBehaviourOnUIClick) {
		final Activity yActivity = getYActivity();
		final ProductEntity productEntity = pageManager.getLastResult();

		if (yActivity != null && !yActivity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(yActivity, R.style.YAlertDialog);
			if (productEntity.isSold() && Product.SOLD_MODE.isSold(productEntity)) {
				builder.setTitle(R.string.delete_this_product_sold_question_title);
				builder.setMessage(R.string.delete_this_product_sold_question);
			} else {
				builder.setMessage(R.string.delete_this_product_question);
			}
			builder.setPositiveButton(R.string.delete, (dialog, which) -> {
				if (Product.ARCHIVE_MODE.isServer(productEntity)) {
					clickStopPublish();
				} else {
					makeDeleteProduct(deleteBehaviourOnUIClick);
				}
				hideBottomSheet();
				dialog.dismiss();
			});
			builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
			builder.create().show();
		}
	}

	/**
	 * Deletes using the product id and search id, and closes the pager on success. Nothing happens
	 * when the activity is gone or finishing.
	 */
	private void makeDeleteProduct(final int deleteBehaviourOnUIClick) {
		final YActivity yActivity = getYActivity();
		if (yActivity != null && !yActivity.isFinishing()) {
			final ProductEntity productEntity = pageManager.getLastResult();
			AnalyticsManager.Ad.delete(yActivity, productEntity, deleteBehaviourOnUIClick);

			YParams params = new YParams();
			yActivity.addSearchIdParam(params);

			addDisposable(
				deleteProductInteractor.deleteProduct(productEntity.getProductId(), params.getMap())
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(response -> pageManager.closePager(), this::displayLoadingError)
			);
		}
	}

	/**
	 * Waits for the next product change and then runs stopPublishSucceeded. The key is cleared on
	 * success or error, so a later call can subscribe again.
	 */
	public void stopPublish() {
		addDisposable("product_archive_mode", pageManager.getProductChanges()
			.subscribeOn(schedulersFactory.getWork())
			.observeOn(schedulersFactory.getMain())
			.subscribe(
				productEntity -> {
					clearDisposable("product_archive_mode");
					stopPublishSucceeded();
				},
				error -> clearDisposable("product_archive_mode")
			)
		);
	}

	/**
	 * Only a server-archived product is then deleted, with the after-moderation source.
	 */
	private void stopPublishSucceeded() {
		if (Product.ARCHIVE_MODE.isServer(pageManager.getLastResult())) {
			makeDeleteProduct(DELETE_SOURCE_AFTER_MODERATION);
		}
	}

	/**
	 * Loads deferred similars once the scroll reaches a third of the view's max scroll amount; for
	 * example, with an amount of 1500 the load starts at 500. It then updates carousel tracking,
	 * the ad and credit holders, and the toolbar.
	 */
	@Override
	public void onScrollChanged(NestedScrollView who, int l, int scroll, int oldl, int oldt) {
		if (loadSimilarsAfterScroll && scroll >= who.getMaxScrollAmount() / 3) {
			subscribeOnSimilar();
		}

        if (carouselContainer != null) {
            toggleCarouselIfVisible(who);
        }

		nativeAdViewHolder.onScroll(who);
		if (creditButtonViewHolder != null) {
			creditButtonViewHolder.onScroll(who);
		}
        onScroll(scroll);
	}

	/**
	 * getLocalVisibleRect returns false when no part of the carousel is on screen; then the
	 * shown-item tracking is cleared, so items count again when they reappear.
	 */
	private void toggleCarouselIfVisible(NestedScrollView who) {
		Rect hitRect = new Rect();
		who.getHitRect(hitRect);
		if (carouselContainer.getLocalVisibleRect(hitRect)) {
			similarTopClickShowHelper.onScrollChanged(
				carouselLayoutManager.findFirstVisibleItemPosition(),
				carouselLayoutManager.findLastVisibleItemPosition()
			);
		} else {
			similarTopClickShowHelper.clearShowedElemets();
		}
	}

	/**
	 * Fades the toolbar in over a 40 dp band that ends where the photo area meets the toolbar. For
	 * example, with a photo height of 800, a toolbar of 150 and a band of 120, yOffset is 530; a
	 * scroll of 590 gives a progress of 0.5, an alpha of 127 and a top shadow alpha of 0.
	 */
	private void onScroll(int scroll) {
		int toolbarHeight = toolbarFrameLayout.getHeight();
		int yOffset = photoRootView.getHeight() - toolbarHeight;
		final int toolbarTintYOffset = ScreenUtils.dpToPx(40);
		final float progress;
		yOffset -= toolbarTintYOffset;

		progress = (float) (Math.min(Math.max(scroll, yOffset) - yOffset, toolbarTintYOffset) / (float) toolbarTintYOffset);

		// Before the toolbar has been measured (height 0), the background stays transparent and
		// the top shadow fully opaque.
		int alpha = toolbarHeight == 0 ? 0 : (int) (255 * progress);

		// Moving the pager by half the scroll, using integer division, makes the photos scroll at
		// half speed.
		viewPager.setY(scroll / 2);
		Drawable toolbarDrawable = toolbarFrameLayout.getBackground();
		if (toolbarDrawable != null) toolbarDrawable.setAlpha(alpha);
		float shadowAlpha = toolbarHeight == 0 ? 1 : 1f - Math.min(1f, progress * 2);
		topShadow.setAlpha(shadowAlpha);

		toolbar.tintByAlpha(alpha, false);

		if (shadowView != null) {
			// The bottom shadow appears only when the toolbar is fully opaque (alpha 255).
			if (alpha == 255) {
				shadowView.setAlpha(1);
			} else {
				shadowView.setAlpha(0);
			}
		}
	}

	@SuppressLint("RestrictedApi")
	private void setFavoriteButtonVisible(boolean isVisible) {
		favButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Gives the dynamic action helper the adapter behind the product's attribute fields.
	 */
	@NonNull
	@Override
	public FieldDynamicAdapter getAdapter() {
		return fieldsVh.getAdapter();
	}

	/**
	 * Returns null when the product has no attributes. Otherwise it builds a view-only
	 * YDynamicFieldActivity intent that does not allow empty groups.
	 */
	@Override
	public Intent provideGroupIntent() {
		ArrayList<Parcelable> attributes = new ArrayList<>();
		List<ProductAttribute> getAttributes = pageManager.getLastResult().getAttributes();

		if (getAttributes != null) {
			attributes.addAll(getAttributes);
		}

		if (attributes.isEmpty()) {
			return null;
		}

		Intent intent = new Intent(getContext(), YDynamicFieldActivity.class);
		intent.putParcelableArrayListExtra("attributes_key", attributes);
		intent.putExtra("presentation_key", "view");
		intent.putExtra("allow_empty_group_key", false);

		return intent;
	}

	/**
	 * Shown only to a logged-in user whose options enable chat favourites. The balloon is placed
	 * below the photos with a down-pointing background while that spot is still under the
	 * toolbar's bottom edge, and above them otherwise.
	 */
	private void showLikeBaloonIfNeed() {
		final LocalUser localUser = accountManager.getUser();

		if (localUser == null) {
			return;
		}

		if (localUser.options.isChatFavoriteEnabled()) {
			AnalyticsManager.FavoriteNotifyPopup.show(getLikeBaloonAnalyticsParams(0));
			int toolbarHeight = toolbarFrameLayout.getHeight();
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) likeBaloonView.getLayoutParams();
			// Worked numbers: with a pager height of 900, 41 dp = 123 px and a click wrapper of
			// 100, topMarginDn is 677; with a 150 px toolbar, any scroll under 527 uses 677.
			final int topMarginDn = viewPager.getHeight() - (ScreenUtils.dpToPx(41) + likeBaloonClickWrapper.getHeight());
			final int topMarginUp = viewPager.getHeight() + ScreenUtils.dpToPx(25);

			if (notifyingScrollView.getScrollY() < topMarginDn - toolbarHeight) {
				lp.topMargin = topMarginDn;
				likeBaloonView.setBackgroundResource(R.drawable.like_baloon_dn);
			} else {
				lp.topMargin = topMarginUp;
				likeBaloonView.setBackgroundResource(R.drawable.like_baloon_up);
			}

			likeBaloonView.setLayoutParams(lp);

			// Posted so the new layout params apply before the balloon appears. The overlay then
			// starts listening for outside taps, and a positive popup time (in seconds) schedules
			// the automatic hide.
			likeBaloonView.post(() -> {
				likeBaloonView.setVisibility(View.VISIBLE);
				touchOverlayView.setOnTouchListener(ProductPageFragment.this);
				long time = localUser.options.getChatFavoritePopupTime();
				if (time > 0) {
					pageManager.getMainHandler().postDelayed(likeBalooonRunnable, time * 1000L);
				}
			});
		}
	}

	/**
	 * A touch outside the click wrapper's bounds hides the balloon with close event 2. Returning
	 * false lets the touch continue to the views below.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		int[] loc = new int[2];
		likeBaloonClickWrapper.getLocationInWindow(loc);
		int width = likeBaloonClickWrapper.getWidth();
		int height = likeBaloonClickWrapper.getHeight();

		if (x < loc[0] || x > loc[0] + width || y < loc[1] || y > loc[1] + height) {
			hideLikeBaloon(2);
		}
		return false;
	}

	/**
	 * Every close is logged with its reason, and event 1 also logs a press. The pending timed hide
	 * is cancelled and the overlay listener removed.
	 */
	private void hideLikeBaloon(int closeEvent) {
		AnalyticsManager.FavoriteNotifyPopup.close(getLikeBaloonAnalyticsParams(closeEvent));
		if (closeEvent == 1) {
			AnalyticsManager.FavoriteNotifyPopup.press();
		}
		pageManager.getMainHandler().removeCallbacks(likeBalooonRunnable);
		likeBaloonView.setVisibility(View.GONE);
		touchOverlayView.setOnTouchListener(null);
	}

	/**
	 * The close_reason is added only for positive events, so the show event (0) is logged without
	 * it.
	 */
	private JSONObject getLikeBaloonAnalyticsParams(int closeEvent) {
		AnalyticsIdsBox ids = pageManager.getAnalyticsIdsBox();
		ProductEntity productEntity = pageManager.getLastResult();
		AnalyticsIdsBox.JsonParamBuilder builder = new AnalyticsIdsBox.JsonParamBuilder()
			.setProductId(productEntity.getId())
			.setRecipientId(productEntity.getOwner().getId())
			.setSimQid(ids.getSimQid())
			.setBundleId(ids.getBundleId())
			.setBundleGetQid(ids.getBundleGetQid())
			.setSearchId(ids.getSearchId());

		if (closeEvent > 0) builder.setCustomParam("close_reason", closeEvent);
		return builder.build();
	}

	/**
	 * Only shows or hides the background view behind the bottom action buttons.
	 */
	private void setScrollViewPaddingBottom(boolean enable) {
		buttonsBackgroundView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/**
	 * The title is set only when it changed. An empty description hides its wrapper and separator;
	 * otherwise a long press copies the description text.
	 */
	private void updateProductInfo(final ProductEntity productEntity) {
		final String title = productEntity.getName();
		final String description = productEntity.getDescription();

		if (!TextUtils.equals(productTitleTextView.getText(), title)) {
			productTitleTextView.setText(title);
		}

		topDescriptionSeparator.setVisibility(ViewUtils.getVisibility(pageManager.isMyProduct(productEntity)));

		if (!TextUtils.isEmpty(description)) {
			descriptionWrapper.setVisibility(View.VISIBLE);
			descriptionSeparatorView.setVisibility(View.VISIBLE);
			productDescriptionTextView.setText(description);
			productDescriptionTextView.setOnLongClickListener(v -> {
				copyInteractor.copy(null, description, getString(R.string.text_copied));
				return true;
			});
		} else {
			descriptionWrapper.setVisibility(View.GONE);
			descriptionSeparatorView.setVisibility(View.GONE);
		}
	}

	/**
	 * Lets a caller set the manager directly instead of through onAttach.
	 */
	public void setPageManager(ProductPageManager pageManager) {
		this.pageManager = pageManager;
	}

	/**
	 * A null or empty list leaves the pager untouched. The first list creates the adapter. Later
	 * lists are checked by size and then by image id: any difference creates a new adapter, while
	 * equal ids reuse the adapter with the new data. Either way, the current page is restored
	 * after setAdapter.
	 */
	@SuppressLint("DefaultLocale")
	private void updatePhotos(final List<FeatureImage> images) {
		if (images != null && images.size() > 0) {
			if (photoAdapter == null) {
				photoAdapter = new PhotoViewAdapter(getLayoutInflater());
				viewPager.setPageTransformer(true, new DepthPageTransformer());
				photoAdapter.setData(images);
				viewPager.setAdapter(photoAdapter);
			} else {
				List<FeatureImage> adapterImages = photoAdapter.getData();
				if (!adapterImages.equals(images)) {
					int adapterSize = adapterImages.size();
					int newSize = images.size();
					boolean different = newSize != adapterSize;
					if (!different) {
						for (int i = 0; i < images.size(); i++) {
							FeatureImage adImage = adapterImages.get(i);
							FeatureImage newImage = images.get(i);
							if (!newImage.id.equals(adImage.id)) {
								different = true;
								break;
							}
						}
					}

					if (different) {
						photoAdapter = new PhotoViewAdapter(getLayoutInflater());
					}
					photoAdapter.setData(images);

					int lastPosition = viewPager.getCurrentItem();
					viewPager.setAdapter(photoAdapter);
					viewPager.setCurrentItem(lastPosition);
				}
			}

			// Re-subscribed on every update so the streams follow the adapter currently in use,
			// which may have been replaced above.
			addDisposable("key:photoClick", photoAdapter.getClicks()
				.subscribe(cachedClicks -> { //<---------------- CLICK to open images and view
					openPhotoWatch(cachedClicks.second, cachedClicks.first, PhotoWatchType.PRODUCT);
				}));

			// Builds the counter text, e.g. the first of five photos shows 1/5. A single photo
			// shows just 1.
			addDisposable("key:photosSelections", ViewKt.pageSelections(viewPager, true)
				.map(com.selmetec.youla.models.YUIEvent.PageSelect::getPage)
				.filter(page -> photoAdapter != null)
				.map(page -> new Pair<>(page + 1, photoAdapter.getCount()))
				.map(pair -> pair.second == 1 ? String.valueOf(1) : String.format("%d/%d", pair.first, pair.second))
				.subscribe(text -> photoCountTextView.setText(text)));
		}
	}

	/**
	 * isFavorite is the current state, so true means the item is being removed. The like balloon
	 * is offered only to an authorised user adding this page's own product, when it is not of the
	 * China type.
	 */
	private void toggleFavoriteStatus(ProductEntity productEntity, boolean isFavorite, boolean isSimilar) {
		final String productId = productEntity.getId();
		boolean isAuth = isAuthorised();
		if (isAuth && !isFavorite && !isSimilar && !Product.TYPE.isChina(productEntity.getType())) {
			showLikeBaloonIfNeed();
		}
		pageManager.getFavoriteManager().changeFavoriteStatus(productId, isFavorite);
		if (isSimilar) {
			if (isFavorite) {
				AnalyticsManager.Favourite.removeItem(AnalyticsManager.Favourite.PAGE.SIMILAR_AD.name(), isAuth);
			} else {
				AnalyticsManager.Favourite.addItem(AnalyticsManager.Favourite.PAGE.SIMILAR_AD.name(), isAuth);
			}
		} else {
			if (isFavorite) {
				AnalyticsManager.Favourite.removeItem(AnalyticsManager.Favourite.PAGE.AD.name(), isAuth);
			} else {
				AnalyticsManager.Favourite.addItem(AnalyticsManager.Favourite.PAGE.AD.name(), isAuth);
				AnalyticsManager.ActionAdPage.PressAddFavourite(getContext(), isAuthorised(), productEntity.getCategory(), productEntity.getSubcategory());
				AnalyticsManager.ActionAdPage.addToFavorites(productEntity);
			}
		}
	}

	/**
	 * Cancels any running load and resets the loaded flag in the source matching the views
	 * location, so the next handleSimilarBlockState loads again.
	 */
	private void resetSimilar() {
		clearDisposable("key:similar");
		ProductEntity productEntity = pageManager.getLastResult();
		if (pageManager.isNewViewsLocation(productEntity)) {
			pageManager.getSimilarsRepository().resetLoaded(productEntity.getId());
		} else {
			pageManager.getProductSimilarLoader().resetLoaded(productEntity.getId());
		}
	}

	/**
	 * The help bubble is marked as shown as soon as it is due, even if the promote button is
	 * hidden and nothing appears. It is added only while the activity is alive.
	 */
	private void showTooltip() {
		if (pageManager.isNeedShowProductHelpBubble()) {
			pageManager.productHelpBubbleShown();
			if (promoteButton.getVisibility() == View.VISIBLE) {
				promoteButton.post(() ->
					ActivityKt.doIfAlive(getActivity(), activity -> {
						BubbleTooltip bubbleTooltip = new BubbleTooltip(activity, (int) promoteButton.getY(), 0);
						bubbleTooltip.setOnClickListener(v -> rootView.removeView(bubbleTooltip));
						bubbleTooltip.setButtonAction(() -> {
							rootView.removeView(bubbleTooltip);
							showPromotion();
						});
						rootView.addView(bubbleTooltip);
						return Unit.INSTANCE;
					})
				);
			}
		}
	}

	/**
	 * The top margin is always the with-button margin. The bottom margin is the full one when
	 * nothing follows, and the minimum one when stop-publish or up follows. When only the
	 * promotions list follows, the bottom margin is left as it was.
	 */
	private void updatePromoteButtonMargin() {
		if (promoteButton.getVisibility() == View.VISIBLE) {

			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) promoteButton.getLayoutParams();
			layoutParams.topMargin = PROMOTE_BTN_WITH_BTN_MARGIN;
			if (stopPublishView.getVisibility() == View.GONE
				&& productUpPrimaryButtonComponent.getVisibility() == View.GONE
				&& promotionsRecyclerView.getVisibility() == View.GONE) {
				layoutParams.bottomMargin = PROMOTE_BTN_WITH_BTN_MARGIN;
			} else if (stopPublishView.getVisibility() == View.VISIBLE
				|| productUpPrimaryButtonComponent.getVisibility() == View.VISIBLE) {
				layoutParams.bottomMargin = PROMOTE_BTN_WITH_MIN_BTN_MARGIN;
			}
		}
	}

	/**
	 * Top: the without-button margin under a visible promote button, the with-button margin
	 * otherwise. Bottom: the minimum margin above the up button, the full margin when neither the
	 * up button nor promotions follow, and the without-button margin when only promotions follow.
	 */
	private void updateStopPublishViewMargin() {
		if (stopPublishView.getVisibility() == View.VISIBLE) {

			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) stopPublishView.getLayoutParams();
			if (promoteButton.getVisibility() == View.VISIBLE) {
				layoutParams.topMargin = PROMOTE_BTN_WITHOUT_BTN_MARGIN;
			} else if (promoteButton.getVisibility() == View.GONE) {
				layoutParams.topMargin = PROMOTE_BTN_WITH_BTN_MARGIN;
			}
			if (productUpPrimaryButtonComponent.getVisibility() == View.VISIBLE) {
				layoutParams.bottomMargin = PROMOTE_BTN_WITH_MIN_BTN_MARGIN;
			} else if (productUpPrimaryButtonComponent.getVisibility() == View.GONE
				&& promotionsRecyclerView.getVisibility() == View.GONE) {
				layoutParams.bottomMargin = PROMOTE_BTN_WITH_BTN_MARGIN;
			} else if (productUpPrimaryButtonComponent.getVisibility() == View.GONE
				&& promotionsRecyclerView.getVisibility() == View.VISIBLE) {
				layoutParams.bottomMargin = PROMOTE_BTN_WITHOUT_BTN_MARGIN;
			}
			stopPublishView.requestLayout();
		}
	}

	/**
	 * The bottom margin shrinks when the promotions list follows, and the top margin is the full
	 * one only when neither stop-publish nor promote sits above.
	 */
	private void updateUpButtonMargin() {
		if (productUpPrimaryButtonComponent.getVisibility() == View.VISIBLE) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) productUpPrimaryButtonComponent.getLayoutParams();
			if (promotionsRecyclerView.getVisibility() == View.GONE) {
				layoutParams.bottomMargin = PROMOTE_BTN_WITH_BTN_MARGIN;
			} else {
				layoutParams.bottomMargin = PROMOTE_BTN_WITHOUT_BTN_MARGIN;
			}
			if (stopPublishView.getVisibility() == View.GONE && promoteButton.getVisibility() == View.GONE) {
				layoutParams.topMargin = PROMOTE_BTN_WITH_BTN_MARGIN;
			} else {
				layoutParams.topMargin = PROMOTE_BTN_WITHOUT_BTN_MARGIN;
			}
			productUpPrimaryButtonComponent.requestLayout();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the subscriptions again when the fragment itself is destroyed, not only its view.
		clearAll();
	}

	private void hideBottomSheet() {
		if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
			bottomSheetDialog.dismiss();
		}
	}

	/**
	 * The sold helper receives every activity result, whatever the request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RQ_ADD_PRODUCT && resultCode == Activity.RESULT_OK) {
			resetSimilar();
		}

		if (soldHelper != null) {
			soldHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Sends the current product and its ownership to the portfolio view model, but only when
	 * attached and with the feature enabled in the cached config.
	 */
	private void sendPageBecomeVisibleEvent() {
		if (getContext() != null && pageManager.getAbConfigProvider().provideAbTestConfigCached().isPortfolioEnabled()) {
			ProductEntity data = pageManager.getLastResult();
			pageManager.getPortfolioVm().accept(new YUIEvent.ProductPageBecomeVisible(data, pageManager.isMyProduct(data)));
		}
	}

	/**
	 * Used for both product and portfolio photos; the list is copied into a new ArrayList before
	 * it is handed to the viewer.
	 */
	private void openPhotoWatch(List<FeatureImage> images, int index, PhotoWatchType type) {
		ProductEntity productEntity = pageManager.getLastResult();
		boolean show = ProductResultFormatter.needShowWriteCallButton(
			productEntity,
			pageManager.needHideContactButtons(productEntity),
			pageManager.isMyProduct(productEntity)
		);
		Bundle bundle = null;
		if (show) {
			AnalyticsIdsBox idsBox = pageManager.getAnalyticsIdsBox();
			JSONObject kanlids = idsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.ADD_CAROUSEL);
			bundle = new Bundle();
			bundle.putString("y_extra_key_sid", idsBox.getSearchId());
			bundle.putString("y_extra_key_search_type", idsBox.getSearchType());
			bundle.putInt("y_extra_key_referrer_code", pageManager.getReferrerCode());
			bundle.putString("y_extra_key_kanlids", kanlids == null ? null : kanlids.toString());
		}
		ProductWriteCallInfo writeCallInfo = new ProductWriteCallInfo(getContext(), productEntity, pageManager.getReferrerCode());
		Source source = new Source(Source.Screen.PRODUCT, Source.Control.IMAGE, null);
		// The older viewer takes the photos and the index only.
		PhotoWatchActivity.startWithPhotos(getContext(), new ArrayList<>(images), index);
	}

	/**
	 * Looks up the views in whichever layout was inflated. The carousel, create-similar, credit,
	 * delivery and info-separator views are null-checked later because findViewById returns null
	 * when a layout lacks them.
	 */
	private void bindViews(View view) {
		makeDiscountView = view.findViewById(R.id.make_discount_view);
		productUpPrimaryButtonComponent = view.findViewById(R.id.product_up_primary_button);
		promoteButton = view.findViewById(R.id.product_boost_button);
		stopPublishView = view.findViewById(R.id.stop_publish_view);

		shadowView = view.findViewById(R.id.shadow);
		shimmerView = view.findViewById(R.id.product_shimmer_view);
		rootView = view.findViewById(R.id.product_page_fragment_root);
		toolbarFrameLayout = view.findViewById(R.id.product_toolbar_container);
		notifyingScrollView = view.findViewById(R.id.product_root_scroll_view);
		photoRootView = view.findViewById(R.id.product_photos_vp_container);
		toolbar = view.findViewById(R.id.toolbar);
		viewPager = view.findViewById(R.id.product_child_delimiter_view);
		priceTextView = view.findViewById(R.id.product_price_tv);
		oldPriceTv = view.findViewById(R.id.old_price);
		expressDealTv = view.findViewById(R.id.express_deal_tv);
		productBadgeView = view.findViewById(R.id.product_badge);
		productTitleTextView = view.findViewById(R.id.product_title_tv);
		productDescriptionTextView = view.findViewById(R.id.product_description_tv);
		topShadow = view.findViewById(R.id.top_shadow);
		serverDescriptionFrameLayout = view.findViewById(R.id.product_server_description_ll);
		serverDescriptionTextView = view.findViewById(R.id.product_server_description_tv);
		serverDescriptionSeparator = view.findViewById(R.id.top_server_description_separator);
		shareLinearLayout = view.findViewById(R.id.share_ll);
		userActionsConstraintLayout = view.findViewById(R.id.product_user_actions);
		favButton = view.findViewById(R.id.product_fav_button);
		writeToTechButton = view.findViewById(R.id.write_to_tech_button);
		getHelpRl = view.findViewById(R.id.product_has_no_photo_ll);
		productInfoBottomSeparator = view.findViewById(R.id.product_info_bottom_separator);
		similarWrapper = view.findViewById(R.id.product_other_similar_section);
		similarRV = view.findViewById(R.id.product_other_similar_rv);
		similarTitle = view.findViewById(R.id.product_other_similar_title);
		progressView = view.findViewById(R.id.product_other_similar_pb);
		buttonsBackgroundView = view.findViewById(R.id.actions_background_view);
		abuseButtonWrapper = view.findViewById(R.id.product_abuse_wrapper_ll);
		photoCountTextView = view.findViewById(R.id.product_photo_count_tv);
		descriptionSeparatorView = view.findViewById(R.id.top_descr_separator);
		orderSeparatorView = view.findViewById(R.id.product_order_separator);
		orderWrapper = view.findViewById(R.id.product_order_wrapper);
		orderNumberTextView = view.findViewById(R.id.product_order_number);
		orderStatusTextView = view.findViewById(R.id.product_order_status);
		orderStatusDateTextView = view.findViewById(R.id.product_order_status_date);
		toolbarFab = view.findViewById(R.id.product_toolbar_fab);
		descriptionWrapper = view.findViewById(R.id.product_description_wrapper);
		likeBaloonView = view.findViewById(R.id.like_baloon_view);
		touchOverlayView = view.findViewById(R.id.touch_overlay_view);
		likeBaloonClickWrapper = view.findViewById(R.id.like_baloon_click_wrapper);
		likeReportButton = view.findViewById(R.id.like_report_button);
		realtyCheckedWrapper = view.findViewById(R.id.product_realty_checked_wrapper_ll);
		realtyCheckedSeparator = view.findViewById(R.id.product_top_realty_checked_separator);
		promotionsRecyclerView = (RecyclerView) view.findViewById(R.id.product_promotions_rv);
		promotionWrapperSeparator = view.findViewById(R.id.product_promote_separator);
		ownerTopSeparatorView = view.findViewById(R.id.product_owner_top_separator);
		statisticsFab = view.findViewById(R.id.product_statistics_fab);
		productLocationContainer = view.findViewById(R.id.product_location_container);
		productInfoContainer = view.findViewById(R.id.product_info_container);
		productOwnerContainer = view.findViewById(R.id.product_owner_container);
		productBuyView = view.findViewById(R.id.product_buy_view);
		republishBtn = view.findViewById(R.id.product_republish_button);
		editBtn = view.findViewById(R.id.product_edit_button);
		discountBadgeTextView = view.findViewById(R.id.discount_badge_tv);
		topDescriptionSeparator = view.findViewById(R.id.product_top_description_separator);
		productPaymentTopContainer = view.findViewById(R.id.product_payment_top_container);

		portfolioStub = view.findViewById(R.id.product_other_portfolio_vs);
		portfolioStub = view.findViewById(R.id.product_other_portfolio_vs);
		shareTitle = view.findViewById(R.id.product_share_title);
		View nativeAdLayout = view.findViewById(R.id.product_native_ad_layout);
		carouselContainer = view.findViewById(R.id.product_carousel_container);
		shimmerTitle = view.findViewById(R.id.product_share_title_shimmer);
		carouselTitle = view.findViewById(R.id.product_carousel_title);
		lightCarouselRv = view.findViewById(R.id.product_carousel_rv);
		createSimilarWrapper = view.findViewById(R.id.product_create_similar_wrapper);
        // Captured at bind time; the abuse button reports this snapshot, not later updates.
        ProductEntity productEntity = pageManager.getLastResult();
        View credit = view.findViewById(R.id.product_credit_button);
        if (credit != null) {
            creditButtonViewHolder = new CreditButtonViewHolder(credit, pageManager.getImageLoader());
            // The credit shimmer shows only when the A/B test includes the credit button.
            creditButtonViewHolder.setShowSimmer(pageManager.getAbConfigProvider().provideAbTestConfig().getTests().getHasCreditButton());
        }

		fieldsVh = new FieldsDynamicViewHolder(view.findViewById(R.id.product_other_ll));
		nativeAdViewHolder = new ProductPageNativeAdViewHolder(nativeAdLayout, nativeAdProcessor);
		View delivery = view.findViewById(R.id.product_page_delivery_layout);

		if (delivery != null) {
			deliveryAdapterItemMapper = new DeliveryAdapterItemMapper(resourceProvider);
			deliveryBlockViewHolder = new DeliveryBlockViewHolder(delivery);
		}

		// Both the balloon body and its report button send the chat favourite request, which also
		// hides the balloon.
		likeBaloonClickWrapper.setOnClickListener(v -> sendChatFavoriteRequest());
		likeReportButton.setOnClickListener(v -> sendChatFavoriteRequest());

		view.findViewById(R.id.product_copy_link_button).setOnClickListener(v -> {
			ProductEntity lastResult = pageManager.getLastResult();
			Sharer.copyProductLink(
				getContext(),
				pageManager.isMyProduct(lastResult),
				lastResult
			);
		});

		view.findViewById(R.id.product_share_all_button)
			.setOnClickListener(v -> systemShare(SharingAnalytics.ShareSource.SHARING_BLOCK)); //<---------------- CLICK

		view.findViewById(R.id.product_share_ok_button)
			.setOnClickListener(v -> pageManager.shareOK());

		view.findViewById(R.id.product_share_vk_button)
			.setOnClickListener(v -> pageManager.shareVK());

		view.findViewById(R.id.product_abuse_button).setOnClickListener(v -> {
			AnalyticsManager.ActionAdPage.PressAbuse(isAuthorised());
			pageManager.startAbuseProduct(productEntity);
		});

		view.findViewById(R.id.product_order_button).setOnClickListener(v -> showOrder());

		promoteButton.setOnClickListener(v -> showPromotion());

		statisticsFab.setOnClickListener(v -> {
			AnalyticsManager.Ad.statistic();
			startActivity(
				new Intent(getContext(), ProductStatisticsActivity.class)
					.putExtra("ProductEntity_extra_key", pageManager.getLastResult())
			);
		});

		// Authorised users toggle based on the entity's flag; guests use the Boolean tag set in
		// prepareFavoriteButtonView and treat a missing tag as not favourite.
		favButton.setOnClickListener(v -> {
			ProductEntity lastResult = pageManager.getLastResult();
			boolean isFavorite = isAuthorised()
				? lastResult.isFavorite()
				: favButton.getTag() instanceof Boolean && (Boolean) favButton.getTag();
			toggleFavoriteStatus(lastResult, isFavorite, false);
		});

		writeToTechButton.setOnClickListener(v -> {
			ProductEntity lastResult = pageManager.getLastResult();
			AnalyticsManager.ActionAdPage.help(lastResult);
			pageManager.getSupportHelper().openBlockedForm(lastResult);
		});

		view.findViewById(R.id.product_help_button).setOnClickListener(v -> pageManager.getSupportHelper().openHelpPage());

		productUpPrimaryButtonComponent.setOnClickListener(v -> pageManager.upProduct());
		makeDiscountView.setOnClickListener(v -> enableDiscount());
		stopPublishView.setOnClickListener(v -> clickStopPublish());
		editBtn.setOnClickListener((v) -> editProduct(SourceScreen.PRODUCT));
		republishBtn.setOnClickListener((v) -> handleRepublishClick(SourceScreen.PRODUCT));

		// Promotion cards are separated by an inset divider. Of the adapter's events, only
		// ShowPromotionInfo is handled, by opening the promotion info dialog.
		promotionsAdapter = new CardPromotionsAdapter(getContext());
		DividerItemDecoration.Builder builder = new DividerItemDecoration.Builder();
		builder.setDividerColor(resourceProvider.getColor(R.color.separator));
		builder.setStartPadding(SEPARATOR_SIDE_MARGIN, 0);
		builder.setEndPadding(SEPARATOR_SIDE_MARGIN, 0);
		promotionsRecyclerView.addItemDecoration(builder.build());

		addDisposable("key:promotionItem", promotionsAdapter.getEvents()
			.filter(event -> event instanceof YUIEvent.ShowPromotionInfo)
			.subscribe(event -> {
				new PromotionInfoDialog(requireActivity(), ((YUIEvent.ShowPromotionInfo) event).getPromotion())
					.show();
			}));

		promotionsRecyclerView.setAdapter(promotionsAdapter);
	}

	/**
	 * The loading dialog shows on subscribe and hides after success or error. On success the order
	 * intent is opened; on error the loading error is shown.
	 */
	private void showOrder() {
		OrderExtraAnalyticsParams params = new OrderExtraAnalyticsParams(OrderDetailsShowSourceScreen.PRODUCT);
		addDisposable(pageManager.showOrder(params)
			.subscribeOn(schedulersFactory.getWork())
			.observeOn(schedulersFactory.getMain())
			.doOnSubscribe(disposable -> showFullScreenDialog())
			.doAfterTerminate(this::hideFullScreenDialog)
			.subscribe(intent -> YActivityExtKt.openOrderIntent(getYActivity(), intent), this::displayLoadingError));
	}

	private void enableDiscount() {
		hideBottomSheet();
		pageManager.enableDiscount();
	}

	private void disableDiscount() {
		hideBottomSheet();
		pageManager.disableDiscount();
	}

	private void showPromotion() {
		pageManager.showPromotion(false);
	}

	/**
	 * Only under the new views location is the share title's top margin replaced from the
	 * dimension resource.
	 */
	private void setShareMargin() {
		if (pageManager.isNewViewsLocation()) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shareTitle.getLayoutParams();
			lp.topMargin = getResources().getDimensionPixelSize(R.dimen.share_title_top_margin);
			shareTitle.setLayoutParams(lp);
		}
	}

	/**
	 * Under the new views location, the grid's bottom padding is removed once similars are shown.
	 */
	private void setSimilarBottomPadding() {
		if (pageManager.isNewViewsLocation()) {
			similarRV.setPadding(similarRV.getPaddingLeft(), similarRV.getPaddingTop(), similarRV.getPaddingRight(), 0);
		}
	}

	/**
	 * Reads the abuse button's visibility set by updateMenuActions earlier in the same update. For
	 * another user's product in the old layout, a visible abuse button removes the title's top
	 * margin.
	 */
	private void setSimilarTitleMargin(boolean isMyProduct) {
		if (!isMyProduct && !pageManager.isNewLayoutEnabled() && abuseButtonWrapper.getVisibility() == View.VISIBLE) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) similarTitle.getLayoutParams();
			lp.topMargin = 0;
			similarTitle.setLayoutParams(lp);
		}
	}

	/**
	 * The price reduction path needs the A/B flag, a positive price and the payment-info rule. The
	 * subcategory's config is loaded first, and the category's config replaces it when the
	 * subcategory's price-drop config is not valid. Every failure or invalid config falls back to
	 * a plain republish.
	 */
	private void handleRepublishClick(SourceScreen sourceScreen) {
		ProductEntity productEntity = pageManager.getLastResult();
		Category productsCategory = FeatureProduct.fromProductEntity(productEntity).category;

		if (productsCategory != null) {
			Category subCategory = productsCategory.getLastChildCategory();
			Boolean isNeedPayment = categoryInteractor.isNeedShowPaymentInfoBlock(subCategory)
				.blockingGet(productEntity.isPaymentAvailable());

			boolean atomically = pageManager.getAbConfigProvider().provideAbTestConfigCached().getTests().getProductUnarchivePriceCutEnabled();
			boolean showPriceReductionDialog = atomically && productEntity.getPrice() > 0 && isNeedPayment;

			if (showPriceReductionDialog) {
				hideBottomSheet();
				showFullScreenDialog();
				final String category = productEntity.getCategory();
				String subCat = productEntity.getSubcategory();

				addDisposable("key:priceReduction",
					pageManager.getCategoryConfigRepository().loadConfigForCategoryId(subCat)
						.flatMap(config -> {
							if (config.getCategoryConfig().isUnarchivePriceDropConfigValid()) {
								return Single.just(config);
							} else {
								return pageManager.getCategoryConfigRepository().loadConfigForCategoryId(category);
							}
						})
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(result -> {
							hideFullScreenDialog();
							boolean isShowPriceReductionDialog = result.getCategoryConfig().isUnarchivePriceDropConfigValid();
							if (!isShowPriceReductionDialog) {
								rePublishProduct(sourceScreen, null);
							} else {
                                removePriceReductionDialogFragment();
								new PriceReductionDialogFragment(
									getString(R.string.reduce_price),
									sourceScreen,
									productEntity.getPrice(),
									result.getCategoryConfig().getUnarchivePriceDropConfig()
								).show(getChildFragmentManager(), PRICE_REDUCTION_DIALOG_FRAGMENT_TAG);

							}
						}, error -> {
							hideFullScreenDialog();
							rePublishProduct(sourceScreen, null);
						})
				);
			} else {
				rePublishProduct(sourceScreen, null);
			}
		} else {
			// A missing category is logged, and the republish goes ahead without price reduction.
			Timber.e(new IllegalArgumentException("null category on republish"));
			rePublishProduct(sourceScreen, null);
		}
	}

    /**
     * commitAllowingStateLoss lets the removal happen even after the state has been saved, where
     * commit would throw.
     */
    private void removePriceReductionDialogFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(PRICE_REDUCTION_DIALOG_FRAGMENT_TAG);
        if (fragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Pairs this screen's call-button source with the manager's previous source for the call
     * analytics.
     */
    private Sources getCallButtonSources() {
	    Source currentSource = new Source(Source.Screen.PRODUCT, Source.Control.CALL_BUTTON, null);
	    Source previousSource = pageManager.getPreviousSource();
	    return new Sources(currentSource, previousSource);
    }

    private void showShopWebView(final String url) {
        final WebViewIntent intent = new WebViewIntent();
        intent.withURL(url);
        intent.withTitle(getString(R.string.internet_shop));
        intent.execute(getActivity());
    }

    /**
     * Action 1 opens the cashback page or an info popup, depending on the discount type of the
     * item. Action 2 opens an external shop in a web view, or starts safe buy with the product
     * captured at init. Other actions do nothing.
     */
    private void handleProductBuyItemClicks(final ProductBuyItem item, int actionClick, @NonNull final ProductEntity path) {
        switch (actionClick) {
            case 1:
                boolean showCashBack = item.getProductType() instanceof ProductBuyItemType.MyProductWithDiscount;
                boolean showPartnerDialog = item.getProductType() instanceof ProductBuyItemType.OtherProductWithDiscount;
                boolean showPopupFromProductPage = item.getProductType() instanceof ProductBuyItemType.ProductWithoutDiscount;

                if (showCashBack) {
                    pageManager.showCashbackWebview();
                } else if (showPartnerDialog) {// show partners dialog
					showPaymentInfoPopup(((ProductBuyItemType.OtherProductWithDiscount) item.getProductType()).getDialogData());
                } else if (showPopupFromProductPage) {//show information about payment and shop
					showPaymentInfoPopup(((ProductBuyItemType.ProductWithoutDiscount) item.getProductType()).getDialogData());
                }
                return;
            case 2:
                if (item.getProductType() instanceof ProductBuyItemType.ExternalShopProduct) {
                    ProductBuyItemType.ExternalShopProduct externalShopProduct = (ProductBuyItemType.ExternalShopProduct) item.getProductType();
                    productPageAnalytics.showProductInShopButtonClick();
                    showShopWebView(externalShopProduct.getUrl());
                } else {
                    pageManager.safeBuy(path);
                }
                return;
            default://do nothing
        }
    }

	/**
	 * The dynamic-field callbacks that this read-only page does not need are left empty.
	 */
	@Override
	public void onPositiveClick(String param, List<SelectItem.Value> values) { /*ignored*/ }

	@Override
	public void clearFocus() { /*ignored*/ }
}
