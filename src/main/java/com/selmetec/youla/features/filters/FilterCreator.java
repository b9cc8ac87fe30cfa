/*
 * Turns a FilterParams request into a Filter delivered through an RxJava Single. build seeds a
 * builder with the search text and pairs it with the parent category resolved from the category
 * slugs. It then copies radius, prices, publish time, flags, location, column mode, sort mode and
 * salary type onto the builder. When the params carry an attributes JSON array, the category's
 * presentation scheme is loaded, and each attribute entry is matched by slug to a FieldData and
 * converted into a FilterField according to its widget kind. Finally the location is filled from
 * fallbacks, and a fake category with no title gets the default title read from resources.
 */
package com.selmetec.youla.features.filters;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.base.action.api.model.base.FilterParams;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.filters.ColumnMode;
import com.selmetec.youla.data.model.filters.SalaryType;
import com.selmetec.youla.domain.model.attribute.AttributeValue;
import com.selmetec.youla.features.dynamic.presentation.DynamicDataCollector;
import com.selmetec.youla.features.dynamic.presentation.DynamicItemMapper;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.ValueData;
import com.selmetec.youla.filters.api.FilterStringsHelper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.data.model.Filter;
import com.selmetec.youla.filters.api.data.model.FilterField;
import com.selmetec.youla.filters.api.domain.PresetFilterManager;
import com.selmetec.youla.impl.dependencies.FilterBuilder;
import com.selmetec.youla.impl.internal.domain.FilterConstants;
import com.selmetec.youla.impl.internal.domain.model.FilterResourcesKt;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.common.data.model.ExtendedLocationKt;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.utils.TypeFormatter;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterCreator implements FilterBuilder {

    private final FilterStringsHelper stringsHelper;
    private final RxFilterManager filterManager;
    private final RxLocationManager locationManager;
    /**
     * Read once at construction from resources; only fillDefaultCategoryTitle uses it.
     */
    private final String defaultCategoryTitle;
    private final CategoryInteractor categoryInteractor;
    private final YCategoryManager categoryManager;
    private final PresetFilterManager presetFilterManager;

    @Inject
    public FilterCreator(Application application,
                  RxFilterManager filterManager,
                  RxLocationManager locationManager,
                  CategoryInteractor categoryInteractor,
                  YCategoryManager categoryManager,
                  PresetFilterManager presetFilterManager) {
        this.stringsHelper = new FilterStringsHelper(application);
        this.filterManager = filterManager;
        this.locationManager = locationManager;
        this.defaultCategoryTitle = application.getString(R.string.all_adverts);
        this.categoryInteractor = categoryInteractor;
        this.categoryManager = categoryManager;
        this.presetFilterManager = presetFilterManager;
    }

    /**
     * Accepts 0, or a radius in meters whose kilometer conversion appears in
     * SEARCH_RADIUS_LIST_KM; for any other value applyParams leaves the builder's radius
     * unchanged.
     */
    private boolean isValidSearchRadius(int searchRadius) {
        return searchRadius == 0
                || FilterResourcesKt.SEARCH_RADIUS_LIST_KM
                .contains(TypeFormatter.metersToKm(searchRadius));
    }

    @NonNull
    private Filter fillDefaultCategoryTitle(@NonNull Filter filter) {
        // Mutates the category object in place; only a fake category whose title is null or empty
        // is touched, so real categories keep their own title.
        Category category = filter.getCategory();
        if (category.isFake && TextUtils.isEmpty(category.title)) {
            category.title = defaultCategoryTitle;
        }
        return filter;
    }

    /**
     * Picks a location in three steps: the filter's own if valid, then the location manager's last
     * known one if valid, then the location of the current filter held by filterManager. The last
     * fallback is taken without a validity check, and the result goes into a new Filter built from
     * a copy of the input.
     */
    @NonNull
    private Filter resolveLocation(@NonNull Filter filter) {
        ExtendedLocation filterLocation = filter.getLocation();
        ExtendedLocation location = !ExtendedLocationKt.isValid(filterLocation)
                ? locationManager.lastKnownLocation()
                : filterLocation;
        location = !ExtendedLocationKt.isValid(location)
                ? filterManager.getCurrentFilter().getLocation()
                : location;
        return new Filter.Builder(filter)
                .location(location)
                .build();
    }

    private void collectFieldDataBySlug(List<FieldData> fieldDataList,
                                        Map<String, FieldData> keyMap) {
        if (fieldDataList == null) return;
        // A null list ends the recursion. The tree is walked depth-first, registering each node
        // before its children; when two fields share a slug, the one visited later replaces the
        // earlier entry.
        for (FieldData fieldData : fieldDataList) {
            if (fieldData.getSlug() != null) {
                keyMap.put(fieldData.getSlug(), fieldData);
            }
            collectFieldDataBySlug(fieldData.getFieldDataList(), keyMap);
        }
    }

    @NonNull
    private ColumnMode resolveColumnMode(@Nullable String viewType, Category category) {
        // A missing view type falls back to the saved preset for this category under the category
        // filter key, while any string other than list or block yields TILE.
        if (viewType == null) {
            return presetFilterManager.getColumnModePreset(category, "CATEGORY_FILTER_KEY");
        } else {
            switch (viewType) {
                case "list":
                    return ColumnMode.LIST;
                case "block":
                    return ColumnMode.BLOCK;
            }
        }
        return ColumnMode.TILE;
    }

    private int resolveSortMode(@Nullable String dynamicSortValue,
                                Category category,
                                @Nullable Boolean fromSavedSearchFavorites) {
        // An explicit sort value wins: it is mapped through sortModesMap, and an unknown value
        // gives 0. With no sort value, a request from saved-search favorites also gives 0 and
        // skips the category preset. Otherwise the preset is used, or 0 when none exists.
        if (!TextUtils.isEmpty(dynamicSortValue)) {
            Integer sortModeCode = FilterConstants.sortModesMap().get(dynamicSortValue);
            if (sortModeCode != null) {
                return sortModeCode;
            } else {
                return 0;
            }
        } else if (fromSavedSearchFavorites != null && fromSavedSearchFavorites) {
            return 0;
        } else {
            Integer presetSortMode = presetFilterManager.getSortOrderPreset(category);
            if (presetSortMode != null) {
                return presetSortMode;
            }
            return 0;
        }
    }

    private boolean isNonNegative(int value){
        return value >= 0;
    }

    private boolean isValidPublishTime(long publishedTimeHours){
        // The long is narrowed to int before the lookup, so only hour counts listed in
        // publishTimeList pass.
        return FilterConstants.publishTimeList().contains((int) publishedTimeHours);
    }

    private FilterField buildFilterField(JSONObject jsonObject, FieldData fieldData) {
        // The builder is seeded with slug, id and name before the widget is checked; a field with
        // no widget yields null and is dropped by buildFilterFields.
        FilterField.Builder filterFieldBuilder = new FilterField.Builder(fieldData.getSlug())
                .setId(fieldData.getId())
                .setName(fieldData.getName());

        String widget = fieldData.getWidget();
        if (widget == null) return null;

        // a field that fails to parse is skipped
        switch (widget) {
            // Select: the same values array is read twice. Once it becomes AttributeValue entries
            // stored on the field, and once it becomes SelectItem values used only for their
            // display strings, which build the title. A JSON error leaves the switch and returns
            // null.
            case "select":
                try {
                    ArrayList<AttributeValue> attributeValues = buildAttributeValues(jsonObject.getJSONArray("values"), fieldData);
                    List<SelectItem.Value> selectedValues = buildSelectItems(jsonObject.getJSONArray("values"), fieldData);
                    List<String> valuesTitles = new ArrayList<>();
                    for (SelectItem.Value selectedValue : selectedValues) {
                        valuesTitles.add(selectedValue.getValue());
                    }
                    filterFieldBuilder.setValues(attributeValues)
                            .setDependentSlug(fieldData.getParams().getDependentSlug())
                            .setRequireReload(fieldData.getParams().getReloadOnSelect())
                            .setTitle(stringsHelper
                                    .getSelectItemTitle(fieldData.getName(), valuesTitles));
                    return filterFieldBuilder.build();
                } catch (JSONException e) {
                    break;
                }
            case "input":
                try {
                    // Input: the title is built from the raw value before scaling, while the
                    // stored single value is scaled by the float factor; a factor that is null or
                    // below 1 is treated as 1. Any exception thrown here drops the field, not only
                    // JSON errors.
                    String value = jsonObject.getString("value");
                    filterFieldBuilder.setTitle(stringsHelper.getSimpleItemTitle(fieldData.getName(), value));
                    if (DynamicItemMapper.WidgetDataType.requireFloatFactor(fieldData.getType())) {
                        Integer floatFactorParam = fieldData.getParams().getFloatFactor();
                        int floatFactor = floatFactorParam == null || floatFactorParam < 1 ?
                                1 : floatFactorParam;
                        value = String.valueOf(MathUtils.applyFloatFactor(value, floatFactor));
                    }
                    filterFieldBuilder.setSingleValue(value);
                    return filterFieldBuilder.build();
                } catch (Exception e) {
                    break;
                }
            case "text_area":
                try {
                    String value = jsonObject.getString("value");
                    // The text goes through prepareValue with the string type, and the prepared
                    // text is used for both the title and the stored value.
                    String applyValue = DynamicDataCollector.prepareValue("string", value);
                    filterFieldBuilder
                            .setTitle(stringsHelper.getSimpleItemTitle(fieldData.getName(), applyValue))
                            .setSingleValue(applyValue);
                    return filterFieldBuilder.build();
                } catch (JSONException e) {
                }
                return null;
            case "range_int":
                try {
                    JSONObject range = jsonObject.getJSONObject("range");
                    // A missing from or to defaults to -1. Both bounds are then scaled by the
                    // float factor, where null or 0 means 1, and the scaled values feed both the
                    // stored range and the title.
                    long fromInt = range.optLong("from", -1);
                    long toInt = range.optLong("to", -1);

                    Integer floatFactorParam = fieldData.getParams().getFloatFactor();
                    int floatFactor = floatFactorParam == null || floatFactorParam == 0 ? 1 : floatFactorParam;
                    Long fromCent = MathUtils.applyFloatFactor(fromInt, floatFactor);
                    Long toCent = MathUtils.applyFloatFactor(toInt, floatFactor);
                    filterFieldBuilder.setRangeValues(fromCent, toCent)
                            .setTitle(stringsHelper.getRangeItemTitle(fieldData.getName(),
                                    fromCent, toCent, floatFactor, widget));
                    return filterFieldBuilder.build();
                } catch (JSONException e) {
                }
                return null;
            case "range_date":
                try {
                    JSONObject range = jsonObject.getJSONObject("range");
                    // Dates use the same -1 default for missing bounds but are not scaled; the
                    // factor 1 is passed only for the title.
                    long from = range.optLong("from", -1);
                    long to = range.optLong("to", -1);
                    filterFieldBuilder.setRangeValues(from, to)
                            .setTitle(stringsHelper.getRangeItemTitle(fieldData.getName(),
                                    from, to, 1, widget));
                    return filterFieldBuilder.build();
                } catch (JSONException e) {
                }
                return null;
        }
        // Widgets not handled above, and select or input fields that failed to parse, end here
        // with null.
        return null;
    }

    private ArrayList<AttributeValue> buildAttributeValues(JSONArray jsonValues, FieldData fieldData) {
        ArrayList<AttributeValue> values = new ArrayList<>();
        if (jsonValues == null) return values;
        // Elements without an id are skipped. An element whose id matches several ValueData
        // entries adds one value per match, and an element that fails to parse is logged and
        // skipped without stopping the loop.
        for (int i = 0; i < jsonValues.length(); i++) {
            try {
                JSONObject valueJsonObject = jsonValues.getJSONObject(i);
                if (!valueJsonObject.has("id")) continue;
                long valueId = valueJsonObject.getLong("id");
                for (ValueData v : fieldData.getValueDataList()) {
                    if (v.getId().equals(valueId)) {
                        values.add(new AttributeValue(valueId, v.getValue(), v.getOrder()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Follows the same matching rules as buildAttributeValues but produces SelectItem values
     * marked selected and carrying the icon URL; the id is read again for every ValueData
     * compared.
     */
    private ArrayList<SelectItem.Value> buildSelectItems(JSONArray jsonValues, FieldData fieldData) {
        ArrayList<SelectItem.Value> values = new ArrayList<>();
        if (jsonValues == null) return values;
        for (int i = 0; i < jsonValues.length(); i++) {
            try {
                JSONObject valueJsonObject = jsonValues.getJSONObject(i);
                if (!valueJsonObject.has("id")) continue;
                for (ValueData v : fieldData.getValueDataList()) {
                    long valueId = valueJsonObject.getLong("id");
                    if (v.getId().equals(valueId)) {
                        values.add(new SelectItem.Value(valueId, v.getValue(), true, v.getOrder(), v.getIconUrl()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    private List<FilterField> buildFilterFields(JSONArray jsonFilterModels,
                                                HashMap<String, FieldData> keyMap) {
        List<FilterField> filterFields = new ArrayList<>();
        // Entries with an empty slug, a slug unreadable from JSON, or a slug with no FieldData in
        // the scheme are skipped; the order of the result follows the JSON array.
        for (int i = 0; i < jsonFilterModels.length(); i++) {
            try {
                JSONObject model = jsonFilterModels.getJSONObject(i);
                String slug = model.getString("slug");
                if (!TextUtils.isEmpty(slug) && keyMap.containsKey(slug)) {
                    FilterField filterField = buildFilterField(model, keyMap.get(slug));
                    if (filterField != null) {
                        filterFields.add(filterField);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return filterFields;
    }

    private Filter.Builder applyParams(FilterParams params,
                                       Filter.Builder filterBuilder,
                                       Category parentCategory) throws Exception {
        // The parent category is always set, even when it is the fake category from
        // resolveParentCategory.
        filterBuilder.category(parentCategory);
        Integer distanceMax = params.getDistanceMax();
        if (distanceMax != null && isValidSearchRadius(distanceMax)) {
            // The radius arrives in meters and is stored in whole kilometers, e.g. 5000 becomes 5.
            filterBuilder.radius(Math.round(distanceMax / 1000));
        }

        Integer priceFrom = params.getPriceFrom();
        if (priceFrom != null && isNonNegative(priceFrom)) {
            // Prices arrive in whole units and are stored multiplied by 100, so 150 becomes 15000.
            // The multiplication is done in long, so large prices do not overflow int.
            filterBuilder.bottomPrice(priceFrom * 100L);
        }

        // Same rule as priceFrom: a missing or negative value leaves the bound unset.
        Integer priceTo = params.getPriceTo();
        if (priceTo != null && isNonNegative(priceTo)) {
            filterBuilder.topPrice(priceTo * 100L);
        }

        Long publishedTimeHours = params.getPublishedTime();
        if (publishedTimeHours != null && isValidPublishTime(publishedTimeHours)) {
            // Hours are converted to seconds, e.g. 24 becomes 86400.
            filterBuilder.date(publishedTimeHours * 3600);
        }
        // Each flag is copied only when present, so a missing flag keeps whatever the builder
        // already holds.
        Boolean isSafePayment = params.isSafePayment();
        if (isSafePayment != null) {
            filterBuilder.isOnlySafePayment(isSafePayment);
        }
        Boolean isDiscount = params.isDiscount();
        if (isDiscount != null) {
            filterBuilder.isOnlyDiscount(isDiscount);
        }
        Boolean isDelivery = params.isDelivery();
        if (isDelivery != null) {
            filterBuilder.isOnlyDelivery(isDelivery);
        }
        Boolean isFreeDelivery = params.isFreeDelivery();
        if (isFreeDelivery != null) {
            filterBuilder.isOnlyFreeDelivery(isFreeDelivery);
        }
        Boolean isPromoted = params.isPromoted();
        if (isPromoted != null) {
            filterBuilder.isPromoted(isPromoted);
        }
        Boolean storeMode = params.getStoreMode();
        if (storeMode != null) {
            filterBuilder.storeMode(storeMode);
        }
        ExtendedLocation location = params.getLocation();
        // Only a non-default location is applied, and applying it also marks the filter as forced.
        if (location != null && !location.isDefault()) {
            filterBuilder.isForceFilter(true);
            filterBuilder.location(location);
        }
        filterBuilder.columnMode(resolveColumnMode(params.getViewType(), parentCategory));
        String sort = params.getSort();
        Boolean fromSavedSearchFavorites = params.isFromSavedSearchFavorites();
        // Sort mode is resolved before isFromSavedSearchFavorites is stored, but resolveSortMode
        // reads the flag straight from params, so this order does not change the outcome.
        filterBuilder.sortMode(
                resolveSortMode(sort, parentCategory, fromSavedSearchFavorites)
        );

        if (fromSavedSearchFavorites != null) {
            filterBuilder.isFromSavedSearchFavorites(fromSavedSearchFavorites);
        }

        Integer salaryTypeInt = params.getSalaryType();
        // A missing salary type is stored as null rather than converted.
        filterBuilder.salaryType(salaryTypeInt == null ? null : SalaryType.Companion.getFromInt(salaryTypeInt));

        return filterBuilder;
    }

    private SingleSource<Filter> createFilterSingle(FilterParams params, Filter.Builder filterBuilder) throws Exception {
        // Returns the deferred single, so scheme loading starts only when the flatMap in build
        // subscribes to it.
        return deferFilter(params, filterBuilder);
    }

    private Filter buildFilterWithFields(JSONArray filterJsonArray,
                                         Filter.Builder filterBuilder,
                                         List fieldDataList) throws Exception {
        // The slug map covers nested fields too, so attributes can refer to fields at any depth of
        // the scheme.
        HashMap<String, FieldData> keyMap = new HashMap<>();
        collectFieldDataBySlug(fieldDataList, keyMap);
        List<FilterField> filterFields = buildFilterFields(filterJsonArray, keyMap);
        filterBuilder.filterFields(filterFields);
        return filterBuilder.build();
    }

    private SingleSource buildFilterWithScheme(Filter.Builder filterBuilder, FilterParams params) throws Exception {
        // The builder is built here first to read the category; in the attributes branch the same
        // builder is reused and built again after the fields are added.
        Filter filter = filterBuilder.build();
        JSONArray filterJsonArray = params.getAttributes();
        if (filterJsonArray == null) {
            return Single.just(filter)
                    .map(this::fillDefaultCategoryTitle);
        } else {
            // The scheme is loaded for the deepest child of the category, with the selected
            // attribute values passed as request params built by buildYParams.
            Category category = filter.getCategory().getLastChildCategory();
            return categoryManager.loadFilterPresentationScheme(category, buildYParams(filterJsonArray))
                    .map(fieldDataList -> buildFilterWithFields(filterJsonArray, filterBuilder, fieldDataList))
                    .map(this::fillDefaultCategoryTitle);
        }
    }

    private Single<Category> resolveParentCategory(@NonNull FilterParams filterParams) {
        String categorySlug = filterParams.getCategorySlug();
        // The subcategory slug, when present, takes precedence over the category slug; the fake
        // instance only carries that slug into categoryInteractor.getParent.
        if (!TextUtils.isEmpty(categorySlug)) {
            String subCategorySlug = filterParams.getSubCategorySlug();
            Category lastCategory = Category.getFAKE_INSTANCE();
            lastCategory.slug = TextUtils.isEmpty(subCategorySlug) ? categorySlug : subCategorySlug;
            return categoryInteractor.getParent(lastCategory, true);
        } else {
            // Without a category slug the fake category is used as is, and
            // fillDefaultCategoryTitle later gives it the default title if it has none.
            return Single.just(Category.getFAKE_INSTANCE());
        }
    }

    @NonNull
    private static YParams buildYParams(@NonNull JSONArray jsonArray) {
        YParams yParams = new YParams();
        // Values are numbered per slug across the whole array, so two entries for the same slug
        // continue one sequence.
        Map<String, Integer> keyCounterMap = new HashMap<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                String slug = object.getString("slug");
                if (object.has("values")) {
                    JSONArray valuesJsonArray = object.getJSONArray("values");
                    for (int k = 0; k < valuesJsonArray.length(); k++) {
                        try {
                            JSONObject jsonValue = valuesJsonArray.getJSONObject(k);
                            long valueId = jsonValue.getLong("id");
                            int counter = 0;
                            if (keyCounterMap.containsKey(slug)) {
                                counter = keyCounterMap.get(slug) + 1;
                            }
                            keyCounterMap.put(slug, counter);
                            // For slug brand with value ids 7 and 9 this adds params[brand][0]=7
                            // and params[brand][1]=9; a value without a readable id is skipped
                            // before the counter moves.
                            String key = String.format("params[%s][%d]", slug, counter);
                            yParams.add(key, String.valueOf(valueId));
                        } catch (JSONException ignored) {
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        return yParams;
    }

    @NonNull
    private Single<Filter> deferFilter(@NonNull FilterParams params, Filter.Builder filterBuilder) {
        // Deferring postpones buildFilterWithScheme until subscription, and any exception it
        // throws is delivered as an error of the returned Single.
        return Single.defer(() -> buildFilterWithScheme(filterBuilder, params));
    }

    @Override
    @NonNull
    public Single<Filter> build(@NonNull FilterParams filterParams) {
        // Params that fail isCorrect produce the empty forced filter, with only the default-title
        // step applied.
        if(filterParams.isCorrect()) {
            Filter.Builder builder = new Filter.Builder(new Filter());
            // Every filter from this path is marked forced, whether or not a location is supplied.
            builder.isForceFilter(true);
            return Single.just(builder)
                    .map(b -> {
                        String search = filterParams.getSearch();
                        // Empty search text is not copied, leaving the builder's default.
                        if (search != null && !search.isEmpty()) {
                            b.search(search);
                        }
                        return b;
                    })
                    .zipWith(resolveParentCategory(filterParams),
                            (filterBuilder, category) ->
                                    applyParams(filterParams, filterBuilder, category))
                    .flatMap(filterBuilder -> createFilterSingle(filterParams, filterBuilder))
                    .map(this::resolveLocation)
                    .map(this::fillDefaultCategoryTitle);
        } else {
            return Single.just(Filter.Companion.getEmptyForceFilter())
                    .map(this::fillDefaultCategoryTitle);
        }
    }

}
