/*
 * Prepares analytics event parameter maps before they are sent and decides whether an event may be
 * sent at all. addParams adds a currency and a default quantity for listed event names, and it
 * turns a String category id under af_param_10 into a prefixed category slug read through the
 * content resolver, caching recent slugs. eventSendEnabled drops the four listed currency events
 * while the A/B config flag is off. AppsFlyerManager calls eventSendEnabled and then addParams
 * inside an executor task, so slug loading may run on several threads at once and is locked.
 */
package com.selmetec.youla.analitycs.apps_flyer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.utils.CursorsKt;

import java.util.Map;

/**
 * Добавляет переданный набор параметров в событие.
 */
abstract class CustomParametersProxy implements AppsFlyerProxy {
    private static final Uri CATEGORY_LOAD_URI = DBUri.getCategories();
    private static final String[] CATEGORY_SLUG_PROJECTION = new String[]{"slug"};
    /**
     * These events get af_currency and are blocked whenever eventSendEnabled finds the A/B flag
     * off.
     */
    private static final String[] CRITEO_AF_EVENTS = {
            "af_view_list",
            "af_content_view",
            "af_initiated_checkout",
            "af_purchase"};
    private static final String[] QUANTITY_EVENTS={"af_initiated_checkout", "af_purchase"};
    /**
     * af_quantity gets this one-element String array, not a plain string, for every quantity
     * event.
     */
    private static final String[] DEFAULT_QUANTITY = new String[]{"1"};
    /**
     * Serializes slug loading from the database, so threads that miss the cache for the same id at
     * the same time run only one query.
     */
    private final Object LOAD_CATEGORY_LOCK = new Object();
    private final LruCache<String, String> categoryIdCache;
    private final ContentResolver contentResolver;
    private final AbConfigProvider provider;


    CustomParametersProxy(ContentResolver contentResolver, AbConfigProvider provider) {
        this.contentResolver = contentResolver;
        this.provider = provider;
        // The cache holds the ten most recently used id-to-slug pairs; LruCache is thread-safe for
        // get and put, so the lock only guards the load path.
        categoryIdCache = new LruCache<>(10);
    }

    /**
     * Changes eventData in place, so the caller's map must accept puts. It throws if af_param_10
     * is a String that is empty or has no matching category.
     */
    void addParams(String eventName, Map<String, Object> eventData) throws Exception {


        //для эвентов критео нужно отправлять валюту
        for(String e:CRITEO_AF_EVENTS){
            if(e.equals(eventName)){
                eventData.put("af_currency", "RUB");
                break;
            }
        }
        //quantity
        for(String e: QUANTITY_EVENTS){
            if(e.equals(eventName)){
                eventData.put("af_quantity", DEFAULT_QUANTITY);
                break;
            }
        }

        // Only a String af_param_10 is rewritten. For example, "42" with slug "auto" becomes
        // "com.selmetec.youla.auto". Any other type is left as is. A failed lookup throws, and
        // the event is not sent.
        final Object categoryId = eventData.get("af_param_10");
        if (categoryId instanceof String) {
            String categorySlug = loadCategorySlug(eventName, (String) categoryId);
            eventData.put("af_param_10", "com.selmetec.youla." + categorySlug);
            //заменяет параметр, если он определен в эвенте.
            if (eventData.containsKey("af_content_type")) {
                eventData.put("af_content_type", categorySlug);
            }
        }

    }

    /**
     * Returns false only for the four listed events while the config flag is off; any other name
     * is allowed. The config is read on each call, so a flag change applies from the next event.
     */
    boolean eventSendEnabled(String eventName){
        if(!provider.provideAbTestConfig().getTests().getCriteoEnabled()){
            for(String e:CRITEO_AF_EVENTS){
                if(e.equals(eventName)){
                    return false;
                }
            }
        }
        return true;
    }

    private String loadCategorySlug(String eventName, String categoryId) {

        // Null never gets here, because addParams passes only values that passed the instanceof
        // String check.
        if (TextUtils.isEmpty(categoryId)) {
            throw new IllegalArgumentException("empty category id event: " + eventName);
        }

        String categorySlug = categoryIdCache.get(categoryId);
        if (categorySlug != null) {
            return categorySlug;
        }
        synchronized (LOAD_CATEGORY_LOCK) {//повторная проверка кэша под блокировкой
            categorySlug = categoryIdCache.get(categoryId);
            if (categorySlug != null) {
                return categorySlug;
            }
            // Selects the slug column of the row whose id equals categoryId; only the first row is
            // read.
            final Cursor result = contentResolver.query(CATEGORY_LOAD_URI, CATEGORY_SLUG_PROJECTION, "id = ? ", new String[]{categoryId}, null);
            if (result != null) {
                if (result.moveToFirst()) {
                    categorySlug = CursorsKt.getStringOrNull(result, "slug");
                }
                result.close();
            }
            // A missing row or a null slug is not cached, so the next event with this id queries
            // again.
            if (categorySlug != null) {
                categoryIdCache.put(categoryId, categorySlug);
                return categorySlug;
            }
        }
        // Reached when nothing was found. addParams lets it propagate, and trackEvent's catch logs
        // it and drops the event.
        throw new NullPointerException("No category with id: " + categoryId + " event: " + eventName);
    }
}
