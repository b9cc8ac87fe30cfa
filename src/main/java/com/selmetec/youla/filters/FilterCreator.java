/*
 * Turns an incoming filter description into a Filter, either from the query parameters of a Uri or
 * from a JSONObject. The Uri path runs synchronously and blocks on the category lookup. The JSON
 * path is a Single chain that fills one Filter.Builder step by step: scalar fields, then category,
 * then attributes (which need the category), then location. Both paths finish with the same three
 * helpers. ensureLocation fills a missing location, ensureColumnMode copies the column mode of the
 * current filter from RxFilterManager, and ensureCategoryName labels a fake category. Invalid
 * individual values are dropped quietly, while input with none of the recognised keys gives no
 * filter (Uri) or an empty force filter (JSON).
 */
package com.selmetec.youla.filters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.ValueData;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.filters.domain.model.FilterField;
import com.selmetec.youla.impl.internal.domain.model.FilterResourcesKt;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.location.SpLocationCacheKt;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.filters.api.FilterStringsHelper;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.dynamic.DynamicDataCollector;
import com.selmetec.youla.utils.dynamic.DynamicItemMapper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-call state; every build starts from a fresh Filter, so one instance can serve many
 * requests.
 */
public class FilterCreator {
    /**
     * Built from the injected Context in the constructor and used only to compose the
     * human-readable titles of attribute fields.
     */
    private final FilterStringsHelper filterStringsHelper;
    private final RxFilterManager rxFilterManager;
    private final RxLocationManager locationManager;
    /**
     * Resolved once at construction from a string resource, and given to fake categories that have
     * no title.
     */
    private final String defaultCategoryString;
    private final CategoryInteractor categoryInteractor;

    @javax.inject.Inject
    public FilterCreator(Context context,
                         RxFilterManager rxFilterManager,
                         RxLocationManager locationManager,
                         CategoryInteractor categoryInteractor) {
        this.filterStringsHelper = new FilterStringsHelper(context);
        this.rxFilterManager = rxFilterManager;
        this.locationManager = locationManager;
        this.defaultCategoryString = context.getString(R.string.all_adds);
        this.categoryInteractor = categoryInteractor;
    }

    public Filter buildFilter(Uri uri) throws Exception {
        Set<String> parameterNames = uri.getQueryParameterNames();
        // Returns null, rather than an empty filter, when none of the recognised parameter names
        // is present; callers must handle that null.
        if (!isInputFilterCorrect(parameterNames)) {
            return null;
        }

        Filter.Builder builder = new Filter.Builder(new Filter());
        // Every filter built here is marked as forced, just as in the JSON path.
        builder.isForceFilter(true);

        if (parameterNames.contains("search")) {
            final String search = uri.getQueryParameter("search");
            if (!TextUtils.isEmpty(search)) {
                builder.search(search);
            }
        }

        if (parameterNames.contains("category")) {
            // A fake category carries only the slug to look up; a subcategory slug, when given,
            // replaces the category slug before the lookup.
            Category newCategory = Category.getFAKE_INSTANCE();
            newCategory.slug = uri.getQueryParameter("category");
            if (parameterNames.contains("subcategory")) {
                newCategory.slug = uri.getQueryParameter("subcategory");
            }
            // blockingGet waits on the calling thread until the interactor answers. A null answer
            // leaves the builder without a category.
            Category category = categoryInteractor.getTopParent(newCategory, true).blockingGet();
            if (category != null) {
                builder.category(category);
            }
        }

        if (parameterNames.contains("distance_max")) {
            // getQueryParameter gives null for a key present without a value, and Integer.parseInt
            // then throws NumberFormatException out of buildFilter, as it does for any non-numeric
            // text; the same holds for every parseInt below.
            final int radius = Integer.parseInt(uri.getQueryParameter("distance_max"));
            if (distanceMaxIsValid(radius)) {
                // Metres become kilometres by integer division before rounding, so 5000 gives 5
                // and 5999 also gives 5.
                builder.radius(Math.round(radius / 1000));
            }
        }

        if (parameterNames.contains("price_from")) {
            final int bottomPrice = Integer.parseInt(uri.getQueryParameter("price_from"));
            if (priceIsValid(bottomPrice)) {
                // Prices arrive in whole units and are stored ×100, e.g. 1500 → 150000. The
                // multiplication is done in long, so large inputs do not wrap around.
                builder.bottomPrice(bottomPrice * 100L);
            }
        }

        if (parameterNames.contains("price_to")) {
            final int topPrice = Integer.parseInt(uri.getQueryParameter("price_to"));
            if (priceIsValid(topPrice)) {
                builder.topPrice(topPrice * 100L);
            }
        }

        if (parameterNames.contains("published_time")) {
            final long time = Long.parseLong(uri.getQueryParameter("published_time"));
            if (publishTimeIsValid(time)) {
                // The value is in hours and the filter wants seconds: 24 becomes 24 × 3600 =
                // 86400.
                builder.date(time * 60L * 60L);
            }
        }

        if (parameterNames.contains("sort")) {
            final String sort = uri.getQueryParameter("sort");
            if (!TextUtils.isEmpty(sort) && sortModeIsValid(sort)) {
                // sortModeIsValid has already checked the key, so getSortMode does not fall back
                // to its default here.
                builder.sortMode(getSortMode(sort));
            }
        }

        if (parameterNames.contains("payment_mode")) {
            // Only the exact number 1 turns the flag on. Any other number turns it off explicitly,
            // and the four flags below follow the same rule.
            builder.isOnlySafePayment(Integer.parseInt(uri.getQueryParameter("payment_mode")) == 1);
        }

        if (parameterNames.contains("discount_mode")) {
            builder.isOnlyDiscount(Integer.parseInt(uri.getQueryParameter("discount_mode")) == 1);
        }

        if (parameterNames.contains("delivery_mode")) {
            builder.isOnlyDelivery(Integer.parseInt(uri.getQueryParameter("delivery_mode")) == 1);
        }

        if (parameterNames.contains("free_delivery")) {
            builder.isOnlyFreeDelivery(Integer.parseInt(uri.getQueryParameter("free_delivery")) == 1);
        }

        if (parameterNames.contains("show_china_only")) {
            builder.isOnlyChina(Integer.parseInt(uri.getQueryParameter("show_china_only")) == 1);
        }

        // The order matters only for location and column mode. The category name step just labels
        // an untitled fake category in place.
        return ensureCategoryName(ensureColumnMode(ensureLocation(builder.build())));
    }

    public Single<Filter> buildFilterObservable(JSONObject json) {
        // The JSON path does not fail on missing keys. Without any recognised key it emits an
        // empty force filter instead of null.
        if(isInputFilterCorrect(json)) {
            final Filter.Builder minFilter = new Filter.Builder(new Filter())
                    .isForceFilter(true);
            // Each stage gets the builder from the previous one and returns it, so all steps up to
            // the attribute stage mutate the same Filter.Builder.
            return Single.just(minFilter)
                    .map(builder -> applySearch(json, builder))
                    .map(builder -> {
                        // One try block covers all the scalar fields. A JSONException, such as
                        // "price_from" holding non-numeric text, keeps the fields already set and
                        // skips every field after it.
                        try {
                            if (json.has("distance_max")) {
                                final int radius = json.getInt("distance_max");
                                if (distanceMaxIsValid(radius)) {
                                    builder.radius(Math.round(radius / 1000));
                                }
                            }

                            if (json.has("price_from")) {
                                final int bottomPrice = json.getInt("price_from");
                                if (priceIsValid(bottomPrice)) {
                                    builder.bottomPrice(bottomPrice * 100L);
                                }
                            }

                            if (json.has("price_to")) {
                                final int topPrice = json.getInt("price_to");
                                if (priceIsValid(topPrice)) {
                                    // умножаем на 100 для хранения в рублях и копейках
                                    builder.topPrice(topPrice * 100L);
                                }
                            }

                            if (json.has("published_time")) {
                                final long time = json.getLong("published_time");
                                // сервер работает в часах, фильтр в секундах
                                if (publishTimeIsValid(time)) {
                                    builder.date(time * 60 * 60);
                                }
                            }

                            if (json.has("sort")) {
                                final String sort = json.getString("sort");
                                if (!TextUtils.isEmpty(sort) && sortModeIsValid(sort))
                                    builder.sortMode(getSortMode(sort));
                            }

                            if(json.has("payment_mode")) {
                                // optInt yields 0 for a missing or non-numeric value, so such
                                // input leaves the flag off instead of throwing.
                                builder.isOnlySafePayment(json.optInt("payment_mode", 0) == 1);
                            }

                            if(json.has("discount_mode")) {
                                builder.isOnlyDiscount(json.optInt("discount_mode", 0) == 1);
                            }

                            if(json.has("delivery_mode")) {
                                builder.isOnlyDelivery(json.optInt("delivery_mode", 0) == 1);
                            }

                            if(json.has("free_delivery")) {
                                builder.isOnlyFreeDelivery(json.optInt("free_delivery", 0) == 1);
                            }

                            if(json.has("show_china_only")) {
                                // This key is read as a boolean here, while the Uri path reads it
                                // as a number compared with 1.
                                builder.isOnlyChina(json.optBoolean("show_china_only", false));
                            }

                            if(json.has("is_promoted")) {
                                // is_promoted is read only by the JSON path, and on its own it
                                // does not make isInputFilterCorrect accept the input.
                                builder.isPromoted(json.optBoolean("is_promoted", false));
                            }

                        } catch (JSONException e) {
                        }
                        return builder;
                    })
                    .zipWith(loadCategory(json), (builder, category) -> applyCategory(builder, category))
                    .flatMap(builder -> getAttributesFromJson(json, builder)) //задание атрибутов в билдер и сборка фильтра
                    .map(filter -> getLocationFromJson(json, new Filter.Builder(filter)))
                    .map(this::ensureLocation)
                    .map(this::ensureColumnMode)
                    .map(filter -> {
                        Filter.Builder builder = new Filter.Builder(filter);
                        // Only the three listed view types are accepted. Any other string, or a
                        // non-string value, leaves the view type as it was.
                        if(json.has("view_type")) {
                            try {
                                String viewType = json.getString("view_type");
                                switch (viewType) {
                                    case "list":
                                    case "tile":
                                    case "block":
                                        builder.viewType(viewType);
                                        break;
                                }
                            } catch (JSONException e) {
                            }
                        }
                        return builder.build();
                    })
                    .map(this::ensureCategoryName);
        } else {
            // isInputFilterCorrect rejected the input, so none of its fields is read.
            return Single.just(Filter.Companion.getEmptyForceFilter())
                    .map(this::ensureCategoryName);
        }
    }

    private Filter ensureColumnMode(Filter filter) {
        // Replaces whatever column mode the filter carried with the one of the current filter.
        // valueOf throws IllegalArgumentException if a constant name has no match in the older
        // enum.
        Filter.Builder builder = new Filter.Builder(filter);
        // The current filter holds the newer enum; the builder takes the older one of the same constants.
        builder.columnMode(com.selmetec.youla.models.filters.ColumnMode.valueOf(rxFilterManager.getCurrentFilter().getColumnMode().name()));
        return builder.build();
    }

    /**
     * The location manager and the current filter hold the newer location model; this filter takes
     * the older one. Null stays null.
     */
    private static ExtendedLocation toEntityLocation(com.selmetec.youla.location.common.data.model.ExtendedLocation location) {
        return location == null ? null : com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(location);
    }

    private Filter ensureLocation(Filter filter) {
        // The fallback order is: the filter's own location, then the device's last known location,
        // then the current filter's location.
        ExtendedLocation filterLocation = filter.getLocation();

        if(!SpLocationCacheKt.isValid(filterLocation)) {
            filterLocation = toEntityLocation(locationManager.lastKnownLocation());
        }

        if(!SpLocationCacheKt.isValid(filterLocation)) {
            // This last candidate is kept even when it is not valid, so the result may still hold
            // an invalid or null location.
            filterLocation = toEntityLocation(rxFilterManager.getCurrentFilter().getLocation());
        }

        Filter.Builder builder = new Filter.Builder(filter);
        builder.location(filterLocation);
        return builder.build();
    }

    /**
     * Declared with throws Exception so it fits an RxJava map function. optString gives an empty
     * string for a null value, which counts as no search.
     */
    static Filter.Builder applySearch(JSONObject json, Filter.Builder builder) throws Exception {
        if (json.has("search")) {
            final String search = json.optString("search");
            if (!TextUtils.isEmpty(search)) {
                builder.search(search);
            }
        }
        return builder;
    }

    /**
     * Only adapts the zip callback signature; the category is always set, including a fake one.
     */
    static Filter.Builder applyCategory(Filter.Builder builder, Category category) throws Exception {
        builder.category(category);
        return builder;
    }

    private Single<Category> loadCategory(JSONObject json) {
        // A subcategory without a category key is ignored here, because the category slug decides
        // whether a lookup happens at all.
        String categoryString = json != null ? json.optString("category") : "";
        if (!TextUtils.isEmpty(categoryString)) {
            String subcategoryString = json.optString("subcategory");
            Category newCategory = Category.getFAKE_INSTANCE();
            newCategory.slug = !TextUtils.isEmpty(subcategoryString)
                    ? subcategoryString
                    : categoryString;
            // This path asks for getParent, while the Uri path asks for getTopParent with a flag.
            return categoryInteractor.getParent(newCategory);
        } else {
            // Emits a fake category so that zipWith still receives a value when no category was
            // given.
            return Single.just(Category.getFAKE_INSTANCE());
        }
    }

    private Filter ensureCategoryName(Filter filter) {

        // A null filter is passed through unchanged.
        if(filter == null) {
            return null;
        }

        //Указываем название категории если оно не определено
        Category category = filter.getCategory();
        if(category == null) {
            category = Category.getFAKE_INSTANCE();
        }

        // Only a fake category with an empty title is relabelled. The category object is changed
        // in place, so the filter returned is the same instance.
        if(category.isFake && TextUtils.isEmpty(category.title)) {
            category.title = defaultCategoryString;
        }

        return filter;
    }

    /*
       Парсим поле location json-запроса в Location
    */
    private Filter getLocationFromJson(JSONObject json, Filter.Builder builder){
        // A location is taken only when short_address, latitude and longitude are all present. A
        // missing city becomes an empty locality.
        if(json.has("location")) {
            try {
                ExtendedLocation extendedLocation = ExtendedLocation.getDEFAULT_INSTANCE();
                JSONObject jsonLocation = json.getJSONObject("location");
                boolean hasName = jsonLocation.has("short_address");
                boolean hasLatitude = jsonLocation.has("latitude");
                boolean hasLongitude = jsonLocation.has("longitude");
                if(hasName && hasLatitude && hasLongitude) {
                    extendedLocation.locality = jsonLocation.optString("city");
                    // optDouble yields NaN for a non-numeric coordinate rather than throwing.
                    extendedLocation.lat = jsonLocation.optDouble("latitude");
                    extendedLocation.lng = jsonLocation.optDouble("longitude");
                    extendedLocation.isMyLocation = false;
                    // Both description fields get the short address.
                    extendedLocation.description = extendedLocation.shortDescription = jsonLocation.optString("short_address");

                    // An explicit location also marks the filter as forced.
                    builder.isForceFilter(true);
                    builder.location(extendedLocation);
                }
            } catch (JSONException e) {
                // A "location" value that is not an object lands here, and the filter is built
                // without it.
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    private Single<Filter> getAttributesFromJson(JSONObject json, Filter.Builder builder) {
        // Built once only to read the category. getCategory() must not be null here, which the
        // category stage before it ensures by always setting one.
        Filter filter = builder.build();
        if (json.has("attributes")) {
            // The presentation scheme is requested for the deepest child category, together with
            // the selected value ids as request parameters.
            Category lastCategory = filter.getCategory().getLastChildCategory();
            return YCategoryManager.get().loadFilterPresentationScheme(lastCategory, getParamsFromJsonAttribute(json))
                    .map(filedData -> {
                        final HashMap<String, FieldData> fieldDatas = new HashMap<>();
                        // The scheme's field data arrives as a tree, and flattening it by slug
                        // lets each attribute in the request find its field at any depth.
                        fieldDataToMap(filedData, fieldDatas);
                        try {
                            List<FilterField> filterFields = jsonToFilterFields(json.getJSONArray("attributes"), fieldDatas);
                            // A JSONException when reading the array leaves the builder without
                            // attribute fields, while the filter is still emitted.
                            builder.filterFields(filterFields);
                        } catch (JSONException e) {
                        }
                        return builder.build();
                    })
                    .map(this::ensureCategoryName);
        } else {
            return Single.just(filter)
                    .map(this::ensureCategoryName);
        }
    }

    private static YParams getParamsFromJsonAttribute(JSONObject json) {
        YParams params = new YParams();
        // Counts the values already written per slug, so that indexes continue across repeated
        // attribute entries with the same slug.
        Map<String, Integer> counters = new HashMap<>();
        if (json.has("attributes")) {
            try {
                JSONArray attributesArray = json.getJSONArray("attributes");
                for(int i = 0; i < attributesArray.length(); i++){
                    try {
                        JSONObject attribute = attributesArray.getJSONObject(i);
                        String slug = attribute.getString("slug");
                        if (attribute.has("values")) {
                            JSONArray valuesArray = attribute.getJSONArray("values");
                            for(int j = 0; j < valuesArray.length(); j++){
                                try {
                                    JSONObject value = valuesArray.getJSONObject(j);
                                    long id = value.getLong("id");
                                    int valueIndex = 0;
                                    if(counters.containsKey(slug)) {
                                        // Example: slug "color" with ids 5 and 7 gives
                                        // params[color][0]=5 and params[color][1]=7. A later
                                        // "color" entry with id 9 adds params[color][2]=9.
                                        valueIndex = counters.get(slug)+1;
                                    }
                                    counters.put(slug, valueIndex);
                                    params.add(String.format("params[%s][%d]", slug, valueIndex), String.valueOf(id));
                                } catch (JSONException e) {
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                }

            } catch (JSONException e) {

            }
        }
        return params;
    }

    /**
     * Walks the tree depth first. For a repeated slug the later entry overwrites the earlier one,
     * and an entry without a slug is not stored, though its children are still visited.
     */
    private void fieldDataToMap(List<FieldData> fieldDatas, Map<String, FieldData> map) {
        if(fieldDatas != null) {
            for (FieldData data : fieldDatas) {
                if (data.getSlug() != null) {
                    map.put(data.getSlug(), data);
                }
                fieldDataToMap(data.getFieldDataList(), map);
            }
        }
    }

    /**
     * Keeps the request's attribute order. Empty or unknown slugs and fields that cannot be
     * converted are left out; a malformed entry is logged and skipped.
     */
    private List<FilterField> jsonToFilterFields(JSONArray attributesArray, HashMap<String, FieldData> fieldDatas) {
        List<FilterField> list = new ArrayList<>();
        for (int i = 0; i < attributesArray.length(); i++) {
            try {
                JSONObject object = attributesArray.getJSONObject(i);
                String slug = object.getString("slug");
                if (!TextUtils.isEmpty(slug) && fieldDatas.containsKey(slug)) {
                    FieldData fieldData = fieldDatas.get(slug);
                    FilterField filterField = jsonToFilterField(object, fieldData);
                    if (filterField == null) {
                        continue;
                    }
                    list.add(filterField);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    private FilterField jsonToFilterField(JSONObject object, FieldData fieldData) {
        // Slug, id and name come from the scheme, not from the request; the request supplies only
        // the chosen values.
        FilterField.Builder fieldBuilder = FilterField.newBuilder(fieldData.getSlug());
        fieldBuilder.setId(fieldData.getId());
        fieldBuilder.setName(fieldData.getName());
        FilterField filterField = null;
        String widget = fieldData.getWidget();
        // A field without a widget type cannot be converted. An unknown widget type or a parse
        // failure in any branch also returns null.
        if (widget == null) return null;
        String title = null;
        switch (widget) {
            case "select":
                try {
                    JSONArray jSelectedValues = object.getJSONArray("values");
                    // The values array is read twice: once as selected values for the field, and
                    // once as display values whose texts make up the title.
                    ArrayList<AttributeValue> selectedValues = prepareSelectedValues(jSelectedValues, fieldData);
                    ArrayList<SelectItem.Value> values = prepareValues(object.getJSONArray("values"), fieldData);
                    fieldBuilder.setValues(selectedValues);
                    fieldBuilder.setDependentSlug(fieldData.getParams().getDependentSlug());
                    // The dependent slug and the reload flag are copied from the scheme's params.
                    fieldBuilder.setRequireReload(fieldData.getParams().getReloadOnSelect());
                    List<String> valuesTitles = new ArrayList<>();
                    for (SelectItem.Value value : values) {
                        valuesTitles.add(value.getValue());
                    }
                    title = filterStringsHelper.getSelectItemTitle(fieldData.getName(), valuesTitles);
                    fieldBuilder.setTitle(title);
                    filterField = fieldBuilder.build();
                } catch (JSONException e) {
                }
                break;
            case "range_int":
                try{
                    JSONObject range = object.getJSONObject("range");
                    // A missing bound becomes -1 before the factor is applied to it.
                    Long from = range.optLong("from", -1);
                    Long to = range.optLong("to", -1);
                    Integer multiplier = fieldData.getParams().getFloatFactor();
                    // A missing or zero float factor means no scaling, so 1 is used.
                    if(multiplier == null || multiplier == 0) {
                        multiplier = 1;
                    }
                    from = MathUtils.applyFloatFactor(from, multiplier);
                    to = MathUtils.applyFloatFactor(to, multiplier);
                    fieldBuilder.setRangeValues(from, to);
                    fieldBuilder.setTitle(filterStringsHelper.getRangeItemTitle(
                            fieldData.getName(),
                            from,
                            to,
                            multiplier,
                            widget));
                    filterField = fieldBuilder.build();
                } catch (JSONException e) {
                }
                break;
            case "range_date":
                try{
                    JSONObject range = object.getJSONObject("range");
                    Long from = range.optLong("from", -1);
                    Long to = range.optLong("to", -1);
                    // Date ranges are stored as given, and the title is built with a factor of 1.
                    fieldBuilder.setRangeValues(from, to);
                    fieldBuilder.setTitle(filterStringsHelper.getRangeItemTitle(
                            fieldData.getName(),
                            from,
                            to,
                            1,
                            widget));
                    filterField = fieldBuilder.build();
                } catch (JSONException e) {
                }
                break;
            case "input":
                try{
                    String value = object.getString("value");
                    // The title shows the value as entered, before any factor is applied.
                    fieldBuilder.setTitle(filterStringsHelper.getSimpleItemTitle(fieldData.getName(), value));
                    if(DynamicItemMapper.WidgetDataType.requireFloatFactor(fieldData.getType())) {
                        Integer multiplier = fieldData.getParams().getFloatFactor();
                        // Here any factor below 1 becomes 1, where range_int replaces only null or
                        // 0.
                        if(multiplier == null || multiplier < 1) {
                            multiplier = 1;
                        }

                        // Numeric types convert the value with the float factor. The branch
                        // catches Exception, so a failure in this conversion also leaves the field
                        // null.
                        value = String.valueOf(MathUtils.applyFloatFactor(value, multiplier));
                    }
                    fieldBuilder.setSingleValue(value);
                    filterField = fieldBuilder.build();
                } catch (Exception e) {
                }
                break;
            case "text_area":
                try{
                    String value = object.getString("value");
                    // The value is prepared as a "string" before it is used for both the title and
                    // the stored value.
                    value = DynamicDataCollector.prepareValue("string", value);
                    fieldBuilder.setTitle(filterStringsHelper.getSimpleItemTitle(fieldData.getName(), value));
                    fieldBuilder.setSingleValue(value);
                    filterField = fieldBuilder.build();
                } catch (JSONException e) {
                }
                break;
        }
        return filterField;
    }

    private ArrayList<SelectItem.Value> prepareValues(JSONArray arr, FieldData fieldData) {
        ArrayList<SelectItem.Value> values = new ArrayList<>();
        if (arr != null) {
            // Only ids present in the scheme's value data are kept, and each matching value data
            // entry adds one display value.
            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject object = arr.getJSONObject(i);
                    if (object.has("id")) {
                        for (ValueData vData : fieldData.getValueDataList()) {
                            long id = object.getLong("id");
                            if (vData.getId().equals(id)) {
                                // Each value is created already marked as selected, carrying the
                                // scheme's text, order and icon.
                                values.add(new SelectItem.Value(id, vData.getValue(), true, vData.getOrder(), vData.getIconUrl()));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return values;
    }

    private ArrayList<AttributeValue> prepareSelectedValues(JSONArray arr, FieldData fieldData) {
        ArrayList<AttributeValue> values = new ArrayList<>();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject object = arr.getJSONObject(i);
                    // Uses the same id matching as prepareValues, but produces the attribute
                    // values stored on the field.
                    if (object.has("id")) {
                        long id = object.getLong("id");
                        for (ValueData vData : fieldData.getValueDataList()) {
                            if (vData.getId().equals(id)) {
                                String title = vData.getValue();
                                int order = vData.getOrder();
                                values.add(new AttributeValue(id, title, order));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    /**
     * Accepts the input if at least one recognised key is present, whatever its value. view_type
     * and is_promoted do not count.
     */
    private boolean isInputFilterCorrect(JSONObject json) {
        return (
                json.has("search")
                        || json.has("category")
                        || json.has("subcategory")
                        || json.has("distance_max")
                        || json.has("price_from")
                        || json.has("price_to")
                        || json.has("published_time")
                        || json.has("sort")
                        || json.has("subscription_mode")
                        || json.has("payment_mode")
                        || json.has("attributes")
                        || json.has("location")
                        || json.has("delivery_mode")
                        || json.has("free_delivery")
                        || json.has("discount_mode")
                        || json.has("show_china_only")
        );
    }

    /**
     * Matches the JSON check, except that attributes and location are not in this list.
     */
    private boolean isInputFilterCorrect(Set<String> parameterNames) {
        return (
                parameterNames.contains("search")
                        || parameterNames.contains("category")
                        || parameterNames.contains("subcategory")
                        || parameterNames.contains("distance_max")
                        || parameterNames.contains("price_from")
                        || parameterNames.contains("price_to")
                        || parameterNames.contains("published_time")
                        || parameterNames.contains("sort")
                        || parameterNames.contains("subscription_mode")
                        || parameterNames.contains("payment_mode")
                        || parameterNames.contains("delivery_mode")
                        || parameterNames.contains("free_delivery")
                        || parameterNames.contains("discount_mode")
                        || parameterNames.contains("show_china_only")
        );
    }

    private boolean distanceMaxIsValid(int distanceMax) {
        // Zero is accepted as is, meaning no radius limit is checked. Any other value must convert
        // to a kilometre value found in SEARCH_RADIUS_LIST_KM.
        final int currentDistanceKm = TypeFormatter.metersToKm(distanceMax);
        return distanceMax == 0 || FilterResourcesKt.SEARCH_RADIUS_LIST_KM.contains(currentDistanceKm);
    }

    private boolean priceIsValid(int price) {
        // Zero is a valid price; only negative prices are rejected.
        return price >= 0;
    }

    private boolean publishTimeIsValid(long time) {
        final List<Integer> times = FilterConstants.publishTimeList();
        // The long is narrowed to int for the lookup against the allowed hour values.
        return times.contains((int) time);
    }

    private boolean sortModeIsValid(String sort) {
        return FilterConstants.sortList().contains(sort);
    }

    private static int getSortMode(String string) {
        // An unknown key gives sort mode 0.
        Integer sortMode = FilterConstants.sortModesMap().get(string);
        return sortMode != null ? sortMode : 0; // 0 is default
    }
}
