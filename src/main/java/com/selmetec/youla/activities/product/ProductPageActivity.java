/*
 * Displays one product listing and lets the viewer act on it. A loader keyed by productId delivers
 * a ViewProductWrapper, and updateProduct passes that data to the title, price, photo pager, map,
 * owner, status, payment and order blocks. The product id, owner id and source id are resolved in
 * onCreate from the intent, a pending MainAction or the saved state. isOwnProduct is set there,
 * recomputed on every load, and switches the page between the buyer controls (write, call,
 * favorite, abuse, share, buy) and the owner controls (bottom sheet, up button, counter resets).
 * Actions that need login are sent to LoginActivity as a MainAction and replayed through
 * handleMainAction flags once data arrives.
 */
package com.selmetec.youla.activities.product;

import android.Manifest;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentFrameLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.auth.LoginActivity;
import com.selmetec.youla.activities.location.WatchLocationActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.activities.payment.SafePaymentActivity;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.activities.promo.GetViralBonusActivity;
import com.selmetec.youla.adapters.field.ProductFieldsAdapter;
import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.adapters.viewpager.PhotoAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.app_alert.AppAlertConfig;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.fragments.photos.PhotoFragment;
import com.selmetec.youla.loader.ProductLoader;
import com.selmetec.youla.models.Delivery;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PaymentConfig;
import com.selmetec.youla.models.ProductSource;
import com.selmetec.youla.models.ViewProductWrapper;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.payment.PaymentConfigManager;
import com.selmetec.youla.requests.AddToSubscribesRequest;
import com.selmetec.youla.requests.DeleteProductRequest;
import com.selmetec.youla.requests.EditProductRequest;
import com.selmetec.youla.requests.GetChatFromProductRequest;
import com.selmetec.youla.requests.ParseRequest;
import com.selmetec.youla.requests.ProductFieldRequest;
import com.selmetec.youla.requests.ProductsSimilarRequest;
import com.selmetec.youla.requests.counters.ResetArchiveRequest;
import com.selmetec.youla.requests.counters.ResetBlockedRequest;
import com.selmetec.youla.requests.counters.ResetSoldProductRequest;
import com.selmetec.youla.social.FBSharer;
import com.selmetec.youla.social.OKSharer;
import com.selmetec.youla.social.ShareCommand;
import com.selmetec.youla.social.Sharer;
import com.selmetec.youla.social.SystemSharer;
import com.selmetec.youla.social.VKSharer;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SoldHelper;
import com.selmetec.youla.utils.SubscribtionUtils;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YTimeHelper;
import com.selmetec.youla.views.DepthPageTransformer;
import com.selmetec.youla.views.LoadingDialog;
import com.selmetec.youla.views.MapsImageView;
import com.selmetec.youla.views.MultiColorTintToolbar;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.design.view.recycler.layoutmanager.NoScrollLayoutManager;
import com.selmetec.youla.views.NotifyingScrollView;
import com.selmetec.youla.views.ProductBottomsheetView;
import com.selmetec.youla.views.YBadgeView;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.galnorel.phone_input_field.PhoneUtils;
import ru.ok.android.sdk.OkListener;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Registers itself for loader, pager, photo-click and scroll callbacks. Only the loader, photo and
 * scroll callbacks do work; the three pager callbacks are empty.
 */
public final class ProductPageActivity
		extends YActivity
		implements LoaderManager.LoaderCallbacks,
		ViewPager.OnPageChangeListener,
		PhotoFragment.OnPhotoClickListener,
		NotifyingScrollView.OnScrollChangedListener {

	@BindView(2131755439)
	Button callButton;

	@BindView(R.id.photo_pager)
	ViewPager viewPager;

	@BindView(R.id.toolbar)
	MultiColorTintToolbar toolbar;

	@BindView(R.id.text)
	TextView productTitleTextView;

	@BindView(R.id.referal_photo)
	NetworkImageView userAvatarImageView;

	@BindView(R.id.referal_info)
	TextView userNickNameTextView;

	@BindView(R.id.map_frame_layout)
	FrameLayout locationFrameLayout;

	@BindView(R.id.header_square_frame_layout)
	PercentFrameLayout headerSquareFrameLayout;

	@BindView(R.id.scroll_view)
	NotifyingScrollView notifyingScrollView;

	@BindView(R.id.product_price)
	TextView priceTextView;

	@BindView(R.id.product_description)
	TextView productDescriptionTextView;

	@BindView(R.id.address_tv)
	TextView addressTextView;

	@BindView(R.id.photo_count_text_view)
	TextView photoCountTextView;

	@BindView(R.id.map_image_view)
	MapsImageView mapImageView;

	@BindView(R.id.similar_rv)
	RecyclerView similarRV;

	private ProductCellAdapter similarAdapter;

	@BindView(R.id.fields_rv)
	RecyclerView fieldsRv;

	private ProductFieldsAdapter fieldsAdapter;

	@BindView(R.id.similar_wrapper)
	ViewGroup similarWrapper;

	@BindView(R.id.similar_title_tv)
	TextView similarTitleTextView;

	@BindView(R.id.fav_view)
	FloatingActionButton favButton;

	@BindView(R.id.similar_views_count_tv)
	TextView viewsCountTextView;

	@BindView(R.id.similar_fav_count_tv)
	TextView favCountTextView;

	@BindView(R.id.product_upbutton)
	Button productUpButton;

	@BindView(R.id.up_separator_view)
	View upButtonSeparator;

	@BindView(R.id.bonus_count_tv)
	TextView bonusCountTextView;

	@BindView(R.id.bonus_count_wrapper)
	ViewGroup bonusCountWrapper;

	@BindView(R.id.share_ll)
	LinearLayout shareLinearLayout;

	@BindView(R.id.abuse_wrapper)
	View abuseButtonWrapper;

	@BindView(R.id.product_toolbar_linear_layout)
	FrameLayout toolbarFrameLayout;

	/**
	 * Opens the owner bottom sheet for own products and the system share flow for others.
	 * updateFab sets its image and visibility per status, and showTapTarget anchors its prompt on
	 * it.
	 */
	@BindView(2131755500)
	FloatingActionButton toolbarFab;

	@BindView(R.id.product_small_badge)
	YBadgeView productBadgeView;

	@BindView(R.id.top_shadow)
	View topShadow;

	@BindView(R.id.buttons_background_view)
	View buttonsBackgroundView;

	@BindView(R.id.description_separator_view)
	View descriptionSeparatorView;

	@BindView(R.id.fields_separator_view)
	View fieldsSeparatorView;

	@BindView(R.id.date_text_view)
	TextView dateTextView;

	@BindView(R.id.date_title_text_view)
	TextView dateTitleTextView;

	@BindView(R.id.product_progress_view)
	View progressView;

	@BindView(R.id.product_server_description_main_frame_layout)
	LinearLayout serverDescriptionFrameLayout;

	@BindView(R.id.product_server_description_text_view)
	TextView serverDescriptionTextView;

	@BindView(R.id.server_description_separator_view)
	View serverDescriptionSeparator;

	@BindView(R.id.write_tech_button)
	TextView writeToTechButton;

	@BindView(R.id.get_help_rl)
	RelativeLayout getHelpRl;

	@BindView(R.id.write_or_call_linear_layout)
	LinearLayout writeOrCallLinearLayout;

	@BindView(R.id.user_switch)
	ImageView onlineIv;

	@BindView(R.id.suggest_rate_bar)
	RatingBar ratingBar;

	/**
	 * Made visible only while the tap target prompt is up; the prompt's hide listener sets it back
	 * to GONE.
	 */
	@BindView(2131755429)
	View tapTargetDummy;

	// #payment
	@BindView(R.id.safe_payment_iv)
	ImageView secureImageView;

	@BindView(R.id.safe_payment_tv)
	TextView secureInfoTv;

	@BindView(R.id.safe_payment_wrapper)
	View secureInfoWrapper;

	@BindView(R.id.order_number_tv)
	TextView orderNumberTextView;

	@BindView(R.id.order_wrapper)
	View orderWrapper;

	@BindView(2131755445)
	View orderSeparatorView;

	@BindView(R.id.payment_wrapper)
	View paymentWrapper;

	@BindView(R.id.payment_wrapper_separator_view)
	View paymentWrapperSeparator;

	@BindView(R.id.delivery_iv)
	ImageView deliveryImageView;

	@BindView(R.id.delivery_tv)
	View deliveryInfoTv;

	@BindView(R.id.delivery_wrapper)
	View deliveryInfoWrapper;

	@BindView(R.id.skilled_seller_iv)
	ImageView skilledSellerImageView;

	@BindView(R.id.skilled_seller_tv)
	View skilledSellerInfoTv;

	@BindView(R.id.skilled_seller_wrapper)
	View skilledSellerInfoWrapper;

	@BindView(R.id.status_tv)
	TextView orderStatusTextView;

	/**
	 * Shown by updateBuyAndOrderBlock only when the loaded product reports isCanBuy.
	 */
	@BindView(2131755495)
	View buyButtonWrapper;

	@BindView(R.id.buy_button_price)
	TextView buyPriceTextView;

	// #payment

	private String productId;
	/**
	 * Never null after onCreate, because a missing extra becomes an empty string. The equals check
	 * for isOwnProduct and the guard in abuseProduct(View) rely on that.
	 */
	private String ownerId;
	private String locationDescription;
	/**
	 * Read once in onCreate and only for a logged-in user; when null, isPaymentAvailable returns
	 * false and the payment block stays hidden.
	 */
	private LocalUser currentUser;
	private String currentUserId;
	/**
	 * Starts from a comparison with the intent's owner id and is overwritten from the loaded data
	 * in updateProduct. Visibility set in onCreate from the first value can therefore change after
	 * the first load.
	 */
	private boolean isOwnProduct = false;
	private ProductsSimilarRequest similarRequest;
	/**
	 * For guests this follows the local favorites cursor; for logged-in users it is taken from the
	 * loaded product on each load.
	 */
	private boolean isFavorite = false;

	private BottomSheetDialog bottomSheetDialog;

	/**
	 * Opened only for guests and closed in onDestroy; its change listener keeps isFavorite and the
	 * button in step with LocalFavorites.
	 */
	private YCursor favoritesCursor;

	private boolean fromChat = false;
	/**
	 * These three flags keep each counter-reset request to one send per activity instance, even
	 * though the loader can deliver data several times.
	 */
	private boolean soldResetSent = false;
	private boolean blockedResetSent = false;
	private boolean archiveResetSent = false;

	/**
	 * The MainAction read from the launch; its link can supply sourceId and it is passed to
	 * handleMainAction at the end of onCreate.
	 */
	private MainAction pendingAction;

	/**
	 * Defaults to 5, one of the two statuses (4 and 5) for which updateBonusUi shows the up
	 * button. It is replaced by the loaded status.
	 */
	private int productStatus = 5;

	/**
	 * Set by handleMainAction for action types 9 and 21 and cleared in updateProduct only when the
	 * loaded product is not the user's own. A chat or subscription requested before login
	 * therefore runs once the data is here.
	 */
	private boolean pendingWriteToSeller = false;
	private boolean pendingSubscribe = false;

	/**
	 * Null until the loader delivers the first result; showCallDialog, startChat, shareSocial and
	 * showBottomSheet do nothing while it is null.
	 */
	private ViewProductWrapper productWrapper;

	private LoadingDialog loadingDialog;

	/**
	 * Starts as an empty LocalUser. Each load replaces it with the loaded owner, and the
	 * subscription listeners swap in the server's copy when the ids match.
	 */
	private LocalUser ownerUser = new LocalUser();

	/**
	 * Holds the latest favorite request of a logged-in user. A new one is built only when none
	 * exists or the last one is no longer running, so taps during a running request are dropped.
	 */
	private YRequest pendingRequest;

	private PhotoAdapter photoAdapter;

	/**
	 * Carries the system-share round trip. onSuccess marks it visible, onStop enables it while
	 * visible, and request code 5700 clears both and shows the rate dialog. The enabled flag is
	 * saved across recreation.
	 */
	private ShareCommand shareCommand;

	/**
	 * Found only below Lollipop; updateToolbarForScroll makes it fully opaque only when the
	 * toolbar background reaches alpha 255.
	 */
	private View statusBarView;

	/**
	 * Each sharer is created on first use and kept, so onActivityResult can forward results to any
	 * that exist.
	 */
	private VKSharer vkSharer;
	private FBSharer facebookSharer;
	private OKSharer okSharer;
	private SystemSharer systemSharer;
	/**
	 * Created on the first sold tap and reused. It receives every activity result and is released
	 * in onDestroy.
	 */
	private SoldHelper soldHelper;
	private SupportHelper supportHelper;
	private boolean similarShown = false;
	/**
	 * Up-bonus balance of the current user. It is read from the account in onCreate for own
	 * products, refreshed by the user-update broadcast and after each successful up request.
	 */
	private int bonusCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The user-update receiver is registered next and unregistered in onDestroy, so the two
		// calls must stay paired.
		super.onCreate(savedInstanceState);
		setContentView(2130968641);
		registerUserReceiver();
		hideSystemUi();
		// Binds all @BindView fields; every statement below that touches a bound view has to stay
		// after this call.
		ButterKnife.bind(this);

		if (isLoggedIn()) {
			currentUser = new YAccountManager(this).getLocalUser();
		}

		fieldsAdapter = new ProductFieldsAdapter(getString(2131296404));
		fieldsRv.setLayoutManager(new NoScrollLayoutManager(this));
		fieldsRv.setAdapter(fieldsAdapter);

		fromChat = getIntent().getBooleanExtra("vfromChat", false);

		// The source id is taken from the first non-empty of three places: the intent extra, then
		// the pending action's link, then the saved state. For example, an empty extra with an
		// action link uses the link, and the saved value is ignored.
		sourceId = getIntent().getStringExtra("sid");
		pendingAction = getMainAction();
		if (TextUtils.isEmpty(sourceId) && pendingAction != null && !TextUtils.isEmpty(pendingAction.getLink())) {
			sourceId = pendingAction.getLink();
		}

		if (TextUtils.isEmpty(sourceId) && savedInstanceState != null) {
			sourceId = savedInstanceState.getString("sid");
		}

		ownerId = getIntent().getStringExtra("owid");
		if (TextUtils.isEmpty(ownerId)) {
			ownerId = "";
		}

		currentUserId = getMyUserId();
		// Provisional value: true only for a logged-in user whose id equals the intent's owner id.
		// An empty owner id gives false until updateProduct recomputes it from the loaded product.
		isOwnProduct = isLoggedIn() && ownerId.equals(currentUserId);

		// Below Lollipop a separate view stands in for the status bar background
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			statusBarView = findViewById(R.id.status_bar_view);
		}

		if (isOwnProduct) {
			LocalUser ownUser = new YAccountManager(this).getLocalUser();
			if (ownUser != null) {
				bonusCount = ownUser.accountBonusCount;
			}
		}

		// Hides write and call for own products up front; updateWriteButton later applies the
		// status rules as well.
		writeOrCallLinearLayout.setVisibility(isOwnProduct ? View.GONE : View.VISIBLE);

		toolbar.setNavigationContentDescription(2131296700);
		toolbar.m();

		toolbarFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isOwnProduct) {
					showBottomSheet();
				} else {
					shareViaSystem();
				}
			}
		});


		// The background is mutated and replaced by a new drawable from its constant state. The
		// alpha changes in updateToolbarForScroll then act on this view's own copy and not on one
		// shared with other users of the same resource.
		final Drawable linearLayoutBackgroundDrawable = toolbarFrameLayout.getBackground().mutate();
		final Drawable constantState = linearLayoutBackgroundDrawable.getConstantState().newDrawable();

		// setBackground exists from API 16; older devices take the setBackgroundDrawable path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			toolbarFrameLayout.setBackground(constantState);
		} else {
			toolbarFrameLayout.setBackgroundDrawable(constantState);
		}

		notifyingScrollView.setOnScrollChangedListener(this);
		// Kept hidden until updateShareVisibility knows the status.
		shareLinearLayout.setVisibility(View.GONE);

		// productId must be resolved before initLoader, because onCreateLoader builds the
		// ProductLoader from this field.
		productId = getProductIdFromBundle(savedInstanceState);
		getLoaderManager().initLoader(0, null, this);

		locationFrameLayout.setOnClickListener(locationClickListener);

		setupToolbar(toolbar);

		// Guests keep favorites locally. The cursor watches this product's row, and calling the
		// listener once sets the initial button state before any change fires.
		YContentResolver resolver = new YContentResolver(this);
		if (!isLoggedIn()) {
			favoritesCursor = resolver.query(this, LocalFavorites.URI.product(productId), null, null, null);
			favoritesCursor.setOnChangeListener(favoritesChangeListener);
			// apply the initial favorite state right away
			favoritesChangeListener.onChange();
		}

		favButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleFavorite(productId, isFavorite, false);
			}
		});

		shareCommand = new ShareCommand();
		if (savedInstanceState != null) {
			shareCommand.setEnabled(savedInstanceState.getBoolean("intent_key_share_command",
					false));
		}

		// On recreation the similar block's visibility is restored from the saved flag and no
		// request is sent. On first creation a request goes out only for other users' products,
		// and its listeners show or hide the block.
		if (savedInstanceState != null) {
			similarShown = savedInstanceState.getBoolean("kprshsim");
			similarWrapper.setVisibility(similarShown ? View.VISIBLE : View.GONE);
		} else {
			if (!isOwnProduct) {
				similarRequest = new ProductsSimilarRequest(productId, createRequestParams(), similarResponseListener, similarErrorListener);
				executeRequest(similarRequest);
			} else {
				similarWrapper.setVisibility(View.GONE);
			}
		}


		// Runs last. Type 4 starts the abuse flow at once; types 9 and 21 only set flags that
		// updateProduct reads when data arrives.
		handleMainAction(pendingAction);
	}

	/**
	 * Lists the rows of the similar-products table whose parent_product_id equals this product, in
	 * a two-column grid. Nested scrolling is turned off so the outer scroll view handles all
	 * scrolling.
	 */
	private void showSimilarProducts() {
		similarShown = true;
		Selection sel = new Selection().where(YContentProvider.TABLES.SIMILAR_PRODUCTS + ".parent_product_id", OPERATOR.EQUAL, productId);

		similarAdapter = new ProductCellAdapter(ProductPageActivity.this, Product.URI.SIMILAR, null, sel, null);
		similarAdapter.setOnClickListener(similarClickListener);
		similarAdapter.startLoading();
		similarAdapter.setShowFooter(false);
		similarRV.setLayoutManager(new GridLayoutManager(this, 2));
		similarRV.setAdapter(similarAdapter);
		similarRV.setNestedScrollingEnabled(false);

		similarTitleTextView.setVisibility(View.VISIBLE);
		similarRV.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
	}

	private void hideSimilarProducts() {
		similarShown = false;
		similarWrapper.setVisibility(View.GONE);
	}

	/**
	 * When saved state exists its "prid" wins over the intent, matching what onSaveInstanceState
	 * stores.
	 */
	private String getProductIdFromBundle(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return getIntent().getStringExtra("prid");
		} else {
			return savedInstanceState.getString("prid");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded to every sharer already created, before the request codes of this
		// class are checked.
		super.onActivityResult(requestCode, resultCode, data);
		if (vkSharer != null) {
			vkSharer.handleActivityResult(requestCode, resultCode, data);
		}
		if (facebookSharer != null) {
			facebookSharer.onActivityResult(requestCode, resultCode, data);
		}

		if (okSharer != null) {
			okSharer.onActivityResult(requestCode, resultCode, data);
		}

		// Code 5700 ends a share round trip: the command is hidden and, if onStop had enabled it,
		// cleared and followed by the rate dialog once.
		if (requestCode == 5700) {
			shareCommand.setVisible(false);
			if (shareCommand.getEnabled()) {
				shareCommand.setEnabled(false);
				showRateDialog();
			}
		} else if (requestCode == 658) {
			if (resultCode == RESULT_OK) {
				showProduct(productId, ownerId, null, null, null, null, null);
				finish();
			}
		} else if (requestCode == 344 &&
				resultCode == RESULT_OK) {
			showProduct(productId, ownerId, null, null, null, null, null);
			finish();
		}

		// The sold helper sees every result, including codes handled above.
		if (soldHelper != null) {
			soldHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	/* Lifecycle */

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies toolbar alpha and tint for the current scroll position, because the scroll
		// listener fires only on changes.
		syncToolbarWithScroll();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// If the system share succeeded and the user left the screen, the command is enabled;
		// onActivityResult for 5700 then shows the rate dialog.
		if (shareCommand.getVisible()) {
			shareCommand.setEnabled(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerUserReceiver in onCreate.
		unregisterReceiver(userUpdateReceiver);
		if (soldHelper != null) {
			soldHelper.release();
		}
		if (favoritesCursor != null) {
			favoritesCursor.close();
		}
	}

	@Override
	public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
		// Only the vertical offset t matters; horizontal values are ignored.
		updateToolbarForScroll(t, false);
	}


	/**
	 * Fades the toolbar background in over the last 40dp of scroll before the header bottom
	 * reaches the toolbar. With toolbar 56, header 400 and 40dp = 120px: the bound is 400-56-120 =
	 * 224. At t=284, min(284-224, 120) = 60, which gives fraction 0.5 and alpha 127. At t ≤ 224
	 * alpha is 0, and at t ≥ 344 it is 255.
	 */
	private void updateToolbarForScroll(int t, boolean refreshColor) {
		int toolbarHeight = toolbarFrameLayout.getHeight();
		int headerImageHeight = headerSquareFrameLayout.getHeight();

		int scrollViewHeight = headerImageHeight - toolbarHeight;
		int shadowFadeOutHeight = ScreenUtils.dpToPx(40);
		int shadowFadeOutBound = scrollViewHeight - shadowFadeOutHeight;

		int heightOutOfBound = Math.max(t, shadowFadeOutBound) - shadowFadeOutBound;
		int remainingToMinimumHeight = Math.min(heightOutOfBound,
				shadowFadeOutHeight);
		float fractionBetween0and1 = ((float) remainingToMinimumHeight) / shadowFadeOutHeight;

		int alpha = (int) (255.0f * fractionBetween0and1);
		// Before layout the toolbar height is 0; the toolbar is then kept transparent and the
		// shadow fully visible.
		if (toolbarHeight == 0) {
			alpha = 0;
		}

		// The pager moves at half the scroll speed (integer division), which gives the header its
		// parallax.
		viewPager.setY(t / 2);

		Drawable background = toolbarFrameLayout.getBackground();
		if (background != null)
			background.setAlpha(alpha);

		// The shadow fades twice as fast as the background. At fraction 0.5 it is already at 0,
		// and at 0.25 it is at 0.5.
		float fractionBetween0and2 = Math.min(1, fractionBetween0and1 * 2.0f);
		float subtractedFraction = 1.0f - fractionBetween0and2;
		float shadowAlpha = toolbarHeight == 0 ? 1 : subtractedFraction;
		topShadow.setAlpha(shadowAlpha);

		// With refreshColor, the tint is first set to the inverse alpha with refresh and then to
		// the real alpha. onResume's sync takes this path.
		if (refreshColor) {
			toolbar.setTintAlpha(255 - alpha, true);
		}
		toolbar.setTintAlpha(alpha, refreshColor);

		if (statusBarView != null) {
			if (alpha == 255){
				statusBarView.setAlpha(1.0f);
			} else {
				statusBarView.setAlpha(0.0f);
			}
		}
	}

	// Re-applies the toolbar state for the current scroll position
	private void syncToolbarWithScroll() {
		updateToolbarForScroll(notifyingScrollView.getScrollY(), true);
	}

	/**
	 * Does nothing until the map has a location; the coordinates come from the map view and the
	 * description from updateMap.
	 */
	private View.OnClickListener locationClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mapImageView.hasLocation) {
				if (!isOwnProduct) {
					AnalyticsManager.ActionAdPage.map(isLoggedIn());
				}
				FeatureLocation featureLocation = new FeatureLocation();
				featureLocation.lat = mapImageView.latitude;
				featureLocation.lng = mapImageView.longitude;
				featureLocation.description = locationDescription;

				WatchLocationActivity.start(ProductPageActivity.this, featureLocation);
			}
		}
	};

	@OnClick(2131755439)
	public void showCallDialog(View v) {
		// Ignored before data loads. Analytics are recorded before the blacklist check, so refused
		// attempts are still tracked.
		if (productWrapper != null) {
			boolean phoneEnabled = productWrapper.isPhoneEnabled();

			trackCallAnalytics(phoneEnabled);

			if (!checkUserAllowed(1)) {
				return;
			}

			// When the phone is enabled, a dialog shows the owner's phone; its positive button
			// calls callSeller and its negative button only closes it. Otherwise the disabled-call
			// dialog is shown.
			if (phoneEnabled) {
				AnalyticsManager.callClick();
				new AlertDialog.Builder(this, 2131427787)
						.a(PhoneUtils.a(productWrapper.getOwnerPhone()))
						.b(2131296898)
						.a(2131296469, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callSeller();
							}
						})
						.b(2131296325, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).b().show();

			} else {
				callToSellerDisabled(null);
			}
		}
	}

	private void trackCallAnalytics(boolean phoneEnabled) {
		AnalyticsManager.ActionAdPage.call(isLoggedIn(), phoneEnabled,
				productWrapper.getCallAnalyticsParams(phoneEnabled, isLoggedIn()));
	}

	private void trackSendSellerAnalytics() {
		AnalyticsManager.SendSeller.send(ProductPageActivity.this, isLoggedIn(),
				productWrapper.getBaseAnalyticsParams(isLoggedIn()));
	}

	@OnClick(R.id.write_tech_button)
	void onWriteToTechClick() {
		// The flag is true only when the field slug equals the literal "nedvijimost"; it goes to
		// the support helper together with the product id.
		Boolean isRealty = "nedvijimost".equals(productWrapper.getField().getSlug());
		getSupportHelper().writeToSupport(productId, isRealty);
	}

	@OnClick(2131755435)
	void onOpenHelpClick() {
		getSupportHelper().openHelp();
	}

	public void showUserProfile(View v) {
		if (!isOwnProduct) {
			AnalyticsManager.ActionAdPage.profile(isLoggedIn());
		}
		openUserProfile(ownerId, getMainAction());
	}

	/**
	 * Places the call directly when CALL_PHONE is granted. Otherwise it asks for it with code 122,
	 * and onRequestPermissionsResult calls back here when granted.
	 */
	public void callSeller() {
		if (ContextCompat.b(this, Manifest.permission.CALL_PHONE)
				== PackageManager.PERMISSION_GRANTED) {

			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(productWrapper.getOwnerPhoneUri());

			// Without an app that can handle the call, an OK-only dialog is shown and the
			// send-seller analytics is skipped.
			if (intent.resolveActivity(getPackageManager()) != null) {
				trackSendSellerAnalytics();
				startActivity(intent);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131427787);
				builder.a(ru.galnorel.phone_input_field.R.string.phone_number);
				builder.b(2131296821);
				builder.a("OK", null);
				builder.b().show();
			}
		} else {
			ActivityCompat.a(this,
					new String[]{Manifest.permission.CALL_PHONE}, 122);
		}
	}

	public void callToSellerDisabled(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131427787);
		builder.a(2131297099);
		builder.b(2131297200);
		builder.a("OK", null);
		builder.b().show();
	}

	// type: 1 - call, 2 - chat, 3 - order
	private boolean checkUserAllowed(int type) {
		// Blocked is checked before muted, so a status that is both gets the blocked message.
		// Refusal shows an OK-only dialog and returns false, and callers stop there.
		boolean hasAccess = false;
		int errorRes = 0;

		if (User.isBlocked(productWrapper.getBlackListStatus())) {
			errorRes = getBlockedUserMessage(type);

		} else if (User.isMuted(productWrapper.getBlackListStatus())) {
			errorRes = getMutedUserMessage(type);
		} else {
			hasAccess = true;
		}

		if (!hasAccess) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131427787);
			builder.b(errorRes);
			builder.a("OK", null);
			builder.b().show();
		}

		return hasAccess;
	}

	/**
	 * Picks the message by action type; type 1 and any unknown type fall to the default.
	 */
	private int getBlockedUserMessage(int type) {
		switch (type) {
			case 2:
				return 2131296487;
			case 3:
				return 2131296478;
			default:
				return 2131296480;
		}
	}

	private int getMutedUserMessage(int type) {
		switch (type) {
			case 2:
				return 2131296486;
			case 3:
				return 2131296477;
			default:
				return 2131296479;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		if (requestCode == 122) {
			// Guards against an empty result array, which a cancelled permission request can
			// produce.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				callSeller();
			}
		}
	}

	private void hideSystemUi() {
		if (Build.VERSION.SDK_INT >= 16) {
			View decorView = getWindow().getDecorView();
			// lay the content out behind the status bar
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * If the user chooses to rate, feedback is sent through a new SupportHelper and not the cached
	 * one from getSupportHelper.
	 */
	private void showRateDialog() {
		AppAlertConfig.getInstance().getRater().rate(this, new YRater.YRateCallback() {

			@Override
			public void onRate() {
				new SupportHelper(ProductPageActivity.this).sendFeedback();
			}

		});
	}

	/**
	 * One dialog is created lazily and reused; hideLoading cancels it and is a no-op before the
	 * first show.
	 */
	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}

		loadingDialog.show();
	}

	private void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
	}

	/* Receiver */

	private void registerUserReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmetec.youlalocal_user_updated");
		registerReceiver(userUpdateReceiver, filter);
	}

	/**
	 * Reacts only to the local-user-updated action. Updates for other users or while logged out
	 * are ignored, so another account's bonus count never replaces this one.
	 */
	private BroadcastReceiver userUpdateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("com.selmetec.youlalocal_user_updated".equals(action)) {
				LocalUser user = intent.getParcelableExtra("local_user_intent_key");
				if (user != null) {
					if (isLoggedIn() && user.id.equals(currentUserId)) {
						if (context != null) {
							// The broadcast copy is saved as the stored local user before the
							// bonus UI refreshes.
							new YAccountManager(context).saveLocalUser(user);
						}
						bonusCount = user.accountBonusCount;
						updateBonusUi();
					}
				}
			}
		}

	};

	/**
	 * The action's query and label are used as product id and owner id. Only type 4 acts
	 * immediately; types 9 and 21 are deferred until the product loads, and any other type is
	 * ignored.
	 */
	public void handleMainAction(MainAction action) {
		if (action != null) {
			String productId = action.query;
			String ownerId = action.label;

			switch (action.type) {
				case 4:
					abuseProduct(productId, ownerId);
					break;
				case 9:
					pendingWriteToSeller = true;
					break;
				case 21:
					pendingSubscribe = true;
					break;
				default:
					break;
			}
		}
	}

	/* Rest */

	private YErrorListener similarErrorListener = new YErrorListener() {

		@Override
		public void onYError(YError error) {
			// A failed similar request hides the whole similar block, the same as a false
			// response.
			hideSimilarProducts();
		}

	};

	/**
	 * The Boolean answer decides whether similar rows exist. True builds the adapter that reads
	 * them from the table; false hides the block.
	 */
	private YResponseListener<Boolean> similarResponseListener = new YResponseListener<Boolean>() {

		@Override
		public void onYResponse(Boolean yResponse) {
			if (yResponse) {
				showSimilarProducts();
			} else {
				hideSimilarProducts();
			}
		}

	};

	/**
	 * Any row for this product counts as a favorite. The check on isLoggedIn keeps a user who
	 * logged in mid-session from being overridden by the local table.
	 */
	private YCursor.OnChangeListener favoritesChangeListener = new YCursor.OnChangeListener() {
		@Override
		public void onChange() {
			if (!isLoggedIn()) {
				isFavorite = favoritesCursor.getCount() > 0;
				updateFavButton(isFavorite);
			}
		}
	};


	/**
	 * Per status: 0 hides the button and the abuse row. 1 and 3 show the button only to the owner
	 * and hide abuse. 2 and every other status show it to all and show abuse only to others.
	 */
	private void updateFab(ViewProductWrapper wrapper, Menu menu) {
		toolbarFab.setImageResource(isOwnProduct ? 2130837828 : 2130837842);
		switch (wrapper.getStatus()) {
			case 0:
				toolbarFab.setVisibility(View.GONE);
				setAbuseButtonVisible(false);
				break;
			case 1:
				toolbarFab.setVisibility(isOwnProduct ? View.VISIBLE : View.GONE);
				setAbuseButtonVisible(false);
				break;
			case 2:
				toolbarFab.setVisibility(View.VISIBLE);
				setAbuseButtonVisible(!isOwnProduct);
				break;
			case 3:
				toolbarFab.setVisibility(isOwnProduct ? View.VISIBLE : View.GONE);
				setAbuseButtonVisible(false);
				break;
			default:
				toolbarFab.setVisibility(View.VISIBLE);
				setAbuseButtonVisible(!isOwnProduct);
				break;
		}
	}

	private void setAbuseButtonVisible(boolean which) {
		abuseButtonWrapper.setVisibility(which ? View.VISIBLE : View.GONE);
	}

	/**
	 * Statuses 0 to 3 hide the share row; every other status shows it.
	 */
	private void updateShareVisibility(int status) {
		switch (status) {
			case 0:
			case 1:
			case 2:
			case 3:
				shareLinearLayout.setVisibility(View.GONE);
				break;

			default:
				shareLinearLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Statuses 4 and 5 hide the badge and show the favorite button to non-owners. Any other status
	 * shows the badge with its block and sold modes and hides the favorite button for everyone.
	 */
	private void updateBadge(ViewProductWrapper wrapper) {
		switch (wrapper.getStatus()) {
			case 4:
			case 5:
				productBadgeView.hide();
				setFavButtonVisible(!isOwnProduct);
				break;
			default:
				productBadgeView.show(wrapper.getStatus(), wrapper.getBlockMode(), wrapper.getSoldMode());
				setFavButtonVisible(false);
				break;
		}
	}

	private void setFavButtonVisible(boolean which) {
		favButton.setVisibility(which ? View.VISIBLE : View.GONE);
	}

	/**
	 * Switches both the icon and the accessibility text, so screen readers follow the state.
	 */
	private void updateFavButton(boolean isSelected) {
		favButton.setImageResource(isSelected ? 2130837802 : 2130837801);
		favButton.setContentDescription(isSelected ? getString(2131296643) : getString(2131296645));
	}

	/**
	 * isSelected is the current state, so true means remove. For example, a logged-in tap on an
	 * unselected id "a1" sends a PUT with body {"favorite_ids":["a1"]}. A guest tap writes
	 * LocalFavorites, and the cursor listener then updates the button.
	 */
	private void toggleFavorite(final String id, boolean isSelected, boolean isSimilar) {
		if (isLoggedIn()) {
			if (pendingRequest == null || !pendingRequest.isRunning()) {
				pendingRequest = new ParseRequest(isSelected ? METHOD.DELETE : METHOD.PUT, Product.URI.favorites(currentUserId), createRequestParams(), Product.PARSER, null, requestErrorListener);
				String rawCommand = "{\"favorite_ids\":[\"" + id + "\"]}";
				pendingRequest.setBody(rawCommand);
				executeRequest(pendingRequest);
			}
		} else {
			if (!isSelected) {
				LocalFavorites.add(this, id);
			} else {
				LocalFavorites.remove(this, id);
			}
		}

		// Analytics tell apart taps from the similar grid and from this page; the page-level event
		// is added only for other users' products.
		if (isSimilar) {
			if (isSelected) {
				AnalyticsManager.Favourite.remove(AnalyticsManager.Favourite.PAGE.SIMILAR_AD);
			} else {
				AnalyticsManager.Favourite.add(AnalyticsManager.Favourite.PAGE.SIMILAR_AD);
			}
		} else {
			if (isSelected) {
				AnalyticsManager.Favourite.remove(AnalyticsManager.Favourite.PAGE.AD);
			} else {
				AnalyticsManager.Favourite.add(AnalyticsManager.Favourite.PAGE.AD);
				if (!isOwnProduct) {
					AnalyticsManager.ActionAdPage.favorite(isLoggedIn());
				}
			}
		}
	}

	/**
	 * Every authed request built here targets the current user id; fillAuthParams adds the auth
	 * values on top.
	 */
	private YParams createRequestParams() {
		YParams params = new YParams();
		params.put("target_user", currentUserId);
		fillAuthParams(params);

		return params;
	}

	@OnClick(2131755440)
	public void writeToSeller(View v) {
		startChat(true);
	}

	private YResponseListener<MessagesChat> chatResponseListener = new YResponseListener<MessagesChat>() {
		@Override
		public void onYResponse(MessagesChat chat) {
			hideProgressDialog();
			// The chat is flagged as opened from a product before openChat receives it with the
			// source id.
			chat.fromProcuct = true;
			openChat(chat, sourceId);
		}
	};

	/**
	 * Finishes whatever Boolean the delete returns; errors go to requestErrorListener.
	 */
	private YResponseListener<Boolean> deleteResponseListener = new YResponseListener<Boolean>() {
		@Override
		public void onYResponse(Boolean yResponse) {
			finish();
		}
	};

	private YErrorListener requestErrorListener = new YErrorListener() {

		@Override
		public void onYError(YError error) {
			showError(error);
		}

	};

	/**
	 * A 404 opens a chat built locally from the product for the current user; any other code shows
	 * the error.
	 */
	private YErrorListener chatErrorListener = new YErrorListener() {

		@Override
		public void onYError(YError error) {
			hideProgressDialog();
			if (error.code == 404) {
				openChat(productWrapper.buildChat(currentUserId), sourceId);
			} else {
				showError(error);
			}
		}
	};

	/**
	 * Called before productWrapper is replaced, so the title is compared with the previous load
	 * and only set when it changed or on the first load.
	 */
	private void updateProductInfo(CharSequence product_title, CharSequence product_description,
	                               int view_counter, int favorite_counter) {
		if (productWrapper == null || !productWrapper.getProductName().equals(product_title)) {
			productTitleTextView.setText(product_title);
		}

		// An empty or null description hides both the text and its separator.
		if (!TextUtils.isEmpty(product_description)) {
			productDescriptionTextView.setVisibility(View.VISIBLE);
			descriptionSeparatorView.setVisibility(View.VISIBLE);
			productDescriptionTextView.setText(product_description);
		} else {
			productDescriptionTextView.setVisibility(View.GONE);
			descriptionSeparatorView.setVisibility(View.GONE);
		}

		if (fromChat) {
			fromChat = false;
		}

		// Counts are formatted once and reused for the visible text and the spoken description.
		String viewsString = TypeFormatter.formatCount((double) view_counter);
		String favCountString = TypeFormatter.formatCount((double) favorite_counter);

		viewsCountTextView.setText(viewsString);
		viewsCountTextView.setFocusable(true);
		viewsCountTextView.setContentDescription(String.format(getString(2131297156), viewsString));

		favCountTextView.setText(favCountString);
		favCountTextView.setFocusable(true);
		favCountTextView.setContentDescription(String.format(getString(2131296644), favCountString));
	}

	/**
	 * Zoom level 13 is fixed; the description is kept for the location screen opened by the map
	 * click.
	 */
	private void updateMap(double lat, double lng, String description) {
		mapImageView.showLocation(lat, lng, 13);
		locationDescription = description;
	}

	/**
	 * A null or empty list leaves the pager untouched. The existing adapter is kept only when
	 * count and ids match in order. For example, ids [a,b] followed by [a,c] build a new adapter
	 * and reset the count label.
	 */
	private void updatePhotos(ArrayList<FeatureImage> images) {
		if (images != null && images.size() > 0) {
			boolean refill = true;

			// On first use the page transformer and the page listener are attached once.
			if (photoAdapter == null) {
				photoAdapter = new PhotoAdapter(getSupportFragmentManager());
				viewPager.a(true, new DepthPageTransformer());
				viewPager.a(this);
				photoCountTextView.setText(String.valueOf(images.size()));
			} else {
				List<FeatureImage> prevImages = photoAdapter.images;
				int prevImagesSize =  prevImages == null ? 0 : prevImages.size();

				boolean sameSize = images.size() == prevImagesSize;
				refill = !sameSize;

				if (sameSize) {
					for (int i = 0; i < images.size(); i++) {
						if (prevImages != null && !images.get(i).id.equals(prevImages.get(i).id)) {
							refill = true;
							break;
						}
					}
				}
				if (refill) {
					photoAdapter = new PhotoAdapter(getSupportFragmentManager());
					photoCountTextView.setText(String.valueOf(images.size()));
				}
			}

			// The images are set and the adapter reattached on every call, even when it was
			// reused.
			photoAdapter.setImages(images);
			viewPager.setAdapter(photoAdapter);
		}
	}

	private YErrorListener editErrorListener = new YErrorListener() {
		@Override
		public void onYError(YError error) {
			// A 403 goes to handleForbidden and returns before hideLoading and the error dialog.
			if (error.code == 403) {
				handleForbidden();
				return;
			}

			hideLoading();

			AlertDialog.Builder builder = new AlertDialog.Builder(ProductPageActivity.this, 2131427787);
			builder.b(2131296485);
			builder.a("OK", null);
			builder.b().show();
		}
	};

	private YResponseListener<Boolean> editResponseListener = new YResponseListener<Boolean>() {
		@Override
		public void onYResponse(Boolean yResponse) {
			hideLoading();
			showToast(2131296934);
		}
	};

	/**
	 * Re-enables the up button that upProduct disabled and reports the error text.
	 */
	private YErrorListener upErrorListener = new YErrorListener() {
		@Override
		public void onYError(YError error) {
			AnalyticsManager.Ad.up(false);
			productUpButton.setEnabled(true);
			showMessage(error.getErrorDescription(ProductPageActivity.this));
		}
	};

	private YResponseListener<Boolean> upResponseListener = new YResponseListener<Boolean>() {
		@Override
		public void onYResponse(Boolean b) {
			// The stored account balance is preferred. Without a stored user the local count is
			// reduced by one, the cost of a single up.
			LocalUser ownUser = new YAccountManager(ProductPageActivity.this).getLocalUser();
			if (ownUser != null){
				bonusCount = ownUser.accountBonusCount;
			} else {
				bonusCount--;
			}
			updateBonusUi();

			AnalyticsManager.Ad.up(true);

			productUpButton.setEnabled(true);

			// The success dialog is skipped when the activity is finishing. Its title is a custom
			// TextView so the size, typeface and padding can be set.
			if(!isFinishing()) {
				String fieldName = "";
				if (productWrapper != null) {
					fieldName = productWrapper.getField().getName();
				}

				AlertDialog dialog;
				AlertDialog.Builder builder = new AlertDialog.Builder(ProductPageActivity.this, 2131427787);

				TextView title = new TextView(ProductPageActivity.this);
				title.setText(String.format(getString(2131297212), fieldName));
				title.setTextSize(20);
				title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
				int padding = ScreenUtils.dpToPx(24);
				title.setPadding(padding, padding, padding, ScreenUtils.dpToPx(4));
				title.setTextColor(ContextCompat.c(ProductPageActivity.this, 2131624070));
				builder.a(title);

				builder.b(2131297213);
				builder.b(2131296851, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog = builder.b();
				dialog.show();
			}
		}
	};

	/**
	 * Rolls back the optimistic markSubscribed done in subscribeOwner and shows the server's error
	 * text.
	 */
	private YErrorListener subscribeErrorListener = new YErrorListener() {

		@Override
		public void onYError(YError error) {
			Toast.makeText(ProductPageActivity.this, error.getErrorDescription(ProductPageActivity.this), Toast.LENGTH_LONG).show();
			markUnsubscribed();
		}

	};

	/**
	 * Counterpart of the subscribe rollback: a failed unsubscribe marks the owner as subscribed
	 * again.
	 */
	private YErrorListener unsubscribeErrorListener = new YErrorListener() {

		@Override
		public void onYError(YError error) {
			Toast.makeText(ProductPageActivity.this, error.getErrorDescription(ProductPageActivity.this), Toast.LENGTH_LONG).show();
			markSubscribed();
		}

	};

	private YResponseListener<List<LocalUser>> subscribeListener = new SubscribeYResponseListener();

	/**
	 * After the shared owner refresh, a one-time hint is shown when the user follows at most one
	 * account. The hint is marked shown even if the dialog was skipped because the activity was
	 * finishing.
	 */
	private class SubscribeYResponseListener extends SubscribtionYResponseListener {
		@Override
		public void onYResponse(List<LocalUser> yResponse) {
			super.onYResponse(yResponse);
			LocalUser ownUser = new YAccountManager(ProductPageActivity.this).getLocalUser();
			if (ownUser != null && ownUser.followingsCount <= 1) {
				if (SubscribtionUtils.needShowHint(ProductPageActivity.this, ownUser.id)) {
					if (!ProductPageActivity.this.isFinishing()) {
						new AlertDialog.Builder(ProductPageActivity.this, 2131427787)
								.a(2131297198)
								.b(2131297197)
								.a(2131296851, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
								.c();
					}
					SubscribtionUtils.setHintShown(ProductPageActivity.this, ownUser.id);
				}
			}
		}
	}

	private YResponseListener<List<LocalUser>> unsubscribeListener = new UnsubscribeYResponseListener();

	/**
	 * Adds nothing beyond the shared owner refresh.
	 */
	private class UnsubscribeYResponseListener extends SubscribtionYResponseListener {

	}

	/**
	 * Searches the returned users for the current owner's id, replaces ownerUser with the server
	 * copy and redraws. If the owner is absent, the optimistic state stays.
	 */
	private class SubscribtionYResponseListener implements YResponseListener<List<LocalUser>> {

		@Override
		public void onYResponse(List<LocalUser> yResponse) {
			if (ownerUser != null) {
				LocalUser user = ownerUser;

				for (LocalUser item : yResponse) {
					if (user.id.equals(item.id)) {
						ownerUser = item;
						updateOwnerUi(ownerUser);
						return;
					}
				}
			}
		}

	}

	/**
	 * A similar item opens a new product page tagged with the similar source; favorite taps go
	 * through toggleFavorite with isSimilar set.
	 */
	private ProductCellAdapter.OnClickListener similarClickListener = new ProductCellAdapter.OnClickListener() {
		@Override
		public void onProductClick(String id, String ownerId, String image) {
			AnalyticsManager.VisitAdFromAll.similar();
			AnalyticsManager.ActionAdPage.similar(isLoggedIn());
			showProduct(id, ownerId, null, null, null, ProductSource.SIMILAR, null);
		}

		@Override
		public void onFavoriteClick(String productId, boolean selected) {
			toggleFavorite(productId, selected, true);
		}
	};


	public void abuseProduct(View v) {
		if (!isOwnProduct) {
			AnalyticsManager.ActionAdPage.abuse(isLoggedIn());
		}

		// Both ids must be non-empty; ownerId is an empty string when the intent had none.
		if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(ownerId)) {
			abuseProduct(productId, ownerId);
		}
	}

	public void shareSocial(View v) {
		int id = v.getId();

		if (!isOwnProduct) {
			AnalyticsManager.ActionAdPage.share(isLoggedIn());
		}

		// Nothing is shared before data loads. The view id selects the network, and share_etc
		// falls through to the system share.
		if (productWrapper != null) {
			if (id == R.id.share_ok) {
				if (okSharer == null) {
					okSharer = new OKSharer();
				}

				// Both the result listener and a successful checkAuth mark the sharer logged in
				// and call shareWith. A failed checkAuth still calls shareWith. Only the auth
				// listener's success shows the shared toast, records analytics and offers the rate
				// dialog.
				okSharer.setResultListener(new OkListener() {
					@Override
					public void onSuccess(JSONObject json) {
						okSharer.setLoggedIn(true);
						shareWith(okSharer, null);
					}

					@Override
					public void onError(String error) {
						hideProgressDialog();
						Toast.makeText(ProductPageActivity.this, 2131296639, Toast.LENGTH_LONG).show();
					}
				});

				okSharer.setAuthListener(new OkListener() {
					@Override
					public void onSuccess(JSONObject json) {
						hideProgressDialog();
						Toast.makeText(ProductPageActivity.this, 2131297074, Toast.LENGTH_LONG).show();
						AnalyticsManager.Share.shared(AnalyticsManager.Share.SOCIAL.OK, isOwnProduct);
						showRateDialog();
					}

					@Override
					public void onError(String error) {
						hideProgressDialog();
						Toast.makeText(ProductPageActivity.this, 2131296639, Toast.LENGTH_LONG).show();
					}
				});

				okSharer.checkAuth(this, new OkListener() {
					@Override
					public void onSuccess(JSONObject json) {
						okSharer.setLoggedIn(true);
						shareWith(okSharer, null);
					}

					@Override
					public void onError(String error) {
						shareWith(okSharer, null);
					}
				});
			} else if (id == R.id.share_vk) {
				if (vkSharer == null) {
					vkSharer = new VKSharer();
				}

				// onStart already hides the progress dialog that shareWith showed; success records
				// analytics and offers the rate dialog.
				Sharer.SocialTaskCallbacks callbacks = new Sharer.SocialTaskCallbacks() {

					@Override
					public void onStart(Sharer.SOCIAL social) {
						hideProgressDialog();
					}

					@Override
					public void onSuccess(Sharer.SOCIAL social) {
						hideProgressDialog();
						AnalyticsManager.Share.shared(AnalyticsManager.Share.SOCIAL.VK, isOwnProduct);
						showRateDialog();
					}

					@Override
					public void onError(Sharer.SOCIAL social) {
						hideProgressDialog();
						Toast.makeText(ProductPageActivity.this, 2131296639, Toast.LENGTH_LONG).show();
					}
				};

				shareWith(vkSharer, callbacks);
			} else if (id == R.id.share_facebook) {
				if (facebookSharer == null) {
					facebookSharer = new FBSharer();
				}

				Sharer.SocialTaskCallbacks callbacks = new Sharer.SocialTaskCallbacks() {
					@Override
					public void onStart(Sharer.SOCIAL social) {
					}

					@Override
					public void onSuccess(Sharer.SOCIAL social) {
						hideProgressDialog();
						Toast.makeText(ProductPageActivity.this, 2131297074, Toast.LENGTH_LONG).show();
						AnalyticsManager.Share.shared(AnalyticsManager.Share.SOCIAL.FB, isOwnProduct);
						showRateDialog();
					}

					@Override
					public void onError(Sharer.SOCIAL social) {
						hideProgressDialog();
						Toast.makeText(ProductPageActivity.this, 2131296639, Toast.LENGTH_LONG).show();
					}
				};

				shareWith(facebookSharer, callbacks);
			} else if (id == R.id.share_etc) {
				shareViaSystem();
			}
		}
	}

	/**
	 * Success only marks the share command visible. The rate dialog comes later, through onStop
	 * and request code 5700, not right away as for the other networks.
	 */
	private void shareViaSystem() {
		if (systemSharer == null) {
			systemSharer = new SystemSharer();
		}

		Sharer.SocialTaskCallbacks callbacks = new Sharer.SocialTaskCallbacks() {

			@Override
			public void onStart(Sharer.SOCIAL social) {
			}

			@Override
			public void onSuccess(Sharer.SOCIAL social) {
				hideProgressDialog();
				shareCommand.setVisible(true);
				AnalyticsManager.Share.shared(AnalyticsManager.Share.SOCIAL.ETC, isOwnProduct);
			}

			@Override
			public void onError(Sharer.SOCIAL social) {
				hideProgressDialog();
				Toast.makeText(ProductPageActivity.this, 2131296639, Toast.LENGTH_LONG).show();
			}
		};

		shareWith(systemSharer, callbacks);
	}

	public void copyProductLink(View v) {
		Sharer.copyProductLink(this, productWrapper);
	}

	/**
	 * Shows progress, which the callbacks hide. A short URL is shared as a link; without one, the
	 * product id is passed so the sharer can build its own.
	 */
	private void shareWith(Sharer sharer, Sharer.SocialTaskCallbacks callbacks) {
		showProgressDialog();

		if (!TextUtils.isEmpty(productWrapper.getUrlShort())) {
			sharer.shareLink(this, isOwnProduct, productWrapper.getProductName(),
					productWrapper.getPrice(), productWrapper.getFirstImageUrl(),
					callbacks, productWrapper.getUrlShort(), false);
		} else {
			sharer.shareProduct(this, isOwnProduct, productId, productWrapper.getProductName(),
					productWrapper.getPrice(), productWrapper.getFirstImageUrl(),
					callbacks);
		}
	}

	/**
	 * Owners never see write and call, and statuses 0 to 3 hide them for everyone.
	 */
	private void updateWriteButton(int status) {
		boolean showWriteButton = !isOwnProduct;
		switch (status) {
			case 0:
			case 1:
			case 2:
			case 3:
				showWriteButton = false;
				break;

			default:
				break;
		}

		writeOrCallLinearLayout.setVisibility(showWriteButton ? View.VISIBLE : View.GONE);
	}

	private void updateBonusUi() {
		// The up block appears only for own products with status 5 or 4; any other status or
		// viewer hides the button, separator and balance.
		if (isOwnProduct && (productStatus == 5 || productStatus == 4)) {
			productUpButton.setVisibility(View.VISIBLE);
			upButtonSeparator.setVisibility(View.VISIBLE);

			if (bonusCount > 0) {
				String strBonus = TypeFormatter.plural(
						bonusCount,
						getString(2131296745),
						getString(2131296746),
						getString(2131296747)
				);

				// Both words are chosen by plural form of the count. For 3 the text is the trimmed
				// first form, a space, "3", then the second form with no space in between.
				String bonusString = strBonus.trim() + " " + bonusCount + TypeFormatter.plural(
						bonusCount,
						getString(2131296457),
						getString(2131296459),
						getString(2131296460));

				bonusCountTextView.setText(bonusString);
			} else {
				// A zero or negative balance shows a fixed text instead of a count.
				bonusCountTextView.setText(2131296818);
			}

			bonusCountWrapper.setVisibility(View.VISIBLE);
		} else {
			productUpButton.setVisibility(View.GONE);
			upButtonSeparator.setVisibility(View.GONE);
			bonusCountWrapper.setVisibility(View.GONE);
		}
	}


	private void setButtonsBackgroundVisible(boolean visible) {
		buttonsBackgroundView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void upProduct(View v) {
		// With a balance, the button is disabled until a listener re-enables it. Without one, the
		// viral-bonus screen opens only when a stored user exists.
		if (bonusCount > 0) {
			productUpButton.setEnabled(false);

			YParams p = new YParams();
			fillAuthParams(p);
			p = new YParams();
			fillAuthParams(p);

			YRequest<Boolean> upRequest = new ProductFieldRequest(METHOD.POST,
					Product.URI.up(productId), p, Product.PARSER, upResponseListener, upErrorListener);
			// A 15-second timeout with zero retries, so a slow up request is never sent twice.
			upRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
			executeRequest(upRequest);
		} else {
			AnalyticsManager.Ad.noBonus();
			LocalUser l = new YAccountManager(this).getLocalUser();
			if (l != null) {
				Intent intent = new Intent(ProductPageActivity.this, GetViralBonusActivity.class);
				intent.putExtra("fromProduct", true);
				intent.putExtra("local_user_key", l);
				startActivity(intent);
			}
		}
	}

	private void showBottomSheet() {
		if (productWrapper != null && isOwnProduct) {
			// A new sheet is built on each open and bound to the current wrapper. Delete, sold,
			// edit and republish handlers all dismiss it themselves.
			bottomSheetDialog = new BottomSheetDialog(this);
			ScrollView scrollView = new ScrollView(this);
			ProductBottomsheetView sheetView = new ProductBottomsheetView(this);
			sheetView.init().setOnDeleteClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					confirmDelete();
				}
			}).setOnSoldClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					markProductSold();
				}
			}).setOnEditClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openAddProductWithPayment();
				}
			}).setOnRepublishClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					editProduct();
				}
			}).bind(productWrapper);
			scrollView.addView(sheetView);
			bottomSheetDialog.setContentView(scrollView);
			bottomSheetDialog.setCanceledOnTouchOutside(true);
			bottomSheetDialog.show();
		}
	}

	private void markProductSold() {
		if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
			bottomSheetDialog.dismiss();
		}

		// The helper is built once with the product id and auth params and then reused on each
		// sold tap.
		if (soldHelper == null) {
			YParams p = new YParams();
			fillAuthParams(p);
			soldHelper = new SoldHelper(this, productWrapper.getProductId(), p);
		}

		soldHelper.start();
	}

	/**
	 * A JSONException is only printed, so callers may get an object missing the later keys.
	 */
	public JSONObject buildAnalyticsJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", getUserId());
			obj.put("product_id", productId);
			obj.put("event_time", YTimeHelper.getCurrentTime());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	private void startChat(boolean fromUserAction) {
		if (productWrapper != null) {
			boolean isLoggedIn = isLoggedIn();
			// fromUserAction is false when a pending write replays after login, so the write
			// analytics are recorded only for real taps.
			if (fromUserAction && !isOwnProduct) {
				AnalyticsManager.ActionAdPage.write(isLoggedIn, productWrapper.getBaseAnalyticsParams(isLoggedIn));
			}

			if (isLoggedIn) {
				boolean allowed = checkUserAllowed(2);
				if (!allowed) {
					return;
				}

				AnalyticsManager.chatClick();

				YParams p = new YParams();
				fillAuthParams(p);
				executeRequest(new GetChatFromProductRequest(productWrapper.getProductId(), p, chatResponseListener, chatErrorListener));
				showProgressDialog();
			} else {
				// Guests are sent to login with a type 9 action carrying this product, owner and
				// source. On return handleMainAction sets pendingWriteToSeller, and updateProduct
				// replays the chat.
				MainAction actionToDo = new MainAction(9, productId, ownerId);
				actionToDo.setLink(sourceId);
				Intent loginIntent = new Intent(this, LoginActivity.class).putExtra("maction", actionToDo);
				startActivity(loginIntent);
			}
		}
	}

	public void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131427787);
		builder.b(2131296565);
		builder.a(2131296562, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				AnalyticsManager.Ad.delete(ProductPageActivity.this);

				YParams p = new YParams();
				fillAuthParams(p);

				if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
					bottomSheetDialog.dismiss();
				}
				// The open sheet is dismissed before the request; deleteResponseListener finishes
				// the page on success.
				executeRequest(new DeleteProductRequest(productWrapper.getProductId(), p, deleteResponseListener, requestErrorListener));
				dialog.dismiss();
			}
		});
		builder.b(2131296325, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.b();
		dialog.show();
	}


	public void subscribeOwner() {
		if (isLoggedIn()) {
			// The owner is marked subscribed before the request is sent; subscribeErrorListener
			// undoes it on failure. Guests go to login with a type 21 action that replays here.
			markSubscribed();
			executeRequest(new AddToSubscribesRequest(ownerId, createSubscribeParams(), subscribeListener, subscribeErrorListener));
		} else {
			MainAction actionToDo = new MainAction(21, productId, ownerId);
			actionToDo.setLink(sourceId);
			Intent loginIntent = new Intent(this, LoginActivity.class).putExtra("maction", actionToDo);
			startActivity(loginIntent);
		}
	}

	private void markUnsubscribed() {
		ownerUser.decrementFollowers();
		ownerUser.isSubscribed = false;
		updateOwnerUi(ownerUser);
	}

	private void markSubscribed() {
		ownerUser.incrementFollowers();
		ownerUser.isSubscribed = true;
		updateOwnerUi(ownerUser);
	}

	private YParams createSubscribeParams() {
		YParams p = new YParams();
		fillAuthParams(p);
		return p;
	}

	private void updateOwnerUi(LocalUser user) {
		if (user != null) {
			String name = user.getName();
			String avatarUrl = user.getAvatarUrl();
			// The online indicator is shown only for other users' products.
			if (user.isOnline() && !isOwnProduct) {
				onlineIv.setVisibility(View.VISIBLE);
			} else {
				onlineIv.setVisibility(View.GONE);
			}
			userAvatarImageView.loadImage(avatarUrl);
			userNickNameTextView.setText(name);
			ratingBar.setRating(user.getRatingMark());
		}
	}

	private void editProduct() {
		if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
			bottomSheetDialog.dismiss();
		}

		if (productWrapper != null) {
			AnalyticsManager.Ad.edit();
			showLoading();

			// Republishes the wrapper as it is; editResponseListener and editErrorListener hide
			// the loading dialog.
			executeRequest(new EditProductRequest(false, productWrapper.buildFeatureProduct(), null, editResponseListener, editErrorListener));
		}
	}

	private void openAddProductWithPayment() {
		final FeatureProduct featureProduct = productWrapper.buildFeatureProduct();

		// Without a category nothing happens and no progress is shown.
		if(featureProduct.category == null) {
			return;
		}

		final PaymentConfigManager paymentManager = new PaymentConfigManager(ProductPageActivity.this);
		showProgressDialog();
		paymentManager.checkPayment(featureProduct.category.getLastChildCategory().getSlug(), new PaymentConfigManager.OnCheckPaymentListener() {
			@Override
			public void onPaymentChecked(boolean paymentEnabled, boolean paymentSecure) {
				hideProgressDialog();
				// Both callbacks hide progress and the sheet, and the sheet is touched only when
				// the activity is not finishing.
				if(!isFinishing() && bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
					bottomSheetDialog.dismiss();
				}

				if(productWrapper == null) {
					return;
				}

				PaymentConfig paymentConfig = paymentManager.getConfig();
				paymentConfig.mergeDelivery(productWrapper.getDelivery());

				CategoryEntity lastChildCategory = featureProduct.category.getLastChildCategory();
				// For a leaf category listed by the pickup delivery, the product's delivery list
				// is replaced with that one option. A leaf slug missing from the list keeps the
				// product's own delivery.
				if (!lastChildCategory.hasChilds()) {
					Delivery pickupDelivery = paymentConfig.getDeliveryByType("bb_pickup");
					if (pickupDelivery != null) {
						List<String> deliveryCategories = pickupDelivery.getDeliveryCategories();
						if (deliveryCategories != null) {
							if (deliveryCategories.contains(lastChildCategory.getSlug())) {
								List<Delivery> deliveryList = new ArrayList<>();
								deliveryList.add(pickupDelivery);
								featureProduct.delivery = deliveryList;
							}
						}
					}
				}

				Intent intent = new Intent(ProductPageActivity.this, AddProductActivity.class)
						.putExtra("key_payment_config", paymentConfig)
						.putExtra("category_extra_25", featureProduct.category.getRootCategory())
						.putExtra("key_safe_payment_mode", productWrapper.isPaymentAvailable())
						.putExtra("key_product", featureProduct);
				startActivity(intent);
			}

			@Override
			public void onYError(YError error) {
				hideProgressDialog();
				if(!isFinishing() && bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
					bottomSheetDialog.dismiss();
				}

				showError(error);
			}
		});
	}

	/* Pager */

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Page events are registered in updatePhotos but not used.
	 */
	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPhotoClick() {
		// Opens the full-screen viewer at the pager's current page, only when the adapter has
		// images.
		if (photoAdapter != null) {
			if (photoAdapter.getCount() > 0) {
				PhotoWatchActivity.start(this, photoAdapter.images, viewPager.getCurrentItem());
			}
		}
	}

	/* Loader */

	@Override
	public Loader<ViewProductWrapper> onCreateLoader(int id, Bundle arg1) {
		// The loader id and bundle are ignored; productId must be set before initLoader.
		return new ProductLoader(this, productId);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		ViewProductWrapper wrapper = (ViewProductWrapper) data;
		updateProduct(loader, wrapper);
	}

	public void updateProduct(Loader<ViewProductWrapper> loader, ViewProductWrapper data) {
		if (data != null) {
			// Hidden first; updateBuyAndOrderBlock turns it back on when the product can be
			// bought.
			setButtonsBackgroundVisible(false);

			updateProductInfo(data.getProductName(),
					data.getProductDescription(),
					data.getViewsCounter(),
					data.getFavoriteCounter());

			productWrapper = data;
			// Recomputed from the loaded data. Every later step in this method, and the bonus UI,
			// read the new value.
			isOwnProduct = isLoggedIn() && data.isMyProduct(currentUserId);
			productStatus = data.getStatus();

			String price = data.getFormattedPrice(this);

			priceTextView.setText(price);
			priceTextView.setContentDescription(String.format(getString(2131296916), price));

			buyPriceTextView.setText(data.getFormattedPrice(this));

			addressTextView.setText(data.getLocationDescription());
			// Runs after productStatus is updated, because its visibility depends on status 4 or
			// 5.
			updateBonusUi();
			updateShareVisibility(productStatus);

			updateBadge(data);
			updateWriteButton(productStatus);
			updateFab(data, toolbar.getMenu());

			// Status 4 shows the date in a distinct color; every other status uses the default.
			dateTextView.setTextColor(Color.parseColor(productStatus == 4 ? "#f75059" : "#2a2a2a"));
			dateTextView.setText(data.getDateText(this, isOwnProduct));
			dateTitleTextView.setText(data.getDateTitleText(this, isOwnProduct));


			updateMap(data.getLat(), data.getLon(), data.getLocationDescription());
			updatePhotos(data.getProductImages());

			// The loaded owner replaces any optimistic subscription state held in ownerUser.
			ownerUser = data.getOwner();
			updateOwnerUi(ownerUser);

			updateServerBlocks(data);
			updateBuyAndOrderBlock(data);
			updatePaymentBlock(data);

			// Any null in the field, subcategory or child list chain is caught and hides the
			// fields list and separator.
			try {
				if (productWrapper.getField().getSubCategory().getChildList().size() > 0) {
					fieldsRv.setVisibility(View.VISIBLE);
					fieldsSeparatorView.setVisibility(View.VISIBLE);
					fieldsAdapter.setFields(productWrapper.getField().getSubCategory().getChildList());
				} else {
					fieldsRv.setVisibility(View.GONE);
					fieldsSeparatorView.setVisibility(View.GONE);
				}
			} catch (NullPointerException e) {
				fieldsRv.setVisibility(View.GONE);
				fieldsSeparatorView.setVisibility(View.GONE);
			}

			// For own products with status 1, 3 or 4, the server text comes from the block type
			// map, and status 1 picks its color by block mode.
			if (isOwnProduct) {
				switch (productStatus) {
					case 1: {
						String rejectText = (String) data.getBlockTypeMap().get("block_type_text");

						serverDescriptionTextView.setText(rejectText);
						serverDescriptionTextView.setTextColor(ContextCompat.c(this,
								data.getBlockMode() == 1 ? 2131624113 : 2131623961));
						break;
					}

					case 3: {
						String inactiveText = (String) data.getBlockTypeMap().get("inactive_text");

						serverDescriptionTextView.setText(inactiveText);
						serverDescriptionTextView.setTextColor(ContextCompat.c(this, 2131623961));
						break;
					}

					case 4: {
						String blockText = (String) data.getBlockTypeMap().get("inactive_text");

						serverDescriptionTextView.setText(blockText);
						serverDescriptionTextView.setTextColor(ContextCompat.c(this, 2131623961));
						break;
					}

					default:
						break;
				}
			}

			if (isOwnProduct) {
				YParams p = new YParams();
				fillAuthParams(p);
				// Each reset is sent at most once per instance, with no listeners, for statuses 2,
				// 1 and 3.
				if (productStatus == 2 && !soldResetSent) {
					executeRequest(new ResetSoldProductRequest(productId, p, null, null));
					soldResetSent = true;
				}

				if (productStatus == 1 && !blockedResetSent) {
					executeRequest(new ResetBlockedRequest(productId, p, null, null));
					blockedResetSent = true;

				}

				if (productStatus == 3 && !archiveResetSent) {
					executeRequest(new ResetArchiveRequest(productId, p, null, null));
					archiveResetSent = true;
				}
			}

			// Logged-in users take the favorite state from the server data; guests keep the
			// cursor-driven state.
			if (isLoggedIn()) {
				isFavorite = productWrapper.isFavorite();
				updateFavButton(isFavorite);
			}

			// Pending actions run only when the product is not the user's own; otherwise the flag
			// stays set and nothing happens.
			if (pendingWriteToSeller) {
				if (!isOwnProduct) {
					pendingWriteToSeller = false;
					startChat(false);
				}
			}

			if (pendingSubscribe) {
				if (!isOwnProduct) {
					pendingSubscribe = false;
					subscribeOwner();
				}
			}
		}

		if (isOwnProduct) {
			serverDescriptionTextView.requestFocus();
		}

		// Runs even when data is null. showTapTarget then relies on productWrapper from an earlier
		// load or returns early.
		showTapTarget();
	}

	private void showTapTarget() {
		// Shown only for an active own product and only while the app-wide config says it has not
		// been shown yet.
		if (!isOwnProduct || productWrapper == null || !productWrapper.isActive() ||
				AppAlertConfig.getInstance().isTapTargetShown()) {
			return;
		}

		int[][] states = new int[][]{
				new int[]{-android.R.attr.state_enabled}
		};

		int[] colors = new int[]{
				ContextCompat.c(this, 2131623941),
		};

		// The status bar color is changed while the prompt is up; the listener's second callback
		// restores it.
		setStatusBarColor(ContextCompat.c(this, 2131624004));
		tapTargetDummy.setVisibility(View.VISIBLE);

		ColorStateList colorStateList = new ColorStateList(states, colors);
		MaterialTapTargetPrompt.Builder tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(
				ProductPageActivity.this)
				.a(getString(2131296958))
				.a(2131362049)
				.b(2131296957)
				.c(2131362042)
				.a(new FastOutSlowInInterpolator())
				.a(true)
				.a(new MaterialTapTargetPrompt.OnHidePromptListener() {
					@Override
					public void a(MotionEvent event, boolean tappedTarget) {
						tapTargetDummy.setVisibility(View.GONE);
					}

					@Override
					public void a() {
						setStatusBarColor(ContextCompat.c(ProductPageActivity.this, 2131624075));
					}
				})
				.d(2130837829)
				.a(colorStateList).e(ContextCompat.c(this, 2131624076));

		// The prompt is anchored on the toolbar button before it is built and shown.
		tapTargetPromptBuilder.a(toolbarFab);
		tapTargetPromptBuilder.b();
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys match the reads in onCreate and getProductIdFromBundle.
		outState.putString("sid", sourceId);
		outState.putString("prid", productId);
		outState.putBoolean("kprshsim", similarShown);
		outState.putBoolean("intent_key_share_command", shareCommand.getEnabled());
		super.onSaveInstanceState(outState);
	}

	/**
	 * Requires both a logged-in state and a stored user with the payment option; this gates only
	 * whether the block appears.
	 */
	private boolean isPaymentAvailable() {
		return isLoggedIn() && (currentUser != null) && currentUser.isPaymentOptionAvailable();
	}


	private void updatePaymentBlock(ViewProductWrapper wrapper) {
		if (isPaymentAvailable()) {
			boolean isPaymentAvailable = wrapper.isPaymentAvailable();

			secureImageView.setImageResource(isPaymentAvailable ? 2130837837
					: 2130837838);
			secureInfoTv.setAlpha(isPaymentAvailable ? 1f : 0.2f);

			// Delivery counts as active only when the product has both delivery and payment;
			// inactive items are dimmed to 0.2 alpha.
			boolean isDeliveryAvailable = wrapper.isDeliveryAvailable() && isPaymentAvailable;
			deliveryImageView.setImageResource(isDeliveryAvailable ? 2130837843
					: 2130837844);
			deliveryInfoTv.setAlpha(isDeliveryAvailable ? 1f : 0.2f);

			boolean isSkilledSeller = wrapper.isExperiencedSeller();
			skilledSellerImageView.setImageResource(isSkilledSeller ? 2130837845
					: 2130837846);
			skilledSellerInfoTv.setAlpha(isSkilledSeller ? 1f : 0.2f);
			paymentWrapper.setVisibility(View.VISIBLE);
			paymentWrapperSeparator.setVisibility(View.VISIBLE);
		} else {
			paymentWrapper.setVisibility(View.GONE);
			paymentWrapperSeparator.setVisibility(View.GONE);
		}
	}

	private void updateBuyAndOrderBlock(ViewProductWrapper wrapper) {

		// Showing the buy button also restores the buttons background that updateProduct hid.
		if (wrapper.isCanBuy()) {
			buyButtonWrapper.setVisibility(View.VISIBLE);
			setButtonsBackgroundVisible(true);
		} else {
			buyButtonWrapper.setVisibility(View.GONE);
		}

		// The order number is put into a formatted string and the status text comes from the order
		// entity.
		if (wrapper.hasOrderEntity()) {
			orderWrapper.setVisibility(View.VISIBLE);
			orderSeparatorView.setVisibility(View.VISIBLE);
			OrderEntity orderEntity = wrapper.getOrderEntity();
			orderNumberTextView.setText(String.format(getString(2131296871),
					String.valueOf(orderEntity.getNumber())));
			orderStatusTextView.setText(orderEntity.getStatusText());
		} else {
			orderWrapper.setVisibility(View.GONE);
			orderSeparatorView.setVisibility(View.GONE);
		}
	}

	private void updateServerBlocks(ViewProductWrapper wrapper) {
		boolean blocked = wrapper.isBlocked();
		serverDescriptionFrameLayout.setVisibility(wrapper.needShowServerDescriptionBlock(isOwnProduct) ? View.VISIBLE : View.GONE);
		// The separator needs the block to be visible and the product to be either not blocked or
		// rejected.
		serverDescriptionSeparator.setVisibility(wrapper.needShowServerDescriptionBlock(isOwnProduct)
				&& (!blocked || wrapper.isRejected()) ? View.VISIBLE : View.GONE);
		serverDescriptionFrameLayout.setBackgroundColor(ContextCompat.c(this, wrapper.getDescriptionBlockColor()));
		boolean needShowWriteToTechButton = wrapper.needShowWriteToTechButton(isOwnProduct);
		getHelpRl.setVisibility(needShowWriteToTechButton ? View.VISIBLE : View.GONE);
	}

	@OnClick(2131755497)
	public void safeBuy() {
		AnalyticsManager.ActionAdPage.buy(isLoggedIn());
		AnalyticsManager.BuyerFlow.safeBuy(productWrapper.isDeliveryAvailable(),
				buildAnalyticsJson());
		// Analytics are recorded before the blacklist check. An allowed user opens the payment
		// screen with code 658, which reloads this page on success.
		boolean allowed = checkUserAllowed(3);
		if (!allowed) {
			return;
		}
		Intent intent = new Intent(ProductPageActivity.this, SafePaymentActivity.class)
				.putExtra("key_product", productWrapper.buildFeatureProduct());
		startActivityForResult(intent, 658);
	}

	/**
	 * Opens the order with fresh auth params.
	 */
	@OnClick(2131755444)
	public void showOrder() {
		YParams p = new YParams();
		fillAuthParams(p);
		openOrder(productWrapper.getOrderEntity(), p);
	}

	/**
	 * Created lazily once and reused by the help and tech-support buttons.
	 */
	private SupportHelper getSupportHelper() {
		if (supportHelper == null) {
			supportHelper = new SupportHelper(this);
		}

		return supportHelper;
	}
}
