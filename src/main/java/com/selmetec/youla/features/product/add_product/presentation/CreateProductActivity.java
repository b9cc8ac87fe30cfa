/*
 * Entry screen for creating a listing. It preloads categories, then fetches a payment config
 * manager and an info block together, and from those shows either a category list for a category
 * id passed in the intent or a full choose-category screen. Category clicks return through
 * onCategoryClick, which stores the top-level parent and goes on to a nested category list, a
 * realty address lookup and location chooser, or a payment check that ends by starting
 * AddProductActivity. When the draft experiment is on and a draft exists, a popup offers the last
 * draft, and the step it interrupts waits in pendingAction.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.models.Optional;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.presentation.CategoryClickListener;
import com.selmetec.youla.categories.api.presentation.CategorySourceScreen;
import com.selmetec.youla.categories.api.presentation.ChooseCategoryFragmentFactory;
import com.selmetec.youla.categories.api.presentation.OnCategoryLoadFinishedListener;
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings;
import com.selmetec.youla.categories.api.presentation.model.ViewType;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.product.FeatureProduct;
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData;
import com.selmetec.youla.domain.model.PaymentConfig;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.dynamic.presentation.DynamicActivity;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.add_product.domain.CreateProductInteractor;
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.product.payment.PaymentConfigManager;
import com.selmetec.youla.features.product.payment.PaymentConfigManagerProvider;
import com.selmetec.youla.features.product.productdraft.OpenDraftPopup;
import com.selmetec.youla.features.product.productdraft.ProductDraftsAnalytics;
import com.selmetec.youla.features.product.productdraft.ProductDraftsDelegate;
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationInit;
import com.selmetec.youla.features.realty.choose.domain.RealtyChooseLocationIntent;
import com.selmetec.youla.infoblock.api.InfoBlock;
import com.selmetec.youla.infoblock.api.InfoBlockCreateProductPopup;
import com.selmetec.youla.infoblock.api.InfoBlockInteractor;
import com.selmetec.youla.infoblock.api.InfoBlockScreen;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.presentation.utils.YGetBundleDelegate;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.webview.action.WebViewActionListener;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class CreateProductActivity extends BaseActivity implements OnCategoryLoadFinishedListener,
		CategoryClickListener, WebViewActionListener, HasAndroidInjector {

	/**
	 * Put as true into the result whenever this screen closes after DynamicActivity returns.
	 */
	public static final String EXTRA_NEED_OPEN_ARCHIVE = "needOpenArchive";
	/**
	 * Used by both openAddProduct and onDraftLoaded, so either way the add screen's result comes
	 * back through the same branch of onActivityResult.
	 */
	public static final int REQUEST_NEW_PRODUCT_CODE = 343;
	/**
	 * An OK result for this code opens DynamicActivity with the data returned by the location
	 * chooser.
	 */
	private static final int REALTY_LOCATION_REQUEST_CODE = 200;
	/**
	 * Set when a realty top category with children is clicked. While it is non-empty, a leaf click
	 * goes to the address lookup instead of the payment check. It is kept across recreation.
	 */
	private String realtySlug;
	private OpenDraftPopup draftPopup;
	/**
	 * May stay null. openChooseCategory then falls back to the intent extras.
	 */
	@Nullable
	private SourceScreen sourceScreen;
	@Inject CreateProductInteractor createProductInteractor;
	@Inject PaymentConfigManagerProvider paymentConfigManagerProvider;
	@Inject CategoryInteractor categoryInteractor;
	@Inject SchedulersFactory schedulersFactory;
	@Inject ProductDraftsDelegate productDraftsDelegate;
	@Inject CheckPaymentConfigInteractor checkPaymentConfigInteractor;
	@Inject AbConfigProvider abConfigProvider;
	@Inject ProductDraftsAnalytics productDraftsAnalytics;
	@Inject AnalyticsTracker analyticsTracker;
	@Inject MediatagAnalytics mediatagAnalytics;
	@Inject YAccountManager accountManager;
	@Inject AppAlertManager appAlertManager;
	@Inject ChooseCategoryFragmentFactory chooseCategoryFragmentFactory;
	@Inject InfoBlockInteractor infoBlockInteractor;
	@Inject InfoBlockCreateProductPopup infoBlockCreateProductPopup;

	/**
	 * Stays null until startup loading succeeds. onCategoryLoadFinished uses that null to keep the
	 * loader up.
	 */
	private PaymentConfigManager paymentConfigManager;
	/**
	 * Holds the top-level parent of the last clicked category, or a placeholder that carries only
	 * the intent's category id. Both the payment check and the back stack tag read it.
	 */
	private Category category;
	private final YSnackbarDelegate snackbarDelegate = new YSnackbarDelegate(this);
	View rootView;

	private PublishProductAnalyticsImpl publishAnalytics;
	/**
	 * The step the draft popup interrupted. It runs on "create new" and is cleared when the popup
	 * is dismissed.
	 */
	@Nullable
	private Runnable pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		rootView = findViewById(R.id.root_rl);

		publishAnalytics = new PublishProductAnalyticsImpl(analyticsTracker, mediatagAnalytics);
		// Analytics state comes from the delegate's bundle and is written back in
		// onSaveInstanceState under the same object.
		publishAnalytics.init(new YGetBundleDelegate(this).getBundle(savedInstanceState));

		sourceScreen = new YGetBundleDelegate(this).getBundle(savedInstanceState).getParcelable("y_extra_key_source_screen");

		// These keys must match the ones written in onSaveInstanceState.
		if (savedInstanceState != null) {
			category = savedInstanceState.getParcelable("category_extra_25");
			realtySlug = savedInstanceState.getString("realty_category_slug");
		}
		draftPopup = new OpenDraftPopup(this);
		draftPopup.setOnUseDraftClickListener(this::handleUseDraft);
		draftPopup.setOnCreateNewClickListener(this::handleCreateNew);
		draftPopup.setOnDismissListener(this::clearPendingAction);
		// The loader stays up until onPaymentConfigReady hides it or onInitError closes the
		// screen.
		showFullScreenLoading();
		// preloadData must complete before the zip subscribes. The zip then waits for both the
		// payment manager and the info block. Work runs on the work scheduler and results arrive
		// on main. An error at any step reaches onInitError.
		addDisposable(categoryInteractor.preloadData()
				.andThen(Single.zip(paymentConfigManagerProvider.getPaymentConfigManager(),
						infoBlockInteractor.getInfoBlock(InfoBlockScreen.PRODUCT_CREATE), androidx.core.util.Pair::create))
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(
						pair -> this.onInitLoaded(savedInstanceState, pair),
						this::onInitError
				));
	}

	@Override
	protected void onSaveInstanceState(@NotNull Bundle outState) {
		// category is null until the first click, so nothing is written and restore yields null
		// again.
		if (category != null) {
			outState.putParcelable("category_extra_25", category);
		}
		outState.putString("realty_category_slug", realtySlug);
		publishAnalytics.saveToBundle(outState);
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The add screen's result is always forwarded to the caller. Only RESULT_OK closes this
		// screen, so a cancel leaves the user on the category list.
		if (requestCode == REQUEST_NEW_PRODUCT_CODE) {
			setResult(resultCode, data);
			if (resultCode == Activity.RESULT_OK) {
				this.finish();
			}
		} else if (requestCode == DynamicActivity.REQUEST_CODE) {
			Intent webviewIntent = new Intent();
			webviewIntent.putExtra(CreateProductActivity.EXTRA_NEED_OPEN_ARCHIVE, true);
			setResult(resultCode, webviewIntent);
			this.finish();
		} else if (requestCode == REALTY_LOCATION_REQUEST_CODE) {
			// A cancelled chooser does nothing. An OK result opens DynamicActivity, whose result
			// later lands in the branch above.
			if (resultCode == Activity.RESULT_OK) {
				DynamicActivity.open(this, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// With zero or one back stack entries only the initial fragment remains, and popping it
		// would leave the container empty, so the screen closes instead.
		if(getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			this.finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void actionClose() {
		onBackPressed();
	}

	@Override
	public void actionSuccess() {

	}

	@Override
	public void actionLate() {
		// actionLate passes false and actionScreen passes true. Both end in onPaymentUpdated,
		// which opens the add screen.
		updatePayment(false);
	}

	@Override
	public void actionScreen(@NonNull Action action) {
		updatePayment(true);
	}

	@Override
	public void actionBack() {

	}

	@Override
	public void onCategoryClick(@NotNull Category category) {
		// Hides a retry snackbar left over from a failed payment check.
		if (snackbarDelegate.getSnackbar() != null) {
			snackbarDelegate.getSnackbar().dismiss();
		}
		publishAnalytics.onCategoryClick(category, sourceScreen);
		// A realty top category with children sets the slug, and any other category with children
		// clears it. A leaf click keeps the slug, so leaves reached under a realty top category
		// take the address path.
		if (category.hasChilds && CategoryUtils.isRealtyTopCategory(category)) {
			realtySlug = category.slug;
		} else if (category.hasChilds) {
			realtySlug = null;
		}

		// From here on the field holds the top-level category, while the parameter stays the
		// clicked one for the checks below.
		if (category.isTopLevel()) {
			this.category = category;
		} else {
			//получаем родительскую категорию, для которой показываем инфу об оплате
			try {
				// blockingGet runs on the calling thread, and any failure closes the screen.
				this.category = categoryInteractor.getTopParent(category).blockingGet();
			} catch (Exception e) {
				this.finish();
				return;
			}
		}

		// For example, savedChildCount 1 with directCreation false opens another category level.
		// savedChildCount 3 with hasGroup false goes straight to creation.
		boolean needFetchChildOrSelfPriceList = category.savedChildCount == 1 || category.hasGroup;

		if (!needFetchChildOrSelfPriceList || category.directCreation) {

			// The realty path skips both the user check and the draft check.
			if (!TextUtils.isEmpty(realtySlug)) {
				loadAddressForCategory(category.localParentId, category.id, category.title);
			} else {
				if (accountManager.getUser() == null) {
					finish();
					return;
				}

				// The payment check reads this.category when it runs, which is the top-level
				// parent set above.
				runWithDraftCheck(this::checkPaymentForCurrentCategory);
			}

		} else {
			runWithDraftCheck(() -> openCategoryStep(category));
		}
	}

	@Override
	public void onCategoryLoadFinished() {
		// The loader stays up while there is no manager yet, or while the manager is still loading
		// a category check.
		if (paymentConfigManager == null
				|| (paymentConfigManager.isCheckingCategory() && paymentConfigManager.isLoading())) {
			//Do nothing, continue loading
		} else {
			hideFullScreenLoading();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the popup so it does not outlive the activity.
		draftPopup.dismiss();
		super.onDestroy();
	}

	/**
	 * Reorders the arguments into the order openRealtyLocationChooser expects.
	 */
	private void onAddressLoaded(
			String categoryParentId,
			String categoryTitle,
			String categoryId,
			Pair<List<AbsDynamicItem>, ExtendedLocation> pair
	) throws Exception {
		openRealtyLocationChooser(pair, categoryParentId, categoryTitle, categoryId);
	}

	private void openCategoryStep(Category category) {
		openCategoryFragment(category, true);
	}

	private void checkPaymentForCurrentCategory() {
		checkPaymentCategory(category);
	}

	private void checkPaymentCategory(Category category) {
		showFullScreenLoading();
		paymentConfigManager.checkPaymentCategory(category, new PaymentConfigManager.OnCheckPaymentListener() {
			// A retry checks the current field value, not the category the first attempt used.
			private void retry(View view) {
				CreateProductActivity.this.checkPaymentCategory(CreateProductActivity.this.category);
			}

			@Override
			public void onConfigLoaded(boolean paymentEnabled, boolean categoryPaymentAvailable) {
				hideFullScreenLoading();
				// Availability comes from the category's own flag. Both values are stored on the
				// manager before the add screen opens.
				boolean isPaymentAvailable = category.isPaymentAvailable;
				paymentConfigManager.setPaymentEnabled(paymentEnabled);
				paymentConfigManager.setPaymentAvailable(isPaymentAvailable);
				openAddProduct(paymentEnabled, isPaymentAvailable);
			}

			@Override
			public void onConfigLoadError(YError error) {
				hideFullScreenLoading();
				snackbarDelegate.showSnackBar(error.getErrorDescription(
						CreateProductActivity.this), rootView, view -> retry(view));
			}
		});
	}


	/**
	 * pendingAction is not run here. The last draft opens instead.
	 */
	private Unit handleUseDraft() {
		productDraftsAnalytics.onUseDraftClick();
		loadLastDraft();
		return null;
	}

	private Unit handleCreateNew() {
		productDraftsAnalytics.onCreateNewClick();
		// Afterwards the deferred step runs. It is null when the check came from startup, and then
		// nothing follows.
		productDraftsDelegate.saveAsDraftAsync(null);
		if (pendingAction != null) {
			pendingAction.run();
		}
		return null;
	}

	private Unit clearPendingAction() {
		pendingAction = null;
		return null;
	}

	private void onInitLoaded(Bundle savedInstanceState, androidx.core.util.Pair<PaymentConfigManager,
			Optional<InfoBlock>> pair) throws Exception {
		// Only a Showed info block counts. Showing one also suppresses the startup draft check
		// below.
		boolean showInfoBlock = pair.second.get() instanceof InfoBlock.Showed;
		if (showInfoBlock) {
			showInfoBlock((InfoBlock.Showed) pair.second.get());
		}

		onPaymentConfigReady(pair.first);

		// Runs only on a fresh start, so recreation does not bring the popup back.
		if (savedInstanceState == null && !showInfoBlock) {
			// With a null action this only shows the draft popup if a draft exists, and otherwise
			// does nothing.
			runWithDraftCheck(null);
		}
	}

	private void onInitError(Throwable error) throws Exception {
		displayLoadingError(error);
		finish();
	}

	/**
	 * These two adapters let the show and hide loader calls fit doOnSubscribe and doOnTerminate.
	 */
	private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void hideLoadingOnTerminate() throws Exception {
		hideFullScreenLoading();
	}

	/**
	 * Builds init data from the draft's own category and its freshly checked payment config, and
	 * marks it as a draft.
	 */
	private void onDraftLoaded(Pair<FeatureProduct, CheckedPaymentCategoryData> pair) throws Exception {
		FeatureProduct product = pair.getFirst();
		PaymentConfig paymentConfig = pair.getSecond().getPaymentConfig();
		boolean paymentEnabled = pair.getSecond().isPaymentEnabled();
		boolean paymentAvailable = product.category.isPaymentAvailable;
		AddProductInitData initData = new AddProductInitData(
				paymentConfig,
				product.category,
				paymentEnabled,
				paymentAvailable,
				sourceScreen
		);
		initData.withFeatureProduct(product);
		initData.withDraft();
		Intent intent = AddProductActivity.getCallingIntent(this, initData);
		startActivityForResult(intent, REQUEST_NEW_PRODUCT_CODE);
	}

	/**
	 * Pairs the draft with the payment check for its category. An error in the check fails the
	 * whole Single.
	 */
	private SingleSource<Pair<FeatureProduct, CheckedPaymentCategoryData>> checkDraftPayment(FeatureProduct product) throws Exception {
		return Single.<FeatureProduct, CheckedPaymentCategoryData, Pair<FeatureProduct, CheckedPaymentCategoryData>>zip(Single.just(product), checkPaymentConfigInteractor.checkPaymentCategory(product.category), Pair::new);
	}

	private void showDraftPopup(Runnable onCreateNewAction, FeatureProduct product) throws Exception {
		// Stored before the popup shows, so the create-new callback can find it.
		pendingAction = onCreateNewAction;
		String categoryTitle = product.category.getLastChildCategory().getTitle(Category.TitleType.CREATE);
		draftPopup.show(categoryTitle);
	}

	/**
	 * If there is no draft, onDraftLoaded is never called. The loader is hidden when the chain
	 * ends by success, empty or error.
	 */
	private void loadLastDraft() {
		addDisposable(productDraftsDelegate.getLastDraft()
				.flatMapSingleElement(this::checkDraftPayment)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.doOnSubscribe(this::showLoadingOnSubscribe)
				.doOnTerminate(this::hideLoadingOnTerminate)
				.subscribe(this::onDraftLoaded, this::displayLoadingError));
	}


    /**
     * Marks the promo as shown, then opens the add screen using the top-level category's payment
     * availability.
     */
    private void onPaymentUpdated(Boolean enabled) throws Exception {
        markPromoShown();
        hideFullScreenLoading();
        openAddProduct(enabled, this.category.isPaymentAvailable);
    }

    private void loadAddressForCategory(String categoryParentId, String categoryId, String categoryTitle) {
        // Offline, this shows a toast and starts no loader or request.
        if (!NetworkUtils.isOnline(this)) {
            showNoConnectionError();
        } else {
            showFullScreenLoading();
            addDisposable(createProductInteractor.loadAddressWithContact(
                    categoryId,
                    addressResultPair -> this.onAddressLoaded(categoryParentId, categoryTitle, categoryId, addressResultPair),
                    this::displayLoadingError
            ));
        }
    }

	private void markPromoShown() {
		appAlertManager.setCreatePromoBeenShowed();
		paymentConfigManager.setPromoShowed(true);
	}

	/**
	 * начинаем непосредственно создание объявления
	 */
	private void openAddProduct(boolean paymentEnabled, boolean isCategoryPaymentAvailable) {
		// The current analytics state travels to the add screen inside its init data.
		Bundle bundle = publishAnalytics.saveToBundle(new Bundle());
		Intent intent = AddProductActivity.getCallingIntent(this, new AddProductInitData(
				paymentConfigManager.getPaymentConfig(),
				category,
				paymentEnabled,
				isCategoryPaymentAvailable,
				sourceScreen
		).withAnalyticsBundle(bundle));
		startActivityForResult(intent, REQUEST_NEW_PRODUCT_CODE);
	}

	/**
	 * The factory gets the top-level category and the clicked one, which is null when started from
	 * an intent id. The fragment is added on top, so back returns to the previous level. The
	 * startup call passes add as false, so no animation plays.
	 */
	private void openCategoryFragment(Category category, boolean add) {
		if (!NetworkUtils.isOnline(CreateProductActivity.this)) {
			showNoConnectionError();
			return;
		}
		Fragment categoryFragment = chooseCategoryFragmentFactory.createCategoryFragment(
				this.category,
				category,
				"create",
				CategoryViewSettings.createSettings(ViewType.CATEGORY),
				CategorySourceScreen.CREATE_PRODUCT
		);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (add) {
			transaction.setCustomAnimations(
					R.anim.right_to_left,
					R.anim.to_left,
					R.anim.from_left,
					R.anim.left_to_right);
		}
		transaction
				.add(R.id.container, categoryFragment)
				.addToBackStack("TAG_" + this.category.id)
				.commit();
	}

	private void openChooseCategory() {

		SourceScreen screen = sourceScreen;
		if (screen == null) {
			// Reached only when the bundle gave no source screen.
			screen = getIntent().getExtras().getParcelable("y_extra_key_source_screen");
		}

		// Replaces the container with zero-duration animations and adds one back stack entry,
		// which onBackPressed treats as the last.
		getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(0, 0, 0, 0)
				.replace(R.id.container,
						chooseCategoryFragmentFactory.createChooseCategoryFragment(
								this,
								"create",
								screen
						),
						"choose_category_fragment_tag")
				.addToBackStack("choose_category_fragment_tag")
				.commit();
	}

	private void onPaymentConfigReady(PaymentConfigManager paymentConfigManager) {
		this.paymentConfigManager = paymentConfigManager;
		hideFullScreenLoading();
		String categoryId = getIntent().getStringExtra("extra_category_id");
		// Restored fragments make the list non-empty after recreation, so no second initial
		// fragment is added.
		if (getSupportFragmentManager().getFragments().isEmpty()) {
			if (categoryId != null) {
				// The placeholder carries only the id from the intent and serves as the parent for
				// the first category list.
				Category tmp = Category.getFAKE_INSTANCE();
				tmp.id = categoryId;
				this.category = tmp;
				openCategoryFragment(null, false);
			} else {
				openChooseCategory();
			}
		}
	}

	/**
	 * If drafts are enabled and a draft exists, shows the draft popup, otherwise runs the action.
	 */
	private void runWithDraftCheck(@Nullable Runnable onCreateNewAction) {
		// Reads the cached A/B config, so this check does not wait on the network.
		boolean productDraftsAbExperimentEnabled = abConfigProvider.provideAbTestConfigCached().getTests().getProductDraftEnabled();
		if (!productDraftsAbExperimentEnabled) {
			if (onCreateNewAction != null) {
				onCreateNewAction.run();
			}
			return;
		}
		// A failure to load the draft is logged, and the action then runs as if there were no
		// draft.
		if (productDraftsDelegate.draftExists()) {
			addDisposable(productDraftsDelegate.getLastDraft()
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(
							product -> showDraftPopup(onCreateNewAction, product),
							throwable -> {
								Timber.e(throwable);
								if (onCreateNewAction != null) {
									onCreateNewAction.run();
								}
							}
					));
		} else {
			if (onCreateNewAction != null) {
				onCreateNewAction.run();
			}
		}
	}

	private void showInfoBlock(InfoBlock.Showed infoBlock) {
		infoBlockCreateProductPopup.show(
				this,
				infoBlock,
				() -> {
					return Unit.INSTANCE;
				}
		);
	}

	private void showNoConnectionError() {
		showToast(com.selmetec.youla.core.R.string.no_connection_error);
	}

	private void openRealtyLocationChooser(
			Pair<List<AbsDynamicItem>, ExtendedLocation> result,
			String categoryParentId,
			String categoryTitle,
			String categoryId
	) {
		// Hides the loader shown by loadAddressForCategory before the location chooser opens.
		hideFullScreenLoading();

		RealtyChooseLocationInit init = new RealtyChooseLocationInit(
				result.getSecond(),
				false,
				result.getFirst(),
				categoryTitle,
				categoryParentId,
				categoryId
		);
		new RealtyChooseLocationIntent(init).executeForResult(this, REALTY_LOCATION_REQUEST_CODE);
	}

	private void updatePayment(boolean paymentEnabled) {
		// The loader is hidden in onPaymentUpdated on success. On failure only displayLoadingError
		// runs.
		showFullScreenLoading();
		addDisposable(createProductInteractor.updatePayment(paymentEnabled,
				this::onPaymentUpdated,
				this::displayLoadingError));
	}
}
