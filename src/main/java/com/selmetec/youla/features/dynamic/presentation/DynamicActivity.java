/*
 * Shows a form of schema-driven fields for creating or editing a realty listing, either as a root
 * screen listing field groups or as a child screen editing one group. The root loads its rows, or
 * a product to edit, through FieldSchemaRxLoader. It opens each group in a child instance with
 * startActivityForResult and keeps the fields each child returns in filledFields, keyed by the
 * group's adapter position, which later feeds the upload. After upload the product goes through
 * the limits, tariff or Vas flows, or to the moderation screen. State is saved in
 * onSaveInstanceState and restored before any load, so each loader reuses restored items instead
 * of making a request.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InitialMargin;
import com.selmetec.youla.base.utils.InitialPadding;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.StringUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.component.year_picker.YearPickerBuilder;
import com.selmetec.youla.design.component.year_picker.YearPickerDialog;
import com.selmetec.youla.di.feature.Feature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.auth.presentation.ChangePhoneNumberLogoActivity;
import com.selmetec.youla.features.dynamic.data.DynamicItemSerializerUtil;
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader;
import com.selmetec.youla.features.dynamic.presentation.adapter.DynamicAdapter;
import com.selmetec.youla.features.dynamic.presentation.adapter.PhotoAdapterItem;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentParamItem;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentPhotoCollectionItem;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProgressItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectExtItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SwitchItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.location.subway.presentation.SubwayActivity;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.add_product.data.ProductPromotionCheckerApi;
import com.selmetec.youla.features.product.add_product.presentation.ProductActionBuilderHelper;
import com.selmetec.youla.features.product.add_product.presentation.ProductPromotionChecker;
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationInit;
import com.selmetec.youla.features.realty.choose.domain.RealtyChooseLocationIntent;
import com.selmetec.youla.features.realty.moderation.RealtyModerationActivity;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.media_picker.MediaPickerResponse;
import com.selmetec.youla.media_picker.MimeType;
import com.selmetec.youla.models.LimitsFlowData;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.payment_services.models.domain.TariffInitData;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.tariff.domain.TariffFlowInitData;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.intent.TariffCreateIntent;
import com.selmetec.youla.utils.AddressUtil;
import com.selmetec.youla.utils.LimitsLegacyModelsConverter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.UserEntityKt;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import dagger.android.HasAndroidInjector;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Receives row clicks, text edits and switch changes from the adapter, and the chosen year from
 * the year picker through onPositiveClick.
 */
public class DynamicActivity extends BaseActivity implements DynamicAdapter.OnItemActionListener, YearPickerDialog.OnPositiveClickListener, HasAndroidInjector, Feature {
	/**
	 * Request code for every open helper except openForEdit; a result with this code is read in
	 * onActivityResult as a child screen returning its group.
	 */
	public static final int REQUEST_CODE = 400;
	/**
	 * Request code for the location chooser opened from an address row; its result updates
	 * location, the repository and the address row.
	 */
	private final int LOCATION_REQUEST_CODE = 200;
	public static final String TAG = "DynamicActivity";
	public static final String EXTRA_TITLE = TAG + ".EXTRA.TITLE";
	public static final String EXTRA_HOME_BUTTON_RESOURCE = TAG + ".EXTRA.HOME_BUTTON_RESOURCE";
	public static final String EXTRA_IS_ROOT = TAG + ".EXTRA.IS_ROOT";
	public static final String EXTRA_REQUEST_URL = TAG + ".EXTRA_REQUEST_URL";
	public static final String EXTRA_PARENT_ID = TAG + ".EXTRA.PARENT_ID";
	public static final String EXTRA_EXISTING_ITEMS = TAG + ".EXTRA.EXISTING_ITEMS";
	public static final String EXTRA_ITEMS = TAG + ".EXTRA.ITEMS";
	public static final String EXTRA_FILLED_FIELDS = TAG + ".EXTRA.FILLED_FIELDS";
	public static final String EXTRA_POSITION = TAG + ".EXTRA.POSITION";
	public static final String EXTRA_FILL_PERCENT = TAG + ".EXTRA.FILL_PERCENT";
	public static final String EXTRA_CATEGORY_SLUG = TAG + ".EXTRA.CATEGORY_SLUG";
	public static final String EXTRA_SUB_CATEGORY_SLUG = TAG + ".EXTRA.SUB_CATEGORY_SLUG";
	public static final String EXTRA_LOCATION = TAG + ".EXTRA.LOCATION";
	public static final String EXTRA_CURRENT_PROGRESS = TAG + ".EXTRA.CURRENT_PROGRESS";
	public static final String EXTRA_PREVIOUS_PROGRESS = TAG + ".EXTRA.PREVIOUS_PROGRESS";
	public static final String EXTRA_FOR_EDIT = TAG + ".EXTRA.FOR_EDIT";
	/**
	 * Unlike the other keys this one has no dot after TAG, so readers must use the constant rather
	 * than rebuild the string.
	 */
	public static final String EXTRA_PRODUCT_ID = TAG + "EXTRA.PRODUCT_ID";
	public static final String EXTRA_PRODUCT = TAG + ".EXTRA.PRODUCT";
	public static final String EXTRA_IS_LOCATION_CHANGED = TAG + ".EXTRA_IS_LOCATION_CHANGED";

	@Inject LimitsFlowInteractor limitsFlowInteractor;
	@Inject TariffFlowInteractor tariffFlowInteractor;
	@Inject VasFlowInteractor vasFlowInteractor;
	@Inject AbConfigProvider abConfigProvider;
	@Inject SchedulersFactory schedulers;
	@Inject ApiUrlProvider apiUrlProvider;
	@Inject RequestManager requestManager;
	@Inject Gson gson;
	@Inject DatabaseHelper databaseHelper;
	@Inject YAccountManager accountManager;
	@Inject ContentResolver contentResolver;
	@Inject ResourceProvider resourceProvider;
	@Inject CategoryInteractor categoryInteractor;
	@Inject ProductLocationRepository locationRepository;
	@Inject ProductActionBuilderHelper actionBuilderHelper;
	@Inject ImageLoader imageLoader;
	@Inject CurrentUserInfoProvider userInfoProvider;
	@Inject AdAnalytics adAnalytics;
	@Inject ProductPromotionCheckerApi promotionCheckerApi;
	@Inject MediaPicker mediaPicker;

	private String title;
	@DrawableRes private int homeButtonResource;
	/**
	 * True for the top screen with group rows, a progress row and the publish button; a child
	 * screen shows one group and hands its rows back on back press.
	 */
	private boolean isRoot;
	private long parentId;
	/**
	 * On a child screen, the root adapter position of the group being edited; it is returned in
	 * the result so the root knows which row to redraw.
	 */
	private int position;
	/**
	 * Values passed in by the caller: a child screen merges them into its loaded schema, and the
	 * root sorts them into the address and user groups.
	 */
	private List<AbsDynamicItem> existingItems;
	/**
	 * Fields returned by each child screen, keyed by group adapter position. Read by
	 * refreshGroups, getPrice, the promotion check and the upload, and written by
	 * onRootItemsLoaded and the REQUEST_CODE result branch.
	 */
	private Map<Integer, List<AbsDynamicItem>> filledFields;
	private String categorySlug;
	private String subcategorySlug;
	private ExtendedLocation location;
	private float currentProgress;
	private float previousProgress;
	private ProductEntity product;
	private boolean forEdit;
	private boolean locationChanged;
	/**
	 * Taken from an extra that defaults to true; it decides whether an edited product may enter
	 * the Vas flow and selects the Edit action string.
	 */
	private boolean showPromoteAfterEdit;

	private FieldSchemaRxLoader schemaLoader;
	private ActivityViews views;
	private DynamicAdapter adapter;
	/**
	 * Current adapter rows. A non-null value after restore makes each load method skip its request
	 * and replay these rows.
	 */
	private List<AbsDynamicItem> items;

	/**
	 * Target of the next media picker response; set by requestPhotoPicker before the picker opens
	 * and read when the files arrive, so both must be set before any response is handled.
	 */
	private int photoGroupPosition;
	private int photoPosition;
	private Photos pickedPhotos;

	/**
	 * Runs in edit mode after publish has resolved the top-level category; builds the product from
	 * the slugs, category and filledFields and lets the checker decide, with PromotionListener
	 * hiding the loader on cancel or calling submitItem to continue.
	 */
	private void onCategoryForPromotionLoaded(Category category) throws Exception {
		ProductPromotionChecker productPromotionChecker = new ProductPromotionChecker(this, promotionCheckerApi, schedulers);
		productPromotionChecker.check(
				DynamicDataCollector.createProduct(product, categorySlug, subcategorySlug, category, filledFields),
				new PromotionListener(this)
		);
	}

	/**
	 * Appends the picked file to the Photos slot chosen in requestPhotoPicker, pushes it to the
	 * adapter, then reopens that slot in the filled-photos screen so the user sees it. Returns
	 * Unit for the Kotlin callback.
	 */
	private Unit onSinglePhotoPicked(File file, MimeType mimeType) {
		addPickedPhoto(Uri.fromFile(file));
		adapter.updatePhotos(photoGroupPosition, photoPosition, pickedPhotos);
		List<Photos> photosList = adapter.getPhotosList(photoGroupPosition);
		openFilledPhotos(photoGroupPosition, photoPosition, photosList.get(photoPosition));
		return Unit.INSTANCE;
	}

	/**
	 * Same path as a single pick, but every file is appended in order before one adapter update;
	 * the mime types are not consulted.
	 */
	private Unit onMultiplePhotosPicked(List<? extends File> files, List<? extends MimeType> mimeTypes) {
		for (File file : files) {
			addPickedPhoto(Uri.fromFile(file));
		}
		adapter.updatePhotos(photoGroupPosition, photoPosition, pickedPhotos);
		List<Photos> photosList = adapter.getPhotosList(photoGroupPosition);
		openFilledPhotos(photoGroupPosition, photoPosition, photosList.get(photoPosition));
		return Unit.INSTANCE;
	}

	/**
	 * Exactly one callback runs, depending on whether the picker answered with one file or
	 * several.
	 */
	private void handleMediaPickerResponse(MediaPickerResponse response) throws Exception {
		response.doIfSingleResponse(this::onSinglePhotoPicked)
				.doIfMultipleResponse(this::onMultiplePhotosPicked);
	}

	/**
	 * Runs on subscription in onStart, so the full-screen loader covers the user fetch.
	 */
	private void onUserLoadStarted(Disposable disposable) throws Exception {
		showFullScreenLoading();
	}

	private void onUserLoaded(UserEntity user) throws Exception {
		hideFullScreenLoading();
		adapter.updateProfileDataItem(user);
	}

	private void onUserLoadError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
		displayError(throwable);
	}

	/**
	 * Runs for both completion and error of the tariff flow, so the loader is hidden either way.
	 */
	private void onTariffFlowEvent(Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	/**
	 * After the tariff flow completes, the tariff-create screen opens and this form closes.
	 */
	private void onTariffFlowCompleted() throws Exception {
		new TariffCreateIntent().execute(this);
		finish();
	}

	/**
	 * A failed tariff flow falls back to the normal ending: result for edits, moderation screen
	 * for new products.
	 */
	private void onTariffFlowFailed(ProductEntity entity, Throwable throwable) throws Exception {
		showPublishActivityOrClose(entity);
	}

	/**
	 * Runs the intent emitted by the Vas flow and closes the form.
	 */
	private void onVasFlowSuccess(VasIntent intent) throws Exception {
		hideFullScreenLoading();
		intent.execute(this);
		finish();
	}

	private void onVasFlowError(ProductEntity entity, Throwable throwable) throws Exception {
		showPublishActivityOrClose(entity);
	}

	/**
	 * Edit mode: fetches the product together with its rows and filled fields by EXTRA_PRODUCT_ID,
	 * unless rows were restored, in which case the restored product, rows and filledFields are
	 * replayed. The loader is hidden on every notification, so both success and error clear it.
	 */
	private void loadProductForEdit() {
		if (items == null) {
			showFullScreenLoading();
			addDisposable("load_for_edit", schemaLoader
					.loadForEdit(getIntent().getStringExtra(EXTRA_PRODUCT_ID))
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.doOnEach(this::hideLoadingOnEach)
					.subscribe(
							this::onProductLoaded,
							this::showLoadError
					)
			);
			return;
		}
		// Rebuilds the same nested pair the loader emits so one handler covers both paths.
		onProductLoaded(Pair.create(product, Pair.create(items, filledFields)));
	}

	private void hideLoadingOnEach(Notification<?> notification) throws Exception {
		hideFullScreenLoading();
	}

	/**
	 * Indefinite snackbar whose refresh action calls loadProductForEdit again; items is still null
	 * after a failure, so a new request is made.
	 */
	private void showLoadError(Throwable throwable) throws Exception {
		displaySnackBarAction(
				getString(com.selmetec.youla.core.R.string.server_runtime_error_without_repeat),
				findViewById(android.R.id.content),
				R.string.refresh,
				this::retryLoadForEdit,
				null,
				Snackbar.LENGTH_INDEFINITE
		);
	}

	private Unit retryLoadForEdit() {
		loadProductForEdit();
		return Unit.INSTANCE;
	}

	/**
	 * Receives the product plus its root rows and per-group fields. Location and slugs are set
	 * first, and setItems must run before refreshGroups because updateGroup writes into adapter
	 * rows that must already exist.
	 */
	private void onProductLoaded(Pair<ProductEntity, Pair<List<AbsDynamicItem>, Map<Integer, List<AbsDynamicItem>>>> data) {
		if (data != null) {
			product = data.first;
			location = product.getLocation();
			locationRepository.setProductLocation(location);
			Category subcategory = product.getSubcategoryEntity();
			categorySlug = product.getCategory();
			// Here the subcategory slug is the subcategory's id; submitItem later overwrites both
			// slugs from the product before uploading.
			subcategorySlug = subcategory.id;
			setTitle(subcategory.title);

			ensureProductLocation();

			Pair<List<AbsDynamicItem>, Map<Integer, List<AbsDynamicItem>>> data2 = data.second;
			if (data2 != null) {
				List<AbsDynamicItem> items = data2.first;
				// Keeps a ProgressItem at index 0 so the progress row exists; an empty list is
				// left without one.
				if (!items.isEmpty() && !(items.get(0) instanceof ProgressItem)) {
					items.add(0, new ProgressItem());
				}
				setItems(items);

				filledFields = data2.second;
				refreshGroups();
			}
		}
	}

	/**
	 * Child screen: loads the fields of parentId merged with values already filled. A load error
	 * is shown and the screen closes without a result.
	 */
	private void loadItems(List<AbsDynamicItem> existingItems) {
		// Restored rows skip the request and go straight to the adapter.
		if (items == null) {
			addDisposable("load_items", schemaLoader
					.load(parentId, existingItems)
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.subscribe(
							this::onItemsLoaded,
							throwable -> {
								showServerError(throwable);
								finish();
							}
					)
			);
			return;
		}
		onItemsLoaded(items);
	}

	private void onItemsLoaded(List<AbsDynamicItem> items) {
		setItems(items);
	}

	/**
	 * Root create mode: fetches the group rows unless restored. Errors only show a snackbar and
	 * leave the screen open.
	 */
	private void loadRootItems() {
		if (items == null) {
			addDisposable("load_root", schemaLoader
					.loadRoot()
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.subscribe(
							this::onRootItemsLoaded,
							this::showServerError
					)
			);
			return;
		}
		onRootItemsLoaded(items);
	}

	/**
	 * Inserts the progress row, then sorts existingItems by slug into the address group and the
	 * user group of filledFields and redraws both group rows. Positions 1 and 2 are used as keys
	 * and row positions, so these groups must sit right after the progress row.
	 */
	private void onRootItemsLoaded(List<AbsDynamicItem> items) {
		if (!items.isEmpty() && !(items.get(0) instanceof ProgressItem)) {
			items.add(0, new ProgressItem());
		}

		this.items = items;

		if (!items.isEmpty()) {
			List<AbsDynamicItem> addressGroupItems = new ArrayList<>();
			List<AbsDynamicItem> userGroupItems = new ArrayList<>();
			for (AbsDynamicItem item : existingItems) {
				if (DynamicItemMapper.isAddressGroupSlug(item.getSlug())) {
					addressGroupItems.add(item);
				} else if (DynamicItemMapper.isUserGroupSlug(item.getSlug())) {
					userGroupItems.add(item);
				}
			}
			if (!addressGroupItems.isEmpty()) {
				// Empty groups get no entry, and updateGroup returns at once for an empty list, so
				// such a row keeps its loaded state.
				filledFields.put(1, addressGroupItems);
			}
			if (!userGroupItems.isEmpty()) {
				filledFields.put(2, userGroupItems);
			}

			setItems(items);

			// Only the second call refreshes overall progress, so it is computed once after both
			// group rows are written.
			updateGroup(1, addressGroupItems, calculateFillPercent(addressGroupItems), false);
			updateGroup(2, userGroupItems, calculateFillPercent(userGroupItems), true);
		}
	}

	/**
	 * Uploads the form only once a photo exists. Called from publish in create mode and from
	 * PromotionListener in edit mode, both with the loader already shown. Without a photo
	 * collection row it just hides the loader; with an empty one it shows a non-cancellable popup
	 * and sends nothing.
	 */
	void submitItem() {
		ApartmentPhotoCollectionItem photoItem = adapter.getPhotoItem();

		if (product != null) {
			// When a product is loaded, the upload uses its stored category and subcategory rather
			// than the values set in onProductLoaded.
			categorySlug = String.valueOf(product.getCategory());
			subcategorySlug = String.valueOf(product.getSubcategory());
		}

		if (photoItem != null) {//иногда нет фото
			List<PhotoAdapterItem> urls = photoItem.getPhotoUrls();
			if (urls != null && !urls.isEmpty()) {
				showFullScreenLoading();
				// The product id is sent only when a product is loaded; the forEdit flag tells the
				// loader whether to update or create.
				addDisposable("upload_item", schemaLoader.uploadItem(
						categorySlug,
						subcategorySlug,
						filledFields,
						forEdit,
						product != null ? product.getId() : null
				)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.subscribe(
								this::onProductUploaded,
								this::onUploadError
						)
				);
			} else {
				hideFullScreenLoading();

				PopupComponent.Builder builder = new PopupComponent.Builder(this)
						.setCancellable(false)
						.setTexts(new PopupComponent.Texts(
								null,
								getString(R.string.no_photos_error),
								null,
								null
						))
						.addButton(new PopupComponent.Button(
								getString(com.vk.libuilight.R.string.ok),
								PopupComponent.Button.Type.PRIMARY,
								true,
								view -> Unit.INSTANCE
						));
				builder.build().show();
			}
		} else {
			hideFullScreenLoading();
		}
	}

	/**
	 * Pads the list bottom by the system bar, cutout or keyboard inset plus its original bottom
	 * padding, so the last rows can scroll above the keyboard.
	 */
	private Unit onContentInsets(Insets insets, InitialPadding initialPadding, InitialMargin initialMargin) {
		ViewKt.setPaddingBottomPx(views.itemsList, insets.bottom + initialPadding.getBottom());
		return Unit.INSTANCE;
	}

	/**
	 * doOnSuccess runs before the subscriber, so the loader is gone before the subway screen
	 * opens.
	 */
	private void onSubwayItemsReceived(List<SubwayItem> items) throws Exception {
		hideFullScreenLoading();
	}

	private void openSubwayActivity(List<SubwayItem> items) throws Exception {
		// Passes the full form rows with the stations; the subway screen hands back a replacement
		// row list under SubwayActivity.REQUEST_CODE.
		SubwayActivity.open(this, this.items, items, false);
	}

	/**
	 * Only place besides result handling where rows reach the adapter. Moving focus to the
	 * container takes it off any input row, and root screens recompute progress from the new rows.
	 */
	private void setItems(List<AbsDynamicItem> items) {
		this.items = items;
		adapter.update(items);
		views.container.requestFocus();
		if (isRoot) {
			updateProgress(calculateApartmentProgress());
		}
	}

	/**
	 * Builds a modal Vas intent for the product; the follow-up action from actionBuilderHelper is
	 * attached only for new products.
	 */
	private VasIntent buildVasIntent(ProductEntity entity, String action) {
		VasIntent intent = new VasIntent()
				.withProduct(entity)
				.from(action)
				.asModal();

		if (!forEdit) {
			intent.withAction(actionBuilderHelper.getActionForIntent(entity));
		}

		return intent;
	}

	/**
	 * Logs creation analytics, then picks one ending: a product over its limit starts the limits
	 * flow, a promotable one starts the Vas flow, and any other product takes the publish ending.
	 */
	private void onProductUploaded(ProductEntity entity) throws Exception {
		hideFullScreenLoading();
		adAnalytics.create(categorySlug, subcategorySlug, entity.getCategory(), entity.getPrice());

		if (ProductEntity.isExcessLimit(entity)) {
			startLimitsFlow(entity);
		} else if (canShowPromote(entity.isCanPromote())) {
			startVasFlow(entity);
		} else {
			showPublishActivityOrClose(entity);
		}
	}

	/**
	 * Edit mode closes with RESULT_OK; create mode opens the moderation screen, whose RESULT_OK
	 * later closes this form too.
	 */
	public void showPublishActivityOrClose(ProductEntity product) {
		if (forEdit) {
			setResult(RESULT_OK);
			finish();
		} else {
			openRealtyModeration(product.getName());
		}
	}

	/**
	 * Converts the product to the limits model and tags it with the type from getPublishType.
	 * doOnEvent hides the loader on both outcomes; errors fall back to the publish ending.
	 */
	private void startLimitsFlow(ProductEntity entity) {
		LimitsIntent limitsIntent = new LimitsIntent();
		limitsIntent.withProduct(LimitsLegacyModelsConverter.INSTANCE.convert(entity));
		limitsIntent.withPublishType(getPublishType(entity));
		if (!forEdit) {
			limitsIntent.withAction(actionBuilderHelper.getActionForIntent(entity));
		}

		addDisposable(limitsFlowInteractor.startFlow(limitsIntent)
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.doOnEvent(this::onLimitsFlowDone)
				.subscribe(
						limitsFlowData -> onLimitsFlowResult(entity, limitsFlowData),
						throwable -> onLimitsFlowError(entity, throwable)
				)
		);
	}

	private void onLimitsFlowDone(LimitsFlowData data, Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	private void onLimitsFlowError(ProductEntity entity, Throwable throwable) throws Exception {
		showPublishActivityOrClose(entity);
	}

	/**
	 * Non-null tariff data diverts to startTariffFlow; otherwise the intent returned by the limits
	 * flow runs and the form closes.
	 */
	private void onLimitsFlowResult(ProductEntity entity, LimitsFlowData data) throws Exception {
		if (data.getTariffData() != null) {
			startTariffFlow(data.getTariffData(), entity);
			return;
		}
		data.getLimitsIntent().execute(this);
		finish();
	}

	/**
	 * Starts the tariff flow with the target and alias set here; completion opens the
	 * tariff-create screen, failure falls back to the publish ending.
	 */
	private void startTariffFlow(@NonNull TariffInitData tariffInitData, ProductEntity entity) {
		TariffFlowInitData initData = new TariffFlowInitData(tariffInitData);
		initData.withFlowTarget("addition_pay")
				.withAdditionAlias("limit", false);
		addDisposable(tariffFlowInteractor.startFlow(initData)
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.doOnEvent(this::onTariffFlowEvent)
				.subscribe(
						this::onTariffFlowCompleted,
						throwable -> onTariffFlowFailed(entity, throwable)
				)
		);
	}

	/**
	 * Starts the Vas flow with an action from getPublishAction and sets a top_to_bottom enter
	 * animation for the pending screen transition.
	 */
	private void startVasFlow(ProductEntity entity) {
		VasIntent vasIntent = buildVasIntent(entity, getPublishAction());
		addDisposable(vasFlowInteractor.startFlow(vasIntent)
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.subscribe(
						this::onVasFlowSuccess,
						throwable -> onVasFlowError(entity, throwable)
				)
		);
		overridePendingTransition(R.anim.top_to_bottom, 0);
	}

	@NonNull
	private String getPublishAction() {
		if (!forEdit) {
			return "Create";
		} else if (showPromoteAfterEdit) {
			return "Edit";
		} else {
			return "";
		}
	}

	@NonNull
	private String getPublishType(ProductEntity entity) {
		if (!forEdit) {
			return "new";
		} else if (entity.isBlocked()) {
			return "block_change";
		} else if (entity.isArchived()) {
			return "archive_change";
		} else {
			return "active";
		}
	}

	/**
	 * Sends the price from filledFields, the product name or the screen title when the name is
	 * empty, and the first photo's uri. The first photo is read without a size check; submitItem
	 * uploads only when at least one photo exists. Nothing opens without a photo collection row.
	 */
	private void openRealtyModeration(String name) {
		double price = getPrice();

		ApartmentPhotoCollectionItem photoItem = adapter.getPhotoItem();

		if (photoItem != null) {
			PhotoAdapterItem photoAdapterItem = photoItem.getPhotoUrls().get(0);
			String uri = photoAdapterItem.getUri().toString();
			RealtyModerationActivity.open(this, price, TextUtils.isEmpty(name) ? this.title : name, uri);
		}
	}

	/**
	 * Request code 100 brings the chosen values back to onActivityResult, which applies them to
	 * the row with the returned slug.
	 */
	private void openSelection(SelectItem selectItem) {
		SelectionIntent.fromSelectItem(selectItem).executeForResult(this, 100);
	}

	/**
	 * Stations are fetched by the location's coordinates, so nothing happens while location is
	 * unknown; offline only a snackbar is shown and no request is made.
	 */
	private void openSubwayPicker(String requestUrl, List<SelectItem.Value> selectedValues) {
		ensureProductLocation();
		if (location != null) {
			if (NetworkUtils.isOnline(this)) {
				showFullScreenLoading();

				addDisposable("get_subway_items", schemaLoader
						.getSubwayItems(requestUrl, selectedValues, location.lat, location.lng)
						.subscribeOn(schedulers.getWork())
						.observeOn(schedulers.getMain())
						.doOnSuccess(this::onSubwayItemsReceived)
						.subscribe(
								this::openSubwayActivity,
								throwable -> {
									hideFullScreenLoading();
									showServerError(throwable);
								}
						)
				);
			} else {
				displaySnackBarAction(
						getString(com.selmetec.youla.core.R.string.no_connection_error),
						findViewById(android.R.id.content),
						com.vk.libuilight.R.string.ok,
						null,
						null,
						Snackbar.LENGTH_LONG
				);
			}
		}
	}

	/**
	 * Recounts one group's rows and redraws its row at position. Only editable rows count. A photo
	 * row counts as 20 slots and each photo adds to both the filled and the content tallies; other
	 * rows count once, with required and filled tallies kept apart. Example: three inputs, one
	 * required and filled, two filled with content gives itemsCount 3, filled 2, content 2, so the
	 * row shows filled_fields_count with 2 and 3 and is marked complete.
	 */
	private void updateGroup(int position, List<AbsDynamicItem> items, int fillPercent, boolean updateProgress) {
		if (items != null && !items.isEmpty()) {
			int filledItemsCount = 0;
			int itemsCount = 0;
			int requiredItemsCount = 0;
			int requiredFilledItemsCount = 0;
			int fillDetailsCount = 0;
			PhotoItem photoItem = null;
			for (AbsDynamicItem item : items) {
				if (item.isEditable()) {
					if (item instanceof PhotoItem) {
						photoItem = (PhotoItem) item;
						itemsCount += 20;

						List<Photos> photosList = photoItem.getPhotosList();
						if (photosList != null && !photosList.isEmpty()) {
							for (Photos photos : photosList) {
								List<Photo> photoList = photos.getPhotos();
								if (photoList != null && !photoList.isEmpty()) {
									filledItemsCount += photoList.size();
									fillDetailsCount += photoList.size();
								}
							}
						}
					} else {
						itemsCount++;

						if (item.isRequired()) {
							requiredItemsCount++;
							if (item.isFilled()) {
								requiredFilledItemsCount++;
							}
						}

						if (item.isFilled()) {
							filledItemsCount++;
						}

						// Content is tallied apart from filled state; the count text and
						// completion both need the two tallies to match.
						if (!item.isEmptyContent()) {
							fillDetailsCount++;
						}
					}
				}
			}

			// The count text appears only when something is filled and each filled row also has
			// content; otherwise the select_characteristics prompt is used.
			String detailsText = filledItemsCount > 0 && filledItemsCount == fillDetailsCount
					? getString(R.string.filled_fields_count, filledItemsCount, itemsCount)
					: getString(R.string.select_characteristics);

			// Complete when each required row is filled, or when nothing is required and something
			// is filled, in both cases with matching tallies. Otherwise the row is marked
			// incomplete only if something is required or nothing is filled; no required rows with
			// mismatched tallies leaves the row unchanged.
			if ((requiredItemsCount > 0 && requiredItemsCount == requiredFilledItemsCount && filledItemsCount == fillDetailsCount) ||
					(requiredItemsCount == 0 && filledItemsCount > 0 && filledItemsCount == fillDetailsCount)) {
				adapter.updateGroupItem(position, detailsText, true, fillPercent, photoItem);
			} else if (requiredItemsCount > 0 || filledItemsCount == 0) {
				adapter.updateGroupItem(position, detailsText, false, fillPercent, photoItem);
			}

			if (updateProgress) {
				updateProgress(calculateApartmentProgress());
			}

			updateFooterVisibility();
		}
	}

	/**
	 * Root only: the publish button shows only while no adapter row is both required and unfilled.
	 */
	private void updateFooterVisibility() {
		if (isRoot) {
			boolean show = true;
			for (AbsDynamicItem item : adapter.getItems()) {
				if (item.isRequired() && !item.isFilled()) {
					show = false;
					break;
				}
			}
			views.publishButton.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Averages the fill percentages of the group rows over every row but one, matching the
	 * progress row at index 0. Example: four rows, three groups at 40, 60 and 80, gives 180 / 3 =
	 * 60. Child screens return 0.
	 */
	private float calculateApartmentProgress() {
		if (isRoot) {
			float currentProgress = 0;
			List<AbsDynamicItem> items = adapter.getItems();
			if (items != null && !items.isEmpty()) {
				int filledPercents = 0;
				for (AbsDynamicItem item : items) {
					if (item instanceof ApartmentParamItem) {
						ApartmentParamItem apartmentParamItem = (ApartmentParamItem) item;
						filledPercents += apartmentParamItem.getFilledPercentage();
					}
				}
				currentProgress = (float) (filledPercents * 1.0 / (items.size() - 1));
			}
			return currentProgress;
		}
		return 0;
	}

	private void updateProgress(float currentProgress) {
		adapter.updateProgressItem(currentProgress);
	}

	/**
	 * Each picked file gets a fresh random UUID as its file id and is appended to the Photos
	 * object captured in requestPhotoPicker.
	 */
	private void addPickedPhoto(Uri uri) {
		Photo photo = new Photo();
		photo.setUri(uri);
		photo.setFileId(UUID.randomUUID().toString());
		pickedPhotos.getPhotos().add(photo);
	}

	/**
	 * Total photos across every slot of the photo row at itemPosition; null or empty slots add
	 * nothing.
	 */
	private int countPhotos(int itemPosition) {
		int count = 0;
		List<Photos> photosList = adapter.getPhotosList(itemPosition);
		if (photosList != null && !photosList.isEmpty()) {
			for (Photos photos : photosList) {
				List<Photo> photoList = photos.getPhotos();
				if (photoList != null && !photoList.isEmpty()) {
					count += photoList.size();
				}
			}
		}
		return count;
	}

	/**
	 * Mirrors onSaveInstanceState key for key. Rows and the map come back from JSON, and
	 * filledFields falls back to an empty map so later puts and lookups have a map to work on.
	 */
	private void restoreState(Bundle savedInstanceState) {
		title = savedInstanceState.getString(EXTRA_TITLE);
		homeButtonResource = savedInstanceState.getInt(EXTRA_HOME_BUTTON_RESOURCE, 0);
		isRoot = savedInstanceState.getBoolean(EXTRA_IS_ROOT, false);
		parentId = savedInstanceState.getLong(EXTRA_PARENT_ID, -1);
		position = savedInstanceState.getInt(EXTRA_POSITION, -1);
		categorySlug = savedInstanceState.getString(EXTRA_CATEGORY_SLUG);
		subcategorySlug = savedInstanceState.getString(EXTRA_SUB_CATEGORY_SLUG);
		location = savedInstanceState.getParcelable(EXTRA_LOCATION);
		currentProgress = savedInstanceState.getFloat(EXTRA_CURRENT_PROGRESS);
		previousProgress = savedInstanceState.getFloat(EXTRA_PREVIOUS_PROGRESS);
		product = savedInstanceState.getParcelable(EXTRA_PRODUCT);
		forEdit = savedInstanceState.getBoolean(EXTRA_FOR_EDIT, false);
		String itemsJson = savedInstanceState.getString(EXTRA_ITEMS);
		showPromoteAfterEdit = savedInstanceState.getBoolean("y_extra_key_show_promote_after_edit");
		items = DynamicItemSerializerUtil.deserializeList(itemsJson);
		existingItems = DynamicItemSerializerUtil.deserializeList(savedInstanceState.getString(EXTRA_EXISTING_ITEMS));
		locationChanged = savedInstanceState.getBoolean(EXTRA_IS_LOCATION_CHANGED, false);
		filledFields = DynamicItemSerializerUtil.deserializeMap(savedInstanceState.getString(EXTRA_FILLED_FIELDS));
		if (filledFields == null) {
			filledFields = new HashMap<>();
		}
	}

	/**
	 * New products are promoted whenever allowed; edited ones only when showPromoteAfterEdit is
	 * set.
	 */
	private boolean canShowPromote(boolean canPromote) {
		if (canPromote) {
			if (!forEdit) {
				return true;
			} else {
				return showPromoteAfterEdit;
			}
		}
		return false;
	}

	/**
	 * Finds the first row with slug address and, if it is an AddressItem, writes the formatted
	 * address and coordinates into it in place; the caller then redraws the list.
	 */
	private void updateAddressItem(List<AbsDynamicItem> items, ExtendedLocation location) {
		final String addressSlug = "address";

		int size = items.size();
		int position = -1;
		for (int i = 0; i < size && position == -1; i++) {
			AbsDynamicItem item = items.get(i);
			if (TextUtils.equals(item.getSlug(), addressSlug)) {
				position = i;
			}
		}

		if (position != -1) {
			AbsDynamicItem item = items.get(position);
			if (item instanceof AddressItem) {
				AddressItem addressItem = (AddressItem) item;
				addressItem.setContent(AddressUtil.getAddress(this, location));
				addressItem.setLatitude(location.lat);
				addressItem.setLongitude(location.lng);
			}
		}
	}

	/**
	 * Truncated percentage of filled editable rows. A photo row weighs 6 slots with at most 6
	 * photos counted, other rows weigh 1. Example: a photo row with 8 photos plus four fields, two
	 * filled, gives (6 + 2) / 10 = 80.
	 */
	private int calculateFillPercent(List<AbsDynamicItem> items) {
		int itemsCount = 0;
		int filledValues = 0;
		for (AbsDynamicItem item : items) {
			if (item.isEditable()) {
				if (item instanceof PhotoItem) {
					itemsCount += 6;
					List<Photos> photosList = ((PhotoItem) item).getPhotosList();
					int pCount = 0;
					if (photosList != null && !photosList.isEmpty()) {
						for (Photos photos : photosList) {
							List<Photo> photoList = photos.getPhotos();
							if (photoList != null && !photoList.isEmpty()) {
								pCount += photoList.size();
							}
						}
					}

					if (pCount > 6) {
						pCount = 6;
					}

					filledValues += pCount;
				} else {
					itemsCount++;

					if (item.isFilled()) {
						filledValues++;
					}
				}
			}
		}
		// With no editable rows the division is 0.0 / 0, which is NaN, and the int cast turns NaN
		// into 0.
		return (int) ((filledValues * 1.0 / itemsCount) * 100);
	}

	/**
	 * Redraws each group row from filledFields, skipping keys beyond the end of the row list. Keys
	 * follow HashMap iteration order, and progress is refreshed only on the call whose running
	 * counter equals items.size() - 2.
	 */
	private void refreshGroups() {
		int i = 0;
		for (Integer position : filledFields.keySet()) {
			if (position < items.size()) {
				List<AbsDynamicItem> groupItems = filledFields.get(position);
				updateGroup(position, groupItems, calculateFillPercent(groupItems), i == items.size() - 2);
				i++;
			}
		}
	}

	/**
	 * The app bar takes the top inset as padding, the list takes the bottom inset including the
	 * keyboard through onContentInsets, and the publish button takes it as bottom margin so it
	 * stays above the keyboard.
	 */
	private void setupInsets() {
		View appBar = findViewById(R.id.app_bar);
		WindowInsetsKt.applyInsets(
				appBar,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getTOP_ONLY()
		);

		WindowInsetsKt.applyInsets(
				views.itemsList,
				WindowInsetsCompat.Type.systemBars()
						| WindowInsetsCompat.Type.displayCutout()
						| WindowInsetsCompat.Type.ime(),
				this::onContentInsets
		);

		WindowInsetsKt.applyInsets(
				views.publishButton,
				WindowInsetsCompat.Type.systemBars()
						| WindowInsetsCompat.Type.displayCutout()
						| WindowInsetsCompat.Type.ime(),
				InsetsApplyType.MARGIN,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);
	}

	/**
	 * Builds the loader, then either restores everything from the bundle and returns, or reads the
	 * launch extras. Only the fresh path resolves the location and starts with an empty
	 * filledFields; the restore path keeps its saved map and location. Launch extras are read only
	 * when EXTRA_TITLE is present.
	 */
	private void initState(Bundle savedInstanceState) {
		schemaLoader = new FieldSchemaRxLoader(
				apiUrlProvider,
				requestManager,
				gson,
				databaseHelper,
				accountManager,
				contentResolver,
				resourceProvider,
				12,
				categoryInteractor
		);

		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
			return;
		} else {
			Intent intent = getIntent();
			if (intent != null && intent.hasExtra(EXTRA_TITLE)) {
				this.title = intent.getStringExtra(EXTRA_TITLE);
				this.homeButtonResource = intent.getIntExtra(EXTRA_HOME_BUTTON_RESOURCE, 0);
				this.isRoot = intent.getBooleanExtra(EXTRA_IS_ROOT, false);
				this.parentId = intent.getLongExtra(EXTRA_PARENT_ID, -1);
				this.position = intent.getIntExtra(EXTRA_POSITION, -1);
				this.existingItems = intent.getParcelableArrayListExtra(EXTRA_EXISTING_ITEMS);
				this.categorySlug = intent.getStringExtra(EXTRA_CATEGORY_SLUG);
				this.subcategorySlug = intent.getStringExtra(EXTRA_SUB_CATEGORY_SLUG);
				this.forEdit = intent.getBooleanExtra(EXTRA_FOR_EDIT, false);
				this.showPromoteAfterEdit = intent.getBooleanExtra("y_extra_key_show_promote_after_edit", true);
			}
		}

		ensureProductLocation();

		filledFields = new HashMap<>();
	}

	/**
	 * Runs only while location is null. With a product it copies the product's location into the
	 * repository and leaves the field null; without one it fills the field from the repository.
	 */
	private void ensureProductLocation() {
		if (location == null) {
			if (product != null) {
				locationRepository.setProductLocation(product.getLocation());
			} else {
				location = locationRepository.getProductLocation();
			}
		}
	}

	private void setupRecycler() {
		adapter = new DynamicAdapter(imageLoader);
		adapter.setItemActionListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		views.itemsList.setLayoutManager(layoutManager);
		views.itemsList.setAdapter(adapter);

		// 24 dp converted to pixels for the current screen density becomes the extra space below
		// the last row.
		int bottomPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				24,
				getResources().getDisplayMetrics()
		);
		views.itemsList.addItemDecoration(new LastItemSpacingDecoration(bottomPadding));
	}

	/**
	 * Ignores the tap when the photo row has no slots; otherwise hands the tapped slot on.
	 */
	@Override
	public void onAlbumClick(int groupPosition, int itemPosition) {
		List<Photos> photosList = adapter.getPhotosList(groupPosition);
		if (photosList != null && !photosList.isEmpty()) {
			Photos photos = photosList.get(itemPosition);
			onAlbumPhotoSelected(groupPosition, itemPosition, photos);
		}
	}

	/**
	 * An empty slot opens the picker for what remains of 20 photos across the whole row; a slot
	 * with photos opens the filled-photos screen. Example: 15 photos in the row lets the picker
	 * return at most 5, and at 20 a toast is shown instead.
	 */
	void onAlbumPhotoSelected(int groupPosition, int itemPosition, Photos photos) {
		if (photos.getPhotos().isEmpty()) {
			int photosCount = 20 - countPhotos(groupPosition);
			if (photosCount > 0) {
				requestPhotoPicker(groupPosition, itemPosition, photosCount, photos);
			} else {
				showToast(getResources().getQuantityString(
						com.selmetec.youla.core.R.plurals.image_picker_max_count,
						20,
						20
				));
			}
		} else {
			openFilledPhotos(groupPosition, itemPosition, photos);
		}
	}

	/**
	 * Stores where the files must go before the picker opens, because the response later arrives
	 * with only the files.
	 */
	private void requestPhotoPicker(int groupPosition, int itemPosition, int photosCount, Photos photos) {
		photoGroupPosition = groupPosition;
		photoPosition = itemPosition;
		pickedPhotos = photos;
		mediaPicker.requestPicker(new ImagePickerConfiguration(
				ImagePickerConfiguration.ContentType.Images,
				photosCount,
				Collections.emptyList()
		));
	}

	/**
	 * Request code 600 brings the edited Photos back to onActivityResult, which writes them to the
	 * same group and slot positions; the row's current photo total goes along as
	 * pickedPhotosCount.
	 */
	private void openFilledPhotos(int groupPosition, int itemPosition, Photos photos) {
		Intent intent = new Intent(this, FilledPhotosActivity.class);
		intent.putExtra("photos", photos);
		intent.putExtra("adapterPosition", groupPosition);
		intent.putExtra("photosPosition", itemPosition);
		intent.putExtra("pickedPhotosCount", countPhotos(groupPosition));
		startActivityForResult(intent, 600);
	}

	private void setupToolbar() {
		setSupportActionBar(views.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A home button resource of 0 selects the default back arrow.
		getSupportActionBar().setHomeAsUpIndicator(homeButtonResource == 0 ? R.drawable.ic_arrow_back_accent_24dp
				: homeButtonResource);
		setTitle(title);
	}

	/**
	 * ActivityViews looks up views in its field initializers, so it must be built after
	 * setContentView and before setupRecycler uses the list.
	 */
	private void initViews() {
		views = new ActivityViews();
		setupToolbar();
		setupRecycler();

		if (!isRoot) {
			views.publishButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the first PriceItem found across the filledFields groups, in map iteration order, or
	 * 0 when there is none.
	 */
	private double getPrice() {
		if (filledFields != null) {
			for (Integer group : filledFields.keySet()) {
				List<AbsDynamicItem> items = filledFields.get(group);
				if (items != null && !items.isEmpty()) {
					for (AbsDynamicItem item : items) {
						if (item instanceof PriceItem) {
							return ((PriceItem) item).getPrice();
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Prints the stack trace and shows a long snackbar whose OK action only dismisses it.
	 */
	private void showServerError(Throwable throwable) {
		throwable.printStackTrace();
		displaySnackBarAction(
				getString(com.selmetec.youla.core.R.string.server_runtime_error_without_repeat),
				findViewById(android.R.id.content),
				com.vk.libuilight.R.string.ok,
				null,
				null,
				Snackbar.LENGTH_LONG
		);
	}

	private void onUploadError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
		displayError(throwable);
	}

	/**
	 * Shows the loader first. Edit mode resolves the top-level parent of a Category from
	 * getFAKE_INSTANCE whose id is set to subcategorySlug, then runs the promotion check before
	 * uploading; create mode uploads right away.
	 */
	private void publish() {
		showFullScreenLoading();

		if (forEdit) {
			Category category = Category.getFAKE_INSTANCE();
			category.id = subcategorySlug;
			addDisposable(categoryInteractor.getTopParent(category, true)
					.subscribeOn(schedulers.getWork())
					.observeOn(schedulers.getMain())
					.subscribe(this::onCategoryForPromotionLoaded, this::onUploadError));
		} else {
			submitItem();
		}
	}

	/**
	 * Clears focus and the keyboard, then dispatches by row type. SelectExtItem is tested before
	 * SelectItem, so an extended select whose slug is not subway_station does nothing.
	 */
	@Override
	public void onItemClick(int position) {
		views.container.requestFocus();
		ActivityKt.hideSoftKeyboard(this);
		AbsDynamicItem item = adapter.getItem(position);
		if (item == null) {
			return;
		}
		if (item instanceof ProgressItem) {
			ProgressItem progressItem = (ProgressItem) item;
			AdQualityActivity.open(this, progressItem.getProgress());
		} else if (item instanceof ProfileDataItem) {
			ProfileDataItem profileDataItem = (ProfileDataItem) item;
			// An empty profile row opens the phone-number screen; a filled one does nothing.
			if (TextUtils.isEmpty(profileDataItem.getContent())) {
				Intent intent = new Intent(this, ChangePhoneNumberLogoActivity.class);
				startActivity(intent);
			}
		} else if (item instanceof SelectExtItem) {
			SelectExtItem selectExtItem = (SelectExtItem) item;
			if (TextUtils.equals(item.getSlug(), "subway_station")) {
				List<SelectItem.Value> selectedValues = selectExtItem.getSelectedValues();
				openSubwayPicker(selectExtItem.getRequestUrl(), selectedValues);
			}
		} else if (item instanceof SelectItem) {
			SelectItem selectItem = (SelectItem) item;
			if (selectItem.getValues() != null) {
				openSelection(selectItem);
			}
		} else if (item instanceof ApartmentParamItem) {
			// Opens a child instance for the group, passing its stored fields so earlier values
			// reappear; the result returns under REQUEST_CODE with the same position.
			open(
					this,
					((ApartmentParamItem) item).getName(),
					item.getId(),
					position,
					filledFields.get(position),
					forEdit
			);
		} else if (item instanceof AddressItem) {
			ensureProductLocation();
			ExtendedLocation defaultLocation = ExtendedLocation.getDEFAULT_INSTANCE();
			ExtendedLocation lastUserLocation = UserEntityKt.getLocation(accountManager.getUser());
			// The chooser starts at this screen's location, else the user's last location, else
			// the default instance.
			ExtendedLocation location = defaultLocation;
			if (this.location != null) {
				location = this.location;
			} else if (lastUserLocation != null) {
				location = lastUserLocation;
			}

			new RealtyChooseLocationIntent(new RealtyChooseLocationInit(
					location,
					true
			)).executeForResult(this, LOCATION_REQUEST_CODE);
		} else if (item instanceof YearSelectItem) {
			showYearPicker(position, (YearSelectItem) item);
		}
	}

	@Override
	public void onItemLinkClick(String url) {
		new BrowserHelper(this).loadUrl(url);
	}

	/**
	 * Input and text-area rows store the text. Price rows strip non-breaking spaces before
	 * parsing, and empty text sets the price to null. A missing row matches no branch because
	 * instanceof is false for null.
	 */
	@Override
	public void onItemTextChanged(int position, CharSequence s) {
		AbsDynamicItem item = adapter.getItem(position);
		if (item != null && item instanceof InputItem ||
				item instanceof TextAreaItem) {
			adapter.updateContent(position, s.toString());
		} else if (item instanceof PriceItem) {
			if (!TextUtils.isEmpty(s)) {
				Double price = TypeFormatter.parseDoubleSafely(
						s.toString().replaceAll("\u00a0", "")
				);
				adapter.updatePrice(position, price);
			} else {
				adapter.updatePrice(position, null);
			}
		}
	}

	@Override
	public void onItemCheckedChanged(int position, boolean isChecked) {
		AbsDynamicItem item = adapter.getItem(position);
		// The switch state is written into the row only; the adapter is not told to redraw.
		if (item != null && item instanceof SwitchItem) {
			((SwitchItem) item).setEnabled(isChecked);
		}
	}

	/**
	 * Range and detail callbacks, and onFocusLost, have no effect on this screen.
	 */
	@Override
	public void choseFrom(int parentPosition, RangeIntItem rangeIntItem) {

	}

	@Override
	public void choseTo(int parentPosition, RangeIntItem rangeIntItem) {

	}

	@Override
	public void onDetailTextClick(String item) {

	}

	@Override
	public void onFocusLost(int parentPosition) {

	}

	/**
	 * Years run from the row's min, or 1, to its max, or the current year; the chosen year arrives
	 * in onPositiveClick with this row position as parentPosition.
	 */
	private void showYearPicker(int position, YearSelectItem item) {
		YearPickerBuilder builder = new YearPickerBuilder();
		List<String> years = StringUtils.getYears(
				item.getMin() != null ? item.getMin().longValue() : 1L,
				item.getMax() != null ? item.getMax().longValue() : Calendar.getInstance().get(Calendar.YEAR)
		);
		builder.setTitle(item.getName())
				.setSelectedYear(item.getYear() != null ? item.getYear().toString() : null)
				.setParentPosition(position)
				.setItems(years)
				.setOnPositiveClickListener(this)
				.build()
				.show(getSupportFragmentManager(), "year_picker");
	}

	@Override
	public void onPositiveClick(int parentPosition, String year) {
		adapter.updateYear(parentPosition, year);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * State must come before views, since initViews reads isRoot, title and homeButtonResource,
	 * and the adapter must exist before any load delivers rows. One of three loads then runs:
	 * edit, root create or child group.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic);

		initState(savedInstanceState);
		initViews();
		setupInsets();
		initMediaPicker(mediaPicker, "realty_photo");
		// Picker responses go to handleMediaPickerResponse for the whole lifetime of the activity.
		addDisposable("picker", mediaPicker.responseObservable().subscribe(this::handleMediaPickerResponse));

		if (isRoot) {
			if (forEdit) {
				loadProductForEdit();
			} else {
				loadRootItems();
			}
		} else {
			loadItems(existingItems);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_TITLE, title);
		outState.putInt(EXTRA_HOME_BUTTON_RESOURCE, homeButtonResource);
		outState.putBoolean(EXTRA_IS_ROOT, isRoot);
		outState.putLong(EXTRA_PARENT_ID, parentId);
		outState.putInt(EXTRA_POSITION, position);
		outState.putString(EXTRA_CATEGORY_SLUG, categorySlug);
		outState.putString(EXTRA_SUB_CATEGORY_SLUG, subcategorySlug);
		outState.putParcelable(EXTRA_LOCATION, location);
		outState.putFloat(EXTRA_CURRENT_PROGRESS, currentProgress);
		outState.putFloat(EXTRA_PREVIOUS_PROGRESS, previousProgress);
		// Rows, existing items and the map are stored as JSON strings through
		// DynamicItemSerializerUtil.
		outState.putString(EXTRA_ITEMS, DynamicItemSerializerUtil.serializeList(items));
		outState.putString(EXTRA_EXISTING_ITEMS, DynamicItemSerializerUtil.serializeList(existingItems));
		outState.putString(EXTRA_FILLED_FIELDS, DynamicItemSerializerUtil.serializeMap(filledFields));
		outState.putParcelable(EXTRA_PRODUCT, product);
		outState.putBoolean(EXTRA_FOR_EDIT, forEdit);
		outState.putBoolean(EXTRA_IS_LOCATION_CHANGED, locationChanged);
		outState.putBoolean("y_extra_key_show_promote_after_edit", showPromoteAfterEdit);
	}

	/**
	 * Refetches the current user on each start to refresh the profile row; onStop clears the
	 * subscription under the same key.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		addDisposable("get_user", userInfoProvider.getUserSingle()
				.subscribeOn(schedulers.getWork())
				.observeOn(schedulers.getMain())
				.doOnSubscribe(this::onUserLoadStarted)
				.subscribe(
						this::onUserLoaded,
						this::onUserLoadError
				)
		);
	}

	@Override
	protected void onStop() {
		super.onStop();
		clearDisposable("get_user");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled; the super call runs in every case.
		if (resultCode == RESULT_OK) {
			// Selection screen: apply the chosen values to the row with the returned slug.
			if (requestCode == 100) {
				String slug = data.getStringExtra("y_extra_key_slug");
				List<SelectItem.Value> values = (List<SelectItem.Value>)
						data.getSerializableExtra("y_extra_key_@JvmField values_list");
				adapter.updateItem(slug, values);
			} else if (requestCode == LOCATION_REQUEST_CODE && data.getParcelableExtra("extra_result_location") != null) {
				this.location = data.getParcelableExtra("extra_result_location");
				locationRepository.setProductLocation(this.location);
				updateAddressItem(items, location);
				locationChanged = data.getBooleanExtra(EXTRA_IS_LOCATION_CHANGED, false);
				adapter.update(items);
			} else if (requestCode == SubwayActivity.REQUEST_CODE) {
				items = data.getParcelableArrayListExtra(SubwayActivity.EXTRA_ITEMS);
				adapter.update(items);
			} else if (requestCode == REQUEST_CODE) {
				int position = data.getIntExtra(EXTRA_POSITION, -1);
				int fillPercent = data.getIntExtra(EXTRA_FILL_PERCENT, 0);
				locationChanged = data.getBooleanExtra(EXTRA_IS_LOCATION_CHANGED, false);
				ArrayList<AbsDynamicItem> fields = data.getParcelableArrayListExtra(EXTRA_EXISTING_ITEMS);

				updateGroup(position, fields, fillPercent, true);
				if (forEdit) {
					product.setLocation(locationRepository.getProductLocation());
				}
				filledFields.put(position, fields);
			} else if (requestCode == 600) {
				int adapterPosition = data.getIntExtra("adapterPosition", -1);
				int photosPosition = data.getIntExtra("photosPosition", -1);
				if (adapterPosition != -1 && photosPosition != -1) {
					Photos photos = data.getParcelableExtra("photos");
					adapter.updatePhotos(adapterPosition, photosPosition, photos);
				}
			} else if (requestCode == RealtyModerationActivity.REQUEST_CODE) {
				setResult(RESULT_OK);
				finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The root simply closes. A child returns its position, fill percent, location flag and
	 * current rows, read by the root's REQUEST_CODE branch, so a child always returns RESULT_OK;
	 * the adapter list must be an ArrayList for the cast.
	 */
	@Override
	public void onBackPressed() {
		if (isRoot) {
			super.onBackPressed();
		} else {
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_POSITION, position);
			bundle.putInt(EXTRA_FILL_PERCENT, getFilledPercent());
			bundle.putBoolean(EXTRA_IS_LOCATION_CHANGED, locationChanged);
			bundle.putParcelableArrayList(EXTRA_EXISTING_ITEMS, (ArrayList<AbsDynamicItem>) adapter.getItems());
			data.putExtras(bundle);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	private int getFilledPercent() {
		List<AbsDynamicItem> items = adapter.getItems();
		return calculateFillPercent(items);
	}

	@NotNull
	@Override
	public List<Class<? extends FeatureComponent>> getFeatureComponents() {
		return Arrays.asList(FeatureComponent.SpreadingComponent.class, FeatureComponent.VasComponent.class);
	}

	/**
	 * Field initializers call findViewById on the enclosing activity, so construction needs the
	 * layout set; the constructor wires the publish button to publish.
	 */
	class ActivityViews {
		View container = findViewById(R.id.container);
		Toolbar toolbar = findViewById(R.id.toolbar);
		RecyclerView itemsList = findViewById(R.id.items);
		FooterButtonComponent publishButton = findViewById(R.id.publish_fbc);

		private void onPublishClick(View v) {
			publish();
		}

		public ActivityViews() {
			publishButton.getButton().setOnClickListener(this::onPublishClick);
		}
	}

	/**
	 * Sets only the title and request URL; isRoot then defaults to false and parentId to -1, so
	 * the screen loads as a child.
	 */
	public static void open(Activity activity, String title, String requestUrl) {
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_REQUEST_URL, requestUrl);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Child launch for one group; the position comes back in the result so the root knows which
	 * row to redraw.
	 */
	public static void open(
			Activity activity,
			String title,
			long parentId,
			int position,
			List<AbsDynamicItem> existingItems,
			boolean forEdit
	) {
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_PARENT_ID, parentId);
		intent.putExtra(EXTRA_POSITION, position);
		intent.putExtra(EXTRA_EXISTING_ITEMS, (ArrayList<AbsDynamicItem>) existingItems);
		intent.putExtra(EXTRA_FOR_EDIT, forEdit);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	public static void open(
			Activity activity,
			String title,
			String categorySlug,
			String subCategorySlug,
			boolean isRoot,
			List<AbsDynamicItem> existingItems
	) {
		// Home button 0 selects the default back arrow.
		open(activity, title, categorySlug, subCategorySlug, isRoot, 0, existingItems);
	}

	public static void open(
			Activity activity,
			String title,
			String categorySlug,
			String subCategorySlug,
			boolean isRoot,
			@DrawableRes int homeButtonResource,
			List<AbsDynamicItem> existingItems
	) {
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_HOME_BUTTON_RESOURCE, homeButtonResource);
		intent.putExtra(EXTRA_IS_ROOT, isRoot);
		intent.putExtra(EXTRA_EXISTING_ITEMS, (ArrayList<AbsDynamicItem>) existingItems);
		intent.putExtra(EXTRA_CATEGORY_SLUG, categorySlug);
		intent.putExtra(EXTRA_SUB_CATEGORY_SLUG, subCategorySlug);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Copies every extra from the given intent; they must include EXTRA_TITLE for initState to
	 * read them.
	 */
	public static void open(
			Activity activity,
			Intent extras
	) {
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtras(extras.getExtras());
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Edit mode is always a root screen with a close icon and an empty title, which the
	 * subcategory title replaces once the product loads; it uses request code 1034 instead of
	 * REQUEST_CODE.
	 */
	public static void openForEdit(Activity activity, String productId, Boolean showPromoteAfterEdit) {
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtra(EXTRA_FOR_EDIT, true);
		intent.putExtra(EXTRA_PRODUCT_ID, productId);
		intent.putExtra(EXTRA_IS_ROOT, true);
		intent.putExtra(EXTRA_HOME_BUTTON_RESOURCE, R.drawable.ic_close_accent_24dp);
		intent.putExtra("y_extra_key_show_promote_after_edit", showPromoteAfterEdit);
		intent.putExtra(EXTRA_TITLE, "");
		activity.startActivityForResult(intent, 1034);
	}

	/**
	 * Adds bottomOffset below the last adapter item only and zero below every other row; with 10
	 * items, position 9 gets the offset.
	 */
	private class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
		private final int bottomOffset;

		public LastItemSpacingDecoration(int bottomOffset) {
			this.bottomOffset = bottomOffset;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			int count = state.getItemCount();
			// A view being removed can report position -1, which never equals count - 1 when count
			// is positive, so it gets zero.
			int position = parent.getChildAdapterPosition(view);
			if (count > 0 && position == count - 1) {
				outRect.set(0, 0, 0, bottomOffset);
			} else {
				outRect.set(0, 0, 0, 0);
			}
		}
	}
}
