/*
 * Screen that edits a working copy of the current search filter and, on the apply action,
 * validates it, records analytics, stores it through RxFilterManager and returns it in the result
 * intent. The `filter` field holds an immutable Filter that every control rebuilds through
 * Filter.Builder and reassigns, so it always reflects the latest edit. Category-specific fields
 * are fetched as a presentation scheme, turned into dynamic items by DynamicItemCreator and shown
 * through FieldDynamicAdapter, with DynamicActionHelper routing item actions back here. Child
 * screens for category, city, address and location report back through onActivityResult. The
 * collected dynamic fields are merged into the filter asynchronously just before the screen
 * finishes.
 */
package com.selmetec.youla.activities.filters;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.CycleInterpolator;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.FilterCategoryActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.fields.YDynamicFieldActivity;
import com.selmetec.youla.activities.location.AddressSubwayActivity;
import com.selmetec.youla.activities.location.ChooseLocationActivity;
import com.selmetec.youla.activities.location.LocationListActivity;
import com.selmetec.youla.adapters.baseadapter.FieldDynamicAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.filters.FiltersUiHelper;
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.filters.domain.model.FilterField;
import com.selmetec.youla.filters.domain.model.FilterKt;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.impl.internal.domain.model.FilterResourcesKt;
import com.selmetec.youla.fragments.SelectDialogFragment;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.image.ImageTools;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.CategoryInteractorFactory;
import com.selmetec.youla.mapper.DynamicItemToListFilterFieldsMapper;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.category.CategoryKt;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.GroupItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.filters.ColumnMode;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.filters.api.FilterStringsHelper;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.dynamic.DynamicActionHelper;
import com.selmetec.youla.utils.dynamic.DynamicDataCollector;
import com.selmetec.youla.utils.dynamic.DynamicItemCreator;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.design.view.recycler.layoutmanager.NoScrollLayoutManager;
import com.selmetec.youla.views.PriceTextWatcher;
import com.selmetec.youla.views.TintToolbar;
import com.squareup.picasso.Picasso;

import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Activity for editing and applying a filter.
 */
public final class FiltersActivity extends YActivity implements Toolbar.OnMenuItemClickListener,
		DynamicActionHelper.DynamicActionCallback, YActivity.KeyboardListener, HasAndroidInjector {

	/**
	 * Intent extras read here: map mode hides the category, location, sort and view-type rows; the
	 * focus id names a dynamic field to scroll to once; the store flag selects the store category
	 * interactor and hides free delivery.
	 */
	private static final String EXTRA_IS_MAP_MODE = "is_map_extra_key";
	private static final String EXTRA_FOCUS_FIELD_ID = "focus_field_id";
	private static final String EXTRA_FROM_STORE = "y_extra_key_filter_from_store";

	RelativeLayout rootLayout;
	TintToolbar toolbar;

	@Inject FilterResources filterResources;
	@Inject RxFilterManager filterManager;
	@Inject ColumnModeProvider columnModeProvider;
	@Inject BackgroundUpdateManager backgroundUpdateManager;
	@Inject PresetFilterManager presetFilterManager;
	@Inject SchedulersFactory schedulersFactory;
	@Inject AddressMapper addressMapper;
	@Inject AbConfigProvider abConfigProvider;
	@Inject YCategoryManager categoryManager;
	@Inject CategoryInteractorFactory categoryInteractorFactory;
	@Inject GeoCoderInteractor geoCoderInteractor;
	@Inject YAccountManager accountManager;
	@Inject YExecutors executors;

	private CategoryInteractor categoryInteractor;
	private FiltersUiHelper filtersUiHelper;

	// Category:
	RelativeLayout categoryRow;
	ImageView categoryIconIv;
	TextView categoryTv;
	View categoeryTopSplitter;
	View categoerySplitter;
	View categoeryBottomSplitter;
	View locationSplitter;

	// Location:
	ViewGroup locationRow;
	TextView locationNameTv;

	// Radius:
	View filterRadiusRowLayout;
	View filterRadiusSeparator;
	SeekBar radiusSeekBar;
	TextView radiusTv;
	View radiusOverlayView;

	// For realty
	View locationSeparator;
	View realtyLocationBlock;
	TextView cityContent;
	TextView addressContent;
	TextView distanceContent;

	// Sort by:
	View filterOrderByRowLayout;
	View filterOrderBySeparator;
	TextView orderByTv;
	TextView orderByPublishDateTv;

	// Cost:
	EditText maxCostEditText;
	EditText minCostEditText;

	View beforeCostWrapper;
	View afterCostWrapper;
	View fieldsSeparator;
	RecyclerView fieldsRv;

	// View type:
	View filterViewTypeSeparator;
	View filterViewTypeWrapper;
	ImageView blockViewIv;
	ImageView titleViewIv;
	ImageView listViewIv;

	// additional fields
	View enablePaymentWrapper;
	View paymentWrapper;
	SwitchCompat paymentSwitch;
	SwitchCompat discountSwitch;
	View enableDeliveryWrapper;
	SwitchCompat deliverySwitch;
	View enableFreeDeliverySeparator;
	View enableFreeDeliveryWrapper;
	SwitchCompat freeDeliverySwitch;
	View priceBlockWrapper;
	View dateFilterWrapper;
	View resetFilterTextView;

	private String[] radiusModes;
	private String[] dateModes;
	private List<String> sortModes;

	/**
	 * Working copy of the filter; never mutated in place, only replaced by a rebuilt instance, and
	 * read again by every later step.
	 */
	private Filter filter;
	/**
	 * Set only when the location picker reports a change, so that apply logs a location event.
	 */
	private boolean isLocationChanged = false;
	/**
	 * Index into dateModes; kept outside the filter until apply, which converts it with
	 * getDateDeltaById.
	 */
	private int selectedDateId;
	/**
	 * Chosen list layout; written to columnModeProvider only on apply, so cancelling keeps the
	 * stored mode.
	 */
	private ColumnMode selectedViewMode;
	private boolean isMapMode = false;
	/**
	 * -1 means no field to highlight; cleared after the first scheme load so later reloads do not
	 * scroll again.
	 */
	private long focusFieldId = -1L;

	NestedScrollView filter_scrollView;
	private DynamicItemToListFilterFieldsMapper mapper;
	private Map<ColumnMode, ImageView> viewModeViews = new HashMap<>();
	private int accentColor = 0;
	private int iconsColor = 0;
	private FieldDynamicAdapter adapter;
	private DynamicActionHelper dynamicActionHelper;
	private DynamicItemCreator dynamicItemCreator;

	/**
	 * Options for the radius dialog, one per seek bar position; the selected flag marks the
	 * current radius and is kept in step with the seek bar by syncRadiusSelection.
	 */
	private List<SelectItem.Value> radiusValues;

	private CompoundButton.OnCheckedChangeListener paymentCheckedChangeListener = (buttonView, isChecked) -> {
		//do nothing for now
	};

	/**
	 * When either delivery switch is on, the radius jumps to the last seek bar position; when both
	 * are off it returns to the filter's default radius. Changing the progress fires
	 * onProgressChanged, which writes the radius into the filter.
	 */
	private CompoundButton.OnCheckedChangeListener deliveryCheckedChangeListener = (buttonView, isChecked) -> {
		if (deliverySwitch.isChecked() || freeDeliverySwitch.isChecked()) {
			radiusSeekBar.setProgress(radiusSeekBar.getMax());
		} else {
			radiusSeekBar.setProgress(filtersUiHelper.getRadiusId(filter.getDefaultRadiusInKm()));
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		// bind must run right after the layout is set, since every later step uses the bound
		// views.
		setContentView(R.layout.activity_filters);

		bind();

		// The interactor type and store id come from the intent, so store screens query store
		// categories instead of the main list.
		categoryInteractor = categoryInteractorFactory.get(getCategoryInteractorType(), getStoreId());

		AnalyticsManager.filter().visitPage();

		isMapMode = getIntent().getBooleanExtra(EXTRA_IS_MAP_MODE, false);
		focusFieldId = getIntent().getLongExtra(EXTRA_FOCUS_FIELD_ID, -1);
		// Removing the extra keeps a recreated activity from scrolling to the field again.
		getIntent().removeExtra(EXTRA_FOCUS_FIELD_ID);

		adapter = new FieldDynamicAdapter();
		dynamicActionHelper = new DynamicActionHelper(this);

		dynamicItemCreator = new DynamicItemCreator(this);
		adapter.setItemActionListener(dynamicActionHelper);
		fieldsRv.setLayoutManager(new NoScrollLayoutManager(this));
		fieldsRv.setAdapter(adapter);
		// The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
		// the outer view scrolls.
		ViewCompat.setNestedScrollingEnabled(fieldsRv, false);

		// On recreation the edited filter comes from the saved state; otherwise it starts as a
		// copy of the stored current filter without analytics data, so edits stay local until
		// apply.
		if (isActivityRestored()) {
			filter = bundle.getParcelable("app_filter_extra_key");
		} else {
			filter = FilterKt.copyWithoutAnalytics(filterManager.getCurrentFilter());
		}
		selectedViewMode = columnModeProvider.get(filterManager.currentFilterKey());

		mapper = new DynamicItemToListFilterFieldsMapper(new FilterStringsHelper(this));

		// Without a filter there is nothing to edit, so the screen closes before any view is
		// filled.
		if (filter == null) {
			finish();
			return;
		}

		filtersUiHelper = new FiltersUiHelper(filterResources);

		Category category = filter.getCategory();

		// Saved dynamic items are reused after recreation to avoid a new scheme request; otherwise
		// a real category loads its fields using the filter's attributes as request parameters,
		// and a null or fake category leaves the list empty.
		if (bundle != null && bundle.containsKey("y_extra_key_fields_list")) {
			adapter.update(bundle.getParcelableArrayList("y_extra_key_fields_list"));
		} else if (!CategoryKt.isNullOrFake(category)) {
			Category lastChildCategory = category.getLastChildCategory();
			YParams params = new YParams();
			DynamicDataCollector.attributesToYParams(FilterKt.getAttributes(filter), params);
			loadCategoryFields(lastChildCategory, params);
		} else {
			adapter.clear();
		}

		toolbar.inflateMenu(R.menu.menu_filters);
		toolbar.setOnMenuItemClickListener(this);
		toolbar.setNavigationOnClickListener(view -> {
			finish();
		});
		toolbar.setNavigationContentDescription(R.string.close);
		toolbar.tint();

		// view mode type
		viewModeViews.put(ColumnMode.TILE, titleViewIv);
		viewModeViews.put(ColumnMode.BLOCK, blockViewIv);
		viewModeViews.put(ColumnMode.LIST, listViewIv);
		titleViewIv.setOnClickListener(this::onChangeViewType);
		blockViewIv.setOnClickListener(this::onChangeViewType);
		listViewIv.setOnClickListener(this::onChangeViewType);

		// cost
		PriceTextWatcher.setup(R.string.roubles_short, maxCostEditText, null);
		PriceTextWatcher.setup(R.string.roubles_short, minCostEditText, null);

		minCostEditText.setText(TypeFormatter.formatCost(filter.getBottomPrice()));
		maxCostEditText.setText(TypeFormatter.formatCost(filter.getTopPrice()));
		// Both price boxes feed one stream; each change parses the two texts into a pair of
		// amounts (see getPriceFromString) and stores them as the filter's bottom and top prices.
		addDisposable(Observable.combineLatest(
				ViewKt.afterTextChangeEvents(minCostEditText),
				ViewKt.afterTextChangeEvents(maxCostEditText),
				this::getPriceFromTextViewAfterTextChangeEvent
		).subscribe(pair -> {
			if (pair.first != null && pair.second != null) {
				Filter.Builder builder = new Filter.Builder(filter);
				builder.bottomPrice(pair.first);
				builder.topPrice(pair.second);
				filter = builder.build();
			}
		}));
		// Tapping the area around a price box focuses it and opens the keyboard.
		afterCostWrapper.setOnClickListener(view -> {
			maxCostEditText.requestFocus();
			showSoftKeyboard(maxCostEditText);
		});
		beforeCostWrapper.setOnClickListener(view -> {
			minCostEditText.requestFocus();
			showSoftKeyboard(minCostEditText);
		});

		// radius and sort
		radiusModes = filtersUiHelper.getRadiusStrings(getResources());
		dateModes = filtersUiHelper.getDateStrings(getResources());
		sortModes = filtersUiHelper.getModesStrings(getResources(), false);

		// Needs filtersUiHelper and filter, so it runs after both are set.
		initRadiusValues();

		// Max equals the radius list size, giving size + 1 positions, the same count as
		// radiusValues; e.g. with 5 radii the progress runs 0 to 5.
		radiusSeekBar.setMax(FilterResourcesKt.SEARCH_RADIUS_LIST_KM.size());
		radiusSeekBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The position picks both the label and, through getRadiusById, the radius written
				// into the filter; moving the bar also takes focus from the price boxes and hides
				// the keyboard.
				String progressText = radiusModes[progress];

				radiusTv.setText(progressText);

				radiusSeekBar.announceForAccessibility(progressText);
				radiusSeekBar.setContentDescription(progressText);

				if (rootLayout != null) {
					rootLayout.requestFocus();
					hideSoftKeyboard();
				}

				Filter.Builder builder = new Filter.Builder(filter);
				builder.radius(filtersUiHelper.getRadiusById(progress));
				filter = builder.build();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

		});

		// Moves the seek bar to the filter's radius; this fires onProgressChanged, which sets the
		// label and rebuilds the filter.
		updateRadius();

		selectedDateId = filtersUiHelper.getDateId(filter.getDate());
		setDateChecked(selectedDateId);

		int modePosition = filtersUiHelper.getFiltersModePosition(filter.getSortMode());
		setSortChecked(modePosition);

		paymentSwitch.setChecked(filter.isOnlySafePayment());
		discountSwitch.setChecked(filter.isOnlyDiscount());
		deliverySwitch.setChecked(filter.isOnlyDelivery());
		freeDeliverySwitch.setChecked(filter.isOnlyFreeDelivery());

		// These must follow the radius setup because syncRadiusSelection reads the seek bar
		// progress that updateRadius just set.
		toggleAddressBlock(category);

		syncRadiusSelection();
		updateRadiusSelection();
		updatePriceSortBlocksVisibility();

		boolean enabledFreeDelivery = abConfigProvider.provideAbTestConfigCached().getTests().getFilterFreeDeliveryEnabled();
		androidx.core.view.ViewKt.setVisible(enableFreeDeliveryWrapper, enabledFreeDelivery && !isFromStore());
		androidx.core.view.ViewKt.setVisible(enableFreeDeliverySeparator, enabledFreeDelivery && !isFromStore());

		// Dynamic field changes ask for a new scheme: requests are debounced by 400 ms, skipped
		// while the last child category has no id, and each failure is swallowed inside flatMap so
		// the stream keeps running. The new items are filled with the values already entered, and
		// an empty result leaves the list unchanged.
		addDisposable("get_reload_subject", dynamicActionHelper.getReloadSubject()
				.debounce(400, TimeUnit.MILLISECONDS)
				.filter(p -> filter.getCategory().getLastChildCategory().id != null)
				.flatMap(params -> categoryManager.getFilterPresentationScheme(filter.getCategory().getLastChildCategory(), params.getMap())
						.doOnError(Throwable::printStackTrace)
						.onErrorResumeNext(Observable.empty()))
				.map(dynamicItemCreator::mapFieldData)
				.map(dynamicItems -> dynamicItemCreator.fillUpDynamicItems(dynamicItems, dynamicActionHelper.collectAdapterDataWithoutError(), true, false, true))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(dynamicItems -> {
					if (dynamicItems.size() > 0) {
						adapter.update(dynamicItems);
						if(isMapMode){
							fieldsSeparator.setVisibility(View.VISIBLE);
						}
					}
				}, Throwable::printStackTrace));

		// The separator starts hidden in map mode and is shown only once dynamic fields arrive.
		if (isMapMode) {
			fieldsSeparator.setVisibility(View.GONE);
		}

		updatePaymentSwitchAvailable();

		// Listeners are attached after the switches take the filter's values, so the initial
		// setChecked calls do not move the radius.
		paymentSwitch.setOnCheckedChangeListener(paymentCheckedChangeListener);
		deliverySwitch.setOnCheckedChangeListener(deliveryCheckedChangeListener);
		freeDeliverySwitch.setOnCheckedChangeListener(deliveryCheckedChangeListener);

		initTreeObserver(rootLayout, this);
	}


	/**
	 * Looks up every view and wires row clicks; each wrapper row toggles its own switch, so
	 * tapping anywhere on the row works.
	 */
	private void bind() {
		// views
		rootLayout = findViewById(R.id.root_layout);
		toolbar = findViewById(R.id.toolbar);

		// text fields cost:
		maxCostEditText = findViewById(R.id.tv_sum_to);
		minCostEditText = findViewById(R.id.tv_sum_from);

		// radius:
		filterRadiusRowLayout = findViewById(R.id.filter_radius_layout);
		filterRadiusSeparator = findViewById(R.id.filter_radius_separator);
		radiusSeekBar = findViewById(R.id.radius_seekbar);
		radiusTv = findViewById(R.id.tv_radius);
		radiusOverlayView = findViewById(R.id.radius_overlay_view);

		realtyLocationBlock = findViewById(R.id.realty_location_block);

		//location fields:
		locationSeparator = findViewById(R.id.location_separator);
		locationNameTv = findViewById(R.id.tv_location_name);
		cityContent = findViewById(R.id.tv_city);
		addressContent = findViewById(R.id.tv_address);
		distanceContent = findViewById(R.id.tv_dist);

		// sort
		filterOrderByRowLayout = findViewById(R.id.filter_order_by_layout);
		filterOrderBySeparator = findViewById(R.id.order_by_separator);
		orderByTv = findViewById(R.id.tv_order_by);
		orderByPublishDateTv = findViewById(R.id.tv_order_by_publish);
		categoryRow = findViewById(R.id.category_layout);
		locationRow = findViewById(R.id.row_location);

		// splitters
		categoeryTopSplitter = findViewById(R.id.categoery_top_splitter);
		categoerySplitter = findViewById(R.id.categoery_splitter);
		categoeryBottomSplitter = findViewById(R.id.categoery_bottom_splitter);
		locationSplitter = findViewById(R.id.location_splitter);

		// view mode
		blockViewIv = findViewById(R.id.block_view_iv);
		titleViewIv = findViewById(R.id.title_view_iv);
		listViewIv = findViewById(R.id.list_view_iv);

		// category views
		categoryIconIv = findViewById(R.id.iv_category_icon);
		categoryTv = findViewById(R.id.tv_category_name);
		afterCostWrapper = findViewById(R.id.right_edit_layout);
		beforeCostWrapper = findViewById(R.id.left_edit_layout);
		fieldsRv = findViewById(R.id.fields_rv);

		// view type
		filterViewTypeWrapper = findViewById(R.id.filter_view_type_wrapper);

		// payment safe
		paymentWrapper = findViewById(R.id.payment_wrapper);
		enablePaymentWrapper = findViewById(R.id.enable_payment_wrapper);
		enablePaymentWrapper.setOnClickListener(v -> paymentSwitch.toggle());
		paymentSwitch = findViewById(R.id.payment_switch);
		discountSwitch = findViewById(R.id.discount_switch);

		// delivery
		enableDeliveryWrapper = findViewById(R.id.enable_delivery_wrapper);
		enableDeliveryWrapper.setOnClickListener(v -> deliverySwitch.toggle());
		deliverySwitch = findViewById(R.id.delivery_switch);
		enableFreeDeliverySeparator = findViewById(R.id.enable_free_delivery_separator);
		enableFreeDeliveryWrapper = findViewById(R.id.enable_free_delivery_wrapper);
		enableFreeDeliveryWrapper.setOnClickListener(v -> freeDeliverySwitch.toggle());
		freeDeliverySwitch = findViewById(R.id.free_delivery_switch);

		dateFilterWrapper = findViewById(R.id.date_filter_wrapper);

		resetFilterTextView = findViewById(R.id.reset_filter);

		filter_scrollView = findViewById(R.id.filter_scrollView);
		priceBlockWrapper = findViewById(R.id.price_filter_wrapper);

		fieldsSeparator = findViewById(R.id.fieldsSeparator);
		filterViewTypeSeparator = findViewById(R.id.filter_view_type_separator);

		// events
		findViewById(R.id.distance_layout).setOnClickListener(v -> onDistanceBlockClick());
		findViewById(R.id.city_layout).setOnClickListener(v -> onCityBlockClick());
		findViewById(R.id.address_layout).setOnClickListener(v -> onAddressBlockClick());
		findViewById(R.id.discount_layout).setOnClickListener(v -> discountSwitch.toggle());
		categoryRow.setOnClickListener(this::chooseCategory);
	}

	private void updatePriceSortBlocksVisibility() {
		priceBlockWrapper.setVisibility(View.VISIBLE);
		dateFilterWrapper.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the full address of the location in the realty block, or the placeholder when the
	 * mapper returns empty text.
	 */
	private void updateAddressSelection(ExtendedLocation location) {
		String fullAddress = addressMapper.fullAddress(location);
		makeViewFilled(addressContent, fullAddress);
	}

	/**
	 * Asks the category interactor whether payment options apply to the current category; when
	 * they do not, the block is hidden and all four switches and their filter flags are cleared so
	 * no hidden option stays active.
	 */
	private void updatePaymentSwitchAvailable() {
		addDisposable(categoryInteractor
				.isPaymentOptionAvailable(filter.getCategory())
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(
						isVisible -> {
							if (isVisible) {
								paymentWrapper.setVisibility(View.VISIBLE);
							} else {
								paymentWrapper.setVisibility(View.GONE);
								paymentSwitch.setChecked(false);
								discountSwitch.setChecked(false);
								deliverySwitch.setChecked(false);
								freeDeliverySwitch.setChecked(false);
								Filter.Builder filterBuilder = new Filter.Builder(filter);
								filterBuilder.isOnlySafePayment(false);
								filterBuilder.isOnlyDiscount(false);
								filterBuilder.isOnlyDelivery(false);
								filterBuilder.isOnlyFreeDelivery(false);
								filter = filterBuilder.build();
							}
						}
				)
		);
	}

	/**
	 * Empty text shows the not-filled placeholder in the icons color; any other text shows in the
	 * accent color.
	 */
	private void makeViewFilled(TextView textView, CharSequence text) {
		boolean isEmpty = TextUtils.isEmpty(text);
		textView.setTextColor(ContextCompat.getColor(this, isEmpty ? R.color.icons : R.color.accent));
		textView.setText(isEmpty ? getString(R.string.not_filled) : text);
	}

	/**
	 * Builds one option per seek bar position, ids 0 through the list size inclusive; the last
	 * index is flagged to getRadiusString as the final entry, and the option matching the filter's
	 * current radius is preselected.
	 */
	private void initRadiusValues() {
		Resources resources = getResources();
		int radiusId = filtersUiHelper.getRadiusId(filter.getRadius());
		radiusValues = new ArrayList<>();
		for (int i = 0, count = FilterResourcesKt.SEARCH_RADIUS_LIST_KM.size(); i <= count; i++) {
			String text = filtersUiHelper.getRadiusString(resources,i, i == count);
			radiusValues.add(SelectItem.Value.newValue(i, text, radiusId == i, i));
		}
	}

	/**
	 * Clears the list first so fields of the old category never stay visible; a null category or
	 * one without an id leaves it empty. Fetched fields are prefilled from the filter's
	 * attributes, and the subscription is kept under the "get_scheme" tag.
	 */
	private void loadCategoryFields(@Nullable Category category, YParams params) {
		adapter.clear();

		if (category != null && category.id != null) {
			YCategoryManager.get().getFilterPresentationScheme(category, params.getMap())
					.map(dynamicItemCreator::mapFieldData)
					.map(dynamicItems -> dynamicItemCreator
							.fillUpDynamicItems(dynamicItems, FilterKt.getAttributes(filter), true, false, true))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<List<AbsDynamicItem>>() {

						@Override
						public void onSubscribe(Disposable d) {
							addDisposable("get_scheme", d);
						}

						@Override
						public void onNext(List<AbsDynamicItem> dynamicItems) {
							if (dynamicItems.size() > 0) {
								adapter.update(dynamicItems);
								if(isMapMode){
									fieldsSeparator.setVisibility(View.VISIBLE);
								}
								// Only this initial load path scrolls to the field requested
								// through the intent.
								highlightFocusedField(dynamicItems);
							}
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
						}

						@Override
						public void onComplete() {
						}
					});

		}
	}

	void onDistanceBlockClick() {
		hideSoftKeyboard();
		// Opens the radius dialog with a null tag; onPositiveClick uses that empty tag to tell its
		// answer from dynamic field dialogs.
		SelectDialogFragment.newInstance(null, getString(R.string.search_radius), radiusValues, false , false).show(getSupportFragmentManager(), null);
	}

	void onCityBlockClick() {
		startActivityForResult(new Intent(this, LocationListActivity.class), 498);
	}

	/**
	 * Address editing needs an existing location; with none the tap does nothing.
	 */
	void onAddressBlockClick() {
		ExtendedLocation location = filter.getLocation();
		if (location != null) {
			AddressSubwayActivity.open(this, location);
		}
	}

	public boolean isFromStore() {
		return getIntent() != null &&  getIntent().getBooleanExtra(EXTRA_FROM_STORE, false);
	}

	public String getStoreId() {
		return getIntent().hasExtra("store_id")
				? getIntent().getStringExtra("store_id")
				: "";
	}

	public String getCategoryInteractorType() {
		return isFromStore()
				? "store_category_type"
				: "main_category_type";
	}

	/**
	 * Only changes the local selection and repaints the icons; the mode is stored on apply.
	 */
	private void onChangeViewType(View iconImageView) {
		if (iconImageView != null) {
			switch (iconImageView.getId()) {
				case R.id.block_view_iv:
					selectedViewMode = ColumnMode.BLOCK;
					break;
				case R.id.list_view_iv:
					selectedViewMode = ColumnMode.LIST;
					break;
				case R.id.title_view_iv:
					selectedViewMode = ColumnMode.TILE;
					break;
			}

			updateUi();
		}
	}

	@Override
	protected void onStart() {
		// Refreshing on each start updates the category row, location text and radius state after
		// returning from a child screen.
		super.onStart();
		// Here we updating UI:
		updateUi();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Apply runs several checks, logs analytics, builds the final filter, then collects the
		// dynamic fields asynchronously; the result is set and the screen finished only when that
		// collection succeeds.
		if (item.getItemId() == R.id.menu_filters_apply_action_id) {

			int filtersModePosition = filtersUiHelper.getFiltersModePosition(filter.getSortMode());
			// Sort positions 0 and 1 need a location; without one the user is asked to choose it
			// and nothing is applied.
			if ((filtersModePosition == 1 || filtersModePosition == 0) && filter.isNullLocation()) {
				showToast(R.string.choose_location);
				return false;
			}

			long bottomPrice = filter.getBottomPrice();
			long topPrice = filter.getTopPrice();

			// -1 means no upper limit; otherwise the top must be at least the bottom, e.g. bottom
			// 50000 and top 20000 shows the error alert.
			if (topPrice != -1 && topPrice < bottomPrice) {
				showErrorAlert(getString(R.string.enter_correct_prices));
				return false;
			}

			switch (filter.getSortMode()) {
				case 0:
					AnalyticsManager.FilterSort.byDefault();
					break;
				case 1:
					AnalyticsManager.FilterSort.distance();
					break;
				case 2:
					AnalyticsManager.FilterSort.price();
					break;
				case 3:
					AnalyticsManager.FilterSort.date();
					break;
			}

			// For the "nedvijimost" category the radius comes from the option picked in the radius
			// dialog, for others from the seek bar position; both map to a radius through
			// getRadiusById.
			String categorySlug = filter.getCategory().slug;
			int radiusId = TextUtils.equals("nedvijimost", categorySlug) ?
					getSelectedValueId() : radiusSeekBar.getProgress();
			int radius = filtersUiHelper.getRadiusById(radiusId);
			// The stored filter serves as the baseline for deciding which analytics events to
			// send.
			Filter appliedFilter = filterManager.getCurrentFilter();
			if (appliedFilter != null && appliedFilter.getRadius() != radius) {
				AnalyticsManager.filter().radius();
			}

			Filter.Builder builder = new Filter.Builder(filter);
			builder.radius(radius);
			filter = builder.build();

			if (appliedFilter != null && (appliedFilter.getBottomPrice() != bottomPrice || appliedFilter.getTopPrice() != topPrice)) {
				AnalyticsManager.filter().price();
			}

			switch (selectedDateId) {
				case 0:
					AnalyticsManager.FilterPublished.Publish24h();
					break;
				case 1:
					AnalyticsManager.FilterPublished.Publish7d();
					break;
				case 2:
					AnalyticsManager.FilterPublished.PublishDefault();
					break;
			}

			String currentFilterKey = filterManager.currentFilterKey();
			// The view mode is persisted only when it differs from the stored one, and only then
			// logged.
			if (selectedViewMode != columnModeProvider.get(currentFilterKey)) {
				columnModeProvider.set(currentFilterKey, selectedViewMode);
				AnalyticsManager.filter().mainView(selectedViewMode);
			}

			if (!filter.isDefaultCategory()) {
				String cat1 = filter.getCategory().id;
				Category child = filter.getCategory().getLastChildCategory();
				// A fake child category is reported as an empty id.
				String cat2 = child.isFake ? "" : child.id;
				if (cat1 != null && cat2 != null) {
					AnalyticsManager.filter().categories(cat1, cat2);
				}
			}

			if (paymentSwitch.isChecked()) {
				AnalyticsManager.filter().payAd();
			}

			if (deliverySwitch.isChecked()) {
				AnalyticsManager.filter().delivery();
			}

			// Switch states and the date choice are read from the views here, so their values at
			// apply time win over anything set earlier in the filter.
			Filter.Builder resultBuilder = new Filter.Builder(filter);
			resultBuilder.date(filtersUiHelper.getDateDeltaById(selectedDateId));
			resultBuilder.topPrice(topPrice);
			resultBuilder.bottomPrice(bottomPrice);
			resultBuilder.isOnlySafePayment(paymentSwitch.isChecked());
			resultBuilder.isOnlyDiscount(discountSwitch.isChecked());
			resultBuilder.isOnlyDelivery(deliverySwitch.isChecked());
			resultBuilder.isOnlyFreeDelivery(freeDeliverySwitch.isChecked());
			resultBuilder.isForceFilter(true);
			filter = resultBuilder.build();

			if (isLocationChanged) {
				AnalyticsManager.filter().setLocation();
			}

			// Any earlier unfinished collection is dropped, so repeated apply taps leave only the
			// latest one running.
			clearDisposable("filter_collect");
			DynamicDataCollector.collectAsFilterField(mapper, adapter.getItems())
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(new SingleObserver<List<FilterField>>() {
						@Override
						public void onSubscribe(Disposable d) {
							addDisposable("filter_collect", d);
						}

						@Override
						public void onSuccess(List<FilterField> fields) {
							Filter.Builder builder = new Filter.Builder(filter);
							builder.filterFields(fields);
							filter = builder.build();

							// setColumnMode hands back the filter together with a flag: when set,
							// background updates are allowed for every filter key related to the
							// current one and all related filters are updated; otherwise only the
							// current filter is replaced.
							filter = FilterKt.setColumnMode(
									filter,
									getColumnMode(),
									(shouldPropagate, filter) -> {
										if (shouldPropagate) {
											Set<String> filterKeys = columnModeProvider.getFilterRelation().getRelatedKeys(filterManager.currentFilterKey());
											backgroundUpdateManager.notifyBackgroundUpdateAllow(filterKeys.toArray(new String[0]));
											filterManager.updateRelatedFilters(filter);
										} else {
											filterManager.updateCurrentFilter(filter);
										}
										return Unit.INSTANCE;
									}
							);

							setResult(RESULT_OK, getFilterIntent(filter));
							finish();
						}

						@Override
						public void onError(Throwable e) {
							showErrorAlert(e.getMessage());
						}
					});
		}
		return false;
	}

	@Nullable
	private ColumnMode getColumnMode() {
		return selectedViewMode != null
				? selectedViewMode
				: columnModeProvider.get(filterManager.currentFilterKey());
	}

	private void showErrorAlert(String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(R.string.ok, null);
		showDialog(alertDialogBuilder.create());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the edited filter and the dynamic items under the keys onCreate reads on
		// recreation.
		outState.putParcelable("app_filter_extra_key", filter);
		outState.putParcelableArrayList("y_extra_key_fields_list", new ArrayList<>(adapter.getItems()));
		super.onSaveInstanceState(outState);
	}

	/**
	 * Get category from {@link FilterCategoryActivity}
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the dynamic field helper first, so field-editing screens it
		// launched can update their items.
		dynamicActionHelper.onActivityResult(requestCode, resultCode, data);
		// 4011 is the request code used by chooseLocation.
		if (requestCode == 4011 && resultCode == RESULT_OK) {
			ExtendedLocation location = ChooseLocationActivity.getLocationFromIntent(data);
			if (location != null) {
				if (ChooseLocationActivity.isLocationChanged(data)) {
					isLocationChanged = true;
				}
				updateFilterLocation(location);
			}
		}
		// 839 is the request code used by chooseCategory. The builder is copied before the
		// asynchronous payment check, and everything in the callback builds on it.
		if (requestCode == 839 && resultCode == RESULT_OK) {
			if (data != null) {
				Category category = data.getParcelableExtra("category_extra_25");
				if (category != null) {
					Filter.Builder builder = new Filter.Builder(filter);
					addDisposable(categoryInteractor
							.isPaymentOptionAvailable(category)
							.subscribeOn(schedulersFactory.getWork())
							.observeOn(schedulersFactory.getMain())
							.subscribe(isVisible -> {
								// With the preset enabled and not in a store, delivery is switched
								// on and radius 0 is put in the builder. The switch listener
								// already replaced the filter with the maximum radius, but
								// building from the earlier builder copy replaces that, and
								// updateRadius then moves the seek bar to match radius 0.
								if (presetFilterManager.isPresetFilterEnabled(isVisible) && !isFromStore()) {
									deliverySwitch.setChecked(true);
									builder.radius(0);
									presetFilterManager.isPresentFilterShowed();
								}

								builder.category(category);
								// A category with subcategories loads fields for its last child
								// with empty parameters; otherwise the dynamic list is cleared.
								if (category.getHasSubcategories()){
									loadCategoryFields(category.getLastChildCategory(), new YParams());
								}else{
									adapter.clear();
								}
								// The filter is rebuilt before the row, radius, address and
								// payment views are refreshed, since they all read it.
								filter = builder.build();
								updateCategoryRow();
								updateRadius();
								toggleAddressBlock(category);
								syncRadiusSelection();

								ExtendedLocation location = filter.getLocation();
								if (location != null) {
									updateCitySelection(location);
								}
								if (location != null) {
									updateAddressSelection(location);
								}
								updateRadiusSelection();
								updatePriceSortBlocksVisibility();
								updatePaymentSwitchAvailable();
							})
					);
				}
			}
		}else if(requestCode == 498 && resultCode == RESULT_OK){
			ExtendedLocation location = data.getParcelableExtra("y_extra_key_loaction");
			if(location != null){
				location.isMyLocation = false;
				updateFilterLocation(location);
			}
		} else if (requestCode == 127 && resultCode == RESULT_OK) {
			hideSoftKeyboard();
			ExtendedLocation location = data.getParcelableExtra(AddressSubwayActivity.EXTRA_LOCATION);
			if (location != null) {
				updateFilterLocation(location);
			}
		}
		// Taking focus here keeps the price boxes from holding focus after a child screen returns.
		rootLayout.requestFocus();
	}

	/**
	 * Stores the location in the filter and refreshes the location row and the realty city and
	 * address rows together.
	 */
	private void updateFilterLocation(ExtendedLocation location) {
		Filter.Builder builder = new Filter.Builder(filter);
		builder.location(location);
		filter = builder.build();
		locationNameTv.setText(ExtendedLocationKt.getAddressString(location, false));
		updateCitySelection(location);
		updateAddressSelection(location);
	}

	/**
	 * Marks as selected only the dialog option whose id equals the seek bar position.
	 */
	private void syncRadiusSelection() {
		if (radiusValues != null) {
			int radiusId = radiusSeekBar.getProgress();
			for (SelectItem.Value value : radiusValues) {
				value.setSelected(value.getId() == radiusId);
			}
		}
	}

	/**
	 * Realty categories use the city, address and distance block instead of the location and
	 * radius rows; in map mode that block is hidden as well.
	 */
	private void toggleAddressBlock(Category category) {
		if(CategoryUtils.isRealtyCategory(category)){
			locationRow.setVisibility(View.GONE);
			filterRadiusRowLayout.setVisibility(View.GONE);
			locationSeparator.setVisibility(View.GONE);
			realtyLocationBlock.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
			locationSplitter.setVisibility(View.GONE);
		}else{
			locationRow.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
			filterRadiusRowLayout.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
			locationSeparator.setVisibility(View.VISIBLE);
			realtyLocationBlock.setVisibility(View.GONE);
			locationSplitter.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Passes the current category, store flag and store id so the picker can list the same
	 * category source; the answer arrives with code 839.
	 */
	public void chooseCategory(View view) {
		Intent intent = new Intent(this, FilterCategoryActivity.class);
		intent.putExtra("category_extra_25", this.filter.getCategory());
		intent.putExtra(EXTRA_FROM_STORE, isFromStore());
		intent.putExtra("store_id", getStoreId());
		startActivityForResult(intent, 839);
	}

	/**
	 * In map mode the stored filter is kept but its realty settings are stripped; otherwise it is
	 * reset. The screen then closes without setting a result.
	 */
	public void resetFilter(View view) {
		if (isMapMode) {
			Filter currentFilter = FilterKt.getExcludedRealtySettingsFilter(FilterKt.copyWithoutAnalytics(filterManager.getCurrentFilter()));
			filterManager.updateCurrentFilter(currentFilter);
		} else {
			filterManager.resetCurrentFilter();
		}
		finish();
	}

	private Intent getFilterIntent(Filter filter) {
		Intent intent = new Intent();
		intent.putExtra("app_filter_extra_key", filter);
		return intent;
	}

	public void chooseLocation(View view) {
		hideSoftKeyboard();
		ChooseLocationActivity.start(this, filter.getLocation(), 4011, false);
	}

	public void showOrderByAlert(View view) {
		if (rootLayout != null) {
			rootLayout.requestFocus();
		}
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_filter_dialog);
		List<String> sortModesWithoutNull = new ArrayList<>(sortModes);
		// Null entries are dropped from the list shown in the dialog; the tapped index goes to
		// setSortChecked.
		sortModesWithoutNull.removeAll(Collections.singleton(null));
		arrayAdapter.addAll(sortModesWithoutNull);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		alertDialogBuilder.setTitle(R.string.filter_order_by);
		alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		alertDialogBuilder.setAdapter(arrayAdapter, (dialog, which) -> setSortChecked(which));
		showDialog(alertDialogBuilder.create());
	}

	public void showPublishOrderAlert(View view) {
		if (rootLayout != null) {
			rootLayout.requestFocus();
		}
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_filter_dialog);
		arrayAdapter.addAll(Arrays.asList(dateModes));

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		alertDialogBuilder.setTitle(R.string.published);
		alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		alertDialogBuilder.setAdapter(arrayAdapter, (dialog, which) -> setDateChecked(which));
		showDialog(alertDialogBuilder.create());
	}

	/**
	 * Only records the index and its label; the filter gets the date at apply.
	 */
	private void setDateChecked(int which) {
		selectedDateId = which;
		orderByPublishDateTv.setText(dateModes[selectedDateId]);
	}

	/**
	 * Converts the list index to a sort mode and writes it into the filter.
	 */
	private void setSortChecked(int which) {
		Filter.Builder builder = new Filter.Builder(filter);
		builder.sortMode(filtersUiHelper.getFiltersMode(which));
		filter = builder.build();
		orderByTv.setText(sortModes.get(which));
	}

	private void updateUi() {
		updateCategoryRow();

		// A location flagged as needing a description is geocoded first. doOnSubscribe runs on the
		// work thread picked by subscribeOn, so the "getting address" text is posted to the main
		// thread.
		if (filter.getLocation() == null) {
			locationNameTv.setText(getString(R.string.location_not_detected));
		} else {
			ExtendedLocation location = filter.getLocation();
			if (location.isNeedUpdateDescription()) {
				addDisposable(geoCoderInteractor.locationByGeo(location)
						.doOnSubscribe(disposable -> getMainHandler().post(() -> locationNameTv.setText(R.string.getting_address)))
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(this::updateFilterLocation, e -> locationNameTv.setText(R.string.cant_get_address)));
			} else {
				updateFilterLocation(location);
			}
		}

		orderByTv.setText(sortModes.get(filter.getSortMode()));

		// Without a location the radius makes no sense, so the seek bar is disabled and covered by
		// the overlay.
		if (filter.isNullLocation()) {
			radiusOverlayView.setVisibility(View.VISIBLE);
			radiusSeekBar.setEnabled(false);
		} else {
			radiusOverlayView.setVisibility(View.GONE);
			radiusSeekBar.setEnabled(true);
		}
		// The chosen view mode icon is tinted with the accent color, the others with the icons
		// color.
		for (ColumnMode type : viewModeViews.keySet()) {
			ImageView imageView = viewModeViews.get(type);
			if (imageView != null) {
				imageView.setColorFilter(getViewModeViewColor(type == selectedViewMode));
			}
		}

		filterViewTypeWrapper.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		filterViewTypeSeparator.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		categoryRow.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		categoeryTopSplitter.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		categoerySplitter.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		categoeryBottomSplitter.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		filterRadiusSeparator.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		filterOrderByRowLayout.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
		filterOrderBySeparator.setVisibility(isMapMode ? View.GONE : View.VISIBLE);
	}

	private void updateCategoryRow() {
		Category category = filter.getCategory();
		// A null or fake category is replaced by the category loaded for the fixed id "1000000"; a
		// failure shows a toast and closes the screen.
		Single<Category> categoryObservable = categoryInteractor.getById("1000000");
		Single<Category> categoryObservable1 = Single.just(category);
		Single<Category> obs = CategoryKt.isNullOrFake(category) ? categoryObservable : categoryObservable1;
		addDisposable(LOAD_CATEGORY_DISPOSABLE_TAG, obs
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.doOnError(throwable -> {
					showToast(R.string.category_list_load_errr_msg);
				})
				.subscribe(this::handleCategory, throwable -> finish())
		);
	}

	/**
	 * Loads the category icon from its URL, or shows the tinted default icon when there is none.
	 * The label shows "parent / child" when the first subcategory is real, otherwise only the
	 * parent title.
	 */
	private void handleCategory(Category category) {
		String lastIconUrl = category.getLastIconUrl();
		if (!TextUtils.isEmpty(lastIconUrl)) {
			Picasso.with(this)
					.load(lastIconUrl)
					.fit()
					.into(categoryIconIv);
		} else {
			categoryIconIv.setImageDrawable(getDefaultCategoryIcon());
		}

		Category child = null;
		if (category.getHasSubcategories()){
			child = category.subcategories.get(0);
		}
		if (child != null && !child.isFake) {
			final String textCategory = category.title + " / " + child.title;
			categoryTv.setText(textCategory);
		} else {
			categoryTv.setText(category.title);
		}
	}

	private static final String LOAD_CATEGORY_DISPOSABLE_TAG = "load_category";

	/**
	 * Moving the progress fires onProgressChanged, which writes the matching radius back into the
	 * filter.
	 */
	private void updateRadius() {
		final int radius = filter.getRadius();
		radiusSeekBar.setProgress(filtersUiHelper.getRadiusId(radius));
		radiusSeekBar.setContentDescription(radiusModes[radiusSeekBar.getProgress()]);
		radiusTv.setText(radiusModes[filtersUiHelper.getRadiusId(radius)]);
	}

	/**
	 * Colors are resolved once and cached; a cached 0 in either field resolves both again.
	 */
	private int getViewModeViewColor(boolean isEnabled) {
		if (iconsColor == 0 || accentColor == 0) {
			accentColor = ContextCompat.getColor(this, R.color.accent);
			iconsColor = ContextCompat.getColor(this, R.color.icons);
		}
		return isEnabled ? accentColor : iconsColor;
	}

	private Drawable getDefaultCategoryIcon() {
		return ImageTools.getTintedIcon(
				ContextCompat.getDrawable(this, R.drawable.icon_cat),
				ContextCompat.getColor(this, R.color.icons));
	}

	/**
	 * A null editable counts as empty text, which parses to -1.
	 */
	private Pair<Long, Long> getPriceFromTextViewAfterTextChangeEvent(YUIEvent.AfterTextChange minCost, YUIEvent.AfterTextChange maxCost) {
		final String minPriceStr = minCost.getEditable() == null ? "" : minCost.getEditable().toString();
		final String maxPriceStr = maxCost.getEditable() == null ? "" : maxCost.getEditable().toString();

		return new Pair<>(getPriceFromString(minPriceStr), getPriceFromString(maxPriceStr));
	}

	private long getPriceFromString(String src) {
		try {
			src = src.replaceAll(getString(R.string.roubles_short), "");
			src = src.replaceAll("\u00A0", "");
			double cost = Double.parseDouble(src);
			return (long) (cost * 100);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public void clearFocus() {
		if (rootLayout != null) {
			rootLayout.requestFocus();
		}
	}

	@Override
	public Intent provideGroupIntent() {
		Intent intent = new Intent(this, YDynamicFieldActivity.class);
		intent.putParcelableArrayListExtra("attributes_key", new ArrayList<>(FilterKt.getAttributes(filter)));
		intent.putExtra("presentation_key", "filter");
		intent.putExtra("allow_empty_group_key", true);
		return intent;
	}

	@Override
	public FieldDynamicAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onPositiveClick(String tag, List<SelectItem.Value> value) {
		if (!TextUtils.isEmpty(tag)) {
			dynamicActionHelper.onPositiveClick(tag, value);
		} else if (value != null && !value.isEmpty()) {
			radiusValues = new ArrayList<>(value);
			updateRadiusSelection();
		}
	}

	/**
	 * Returns the id of the first selected radius option, or 0 when none is selected.
	 */
	private int getSelectedValueId() {
		for (SelectItem.Value value : radiusValues) {
			if (value.isSelected()) {
				return (int) value.getId();
			}
		}
		return 0;
	}

	/**
	 * Shows the locality, else the short description, else the placeholder.
	 */
	private void updateCitySelection(ExtendedLocation location) {
		String city = null;
		if (!TextUtils.isEmpty(location.locality)) {
			city = location.locality;
		} else if (!TextUtils.isEmpty(location.shortDescription)) {
			city = location.shortDescription;
		}
		makeViewFilled(cityContent, city);
	}

	/**
	 * Shows the text of the first selected radius option in the distance row, or the placeholder
	 * when the list is null, empty or has no selection.
	 */
	private void updateRadiusSelection() {
		if (radiusValues != null && !radiusValues.isEmpty()) {
			boolean isSelectedRadius = false;
			for (SelectItem.Value value : radiusValues) {
				if (value.isSelected()) {
					isSelectedRadius = true;
					makeViewFilled(distanceContent, value.getValue());
					break;
				}
			}
			if (!isSelectedRadius) {
				makeViewFilled(distanceContent, null);
			}
		} else {
			makeViewFilled(distanceContent, null);
		}
	}

	/**
	 * Hides the keyboard first so it does not stay over the dialog.
	 */
	private void showDialog(Dialog dialog){
		hideSoftKeyboard();
		dialog.show();
	}

	/**
	 * Looks up the requested field among the loaded items and clears focusFieldId whether or not
	 * it is found, so it is handled only once. The scroll waits for a layout pass because the view
	 * holder exists only after the list is laid out.
	 */
	private void highlightFocusedField(List<AbsDynamicItem> dynamicItems) {
		if(focusFieldId != -1) {
			int index = -1;
			for (int i = 0; i < dynamicItems.size(); i++) {
				if (dynamicItems.get(i).getId() == focusFieldId) {
					index = i;
					break;
				}
			}
			focusFieldId = -1;
			if (index != -1) {
				int finalIndex = index;
				fieldsRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						RecyclerView.ViewHolder viewHolder = fieldsRv.findViewHolderForAdapterPosition(finalIndex);
						filter_scrollView.smoothScrollTo(0, (int) viewHolder.itemView.getY());

						// Select and group items are opened as if tapped; other items pulse once
						// by scaling to 95% and back over 400 ms after a 100 ms delay.
						if(adapter.getItem(finalIndex) instanceof SelectItem || adapter.getItem(finalIndex) instanceof GroupItem) {
							dynamicActionHelper.onItemClick(finalIndex);
						} else {
							viewHolder.itemView.animate().scaleX(0.95f).scaleY(0.95f)
									.setInterpolator(new CycleInterpolator(1))
									.setDuration(400)
									.setStartDelay(100)
									.start();
						}

						// The listener removes itself so the scroll and action run on one layout
						// pass only.
						fieldsRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});
			}
		}
	}

	@Override
	public void keyboardShown() {
		// While the keyboard is up the reset view is hidden and the scroll view's bottom padding
		// removed.
		resetFilterTextView.setVisibility(View.GONE);
		filter_scrollView.setPadding(0,0,0,0);
	}

	@Override
	public void keyboardHide() {
		resetFilterTextView.setVisibility(View.VISIBLE);
		// When the keyboard closes the reset view comes back and the scroll view regains 47dp of
		// bottom padding.
		filter_scrollView.setPadding(0,0,0, ScreenUtils.dpToPx(47));
	}

	@Override
	public YActivity getYActivity() {
		return this;
	}
}
