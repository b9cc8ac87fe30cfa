/*
 * Drives the screen where a user creates a product listing, edits an existing one, or resumes a
 * draft, keeping the whole form in one mutable FeatureProduct held in the product field. onCreate
 * wires the views, then runs exactly one start path: draft, existing product, new product, or
 * restored state. Each path calls setupToolbarAndContent, which loads the category's field scheme
 * and subscribes the Rx streams that judge form validity and price. Publishing runs this chain:
 * publish, validateForm, a user load with a phone check, prepareProduct, an upload-completion
 * listener, checkPromotion, then editExistingProduct, whose response goes to
 * publishResponseListener. After publishing, the VAS, limits, tariff and crossposting screens are
 * chained through onActivityResult request codes and end in finishOrReturn. An AddProductViewModel
 * renders footer and tariff state and emits service events, and the dialog field tracks the error,
 * photo, commission and tariff popups.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.analytics.AppAnalytics;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.FileUtilsKt;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.KeyboardViewHelper;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.ktx.ContextsKt;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.base.utils.span.LinkClickableSpan;
import com.selmetec.youla.base.utils.span.SpannableBuilder;
import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity;
import com.selmetec.youla.choose_location.data.ChooseLocationConfig;
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.choose_location.domain.ChooseLocationResult;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivityKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.filters.SalaryType;
import com.selmetec.youla.data.model.product.FeatureProduct;
import com.selmetec.youla.data.model.product.ProductAttribute;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.component.EditTextComponent;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem;
import com.selmetec.youla.design.component.gradient.Gradient;
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration;
import com.selmetec.youla.design.legacy.RoundedDialog;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.design.view.watchers.PriceTextWatcher;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.di.feature.Feature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.domain.model.PaymentConfig;
import com.selmetec.youla.domain.model.attribute.Attribute;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.presentation.PhoneAuthIntent;
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsView;
import com.selmetec.youla.features.dynamic.presentation.DynamicActionHelper;
import com.selmetec.youla.features.dynamic.presentation.DynamicDataCollector;
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator;
import com.selmetec.youla.features.dynamic.presentation.YDynamicFieldActivity;
import com.selmetec.youla.features.dynamic.presentation.adapter.FieldDynamicAdapter;
import com.selmetec.youla.features.media_uploader.MediaUploadManager;
import com.selmetec.youla.features.media_uploader.UploadListener;
import com.selmetec.youla.image.ImageTools;
import com.selmetec.youla.features.network.YErrorListener;
import com.selmetec.youla.features.network.YRequestResult;
import com.selmetec.youla.features.network.YResponseListener;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.features.product.add_product.data.EditProductRepository;
import com.selmetec.youla.features.product.add_product.data.ProductPromotionCheckerApi;
import com.selmetec.youla.features.product.add_product.data.Suggests;
import com.selmetec.youla.features.product.add_product.data.SuggestsApi;
import com.selmetec.youla.features.product.add_product.domain.PriceCommissionInteractor;
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl;
import com.selmetec.youla.features.product.add_product.presentation.adapter.AddProductPhotoAdapter;
import com.selmetec.youla.features.product.add_product.presentation.adapter.AddProductPhotoViewHolder;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldIntent;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.features.product.productdraft.ProductDraftsAnalytics;
import com.selmetec.youla.features.product.productdraft.ProductDraftsDelegate;
import com.selmetec.youla.features.product.productdraft.SaveAsDraftChecker;
import com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivityResultContract;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.main.casa.CasaIntent;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.models.LimitsFlowData;
import com.selmetec.youla.payment_services.models.domain.TariffInitData;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.events.YUIEvent;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.presentation.utils.image_picker.ImagePickerInteractor;
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository;
import com.selmetec.youla.product.island.domain.model.ProductAutoRenewal;
import com.selmetec.youla.product.island.presentation.popups.AutoRenewalProductPopupsKt;
import com.selmetec.youla.providers.CanPromoteProductProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.tariff.domain.TariffFlowInitData;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.intent.TariffCreateIntent;
import com.selmetec.youla.utils.LimitsLegacyModelsConverter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.utils.issues.PhoneVerificationIssue;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.UserEntityKt;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class AddProductActivity extends BaseActivity implements AddProductPhotoAdapter.OnPhotoListener,
		UploadListener, DynamicActionHelper.DynamicActionCallback, IAddProductActivity, HasAndroidInjector, Feature {
	/**
	 * Minimum trimmed title length checked in validateForm. The error message is built from
	 * PRODUCT_TITLE_MIN_LENGTH - 1, so with 2 it names a limit of 1 symbol. The check is skipped
	 * for the auto top category.
	 */
	public static final int PRODUCT_TITLE_MIN_LENGTH = 2;
	public static final int PHOTOS_COUNT_PER_SCREEN = 4;
	/**
	 * Base photo limit. onCreate doubles it to 20 for realty categories. The adapter config
	 * receives both 10 and 20, and getAllowedPhotoCount recognises the realty case by comparing
	 * maxPhotoCount with MAX_PHOTO_COUNT * 2.
	 */
	public static final int MAX_PHOTO_COUNT = 10;
	/**
	 * Pixel paddings used only by getPhotoItemWidth, which divides the free width by
	 * PHOTOS_COUNT_PER_SCREEN plus THIRD_OF_ITEM, so about 4.3 tiles fit across the screen.
	 */
	public static final int PHOTO_ITEM_PADDING = ScreenUtils.dpToPx(4);
	public static final int PHOTOS_CONTAINER_PADDING = ScreenUtils.dpToPx(12);
	public static final float THIRD_OF_ITEM = 0.3f;
	/**
	 * Debounce applied to the combined form-validity stream in setupToolbarAndContent.
	 * onFormValidChanged only sees a value once the inputs have stayed unchanged for 200 ms, not
	 * on every keystroke or focus change.
	 */
	public static final long SUGGESTS_DEBOUNCE_IN_MILLIS = 200;

	/**
	 * Key under which loadSuggests registers its request. publish and onFormValidChanged clear
	 * this key to drop a suggests request that is still in flight.
	 */
	public static final String KEY_SUGGESTS = "suggests";
	/**
	 * Upper bound for the suggests request. Past 1500 ms the Rx timeout raises an error, and
	 * hideDataLoadingOnError removes the loading indicator from the fields list.
	 */
	public static final long SUGGESTS_TIMEOUT_IN_MILLIS = 1500;
	/**
	 * Length cap installed as an InputFilter on the description, but only when the chosen category
	 * is a realty category.
	 */
	public static final int DESCRIPTION_REALTY_MAX_LENGTH = 2000;

	/**
	 * Injected dependencies. onCreate uses several of them right after super.onCreate, such as the
	 * media picker, the photo directory clearer and the category interactor, so injection has to
	 * be complete by then.
	 */
	@Inject SchedulersFactory schedulers;
	@Inject MediaPicker mediaPicker;
	@Inject PriceCommissionInteractor priceCommissionInteractor;
	@Inject GeoCoderInteractor geoCoderInteractor;
	@Inject ImageLoader imageLoader;
	@Inject VasFlowInteractor vasFlowInteractor;
	@Inject YExecutors executors;
	@Inject LimitsFlowInteractor limitsFlowInteractor;
	@Inject TariffFlowInteractor tariffFlowInteractor;
	@Inject ChargedServicesInteractor chargedServicesInteractor;
	@Inject CurrentUserInfoProvider currentUserInfoProvider;
	@Inject ChooseLocationDelegate chooseLocationDelegate;
	@Inject AppAnalytics appAnalytics;
	@Inject UniqueAnalytics uniqueAnalytics;
	@Inject ProductActionBuilderHelper actionBuilderHelper;
	@Inject AdAnalytics adAnalytics;
	@Inject EditProductRepository editProductRepository;
	@Inject CategoryInteractor categoryInteractor;
	@Inject CanPromoteProductProvider canPromoteProvider;
	@Inject SuggestsApi suggestsApi;
	@Inject DynamicItemCreator dynamicItemCreator;
	@Inject AddProductRouter router;
	@Inject ProductPhotoDirectoryClearer photoDirectoryClearer;
	@Inject UserServiceProvider userServiceProvider;
	@Inject ProductsRepository productsRepository;
	@Inject SaveAsDraftChecker saveAsDraftChecker;
	@Inject ProductDraftsDelegate draftsDelegate;
	@Inject ProductDraftsAnalytics draftsAnalytics;
	@Inject ResourceProvider resourceProvider;
	@Inject AbConfigProvider abConfigProvider;
	@Inject ViewModelFactory<AddProductViewModel> viewModelFactory;
	@Inject AnalyticsTracker analyticsTracker;
	@Inject MediatagAnalytics mediatagAnalytics;
	@Inject SupportHelper supportHelper;
	@Inject ProductAutoRenewalRepository autoRenewalRepository;
	@Inject ErrorReportHolder errorReportHolder;
	@Inject ProductPromotionCheckerApi promotionCheckerApi;
	@Inject YCategoryManager categoryManager;

	/**
	 * Validity inputs for the combineLatest in setupToolbarAndContent. They are PublishSubjects,
	 * so values emitted before that subscription are lost, and combineLatest emits nothing until
	 * each has emitted once. updatePublishEnabled and notifyLeafCategory emit only after the
	 * subscription: at the end of setupToolbarAndContent, after a scheme load, or on restore.
	 */
	private final Subject<Boolean> leafCategorySubject = PublishSubject.create();
	private final Subject<Boolean> photosValidSubject = PublishSubject.create();
	/**
	 * Publish failures from editExistingProduct reach onFormError through this listener, which
	 * hides the loading overlay and shows the error popup.
	 */
	private final YErrorListener errorListener = this::onFormError;
	/**
	 * Either MAX_PHOTO_COUNT or twice that, fixed in onCreate from the chosen category. It is
	 * passed to productPresenter.initPhotoList and compared in getAllowedPhotoCount.
	 */
	private int maxPhotoCount;
	private AddPhotoRecyclerViewScrollListener photoScrollListener;
	private EditText priceEditText;
	private EditText titleEditText;
	private TextComponent salaryFrequencyText;
	private View titleContainer;
	private EditText descriptionEditText;
	private CoordinatorLayout rootLayout;
	private Toolbar toolbar;
	private RecyclerView photosRecyclerView, fieldsRecyclerView;
	private AddProductPhotoAdapter photoAdapter;
	private ImageView categoryIcon;
	private LinearLayout priceLayout;
	private EditTextComponent salaryEditText;
	private ConstraintLayout salaryLayout;
	private TextView categoryText, locationNameText, deliveryDescriptionText, pricePrefixText;
	private RelativeLayout locationLayout;
	private View categoryLinkIcon;
	private View enablePaymentWrapper, enablePaymentButton, photosDescriptionDummy, photosDescriptionSeparator;
	private View changeDeliveryWrapper;
	private View priceCommissionWrapper, autoRenewalBlock;
	private TextView priceWithCommissionText;
	private ItemRowView dimensionsRow;
	private TextComponent photosDescriptionText;
	private SwitchCompat autoRenewalSwitch;
	private FieldDynamicAdapter fieldsAdapter;
	private ItemTouchHelper photoTouchHelper;
	private View separatorView;
	private View bottomSeparatorView;
	private TextComponent publishInfoText;
	private LinearLayout footerLayout;
	private FooterButtonComponent footerButton;
	private LinearLayout tariffInfoLayout;
	private TextComponent tariffOfferText;
	private TextComponent tariffDescriptionText;
	private ActivityResultLauncher<SalaryType> salaryTypeLauncher;
	private ActivityResultLauncher<ChooseLocationConfig> locationLauncher;
	private AddProductCallSettingsView callSettingsView;

	/**
	 * Rouble sign given to both PriceTextWatcher instances. parsePrice strips it with
	 * String.replaceAll, which reads it as a regular expression.
	 */
	private String currencySymbol;

	/**
	 * Флаг, что выполняется процедура публикации
	 */
	private boolean isPublishing;

	/**
	 * Form model shared by nearly every method. One of the start paths in onCreate creates or
	 * loads it, collectFormData fills it from the views, and editExistingProduct sends it. Most
	 * methods dereference it without a null check, so they rely on onCreate having set it.
	 */
	private FeatureProduct product;
	/**
	 * Created in onCreate. checkPromotion hands it the prepared product before the edit request is
	 * sent.
	 */
	private ProductPromotionChecker promotionChecker;

	private MediaUploadManager mediaUploadManager;
	private PublishProductAnalyticsImpl publishAnalytics;

	private AddProductViewModel viewModel;

	/**
	 * Страховая сделка включена
	 */
	private boolean isSafePaymentEnabled;

	// флаг можно ли включить страховую сделку
	private boolean isSafePaymentAvailable;

	// Категория, выбранная до открытия экрана. Подставляется в новый продукт без категории
	private Category chosenCategory;

	/**
	 * Исходная категория редактируемого продукта
	 */
	private Category initialCategory;

	/**
	 * списки id подcказок, которые уже были выбраны когда-тo.
	 */
	private final Set<String> shownSuggestIds = new ArraySet<>();

	/**
	 * Новый продукт
	 */
	private boolean isNewProduct = false;

	/**
	 * Платежные данные
	 */
	private PaymentConfig paymentConfig;

	/**
	 * Флаг того, что юзер загрузил продукт, но превысил свои допустимые лимиты
	 */
	private boolean isExcessLimit = false;

	/**
	 * Последняя ошибка загрузки схемы полей
	 */
	private YError lastError = null;

	/**
	 * Set when the publish response arrives and kept across recreation. Once it is true,
	 * saveDraftOnPause no longer stores a draft.
	 */
	private boolean isPublished = false;

	/**
	 * Set in onBackPressed before super runs. The onPause that follows can then show the
	 * draft-saved toast only when the user left with Back.
	 */
	private boolean isBackPressed = false;

	/**
	 * Single popup slot. Every show method dismisses the previous dialog before storing the new
	 * one, and the dismiss callbacks or dismissDialog reset it to null, so only one of these
	 * popups is tracked at a time.
	 */
	@Nullable
	private Dialog dialog = null;

	/**
	 * Receives item actions from the fields adapter and every onActivityResult call. Its slug and
	 * reload subjects feed addSuggestId and loadSchemeForParams.
	 */
	private DynamicActionHelper dynamicActionHelper;
	/**
	 * Presenter that owns the photo list. It is attached in onCreate before the start path runs,
	 * because setupToolbarAndContent calls initPhotoList, and it is detached in onDestroy.
	 */
	public IAddProductPresenter productPresenter;
	/**
	 * Non-null while an action sheet is on screen. showActionSheet refuses to open a second one
	 * until dismissActionSheet clears it.
	 */
	private ActionSheetComponent actionSheet;
	/**
	 * Категория вакансии: вместо цены показывается зарплата
	 */
	private boolean isVacancy;
	/**
	 * When false, finishOrReturn sends a newly created product to CasaIntent instead of finishing
	 * the activity.
	 */
	private boolean closeOnCreate;
	private AddProductInitData initData;
	/**
	 * Read from initData. It selects the toolbar title, tells the fields adapter whether to show
	 * suggests (setSuggests receives !editMode), and gates the dimensions row in updateDeliveryUi.
	 */
	private boolean editMode;
	/**
	 * Экран-источник для кросспостинга в VK
	 */
	private Source.Screen source;
	/**
	 * Источник объявления(как вы попали на добавление объявления)
	 */
	@Nullable
	private SourceScreen sourceScreen;
	/**
	 * When true, the first finish() call starts the VAS flow for initData's product instead of
	 * closing the screen. publishResponseListener and finish() both clear it, so this happens at
	 * most once.
	 */
	private boolean needOpenVasOnClose;
	/**
	 * Lets an edited product that is not new go to the VAS flow after publishing, and makes
	 * getActionLabel return "Edit". It is restored from saved state.
	 */
	private boolean showPromoteAfterEdit;
	/**
	 * When true, onSchemeLoaded turns validation errors on for every field as soon as the scheme
	 * arrives, instead of waiting for the first publish attempt.
	 */
	private boolean showValidationErrorOnStart;
	/**
	 * Last product returned by the server or passed to startVasFlow. onActivityResult hands it to
	 * the post-publish handlers, and the router's finish callback uses it.
	 */
	private ProductEntity publishedProduct;

	/**
	 * Handles a successful create or edit. The result intent is set first, so the caller receives
	 * the product on every path below, including the limit-exceeded one. For a new product with
	 * drafts enabled, saveAsDraftAsync is called with null. If the limit is exceeded, the
	 * ViewModel is notified and handling stops. Otherwise a new product is reported to analytics,
	 * canShowPromote decides whether the VAS flow starts, and every other case goes through
	 * finishOrReturn.
	 */
	private final YResponseListener<ProductEntity> publishResponseListener = entity -> {
		viewModel.accept(new AddProductUiEvent.SuccessPublish(entity));

		this.publishedProduct = entity;
		this.source = Source.Screen.PUBLICATION;
		Intent intent = new Intent()
				.putExtra("y_extra_key_key_product", entity);
		setResult(RESULT_OK, intent);

		// Cleared so that a later finish() closes the screen instead of opening the VAS flow from
		// initData.
		needOpenVasOnClose = false;
		isPublished = true;

		if (abConfigProvider.provideAbTestConfig().getTests().getProductDraftEnabled() && isNewProduct) {
			draftsDelegate.saveAsDraftAsync(null);
		}

		// проверяем, превышен ли лимит
		isExcessLimit = ProductEntity.isExcessLimit(entity);

		// лимит превышен, дальше ничего не делаем
		if (isExcessLimit) {
			// Stops here. When the limit is exceeded, this listener runs no publish analytics, no
			// VAS flow and no finish.
			viewModel.accept(new AddProductUiEvent.ExcessLimitAfterPublish(entity));
			return;
		}

		if (isNewProduct) {
			publishAnalytics.published(entity.getProductId(), sourceScreen, entity.getCategory(), entity.getSubcategory());
		}

		if (canShowPromote(entity.isCanPromote())) {
			startVasFlow(entity, getActionLabel());
			return;
		}

		finishOrReturn(entity);
	};

	/**
	 * Stores the init data under the simple class name of AddProductInitData, the same key
	 * onCreate reads back with getParcelableExtra.
	 */
	public static Intent getCallingIntent(Context context, AddProductInitData data) {
		Intent intent = new Intent(context, AddProductActivity.class);
		intent.putExtra(AddProductInitData.class.getSimpleName(), data);
		return intent;
	}

	/**
	 * Order matters here. Result launchers are registered before the activity starts, and views
	 * are looked up after setContentView. productPresenter is attached and the ViewModel
	 * subscribed before a start path runs. The salary text and the Init event read product only
	 * after a start path has set it. A null savedInstanceState means a fresh start; otherwise the
	 * saved flags override those in initData.
	 */
	@Override
	@SuppressLint("InvalidSetHasFixedSize")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered in onCreate because the Activity Result API requires registration before the
		// activity reaches STARTED. The result updates the salary frequency text and
		// product.salaryType.
		salaryTypeLauncher = registerForActivityResult(
				new SelectSalaryTypeActivityResultContract(),
				this::onSalaryTypeSelected
		);

		initMediaPicker(mediaPicker, "product_photos");

		if (savedInstanceState == null) {
			// Runs only on a fresh start, so files created before a recreation stay in place.
			photoDirectoryClearer.clear();
		}

		// данные для страницы.
		initData = getIntent().getParcelableExtra(AddProductInitData.class.getSimpleName());
		// Прелоадим категории.
		preloadCategories();

		setContentView(R.layout.activity_add_product);
		rootLayout = (CoordinatorLayout) findViewById(R.id.add_product_root_rl);
		toolbar = (Toolbar) findViewById(R.id.add_toolbar);
		titleEditText = (EditText) findViewById(R.id.title_editText);
		titleContainer = findViewById(R.id.title_container);
		descriptionEditText = (EditText) findViewById(R.id.description_editText);
		priceEditText = (EditText) findViewById(R.id.price_et);
		salaryEditText = (EditTextComponent) findViewById(R.id.salary_et);
		locationNameText = (TextView) findViewById(R.id.add_location_name_tv);
		locationLayout = (RelativeLayout) findViewById(R.id.add_location_rl);
		categoryIcon = (ImageView) findViewById(R.id.add_category_iv);
		categoryText = (TextView) findViewById(R.id.category_tv);
		fieldsRecyclerView = (RecyclerView) findViewById(R.id.fields_rv);
		photosRecyclerView = (RecyclerView) findViewById(R.id.product_photos_rv);
		priceCommissionWrapper = findViewById(R.id.price_comission_wrapper);
		priceWithCommissionText = (TextView) findViewById(R.id.priceWithComission);
		categoryLinkIcon = findViewById(R.id.category_link_iv);
		enablePaymentWrapper = findViewById(R.id.enablePaymentWrapper);
		enablePaymentButton = findViewById(R.id.enablePaymentButton);
		changeDeliveryWrapper = findViewById(R.id.changeDeliveryWrapper);
		dimensionsRow = findViewById(R.id.dimensionsWrapper);
		deliveryDescriptionText = findViewById(R.id.deliveryDescriptionTextView);
		photosDescriptionText = findViewById(R.id.photos_description_tc);
		photosDescriptionDummy = findViewById(R.id.photos_description_dummy_v);
		photosDescriptionSeparator = findViewById(R.id.photos_description_separator_v);
		pricePrefixText = (TextView) findViewById(R.id.price_prefix_tv);
		autoRenewalSwitch = (SwitchCompat) findViewById(R.id.auto_renewal_product_switch);
		autoRenewalBlock = findViewById(R.id.product_auto_renewal_block);
		priceLayout = (LinearLayout) findViewById(R.id.price_layout);
		salaryLayout = (ConstraintLayout) findViewById(R.id.salary_layout);
		salaryFrequencyText = (TextComponent) findViewById(R.id.salary_frequency_tv);
		// The auto-renewal block is shown only when the cached A/B config enables it.
		// setupAutoRenewal and editExistingProduct read the same flag.
		ViewKt.setVisible(autoRenewalBlock, abConfigProvider.provideAbTestConfigCached().getTests().getProductAutoRenewalEnabled());

		findViewById(R.id.category_wrapper).setOnClickListener(this::onCategoryClick);
		findViewById(R.id.commissionDescriptionView).setOnClickListener(this::onCommissionClick);

		publishAnalytics = new PublishProductAnalyticsImpl(analyticsTracker, mediatagAnalytics);
		Bundle analyticsBundle;
		// Analytics state survives recreation. A fresh start takes the bundle from initData, a
		// restored one takes the bundle saved by onSaveInstanceState, and a missing bundle is
		// replaced by an empty one before init.
		if (savedInstanceState == null) {
			// данные для отправки базовой  аналитики.
			analyticsBundle = initData.getAnalyticsBundle();
		} else {
			// данные для отправки базовой аналитики после пересоздания экрана.
			analyticsBundle = savedInstanceState.getBundle("SS_ANALYTICS_BUNDLE");
		}

		if (analyticsBundle == null) analyticsBundle = new Bundle();
		publishAnalytics.init(analyticsBundle);

		editMode = initData.getEditMode();
		sourceScreen = initData.getSourceScreen();
		closeOnCreate = initData.getCloseOnCreate();

		toolbar.setNavigationOnClickListener(this::onBackClick);

		if (!editMode) {
			toolbar.setTitle(R.string.add_product_title);
		} else {
			toolbar.setTitle(R.string.add_product_edit_title);
		}

		// Records the screen opening for phone-verification diagnostics, including whether this is
		// a recreation.
		PhoneVerificationIssue.INSTANCE.logOpenCreateEditProduct(
				errorReportHolder,
				editMode,
				savedInstanceState != null
		);

		// Both flags come from initData only on a fresh start. After recreation they are read from
		// the keys that onSaveInstanceState wrote.
		if(savedInstanceState == null) {
			showPromoteAfterEdit = initData.getShowPromoteAfterEdit();
			showValidationErrorOnStart = initData.getShowValidationErrorOnStart();
		} else {
			showPromoteAfterEdit = savedInstanceState.getBoolean("SS_SHOW_PROMOTE_AFTER_EDIT");
			showValidationErrorOnStart = savedInstanceState.getBoolean("SS_SHOW_VALIDATION_ERROR_ON_START");
		}

		// Each helper takes this activity as its callback target. mediaUploadManager reports to
		// the UploadListener overrides further down.
		promotionChecker = new ProductPromotionChecker(this, promotionCheckerApi, schedulers);
		mediaUploadManager = new MediaUploadManager(this, schedulers, this);
		dynamicActionHelper = new DynamicActionHelper(this);

		fieldsAdapter = new FieldDynamicAdapter(imageLoader);
		fieldsAdapter.setItemActionListener(dynamicActionHelper);
		// The fields list sits inside a NestedScrollView, so its own nested scrolling is turned
		// off and the page scrolls as a whole.
		fieldsRecyclerView.setHasFixedSize(true);
		ViewCompat.setNestedScrollingEnabled(fieldsRecyclerView, false);
		fieldsRecyclerView.setAdapter(fieldsAdapter);

		// Tiles are sized by getPhotoItemWidth. The config carries both limits: 10 for regular
		// categories and 20 for realty.
		photoAdapter = new AddProductPhotoAdapter(
				this,
				executors.getMainExecutor(),
				imageLoader,
				new AddProductPhotoAdapter.AdapterConfig(
						getPhotoItemWidth(),
						MAX_PHOTO_COUNT,
						MAX_PHOTO_COUNT * 2
				)
		);
		photosRecyclerView.setAdapter(photoAdapter);
		photosRecyclerView.setHasFixedSize(true);


		// Keeps up to MAX_PHOTO_COUNT tile views cached, so tiles are not rebound while the
		// horizontal strip scrolls.
		photosRecyclerView.setItemViewCacheSize(MAX_PHOTO_COUNT);

		photoScrollListener = new AddPhotoRecyclerViewScrollListener(photosRecyclerView);
		photosRecyclerView.addOnScrollListener(photoScrollListener);
		chosenCategory = initData.getChosenCategory();
		// Realty categories double the photo limit to 20, change the description hint and cap the
		// description at 2000 characters; other categories keep 10 photos. The title block below
		// is hidden for the auto top category, which validateForm and getRequiredFields also
		// exempt from the title checks.
		if(CategoryUtils.isRealtyCategory(chosenCategory)) {
			maxPhotoCount = MAX_PHOTO_COUNT * 2;
			descriptionEditText.setHint(getString(R.string.description_realty));
			descriptionEditText.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(DESCRIPTION_REALTY_MAX_LENGTH)
			});
		} else {
			maxPhotoCount = MAX_PHOTO_COUNT;
		}
		ViewKt.setVisible(titleContainer, !CategoryUtils.isAutoTopCategory(chosenCategory));

		ImagePickerInteractor interactor = new ImagePickerInteractor(mediaPicker);
		productPresenter = new AddProductPresenter(interactor);

		// Dragging reorders photos through productPresenter. A swipe removes the photo at the
		// holder's adapter position and re-emits photo validity, since the removed image may have
		// been the only uploaded one.
		PhotoItemTouchHelperCallback touchHelperCallback = new PhotoItemTouchHelperCallback() {

			@Override
			public void onItemMove(int fromPosition, int toPosition) {
				productPresenter.onItemMove(fromPosition, toPosition);
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
				int adapterPosition = holder.getAdapterPosition();
				productPresenter.removePhoto(adapterPosition);
				updatePublishEnabled();
			}
		};
		photoTouchHelper = new ItemTouchHelper(touchHelperCallback);
		photoTouchHelper.attachToRecyclerView(photosRecyclerView);

		// устанавливаем валюту для обоих полей ввода цены/з.платы.
		currencySymbol = getString(R.string.rouble_sign);
		// Both price inputs get the same currency formatting. Only the price field reacts to
		// edits, by updating the prefix; the salary callback does nothing.
		PriceTextWatcher.setup(currencySymbol, priceEditText, this::onPriceChanged);
		PriceTextWatcher.setup(currencySymbol, salaryEditText, value -> Unit.INSTANCE);

		isSafePaymentEnabled = initData.getSafePaymentEnabled();
		isSafePaymentAvailable = initData.getSafePaymentAvailable();

		// paymentConfig stays null unless the payment option is available. getDelivery falls back
		// to it only when the product has no delivery of its own.
		if (isSafePaymentAvailable) {
			paymentConfig = initData.getPaymentConfig();
			priceCommissionInteractor.setPaymentConfig(paymentConfig);
		}

		locationLauncher = chooseLocationDelegate.getActivityLauncher(this, this::onLocationChosen);
		// Debounced at 500 ms so a quick double tap does not launch the location picker twice.
		com.selmetec.youla.base.utils.ktx.ViewKt.setDebounceClickListener(locationLayout, 500L, this::onLocationClick);

		callSettingsView = new AddProductCallSettingsView(rootLayout, this::onCallSettingsClick);

		footerButton = findViewById(R.id.publish_fbc);
		// Publishing is debounced at 300 ms, so repeated taps in that window reach onPublishClick
		// once.
		com.selmetec.youla.base.utils.ktx.ViewKt.setDebounceClickListener(footerButton.getButton(), 300L, this::onPublishClick);

		separatorView = findViewById(R.id.separator_v);

		publishInfoText = findViewById(R.id.publish_info_tc);
		publishInfoText.setOnClickListener(this::onPublishInfoClick);
		publishInfoText.setMovementMethod(LinkMovementMethod.getInstance());

		findViewById(R.id.auto_renewal_product_detail_tc).setOnClickListener(this::onAutoRenewalDetailClick);

		footerLayout = findViewById(R.id.footer_ll);
		bottomSeparatorView = findViewById(R.id.separator_bottom);

		final NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
		// On every scroll, onScrollChanged shows or hides the separator above the footer.
		nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
				(v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(nestedScrollView, v, scrollX, scrollY, oldScrollX, oldScrollY));
		scheduleFooterLayout();

		// Read from saved state after a recreation, otherwise from initData. finish() consults it.
		needOpenVasOnClose = needOpenVasOnCloseFlag(savedInstanceState);

		tariffInfoLayout = findViewById(R.id.tariff_info_ll);
		tariffOfferText = findViewById(R.id.tariff_offer_tc);
		tariffDescriptionText = findViewById(R.id.tariff_description_tc);
		TextComponent detailAboutTariffText = findViewById(R.id.detail_about_tariff_tc);

		tariffOfferText.setMovementMethod(LinkMovementMethod.getInstance());
		detailAboutTariffText.setOnClickListener(this::onTariffDetailClick);

		// Vacancy categories show a salary field instead of a price field. initData must carry a
		// chosen category here, because its last category with children is read directly.
		isVacancy = CategoryUtils.isVacancyCategory(initData.getChosenCategory().getLastCategoryWithChilds().id);
		setupDeliveryDescription();
		setupCategoryViews();

		View appBar = findViewById(R.id.add_appbar);
		// The app bar takes top padding for the system bars and cutout. The root takes bottom
		// padding that also includes the IME, so the footer stays above the keyboard.
		WindowInsetsKt.applyInsets(appBar, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
									   InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
		WindowInsetsKt.applyInsets(rootLayout, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime(),
								   InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
		// Attached before the start path below, which reaches productPresenter.initPhotoList
		// through setupToolbarAndContent.
		productPresenter.attachView(this);

		viewModel = new ViewModelProvider(this, viewModelFactory)
				.get(AddProductViewModel.class);

		// View states drive renderState, service events go to handleServiceEvent, and route events
		// go to the router. All three subscriptions are tied to the activity through
		// addDisposable.
		addDisposable(
				viewModel.getViewStates()
						.subscribe(this::renderState)
		);
		addDisposable(
				viewModel.getServiceEvents()
						.subscribe(this::handleServiceEvent)
		);
		addDisposable(
				viewModel.getRouteEvents()
						.subscribe(router::handleEvent)
		);

		// Exactly one start path runs. A draft takes priority over a passed product, a passed
		// product means editing, and neither means a new product; saved state restores instead.
		// Each path sets product before the lines below read it.
		if (savedInstanceState == null) {
			if (initData.getFromDraft()) {
				initFromDraft();
			} else if (initData.getFeatureProduct() != null) {
				// редактирование переданного продукта
				initFromExistingProduct();
			} else {
				// создание нового продукта
				createNewProduct();
			}
		} else {
			restoreState(savedInstanceState);
		}

		// The salary type is stored as an int on the product. SalaryType.getFromInt turns it back
		// into a type, and getSalaryTitleRes gives the month label for anything but DAY and HOUR.
		this.salaryFrequencyText.setText(getSalaryTitleRes(SalaryType.Companion.getFromInt(this.product.salaryType)));

		// The router calls back here to close the flow with whatever product the publish steps
		// recorded in publishedProduct.
		router.attach(this, () -> {
			finishOrReturn(publishedProduct);
			return Unit.INSTANCE;
		});

		// Generated client ids, for which isRealId is false, are sent as an empty id, so the
		// ViewModel only receives server ids.
		String productId = this.product.isRealId() ? this.product.id : "";

		viewModel.accept(
				new AddProductUiEvent.Init(
						product.location,
						product.category,
						productId
				)
		);

		// Router UI events are fed back into the ViewModel, so results of routed screens reach the
		// same state pipeline.
		addDisposable(
				router.getUiEvents().subscribe(viewModel::accept)
		);

		setupAutoRenewal(savedInstanceState);
	}

	/**
	 * The server value is not used in three cases: the feature is off, the product is new, or the
	 * id is empty. In those cases a fresh start takes the A/B default toggle position, and a
	 * recreation keeps the switch as it is. Otherwise the product's renewal state is fetched on
	 * the work scheduler and applied on the main one. Errors are only logged, so on failure the
	 * switch keeps its previous state.
	 */
	private void setupAutoRenewal(Bundle savedInstanceState) {
		String id = product != null ? product.id : "";

		if (!abConfigProvider.provideAbTestConfigCached().getTests().getProductAutoRenewalEnabled()
				|| isNewProduct
				|| TextUtils.isEmpty(id)) {
			autoRenewalSwitch.setChecked(savedInstanceState == null
						 ? abConfigProvider.provideAbTestConfigCached().getTests().getProductAutoRenewalTogglePosition()
						 : autoRenewalSwitch.isChecked());
			return;
		}

		addDisposable(
				autoRenewalRepository.get(id)
						.map(ProductAutoRenewal::isEnabled)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.subscribe(this::setAutoRenewalChecked,
								   Timber::e)
		);
	}

	/**
	 * Applies one AddProductViewState to the footer. The button uses the BUY style for paid
	 * publishing and PRIMARY otherwise. InfoState picks the info line: Text is orange, centred and
	 * without an icon; Block is grey and start-aligned with its icon; any other state hides the
	 * line through setFooterVisible. Tariff views and call settings are updated on every state.
	 */
	private void renderState(AddProductViewState state) {
		footerButton.getButton().setComponentIsLoading(state.isButtonLoading());
		TextViewsKt.updateText(footerButton.getButton(), state.getPublishButtonText());

		ButtonComponent.ButtonStyle buttonStyle = state.isPaid()
				? ButtonComponent.ButtonStyle.BUY
				: ButtonComponent.ButtonStyle.PRIMARY;
		footerButton.getButton().setComponentButtonStyle(buttonStyle);

		AddProductViewState.InfoState infoState = state.getInfoState();

		if (infoState instanceof AddProductViewState.InfoState.Text) {
			AddProductViewState.InfoState.Text textInfo = (AddProductViewState.InfoState.Text) infoState;

			setFooterVisible(true);
			TextViewsKt.updateText(publishInfoText, textInfo.getValue());
			publishInfoText.setTextColor(ContextsKt.getColorCompat(this, R.color.orange_color));
			publishInfoText.setGravity(Gravity.CENTER);
			com.selmetec.youla.base.utils.ktx.TextViewLinks.setDrawableEnd(publishInfoText, 0);
		} else if (infoState instanceof AddProductViewState.InfoState.Block) {
			AddProductViewState.InfoState.Block blockInfo = (AddProductViewState.InfoState.Block) infoState;

			setFooterVisible(true);
			TextViewsKt.updateText(publishInfoText, blockInfo.getValue());
			publishInfoText.setTextColor(ContextsKt.getColorCompat(this, R.color.product_page_gray));
			publishInfoText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			com.selmetec.youla.base.utils.ktx.TextViewLinks.setDrawableEnd(publishInfoText, blockInfo.getIconResId());
		} else {
			setFooterVisible(false);
		}

		ViewKt.setVisible(tariffInfoLayout, state.isTariffDetailVisible());
		TextViewsKt.updateText(tariffOfferText, state.getOfferText());
		ViewKt.setVisible(tariffDescriptionText, state.isTariffDescriptionVisible());
		TextViewsKt.updateText(tariffDescriptionText, state.getStrategy().getDescription());
		callSettingsView.update(state.getCallSettings());
	}

	/**
	 * Called with the picker result. It keeps the label and the int stored on product in step.
	 */
	private void onSalaryTypeSelected(SalaryType salaryType) {
		salaryFrequencyText.setText(getSalaryTitleRes(salaryType));
		product.salaryType = salaryType.getTypeInt();
	}

	private @StringRes int getSalaryTitleRes(SalaryType salaryType) {
		switch (salaryType) {
			case DAY: {
				return R.string.select_salary_frequency_day;
			}
			case HOUR: {
				return R.string.select_salary_frequency_hour;
			}
			default: {
				return R.string.select_salary_frequency_month;
			}
		}
	}

	private void onCommissionClick(View v) {
		showCommissionDescription();
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	private void onCategoryClick(View v) {
		chooseCategory();
	}

	/**
	 * Confirming the auto-renewal popup only ever turns the switch on; this callback never turns
	 * it off.
	 */
	private Unit onAutoRenewalPopupConfirm(View value) {
		autoRenewalSwitch.setChecked(true);
		return Unit.INSTANCE;
	}

	private void onTariffDetailClick(View view) {
		viewModel.accept(new AddProductUiEvent.Click.DetailAboutTariff());
	}

	private void onPublishInfoClick(View view) {
		viewModel.accept(new AddProductUiEvent.Click.PublishInfo());
	}

	/**
	 * Opens the salary picker preselected with the type currently stored on product.
	 */
	private void openSalaryPicker(View view) {
		salaryTypeLauncher.launch(
				SalaryType.Companion.getFromInt(this.product.salaryType)
		);
	}

	/**
	 * Asks the server to update the user's wallet settings with payment_enabled set to true, then
	 * maps the returned user to whether it has a linked card. The full-screen loader stays up
	 * until onPaymentEnabled or showPaymentError hides it.
	 */
	private void onEnablePaymentClick(View view) {
		showFullScreenLoading();
		addDisposable(userServiceProvider
				.updateCurrentUserSettings("wallet", () -> {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("payment_enabled", true);
					} catch (JSONException ignored) {
					}
					return jsonObject;
				})
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.map(user -> UserEntityKt.getLinkedCard(user) != null)
				.subscribe(
						this::onPaymentEnabled,
						this::showPaymentError
				)
		);
	}

	private void showPaymentError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
		showToast(com.selmetec.youla.core.R.string.payment_enabled_network_error);
	}

	/**
	 * The flag received here is whether the updated user has a linked card. With a card, a
	 * confirmation dialog appears unless the activity is finishing; without one, only a toast
	 * appears. In both cases the user is reloaded, so onUserLoaded recomputes the commission and
	 * delivery rows.
	 */
	private void onPaymentEnabled(Boolean isPaymentEnabled) throws Exception {
		if (isPaymentEnabled) {
			if (!isFinishing()) {
				RoundedDialog.Builder builder = new RoundedDialog.Builder(getBaseActivity());
				builder.setTitle(R.string.safe_deal_enabled)
						.setMessage(R.string.safe_deal_enabled_description)
						.setPositiveButton(com.vk.libuilight.R.string.ok, null, true);
				builder.create().show();
			}
		} else {
			showToast(getString(R.string.safe_deal_enabled) + ".");
		}
		hideFullScreenLoading();
		loadUserAndRefresh();
	}

	/**
	 * Hides the keyboard, logs the field click, and opens the location picker. The picker starts
	 * from the product's location, or from ExtendedLocation's default instance when none is set
	 * yet.
	 */
	private Unit onLocationClick(View v) {
		ActivityKt.hideSoftKeyboard(this);
		publishAnalytics.fieldClick(PublishProductAnalyticsImpl.FieldType.GEO);

		ExtendedLocation location = product.location;

		if (location == null) {
			location = ExtendedLocation.getDEFAULT_INSTANCE();
		}

		ChooseLocationConfig config = new ChooseLocationConfig(
				getString(R.string.address_section_title),
				getString(R.string.address_placeholder),
				false,
				Collections.emptyList(),
				true,
				location,
				false
		);
		locationLauncher.launch(config);
		return Unit.INSTANCE;
	}

	/**
	 * A null result, or one that reports no change, leaves the product untouched. Otherwise
	 * isLocationChanged is set before the location is applied.
	 */
	private void onLocationChosen(ChooseLocationResult result) {
		if (result != null && result.isLocationChanged()) {
			product.isLocationChanged = true;
			applyLocation(result.getExtendedLocation());
		}
	}

	/**
	 * Empty locations are ignored. isMyLocation is cleared because onResume reloads the user's
	 * address for new products whose location is null, default or marked as the user's own
	 * position; clearing it keeps the picked address from being replaced.
	 */
	private void applyLocation(@NonNull ExtendedLocation location) {
		if (location != null && !location.isEmpty()) {
			location.isMyLocation = false;
			product.location = location;
			showLocationText(location, CategoryUtils.isRealtyTopCategory(product.category));
			viewModel.accept(new AddProductUiEvent.LocationChanged(location));
		}
	}

	/**
	 * Загрузить подсказки для полей продукта.
	 *
	 * @param product продукт, для которого запрашиваются подсказки.
	 */
	private void loadSuggests(FeatureProduct product) {
		// Registered under KEY_SUGGESTS so publish and onFormValidChanged can cancel it. Results
		// and errors arrive on the main scheduler and update the fields adapter.
		addDisposable(KEY_SUGGESTS,
				suggestsApi.getSuggests(product)
						.timeout(SUGGESTS_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.subscribe(this::setSuggests,
								this::hideDataLoadingOnError)
		);
	}

	/**
	 * Passes the slugs already chosen, and lets the adapter show suggests only when the screen is
	 * not in edit mode.
	 */
	private void setSuggests(Suggests suggests) throws Exception {
		fieldsAdapter.setSuggests(suggests, shownSuggestIds, !editMode);
	}

	private void hideDataLoadingOnError(Throwable throwable) throws Exception {
		fieldsAdapter.hideDataLoading();
	}

	/**
	 * Warms the category cache while the screen builds. A failure only shows a toast, and the
	 * screen carries on.
	 */
	private void preloadCategories() {
		addDisposable(
				categoryInteractor.preloadData()
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnError(this::showPreloadError)
						.subscribe()
		);
	}

	private void showPreloadError(Throwable throwable) throws Exception {
		showToast(R.string.pick_category_error_message);
	}

	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}

	/**
	 * Reloads the user behind a full-screen loader that is hidden when the request ends either
	 * way. Only a success reaches onUserLoaded.
	 */
	private void loadUserAndRefresh() {
		addDisposable(
				currentUserInfoProvider.getUserSingle()
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingOnUserPublish2)
						.doOnTerminate(this::hideFullScreenLoading)
						.subscribe(this::onUserLoaded)
		);
	}

	private void showLoadingOnUserPublish2(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void onUserLoaded(UserEntity user) {
		updateCommissionVisibility();
		updateDeliveryUi(user);
	}

	/**
	 * The commission row needs both flags: available from initData and enabled on the user
	 * account.
	 */
	private void updateCommissionVisibility() {
		priceCommissionWrapper.setVisibility(isSafePaymentEnabled && isSafePaymentAvailable ? View.VISIBLE : View.GONE);
	}

	/**
	 * Both delivery rows are hidden first, so each call starts from a clean state. Without the
	 * payment option nothing more is shown. A user who can still enable payment sees the enable
	 * row. Otherwise, for a leaf category, a delivery category shows the editable dimensions row
	 * only in edit mode. A non-delivery category shows a row with the not-available title, no
	 * arrow, no click handler and no description.
	 */
	private void updateDeliveryUi(UserEntity user) {
		enablePaymentWrapper.setVisibility(View.GONE);
		changeDeliveryWrapper.setVisibility(View.GONE);

		if (!isSafePaymentAvailable) {
			return;
		}
		if (canEnablePayment(user)) {
			enablePaymentWrapper.setVisibility(View.VISIBLE);
			enablePaymentButton.setOnClickListener(this::onEnablePaymentClick);
		} else if (hasLeafCategory()) {
			boolean isDeliveryCategory = isDeliveryCategory();

			if (isDeliveryCategory) {
				if (editMode) {
					changeDeliveryWrapper.setVisibility(View.VISIBLE);
					// isDeliveryCategory returns true only when getDelivery is non-null, so
					// delivery is non-null here. A unit such as "cm" is appended to the title
					// after a comma; an empty unit leaves the title unchanged.
					Delivery delivery = getDelivery();
					String unit = delivery.getUnit();
					dimensionsRow.setTitle(getString(R.string.product_dimensions) + (!TextUtils.isEmpty(unit) ? ", " + unit : ""));
					dimensionsRow.setOnClickListener(this::onDeliveryClick);
					dimensionsRow.setArrowVisible(true);
					deliveryDescriptionText.setVisibility(View.VISIBLE);
					dimensionsRow.setHint(R.string.unit_single);
					dimensionsRow.setValue(delivery.getDimensionsString());
				}
			} else {
				// доставка для этой категории недоступна
				changeDeliveryWrapper.setVisibility(View.VISIBLE);
				dimensionsRow.setTitle(R.string.delivery_not_available);
				dimensionsRow.setOnClickListener(null);
				dimensionsRow.setArrowVisible(false);
				dimensionsRow.setHint("");
				dimensionsRow.setValue("");
				deliveryDescriptionText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Opens the delivery fields screen with request code 900. onActivityResult stores the returned
	 * delivery and redraws these rows.
	 */
	private void onDeliveryClick(View view) {
		new ProductDeliveryFieldIntent().withDeliveryFields(getDelivery()).executeForResult(this, 900);
	}

	/**
	 * Подставляет в продукт корневую категорию и запоминает исходную.
	 */
	private void applyTopParentCategory(FeatureProduct product, Category category) throws Exception {
		// Only the first applied category is copied into initialCategory. Later calls change
		// product.category but keep the saved original.
		if (initialCategory == null) {
			initialCategory = category.getCopy();
		}
		product.category = category;
	}

	/**
	 * Fills the product location from the user's settings. A loader shows until onLocationLoaded
	 * or onLocationError hides it.
	 */
	private void loadUserLocation(FeatureProduct product) {
		addDisposable(
				currentUserInfoProvider.getUserSingle()
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingOnUserPublish)
						.map(it -> it.getSettings().getExtendedLocation())
						.subscribe(
								(location) -> onLocationLoaded(product, location),
								this::onLocationError
						)
		);
	}

	private void showLoadingOnUserPublish(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	/**
	 * When the stored location has a description, the address is shown at once. Without one, a
	 * placeholder is shown and the geocoder is asked to resolve the coordinates.
	 */
	private void onLocationLoaded(FeatureProduct product, ExtendedLocation location) throws Exception {
		hideFullScreenLoading();
		product.setLocation(location);
		viewModel.accept(new AddProductUiEvent.LocationChanged(location));

		if (!TextUtils.isEmpty(location.description)) {
			showLocationText(location, CategoryUtils.isRealtyTopCategory(product.category));
		} else {
			locationNameText.setText(R.string.getting_location);
			resolveLocationAddress(product.location);
		}
	}

	private void onLocationError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
		locationNameText.setText(com.selmetec.youla.core.R.string.location_not_detected);
	}

	/**
	 * Expects a non-null location; on the publish path, validateForm has already rejected a
	 * missing one. When both descriptions are empty, the coordinates string becomes the short
	 * description.
	 */
	private FeatureProduct fillLocationDescription(FeatureProduct featureProduct) {
		if (TextUtils.isEmpty(featureProduct.location.shortDescription)
				&& TextUtils.isEmpty(featureProduct.location.description)) {
			// Если описание пустое, то подставляем координаты
			featureProduct.location.shortDescription = featureProduct.location.getCoords();
		}
		return featureProduct;
	}

	/**
	 * Result of request 1000. It recomputes whether payment is enabled from the fresh user before
	 * redrawing the commission and delivery rows.
	 */
	private void onUserPaymentLoaded(UserEntity user) throws Exception {
		isSafePaymentEnabled = UserEntityKt.isPaymentEnabled(user);
		onUserLoaded(user);
	}

	private void onUserLoadedAndRender(UserEntity user) throws Exception {
		hideFullScreenLoading();
		onUserLoaded(user);
	}

	private void hideLoadingOnUserRefreshError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	/**
	 * Обработчик события нажатия кнопки "удалить фото"
	 */
	private Unit onRemovePhotoConfirm(int position, View view) {
		// Removing a photo can leave no uploaded photo, so photo validity is recomputed right
		// after.
		productPresenter.removePhoto(position);
		updatePublishEnabled();
		return Unit.INSTANCE;
	}

	private void showLoadingOnUserLocation(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	/**
	 * Called by doWithSize once the icon view has a size. The image is scaled to fit inside those
	 * bounds.
	 */
	private Unit loadCategoryIcon(String imageUrl, Integer width, Integer height) {
		imageLoader.load(
				imageUrl,
				new ImageLoader.LoadTarget.ImageView(categoryIcon),
				imageLoader.makeRequest()
						.resize(width, height, ImageLoaderRequest.Resize.Fit.Inside)
						.resizeOriginalModel(true)
		);
		return Unit.INSTANCE;
	}

	/**
	 * RESULT_OK from the limits or promotion screens reloads the product and continues to
	 * handleAfterPublish. Any other code finishes or returns with the given entity.
	 */
	private void handleLimitsResult(int resultCode, ProductEntity productEntity) {
		if (resultCode == RESULT_OK) {
			reloadExistingProductToHandleLimitsActivityForResult();
		} else {
			this.finishOrReturn(productEntity);
		}
	}

	/**
	 * Обработка сервисных событий ViewModel
	 */
	private void handleServiceEvent(ServiceEvent event) {
		// Each branch returns after handling its type. Both popup branches dismiss any current
		// dialog before storing the new one. A Publish event runs the same publish path as the
		// footer button and passes that button.
		if (event instanceof AddProductServiceEvent.ShowLimits) {
			AddProductServiceEvent.ShowLimits showLimits = (AddProductServiceEvent.ShowLimits) event;

			showLimits(showLimits.getProduct());
			return;
		}

		if (event instanceof AddProductServiceEvent.AdditionLimitCreateOrUpgradeTariff) {
			AddProductServiceEvent.AdditionLimitCreateOrUpgradeTariff action =
					(AddProductServiceEvent.AdditionLimitCreateOrUpgradeTariff) event;

			startTariffFlow(action.getInitData(), action.getProduct());
			return;
		}

		if (event instanceof AddProductServiceEvent.ShowPublishFromTariffInfoPopup) {
			AddProductServiceEvent.ShowPublishFromTariffInfoPopup showPopup =
					(AddProductServiceEvent.ShowPublishFromTariffInfoPopup) event;
			dismissDialog();
			dialog = AddProductPopupsKt.createPublishFromTariffInfoPopup(
					this,
					showPopup.getTitle(),
					showPopup.getDescription(),
					this::onPopupDismissU,
					this::onPopupDismissV
			);
			dialog.show();
			return;
		}

		if (event instanceof AddProductServiceEvent.ShowTariffWaitingPaymentPopup) {
			AddProductServiceEvent.ShowTariffWaitingPaymentPopup showPopup =
					(AddProductServiceEvent.ShowTariffWaitingPaymentPopup) event;
			dismissDialog();

			dialog = AddProductPopupsKt.createTariffWaitPaymentPopup(
					this,
					showPopup.getTitle(),
					showPopup.getDescription(),
					view -> onWaitPopupUnderstand(showPopup, view),
					this::onPopupDismissX,
					this::onPopupDismissY
			);
			dialog.show();
			return;
		}

		if (event instanceof AddProductServiceEvent.Publish) {
			publish(footerButton.getButton());
		}
	}

	/**
	 * Sends the understand click to the ViewModel together with the popup's action type.
	 */
	private Unit onWaitPopupUnderstand(
			AddProductServiceEvent.ShowTariffWaitingPaymentPopup showPopup,
			View view
	) {
		viewModel.accept(new AddProductUiEvent.Click.WaitPopupUnderstand(showPopup.getActionType()));
		return Unit.INSTANCE;
	}

	/**
	 * This and the next three dismiss handlers do the same thing: they drop the tracked dialog
	 * through dismissDialog.
	 */
	private void onPopupDismissU(DialogInterface dialogInterface) {
		dismissDialog();
	}

	private void onPopupDismissV(DialogInterface dialogInterface) {
		dismissDialog();
	}

	private void onPopupDismissX(DialogInterface dialogInterface) {
		dismissDialog();
	}

	private void onPopupDismissY(DialogInterface dialogInterface) {
		dismissDialog();
	}

	/**
	 * Dismiss callback of the remove-photo popup. It only forgets the reference, because the popup
	 * is already closing.
	 */
	private Unit clearDialogRef() {
		dialog = null;
		return Unit.INSTANCE;
	}

	/**
	 * Builds the delivery note as the description, a space, an orange clickable offer link, and a
	 * period. The cached A/B flag picks both the description text and which offer page the link
	 * opens.
	 */
	private void setupDeliveryDescription() {
		deliveryDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());

		boolean deliveryCdekEnabled = abConfigProvider.provideAbTestConfigCached().getTests().getDeliveryTypeCdekEnabled();

		SpannableStringBuilder text = new SpannableBuilder()
				.append(getString(deliveryCdekEnabled ? R.string.delivery_description : R.string.delivery_description_bb))
				.append(" ")
				.append(
						getString(R.string.offer),
						createLinkSpan(deliveryCdekEnabled),
						createOrangeSpan()
				)
				.append(".")
				.build();

		deliveryDescriptionText.setText(text);
	}

	/**
	 * Vacancies get the salary block and every other category the price block. Tapping the
	 * frequency label opens the salary picker.
	 */
	private void setupCategoryViews() {
		ViewKt.setVisible(salaryLayout, isVacancy);
		ViewKt.setVisible(priceLayout, !isVacancy);
		salaryFrequencyText.setOnClickListener(this::openSalaryPicker);
	}

	/**
	 * Обработчик нажатия на настройки звонков.
	 */
	private Unit onCallSettingsClick() {
		viewModel.accept(new AddProductUiEvent.Click.CallSettings());
		return Unit.INSTANCE;
	}

	/**
	 * The span's URL is empty and openOffer ignores the URL it receives, so the link target
	 * depends only on the flag captured here.
	 */
	private LinkClickableSpan createLinkSpan(Boolean isCdekEnabled) {
		return new LinkClickableSpan("", (url) -> openOffer(isCdekEnabled, url));
	}

	private Unit openOffer(Boolean isCdekEnabled, String url) {
		if (isCdekEnabled) {
			supportHelper.openSafeDealOfferta();
		} else {
			supportHelper.openBoxberryOffer();
		}
		return null;
	}

	private ForegroundColorSpan createOrangeSpan() {
		return new ForegroundColorSpan(
				ContextCompat.getColor(this, R.color.orange_color)
		);
	}

	/**
	 * True when payment is neither enabled nor blocked for the user.
	 */
	private boolean canEnablePayment(UserEntity user) {
		return !UserEntityKt.isPaymentEnabled(user) && !user.getPaymentBlocked();
	}

	/**
	 * Based on chosenCategory from initData, not product.category, so picking another category in
	 * the picker does not change the result.
	 */
	private boolean isServiceRequestCategory() {
		return CategoryUtils.isServiceRequestTopCategory(chosenCategory);
	}

	/**
	 * Нажатие на кнопку публикации
	 */
	private Unit onPublishClick(View view) {
		publish(view);
		return Unit.INSTANCE;
	}

	/**
	 * Процедура публикации продукта:
	 * 1) отключается кнопка публикации, чтобы ее не могли много раз нажимать
	 * 2) флаг {@link #isPublishing} выставляется в true
	 * 3) запускается процедура валидации
	 * 4) при успешной валидации проверяется подтверждение телефона пользователя
	 */
	private void publish(View btn) {
		// Setting isPublishing makes the next form-validity emission skip loading suggests, such
		// as the one caused when validateForm hides the keyboard; a suggests request already in
		// flight is cancelled. Validation runs synchronously, but the steps after it are
		// asynchronous, so the button is enabled again as soon as this method returns.
		btn.setEnabled(false);

		isPublishing = true;
		clearDisposable(KEY_SUGGESTS);
		fieldsAdapter.hideDataLoading();
		publishAnalytics.publishClick(
				getPublishType(),
				sourceScreen,
				product.category.getLastCategoryWithChilds().id,
				product.category.getLastChildCategory().id,
				isNewProduct ? null : product.id,
				initData.getFromDraft(),
				(long) product.getPrice()
		);

		if (validateForm()) {
			publishAfterUserLoad();
		}

		btn.setEnabled(true);
	}

	/**
	 * Loads the user under the key "usr_load". Whatever the outcome, once the request ends the key
	 * is cleared and the loader hidden. Errors go to displayLoadingError.
	 */
	private void publishAfterUserLoad() {
		addDisposable(
				"usr_load",
				currentUserInfoProvider.getUserSingle()
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingOnUserSingle)
						.doAfterTerminate(() -> clearDisposableAndHide("usr_load"))
						.subscribe(this::onUserLoadedForPublish, this::displayLoadingError)
		);
	}

	private void showLoadingOnUserSingle(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void clearDisposableAndHide(String disposeId) throws Exception {
		clearDisposable(disposeId);
		hideFullScreenLoading();
	}

	/**
	 * isPhoneVerified may be null, and Boolean.TRUE.equals treats null as unverified. Unverified
	 * users are sent to phone authentication with request 2253; a RESULT_OK for that code in
	 * onActivityResult resumes with fetchUserAndPublish.
	 */
	private void onUserLoadedForPublish(UserEntity userEntity) throws Exception {
		if (Boolean.TRUE.equals(userEntity.isPhoneVerified())) {
			fetchUserAndPublish();
		} else {
			PhoneVerificationIssue.INSTANCE.logOpenPhoneVerificationScreen(errorReportHolder);

			new PhoneAuthIntent()
					.withEditMode(true)
					.withSourceScreen(SourceScreen.PRODUCT_CREATE)
					.executeForResult(this, 2253);
		}
	}

	/**
	 * prepareProduct runs on the work scheduler and copies the form into product. uploadAndFinish
	 * then continues on the main scheduler, and errors go to displayLoadingError.
	 */
	private void fetchUserAndPublish() {
		showFullScreenLoading();

		addDisposable(
				Single.fromCallable(this::prepareProduct)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.subscribe(this::uploadAndFinish, this::displayLoadingError)
		);
	}

	/**
	 * Publishing continues only when mediaUploadManager calls the completion listener set here.
	 * checkPromotion then removes the listener, so a later upload cannot start publishing again.
	 */
	private void uploadAndFinish(FeatureProduct featureProduct) {
		try {
			showFullScreenLoading();
			mediaUploadManager.setUploadCompleteListener(() -> {
				checkPromotion(featureProduct);
			});
		} catch (Exception throwable) {
			throwable.printStackTrace();
		}
	}

	private void hideLoadingOnVas() {
		hideFullScreenLoading();
	}

	private void showLoadingOnVas(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	/**
	 * Runs collectFormData, then fills an empty location description with coordinates, before the
	 * product leaves the screen.
	 */
	private FeatureProduct prepareProduct() throws Exception {
		collectFormData();
		fillLocationDescription(product);
		return product;
	}

	/**
	 * lastError is kept for validateForm and isSchemeChanged. The fields are updated with the
	 * result data even when the result carries an error. The leaf-category subject is fed after
	 * every load. With showValidationErrorOnStart, every item's errors are turned on and the list
	 * is redrawn.
	 */
	private void onSchemeLoaded(YRequestResult requestResult) throws Exception {
		if (requestResult.hasError()) {
			lastError = requestResult.getError();
			displayError(lastError);
		} else {
			lastError = null;
		}

		clearDisposable("get_scheme");

		fieldsAdapter.update((List<AbsDynamicItem>) requestResult.getData());
		notifyLeafCategory();

		if (showValidationErrorOnStart) {
			List<AbsDynamicItem> items = fieldsAdapter.getItems();

			if (items != null) {
				for (AbsDynamicItem item : items) {
					item.setIgnoreValidationErrors(false);
				}

				fieldsAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Создание нового продукта.
	 */
	private void createNewProduct() {
		// Marks the product as new and gives it a random 10-character client id, which getClientId
		// returns. A cost of -1 means no price: bindProduct skips it and onPriceTextChanged treats
		// it as empty. The category comes from initData and the location from the user's settings.
		isNewProduct = true;
		product = new FeatureProduct();
		product.id = TypeFormatter.getRandomString(10);
		product.cost = -1;
		product.category = this.chosenCategory;
		loadUserLocation(product);
		setupToolbarAndContent(false);
	}

	/**
	 * Редактирование переданного продукта.
	 */
	private void initFromExistingProduct() {
		// The top parent category is resolved asynchronously and replaces product.category later;
		// bindProduct fills the views now from the category the product arrived with. Products
		// without a server id are treated as new and get a random client id. Existing products
		// keep their description in oldDescription.
		product = initData.getFeatureProduct();

		Category category = product.category.getLastChildCategory();
		loadTopParentCategory(product, category);
		bindProduct(product);

		isNewProduct = !product.isRealId();
		if (isNewProduct) {
			product.id = TypeFormatter.getRandomString(10);
		}

		// Обновляем описание адреса, если нужно
		if (product.location != null && product.location.isNeedUpdateDescription()) {
			resolveLocationAddress(product.location);
		}
		if (!isNewProduct) {
			product.oldDescription = product.description;
		} else if (product.category == null) {
			// Новый продукт, установка ему категории что-бы далее были подгружены поля
			product.category = this.chosenCategory;
		}
		setupToolbarAndContent(false);
	}

	/**
	 * Открытие продукта из черновика.
	 */
	private void initFromDraft() {
		// Drafts are always treated as new products, so publishing creates rather than edits and
		// onPause may save them again.
		product = initData.getFeatureProduct();

		isNewProduct = true;
		if (product.category == null) {
			// Новый продукт, установка ему категории что-бы далее были подгружены поля
			product.category = this.chosenCategory;
		}
		bindProduct(product);

		if (product.location != null && product.location.isNeedUpdateDescription()) {
			resolveLocationAddress(product.location);
		}

		setupToolbarAndContent(false);
		// Draft images that have a link are uploaded again; blank slots have none.
		uploadImageToServer(CollectionsKt.filter(product.featureImages, image -> !TextUtils.isEmpty(image.link)));
	}

	/**
	 * Восстановление состояния экрана после его пересоздания.
	 */
	private void restoreState(@NonNull Bundle state) {
		// Restores the fields and flags written by onSaveInstanceState. The saved fields list goes
		// into the adapter before setupToolbarAndContent(true), which skips loading the scheme and
		// re-emits the leaf-category state instead.
		product = state.getParcelable("SS_PRODUCT");
		isNewProduct = state.getBoolean("SS_IS_FAKE_PRODUCT");
		isExcessLimit = state.getBoolean("SS_IS_EXCESS_LIMIT");
		initialCategory = state.getParcelable("SS_IN_CATEGORY");
		isPublished = state.getBoolean("SS_PUBLISHED");
		if (state.containsKey("SS_FIELDS_LIST")) {
			fieldsAdapter.update(state.getParcelableArrayList("SS_FIELDS_LIST"));
		}

		bindProduct(product);

		isNewProduct = !product.isRealId();
		if (isNewProduct) {
			product.id = TypeFormatter.getRandomString(10);
		}

		// Обновляем описание адреса, если нужно
		if (product.location != null && product.location.isNeedUpdateDescription()) {
			resolveLocationAddress(product.location);
		}
		if (!isNewProduct) {
			product.oldDescription = product.description;
		} else if (product.category == null) {
			// Новый продукт, установка ему категории что-бы далее были подгружены поля
			product.category = this.chosenCategory;
		}
		setupToolbarAndContent(true);
	}

	/**
	 * Настройка тулбара, полей и подписок экрана.
	 *
	 * @param isRestored флаг того, что экран восстановлен из сохраненного состояния и схему полей загружать не нужно
	 */
	private void setupToolbarAndContent(boolean isRestored) {
		// The close icon appears for new products unless initData asks for a close button;
		// otherwise the toolbar shows a back arrow. The scheme is fetched only on a non-restored
		// start and only for a leaf category, seeded with the product's current attributes so
		// existing values carry into the new fields.
		if (isNewProduct && !initData.getCloseButton()) {
			toolbar.setNavigationIcon(R.drawable.ic_clear);
			toolbar.setNavigationContentDescription(R.string.close);
		} else {
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
			toolbar.setNavigationContentDescription(R.string.back_toolbar_label);
		}
		if (!isRestored) {
			if (product.category != null && !product.category.getLastChildCategory().hasChilds) {
				YParams params = new YParams();
				ArrayList<Attribute> attributes = product.getAsAttributes();
				DynamicDataCollector.attributesToYParams(attributes, params);
				loadPresentationScheme(product.category.getLastChildCategory(), params, attributes);
			}
		}

		updateCategoryUi(product.category);
		updateHints();
		productPresenter.initPhotoList(maxPhotoCount, product.featureImages);

		// Slugs chosen in dynamic fields are remembered for suggests, and reload requests reload
		// the scheme with new params. Errors from both subjects are ignored.
		addDisposable(dynamicActionHelper.getSlugSubject().subscribe(this::addSuggestId, throwable -> {}));
		addDisposable(dynamicActionHelper.getReloadSubject().subscribe(this::loadSchemeForParams, throwable -> {}));

		// The user is loaded once here to draw the commission and delivery rows, behind a loader.
		addDisposable(
				currentUserInfoProvider.getUserSingle()
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingOnUserRefresh)
						.subscribe(this::onUserLoadedAndRender, this::hideLoadingOnUserRefreshError)
		);
		// Publish readiness combines four streams: leaf category, photo validity, title and
		// description. The title stream is true only when the title is non-empty and unfocused.
		// The description stream, built with isRequired true, is true whenever the description is
		// unfocused, even if it is empty. The combined value is debounced and delivered on the
		// main scheduler, and onFormValidChanged uses it to load or cancel suggests.
		addDisposable(
				Observable.combineLatest(
						this.leafCategorySubject,
						this.photosValidSubject,
						priceFieldValidObservable(titleEditText, false),
						priceFieldValidObservable(descriptionEditText, true),
						this::isFormValid
				)
						.debounce(SUGGESTS_DEBOUNCE_IN_MILLIS, TimeUnit.MILLISECONDS)
						.observeOn(schedulers.getMain())
						.subscribe(this::onFormValidChanged)
		);
		// When the keyboard goes away, the title and description lose focus. That can turn their
		// focus-based validity true and so trigger suggests.
		addDisposable(
				new KeyboardViewHelper(rootLayout)
						.getEvents()
						.subscribe(this::clearFocusIfNeeded)
		);
		// Price edits are parsed once per distinct text. onPriceTextChanged sees every value,
		// including -1 for empty or unparsable text, but only real prices reach
		// updatePriceCommission. An error is ignored rather than reported.
		addDisposable(
				com.selmetec.youla.utils.ktx.ViewKt.getTextChanges(getPriceEditText())
						.map(YUIEvent.TextChange::getNewText)
						.distinctUntilChanged()
						.map(this::parsePrice)
						.doOnNext(this::onPriceTextChanged)
						.filter((cost) -> cost != -1)
						.subscribe(this::updatePriceCommission, throwable -> {})
		);

		// Emits the first photo-validity value, which the combined stream above needs before it
		// can produce anything.
		updatePublishEnabled();

		// On restore no scheme is loaded, so onSchemeLoaded will not feed the leaf-category
		// subject; this call emits the value instead.
		if (isRestored) {
			notifyLeafCategory();
		}
	}

	/**
	 * The fourth argument comes from the description field's stream, not from the price field.
	 */
	private boolean isFormValid(boolean hasFormLeaf, boolean isPhotosValid, boolean isTitleValid, boolean isPriceValid) {
		return hasFormLeaf && isPhotosValid && isTitleValid && isPriceValid;
	}

	/**
	 * При изменении цены в основном поле, нужно обновить значение комиссии, если она включена
	 */
	private void onPriceTextChanged(Double cost) throws Exception {
		// A pending commission request is cancelled first, so a late result cannot overwrite the
		// newer price. For -1 the generic commission text is shown. For a real price the text is
		// hidden with INVISIBLE, which keeps its space, until updatePriceCommission shows the new
		// figure.
		if (isSafePaymentAvailable) {
			priceCommissionInteractor.onPriceChanged();
			clearDisposable("get_price_commission");
		}

		if (product != null) {
			product.cost = cost;
		}

		if (cost == -1) {
			showPriceWithCommission(-1d);
		} else {
			priceWithCommissionText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Emits only after both a text event and a focus event have been seen. The value is
	 * (isRequired or non-empty) and not focused. For example, with isRequired false, empty
	 * unfocused text gives false and "Bike" unfocused gives true.
	 */
	private Observable<Boolean> priceFieldValidObservable(TextView textView, boolean isRequired) {
		return Observable.combineLatest(
				com.selmetec.youla.utils.ktx.ViewKt.getTextChanges(textView)
						.map(YUIEvent.TextChange::getNewText)
						.map(TextUtils::isEmpty),
				com.selmetec.youla.utils.ktx.ViewKt.getFocusChanges(textView)
						.map(YUIEvent.FocusChange::isFocused),
				(isEmpty, isFocused) -> (isRequired || !isEmpty) && !isFocused
		);
	}

	private void clearFocusIfNeeded(Boolean isKeyboardActive) throws Exception {
		if (!isKeyboardActive) {
			titleEditText.clearFocus();
			descriptionEditText.clearFocus();
		}
	}

	/**
	 * При валидной форме загружаем подсказки, иначе скрываем загрузку
	 */
	private void onFormValidChanged(Boolean isValid) throws Exception {
		// isPublishing is reset after every emission, so a publish attempt suppresses suggests for
		// one emission only.
		if (isValid && !isPublishing) {
			fieldsAdapter.showDataLoading();
			prepareAndLoadSuggests();
		} else {
			fieldsAdapter.hideDataLoading();
			clearDisposable(KEY_SUGGESTS);
		}

		isPublishing = false;
	}

	/**
	 * Собираем данные формы в продукт и загружаем подсказки.
	 */
	private void prepareAndLoadSuggests() {
		// This writes the current form into product even before any publish attempt, and needs
		// product.location to be set, because fillLocationDescription reads it.
		collectFormData();
		fillLocationDescription(product);
		loadSuggests(product);
	}

	/**
	 * -1 is the no-price marker and shows the generic text. Any other value is formatted with
	 * digit grouping into the amount string.
	 */
	private void showPriceWithCommission(double cost) {
		String commission;
		if ((int) cost == -1) {
			commission = getString(R.string.price_with_safe_payment);
		} else {
			commission = String.format(getString(R.string.rubs_with_safe_payment),
					TypeFormatter.formatCostWithDefaultGrouping(cost));
		}

		priceWithCommissionText.setVisibility(View.VISIBLE);
		priceWithCommissionText.setText(commission);
	}

	/**
	 * With the payment option available, the price with commission comes from the interactor under
	 * the key "get_price_commission", which onPriceTextChanged cancels on the next edit. Otherwise
	 * the parsed price is shown as it is. Errors are ignored.
	 */
	private void updatePriceCommission(double cost) {
		if (isSafePaymentAvailable) {
			addDisposable(
					"get_price_commission",
					priceCommissionInteractor.getPriceWithCommission(cost)
							.subscribeOn(schedulers.getWork())
							.observeOn(schedulers.getMain())
							.subscribe(finalCost -> showPriceWithCommission(finalCost), throwable -> {})
			);
		} else {
			showPriceWithCommission(cost);
		}
	}

	/**
	 * Does nothing for a null category or a null last child. A leaf shows its create-title and its
	 * icon: loaded to the view's size when a URL exists, otherwise a tinted tag icon. A non-leaf
	 * shows the tinted tag icon and empty text. The link arrow is shown when the top category has
	 * children, which chooseCategory also requires before it opens the picker.
	 */
	private void updateCategoryUi(Category category) {
		if (category != null) {
			Category lastChild = category.getLastChildCategory();
			if (lastChild != null) {
				String lastIconUrl = category.getLastIconUrl();
				if (!lastChild.hasChilds) {
					if (!TextUtils.isEmpty(lastIconUrl)) {
						com.selmetec.youla.base.utils.ktx.ViewKt.doWithSize(categoryIcon,
								(width, height) -> loadCategoryIcon(lastIconUrl, width, height)
						);
					} else {
						categoryIcon.setImageDrawable(
								ImageTools.getTintedIcon(
										ContextCompat.getDrawable(this, R.drawable.icon_tags),
										ContextCompat.getColor(this, R.color.category_icon)
								)
						);
					}
					categoryText.setText(lastChild.getTitle(Category.TitleType.CREATE));

				} else {
					categoryIcon.setImageDrawable(
							ImageTools.getTintedIcon(
									ContextCompat.getDrawable(this, R.drawable.icon_tags),
									ContextCompat.getColor(this, R.color.category_icon)
							)
					);
					categoryText.setText("");
				}
				if (category.hasChilds) {
					categoryLinkIcon.setVisibility(View.VISIBLE);
				} else {
					categoryLinkIcon.setVisibility(View.GONE);
				}
			}
		}
	}


	/**
	 * Отображение загрузки при перезагрузке продукта.
	 */
	private void showLoadingOnProduct(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	/**
	 * Used with doOnEvent, so the loader is hidden on success as well as on error.
	 */
	private void hideLoadingOnLimitsError(LimitsFlowData limitsFlowData, Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	/**
	 * Отображение ошибки публикации.
	 */
	private void onFormError(YError error) {
		hideFullScreenLoading();
		showErrorPopup(error.getErrorDescription(this));
	}

	/**
	 * Обработчик изменения значения основного поля с ценой.
	 */
	private Unit onPriceChanged(String newPrice) {
		// Only the prefix visibility depends on this callback. The product's cost is updated by
		// the Rx price stream in setupToolbarAndContent.
		if (product != null) {
			updatePricePrefix();
		}

		return Unit.INSTANCE;
	}

	private Unit clearPopupRef() {
		dialog = null;
		return Unit.INSTANCE;
	}

	private Unit clearPopupRefOnCancel() {
		dialog = null;
		return Unit.INSTANCE;
	}

	/**
	 * Отображение всплывающего окна с ошибкой.
	 */
	private void showErrorPopup(String message) {
		// Dismisses the current dialog first. The new popup clears the slot through
		// clearPopupRefOnCancel.
		if (dialog != null) {
			dialog.dismiss();
		}

		dialog = AddProductPopupsKt.createAddProductErrorPopup(
				this,
				message,
				this::clearPopupRefOnCancel
		);

		dialog.show();
	}

	private void showLoadingOnUserRefresh(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	/**
	 * Запуск VAS-флоу для опубликованного продукта
	 */
	private void startVasFlow(ProductEntity product, String action) {
		// publishedProduct and source are recorded first for the result handlers. source follows
		// the form product's archive flag, not the passed entity. The flow runs behind a loader,
		// its intent opens with request 2308, and a failure finishes with the entity. The exit
		// transition is set right after subscribing.
		publishedProduct = product;
		source = this.product.isArchived ? Source.Screen.PRODUCT_UNARCHIVE : Source.Screen.PUBLICATION;

		VasIntent intent = new VasIntent()
				.withProduct(product)
				.from(action)
				.asModal();
		addDisposable(
				vasFlowInteractor.startFlow(intent)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingOnVas)
						.doAfterTerminate(this::hideLoadingOnVas)
						.subscribe(this::onVasIntent, throwable -> finishWithEntityOnError(product, throwable))
		);

		overridePendingTransition(R.anim.top_to_bottom, 0);
	}

	/**
	 * Hides the loader before the VAS screen opens, ahead of doAfterTerminate.
	 */
	private void onVasIntent(VasIntent vasIntent) throws Exception {
		hideLoadingOnVas();
		vasIntent.executeForResult(this, 2308);
	}


	/**
	 * Runs the tariff flow with the ViewModel's data. Completion opens tariff creation, and a
	 * failure finishes with the product. The loader is hidden on either outcome.
	 */
	private void startTariffFlow(TariffFlowInitData data, final ProductEntity product) {
		addDisposable(
				tariffFlowInteractor.startFlow(data)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnEvent(this::hideLoadingOnEvent)
						.subscribe(() -> createTariff(data),
								throwable -> finishWithEntityOnError(product, throwable))
		);
	}

	private void hideLoadingOnEvent(Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	private void finishWithEntityOnError(ProductEntity entity, Throwable throwable) throws Exception {
		finishOrReturn(entity);
	}

	/**
	 * Opens tariff creation with request 2314, translucent when the data carries addition lite
	 * flow data. The result goes to handlePromoteResult.
	 */
	private void createTariff(TariffFlowInitData initData) throws Exception {
		TariffCreateIntent tariffCreateIntent = new TariffCreateIntent();
		if (initData.getAdditionLiteFlowData() != null) {
			tariffCreateIntent.makeTranslucent();
		}
		tariffCreateIntent.executeForResult(this, 2314);
	}

	/**
	 * Wraps the limits flow's tariff data with the "addition_pay" target and the "limit" alias. On
	 * success, tariff creation opens with request 2313; on failure, the screen finishes with the
	 * entity.
	 */
	private void startAdditionTariffFlow(TariffInitData initData, final ProductEntity productEntity) {
		TariffFlowInitData tariffFlowInitData = new TariffFlowInitData(initData);
		tariffFlowInitData
				.withFlowTarget("addition_pay")
				.withAdditionAlias("limit", false);
		addDisposable(
				tariffFlowInteractor.startFlow(tariffFlowInitData)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnEvent(this::hideLoadingOnPublishError)
						.subscribe(() -> openTariffCreate(),
								throwable -> finishWithEntityOnErrorVas(productEntity, throwable))
		);
	}

	private void hideLoadingOnPublishError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	private void finishWithEntityOnErrorVas(ProductEntity productEntity, Throwable throwable) throws Exception {
		finishOrReturn(productEntity);
	}

	private void openTariffCreate() throws Exception {
		new TariffCreateIntent()
				.executeForResult(this, 2313);
	}

	/**
	 * Starts the limits flow for a published product. onLimitsFlowData chooses between a tariff
	 * and the limits screen, and a failure finishes with the entity.
	 */
	private void showLimits(final ProductEntity entity) {
		addDisposable(
				limitsFlowInteractor.startFlow(
						createLimitsIntent(entity)
				)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnEvent(this::hideLoadingOnLimitsError)
						.subscribe((importantInfo) -> onLimitsFlowData(entity, importantInfo),
								throwable -> finishOnError(entity, throwable))
		);
	}

	/**
	 * With tariff data present, the addition tariff flow starts. Otherwise the limits screen opens
	 * with request 2309, handled by handleLimitsResult.
	 */
	private void onLimitsFlowData(ProductEntity entity, LimitsFlowData limitsFlowData) throws Exception {
		if (limitsFlowData.getTariffData() != null) {
			startAdditionTariffFlow(limitsFlowData.getTariffData(), entity);
		} else {
			LimitsIntent intent = limitsFlowData.getLimitsIntent();
			intent.executeForResult(this, 2309);
		}
	}

	private void finishOnError(ProductEntity entity, Throwable throwable) throws Exception {
		finishOrReturn(entity);
	}

	/**
	 * The limits screen opens the VAS step as a modal, labelled with getActionLabel and the
	 * publish type.
	 */
	private LimitsIntent createLimitsIntent(ProductEntity entity) {
		return new LimitsIntent()
				.withProduct(LimitsLegacyModelsConverter.INSTANCE.convert(entity))
				.withVasAsModal()
				.withVasSourceScreen(getActionLabel())
				.withPublishType(getPublishType());
	}

	private void setAutoRenewalChecked(Boolean isActive) throws Exception {
		autoRenewalSwitch.setChecked(isActive);
	}

	private void onAutoRenewalDetailClick(View view) {
		AutoRenewalProductPopupsKt.createEnableAutoRenewalProductPopup(
				this,
				autoRenewalSwitch.isChecked(),
				this::onAutoRenewalPopupConfirm
		).show();
	}

	private void hideLoadingFromBase(UserEntity userEntity, Throwable throwable) throws Exception {
		getBaseActivity().hideFullScreenLoading();
	}

	private void showLoadingFromBase(Disposable disposable) throws Exception {
		getBaseActivity().showFullScreenLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();

		saveDraftOnPause();
	}

	/**
	 * Skipped when drafts are off in the cached A/B config, when an existing product is being
	 * edited, and after publishing. Otherwise the form is copied into product. When
	 * saveAsDraftChecker finds nothing worth saving, saveAsDraftAsync receives null. Otherwise the
	 * product is saved and counted in analytics, and a toast is shown if the user left with Back.
	 */
	private void saveDraftOnPause() {
		if (!abConfigProvider.provideAbTestConfigCached().getTests().getProductDraftEnabled()
				|| !isNewProduct || isPublished) {
			return;
		}

		collectFormData();
		if (!saveAsDraftChecker.isSaveAsDraftNeeded(product)) {
			draftsDelegate.saveAsDraftAsync(null);
		} else {
			draftsDelegate.saveAsDraftAsync(product);

			draftsAnalytics.draftSaved();

			if (isBackPressed) {
				showToast(getString(R.string.add_product_draft_saved), Gravity.CENTER, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Releases what is tied to this instance: the router, the tracked popup, the action sheet, the
	 * loader, upload events and the presenter's view.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		router.detach();
		dismissDialog();
		dismissActionSheet();
		hideFullScreenLoading();
		mediaUploadManager.unsubscribeFromUploadEvents();
		productPresenter.detachView();
	}

	/**
	 * For new products, a missing, default or own-position location is replaced by the user's
	 * settings address on each resume. resolveLocationAddress then geocodes it and applies the
	 * result to the product if it matches.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Если это новое объявление и локация не выбрана, не задана или взята из текущего положения,
		// берем адрес из настроек пользователя
		if (isNewProduct) {
			ExtendedLocation location = product.location;
			if (location == null || location.isDefault() || location.isMyLocation) {
				addDisposable(
						currentUserInfoProvider.getUserSingle()
								.subscribeOn(schedulers.getWork())
								.observeOn(schedulers.getMain())
								.doOnSubscribe(this::showLoadingOnUserLocation)
								.map(it -> it.getSettings().getExtendedLocation())
								.doOnTerminate(this::hideFullScreenLoading)
								.subscribe(this::resolveLocationAddress, Timber::e)
				);
			}
		}
	}


	/**
	 * These keys mirror those read in onCreate, restoreState and needOpenVasOnCloseFlag, so
	 * changing one side means changing the other. The adapter items are copied into an ArrayList
	 * for the bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("SS_PRODUCT", product);
		outState.putBoolean("SS_IS_FAKE_PRODUCT", isNewProduct);
		outState.putBoolean("SS_IS_EXCESS_LIMIT", isExcessLimit);
		outState.putParcelable("SS_IN_CATEGORY", initialCategory);
		outState.putBoolean("SS_PUBLISHED", isPublished);
		outState.putBoolean("SS_SHOW_PROMOTE_AFTER_EDIT", this.showPromoteAfterEdit);
		outState.putBoolean("SS_SHOW_VALIDATION_ERROR_ON_START", this.showValidationErrorOnStart);
		outState.putParcelableArrayList("SS_FIELDS_LIST", new ArrayList<>(fieldsAdapter.getItems()));
		outState.putBoolean("SS_NEED_OPEN_VAS_ON_CLOSE", this.needOpenVasOnClose);
		Bundle analyticsBundle = new Bundle();
		publishAnalytics.saveToBundle(analyticsBundle);
		outState.putBundle("SS_ANALYTICS_BUNDLE", analyticsBundle);
		super.onSaveInstanceState(outState);
	}

	/**
	 * The adapter item is looked up before the upload state changes. Analytics receive the local
	 * file size converted through FileUtilsKt.kbToMb. Validity is re-emitted because the images'
	 * upload state feeds allImagesUploaded.
	 */
	@Override
	public void onUploadStart(String productId, String imageId) {
		AddProductImageItem item = photoAdapter.getImageByFileId(imageId);

		productPresenter.startUpload(imageId);
		photoAdapter.startUpload(imageId);

		if (item != null) {
			float fileSize = FileUtilsKt.kbToMb(FileUtilsKt.getFileSizeByPath(item.getImage().getLocalFilePath()));
			publishAnalytics.photoLoadStarted(
					PublishProductAnalyticsImpl.PhotoSource.Companion.getByFeatureImageSource(item.getImage().getSource()),
					fileSize,
					item.getImage().id
			);
		}

		updatePublishEnabled();
	}

	@Override
	public void onUploadProgress(String productId, int progress, String imageId) {
		productPresenter.updateProgress(imageId, progress);
		photoAdapter.updateProgress(imageId, progress);
	}

	/**
	 * Only FeatureImage results are handled; for any other result nothing here changes.
	 */
	@Override
	public void onUploadSuccess(String productId, Parcelable result, String imageId) {
		if (result instanceof FeatureImage) {
			productPresenter.successUpload(imageId, (FeatureImage) result);
			photoAdapter.successUpload(imageId);

			publishAnalytics.photoLoaded();

			AddProductImageItem item = photoAdapter.getImageByFileId(imageId);

			if (item != null) {
				float fileSize = FileUtilsKt.kbToMb(FileUtilsKt.getFileSizeByPath(item.getImage().getLocalFilePath()));
				publishAnalytics.photoLoadFinished(
						PublishProductAnalyticsImpl.PhotoLoadStatus.SUCCESS,
						PublishProductAnalyticsImpl.PhotoSource.Companion.getByFeatureImageSource(item.getImage().getSource()),
						fileSize,
						((FeatureImage) result).id
				);
			}

			updatePublishEnabled();
		}
	}

	/**
	 * Shows the error, marks the image as failed in both presenter and adapter, logs the failure,
	 * and re-emits validity, which stays false while the failed image remains.
	 */
	@Override
	public void onUploadError(String productId, Throwable error, String imageId) {
		displayError(error);
		productPresenter.errorUpload(imageId);
		photoAdapter.errorUpload(imageId);
		AddProductImageItem item = photoAdapter.getImageByFileId(imageId);

		if (item != null) {
			float fileSize = FileUtilsKt.kbToMb(FileUtilsKt.getFileSizeByPath(item.getImage().getLocalFilePath()));
			publishAnalytics.photoLoadFinished(
					PublishProductAnalyticsImpl.PhotoLoadStatus.FAILED,
					PublishProductAnalyticsImpl.PhotoSource.Companion.getByFeatureImageSource(item.getImage().getSource()),
					fileSize,
					item.getImage().id
			);
		}

		updatePublishEnabled();
	}

	/**
	 * Фото валидны, если есть хотя бы одно со ссылкой и нет загружающихся или ошибочных
	 */
	private void updatePublishEnabled() {
		// Example: one finished image with a link plus one still uploading gives false; once that
		// upload succeeds, it gives true. An empty list gives false because hasNoImages is true.
		final boolean hasPhotos = !hasNoImages() && allImagesUploaded();
		photosValidSubject.onNext(hasPhotos);
	}

	/**
	 * Dragging starts only for movable tiles, and only when getFirstEmptyPhotoPosition returns a
	 * position above 0.
	 */
	@Override
	public void onPhotoTouch(@NotNull AddProductPhotoViewHolder holder) {
		if (holder.getCanMove() && photoAdapter.getFirstEmptyPhotoPosition() > 0) {
			photoTouchHelper.startDrag(holder);
		}
	}

	/**
	 * The insert position is stored first so picker results land on the tapped slot. A tile with
	 * an empty link opens the picker for all free slots. A failed tile offers reload, change and
	 * delete. Any other tile, including one with no image, offers view, change and delete.
	 */
	@Override
	public void onPhotoClick(int index, AddProductImageItem item) {
		// запоминаем на какую позицию будет вставлена фотка
		productPresenter.setImagePickerInsertPosition(index);

		if (item.getImage() != null && TextUtils.isEmpty(item.getImage().link)) {
			openPhotoPicker(getAllowedPhotoCount());
			return;
		}

		if (item.getImage() != null && item.getImage().isError()) {
			List<ActionSheetItem> list = new ArrayList<>();

			ActionSheetItem reuploadItem =
					new ActionSheetItem(R.drawable.icon_menu_reload, getString(R.string.reload));
			ActionSheetItem changeItem =
					new ActionSheetItem(R.drawable.icon_menu_camera, getString(R.string.change));
			ActionSheetItem deleteItem =
					new ActionSheetItem(R.drawable.icon_menu_trash, getString(R.string.delete));

			list.add(reuploadItem);
			list.add(changeItem);
			list.add(deleteItem);

			showActionSheet(list,
					selectedItem -> handleErrorPhotoAction(
							reuploadItem, index, changeItem, deleteItem, selectedItem
					)
			);
			return;
		}
		List<ActionSheetItem> list = new ArrayList<>();

		ActionSheetItem viewItem =
				new ActionSheetItem(R.drawable.icon_menu_eye, getString(R.string.watch));
		ActionSheetItem changeItem =
				new ActionSheetItem(R.drawable.icon_menu_camera, getString(R.string.change));
		ActionSheetItem deleteItem =
				new ActionSheetItem(R.drawable.icon_menu_trash, getString(R.string.delete));

		list.add(viewItem);
		list.add(changeItem);
		list.add(deleteItem);

		showActionSheet(list,
				selectedItem -> handlePhotoAction(
						viewItem, index, changeItem, deleteItem, selectedItem
				)
		);
	}

	/**
	 * Requests images only, at most photoCount of them.
	 */
	private void openPhotoPicker(int photoCount) {
		mediaPicker.requestPicker(
				new ImagePickerConfiguration(
						ImagePickerConfiguration.ContentType.Images,
						photoCount,
						Collections.emptyList()
				)
		);
	}

	/**
	 * The selected item is compared by identity with the instances built in onPhotoClick. Reload
	 * re-uploads product.featureImages at the same index, change opens the picker for one photo at
	 * the stored insert position, and delete asks for confirmation first.
	 */
	private void handleErrorPhotoAction
			(ActionSheetItem reuploadItem, int index,
					ActionSheetItem changeItem, ActionSheetItem deleteItem, ActionSheetItem selectedItem) {
		if (selectedItem == reuploadItem) {
			FeatureImage featureImage = product.featureImages.get(index);
			mediaUploadManager.upload(Collections.singletonList(featureImage), ImageSource.PRODUCT);
		} else if (selectedItem == changeItem) {
			openPhotoPicker(1);
		} else if (selectedItem == deleteItem) {
			showDeletePhotoPopup(index);
		}
	}

	/**
	 * View opens the photo from product.featureImages at the tapped index in full screen. Change
	 * and delete behave as they do for failed tiles.
	 */
	private void handlePhotoAction
			(ActionSheetItem viewItem, int index,
					ActionSheetItem changeItem, ActionSheetItem deleteItem, ActionSheetItem selectedItem) {
		if (selectedItem == viewItem) {
			PhotoWatchActivity.showPhoto(this, product.featureImages.get(index), null);
		} else if (selectedItem == changeItem) {
			openPhotoPicker(1);
		} else if (selectedItem == deleteItem) {
			showDeletePhotoPopup(index);
		}
	}

	/**
	 * The photo is removed only on confirmation; the dismiss callback just forgets the dialog.
	 */
	private void showDeletePhotoPopup(int position) {
		if (dialog != null) {
			dialog.dismiss();
		}

		dialog = AddProductPopupsKt.createRemovePhotoPopup(
				this,
				getString(R.string.delete_photo_question),
				resourceProvider.getString(R.string.delete),
				view -> onRemovePhotoConfirm(position, view),
				this::clearDialogRef
		);

		dialog.show();
	}

	/**
	 * A second request while a sheet is open is ignored. Close, cancel and selection all clear
	 * actionSheet. On selection the sheet is dismissed before the callback runs, so the callback
	 * may open a new sheet or dialog.
	 */
	private void showActionSheet(List<ActionSheetItem> items, Consumer<ActionSheetItem> callback) {
		if (actionSheet != null) {
			return;
		}

		ActionSheetComponent component =
				new ActionSheetComponent.Builder(this)
						.items(items)
						.button(R.string.cancel)
						.setCloseListener(this::dismissActionSheetOnClose)
						.setCancelListener(this::dismissActionSheetOnCancel)
						.setSelectListener((pos, item) -> onActionSheetSelect(callback, pos, item))
						.build();

		component.show();

		actionSheet = component;
	}

	private Unit dismissActionSheetOnClose() {
		dismissActionSheet();
		return Unit.INSTANCE;
	}

	private Unit dismissActionSheetOnCancel() {
		dismissActionSheet();
		return Unit.INSTANCE;
	}

	private Unit onActionSheetSelect(Consumer<ActionSheetItem> callback, Integer pos, ActionSheetItem item) {
		dismissActionSheet();
		callback.accept(item);
		return Unit.INSTANCE;
	}

	private void dismissActionSheet() {
		if (actionSheet == null) {
			return;
		}

		actionSheet.dismiss();
		actionSheet = null;
	}

	/**
	 * Realty limits, where maxPhotoCount is 20, use the adapter's realty free-slot count; all
	 * others use the regular one.
	 */
	public int getAllowedPhotoCount() {
		if (maxPhotoCount == MAX_PHOTO_COUNT * 2) {
			return photoAdapter.getRealtyFreePhotosCount();
		} else {
			return photoAdapter.getFreePhotosCount();
		}

	}

	/**
	 * Replaces product's image list with the given list, redraws the adapter, and lets the scroll
	 * listener scroll the strip when it finds that necessary.
	 */
	@Override
	public void updateProductPhoto(List<FeatureImage> images) {
		product.featureImages = images;
		photoAdapter.updateData(images);
		photoScrollListener.scrollPhotosIfNeeded();
	}

	/**
	 * dynamicActionHelper sees every result first. By request code: 2253 logs the phone result
	 * and, on RESULT_OK, resumes publishing; 839 applies a picked category; 900 stores delivery
	 * data; 1000 reloads payment state; 2308 follows the VAS flow; 2313 and 2314 follow tariff
	 * creation; 2309 follows limits; 2310 follows crossposting; 1355 reloads call settings. Any
	 * exception is logged and shown as a toast, and focus returns to the root in every case.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			dynamicActionHelper.onActivityResult(requestCode, resultCode, data);

			if (requestCode == 2253) {
				PhoneVerificationIssue.INSTANCE.logPhoneVerifiedResult(errorReportHolder, resultCode);
			}

			if (resultCode == RESULT_OK) {
				if (requestCode == 2253) {
					fetchUserAndPublish();
				} else if (requestCode == 839) {
					// Вернули категорию из выбора категорий, очищаем выбранные подсказки
					shownSuggestIds.clear();

					// Suggests chosen for the old category no longer apply, so the set is cleared
					// above. The suggest id is stored even when it is empty, and selection
					// analytics need both an id and a category.
					Category category = (Category) data.getParcelableExtra("category_extra_25");

					String suggestId = data.getStringExtra("suggest_id_key");
					product.suggestId = suggestId;

					if (!TextUtils.isEmpty(suggestId) && category != null) {
						int suggestPos = data.getIntExtra("suggest_pos_key", -1);
						appAnalytics.selectSuggest(product.suggestId, category, suggestPos);
					}
					if (category != null) {
						// doOnEvent handles both outcomes. On error the top parent is null and the
						// picked category itself is used, so the form still switches category. The
						// subscriber then ignores everything.
						addDisposable(
								categoryInteractor.getTopParent(category)
										.subscribeOn(schedulers.getWork())
										.observeOn(schedulers.getMain())
										.doOnEvent((topParentCategory, throwable) -> onCategoryPreloaded(category, topParentCategory != null ? topParentCategory : category, throwable))
										.subscribe(topParentCategory -> {
										}, throwable -> {
										})
						);
					}
					// Delivery availability depends on the new category, so the delivery rows are
					// redrawn.
					loadUserAndRefresh();
				}
			}

			if (requestCode == 900) {
				// Result codes 11 and 12 with data replace the product's deliveries with the
				// single returned one. Whatever the result, the rows are refreshed.
				if ((resultCode == 12 || resultCode == 11) && data != null) {
					Delivery delivery = data.getParcelableExtra("y_extra_key_key_delivery");
					List<Delivery> deliveryList = new ArrayList<>();
					deliveryList.add(delivery);
					product.delivery = deliveryList;
				}
				loadUserAndRefresh();
			} else if (requestCode == 1000) {
				addDisposable(
						currentUserInfoProvider.getUserSingle()
								.subscribeOn(schedulers.getWork())
								.observeOn(schedulers.getMain())
								.doOnSubscribe(this::showLoadingOnUserActivity)
								.doOnTerminate(this::hideLoadingOnUserError)
								.subscribe(this::onUserPaymentLoaded)
				);
			} else if (requestCode == 2308) {
				handleAfterPublish(publishedProduct);
			} else if (requestCode == 2313 || requestCode == 2314) {
				handlePromoteResult(resultCode, publishedProduct);
			} else if (requestCode == 2309) {
				handleLimitsResult(resultCode, publishedProduct);
			} else if (requestCode == 2310) {
				refreshUserAndFinish(publishedProduct);
			} else if (requestCode == 1355) {
				viewModel.accept(new AddProductUiEvent.ReloadCallSettings());
			}
		} catch (Exception exc) {
			Timber.e(exc);
			showToast(R.string.adding_error_adding_photo);
		}

		rootLayout.requestFocus();
	}

	/**
	 * isBackPressed is set before super, so the onPause that follows can tell the user left with
	 * Back.
	 */
	@Override
	public void onBackPressed() {
		isBackPressed = true;
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	/**
	 * Intercepts the first finish when needOpenVasOnClose is set and initData has a product: the
	 * flag is cleared and the VAS flow starts instead. That flow later reaches finishOrReturn, and
	 * the next finish then closes the screen. A null from value becomes an empty label.
	 */
	@Override
	public void finish() {
		if (needOpenVasOnClose) {
			needOpenVasOnClose = false;
			ProductEntity productEntity = initData.getProductEntity();
			String from = initData.getFrom();
			if (productEntity != null) {
				startVasFlow(productEntity, from == null ? "" : from);
				return;
			}
		}
		super.finish();
	}

	/**
	 * The picked category is stored as its top parent, both on the product and in analytics. After
	 * clearing the fields, the scheme is loaded for the picked category itself, with no params and
	 * no old attributes.
	 */
	private void onCategoryPreloaded(Category category, Category topParentCategory, Throwable throwable) throws Exception {
		product.category = topParentCategory;
		// выполняем в аналитике установку категории
		publishAnalytics.setCategories(topParentCategory);
		fieldsAdapter.clear();
		loadPresentationScheme(category, null, new ArrayList<>());
		updateCategoryUi(product.category);
		updateHints();

		viewModel.accept(new AddProductUiEvent.CategoryChanged(topParentCategory));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void uploadImageToServer(List<FeatureImage> images) {
		mediaUploadManager.upload(images, ImageSource.PRODUCT);
	}


	/**
	 * Проверка, загрузились ли уже все фотографии.
	 */
	private boolean allImagesUploaded() {
		// An empty list counts as all uploaded; in updatePublishEnabled, hasNoImages covers that
		// case.
		for (FeatureImage image : product.featureImages) {
			if (image.isUploading() || image.isError()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Counts an image once it has an id, whereas hasNoImages and getRequiredFields look at the
	 * link. As a side effect, it shows the no-photo popup when no image has an id.
	 */
	private boolean hasPhotos() {
		boolean hasPhotos = false;
		for (FeatureImage image : product.featureImages) {
			if (image.id != null) {
				hasPhotos = true;
				break;
			}
		}
		if (!hasPhotos) {
			showErrorPopup(getString(R.string.add_least_one_photo));
		}
		return hasPhotos;
	}

	/**
	 * Валидация формы. В случае ошибки показывается соответствующее сообщение.
	 */
	private boolean validateForm() {
		// Checks run in a fixed order and the first failure wins: photo unless optional; empty
		// title; title shorter than 2 trimmed characters (both title checks skipped for the auto
		// top category); price unless a service request; category; location; required-field
		// errors; unfilled required fields; scheme load error; other field errors.
		ActivityKt.hideSoftKeyboard(this);
		// Получаем список незаполненных полей.
		List<ProductField> fields = getRequiredFields();

		List<String> requiredSlugs = new ArrayList<>();
		List<String> filledSlugs = new ArrayList<>();

		// Starts from getRequiredFields. In the loop, while this stays false, each required but
		// unfilled item overwrites requiredFieldHasErrors with its own error state; the first such
		// item without errors sets this flag, after which neither changes. Example: item A with
		// errors, then B without, gives requiredFieldHasErrors true after A, then false after B,
		// with this flag true.
		boolean requiredFieldsNotFilled = fields.contains(ProductField.REQUIRED_FIELDS);

		boolean hasValidationErrors = false;
		boolean requiredFieldHasErrors = false;
		List<AbsDynamicItem> items = fieldsAdapter.getItems();

		if (items != null) {
			for (AbsDynamicItem item : items) {
				if (item.isRequired()) {
					requiredSlugs.add(item.getSlug());
				}
				if (item.isFilled()) {
					filledSlugs.add(item.getSlug());
				}

				// Errors are turned on for every item on a publish attempt, so they become visible
				// after the redraw below.
				item.setIgnoreValidationErrors(false);

				if (!requiredFieldsNotFilled
						&& item.isRequired()
						&& !item.isFilled()) {

					requiredFieldHasErrors = item.hasValidationErrors();

					requiredFieldsNotFilled = !item.hasValidationErrors();
				}

				// Latches true at the first item that has validation errors.
				if (!hasValidationErrors) {
					hasValidationErrors = item.hasValidationErrors();
				}
			}

			// Уведомляем адаптер данных полей дополнительных,
			// только для того, чтобы показать сообщение об ошибке
			if (requiredFieldsNotFilled || hasValidationErrors) {
				fieldsAdapter.notifyDataSetChanged();
			}
		}


		// Начинаем проверку необходимых для заполнения данных.
		if (fields.contains(ProductField.PHOTO) && !isPhotoOptional()) {
			showErrorPopup(getString(R.string.add_least_one_photo));

			publishAnalytics.noPhotoAlertShow(
					!requiredSlugs.isEmpty(),
					getRequiredFields(),
					requiredSlugs,
					filledSlugs
			);

			return false;
		} else if (fields.contains(ProductField.NAME)) {
			showErrorPopup(getString(R.string.enter_header));
			publishAnalytics.noNameAlertShow(
					!requiredSlugs.isEmpty(),
					getRequiredFields(),
					requiredSlugs,
					filledSlugs
			);

			com.selmetec.youla.base.utils.ktx.ViewKt.showKeyboard(titleEditText);
			return false;
		} else if (TextUtils.getTrimmedLength(titleEditText.getText()) < PRODUCT_TITLE_MIN_LENGTH
				&& !CategoryUtils.isAutoTopCategory(chosenCategory)) {
			// Проверяем длину заголовка
			String nameIsShort = String.format(getString(R.string.product_name_is_short),
					String.valueOf(PRODUCT_TITLE_MIN_LENGTH - 1)) +
					TypeFormatter.pluralForm(PRODUCT_TITLE_MIN_LENGTH - 1,
							getString(R.string.symbols_1), getString(R.string.symbols_2), getString(R.string.symbols_2));
			// Example: a title of " A " trims to length 1, which is below 2, and the message is
			// filled with "1" followed by the plural form chosen for 1.
			showErrorPopup(nameIsShort);
			com.selmetec.youla.base.utils.ktx.ViewKt.showKeyboard(titleEditText);
			return false;
		}

		boolean isServiceRequestCategory = isServiceRequestCategory();

		// Service request categories may publish without a price; collectFormData sends 0 for
		// them.
		if (fields.contains(ProductField.PRICE) && !isServiceRequestCategory) {
			publishAnalytics.noPriceAlertShow(
					!requiredSlugs.isEmpty(),
					getRequiredFields(),
					requiredSlugs,
					filledSlugs
			);

			showErrorPopup(getString(R.string.set_product_price));
			com.selmetec.youla.base.utils.ktx.ViewKt.showKeyboard(getPriceEditText());
			return false;
		} else if (fields.contains(ProductField.CATEGORY)) {
			publishAnalytics.noCategoryAlertShow(
					!requiredSlugs.isEmpty(),
					getRequiredFields(),
					requiredSlugs,
					filledSlugs
			);
			showErrorPopup(getString(R.string.choose_category));
			return false;
		} else if (product.location == null
				|| product.location.isEmpty()
				|| product.location.isDefault()) {
			// A location that is null, empty or the default instance counts as not chosen.
			showErrorPopup(getString(com.selmetec.youla.core.R.string.choose_product_address));
			return false;
		} else if (requiredFieldHasErrors) {
			showErrorPopup(getString(R.string.enter_correct_values));
			return false;
		} else if (requiredFieldsNotFilled) {
			publishAnalytics.requiredFieldsNotFilledAlertShow(
					!requiredSlugs.isEmpty(),
					getRequiredFields(),
					requiredSlugs,
					filledSlugs
			);

			showErrorPopup(getString(R.string.not_all_requered_fields_are_filled));
			return false;
		} else if (lastError != null) {
			publishAnalytics.cantLoadFieldsListAlertShow(
					!requiredSlugs.isEmpty(),
					getRequiredFields(),
					requiredSlugs,
					filledSlugs
			);

			showErrorPopup(getString(R.string.fields_load_errr_msg));
			return false;
		} else if (hasValidationErrors) {
			showErrorPopup(getString(R.string.enter_correct_values));
			return false;
		}

		return true;
	}

	/**
	 * Service requests count as photo-optional. For other categories, the category must be ready
	 * to post and its child id, parsed as an int, must be in the A/B list. With the list [12, 34],
	 * a child id of "34" makes photos optional; a null list or a null id keeps them required.
	 */
	private boolean isPhotoOptional() {
		if (isServiceRequestCategory()) {
			return true;
		}

		Category category = product.category;

		if (category != null && category.isReadyToPost()) {

			List<Integer> optionCategories = abConfigProvider.provideAbTestConfig().getTests()
					.getCategoriesWithOptionalPhotoOnProductCreate();

			String categoryId = product.category.getChildCategoryId();

			if (optionCategories != null
					&& categoryId != null
					&& optionCategories.contains(TypeFormatter.parseIntSafely(categoryId))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Возвращает поля, которые не заполнены для публикации объявления.
	 */
	private List<ProductField> getRequiredFields() {
		// PHOTO is added first and removed at the first non-null image that has a link and no
		// error. PRICE needs both price and salary to be empty, since only one of them is visible.
		// REQUIRED_FIELDS is added when some required, unfilled item has no validation errors,
		// because isValid turns false there and then stops changing. Example: no photos, an empty
		// title, a price of 100 and a ready category give [PHOTO, NAME].
		List<ProductField> fields = new ArrayList<>();

		fields.add(ProductField.PHOTO);

		boolean isValid = true;

		List<AbsDynamicItem> items = fieldsAdapter.getItems();

		if (items != null) {
			for (AbsDynamicItem item : items) {
				if (isValid && item.isRequired() && !item.isFilled()) {
					isValid = item.hasValidationErrors();
				}
			}
		}


		for (FeatureImage image : product.featureImages) {
			if (image != null
					&& !TextUtils.isEmpty(image.link)
					&& !image.isError()) {
				// Достаточно хотя бы одной загруженной фотографии без ошибки.
				fields.remove(ProductField.PHOTO);
				break;
			}
		}
		if (TextUtils.isEmpty(titleEditText.getText())
				&& !CategoryUtils.isAutoTopCategory(chosenCategory)) {
			fields.add(ProductField.NAME);
		}

		if (TextUtils.isEmpty(priceEditText.getText()) && TextUtils.isEmpty(salaryEditText.getText())) {
			fields.add(ProductField.PRICE);
		}
		if (product.category == null || !product.category.isReadyToPost()) {
			fields.add(ProductField.CATEGORY);
		}

		if (!isValid) {
			fields.add(ProductField.REQUIRED_FIELDS);
		}

		return fields;
	}

	/**
	 * Загрузка корневой категории для продукта.
	 *
	 * @param product  продукт, в который подставляется категория
	 * @param category категория, для которой ищется корневая
	 */
	private void loadTopParentCategory(FeatureProduct product, Category category) {
		// Errors are ignored, so the product keeps the category it came with. On success,
		// applyTopParentCategory records the original.
		addDisposable(
				categoryInteractor.getTopParent(category)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSuccess(topParentCategory -> applyTopParentCategory(product, topParentCategory))
						.doOnError(throwable -> {
						})
						.subscribe(topParentCategory -> {
						}, throwable -> {
						})
		);
	}

	/**
	 * Assumes product.category is set. Returns true when its deepest child has no children.
	 */
	private boolean hasLeafCategory() {
		return !product.category.getLastChildCategory().hasChilds;
	}

	/**
	 * Загрузка схемы полей для категории.
	 */
	private void loadPresentationScheme(final Category category, YParams params, final List<Attribute> oldAttributes) {
		// The scheme type follows isNewProduct. The request is keyed "get_scheme", which
		// onSchemeLoaded clears. Results are mapped, filtered by isSchemeChanged, and applied on
		// the main scheduler.
		final String type = isNewProduct ? "create" : "edit";

		addDisposable("get_scheme",
				categoryManager.getPresentationScheme(category, type, params)
						.map(requestResult -> mapSchemeResult(oldAttributes, requestResult))
						.filter(this::isSchemeChanged)
						.observeOn(schedulers.getMain())
						.subscribe(this::onSchemeLoaded)
		);
	}

	/**
	 * Converts the raw fields to dynamic items, then fills them from oldAttributes so values the
	 * user already entered carry over into the new scheme. The load URL and the error are copied
	 * unchanged.
	 */
	private YRequestResult<List<AbsDynamicItem>> mapSchemeResult(List<Attribute> oldAttributes, CategoryRequestResult result) throws Exception {
		// Складываем данные в правильной последовательности для их дальнейшего заполнения
		final List fields = (List) result.getData();

		List<AbsDynamicItem> items = dynamicItemCreator.mapFieldData(fields);

		YRequestResult<List<AbsDynamicItem>> data = new YRequestResult<>();
		data.setLoadUrl(result.getLoadUrl());
		data.setError(result.getError());
		data.setData(dynamicItemCreator.fillUpDynamicItems(items, oldAttributes, true, true, true));

		return data;
	}

	/**
	 * Пропускает результат, если его ошибка не совпадает с предыдущей.
	 */
	private boolean isSchemeChanged(YRequestResult<List<AbsDynamicItem>> requestResult) throws Exception {
		// Passes when there was no previous error or the new error differs by YError.equals. A
		// repeat of the same error is dropped, so onSchemeLoaded does not show it a second time.
		return lastError == null || !lastError.equals(requestResult.getError());
	}

	/**
	 * Пересчитывает высоту нижнего разделителя после отрисовки футера
	 */
	private void scheduleFooterLayout() {
		// Posting waits until the footer has been laid out, so the measured heights are real.
		footerLayout.post(this::adjustFooterHeight);
	}

	/**
	 * Example: a 120 px footer and a 1 px separator give the bottom separator a height of 119 px.
	 */
	private void adjustFooterHeight() {
		int height = footerLayout.getHeight() - separatorView.getHeight();

		bottomSeparatorView.getLayoutParams().height = height;
		bottomSeparatorView.requestLayout();
	}

	private void notifyLeafCategory() {
		leafCategorySubject.onNext(hasLeafCategory());
	}

	// Разделитель над футером виден, пока список не прокручен до конца
	private void onScrollChanged(NestedScrollView scrollView, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Example: a content bottom of 2000, a view height of 800 and a scrollY of 1200 give 0, so
		// the separator hides at the end of the page; any other difference shows it.
		int childBottom = v.getChildAt(scrollView.getChildCount() - 1).getBottom();
		int bottomY = v.getHeight() + v.getScrollY();
		int differenceY = childBottom - bottomY;

		ViewKt.setVisible(separatorView, differenceY != 0);
	}

	/**
	 * Service requests get their own hints for description, price and title. The photo note, with
	 * its spacer and separator, shows only when isPhotoOptional is true.
	 */
	private void updateHints() {
		if (isServiceRequestCategory()) {
			descriptionEditText.setHint(R.string.add_product_hint_description);
			priceEditText.setHint(R.string.add_product_hint_price);
			titleEditText.setHint(R.string.add_product_hint_title);
		} else {
			descriptionEditText.setHint(R.string.max_ad_length_description);
			priceEditText.setHint(R.string.cost_with_rouble);
			titleEditText.setHint(R.string.product_name);
		}

		if (isPhotoOptional()) {
			photosDescriptionText.setVisibility(View.VISIBLE);
			photosDescriptionDummy.setVisibility(View.VISIBLE);
			photosDescriptionSeparator.setVisibility(View.VISIBLE);
		} else {
			photosDescriptionText.setVisibility(View.GONE);
			photosDescriptionDummy.setVisibility(View.GONE);
			photosDescriptionSeparator.setVisibility(View.GONE);
		}
	}

	/**
	 * The prefix shows only for service request categories that have a non-empty price.
	 */
	private void updatePricePrefix() {
		boolean isEmpty = TextUtils.isEmpty(priceEditText.getText());
		boolean isServiceRequestCategory = isServiceRequestCategory();

		if (isEmpty || !isServiceRequestCategory) {
			pricePrefixText.setVisibility(View.GONE);
		} else {
			pricePrefixText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * True when the deepest child category's slug is listed in the delivery's categories. Example:
	 * the list ["phones"] and a leaf slug of "phones" give true. No delivery, or a null list,
	 * gives false.
	 */
	private boolean isDeliveryCategory() {
		Category category = product.category.getLastChildCategory();

		Delivery delivery = getDelivery();
		if (delivery != null) {
			List<String> ids = delivery.getDeliveryCategories();

			if (ids != null && ids.contains(category.slug)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The product's first delivery wins. Otherwise the payment config's delivery of type
	 * "bb_pickup" is used if a config exists. Otherwise the result is null.
	 */
	private Delivery getDelivery() {
		if (product.delivery != null && product.delivery.size() > 0) {
			return product.delivery.get(0);
		} else if (paymentConfig != null) {
			return paymentConfig.getDeliveryByType("bb_pickup");
		}

		return null;
	}

	/**
	 * Проверка, что нет ни одной фотографии со ссылкой.
	 */
	private boolean hasNoImages() {
		// Only a null link counts as missing here; an empty link still counts as an image.
		boolean isEmpty = true;
		for (FeatureImage image : product.featureImages) {
			if (image.link != null) {
				isEmpty = false;
				break;
			}
		}
		return isEmpty;
	}

	/**
	 * Example with a 1080 px screen and paddings of 36 px and 12 px: 1080 − 36 = 1044; minus 12 ×
	 * 9 gives 936; 936 divided by 4.3 gives 217 px per tile after truncation.
	 */
	private int getPhotoItemWidth() {
		int scrollWidth = ScreenUtils.getScreenWidthInPixels(this) - PHOTOS_CONTAINER_PADDING;
		return (int) ((scrollWidth - (PHOTO_ITEM_PADDING * (8 + 1))) / (PHOTOS_COUNT_PER_SCREEN + THIRD_OF_ITEM));
	}

	/**
	 * Запоминаем slug поля, для которого уже были выбраны подсказки
	 */
	private void addSuggestId(String id) throws Exception {
		shownSuggestIds.add(id);
	}

	/**
	 * Reloads the scheme for the leaf category with the new params, seeded with the adapter's
	 * current values so they survive the reload.
	 */
	private void loadSchemeForParams(YParams params) throws Exception {
		loadPresentationScheme(product.category.getLastChildCategory(), params, this.dynamicActionHelper.collectAdapterData());
	}

	/**
	 * Записывает информацию из полей UI в продукт.
	 */
	private void collectFormData() {
		// The title is trimmed, the description normalised, null image slots removed in place, and
		// the price read from the salary field for vacancies. An empty or unparsable price gives
		// -1, which becomes 0 for service requests before it is stored.
		final List<ProductAttribute> adapterAttributes = DynamicDataCollector
				.collectAsProductAttribute(this.fieldsAdapter.getItems());
		product.header = titleEditText.getText().toString().trim();
		product.description = TypeFormatter.getNormalizedDescription(descriptionEditText.getText().toString());
		List<FeatureImage> images = getTrimmedImages(product.featureImages);
		double cost = parsePrice(getPriceEditText().getText().toString());

		// Для заявок на услуги без указанной цены отправляем нулевую цену
		if (cost == -1 && isServiceRequestCategory()) {
			cost = 0;
		}

		product.cost = cost;
		product.featureImages = images;
		product.setAttributes(adapterAttributes);
	}

	private EditText getPriceEditText() {
		return isVacancy ? salaryEditText : priceEditText;
	}

	/**
	 * Removes null entries from the given list itself and returns that same list. A null list
	 * gives null.
	 */
	@Nullable
	public List<FeatureImage> getTrimmedImages(List<FeatureImage> items) {
		if (items != null) {
			// выкидываем пустые элементы
			items.removeAll(Collections.singleton(null));
			return items;
		}
		return null;
	}

	/**
	 * The form is copied into product first, so the picker receives the current input. Nothing
	 * opens when product.category has no children. topCategoryId is passed only for a top-level
	 * chosen category, and the result comes back as request 839.
	 */
	public void chooseCategory() {
		this.publishAnalytics.clickCategory(product.category);
		collectFormData();
		Category category = product.category;
		if (!category.hasChilds) {
			return;
		}
		String topCategoryId = null;

		if (chosenCategory != null && chosenCategory.isTopLevel()) {
			topCategoryId = chosenCategory.id;
		}
		startActivityForResult(
				CategoryActivity.getCallingIntent(
						this,
						chosenCategory,
						product,
						isNewProduct ? "create" : "edit",
						topCategoryId
				),
				839
		);
	}

	/**
	 * После оплаты тарифа проверяет, можно ли продвинуть продукт, и запускает VAS-флоу,
	 * иначе обрабатывает результат как после лимитов
	 */
	private void handlePromoteResult(int resultCode, final ProductEntity productEntity) {
		// Any code other than RESULT_OK goes straight to handleLimitsResult, as does a failed
		// check or a false answer.
		if (resultCode == RESULT_OK) {
			addDisposable(
					canPromoteProvider.getCanPromoteProduct(productEntity.getProductId())
							.subscribeOn(schedulers.getWork())
							.observeOn(schedulers.getMain())
							.doOnSubscribe(this::showLoadingOnPromoteCheck2)
							.doAfterTerminate(this::hideFullScreenLoading)
							.subscribe(result -> onCanPromoteResult(productEntity, resultCode, result),
									throwable -> onCanPromoteError(resultCode, productEntity, throwable))
			);


		} else {
			handleLimitsResult(resultCode, productEntity);
		}
	}

	private void showLoadingOnPromoteCheck2(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void onCanPromoteResult(ProductEntity product, int resultCode, Boolean canPromote) throws Exception {
		if (canPromote) {
			startVasFlow(product, getActionLabel());
		} else {
			handleLimitsResult(resultCode, product);
		}
	}

	private void onCanPromoteError(int resultCode, ProductEntity product, Throwable throwable) throws Exception {
		handleLimitsResult(resultCode, product);
	}

	/**
	 * После VAS-флоу предлагает кросспостинг в VK, если он доступен, иначе обновляет пользователя и закрывает экран
	 */
	private void handleAfterPublish(ProductEntity product) {
		// Either crossposting condition opens the crossposting screen with request 2310. Without
		// crossposting, the screen refreshes the user and finishes with publishedProduct rather
		// than the parameter.
		boolean canVkCrossPosting = product != null && product.isCrosspostingEnabled();

		if (abConfigProvider.provideAbTestConfig().getTests().getVkCrosspostingAfterProductUnarchive()
				&& canVkCrossPosting && source == Source.Screen.PRODUCT_UNARCHIVE) {
			startVkCrossposting(product.getId());
		} else if (canVkCrossPosting) {
			startVkCrossposting(product.getId());
		} else {
			refreshUserAndFinish(publishedProduct);
		}
	}

	/**
	 * Finishes after the user update whether it succeeds or fails; the loader is hidden in both
	 * cases.
	 */
	private void refreshUserAndFinish(final ProductEntity productEntity) {
		addDisposable(
				userServiceProvider.updateCurrentUser()
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingFromBase)
						.doOnEvent(this::hideLoadingFromBase)
						.subscribe(it -> finishAfterUserUpdate(productEntity, it),
						throwable -> finishOnUserError(productEntity, throwable)
				)
		);
	}

	private void finishAfterUserUpdate(ProductEntity productEntity, UserEntity it) throws Exception {
		finishOrReturn(productEntity);
	}

	private void finishOnUserError(ProductEntity productEntity, Throwable throwable) throws Exception {
		finishOrReturn(productEntity);
	}

	/**
	 * Passes the current source, which the publish listener or startVasFlow set to PUBLICATION or
	 * PRODUCT_UNARCHIVE.
	 */
	private void startVkCrossposting(String productId) {
		startActivityForResult(
				VkCrosspostingActivityKt.createVkCrosspostingIntent(
						this,
						new VkCrosspostingInitData(
								productId,
								new Source(source, null, null)
						)
					),
				2310
		);
	}

	/**
	 * New products go to CasaIntent with an action built from the entity unless closeOnCreate is
	 * set, and that branch does not call finish. All other cases call finish, which may first open
	 * the VAS flow.
	 */
	private void finishOrReturn(ProductEntity productEntity) {
		if (isNewProduct && !closeOnCreate) {
			Action action = actionBuilderHelper.getActionForIntent(productEntity);
			new CasaIntent().witAction(action).execute(this);
		} else {
			finish();
		}
	}

	/**
	 * Requires at least one image with an id; otherwise hasPhotos shows its popup and the loader
	 * is hidden. The completion listener is removed in both cases, so another upload cannot run
	 * this again.
	 */
	private void checkPromotion(FeatureProduct product) {

		if (hasPhotos()) {
			promotionChecker.check(product, new com.selmetec.youla.features.product.add_product.presentation.PromotionListener(this, product));
		} else {
			hideLoadingOnVas();
		}
		mediaUploadManager.setUploadCompleteListener(null);
	}

	/**
	 * Holds the activity weakly, so a pending callback does not keep a destroyed activity alive.
	 * onYResponse and onNext both send the product through editExistingProduct, provided the
	 * activity still exists.
	 */
	private static final class PromotionListener implements YResponseListener<Boolean>, ProductPromotionChecker.PromotionCheckerListener {
		private final WeakReference<AddProductActivity> weakActivity;
		private final FeatureProduct product;

		PromotionListener(AddProductActivity addProductActivity, FeatureProduct product) {
			this.weakActivity = new WeakReference<>(addProductActivity);
			this.product = product;
		}

		@Override
		public void onYResponse(Boolean response) {
			AddProductActivity activity = weakActivity.get();
			if (activity == null) {
				return;
			}
			activity.editExistingProduct(product);
		}

		@Override
		public void onNext() {
			onYResponse(Boolean.TRUE);
		}

		// Declined by the user: nothing is sent, the loading shown for the check goes away.
		@Override
		public void onCancel() {
			AddProductActivity activity = weakActivity.get();
			if (activity != null) {
				activity.hideLoadingOnVas();
			}
		}
	}

	/**
	 * Применяет найденный адрес, если совпадают координаты или краткое описание.
	 */
	private void onLocationResolved(ExtendedLocation requiredLocation, ExtendedLocation resolvedLocation) throws Exception {
		// Compares the geocoder result with the location it was asked about, with coordinates
		// checked by exact double equality. A mismatch on both checks leaves the product
		// unchanged.
		boolean isLocationEqual =
				resolvedLocation.lat == requiredLocation.lat
						&& resolvedLocation.lng == requiredLocation.lng;

		boolean isDescriptionEqual = TextUtils.equals(resolvedLocation.shortDescription, requiredLocation.shortDescription);

		if (isLocationEqual || isDescriptionEqual) {
			product.setLocation(resolvedLocation);
			showLocationText(resolvedLocation, CategoryUtils.isRealtyTopCategory(product.category));
		}
	}

	/**
	 * Null and default locations are not looked up. If the geocoder fails, the product's current
	 * location text is shown instead.
	 */
	private void resolveLocationAddress(ExtendedLocation location) {
		if (location != null && !location.isDefault()) {
			addDisposable(
					geoCoderInteractor.locationByGeo(location)
							.subscribeOn(schedulers.getWork())
							.observeOn(schedulers.getMain())
							.subscribe(
									(resolved) -> onLocationResolved(location, resolved),
									this::onLocationFallback
							)
			);
		}
	}

	private void onLocationFallback(Throwable e) throws Exception {
		showLocationText(product.getLocation(), CategoryUtils.isRealtyTopCategory(product.category));
	}

	/**
	 * После экрана лимитов заново загружаем продукт с сервера.
	 */
	public void reloadExistingProductToHandleLimitsActivityForResult() {
		// Uses publishedProduct's id. The fresh entity goes to handleAfterPublish, and an error is
		// only logged, leaving the screen open.
		addDisposable(
				productsRepository.getProductEntity(publishedProduct.getId())
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSubscribe(this::showLoadingOnProduct)
						.doAfterTerminate(this::hideFullScreenLoading)
						.subscribe(this::handleAfterPublish, Timber::e)
		);
	}

	/**
	 * Отправка продукта на сервер.
	 */
	/** For {@link PromotionListener}: edits the product once the promotion check lets it go on. */
	static void editProduct(AddProductActivity activity, FeatureProduct product) {
		activity.editExistingProduct(product);
	}

	/**
	 * Auto-renewal is sent only when the cached A/B flag is on, otherwise null. Create analytics
	 * go out first, and the delivery-category flag is set on the product. The request, keyed
	 * "edit_product", is told whether the product is new and whether it came from a draft. Success
	 * goes to publishResponseListener; failure goes through errorListener to onFormError.
	 */
	private void editExistingProduct(FeatureProduct product) {
		Boolean autoRenew = abConfigProvider.provideAbTestConfigCached().getTests().getProductAutoRenewalEnabled()
				? Boolean.valueOf(autoRenewalSwitch.isChecked())
				: null;

		sendCreateAnalytics(product);
		product.setDeliveryCategory(isDeliveryCategory());

		addDisposable(
				"edit_product",
				editProductRepository.editProduct(isNewProduct, product, true, sourceScreen, initData.getFromDraft(), autoRenew)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.subscribe(publishResponseListener::onYResponse, this::onPublishErrorReport)
		);
	}

	private void onPublishErrorReport(Throwable throwable) throws Exception {
		errorListener.onYError(YError.fromThrowable(throwable, null));
	}

	/**
	 * Create analytics go out only when the product's isRealId field is false. They carry the leaf
	 * id and its local parent id, or empty strings when there is no category. Unique analytics go
	 * out on every call.
	 */
	private void sendCreateAnalytics(FeatureProduct product) {
		if (!product.isRealId) {
			String categoryId = "";
			String subCategoryId = "";

			if (product.category != null) {
				Category category = product.category.getLastChildCategory();
				if (category != null) {
					subCategoryId = category.id;
					categoryId = category.localParentId;
				}
			}

			adAnalytics.create(categoryId, subCategoryId, product.id, (long) product.getPrice());
		}

		uniqueAnalytics.uniqueAdCreate();
	}

	/**
	 * Заполнение полей экрана данными продукта
	 */
	private void bindProduct(FeatureProduct product) {
		// Category UI and hints are drawn first. The price is filled only when cost is above -1,
		// into the salary field for vacancies. A missing location triggers loading the user's
		// location.
		updateCategoryUi(product.category);
		updateHints();
		this.titleEditText.setText(product.header);
		this.descriptionEditText.setText(product.description);
		if (product.cost > -1) {
			getPriceEditText().setText(TypeFormatter.formatCostWithoutGrouping(product.cost));
		}
		updateLocationUi(product);
	}

	private void updateLocationUi(FeatureProduct product) {
		ExtendedLocation productLocation = product.location;

		if (productLocation != null && !productLocation.isEmpty()) {
			boolean isRealty = CategoryUtils.isRealtyTopCategory(product.category);
			showLocationText(product.location, isRealty);
		} else {
			loadUserLocation(product);
		}
	}

	/**
	 * An empty address falls back to the coordinates and leaves the text colour unchanged;
	 * otherwise the published text colour is applied.
	 */
	private void showLocationText(@NonNull ExtendedLocation location, boolean isRealty) {
		// Для недвижимости адрес формируется иначе, поэтому передаем такой флаг
		String locationString = ExtendedLocationKt.getAddressString(location, !isRealty).toString();

		if (TextUtils.isEmpty(locationString)) {
			locationNameText.setText(location.getCoords());
		} else {
			locationNameText.setText(locationString);
			locationNameText.setTextColor(ContextCompat.getColor(this, R.color.published_text_color));
		}
	}

	/**
	 * Strips the currency symbol (as a regex) and no-break spaces, then multiplies by 100.
	 * Examples: "150" gives 15000.0 and "12.5" gives 1250.0, while both "" and "abc" give -1, the
	 * no-price marker used across the form.
	 */
	private double parsePrice(String priceText) {
		try {
			final String cost = priceText
					.replaceAll(currencySymbol, "")
					.replaceAll("\u00A0", "");
			if (cost.length() > 0) {
				return Double.parseDouble(cost) * 100;
			}
		} catch (Exception ignored) {

		}

		return -1;
	}

	/**
	 * Declares the two feature components this screen needs from the dependency graph.
	 */
	@Override
	@NotNull
	public List<Class<? extends FeatureComponent>> getFeatureComponents() {
		return Arrays.asList(
				FeatureComponent.SpreadingComponent.class,
				FeatureComponent.ChargedServiceComponent.class
		);
	}

	private boolean needOpenVasOnCloseFlag(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			return savedInstanceState.getBoolean("SS_NEED_OPEN_VAS_ON_CLOSE", false);
		} else {
			return initData.getNeedOpenVasOnClose();
		}
	}

	/**
	 * Returns early when the info line's visibility already matches, because that visibility also
	 * serves as the footer state. Visible means an opaque footer, a coloured separator and a
	 * single-colour gradient. Hidden means a transparent footer and separator and a two-colour
	 * gradient. The separator height is recomputed after either change.
	 */
	private void setFooterVisible(boolean visible) {
		if (visible == ViewKt.isVisible(publishInfoText)) {
			return;
		}
		int backgroundColor = ContextCompat.getColor(this, R.color.background_main_screen);
		if (visible) {
			footerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white_background));
			separatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.navigation_top_color));
			footerButton.setGradient(new Gradient(backgroundColor));
			ViewKt.setVisible(publishInfoText, true);
		} else {
			footerLayout.setBackgroundColor(Color.TRANSPARENT);
			separatorView.setBackgroundColor(Color.TRANSPARENT);
			footerButton.setGradient(
					new Gradient(
						ContextCompat.getColor(this, R.color.background_page),
						backgroundColor
					)
			);
			ViewKt.setVisible(publishInfoText, false);

		}
		scheduleFooterLayout();
	}

	@Override
	public FieldDynamicAdapter getAdapter() {
		return fieldsAdapter;
	}

	/**
	 * The client id: random for new products, the server id for existing ones.
	 */
	@Override
	public String getClientId() {
		return product.id;
	}

	/**
	 * Always uses the "create" presentation with the product's current attributes and allows an
	 * empty group, whether or not the screen is in edit mode.
	 */
	@Override
	public Intent provideGroupIntent() {
		Intent intent = new Intent(this, YDynamicFieldActivity.class);
		intent.putParcelableArrayListExtra("attributes_key", product.getAsAttributes());
		intent.putExtra("presentation_key", "create");
		intent.putExtra("allow_empty_group_key", true);
		return intent;
	}

	@Override
	public void clearFocus() {
		rootLayout.requestFocus();
	}

	/**
	 * Shows the interactor's commission explanation text, with clearPopupRef as the popup's
	 * callback for freeing the slot.
	 */
	public void showCommissionDescription() {
		if (dialog != null) {
			dialog.dismiss();
		}

		dialog = AddProductPopupsKt.createCommissionDescriptionPopup(
				this,
				priceCommissionInteractor.commissionExplanationText,
				resourceProvider.getString(com.vk.libuilight.R.string.ok),
				this::clearPopupRef
		);
		dialog.show();
	}

	private void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}

		dialog = null;
	}

	/**
	 * Метка источника для VAS и лимитов: создание или редактирование
	 */
	private String getActionLabel() {
		// New products get "Create" even when showPromoteAfterEdit is set. Edited ones get "Edit"
		// only with that flag, and an empty label otherwise.
		if (isNewProduct) {
			return "Create";
		} else if (showPromoteAfterEdit) {
			return "Edit";
		}

		return "";
	}

	/**
	 * New products may be promoted whenever the server allows it; edited ones also need
	 * showPromoteAfterEdit.
	 */
	private boolean canShowPromote(boolean canPromote) {
		if (canPromote) {
			if (isNewProduct) {
				return true;
			} else {
				return showPromoteAfterEdit;
			}
		}

		return false;
	}

	/**
	 * Тип публикации для аналитики: новый, заблокированный, архивный или активный товар.
	 */
	private String getPublishType() {
		// Blocked is checked before archived, so a product that is both reports block_change.
		if (isNewProduct) {
			return "new";
		} else if (product.isBlocked) {
			// Это когда редактируют заблоченное обьявление
			return "block_change";
		} else if (product.isArchived) {
			return "archive_change";
		} else {
			return "active";
		}
	}

	private void showLoadingOnUserActivity(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void hideLoadingOnUserError() throws Exception {
		hideFullScreenLoading();
	}
}
