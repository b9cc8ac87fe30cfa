/*
 * Writes pages of feed products, received as JSON, into a content provider and keeps the
 * bookkeeping that paging needs. savePage drops products whose id is already in the offset map or
 * that are flagged blocked, archived, sold or deleted. It converts the rest to ContentValues,
 * records pixel analytics and banner ids, decides how many adverts the page may carry, numbers the
 * rows and bulk-inserts them. clearAll resets this state and bumps a load counter. savePage reads
 * the counter when it starts and skips the insert if the counter has changed.
 */
package com.selmetec.youla.feed.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.feed.contract.KeyConfig;
import com.selmetec.youla.feed.contract.ProductRepositoryKt;
import com.selmetec.youla.models.FeedAdvertConfig;
import com.selmetec.youla.analitycs.api.pixel.PixelSession;
import com.selmetec.youla.analytics.ProductPixelExtKt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDbDelegate {
    @NonNull
    private final ContentResolver resolver;

    @NonNull
    private final KeyConfig keyConfig;
    @NonNull
    private final OffsetMapHolder offsetMapHolder;
    @NonNull
    private PixelEngine pixelEngine;
    @NonNull
    private Gson gson;
    @NonNull
    private Set<String> promotedIds;

    /**
     * Running total of adverts granted across pages since the last clearAll. savePage keeps it at
     * or below the advert config's count.
     */
    private final AtomicInteger mtAdvertCount;
    /**
     * Generation number incremented by clearAll. savePage compares it before and after parsing so
     * that it can discard a page belonging to an earlier load.
     */
    private final AtomicInteger loadIdCounter;
    private final String offsetKey;
    private static final Uri PRODUCTS_URI = ProductRepositoryKt.getPRODUCTS_URI();

    /**
     * When non-null, savePage re-stamps this row with the current page number and puts it first in
     * that page's rows, at order 0.
     */
    private ContentValues lastListItemCv;

    public ProductDbDelegate(
            @NonNull KeyConfig keyConfig,
            @NonNull ContentResolver resolver,
            @NonNull PixelEngine pixelEngine,
            @NonNull Gson gson,
            @NonNull Set<String> promotedIds,
            @NonNull OffsetMapHolder offsetMapHolder
    ) {
        this.keyConfig = keyConfig;
        this.resolver = resolver;
        this.pixelEngine = pixelEngine;
        this.gson = gson;
        this.promotedIds = promotedIds;
        this.offsetMapHolder = offsetMapHolder;
        this.offsetKey = keyConfig.getOffsetKey();
        mtAdvertCount = new AtomicInteger();
        loadIdCounter = new AtomicInteger();
    }

    /**
     * Rows are not deleted: every row at PRODUCTS_URI gets the page flag cleared, because the
     * selection is null. Offsets, advert count and pixel session are reset and the load counter
     * is advanced for the next first page.
     */
    public void clearAll() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(keyConfig.getPageFieldKey(), false);
        resolver.update(PRODUCTS_URI, contentValues, null, null);
        offsetMapHolder.clear(keyConfig.getOffsetKey());
        mtAdvertCount.set(0);
        loadIdCounter.incrementAndGet();
        pixelEngine.clearSession(keyConfig.getPixelSessionKey());
    }

    public ProductsDBSaveResult savePage(@NonNull ProductPageJsonResult productPageJsonResult,
                                           @NonNull FeedAdvertConfig feedAdvertConfig,
                                           int pageNum,
                                           boolean getAdvert) throws Exception {
        final String pageFieldKey = keyConfig.getPageFieldKey();
        final String pageKey = keyConfig.getPageKey();
        final String orderKey = keyConfig.getOrderKey();
        final String promotionTypeKey = keyConfig.getPromotionTypeKey();
        int currentLoadId = loadIdCounter.get();
        JSONArray productsArray = productPageJsonResult.getProducts();
        int productsCount = productsArray.length();
        PixelSession pixelSession = new PixelSession();

        List<ContentValues> itemCvList = new ArrayList<>();
        ContentValues lastListItem = lastListItemCv;

        // parse models
        for (int i = 0; i < productsCount; i++) {
            JSONObject productJSON = productsArray.getJSONObject(i);
            String id = productJSON.getString("id");
            // An id already in the offset map was saved by an earlier page of this load. Repeats
            // across pages are therefore dropped instead of being inserted twice.
            if (!offsetMapHolder.containsKey(offsetKey, id)) {

                boolean isBlocked = productJSON.optBoolean("is_blocked");
                boolean isArchived = productJSON.optBoolean("is_archived");
                boolean isSold = productJSON.optBoolean("is_sold");
                boolean isDeleted = productJSON.optBoolean("is_deleted");
                // A product with any of the four status flags set is skipped. optBoolean treats a
                // missing flag as false.
                if (!isSold && !isBlocked && !isArchived && !isDeleted) {

                    ContentValues itemCv = Parser.parse(productJSON, keyConfig.getAllowedKeys());
                    itemCv.put(pageFieldKey, true);
                    itemCv.put(promotionTypeKey, productJSON.optInt("promotion_type"));
                    itemCv.put(pageKey, pageNum);

                    itemCvList.add(itemCv);
                    String productBannerId = productJSON.optString("banner_id");
                    // Every kept product adds its banner_id to the caller-supplied promoted set.
                    // The value is an empty string when banner_id is absent.
                    promotedIds.add(productBannerId);
                    // The offset defaults to 1 when it is missing. Storing it also marks the id as
                    // seen for the duplicate check above.
                    offsetMapHolder.set(offsetKey, id, productJSON.optInt("offset", 1));
                    ProductPixelExtKt.fillUpFromProductJson(pixelSession, productJSON);

                }
            }
        }

        // The session is registered even when no product survived filtering, so an empty session
        // can be added.
        pixelEngine.addSession(keyConfig.getPixelSessionKey(), pixelSession);

        // add last model
        if (lastListItem != null) {
            lastListItem.put(pageKey, pageNum);
            itemCvList.add(0, lastListItem);
        }

        // configure advert models
        int advCount = 0;
        int mtAdvertsCount = mtAdvertCount.get();
        // calculate advert models count
        if(getAdvert && mtAdvertsCount < feedAdvertConfig.getCount() && feedAdvertConfig.allowCalculate()) {
            // Example: 20 rows with a stride of 5 give 20 / 4 = 5 adverts, and integer division
            // drops any remainder. The stride must be above 1, because a stride of 1 throws
            // ArithmeticException.
            advCount = itemCvList.size() / (feedAdvertConfig.getStride() - 1);
            // The result is clamped to the remaining budget. With a count of 6 and 4 adverts
            // already granted, a computed 5 becomes 2.
            if(mtAdvertsCount + advCount > feedAdvertConfig.getCount()) {
                advCount = feedAdvertConfig.getCount() - mtAdvertsCount;
            }
        }
        // Added to the running total even when the insert below is skipped for a superseded load.
        mtAdvertCount.addAndGet(advCount);

        // set orders
        for(int i = 0; i < itemCvList.size(); i++) {
            // Order restarts at 0 on each page, so a prepended last item takes 0 and the new rows
            // follow it. Rows from different pages are told apart by the page key.
            itemCvList.get(i).put(orderKey, i);
        }

        // clearAll may have run while this page was being parsed. A changed counter means the page
        // belongs to a discarded load, so nothing is inserted and no change is notified.
        if(currentLoadId == loadIdCounter.get()) {
            resolver.bulkInsert(PRODUCTS_URI, itemCvList.toArray(new ContentValues[itemCvList.size()]));
            resolver.notifyChange(PRODUCTS_URI, null);
        }

        // The row count includes any prepended last item. The advert count is returned even when
        // the insert was skipped.
        return new ProductsDBSaveResult(itemCvList.size(), advCount);
    }
}
