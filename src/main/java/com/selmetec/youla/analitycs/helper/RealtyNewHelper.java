/*
 * Builds analytics payloads for the realty screens and hands them to AnalyticsManager.RealtyNew.
 * Instances come only from the static create methods, which fix the product and user ids and, for
 * createByFlat, a layout id. Each event method fills a YParams, turns it into JSON, nests the
 * search filters only when there are any, and dispatches the result. The stored result length and
 * layout id are overwritten by the event calls.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.network.YParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RealtyNewHelper {

    public static final String TAG = "RealtyNewHelper";

    private String productId;
    private String userId;
    private String layoutId;
    /**
     * Holds the count from the last searchLayouts or showLayoutsScreen call, widened from int to
     * long before it is put into the payload.
     */
    private long searchResultLength;

    private RealtyNewHelper() {

    }

    /**
     * Builds the same three keys as buildSearchLayoutsParams. The count is written as a decimal
     * string, so 12 becomes "12".
     */
    private YParams buildLayoutsScreenParams(String productId, String userId, long layoutsResultLength){
        YParams params = new YParams();
        params.add("product_id", productId);
        params.add("user_id", userId);
        params.add("search_layouts_result_length", String.valueOf(layoutsResultLength));
        return params;
    }

    private YParams buildSearchLayoutsParams(String productId, String userId, long layoutsResultLength){
        YParams params = new YParams();
        params.add("product_id", productId);
        params.add("user_id", userId);
        params.add("search_layouts_result_length", String.valueOf(layoutsResultLength));

        return params;
    }

    /**
     * Builds four string keys; a null layout or flat id is passed to YParams as it is.
     */
    private YParams buildFlatParams(String productId, String userId, String layoutId, String flatId){
        YParams params = new YParams();
        params.add("product_id", productId);
        params.add("user_id", userId);
        params.add("layout_id", layoutId);
        params.add("flat_id", flatId);

        return params;
    }

    /**
     * Sets only the product and user ids, so layoutId stays null until createByFlat or visitPage
     * sets it.
     */
    public static RealtyNewHelper createByBaseParams(String productId, String userId) {
        RealtyNewHelper realtyNewHelper = new RealtyNewHelper();
        realtyNewHelper.productId = productId;
        realtyNewHelper.userId = userId;
        return realtyNewHelper;
    }

    public static RealtyNewHelper createByBuilding(String productId, String userId) {
        return createByBaseParams(productId, userId);
    }

    public static RealtyNewHelper createByFlat(String productId, String userId, String layoutId) {
        RealtyNewHelper realtyNewHelper = createByBaseParams(productId, userId);
        realtyNewHelper.layoutId = layoutId;
        return realtyNewHelper;
    }


    // analytics
    public void searchLayouts(YParams searchFilters, int layoutsResultLength){
        // The length is stored before the payload is built, because the builder reads the stored
        // field and not the argument.
        searchResultLength = layoutsResultLength;
        JSONObject jsonObject = buildSearchLayoutsParams(productId, userId, searchResultLength).getJSON();
        // Empty filters add no key. Otherwise the whole filter set is nested under search_filters.
        // If a JSONException occurs, it is printed and the event is still sent without the
        // filters.
        if (searchFilters.getSize() > 0)
            try {
                jsonObject.put("search_filters", searchFilters.getJSON());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        AnalyticsManager.RealtyNew.searchLayouts(jsonObject);
    }

    public void showLayoutsScreen(YParams searchFilters, int layoutsResultLength){
        // Follows the same steps as searchLayouts but sends a different event; the two payloads
        // have the same keys.
        searchResultLength = layoutsResultLength;
        JSONObject jsonObject = buildLayoutsScreenParams(productId, userId, searchResultLength).getJSON();
        if (searchFilters.getSize() > 0)
            try {
                jsonObject.put("search_filters", searchFilters.getJSON());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        AnalyticsManager.RealtyNew.showLayoutsScreen(jsonObject);
    }

    public void visitPage(String layoutId, String flatId){
        // Overwrites the stored layout id. The payload uses the parameters, and flatId itself is
        // not stored.
        this.layoutId = layoutId;
        AnalyticsManager.RealtyNew.visitPage(buildFlatParams(productId, userId, layoutId, flatId).getJSON());
    }
}
