/*
 * Holds how many ads a feed shows and at what stride, read per feed type from a JSON object, with
 * an empty config as the fallback for missing or malformed data.
 */
package com.selmetec.youla.models;

import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.models.category.CategoryKt;

import org.json.JSONObject;

public class FeedAdvertConfig {
    private final int count;
    private final int stride;
    private final boolean isEmpty;

    public FeedAdvertConfig(int stride, int count) {
        this.stride = stride;
        this.count = count;
        this.isEmpty = false;
    }

    public FeedAdvertConfig() {
        this.stride = 0;
        this.count = 0;
        this.isEmpty = true;
    }

    /**
     * Follows mytarget, then the slug from getSlug, then reads integer stride and count. Any
     * failure, such as a slug with no entry, gives an empty config.
     */
    public static FeedAdvertConfig fromJson(JSONObject jsonObject, Filter filter) {
        if (jsonObject != null && jsonObject.has("mytarget")){
            try {
                String slug = getSlug(filter);
                JSONObject advertJson = jsonObject.getJSONObject("mytarget").getJSONObject(slug);
                int stride = advertJson.getInt("stride");
                int count = advertJson.getInt("count");
                return new FeedAdvertConfig(stride, count);
            } catch (Exception ignore) {
                return new FeedAdvertConfig();
            }
        } else {
            return new FeedAdvertConfig();
        }
    }

    /**
     * A search filter comes first, then the default category, then the slug of the deepest
     * non-fake child category; anything else gives an empty slug.
     */
    public static String getSlug(Filter filter) {
        if (filter.isSearchFilter()) {
            return "search";
        } else if (filter.isDefaultCategory()) {
            return "all";
        } else if (!CategoryKt.isNullOrFake(filter.getCategory())) {
            return filter.getCategory().getLastNotFakeChildCategory().slug;
        }
        return "";
    }

    public int getStride() {
        return stride;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * False for the empty config and for stride 1; a real config with stride 0 still returns true.
     */
    public boolean allowCalculate() {
        return !isEmpty && stride != 1;
    }

    /**
     * Ignores isEmpty. Stride 3 with count 2 is enabled, stride 1 or count 0 is not, and the empty
     * config (stride 0) never is.
     */
    public boolean isAdvertEnabled(){
        return stride > 1 && count > 0;
    }
}
