/*
 * Builds a JSON parameter object for each publish-flow event and hands it to YTracker.queueEvent,
 * with the event name written into the same object by queue. createBaseJson reads the auth type
 * and the three selection ids at call time, so the click handlers change those fields before they
 * build an event, and each event reports the selection just made. Every write goes through put,
 * which logs a JSONException and carries on, so an event is still queued with whatever keys were
 * added.
 */
package com.selmetec.youla.analitycs;

import android.os.Bundle;

import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.category.Category;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Publish-flow analytics of the older add-product screens, queued through YTracker. The last top,
 * category and subcategory ids travel with every event and survive recreation through the bundle.
 */
public class PublishProductAnalytics {

    /**
     * The type string of each constant is the value fieldClick writes under "field_type".
     */
    public enum FieldType {
        GEO("geo"), CATEGORY("category_id"), SUBCATEGORY("subcategory_id");

        public final String type;

        FieldType(String type) {
            this.type = type;
        }
    }

    // Top category id stored after clicking a top category that has a group
    private static final String GROUP_CATEGORY_ID = "-1";
    // "0" marks an id as not yet chosen
    private static final String DEFAULT_ID = "0";

    /**
     * init reads and saveToBundle writes under these same keys, so a rename in one place and not
     * the other stops the state from being restored.
     */
    private static final String AUTH_TYPE_KEY = "y_extra_key_auth_type";
    private static final String TOP_CATEGORY_ID_KEY = "y_extra_key_top_category_id";
    private static final String CATEGORY_ID_KEY = "y_extra_key_category_id";
    private static final String SUBCATEGORY_ID_KEY = "y_extra_key_subcategory_id";
    private static final String TOP_CATEGORY_SHOW_SENDED = "y_extra_key_top_category_show_sended";

    private final YTracker tracker;

    /**
     * These defaults hold until init restores saved values or a click handler changes them.
     */
    private AnalyticsAuthType authType = AnalyticsAuthType.AUTHORIZED;
    private String topCategoryId = DEFAULT_ID;
    private String categoryId = DEFAULT_ID;
    private String subcategoryId = DEFAULT_ID;
    private boolean topCategoryShowSent = false;

    public PublishProductAnalytics(YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * A missing value, or one that is not an AnalyticsAuthType, falls back to AUTHORIZED. Missing
     * ids fall back to "0" and a missing flag to false, so an empty bundle gives the same state as
     * a new instance.
     */
    public void init(Bundle bundle) {
        Object type = bundle.getSerializable(AUTH_TYPE_KEY);
        authType = type instanceof AnalyticsAuthType ? (AnalyticsAuthType) type : AnalyticsAuthType.AUTHORIZED;
        topCategoryId = bundle.getString(TOP_CATEGORY_ID_KEY, DEFAULT_ID);
        categoryId = bundle.getString(CATEGORY_ID_KEY, DEFAULT_ID);
        subcategoryId = bundle.getString(SUBCATEGORY_ID_KEY, DEFAULT_ID);
        topCategoryShowSent = bundle.getBoolean(TOP_CATEGORY_SHOW_SENDED);
    }

    /**
     * Returns the bundle it was given so the call can be chained.
     */
    public Bundle saveToBundle(Bundle bundle) {
        bundle.putSerializable(AUTH_TYPE_KEY, authType);
        bundle.putString(TOP_CATEGORY_ID_KEY, topCategoryId);
        bundle.putString(CATEGORY_ID_KEY, categoryId);
        bundle.putString(SUBCATEGORY_ID_KEY, subcategoryId);
        bundle.putBoolean(TOP_CATEGORY_SHOW_SENDED, topCategoryShowSent);
        return bundle;
    }

    public void topCategoriesShow(List<Category> categories, SourceScreen sourceScreen) {
        // Sent at most once per screen session (the flag is kept in the bundle).
        if (topCategoryShowSent) return;
        topCategoryShowSent = true;
        // Ids are sent in the order of the given list.
        JSONArray ids = new JSONArray();
        for (Category category : categories) {
            ids.put(category.id);
        }
        JSONObject json = new JSONObject();
        // If a put fails, the error is logged and the event is still queued with the keys already
        // added.
        try {
            json.put("auth_type", authType.getId());
            json.put("top_category_list", ids);
        } catch (JSONException e) {
            Timber.e(e);
        }
        queue("client.prod.screen_top_category.show", withSourceScreen(json, sourceScreen));
    }

    /**
     * A non-top category sets only subcategoryId, so its event keeps the earlier top and category
     * ids. A top category with one saved child sends a top-category click and then a category
     * click. For example, top "5" whose single child is "12" sends both events with top 5,
     * category 12 and subcategory 0. Any other top category sends only the top-category click,
     * with category "0".
     */
    public void onCategoryClick(Category category, SourceScreen sourceScreen) {
        if (!category.isTopLevel()) {
            subcategoryId = category.id;
            queue("client.prod.screen_subcategory.click", withSourceScreen(createBaseJson(), sourceScreen));
        } else if (category.savedChildCount == 1) {
            // After a group top category has stored "-1", the next such top-category click reports
            // top "0" instead of its own id.
            String topCat = !GROUP_CATEGORY_ID.equals(topCategoryId) ? category.id : DEFAULT_ID;
            String cat;
            // The child id comes from the first subcategory object, else from the first id in
            // subcategoriesIdList, else "0".
            if (category.getHasSubcategories()) {
                cat = category.subcategories.get(0).id;
            } else if (!category.subcategoriesIdList.isEmpty()) {
                cat = category.subcategoriesIdList.get(0);
            } else {
                cat = DEFAULT_ID;
            }
            trackTopCategoryClick(topCat, cat, sourceScreen);
            categoryId = cat;
            queue("client.prod.screen_category.click", withSourceScreen(createBaseJson(), sourceScreen));
        } else {
            trackTopCategoryClick(category.id, DEFAULT_ID, sourceScreen);
            // The group marker is stored after the event is queued, so that event carries the real
            // id and later events carry "-1".
            if (category.hasGroup) {
                topCategoryId = GROUP_CATEGORY_ID;
            }
        }
    }

    /**
     * A null category is reported as a CATEGORY field click.
     */
    public void clickCategory(Category category) {
        // A category with exactly one subcategory is reported as a subcategory field click.
        fieldClick(category != null && category.subcategories.size() == 1 ? FieldType.SUBCATEGORY : FieldType.CATEGORY);
    }

    public void fieldClick(FieldType fieldType) {
        JSONObject json = createBaseJson();
        put(json, "field_type", fieldType.type);
        queue("client.prod.screen_new.fields", json);
    }

    public void photoLoaded() {
        queue("client.prod.screen_new.photo", createBaseJson());
    }

    /**
     * The source screen is left out for screens outside allowedForPublishClick. Null product ids
     * add no key, because put uses putOpt.
     */
    public void publishClick(String publishType, SourceScreen sourceScreen, String productCategoryId, String productSubcategoryId) {
        JSONObject json = createBaseJson();
        put(json, "publish_type", publishType);
        put(json, "product_category_id", productCategoryId);
        put(json, "product_subcategory_id", productSubcategoryId);
        queue("client.prod.click_publish", withSourceScreen(json, allowedForPublishClick(sourceScreen) ? sourceScreen : null));
    }

    /**
     * Unlike publishClick, any non-null source screen is reported here.
     */
    public void published(SourceScreen sourceScreen, String productCategoryId, String productSubcategoryId) {
        JSONObject json = createBaseJson();
        put(json, "product_category_id", productCategoryId);
        put(json, "product_subcategory_id", productSubcategoryId);
        queue("client.prod.new", withSourceScreen(json, sourceScreen));
    }

    private static boolean allowedForPublishClick(SourceScreen sourceScreen) {
        // Only these screens are reported for the publish click.
        return sourceScreen == SourceScreen.ADD || sourceScreen == SourceScreen.PRODUCT
                || sourceScreen == SourceScreen.OPTIONS || sourceScreen == SourceScreen.PROMO_CREATE
                || sourceScreen == SourceScreen.PROMO_CREATE_SOLD_YOULA
                || sourceScreen == SourceScreen.PROMO_CREATE_SOLD_NOT_YOULA
                || sourceScreen == SourceScreen.PROMO_CREATE_NEW_AD;
    }

    /**
     * The subcategory is reset to "0" before the event is built, so a top-category click never
     * reports an earlier subcategory.
     */
    private void trackTopCategoryClick(String topCategoryId, String categoryId, SourceScreen sourceScreen) {
        this.topCategoryId = topCategoryId;
        this.categoryId = categoryId;
        this.subcategoryId = DEFAULT_ID;
        queue("client.prod.screen_top_category.click", withSourceScreen(createBaseJson(), sourceScreen));
    }

    private JSONObject createBaseJson() {
        JSONObject json = new JSONObject();
        put(json, "auth_type", authType.getId());
        put(json, "top_category_id", topCategoryId);
        put(json, "category_id", categoryId);
        put(json, "subcategory_id", subcategoryId);
        return json;
    }

    /**
     * A null screen adds no "source_screen" key.
     */
    private static JSONObject withSourceScreen(JSONObject json, SourceScreen sourceScreen) {
        if (sourceScreen != null) put(json, "source_screen", sourceScreen.getLabel());
        return json;
    }

    /**
     * putOpt writes nothing when the value is null, so absent values drop their key rather than
     * sending a JSON null.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * "event_name" is written last and replaces any earlier value under that key.
     */
    private void queue(String eventName, JSONObject json) {
        // The event name travels inside the parameters (queueEvent(JSONObject) stores no name column).
        put(json, "event_name", eventName);
        tracker.queueEvent(json);
    }
}
