/*
 * Loads the products shown on a swipeable product page. A single product is fetched from its
 * product URI and saved through ProductSaver, while neighbouring products are fetched in pages
 * from "swipe/list". For each product not seen before, the page loader writes ContentValues,
 * orders, promotions, attributes, deliveries and discounts through the ContentResolver, then bulk
 * inserts the products and returns them as entities. Shared state links the calls. productsOrders
 * marks products already processed, skip carries the server's list_offset into the next request,
 * promotedIds feeds "exb", and firstId decides whether a location is attached. isLoading and
 * paginationIsStopped expose progress to callers.
 */
package com.selmetec.youla.loader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductAttribute;
import com.selmetec.youla.database.models.ProductDelivery;
import com.selmetec.youla.database.models.ProductDiscount;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.PixelSession;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.requests.ProductFieldRequest;
import com.selmetec.youla.requests.counters.ResetArchiveRequest;
import com.selmetec.youla.requests.counters.ResetBlockedRequest;
import com.selmetec.youla.requests.counters.ResetSoldProductRequest;
import com.selmetec.youla.utils.ProductSaver;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class ProductPageNetworkLoader {

    /**
     * Page size sent as "limit" on every swipe/list request, including the first page and
     * loadMore.
     */
    private static final int FIRST_ID_LOAD_LIMIT = 5;

    private final String searchId;
    /**
     * Holds only search_id, and only when searchId is non-empty; it is passed to the three counter
     * reset requests.
     */
    private final YParams searchIdParams;
    private final ContentResolver resolver;
    private final YRequestManager requestManager;
    private final String myUserId;
    private final Gson gson;
    /**
     * Next value sent as "skip". It starts at 1, is replaced by meta.list_offset after each
     * successful page, and can be overridden through setStartOffset.
     */
    private final AtomicInteger skip;
    private final AtomicBoolean isLoading;
    private final String pixelSessionKey;
    private final PixelEngine pixelEngine;
    private final ProductSaver productSaver;
    private final YParams initParams;
    /**
     * Collects data from every new product across pages; the same object is registered with
     * pixelEngine again after each page.
     */
    private final PixelSession pixelSession;
    private final Set<String> promotedIds;
    private final Set<String> similarLoadIds;
    /**
     * Maps product id to server offset. It also records which products were already processed,
     * because loadCurrentPage skips any id present here.
     */
    private final Map<String, Integer> productsOrders;
    private final AtomicBoolean paginationIsStopped;
    private final @Nullable FeatureLocation firstProductLocation;
    private final int referrerCode;
    /**
     * Id of the product the page opened with; set by loadFirstProduct or loadFirstPage and
     * compared in shouldAddLocation.
     */
    private @Nullable String firstId;

    public ProductPageNetworkLoader(YApplication application,
                                    String searchId,
                                    @NonNull YParams initParams,
                                    PixelEngine pixelEngine,
                                    @Nullable FeatureLocation firstProductLocation,
                                    int referrerCode,
                                    String pixelSessionKey,
                                    ProductSaver productSaver) {
        this.searchId = searchId;
        this.initParams = initParams;
        this.firstProductLocation = firstProductLocation;
        this.referrerCode = referrerCode;
        searchIdParams = new YParams();
        if(!TextUtils.isEmpty(searchId)) {
            searchIdParams.add("search_id", searchId);
        }
        resolver = application.getContentResolver();
        requestManager = application.requestManager;
        // The user id is read once here, so ownership checks and getMyUserId keep this value for
        // the loader's lifetime.
        myUserId = requestManager.getUserId();
        gson = requestManager.getGson();
        skip = new AtomicInteger(1);
        productsOrders = new ConcurrentHashMap<>();
        isLoading = new AtomicBoolean(false);
        paginationIsStopped = new AtomicBoolean(false);
        this.similarLoadIds = Collections.synchronizedSet(new HashSet<String>());
        this.pixelEngine = pixelEngine;
        this.pixelSessionKey = pixelSessionKey;
        this.productSaver = productSaver;
        this.pixelSession = new PixelSession();
        // banner ids of loaded products, sent back as "exb" with the next page request
        this.promotedIds = Collections.synchronizedSet(new HashSet<String>());
    }

    /**
     * Records the product as the first one, so its request may carry the first location, then
     * delegates to loadSingleProduct.
     */
    @SuppressWarnings("all")
    public Observable<YRequestResult<ProductEntity>> loadFirstProduct(ProductEntity firstProduct){
        this.firstId = firstProduct.getId();
        return loadSingleProduct(firstProduct);
    }

    /**
     * isLoading is raised as soon as this method is called, but the request runs only when the
     * returned Observable is subscribed, and params are built at that point. On success the result
     * holds whatever productSaver.save returns. A non-2xx response yields an error with the HTTP
     * message and body, and any exception yields an error from that exception.
     */
    @SuppressWarnings("all")
    public Observable<YRequestResult<ProductEntity>> loadSingleProduct(ProductEntity firstProduct){
        isLoading.set(true);
        return Observable.fromCallable(() -> getSingleParams(firstProduct.getId()))
                .map(params -> {
                    Request.Builder builder = requestManager.getRequestBuilder();
                    builder.url(YRequestManager.getUrl(Product.URI.PRODUCT(firstProduct.getId()), params));
                    return builder.build();
                })
                .map(request -> {
                    YRequestResult<ProductEntity> requestResult = new YRequestResult<>();
                    Response response = null;
                    try {
                        response = requestManager.executeRequest(request);
                        // The body is read before the status check so the error branch can pass it
                        // along.
                        String responseBody = response.body().string();
                        JSONObject bodyJson = null;
                        if (response.isSuccessful()) {
                            bodyJson = new JSONObject(responseBody);
                            JSONObject productJson = bodyJson.getJSONObject("data");
                            // id and offset are read from the product inside "data".
                            addOrder(productJson);
                            requestResult.addAll(productSaver.save(productJson));
                        } else {
                            requestResult.setError(YError.fromThrowable(new Exception(response.message()), responseBody));
                        }
                    } catch (Exception e) {
                        requestResult.setError(YError.fromThrowable(e, null));
                    } finally {
                        // Closes the body whether parsing succeeded or threw; response stays null
                        // only when executeRequest itself threw.
                        if(response != null) {
                            response.body().close();
                        }
                    }
                    // Reached on success and on caught failures alike, because every exception is
                    // handled inside the try.
                    isLoading.set(false);
                    return requestResult;
                });
    }

    /**
     * Stores the offset by id only when both are present, with -1 as the absent marker. For
     * example, {"id":"a","offset":7} stores a=7, while a missing id or offset stores nothing and
     * leaves the product unmarked as seen.
     */
    private void addOrder(JSONObject jsonObject){
        String id = jsonObject.optString("id");
        int offset = jsonObject.optInt("offset", -1);
        if(!TextUtils.isEmpty(id) && offset != -1){
            productsOrders.put(id, offset);
        }
    }

    /**
     * Starts a new swipe sequence: the pixel session under pixelSessionKey is cleared first, then
     * one swipe/list request with product_ids set to firstId runs on subscription.
     */
    @SuppressWarnings("all")
    public Observable<YRequestResult<List<ProductEntity>>> loadFirstPage(String firstId){
        this.firstId = firstId;
        isLoading.set(true);
        pixelEngine.clearSession(pixelSessionKey);
        List<String> productsId = new ArrayList<>();
        productsId.add(firstId);
        return Observable.fromCallable(() -> getSwipePaginationParams(productsId))
                .map(params -> loadCurrentPage(params));
    }

    /**
     * Blocking variant for later pages: it uses the current skip and promotedIds and runs the
     * request on the calling thread.
     */
    @SuppressWarnings("all")
    public YRequestResult<List<ProductEntity>> loadMore(List<String> productsId){
        isLoading.set(true);
        return loadCurrentPage(getSwipePaginationParams(productsId));
    }

    /**
     * Joins the non-empty ids with commas into "exb", so {"", "b1", "b2"} sends b1,b2 in the set's
     * iteration order. Nothing is added for an empty set, but a set holding only empty ids still
     * adds an empty "exb".
     */
    private void addExbParams(YParams params, Set<String> promotedIds) {
        if (params != null && !promotedIds.isEmpty()) {
            StringBuilder allIds = new StringBuilder();
            for (String id : promotedIds) {
                if (!TextUtils.isEmpty(id)) {
                    if (allIds.length() > 0) {
                        allIds.append(",");
                    }
                    allIds.append(id);
                }
            }
            params.add("exb", allIds.toString());
        }
    }

    /**
     * Runs one swipe/list request and returns that page's products. Each product whose id is not
     * yet in productsOrders is recorded and written to the database with its related rows, and
     * other products are skipped. Failures are stored on the result instead of being thrown.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private YRequestResult<List<ProductEntity>> loadCurrentPage(YParams params){
        YRequestResult<List<ProductEntity>> requestResult = new YRequestResult<>();
        Request.Builder builder = requestManager.getRequestBuilder();
        builder.url(YRequestManager.getUrl("swipe/list", params));
        Request request = builder.build();

        Response response = null;
        try {
            response = requestManager.executeRequest(request);
            String responseBody = response.body().string();
            JSONObject bodyJson;
            if (response.isSuccessful()) {
                bodyJson = new JSONObject(responseBody);
                JSONArray productsJson = bodyJson.getJSONArray("data");
                JSONObject meta = bodyJson.optJSONObject("meta");
                List<ContentValues> valuesStore = new ArrayList<>();
                for (int i = 0; i < productsJson.length(); i++) {
                    JSONObject productJson = (JSONObject) productsJson.get(i);
                    ContentValues cv = Parser.parse(productJson, productSaver.getAllowedKeys());
                    // Ownership decides the role under which an attached purchase is saved: "sell"
                    // for the user's own products and "buy" for all others.
                    boolean isMy = productJson.optString(Product.FIELDS.OWNER_ID).equals(myUserId);
                    String productId = productJson.optString("id");
                    if(!productsOrders.containsKey(productId)){
                        addOrder(productJson);
                        JSONObject orderJson = productJson.optJSONObject("purchase");
                        if (orderJson != null) {
                            OrderEntity orderEntity = gson.fromJson(orderJson.toString(), OrderEntity.class);
                            orderEntity.saveWithExcludeValues(resolver, orderJson, isMy ? "sell" : "buy");
                            cv.put("purchase", orderEntity.getId());
                        } else {
                            cv.put("purchase", "");
                        }
                        // The swipe-specific promotion column is set only when promotion_type is
                        // present.
                        if(productJson.has("promotion_type")) {
                            cv.put("promotion_type_swipe", productJson.optInt("promotion_type"));
                        }
                        // A single promotion object is wrapped in a one-element array; without
                        // one, null is passed along with the product id.
                        Promotion.saveToDatabase(resolver, gson, productJson.optJSONObject("promotion") == null ? null : new org.json.JSONArray().put(productJson.optJSONObject("promotion")), productId);
                        JSONObject contractorJsonObject = productJson.optJSONObject("contractor");
                        if (contractorJsonObject != null) {
                            LegacyUserEntity contractorEntity = gson.fromJson(contractorJsonObject.toString(), LegacyUserEntity.class);
                            // Contractor name, image link and display phone are copied only when
                            // non-empty.
                            if(!TypeFormatter.isEmpty(contractorEntity.getName())) {
                                cv.put("contractorname", contractorEntity.getName());
                            }
                            if(contractorEntity.getImage() != null && !TypeFormatter.isEmpty(contractorEntity.getImage().getLink())) {
                                cv.put("contractorimage", contractorEntity.getImage().getLink());
                            }
                            if(!TypeFormatter.isEmpty(contractorEntity.getDisplayPhoneNum())) {
                                cv.put("contractordisplay_phone_num", contractorEntity.getDisplayPhoneNum());
                            }
                        }
                        // cv joins the batch here but is still changed below; the list holds the
                        // same object, so the later puts are part of the insert.
                        valuesStore.add(cv);
                        cv.put("local_products_view_page", true);
                        Product.checkArchivationDate(cv);
                        ProductAttribute.saveToDatabaseWithTags(productJson, resolver, productId);
                        ProductDelivery.saveOrClear(productJson, resolver);

                        // optString gives an empty string when banner_id is absent, and
                        // addExbParams later drops such entries.
                        promotedIds.add(productJson.optString("banner_id"));
                        pixelSession.fillUpFromProductJson(productJson);
                        // Discount rows are saved when present and deleted otherwise, so a product
                        // that lost its discounts keeps none.
                        JSONObject discordsJson = productJson.optJSONObject("discounts");
                        if (discordsJson != null) {
                            ProductDiscount.saveForProduct(resolver, productId, discordsJson);
                        } else {
                            ProductDiscount.deleteForProduct(resolver, productId);
                        }
                    }
                }
                // The accumulated session is registered after every successful page, even when no
                // product on it was new.
                pixelEngine.addSession(pixelSessionKey, pixelSession);
                // The returned list is parsed from the whole data array, so when at least one
                // product was new it also contains the products skipped above. A page with no new
                // products returns no items.
                if(!valuesStore.isEmpty()) {
                    resolver.bulkInsert(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), valuesStore.toArray(new ContentValues[valuesStore.size()]));
                    List<ProductEntity> productList = gson.fromJson(productsJson.toString(), new TypeToken<List<ProductEntity>>() {
                    }.getType());
                    requestResult.addAll(productList);
                }
                // optInt yields 0 when list_offset is missing; if meta itself is absent this line
                // throws and the catch records an error.
                int nextOffset = meta.optInt("list_offset");
                skip.set(nextOffset);

            } else {
                requestResult.setError(YError.fromThrowable(new Exception(response.message()), responseBody));
            }
        } catch (Exception e) {
            requestResult.setError(YError.fromThrowable(e, null));
        } finally {
            if(response != null) {
                response.body().close();
            }
        }
        // Derived from requestResult.isEmpty(), so a page that added no items stops pagination.
        paginationIsStopped.set(requestResult.isEmpty());
        isLoading.set(false);
        return requestResult;
    }


    public boolean isLoading(){
        return isLoading.get();
    }

    public boolean stopPagination(){
        return paginationIsStopped.get();
    }

    /**
     * True only for referrer codes 23 or 24, when a first location was supplied and productId
     * equals the recorded firstId.
     */
    private boolean shouldAddLocation(@NonNull String productId){
        return (referrerCode == 24 || referrerCode == 23)
                && firstProductLocation != null && productId.equals(firstId);
    }

    /**
     * Returns the base params, plus the first location's latitude and longitude when
     * shouldAddLocation allows it.
     */
    @NonNull
    private YParams getSingleParams(@NonNull String productId){
        YParams params = getBaseParams();
        if(shouldAddLocation(productId)){
            params.add("latitude", String.valueOf(firstProductLocation.lat));
            params.add("longitude", String.valueOf(firstProductLocation.lng));
        }
        return params;
    }

    /**
     * Always sends is_subscribed=true and features=counters_today; search_id is added when
     * non-empty and target_user only for an authorized session.
     */
    @NonNull
    private YParams getBaseParams(){
        YParams params = new YParams();
        params.add("is_subscribed", "true");
        params.add("features", "counters_today");

        if(!TextUtils.isEmpty(searchId)) {
            params.add("search_id", searchId);
        }
        if (requestManager.isAuthorized()) {
            params.add("target_user", requestManager.getUserId());
        }
        return params;
    }

    /**
     * Starts from YParams.copy(initParams) and adds skip, limit, product_ids and possibly exb. For
     * example, skip 6 with ids [p1, p2] sends skip=6, limit=5 and product_ids=p1,p2.
     */
    @NonNull
    private YParams getSwipePaginationParams(List<String> productsId) {
        YParams params = YParams.copy(initParams);
        params.add("skip", String.valueOf(skip.get()));
        params.add("limit", String.valueOf(FIRST_ID_LOAD_LIMIT));

        StringBuilder allIds = new StringBuilder();
        // Ids are joined as given; unlike exb, empty ids are not filtered out.
        for(String id : productsId){
            if(allIds.length() > 0){
                allIds.append(",");
            }
            allIds.append(id);
        }
        params.add("product_ids", allIds.toString());
        addExbParams(params, promotedIds);
        return params;
    }

    /**
     * Sends the reset request for the product with search_id as its only extra parameter; the
     * blocked and sold variants below work the same way.
     */
    public void resetArchivedCounter(String id) {
        requestManager.executeRequest(new ResetArchiveRequest(id, searchIdParams, null, null));
    }

    public void resetBlockedCounter(String id) {
        requestManager.executeRequest(new ResetBlockedRequest(id, searchIdParams, null, null));
    }

    public void resetSoldCounter(String id) {
        requestManager.executeRequest(new ResetSoldProductRequest(id, searchIdParams, null, null));
    }

    /**
     * Requests the product again by id with Product.KEY_SET, without search or location params.
     */
    public void reloadExistingProduct(ProductEntity product){
        requestManager.executeRequest(new ProductFieldRequest(METHOD.GET, Product.URI.PRODUCT(product.getId()), null, Product.KEY_SET, null, null));
    }

    /**
     * Sets the skip for the next swipe/list request; the next successful page replaces it with
     * meta.list_offset.
     */
    public void setStartOffset(int offset) {
        skip.set(offset);
    }

    /**
     * Returns the id captured at construction, not a fresh value from the request manager.
     */
    public String getMyUserId() {
        return myUserId;
    }
}
