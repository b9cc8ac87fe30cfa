/*
 * Carries search and similar-products analytics ids and turns them into JSON objects or request
 * parameters. A box is built from screen extras, from explicit values or from a Parcel, and it
 * cannot change afterwards. Bundle input takes the search id from the YAction when there is one,
 * and reads the other ids from the action's analytics JSON or from a JSON string extra. Getters
 * return the stored values, the JSON methods emit selected keys, and JsonParamBuilder assembles
 * free-form parameter objects.
 */
package com.selmetec.youla.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsIdsBox implements Parcelable {
    private final String searchId;
    private final String searchType;
    private final String similarType;
    private final String sourceProduct;
    private final String simQid;
    private final String bundleId;
    private final String bundleGetQid;
    private final String source;
    private final String feedSource;
    /**
     * Stored as raw JSON text and parsed again on every getCarouselAnalyticsParams call.
     */
    private final String carouselAnalyticsJsonStr;
    private final String engine;
    private final String sourceView;

    /**
     * 0 when the source JSON has no sim_depth.
     */
    private final int simDepth;

    /**
     * Fields read from plain extras may be null. Fields read from the analytics JSON are never
     * null, because optString returns an empty string and optInt returns 0 for missing keys.
     */
    public AnalyticsIdsBox(Bundle bundle) {

        // Search type, similar type, source product, source and engine come only from extras, and
        // each is null when its key is missing.
        searchType = bundle.getString("y_extra_key_search_type");
        similarType = bundle.getString("y_extra_key_similar_type");
        sourceProduct = bundle.getString("y_extra_key_source_product");
        source = bundle.getString("y_extra_key_kprdsrc");
        engine = bundle.getString("y_extra_key_kprdeng");
        JSONObject analyticsIds = null;
        String searchId = null;

        YAction action = bundle.getParcelable("yaction");
        // When a YAction is present, its analytics JSON and search id are tried first.
        if (action != null) {
            analyticsIds = action.getAnalyticsIds();
            searchId = action.getSearchId();
        }

        // Falls back to the sid extra when there was no action or the action gave a null or empty
        // id.
        if (TextUtils.isEmpty(searchId)) {
            searchId = bundle.getString("y_extra_key_sid");
        }
        this.searchId = searchId;

        // Reached when there is no action or the action's JSON is null. The empty object stays in
        // place when TypeFormatter.isEmpty rejects the extra or the text fails to parse, so every
        // field below falls back to its default.
        if (analyticsIds == null) {
            analyticsIds = new JSONObject();
            String analyticsIdsJsonStr = bundle.getString("y_extra_key_kanlids");
            if (!TypeFormatter.isEmpty(analyticsIdsJsonStr)) {
                try {
                    analyticsIds = new JSONObject(analyticsIdsJsonStr);
                } catch (JSONException e) {
                    //no-op
                }
            }
        }

        simQid = analyticsIds.optString("sim_qid");
        bundleId = analyticsIds.optString("bundle_id");
        bundleGetQid = analyticsIds.optString("bundle_get_qid");
        // optInt also converts numeric strings, and a non-numeric value gives 0.
        simDepth = analyticsIds.optInt("sim_depth");
        feedSource = analyticsIds.optString("source_screen");
        carouselAnalyticsJsonStr = analyticsIds.optString("carousel_params_json_str");
        sourceView = analyticsIds.optString("source_view");
    }

    /**
     * Stores the values as given with no defaults applied, so any string may be null.
     */
    public AnalyticsIdsBox(String searchId,
                           String searchType,
                           String simQid,
                           String bundleId,
                           String bundleGetQid,
                           String source,
                           String engine,
                           int simDepth,
                           String feedSource,
                           String carouselAnalyticsJsonStr,
                           String sourceView,
                           String similarType,
                           String sourceProduct
    ) {
        this.searchId = searchId;
        this.searchType = searchType;
        this.simQid = simQid;
        this.bundleId = bundleId;
        this.bundleGetQid = bundleGetQid;
        this.source = source;
        this.engine = engine;
        this.simDepth = simDepth;
        this.feedSource = feedSource;
        this.carouselAnalyticsJsonStr = carouselAnalyticsJsonStr;
        this.sourceView = sourceView;
        this.similarType = similarType;
        this.sourceProduct = sourceProduct;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSimilarType() {
        return similarType;
    }

    public String getSourceProduct() {
        return sourceProduct;
    }

    public String getSimQid() {
        return simQid;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getBundleGetQid() {
        return bundleGetQid;
    }

    public String getSource() {
        return source;
    }

    public String getFeedSource() {
        return feedSource;
    }

    public String getSourceView() {
        return sourceView;
    }

    /**
     * Returns a new object on each call, or null when the stored text is null, empty or not valid
     * JSON.
     */
    public JSONObject getCarouselAnalyticsParams() {
        if (TextUtils.isEmpty(carouselAnalyticsJsonStr)) {
            return null;
        }
        try {
            return new JSONObject(carouselAnalyticsJsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getEngine() {
        return engine;
    }

    /**
     * Writes the same keys the Bundle constructor reads. bundle_id, bundle_get_qid, sim_qid and
     * sim_depth are put unconditionally, and org.json drops a key whose value is null. The other
     * keys are added only when non-empty. For example, with Config.DEFAULT a set carousel string
     * is left out, while ADD_CAROUSEL adds it.
     */
    public JSONObject getCompatAnalyticsIds(Config config) {
        JSONObject analyticsIds = new JSONObject();
        try {
            analyticsIds.put("bundle_id", bundleId);
            analyticsIds.put("bundle_get_qid", bundleGetQid);
            analyticsIds.put("sim_qid", simQid);
            analyticsIds.put("sim_depth", simDepth);
            if (feedSource != null && !feedSource.isEmpty()) {
                analyticsIds.put("source_screen", feedSource);
            }
            if (config == Config.ADD_CAROUSEL && !TextUtils.isEmpty(carouselAnalyticsJsonStr)) {
                analyticsIds.put("carousel_params_json_str", carouselAnalyticsJsonStr);
            }
            if (!TextUtils.isEmpty(sourceView)) {
                analyticsIds.put("source_view", sourceView);
            }
        } catch (Exception e) {
            //no-op
        }
        // If a put fails, filling stops, but the keys added so far are still returned.
        return analyticsIds;
    }

    /**
     * Carries only searchId, under search_id.
     */
    public YParams getSearchIdParams() {
        YParams params = new YParams();
        params.add("search_id", searchId);
        return params;
    }

    public JSONObject getSimQidJson() {
        JSONObject params = new JSONObject();
        try {
            params.put("sim_qid", simQid);
        } catch (JSONException e) {
            //no-op
        }
        return params;
    }

    /**
     * Built from the arguments alone; this box's own simQid, sourceProduct and similarType are not
     * used.
     */
    public JSONObject getSimilarProductsAnalyticsIds(String simQid, String sourceProduct, String similarType) {
        JSONObject analyticsIds = new JSONObject();
        try {
            analyticsIds.put("sim_qid", simQid);
            analyticsIds.put("source_product", sourceProduct);
            analyticsIds.put("similar_type", similarType);
        } catch (JSONException e) {
            //no-op
        }
        return analyticsIds;
    }

    /**
     * Like the method above, this uses only its argument and ignores the stored sourceView.
     */
    public JSONObject getSourceView(String sourceView) {
        JSONObject analyticsIds = new JSONObject();
        try {
            analyticsIds.put("source_view", sourceView);
        } catch (JSONException e) {
            //no-op
        }
        return analyticsIds;
    }

    public int getSimDepth() {
        return simDepth;
    }

    /**
     * Selects whether getCompatAnalyticsIds includes the carousel params.
     */
    public enum Config {
        DEFAULT,
        ADD_CAROUSEL
    }

    // String analytics params builder
    public static final class JsonParamBuilder {
        /**
         * LinkedHashMap keeps keys in first-insertion order for build. Setting a key again
         * replaces its value but keeps its original position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public JsonParamBuilder setProductId(String value) {
            params.put("product_id", value);
            return this;
        }

        public JsonParamBuilder setRecipientId(String value) {
            params.put("recipient_id", value);
            return this;
        }

        /**
         * Writes src_sim_qid, a different key from the sim_qid used elsewhere in this class.
         */
        public JsonParamBuilder setSimQid(String value) {
            params.put("src_sim_qid", value);
            return this;
        }

        public JsonParamBuilder setSourceProduct(String value) {
            params.put("source_product", value);
            return this;
        }

        public JsonParamBuilder setSimilarType(String value) {
            params.put("similar_type", value);
            return this;
        }

        public JsonParamBuilder setBundleId(String value) {
            params.put("bundle_id", value);
            return this;
        }

        public JsonParamBuilder setBundleGetQid(String value) {
            params.put("bundle_get_qid", value);
            return this;
        }


        /**
         * Rejects a null or empty key with IllegalArgumentException. Any other key, including the
         * named ones above, is stored or overwritten.
         */
        public JsonParamBuilder setCustomParam(String key, Object value) {
            if (TextUtils.isEmpty(key)) {
                throw new IllegalArgumentException("Key is empty string parameter: " + value);
            } else {
                params.put(key, value);
            }
            return this;
        }

        public JsonParamBuilder setSearchId(String searchId) {
            params.put("search_id", searchId);
            return this;
        }

        public JsonParamBuilder setSearchText(String searchText) {
            params.put("search_text", searchText);
            return this;
        }

        public JsonParamBuilder setFlagSuggestedText(String value) {
            params.put("flag_suggested_text", value);
            return this;
        }

        public JsonParamBuilder setFlagSuggestedSubcategory(String value) {
            params.put("flag_suggested_subcategory", value);
            return this;
        }

        public JsonParamBuilder setSuggestedText(String value) {
            params.put("suggested_text", value);
            return this;
        }

        public JsonParamBuilder setSuggestedSubcategory(String value) {
            params.put("suggested_subcategory", value);
            return this;
        }

        /**
         * Null values are skipped, so setting a key to null leaves it out of the output. Values
         * that JSONObject refuses, such as non-finite doubles, are dropped without notice.
         */
        public JSONObject build() {
            JSONObject json = new JSONObject();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    try {
                        json.put(key, value);
                    } catch (JSONException e) {
                        // no-op
                    }
                }
            }
            return json;
        }
    }


    //////////////////////
    /// Parcelable //////
    //////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one,
        // so adding or moving a field means changing both methods.
        dest.writeString(this.searchId);
        dest.writeString(this.searchType);
        dest.writeString(this.simQid);
        dest.writeString(this.bundleId);
        dest.writeString(this.bundleGetQid);
        dest.writeString(this.source);
        dest.writeString(this.engine);
        dest.writeInt(this.simDepth);
        dest.writeString(this.feedSource);
        dest.writeString(this.carouselAnalyticsJsonStr);
        dest.writeString(this.sourceView);
        dest.writeString(this.similarType);
        dest.writeString(this.sourceProduct);
    }

    /**
     * Must mirror writeToParcel exactly, or every later value shifts into the wrong field.
     */
    protected AnalyticsIdsBox(Parcel in) {
        this.searchId = in.readString();
        this.searchType = in.readString();
        this.simQid = in.readString();
        this.bundleId = in.readString();
        this.bundleGetQid = in.readString();
        this.source = in.readString();
        this.engine = in.readString();
        this.simDepth = in.readInt();
        this.feedSource = in.readString();
        this.carouselAnalyticsJsonStr = in.readString();
        this.sourceView = in.readString();
        this.similarType = in.readString();
        this.sourceProduct = in.readString();
    }

    /**
     * Lets Android recreate a box from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AnalyticsIdsBox> CREATOR = new Parcelable.Creator<AnalyticsIdsBox>() {
        @Override
        public AnalyticsIdsBox createFromParcel(Parcel source) {
            return new AnalyticsIdsBox(source);
        }

        @Override
        public AnalyticsIdsBox[] newArray(int size) {
            return new AnalyticsIdsBox[size];
        }
    };
}
