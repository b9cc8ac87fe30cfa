/*
 * Runs a create-or-edit listing form as a stack of screens built from dynamic field items. A root
 * screen (loaded fresh, or from an existing product in edit mode) shows group rows, and tapping
 * one opens a child screen of this same activity with request code 400. The child hands its items
 * and fill percent back from onBackPressed, and the root stores them in mFilledFields under the
 * group's adapter position, then redraws that row, the progress item and the publish button.
 * Publishing goes uploadItem, then makeUpload, then the loader upload, then the limits flow, VAS
 * flow or publish screen. All state is written to the saved-instance bundle, and the load methods
 * skip the network when mItems comes back from it.
 */
package com.selmetec.youla.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selmetec.youla.R;
import com.selmetec.youla.actions.CreateProductPromoAction;
import com.selmetec.youla.actions.CreateProductPromoType;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.auth.ChangePhoneNumberLogoActivity;
import com.selmetec.youla.activities.gallery.FilledPhotosActivity;
import com.selmetec.youla.activities.gallery.picker.ImageEntry;
import com.selmetec.youla.activities.gallery.picker.PickListener;
import com.selmetec.youla.activities.gallery.picker.Picker;
import com.selmetec.youla.activities.location.RealtyChooseLocationActivity;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.adapters.baseadapter.PhotoAdapterItem;
import com.selmetec.youla.adapters.preview.PublishActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.di.feature.Feature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.fragments.PickerFragment;
import com.selmetec.youla.fragments.SelectDialogFragment;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.intent.SelectionIntent;
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.loader.FieldSchemaRxLoader;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.AddressItem;
import com.selmetec.youla.models.dynamic.ApartmentParamItem;
import com.selmetec.youla.models.dynamic.ApartmentPhotoCollectionItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.models.dynamic.ProgressItem;
import com.selmetec.youla.models.dynamic.SelectExtItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.SwitchItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.YearSelectItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.serializers.DynamicItemSerializerUtil;
import com.selmetec.youla.features.limits.LimitsPacketsConverter;
import com.selmetec.youla.util.LegacyModelsConverter;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.utils.AddressUtil;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.utils.ProductPromotionChecker;
import com.selmetec.youla.utils.StringUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.dynamic.DynamicDataCollector;
import com.selmetec.youla.utils.dynamic.DynamicItemMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.services.UserService;

import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Receives row events from DynamicAdapter and results from the selection and year-picker dialogs,
 * so adapter edits, dialog picks and activity results all end up in the same mItems and
 * mFilledFields.
 */
public class DynamicActivity
		extends YActivity
		implements DynamicAdapter.OnItemActionListener, SelectDialogFragment.OnPositiveClickListener,
    PickerFragment.OnPositiveClickListener,
    HasAndroidInjector,
    Feature {
	public static final String TAG = DynamicActivity.class.getSimpleName();
	/**
	 * These keys are used both as intent extras and as saved-state keys in onSaveInstanceState and
	 * restoreData, so a rename must be applied on both paths.
	 */
	public static final String EXTRA_TITLE = TAG + ".EXTRA.TITLE";
	public static final String EXTRA_HOME_BUTTON_RESOURCE = TAG + ".EXTRA.HOME_BUTTON_RESOURCE";
	public static final String EXTRA_IS_ROOT = TAG + ".EXTRA.IS_ROOT";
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
	public static final String EXTRA_PRODUCT_ID = TAG + "EXTRA.PRODUCT_ID";
	public static final String EXTRA_PRODUCT = TAG + ".EXTRA.PRODUCT";
	public static final String EXTRA_IS_LOCATION_CHANGED = TAG + ".EXTRA_IS_LOCATION_CHANGED";

	/**
	 * Injected dependencies used by the user refresh, the upload, limits and VAS flows, and the
	 * product location store.
	 */
	@Inject SchedulersFactory schedulersFactory;
	@Inject CategoryInteractor categoryInteractor;
	@Inject LimitsFlowInteractor limitsFlowInteractor;
	@Inject VasFlowInteractor vasFlowInteractor;
	@Inject AbConfigProvider abConfigProvider;
	@Inject UserService userService;
	@Inject ProductLocationRepository productLocationRepository;

	private String mTitle;
	private int mHomeButtonResource;
	private boolean mIsRoot;
	private long mParentId;
	/**
	 * Adapter position, in the parent screen, of the group row this child edits. It is sent back
	 * unchanged so the parent knows which row and mFilledFields key to update.
	 */
	private int mParentPosition;
	private String mCategorySlug;
	private String mSubCategorySlug;
	private boolean mIsLocationChanged;

	private List<AbsDynamicItem> mItems;
	/**
	 * Items passed in by the caller. A child sends them to the loader, and the root scans them for
	 * address and user groups.
	 */
	private List<AbsDynamicItem> mExistingItems;
	/**
	 * Maps a root adapter position to the items filled on that group's child screen. Keys 1 and 2
	 * are pre-seeded with the address and user groups, and the whole map is what gets uploaded.
	 */
	private Map<Integer, List<AbsDynamicItem>> mFilledFields;
	private DynamicAdapter mAdapter;
	private DynamicViewHolder mViewHolder;
	private FieldSchemaRxLoader mLoader;
	private ExtendedLocation mExtendedLocation;
	private float mCurrentProgress;
	private float mPreviousProgress;
	private ProductEntity mProduct;
	private boolean mEdit;
	private YAccountManager accountManager;
	private RxLocationManager locationManager;
	/**
	 * The default differs by path: false here, true when read from the intent, and false when
	 * restored from saved state.
	 */
	private boolean showPromoteAfterEdit = false;

	@Override
	public List<Class<? extends FeatureComponent>> getFeatureComponents() {
    // Declares the feature components this screen needs: the spreading and VAS components.
    return Arrays.asList(
			FeatureComponent.SpreadingComponent.class,
	    FeatureComponent.VasComponent.class
    );
  }

	/**
	 * Starts a non-root child screen (EXTRA_IS_ROOT is not set) with request 400, which
	 * onActivityResult merges back into the parent group. existingItems must be an ArrayList or
	 * null, or the cast throws. EXTRA_TITLE must be present, because initData only reads extras
	 * when it is.
	 */
	public static void open(@NonNull Activity activity, String title, long parentId, int parentPosition,
	                        List<AbsDynamicItem> existingItems, boolean forEdit) {
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_PARENT_ID, parentId);
		intent.putExtra(EXTRA_POSITION, parentPosition);
		intent.putExtra(EXTRA_EXISTING_ITEMS, (ArrayList) existingItems);
		intent.putExtra(EXTRA_FOR_EDIT, forEdit);
		activity.startActivityForResult(intent, 400);
	}

	/**
	 * Forwards every extra of the given intent to a new screen under request 400. initData still
	 * needs EXTRA_TITLE among them to read the rest.
	 */
	public static void open(Activity activity, Intent intent) {
		Intent dynamicIntent = new Intent(activity, DynamicActivity.class);
		dynamicIntent.putExtras(intent.getExtras());
		activity.startActivityForResult(dynamicIntent, 400);
	}

	/** Open on edit item. */
	public static void openForEdit(@NonNull Activity activity,
																 String productId,
																 Boolean showPromote) {
		// Root plus edit mode makes onCreate call loadForEdit. The empty title is later replaced
		// by the subcategory title, and the caller gets its result under request 1034.
		Intent intent = new Intent(activity, DynamicActivity.class);
		intent.putExtra(EXTRA_FOR_EDIT, true);
		intent.putExtra(EXTRA_PRODUCT_ID, productId);
		intent.putExtra(EXTRA_IS_ROOT, true);
		intent.putExtra(EXTRA_HOME_BUTTON_RESOURCE, R.drawable.ic_close_accent_24dp);
		intent.putExtra("y_extra_key_show_promote_after_edit", showPromote);
		intent.putExtra(EXTRA_TITLE, "");
		activity.startActivityForResult(intent, 1034);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic);

		accountManager = getYApplication().getAccountManager();
		locationManager = getYApplication().getLocationManager();

		// initData must run first: the toolbar reads mTitle and mHomeButtonResource, the publish
		// button reads mIsRoot, and the load calls below need mLoader and the adapter created by
		// initViewHolder.
		initData(savedInstanceState);
		initViewHolder();
		if (mIsRoot) {
			if (mEdit) {
				loadForEdit();
			} else {
				loadRoot();
			}
		} else {
			loadItems(mExistingItems);
		}
	}

	private void loadForEdit() {
		// when app close on edit screen flow init all data again
		// we need load only when mItems is null
		if (mItems == null) {
			// doOnEach fires on success and on error alike, so the loading overlay is hidden on
			// either outcome.
			showFullScreenLoading();
			addDisposable(
					LOAD_FOR_EDIT,
					mLoader.loadForEdit(getIntent().getStringExtra(EXTRA_PRODUCT_ID))
							.compose(SchedulersTransformer.observable())
							.doOnEach(stringTypeNotification -> hideFullScreenLoading())
							.subscribe(
									this::processEditResult,
									this::showError
							)
			);
		} else {
			// Saved state restored the product, items and filled fields, so the same result
			// handler is replayed without a network call.
			processEditResult(Pair.create(mProduct, Pair.create(mItems, mFilledFields)));
		}
	}

	private void processEditResult(
			Pair<ProductEntity, Pair<List<AbsDynamicItem>, Map<Integer, List<AbsDynamicItem>>>> pair) {
		if (pair != null) {
			mProduct = pair.first;
			// The product's location becomes the current location and is also pushed to the shared
			// repository.
			mExtendedLocation = mProduct.getLocation();
			setProductLocation(mExtendedLocation);
			Category category = mProduct.getSubcategoryEntity();
			mCategorySlug = mProduct.getCategory();
			// mSubCategorySlug holds the subcategory's id, which uploadItem later uses to resolve
			// the top category.
			mSubCategorySlug = category != null ? category.id : null;
			if (category != null) {
				setTitle(category.title);
			}
			initFeatureLocation();
			Pair<List<AbsDynamicItem>, Map<Integer, List<AbsDynamicItem>>> itemsData = pair.second;
			if (itemsData != null) {
				List<AbsDynamicItem> items = itemsData.first;
				// A ProgressItem is kept at index 0 so getProgress can divide by size - 1 to count
				// only the group rows.
				if (!items.isEmpty()
						&& !(items.get(0) instanceof ProgressItem)) {
					items.add(0, new ProgressItem());
				}
				// updateUI must run before updateAllGroups, because that loop checks keys against
				// mItems.size() and writes into the adapter.
				updateUI(items);
				mFilledFields = itemsData.second;
				updateAllGroups();
			}
		}
	}

	/**
	 * Redraws each stored group row from mFilledFields. Keys at or past mItems.size() are skipped.
	 * The progress item is refreshed only when the counter reaches mItems.size() - 2. For example,
	 * a progress item plus three groups gives size 4, so the refresh happens on the third valid
	 * key.
	 */
	private void updateAllGroups() {
		Set<Integer> keys = mFilledFields.keySet();
		int count = 0;
		for (Integer key : keys) {
			if (key < mItems.size()) {
				List<AbsDynamicItem> collection = mFilledFields.get(key);
				int fillPercent = calculateFillPercent(collection);
				updateGroupItem(key, collection, fillPercent, count == mItems.size() - 2);
				count++;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Refreshes the current user on every start and fills the profile data row. take(1) keeps
		// only the first emission. The subscription is cleared in onStop, so the next start
		// subscribes again under the same key.
		addDisposable(
				GET_USER,
				userService.updateCurrentUser()
						.toFlowable()
						.compose(SchedulersTransformer.flowable())
						.doOnSubscribe(subscription -> showFullScreenLoading())
						.take(1)
						.subscribe(
								localUser -> {
									hideFullScreenLoading();
									mAdapter.updateProfileDataItem(localUser);
								},
								throwable -> {
									hideFullScreenLoading();
									displayError(YError.fromThrowable(throwable, null));
								}
						)
		);
	}

	@Override
	protected void onStop() {
		super.onStop();
		clearDisposable(GET_USER);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_TITLE, mTitle);
		outState.putInt(EXTRA_HOME_BUTTON_RESOURCE, mHomeButtonResource);
		outState.putBoolean(EXTRA_IS_ROOT, mIsRoot);
		outState.putLong(EXTRA_PARENT_ID, mParentId);
		outState.putInt(EXTRA_POSITION, mParentPosition);
		outState.putString(EXTRA_CATEGORY_SLUG, mCategorySlug);
		outState.putString(EXTRA_SUB_CATEGORY_SLUG, mSubCategorySlug);
		outState.putParcelable(EXTRA_LOCATION, mExtendedLocation);
		outState.putFloat(EXTRA_CURRENT_PROGRESS, mCurrentProgress);
		outState.putFloat(EXTRA_PREVIOUS_PROGRESS, mPreviousProgress);
		// Item lists and the filled-fields map are stored as strings by DynamicItemSerializerUtil.
		// restoreData reads them back with the matching deserialize calls.
		outState.putString(EXTRA_ITEMS, DynamicItemSerializerUtil.serializeList(mItems));
		outState.putString(EXTRA_EXISTING_ITEMS, DynamicItemSerializerUtil.serializeList(mExistingItems));
		outState.putString(EXTRA_FILLED_FIELDS, DynamicItemSerializerUtil.serializeMap(mFilledFields));
		outState.putParcelable(EXTRA_PRODUCT, mProduct);
		outState.putBoolean(EXTRA_FOR_EDIT, mEdit);
		outState.putBoolean(EXTRA_IS_LOCATION_CHANGED, mIsLocationChanged);
		outState.putBoolean("y_extra_key_show_promote_after_edit", showPromoteAfterEdit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home button goes through onBackPressed, so a child screen still returns
		// its result when closed that way.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// A child always finishes with RESULT_OK, carrying its parent position, fill percent,
		// location-change flag and the adapter's current items. The cast requires the adapter list
		// to be an ArrayList.
		if (!mIsRoot) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_POSITION, mParentPosition);
			bundle.putInt(EXTRA_FILL_PERCENT, calculateFillPercent());
			bundle.putBoolean(EXTRA_IS_LOCATION_CHANGED, mIsLocationChanged);
			bundle.putParcelableArrayList(EXTRA_EXISTING_ITEMS, (ArrayList<AbsDynamicItem>) mAdapter.getItems());
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	private int calculateFillPercent() {
		return calculateFillPercent(mAdapter.getItems());
	}

	/**
	 * Scores only editable items. A PhotoItem adds 20 slots and each attached photo counts one.
	 * Every other item adds one slot and counts when filled. Example: a photo item with 5 photos
	 * plus 4 fields, 3 of them filled, gives count 8 of 24, so (int)(8/24*100) = 33. With no
	 * editable items the division is 0.0/0, which is NaN, and the int cast turns it into 0.
	 */
	private int calculateFillPercent(List<AbsDynamicItem> items) {
		int count = 0;
		int all = 0;
		for (AbsDynamicItem item : items) {
			if (item.isEditable()) {
				if (item instanceof PhotoItem) {
					all += 20;
					List<Photos> photosList = ((PhotoItem) item).getPhotosList();
					if (photosList != null && !photosList.isEmpty()) {
						for (Photos photos : photosList) {
							List<Photo> photoList = photos.getPhotos();
							if (photoList != null && !photoList.isEmpty()) {
								count += photoList.size();
							}
						}
					}
				} else {
					all++;
					if (item.isFilled()) {
						count++;
					}
				}
			}
		}
		return (int) (count * 1d / all * 100);
	}

	private void loadRoot() {
		// After a restore, mItems already holds the root items, so they are processed directly
		// instead of reloaded.
		if (mItems == null) { // when app close on root screen flow init all data again
																	// we need load only when mItems is null
			addDisposable(
					LOAD_ROOT,
					mLoader.loadRoot()
							.compose(SchedulersTransformer.single())
							.subscribe(
									this::processRootResult,
									this::showError
							)
			);
		} else {
			processRootResult(mItems);
		}
	}

	private void loadItems(List<AbsDynamicItem> existingItems) {
		// After a restore, mItems already holds this screen's items, so no reload is made.
		if (mItems == null) { // when app close on dialog screen flow init all data again
																		// we need load only when mItems is null
			addDisposable(
					LOAD_ITEMS,
					mLoader.load(mParentId, existingItems)
							.compose(SchedulersTransformer.single())
							.subscribe(
									this::processResult,
									throwable -> {
										showError(throwable);
										// On a load error the child closes, since it has no items
										// to show.
										finish();
									}
							)
			);
		} else {
			processResult(mItems);
		}
	}

	private void processRootResult(List<AbsDynamicItem> items) {
		// Puts the progress row at index 0, which places the first groups at positions 1 and 2,
		// the keys used for the address and user groups below.
		if (!items.isEmpty() && !(items.get(0) instanceof ProgressItem)) {
			items.add(0, new ProgressItem());
		}
		mItems = items;

		if (items != null && !items.isEmpty()) {
			List<AbsDynamicItem> addressGroup = new ArrayList<>();
			List<AbsDynamicItem> userGroup = new ArrayList<>();
			// Splits the caller's existing items by slug into the address group and the user
			// group. Items matching neither are ignored here.
			for (AbsDynamicItem item : mExistingItems) {
				String groupSlug = item.getSlug();
				if (DynamicItemMapper.isAddressGroupSlug(groupSlug)) {
					addressGroup.add(item);
				} else if (DynamicItemMapper.isUserGroupSlug(groupSlug)) {
					userGroup.add(item);
				}
			}
			if (!addressGroup.isEmpty()) mFilledFields.put(1, addressGroup);
			if (!userGroup.isEmpty()) mFilledFields.put(2, userGroup);
			updateUI(items);

			updateGroupItem(1, addressGroup, calculateFillPercent(addressGroup), false);
			// Only the second update passes canUpdate true, so the progress item is recalculated
			// once, after both rows are set.
			updateGroupItem(2, userGroup, calculateFillPercent(userGroup), true);
		}
	}

	private void processResult(List<AbsDynamicItem> items) {
		updateUI(items);
	}

	private void updateUI(List<AbsDynamicItem> items) {
		mItems = items;
		mAdapter.update(items);
		// Moving focus to the container takes it off any input row while the list is replaced.
		mViewHolder.mContainer.requestFocus();
		if (mIsRoot) {
			showDataProgress(getProgress());
		}
	}

	/**
	 * Averages the filled percentages of ApartmentParamItem rows over all rows except the progress
	 * row at index 0. For example, with a progress row plus groups at 50 and 100, the result is
	 * 150 / 2 = 75. Non-root screens always report 0.
	 */
	private float getProgress() {
		if (mIsRoot) {
			int weight = 0;
			List<AbsDynamicItem> items = mAdapter.getItems();
			if (items != null && !items.isEmpty()) {
				for (AbsDynamicItem item : items) {
					if (item instanceof ApartmentParamItem) {
						weight += ((ApartmentParamItem) item).getFilledPercentage();
					}
				}
				return (float) (weight * 1d / (items.size() - 1));
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	private void initData(Bundle savedInstanceState) {
		// The loader is created on both the fresh and the restored path, since every load and
		// upload goes through it.
		mLoader = new FieldSchemaRxLoader(this, ADD_OFFER_BASIC_CORE_VERSION, categoryInteractor);
		if (savedInstanceState != null) {
			restoreData(savedInstanceState);
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				// Extras are read only when EXTRA_TITLE is present. Otherwise the fields keep
				// their defaults: non-root, parent id -1 and no existing items.
				if (intent.hasExtra(EXTRA_TITLE)) {
					mTitle = intent.getStringExtra(EXTRA_TITLE);
					mHomeButtonResource = intent.getIntExtra(EXTRA_HOME_BUTTON_RESOURCE, 0);
					mIsRoot = intent.getBooleanExtra(EXTRA_IS_ROOT, false);
					mParentId = intent.getLongExtra(EXTRA_PARENT_ID, -1);
					mParentPosition = intent.getIntExtra(EXTRA_POSITION, -1);
					mExistingItems = intent.getParcelableArrayListExtra(EXTRA_EXISTING_ITEMS);
					mCategorySlug = intent.getStringExtra(EXTRA_CATEGORY_SLUG);
					mSubCategorySlug = intent.getStringExtra(EXTRA_SUB_CATEGORY_SLUG);
					mEdit = intent.getBooleanExtra(EXTRA_FOR_EDIT, false);
					showPromoteAfterEdit = intent.getBooleanExtra("y_extra_key_show_promote_after_edit", true);
				}
			}
			// On a fresh start the location is resolved and an empty filled-fields map is created.
			// The restored path gets both from the bundle instead.
			initFeatureLocation();
			mFilledFields = new HashMap<>();
		}
	}

	private void restoreData(Bundle savedInstanceState) {
		mTitle = savedInstanceState.getString(EXTRA_TITLE);
		mHomeButtonResource = savedInstanceState.getInt(EXTRA_HOME_BUTTON_RESOURCE, 0);
		mIsRoot = savedInstanceState.getBoolean(EXTRA_IS_ROOT, false);
		mParentId = savedInstanceState.getLong(EXTRA_PARENT_ID, -1);
		mParentPosition = savedInstanceState.getInt(EXTRA_POSITION, -1);
		mCategorySlug = savedInstanceState.getString(EXTRA_CATEGORY_SLUG);
		mSubCategorySlug = savedInstanceState.getString(EXTRA_SUB_CATEGORY_SLUG);
		mExtendedLocation = savedInstanceState.getParcelable(EXTRA_LOCATION);
		mCurrentProgress = savedInstanceState.getFloat(EXTRA_CURRENT_PROGRESS);
		mPreviousProgress = savedInstanceState.getFloat(EXTRA_PREVIOUS_PROGRESS);
		mProduct = savedInstanceState.getParcelable(EXTRA_PRODUCT);
		mEdit = savedInstanceState.getBoolean(EXTRA_FOR_EDIT, false);
		String items = savedInstanceState.getString(EXTRA_ITEMS);
		showPromoteAfterEdit = savedInstanceState.getBoolean("y_extra_key_show_promote_after_edit");
		mItems = DynamicItemSerializerUtil.deserializeList(items);
		mExistingItems = DynamicItemSerializerUtil.deserializeList(savedInstanceState.getString(EXTRA_EXISTING_ITEMS));
		mIsLocationChanged = savedInstanceState.getBoolean(EXTRA_IS_LOCATION_CHANGED, false);
		mFilledFields = DynamicItemSerializerUtil.deserializeMap(savedInstanceState.getString(EXTRA_FILLED_FIELDS));
		// Later code puts into mFilledFields without a null check, so a missing saved map is
		// replaced by an empty one.
		if (mFilledFields ==  null) {
			mFilledFields = new HashMap<>();
		}
	}

	private void initViewHolder() {
		mViewHolder = new DynamicViewHolder();
		initToolbar();
		initRecyclerView();

		if (!mIsRoot) {
			// Child screens never publish. On the root, visibility is set later by
			// updatePublishButtonVisibility.
			mViewHolder.mPublish.setVisibility(View.GONE);
		}
	}

	private void initRecyclerView() {
		mAdapter = new DynamicAdapter();
		mAdapter.setItemActionListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mViewHolder.mItems.setLayoutManager(layoutManager);
		mViewHolder.mItems.setAdapter(mAdapter);

		// 24dp is converted to pixels for the current display and used as padding under the last
		// row.
		int bottomOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
		mViewHolder.mItems.addItemDecoration(new BottomDecoration(bottomOffset));
	}

	private void initToolbar() {
		setSupportActionBar(mViewHolder.mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A resource of 0 means the caller passed no icon, so the back arrow is used.
		getSupportActionBar().setHomeAsUpIndicator(mHomeButtonResource == 0 ? R.drawable.ic_arrow_back_accent_24dp : mHomeButtonResource);
		setTitle(mTitle);
	}

	@Override
	public void onItemClick(int position) {
		// Focus leaves any input row and the keyboard closes before the tapped row is handled.
		mViewHolder.mContainer.requestFocus();
		hideSoftKeyboard();
		AbsDynamicItem item = mAdapter.getItem(position);
		if (item != null && item instanceof AbsDynamicItem) {
			if (item instanceof ProgressItem) {
				AdQualityActivity.open(this, ((ProgressItem) item).getProgress());
			} else if (item instanceof ProfileDataItem) {
				ProfileDataItem profileDataItem = (ProfileDataItem) item;
				if (TextUtils.isEmpty(profileDataItem.getContent())) {
					startActivity(new Intent(this, ChangePhoneNumberLogoActivity.class));
				}
			} else if (item instanceof SelectExtItem) {
			  boolean isSubwayStation = TextUtils.equals(item.getSlug(), "subway_station");
			  if (isSubwayStation) {
          SelectExtItem selectExtItem = (SelectExtItem) item;
          List<SelectItem.Value> selectedValues = selectExtItem.getSelectedValues();
          getSubways(selectExtItem.getRequestUrl(), selectedValues);
        }
			} else if (item instanceof SelectItem) {
				SelectItem selectItem = (SelectItem) item;
				if (selectItem.getValues() != null) {
					showSelectActivity(selectItem);
				}
			} else if (item instanceof ApartmentParamItem) {
				ApartmentParamItem apartmentParamItem = (ApartmentParamItem) item;
				// Opens a child screen for this group with its previously filled items, which are
				// null on the first visit. The tapped position becomes the child's parent position
				// and later the mFilledFields key.
				open(this, apartmentParamItem.getName(), item.getId(), position, mFilledFields.get(position), mEdit);
			} else if (item instanceof AddressItem) {
				initFeatureLocation();
				// The starting point is the current location if there is one, else the signed-in
				// user's location, else the default instance.
				ExtendedLocation extendedLocation = ExtendedLocation.getDEFAULT_INSTANCE();
				if (mExtendedLocation != null) {
					extendedLocation = mExtendedLocation;
				} else if (accountManager.getUser() != null) {
					extendedLocation = accountManager.getUser().getLocation();
				}
				RealtyChooseLocationActivity.start(
						this,
						extendedLocation,
						true,
						null
				);
			} else if (item instanceof YearSelectItem) {
				showPicker(position, (YearSelectItem) item);
			}
		}
	}

	private void showPicker(int position, YearSelectItem yearSelectItem) {
		// The year range defaults to 1 up to the current calendar year, and the item's own bounds
		// override either end. The result returns through onPositiveClick(int, String) with the
		// same position.
		long min = 1;
		if (yearSelectItem.getMin() != null) {
			min = yearSelectItem.getMin();
		}
		long max = Calendar.getInstance().get(Calendar.YEAR);
		if (yearSelectItem.getMax() != null) {
			max = yearSelectItem.getMax();
		}
		List<String> years = StringUtils.getYears(min, max);
		String year = null;
		if (yearSelectItem.getYear() != null) {
			year = yearSelectItem.getYear().toString();
		}
		PickerFragment.newInstance(yearSelectItem.getName(), year, position, years)
				.show(getSupportFragmentManager(), null);
	}

	/**
	 * The product location lives in ProductLocationRepository in the current location model; a
	 * null location leaves the stored one as it is.
	 */
	private void setProductLocation(ExtendedLocation location) {
		if (location != null) {
			productLocationRepository.setProductLocation(
					com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(location));
		}
	}

	/**
	 * Converts the repository's common location model back to the entity model. Returns null when
	 * nothing is stored.
	 */
	private ExtendedLocation getProductLocation() {
		com.selmetec.youla.location.common.data.model.ExtendedLocation location = productLocationRepository.getProductLocation();
		return location != null
				? com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(location)
				: null;
	}

	private void initFeatureLocation() {
		// Acts only while no location is known. With a product, it pushes the product's location
		// into the repository without setting mExtendedLocation. Otherwise it pulls the
		// repository's location into mExtendedLocation.
		if (mExtendedLocation == null) {
			if (mProduct != null) {
				setProductLocation(mProduct.getLocation());
			} else {
				mExtendedLocation = getProductLocation();
			}
		}
	}

	private void getSubways(String requestUrl, List<SelectItem.Value> values) {
		initFeatureLocation();
		// Without a known location the tap does nothing. Offline, a snackbar is shown instead of a
		// request. The subway screen receives the full item list, and its result (request 300)
		// replaces mItems.
		if (mExtendedLocation != null) {
			if (NetworkUtils.isOnline(this)) {
				showFullScreenLoading();
				addDisposable(
						GET_SUBWAY_ITEMS,
						mLoader.getSubwayItems(
								this,
								requestUrl,
								values,
								mExtendedLocation.lat,
								mExtendedLocation.lng
						).compose(SchedulersTransformer.single())
								.doOnSuccess(
										subwayItems -> {
											hideFullScreenLoading();
										}
								).subscribe(
										subwayItems -> SubwayActivity.open(this, mItems, subwayItems, false),
										throwable -> {
											hideFullScreenLoading();
											showError(throwable);
										}
								)
				);
			} else {
				showSnackBar(getString(R.string.no_connection_error), findViewById(android.R.id.content), null, 0);
			}
		}
	}

	private void showError(Throwable throwable) {
		throwable.printStackTrace();
		showSnackBar(getString(R.string.server_runtime_error_without_repeat), findViewById(android.R.id.content), null, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and data is read without a null check in each
		// branch.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 100) {
				// Request 100 comes from the selection screen: the chosen values are applied to
				// the item with the returned slug.
				String slug = data.getStringExtra("y_extra_key_slug");
				List<SelectItem.Value> list = (List<SelectItem.Value>) data.getSerializableExtra("y_extra_key_@JvmField values_list");
				mAdapter.updateItem(slug, list);
			} else if (requestCode == 200) {
				// Request 200 carries a picked location. It updates the current location, the
				// repository, the address row's text and coordinates, and the location-change
				// flag.
				if (data.getParcelableExtra(RealtyChooseLocationActivity.EXTRA_LOCATION) != null) {
					mExtendedLocation = data.getParcelableExtra(RealtyChooseLocationActivity.EXTRA_LOCATION);
					setProductLocation(mExtendedLocation);
					updateAddress(mItems, mExtendedLocation);
					mIsLocationChanged = data.getBooleanExtra(EXTRA_IS_LOCATION_CHANGED, false);
					mAdapter.update(mItems);
				}
			} else if (requestCode == 300) {
				// Request 300 returns the full item list from the subway screen, which replaces
				// mItems wholesale.
				mItems = data.getParcelableArrayListExtra(SubwayActivity.EXTRA_ITEMS);
				mAdapter.update(mItems);
			} else if (requestCode == 400) {
				// Request 400 is a child group returning. Its row is redrawn with progress, and
				// the items are stored under the group's position for upload.
				int position = data.getIntExtra(EXTRA_POSITION, -1);
				int fillPercent = data.getIntExtra(EXTRA_FILL_PERCENT, 0);
				mIsLocationChanged = data.getBooleanExtra(EXTRA_IS_LOCATION_CHANGED, false);
				List<AbsDynamicItem> items = data.getParcelableArrayListExtra(EXTRA_EXISTING_ITEMS);
				updateGroupItem(position, items, fillPercent, true);
				if (mEdit) {
					// In edit mode the child may have changed the location through the repository,
					// so the product takes the stored location again.
					mProduct.setLocation(getProductLocation());
				}
				mFilledFields.put(position, items);
			} else if (requestCode == 600) {
				int adapterPosition = data.getIntExtra(KEY_ADAPTER_POSITION, -1);
				int photosPosition = data.getIntExtra(KEY_PHOTOS_POSITION, -1);
				// Request 600 is the album screen. The photos are applied only when both positions
				// came back.
				if (adapterPosition != -1 && photosPosition != -1) {
					Photos photos = data.getParcelableExtra("photos");
					mAdapter.updatePhotos(adapterPosition, photosPosition, photos);
				}
			} else if (requestCode == 700) {
				// A 700 result closes this screen with RESULT_OK as well.
				setResult(RESULT_OK);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void updateAddress(List<AbsDynamicItem> items, ExtendedLocation extendedLocation) {
		// Finds the first item whose slug is "address". Its text and coordinates are updated only
		// if that item is an AddressItem.
		int position = -1;
		int size = items.size();
		for (int index = 0; index < size; index++) {
			AbsDynamicItem item = items.get(index);
			if (position == -1
					&& TextUtils.equals(item.getSlug(), "address")) {
				position = index;
			}
			if (position != -1) {
				break;
			}
		}
		if (position != -1) {
			AbsDynamicItem item = items.get(position);
			if (item instanceof AddressItem) {
				AddressItem addressItem = ((AddressItem) item);
				String address = AddressUtil.getAddress(this,
						com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation));
				addressItem.setContent(address);
				addressItem.setLatitude(extendedLocation.lat);
				addressItem.setLongitude(extendedLocation.lng);
			}
		}
	}

	/**
	 * Counts a group's editable items. A PhotoItem adds 20 to all, and its photos count as both
	 * filled and non-empty. Other items add to all, to filled when filled, and to non-empty when
	 * they have content, with required ones also counted separately. The row shows "filled of all"
	 * only when filled > 0 equals non-empty.
	 */
	private void updateGroupItem(int key, List<AbsDynamicItem> items, int percent, boolean canUpdate) {
		if (items != null && !items.isEmpty()) {
			int photoCount = 0;
			int nonEmpty = 0;
			int all = 0;
			int allPicked = 0;
			int filled = 0;
			int filledPicked = 0;
			PhotoItem photoItem = null;
			for (AbsDynamicItem item : items) {
				if (item.isEditable()) {
					if (item instanceof PhotoItem) {
						photoCount = 20;
						photoItem = (PhotoItem) item;
						all += photoCount;
						List<Photos> photosList = photoItem.getPhotosList();
						if (photosList != null && !photosList.isEmpty()) {
							for (Photos photos : photosList) {
								List<Photo> photoList = photos.getPhotos();
								if (photoList != null && !photoList.isEmpty()) {
									filled += photoList.size();
									nonEmpty += photoList.size();
								}
							}
						}
					} else {
						all++;
						if (item.isRequired()) {
							allPicked++;
							if (item.isFilled()) {
								filledPicked++;
							}
						}
						if (item.isFilled()) {
							filled++;
						}
						if (!item.isEmptyContent()) {
							nonEmpty++;
						}
					}
				}
			}
			String content;
			if (filled > 0 && filled == nonEmpty) {
				content = getString(R.string.filled_fields_count, filled, all);
			} else {
				content = getString(R.string.not_filled);
			}
			// Example: 3 editable fields, 2 required and both filled, and 1 optional empty, gives
			// filled 2 = non-empty 2, so the row is marked complete. With no required items,
			// filled > 0 but filled != non-empty, neither branch runs and the row keeps its
			// previous state.
			if ((allPicked > 0 && allPicked == filledPicked
					&& filled == nonEmpty)
					|| (allPicked == 0  && filled > 0
					&& filled == nonEmpty)) {
				mAdapter.updateGroupItem(key, content, true, percent, photoItem);
			} else if (allPicked > 0 || filled == 0){
				mAdapter.updateGroupItem(key, content, false, percent, photoItem);
			}

			// The progress row and the publish button are touched only when the group had items.
			// An empty or null group changes nothing.
			if (canUpdate) {
				showDataProgress(getProgress());
			}
			updatePublishButtonVisibility();
		}
	}

	private void updatePublishButtonVisibility() {
		// On the root, any required item that is not filled hides the publish button. An empty
		// list leaves it visible.
		if (mIsRoot) {
			boolean isVisible = true;
			List<AbsDynamicItem> items = mAdapter.getItems();
			for (AbsDynamicItem item : items) {
				if (item.isRequired() && !item.isFilled()) {
					isVisible = false;
					break;
				}
			}
			mViewHolder.mPublish.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Inner class so it can call the activity's findViewById. It must be built after
	 * setContentView, and it wires the publish button to uploadItem.
	 */
	class DynamicViewHolder {
		View mContainer;
		Toolbar mToolbar;
		RecyclerView mItems;
		AppCompatButton mPublish;

		public DynamicViewHolder() {
			mContainer = findViewById(R.id.container);
			mToolbar = (Toolbar) findViewById(R.id.toolbar);
			mItems = (RecyclerView) findViewById(R.id.items);
			mPublish = (AppCompatButton) findViewById(R.id.publish);
			mPublish.setOnClickListener(v -> uploadItem());
		}
	}

	private class BottomDecoration extends RecyclerView.ItemDecoration {
		private int mBottomOffset;

		public BottomDecoration(int bottomOffset) {
			mBottomOffset = bottomOffset;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			int count = state.getItemCount();
			int position = parent.getChildAdapterPosition(view);
			if (count > 0 && position == count - 1) {
				outRect.set(0, 0, 0, mBottomOffset);
			} else {
				outRect.set(0, 0, 0, 0);
			}
		}
	}

	private void showSelectActivity(SelectItem item) {
		// Selection results come back through onActivityResult under request 100.
		SelectionIntent.fromSelectItem(item).executeForResult(this, 100);
	}

	private void showDataProgress(float progress) {
		mAdapter.updateProgressItem(progress);
	}

	@Override
	public void onItemCheckedChanged(int position, boolean isChecked) {
		AbsDynamicItem item = mAdapter.getItem(position);
		if (item != null) {
			if (item instanceof SwitchItem) {
				((SwitchItem) item).setEnabled(isChecked);
			}
		}
	}

	@Override
	public void onItemTextChanged(int position, CharSequence s) {
		AbsDynamicItem item = mAdapter.getItem(position);
		if (item != null && item instanceof InputItem || item instanceof TextAreaItem) {
			mAdapter.updateContent(position, s.toString());
		} else if (item instanceof PriceItem) {
			if (!TextUtils.isEmpty(s)) {
				// Non-breaking spaces, which the formatted price text contains, are removed before
				// parsing. Empty text clears the price to null.
				Double price = TypeFormatter.parseDoubleSafely(s.toString().replaceAll("\u00A0", ""));
				mAdapter.updatePrice(position, price);
			} else {
				mAdapter.updatePrice(position, null);
			}
		}
	}

	@Override
	public void onFocusLost(int position) { }

	@Override
	public void onDetailTextClick(String content) { }

	@Override
	public void onItemLinkClick(String url) {
		new BrowserHelper(this).loadUrl(url);
	}

	@Override
	public void onAlbumClick(int adapterPosition, int photosPosition) {
		List<Photos> photosList = mAdapter.getPhotosList(adapterPosition);
		if (photosList != null && !photosList.isEmpty()) {
			Photos photos = photosList.get(photosPosition);
			clickPhotos(adapterPosition, photosPosition, photos);
		}
	}

	@Override
	public void choseFrom(int position, RangeIntItem item) { }

	@Override
	public void choseTo(int position, RangeIntItem item) { }

	@Override
	public void onPositiveClick(String slug, List<SelectItem.Value> values) {
		// Both positive-click callbacks write the dialog result straight into the adapter: select
		// values by slug, and a year by position.
		mAdapter.updateItem(slug, values);
	}

	@Override
	public void onPositiveClick(int position, String value) {
		mAdapter.updateYear(position, value);
	}

	/**
	 * Turns picked image paths into file URIs, each with a random file id. It replaces the album
	 * at (adapterPosition, position) with them, redraws the row and opens the album screen.
	 */
	private class PickListenerForItem implements PickListener {
		private final int adapterPosition;
		private final int position;

		PickListenerForItem(int adapterPosition, int position) {
			this.adapterPosition = adapterPosition;
			this.position = position;
		}

		@Override
		public void onPickedSuccessfully(List<ImageEntry> images) {
			List<Photo> picked = new ArrayList<>();
			for (ImageEntry picture : images) {
				Photo photo = new Photo();
				photo.setUri(Uri.parse("file://" + picture.path));
				picked.add(photo);
				photo.setFileId(UUID.randomUUID().toString());
			}
			Photos photos = mAdapter.getPhotosList(adapterPosition).get(position);
			photos.setPhotos(picked);
			mAdapter.notifyItemChanged(adapterPosition);
			openAlbum(adapterPosition, position, photos);
		}

		@Override
		public void onCancel() { }
	}

	/**
	 * Shared by openAlbum and the request 600 branch of onActivityResult.
	 */
	private static final String KEY_ADAPTER_POSITION = "adapterPosition";
	private static final String KEY_PHOTOS_POSITION = "photosPosition";

	void clickPhotos(int adapterPosition, int position, Photos photos) {
		// An empty album opens the picker, passing the photos already picked across all albums of
		// that row. A non-empty album opens the album screen directly. getPhotos() must not return
		// null here.
		if (photos.getPhotos().isEmpty()) {
			Picker picker = new Picker.Builder(
					this,
					new PickListenerForItem(adapterPosition, position)
			).pickedPhotoCount(getPickedPhotosCount(adapterPosition))
					.build();
			picker.startActivity();
		} else {
			openAlbum(adapterPosition, position, photos);
		}
	}

	private void openAlbum(int adapterPosition, int photosPosition, Photos photos) {
		Intent intent = new Intent(this, FilledPhotosActivity.class);
		intent.putExtra("photos", photos);
		intent.putExtra(KEY_ADAPTER_POSITION, adapterPosition);
		intent.putExtra(KEY_PHOTOS_POSITION, photosPosition);
		intent.putExtra("pickedPhotosCount", getPickedPhotosCount(adapterPosition));
		startActivityForResult(intent, 600);
	}

	/**
	 * Sums the photos across all albums of one row. For example, albums holding 3 and 0 photos
	 * give 3, and a row with no albums gives 0.
	 */
	private int getPickedPhotosCount(int parentPosition) {
		int count = 0;
		List<Photos> photosList = mAdapter.getPhotosList(parentPosition);
		if (photosList != null && !photosList.isEmpty()) {
			for (Photos photos : photosList) {
				List<Photo> picked = photos.getPhotos();
				if (picked != null && !picked.isEmpty()) {
					count += picked.size();
				}
			}
		}
		return count;
	}

	private void uploadItem() {
		showFullScreenLoading();
		// In edit mode the top category is resolved from the subcategory id, a product is built
		// from the filled fields, and ProductPromotionChecker decides whether to continue to
		// makeUpload. Cancelling only hides the overlay. New listings upload straight away.
		if (mEdit) {
			Category category = Category.getFAKE_INSTANCE();
			category.id = mSubCategorySlug;
			addDisposable(
					categoryInteractor.getTopParent(category, true)
							.subscribeOn(schedulersFactory.getWork())
							.observeOn(schedulersFactory.getMain())
							.subscribe(topCategory -> {
								ProductEntity productEntity = DynamicDataCollector.createProduct(
										mProduct,
										mCategorySlug,
										mSubCategorySlug,
										topCategory,
										mFilledFields
								);
								new ProductPromotionChecker(this).check(productEntity, new ProductPromotionChecker.PromotionCheckerListener() {
									@Override public void onNext() {
										makeUpload();
									}

									@Override public void onCancel() {
										hideFullScreenLoading();
									}
								});
							}, throwable -> {
								hideFullScreenLoading();
								displayError(YError.fromThrowable(throwable, null));
							})
			);
		} else {
			makeUpload();
		}
	}

	final void makeUpload() {
		ApartmentPhotoCollectionItem item = mAdapter.getPhotoItem();
		// When a product is loaded, the category slugs sent with the upload come from the product.
		if (mProduct != null) {
			mCategorySlug = String.valueOf(mProduct.getCategory());
			mSubCategorySlug = String.valueOf(mProduct.getSubcategory());
		}
		if (item != null) {
			List<PhotoAdapterItem> photoAdapterItems = item.getPhotoUrls();
			// Upload is attempted only if the photo row holds at least one photo. Otherwise a
			// no-photos dialog is shown. With no photo row at all, only the overlay is hidden.
			if (photoAdapterItems != null && !photoAdapterItems.isEmpty()) {
				showFullScreenLoading();
				AnalyticsManager.Ad.create(this, mCategorySlug, mSubCategorySlug);
				addDisposable(
						UPLOAD_ITEM,
						mLoader.uploadItem(
								mCategorySlug,
								mSubCategorySlug,
								mFilledFields,
								mEdit,
								mProduct != null ? mProduct.getId() : null
						).compose(SchedulersTransformer.observable())
								.doOnEach(
										stringTypeNotification -> hideFullScreenLoading()
								).subscribe(
										entity -> {
											// An entity over its limit goes to the limits flow, a
											// promotable one goes to VAS when allowPromotion
											// agrees, and any other goes to the publish screen or
											// closes.
											if (Product.ARCHIVE_MODE.isExcessLimit(entity)) {
												loadLimits(entity);
											} else if (allowPromotion(entity.isCanPromote())) {
												startVas(entity);
											} else {
												showPublishActivityOrClose(entity);
											}
										},
										throwable -> displayError(YError.fromThrowable(throwable, null))
								)
				);
			} else {
				hideFullScreenLoading();
				MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
				builder.positiveText(R.string.ok);
				builder.onPositive((dialog, which) -> dialog.dismiss());
				builder.content(R.string.no_photos_error);
				builder.show();
			}
		} else {
			hideFullScreenLoading();
		}
	}

	private void startVas(ProductEntity productEntity) {
		VasIntent vasIntent = getVasIntent(productEntity, getPromotionSourceScreen());
		// When the flow succeeds, its returned intent is executed and this screen finishes. On
		// failure it falls back to the publish screen or close path.
		addDisposable(
				vasFlowInteractor.startFlow(vasIntent)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(
								yIntent -> {
									hideFullScreenLoading();
									yIntent.execute(this);
									finish();
								},
								throwable -> showPublishActivityOrClose(productEntity)
						)
		);
		overridePendingTransition(R.anim.top_to_bottom, 0);
	}

	@NonNull private VasIntent getVasIntent
			(ProductEntity productEntity, String promotionSourceScreen) {
		// Builds a modal VAS request for the converted product, tagged with its source screen. New
		// listings also get a product action, extended with a create-promo action when the cached
		// A/B config enables it.
		VasIntent vasIntent = new VasIntent();
		vasIntent.withProduct(new LimitsPacketsConverter().convertVasProduct(LegacyModelsConverter.INSTANCE.convert(productEntity)));
		vasIntent.from(promotionSourceScreen);
		vasIntent.asModal();
		if (!mEdit) {
			YAction action = getActionForIntent(productEntity);
			if (abConfigProvider.provideAbTestConfigCached().isCreateProductPromoEnabledNewAd()) {
				action.setAction(
						new CreateProductPromoAction(CreateProductPromoType.AFTER_ADD_PRODUCT)
				);
			}
			vasIntent.withAction(action);
		}
		return vasIntent;
	}

	private void loadLimits(ProductEntity productEntity) {
		// Requests the limits flow with the publish type label. A success executes the limits
		// intent and finishes, and a failure falls back to the publish screen or close path.
		LimitsIntent intent = new LimitsIntent();
		intent.withProduct(LegacyModelsConverter.INSTANCE.convert(productEntity));
		intent.withPublishType(getPublishType(productEntity));
		if (!mEdit) {
			intent.withAction(getActionForIntent(productEntity));
		}

		addDisposable(
				limitsFlowInteractor.startFlow(intent)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(yIntent -> {
							hideFullScreenLoading();
							yIntent.getLimitsIntent().execute(this);
							finish();
						}, throwable -> showPublishActivityOrClose(productEntity))
		);
	}

	/**
	 * Not promotable always gives false. A new listing gives true. In edit mode the caller's
	 * showPromoteAfterEdit flag decides.
	 */
	private boolean allowPromotion(boolean isCanPromote) {
		if (!isCanPromote) {
			return false;
		}
		if (!mEdit) {
			return true;
		}
		return showPromoteAfterEdit;
	}

	/**
	 * Returns "Create" for new listings, "Edit" when promotion after edit is on, and an empty
	 * string otherwise.
	 */
	private String getPromotionSourceScreen() {
		if (!mEdit) {
			return "Create";
		}
		if (showPromoteAfterEdit) {
			return "Edit";
		}
		return "";
	}

	/**
	 * Returns "new" when not editing. Otherwise a blocked product wins over an archived one, and
	 * anything else is "active".
	 */
	private String getPublishType(ProductEntity productEntity) {
		if (!mEdit) {
			return "new";
		}
		if (productEntity.isBlocked()) {
			return "block_change";
		}

		if (productEntity.isArchived()) {
			return "archive_change";
		}

		return "active";
	}

	public void showPublishActivityOrClose(@NonNull ProductEntity entity) {
		// Edit mode returns RESULT_OK to the caller, such as the 1034 request from openForEdit.
		// New listings show the publish screen.
		if (mEdit) {
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			showPublishActivity(entity.getName());
		}
	}

	@NonNull private YAction getActionForIntent(ProductEntity productEntity) {
		YActionBuilder builder = new YActionBuilder();
		builder.productAction(productEntity, 22);
		return builder.build();
	}

	private void showPublishActivity(String name) {
		// The first photo's URI is used as the image. makeUpload only uploads when that list had a
		// photo, and an empty name falls back to the screen title.
		double cost = getCost();
		ApartmentPhotoCollectionItem item = mAdapter.getPhotoItem();
		if (item != null) {
			String imgUrl = item.getPhotoUrls().get(0).getUri().toString();
			PublishActivity.open(
					this,
					cost,
					TextUtils.isEmpty(name) ? mTitle : name,
					imgUrl
			);
		}
	}

	private double getCost() {
		// Returns the price of the first PriceItem met while walking the groups in the map's
		// iteration order, or 0 when there is none.
		if (mFilledFields != null) {
			Set<Integer> integerSet = mFilledFields.keySet();
			for (Integer key : integerSet) {
				List<AbsDynamicItem> absDynamicItems = mFilledFields.get(key);
				if (absDynamicItems != null && !absDynamicItems.isEmpty()) {
					for (AbsDynamicItem item : absDynamicItems) {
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
	 * Permission results are dropped here and not passed to the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		// do nothing
	}

	/**
	 * Keys under which subscriptions are registered with addDisposable and removed with
	 * clearDisposable.
	 */
	private static final String GET_USER = "get_user";
	private static final String LOAD_ITEMS = "load_items";
	private static final String LOAD_ROOT = "load_root";
	private static final String LOAD_FOR_EDIT = "load_for_edit";
	private static final String UPLOAD_ITEM = "upload_item";
	private static final String GET_SUBWAY_ITEMS = "get_subway_items";
	/**
	 * Version number handed to FieldSchemaRxLoader when it is created in initData.
	 */
	private static final int ADD_OFFER_BASIC_CORE_VERSION = 12;
}
