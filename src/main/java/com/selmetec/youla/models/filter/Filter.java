/*
 * Holds the state of a product search filter (search text, category with its attribute fields,
 * location and radius, price bounds, listing age, flags and sort mode) and turns it into request
 * parameters through toParams. Instances move between Android components as Parcelables, so
 * writeToParcel and the Parcel constructor must read and write fields in the same order. The
 * nested Meta holds analytics ids in a mutable JSONObject: toParams reads bundle_id from it,
 * getAnalyticsIdis fills it with defaults when it is empty, and resetBundleIdFlag edits it in
 * place. The predicates isDefault, isReset and getSearchType compare the state with the defaults
 * that the public constructors set.
 */
package com.selmetec.youla.models.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selmetec.youla.models.ColumnMode;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.entity.BundleEntity;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.TypeFormatter;
import com.crashlytics.android.Crashlytics;
import com.vdurmont.emoji.EmojiParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class Filter implements Parcelable {
    public static final String EXTRA_KEY = "app_filter_extra_key";

    /**
     * The reference is final, but the JSONObject inside is changed by getFilledAnalytics,
     * fillFromBundle and resetBundleIdFlag. Copies made through the copy constructor get their own
     * Meta.
     */
    public final Meta meta;

    private boolean isForceFilter;
    private ArrayList<FilterField> filterFields;
    private FeatureLocation featureLocation;
    private CategoryEntity categoryEntity;
    /**
     * Sort code read by toParams. 3 sorts by date, newest first. 2, and any code outside 0 to 3,
     * sorts by price ascending. 1 and 0 sort by distance ascending, and 1 also sends server_sort
     * 2.
     */
    private int sortMode;
    private String viewType = "";
    /**
     * Maximum listing age in seconds. toParams subtracts it from the current epoch second. 0 sends
     * no date bound.
     */
    private long date;
    private boolean onlySafePayment;
    private boolean onlyDiscount;
    private boolean onlyDelivery;
    private boolean onlyChina;
    /**
     * Search radius in kilometres. toParams multiplies it by 1000 and sends it only when a
     * location is set and the radius is above zero.
     */
    private int radius;
    /**
     * Price bounds. -1 means no bound and is the constructor default. Any value from 0 up is sent.
     */
    private long bottomPrice;
    private long topPrice;
    private String search;


    private ColumnMode columnMode;

    /**
     * Returns a default filter flagged as forced. isReset reports false for it even though every
     * other value is a default.
     */
    public static Filter emptyForceFilter() {
        Filter filter = new Filter();
        filter.setForceFilter(true);
        return filter;
    }

    /**
     * Keeps only the category, location, radius, sort mode and column mode. Search text, prices,
     * date, flags, fields and analytics ids go back to their defaults. setRadius runs after
     * setCategory because setCategory may replace the radius with the new category's default.
     */
    public static Filter excludeRealtySettings(Filter filter) {
        Filter ret = new Filter();
        ret.setCategory(filter.getCategoryEntity());
        ret.setFeatureLocation(filter.getFeatureLocation());
        ret.setRadius(filter.getRadius());
        ret.setSortMode(filter.getSortMode());
        ret.setColumnMode(filter.getColumnMode());
        return ret;
    }

    /**
     * Returns the live Meta JSONObject, not a copy. The default suggestion keys and the current
     * search text are put in only when the object has no entries yet.
     */
    public JSONObject getAnalyticsIdis() {
        return meta.getFilledAnalytics(search);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one side needs the
     * same change on the other.
     */
    protected Filter(Parcel in) {
        search = in.readString();
        viewType = in.readString();
        sortMode = in.readInt();
        featureLocation = in.readParcelable(FeatureLocation.class.getClassLoader());
        radius = in.readInt();
        date = in.readLong();
        bottomPrice = in.readLong();
        topPrice = in.readLong();
        onlySafePayment = in.readByte() != 0;
        onlyDiscount = in.readByte() != 0;
        onlyDelivery = in.readByte() != 0;
        categoryEntity = in.readParcelable(CategoryEntity.class.getClassLoader());
        filterFields = in.createTypedArrayList(FilterField.CREATOR);
        // Falls back to an empty object when the stored analytics string cannot be parsed, so Meta
        // is never built on null.
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject(in.readString());
        } catch (Exception ignore) {}
        meta = new Meta(object);
        this.columnMode = (ColumnMode) in.readSerializable();
        this.isForceFilter = in.readByte() != 0;
        this.onlyChina = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSearch() {
        return search;
    }

    /**
     * Empty or null text becomes an empty string, which isDefaultSearch and isSearchFilter treat
     * as no search.
     */
    public Filter(String searchText, ColumnMode columnMode) {
        search = TextUtils.isEmpty(searchText) == true ? "" : searchText;
        categoryEntity = CategoryEntity.fakeInstance();
        filterFields = new ArrayList<>();
        sortMode = 0;
        // These defaults (radius 50, prices -1, date 0, sort 0) are the values that
        // isDefaultFiltersWithoutSort checks for.
        radius = 50;
        date = 0;
        bottomPrice = -1;
        topPrice = -1;
        onlySafePayment = false;
        onlyDiscount = false;
        onlyDelivery = false;
        onlyChina = false;
        meta = new Meta(new JSONObject());
        this.columnMode = columnMode;
    }

    /**
     * Copy constructor behind copyWithAnalyticsIds and copyWithoutAnalytics. The field list is a
     * new ArrayList, but the location, the category and the FilterField items are the same objects
     * as in ref. The given JSON becomes the copy's analytics ids, and additionalText is carried
     * over.
     */
    private Filter(Filter ref, JSONObject meta) {
        search = ref.getSearch();
        sortMode = ref.getSortMode();
        featureLocation = ref.getFeatureLocation();
        radius = ref.getRadius();
        date = ref.getDate();
        bottomPrice = ref.getBottomPrice();
        topPrice = ref.getTopPrice();
        isForceFilter = ref.isForceFilter;

        categoryEntity = ref.getCategoryEntity();
        filterFields = new ArrayList<>();
        if (ref.getFields() != null)
            filterFields.addAll(ref.getFields());
        onlySafePayment = ref.onlySafePayment;
        onlyDiscount = ref.onlyDiscount;
        onlyDelivery = ref.onlyDelivery;
        onlyChina = ref.onlyChina;
        this.meta = new Meta(meta);
        this.meta.additionalText = ref.meta.additionalText;
        columnMode = ref.columnMode;
    }

    /**
     * Uses the same defaults as the search-text constructor, but with an empty search. The given
     * analytics ids object is used directly, not copied.
     */
    public Filter(JSONObject analyticsIds, ColumnMode columnMode) {
        search = "";
        categoryEntity = CategoryEntity.fakeInstance();
        filterFields = new ArrayList<>();
        sortMode = 0;
        radius = 50;
        date = 0;
        bottomPrice = -1;
        topPrice = -1;
        onlySafePayment = false;
        onlyDiscount = false;
        onlyDelivery = false;
        onlyChina = false;
        this.columnMode = columnMode;
        meta = new Meta(analyticsIds);
    }

    public Filter() {
        this(new JSONObject(), ColumnMode.TILE);
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public FeatureLocation getFeatureLocation() {
        return featureLocation;
    }

    public void setFeatureLocation(FeatureLocation featureLocation) {
        this.featureLocation = featureLocation;
    }

    public void updateSortMode() {
        // Без локации сортировки по расстоянию (1 и 0) заменяются сортировкой по дате (3)
        if (featureLocation == null) {
            if (sortMode == 1 || sortMode == 0) {
                sortMode = 3;
            }
        }
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(long bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public long getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(long topPrice) {
        this.topPrice = topPrice;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setForceFilter(boolean isForce) {
        isForceFilter = isForce;
    }

    public boolean isForceFilter() {
        return isForceFilter;
    }

    public boolean isOnlySafePayment() {
        return onlySafePayment;
    }

    public void setOnlySafePayment(boolean onlySafePayment) {
        this.onlySafePayment = onlySafePayment;
    }

    public boolean isOnlyDiscount() {
        return onlyDiscount;
    }

    public void setOnlyDiscount(boolean onlyDiscount) {
        this.onlyDiscount = onlyDiscount;
    }

    public boolean isOnlyDelivery() {
        return onlyDelivery;
    }

    public void setOnlyDelivery(boolean onlyDelivery) {
        this.onlyDelivery = onlyDelivery;
    }

    public void setOnlyChina(boolean onlyChina) {
        this.onlyChina = onlyChina;
    }

    public boolean isDefaultSearch() {
        return "".equals(search);
    }

    public boolean isDefaultLocation() {
        // A null location and a location flagged isMyLocation both count as default.
        return featureLocation == null || featureLocation.isMyLocation == true;
    }

    public ColumnMode getColumnMode() {
        return columnMode;
    }

    /**
     * Returns true only when the mode actually changed. Otherwise it leaves the mode alone and
     * returns false.
     */
    public boolean setColumnMode(ColumnMode columnMode) {
        if(this.columnMode != columnMode) {
            this.columnMode = columnMode;
            return true;
        }
        return false;
    }

    /**
     * Unlike the boolean overload, this always assigns the mode and always calls the handler,
     * passing false when the mode was already the same.
     */
    public void setColumnMode(ColumnMode columnMode, @NonNull Function1<Boolean, Void> handler){
        boolean changed = this.columnMode != columnMode;
        this.columnMode = columnMode;
        handler.invoke(changed);
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "search: %s, sortMode: %d, radius: %d, date: %d, bottom_price: %s, top_price: %s",
                search,
                sortMode,
                radius,
                date,
                bottomPrice,
                topPrice);
    }

    /**
     * Unlike the default checks, this requires radius 0 instead of 50. It ignores sort mode,
     * category and onlyChina.
     */
    public boolean isUnlimited() {
        return TextUtils.isEmpty(search) && isDefaultLocation() && radius == 0 && bottomPrice == -1 && topPrice == -1 && date == 0 && !onlySafePayment && !onlyDiscount && !onlyDelivery;
    }

    /**
     * Ignores search text, sort mode, category and onlyChina. Each caller adds the checks it
     * needs.
     */
    private boolean isDefaultFiltersWithoutSort(){
        return isDefaultLocation() && radius == 50 && bottomPrice == -1 && topPrice == -1 && date == 0 && !onlySafePayment && !onlyDiscount && !onlyDelivery;
    }

    /**
     * Сравнения состояние фильтра со значениями по умолчанию.
     *
     * Используется в {@link Filter#getSearchType()}.
     * @return true если состояние фильтра как значения по умолчанию.
     */
    private boolean isDefaultFiltersWithDefaultSort() {
        return isDefaultFiltersWithoutSort() && sortMode == 0;
    }

    /**
     * True when everything is default except the category. getSearchType maps this case to
     * "category".
     */
    private boolean isDefaultFiltersWithCustomCategory() {
        return isDefaultFiltersWithDefaultSort() && !isDefaultCategory();
    }

    /**
     * The category counts as default when it is null or reports isDefault. Search text is not
     * checked here, so getSearchType tests it first.
     */
    public boolean isDefault() {
        return isDefaultFiltersWithDefaultSort() && isDefaultCategory();
    }

    /**
     * Сброшенное состояние фильтра.
     *
     * @return true если значения по умолчанию, категория фейковая или пустая и фильтр не принудительный.
     */
    public boolean isReset() {
        // Differs from isDefault in two ways: a category with a null or blank id also counts as
        // reset, and a forced filter never counts as reset.
        return isDefaultFiltersWithDefaultSort() && isFakeOrEmptyCategory() && !isForceFilter;
    }

    /**
     * Тип поиска по состоянию фильтра.
     *
     * @return "default" для фильтра по умолчанию, "category" если изменена только категория, иначе "search_or_filter"
     */
    @NonNull
    public String getSearchType() {
        // Search text takes priority over every other state. A filter with text and otherwise
        // default values still reports "search_or_filter".
        if (isSearchFilter()) {
            return "search_or_filter";
        } else if (isDefault()) {
            return "default";
        } else if (isDefaultFiltersWithCustomCategory()) {
            return "category";
        } else {
            return "search_or_filter";
        }
    }

    public boolean isSearchFilter() {
        return !TextUtils.isEmpty(search);
    }

    public boolean isNullLocation() {
        return featureLocation == null;
    }

    /**
     * Copies the entries into the existing list. A null list leaves the filter with no fields.
     */
    public void setFields(List<FilterField> list){
        filterFields.clear();
        if(list != null){
            filterFields.addAll(list);
        }
    }

    /**
     * Returns the internal list itself, so changes the caller makes to it change this filter.
     */
    public List<FilterField> getFields(){
        return filterFields;
    }

    /**
     * Builds a new list on each call. FilterField implements Attribute, so the items go in
     * unchanged.
     */
    public ArrayList<Attribute> getAsAttributes() {
        ArrayList<Attribute> attributes = new ArrayList<>();
        if(filterFields != null) {
            attributes.addAll(filterFields);
        }
        return attributes;
    }

    public boolean isMyLocation(){
        return featureLocation != null && featureLocation.isMyLocation == true;
    }

    //обновление описания метки
    public void updateLocationDescription(@NonNull FeatureLocation location){
        // Acts only when the current location is missing either description, and then overwrites
        // both with the given location's values. A null current location is left alone.
        if(  featureLocation != null
            &&
            (   TextUtils.isEmpty(featureLocation.getDescription())
                ||TextUtils.isEmpty(featureLocation.getShortDescription())
            )){
            featureLocation.setDescription(location.getDescription());
            featureLocation.setShortDescription(location.getShortDescription());
        }
    }

    public CategoryEntity getCategoryEntity() {
        return categoryEntity;
    }

    public boolean isDefaultCategory() {
        return categoryEntity == null || categoryEntity.isDefault();
    }

    /**
     * The older category entity counts as fake or empty like Category.isNullOrFake: null, a blank
     * id, or the fake default category.
     */
    private boolean isFakeOrEmptyCategory() {
        return categoryEntity == null || categoryEntity.getId() == null
                || categoryEntity.getId().trim().isEmpty() || categoryEntity.isDefault();
    }

    /**
     * Копировать фильтр вместе с копией анали-ид.
     *
     * @return Копия фильтра
     */
    public Filter copyWithAnalyticsIds() {
        // Round-trips through toString, so the copy gets its own JSONObject and later edits to
        // either Meta do not reach the other. A parse failure gives the copy empty ids.
        JSONObject analyticsIds;
        try {
            analyticsIds = new JSONObject(meta.analyticsIdis.toString());
        } catch (JSONException ignored) {
            analyticsIds = new JSONObject();
        }
        return new Filter(this, analyticsIds);
    }

    /**
     * Копировать без анали-ид.
     *
     * @return Копия фильтра
     */
    public Filter copyWithoutAnalytics() {
        // The copy starts with empty analytics ids but keeps additionalText.
        return new Filter(this, new JSONObject());
    }

    /**
     * Both the current and the new category must be non-null, because both are dereferenced to
     * read their default distances.
     */
    public void setCategory(CategoryEntity newCategory) {
        CategoryEntity oldCategory = this.categoryEntity;
        this.categoryEntity = newCategory;
        // Attribute fields belong to the previous category, so they are always dropped.
        if (filterFields != null) {
            filterFields.clear();
        } else {
            filterFields = new ArrayList<>();
        }
        // The radius follows the category default only while it still equals the old default. For
        // example, if the old default converts to 50 and the new one to 100, a radius of 50
        // becomes 100, while a radius of 20 stays 20.
        int oldDefaultRadius = TypeFormatter.metersToKm(oldCategory.getLastChildCategory().getDistanceDefault());
        int newDefaultRadius = TypeFormatter.metersToKm(newCategory.getLastChildCategory().getDistanceDefault());
        if (radius == oldDefaultRadius) radius = newDefaultRadius;
    }

    public void setCategoryIfNonNull(CategoryEntity newCategory) {
        if (newCategory != null) {
            setCategory(newCategory);
        }
    }

    /**
     * Получить дефолтное значение радиуса для текущей категории
     * @return радиус в километрах
     */
    public int getDefaultRadius() {
        return TypeFormatter.metersToKm(categoryEntity.getLastChildCategory().getDistanceDefault());
    }

    public boolean currentLocationUpdateble() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields back in this same order. Meta travels only as its
        // JSON text, so additionalText is not carried.
        dest.writeString(search);
        dest.writeString(viewType);
        dest.writeInt(sortMode);
        dest.writeParcelable(featureLocation, flags);
        dest.writeInt(radius);
        dest.writeLong(date);
        dest.writeLong(bottomPrice);
        dest.writeLong(topPrice);
        dest.writeByte((byte) (onlySafePayment ? 1 : 0));
        dest.writeByte((byte) (onlyDiscount ? 1 : 0));
        dest.writeByte((byte) (onlyDelivery ? 1 : 0));
        dest.writeParcelable(categoryEntity, flags);
        dest.writeTypedList(filterFields);
        dest.writeString(meta.analyticsIdis.toString());
        dest.writeSerializable(columnMode);
        dest.writeByte((byte) (isForceFilter ? 1 : 0));
        dest.writeByte((byte) (onlyChina ? 1 : 0));
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public YParams toParams() {
        // bundle_id is set through Meta.fillFromBundle and is sent only when it is non-empty.
        String bundleId = meta.analyticsIdis.optString("bundle_id", "");

        YParams params = new YParams();
        // The category slug and the first subcategory slug are added as fields[slug] keys with
        // empty values, followed by each field's own attribute params. A default category sends
        // none of these.
        if (categoryEntity != null && !categoryEntity.isDefault()) {
            params.add(String.format("fields[%s]", categoryEntity.getSlug()), "");
            if (categoryEntity.hasSubcategories()) {
                params.add(String.format("fields[%s]", categoryEntity.getSubcategories().get(0).getSlug()), "");
            }
            List<FilterField> fields = getFields();
            if (fields != null && !fields.isEmpty()) {
                for (FilterField field : fields) {
                    params.putAll(field.getParams());
                }
            }
        }
        if(date != 0) {
            // Example: date 86400 with the current epoch second at 1000000 sends 913600.
            params.add("date_published_from", (System.currentTimeMillis() / 1000 - date) + "");
        }
        if(bottomPrice > -1) {
            params.add("price_from", bottomPrice + "");
        }

        if(topPrice > -1){
            params.add("price_to", topPrice + "");
        }

        if(featureLocation != null) {
            params.add("latitude", featureLocation.lat + "");
            params.add("longitude", featureLocation.lng + "");
            if(radius > 0){
                // Example: radius 50 sends distance_max 50000.
                params.add("distance_max", (radius * 1000) + "");
            }
        }
        if(!TextUtils.isEmpty(search)) {
            // Emoji are stripped before URL encoding. If the UTF-8 encoding throws, the emoji-free
            // text is sent without encoding.
            String encodedText = EmojiParser.removeAllEmojis(search);
            try {
                encodedText = URLEncoder.encode(encodedText, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.add("search", encodedText);
        }
        // Added on every request. Sort mode 1 below adds server_sort again with value 2.
        params.add("server_sort", "1");
        if (!TextUtils.isEmpty(bundleId))
            params.add("bundle_id", bundleId);

        if (onlySafePayment) {
            params.add("payment_mode", "1");
        }

        if (onlyDiscount) {
            params.add("discount_mode", "1");
        }

        if (onlyDelivery) {
            params.add("delivery_mode", "1");
        }

        if (onlyChina) {
            params.add("show_china_only", "1");
        }

        if (sortMode == 3) {
            params.add("sort_field", "date_published");
            params.add("sort_direction", "desc");
        } else if (sortMode == 2) {
            params.add("sort_field", "price");
            params.add("sort_direction", "asc");
        } else if (sortMode == 1) {
            params.add("sort_field", "distance");
            params.add("sort_direction", "asc");
            params.add("server_sort", "2");
        } else if (sortMode == 0) {
            params.add("sort_field", "distance");
            params.add("sort_direction", "asc");
        }else {
            params.add("sort_field", "price");
            params.add("sort_direction", "asc");
        }
        return params;
    }

    /**
     * Сбросить bundle id
     */
    public void resetBundleIdFlag() {
        // Edits the shared analytics JSON in place, so later toParams calls send no bundle_id. Any
        // exception is logged to Crashlytics instead of being thrown.
        try {
            meta.analyticsIdis.remove("bundle_id");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Анали-Ид и дополнительный текст фильтра.
     */
    public static final class Meta {
        /**
         * Mutable JSON, handed out by reference from getFilledAnalytics.
         */
        final JSONObject analyticsIdis;

        /**
         * Set from a bundle's name. The copy constructor carries it, but writeToParcel does not
         * write it.
         */
        String additionalText;

        Meta(JSONObject json){
            analyticsIdis = json;
        }

        public String getAdditionalText() {
            return additionalText;
        }

        /**
         * Synchronized so that two callers cannot both see an empty object and both fill it. Once
         * the object has entries it is returned as is, whatever searchText is passed.
         */
        synchronized JSONObject getFilledAnalytics(String searchText) {
            if (analyticsIdis.length() == 0) {
                try {
                    analyticsIdis
                            .put("search_text", searchText != null ? searchText : "")
                            .put("flag_suggested_text", "0")
                            .put("flag_suggested_subcategory", "0")
                            .put("suggested_text", "")
                            .put("suggested_subcategory", "0");
                } catch (JSONException ignore) {}
            }
            return analyticsIdis;
        }

        /**
         * Overwrites additionalText and stores the bundle's bundle_id. The id is an empty string
         * when the bundle action has none, and toParams then skips it.
         */
        public void fillFromBundle(BundleEntity bundle) {
            additionalText = bundle.getName();
            try {
                analyticsIdis.putOpt("bundle_id", bundle.getActionJson().optString("bundle_id", ""));
            } catch (JSONException ignore) {

            }
        }
    }
}
