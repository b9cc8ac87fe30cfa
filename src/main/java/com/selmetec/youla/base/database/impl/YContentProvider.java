/*
 * Backs the app's content uris with tables of AppDatabase. Each of query, insert, update,
 * bulkInsert and delete first makes sure the database has been injected. Each then resolves the
 * uri to a route code with the matcher that onCreate builds, so onCreate must have run before any
 * of them. Reads go to plain table queries or to SQLiteQueryBuilder joins, and several read routes
 * build their own selection or order from path segments instead of using the caller's. Writes
 * mostly go through updateOrInsert, keyed on columns taken from the row being written, and then
 * notify ContentResolver observers. query registers each cursor on its uri so those notifications
 * reach it; some write routes clear the uri to send nothing, or notify broader product and user
 * uris instead.
 */
package com.selmetec.youla.base.database.impl;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selmetec.youla.base.database.api.AppDatabase;
import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.base.database.api.model.Category;
import com.selmetec.youla.base.database.api.model.CounterObjectIds;
import com.selmetec.youla.base.database.api.model.Counters;
import com.selmetec.youla.base.database.api.model.Image;
import com.selmetec.youla.base.database.api.model.LocalFavorites;
import com.selmetec.youla.base.database.api.model.Location;
import com.selmetec.youla.base.database.api.model.Order;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.ProductAttribute;
import com.selmetec.youla.base.database.api.model.ProductAttributeValue;
import com.selmetec.youla.base.database.api.model.ProductClaimType;
import com.selmetec.youla.base.database.api.model.ProductDelivery;
import com.selmetec.youla.base.database.api.model.Promotion;
import com.selmetec.youla.base.database.api.model.SearchProduct;
import com.selmetec.youla.base.database.api.model.SimilarProductsRelation;
import com.selmetec.youla.base.database.api.model.Subscriptions;
import com.selmetec.youla.base.database.api.model.TextsTable;
import com.selmetec.youla.base.database.api.model.User;
import com.selmetec.youla.base.database.api.model.UserClaimType;
import com.selmetec.youla.base.database.api.model.UserProduct;
import com.selmetec.youla.base.database.api.model.analytics.Event;
import com.selmetec.youla.base.database.api.model.analytics.PixelTouches;
import com.selmetec.youla.base.database.api.utils.DIRECTION;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.UriKt;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Routes uris of the "com.selmetec.youla.cp" authority to tables of the injected AppDatabase.
 * Each uri is mapped to an integer code in onCreate, and every operation switches on that code, so
 * a code stands for the same route in query, insert, update, bulkInsert and delete. A code that an
 * operation does not list falls through: query returns null, update, bulkInsert and delete return
 * 0, and insert returns the uri it was given.
 */
public final class YContentProvider extends ContentProvider {

    /**
     * Table names resolved once, when the class is first loaded, by creating an empty model object
     * and asking it for its table name. Other tables used in this provider, such as category,
     * image, orders and the messenger tables, are named by string literals at each call instead.
     */
    public static final class TABLES {

        public static final String USER = new User().getTableName();
        public static final String PRODUCTS = new Product().getTableName();
        public static final String LOCAL_FAVORITES = new LocalFavorites().getTableName();
        public static final String COUNTERS = new Counters().getTableName();
        public static final String COUNTERS_PRODUCT_IDS = new CounterObjectIds().getTableName();
        public static final String SEARCH_PRODUCTS = new SearchProduct().getTableName();
        public static final String USER_PRODUCTS = new UserProduct().getTableName();
        public static final String USER_CLAIM_TYPE = new UserClaimType().getTableName();
        public static final String PRODUCT_CLAIM_TYPE = new ProductClaimType().getTableName();
        public static final String LOCATION = new Location().getTableName();
        public static final String ANALYTICS_EVENTS = new Event().getTableName();
        public static final String SIMILAR_PRODUCTS_RELATION = new SimilarProductsRelation().getTableName();
        public static final String SUBSCRIPTIONS = new Subscriptions().getTableName();
        public static final String PRODUCT_ATTRIBUTE = new ProductAttribute().getTableName();
        public static final String PRODUCT_ATTRIBUTE_VALUE = new ProductAttributeValue().getTableName();
        public static final String PROMOTION = new Promotion().getTableName();

    }

    /**
     * Null until injectDependencies runs Dagger injection on the first query or write call. Every
     * database access below reads this field, so it must be set before any switch runs.
     */
    @Inject
    AppDatabase database;

    /**
     * Built in onCreate and read by every operation. queryProductList also reads it to match the
     * uri a second time.
     */
    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        // Uris that match no registered path get UriMatcher.NO_MATCH (-1), which no switch below
        // lists, so they take the fall-through results.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.selmetec.youla.cp", User.MODEL, 100);
        // A "*" in a registered path matches one segment of any text, so one registration serves
        // the uri of every user id.
        uriMatcher.addURI("com.selmetec.youla.cp", User.URI.USER("*").toString(), 102);
        uriMatcher.addURI("com.selmetec.youla.cp", Category.URI.toString(), 200);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCT_LIST.toString(), 300);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCT_UNUPDATEBLE_LIST.toString(), 310);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCTS_ADD_VIEW("*").toString(), 305);
        // Two different path shapes share code 302, so query, insert and delete treat both as a
        // single product. delete takes the product id from the last path segment of either shape.
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCT.toString() + "/*", 302);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.ARCHIVATE("*").toString(), 302);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCTS_OF_USER("*").toString(), 306);
        // Registered from a literal path rather than a model constant; any user id fits the
        // wildcard segment.
        uriMatcher.addURI("com.selmetec.youla.cp", "user/*/favorites", 303);
        uriMatcher.addURI("com.selmetec.youla.cp", LocalFavorites.LOCAL_FAVORITES_URI.toString(), 600);
        uriMatcher.addURI("com.selmetec.youla.cp", Counters.URI.COUNTERS.toString(), 700);
        uriMatcher.addURI("com.selmetec.youla.cp", Counters.URI.COUNTERS("*").toString(), 701);
        uriMatcher.addURI("com.selmetec.youla.cp", CounterObjectIds.URI.COUNTERS_IDS.toString(), 1200);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCTS_CLEAR_CACHE("*").toString(), 800);
        uriMatcher.addURI("com.selmetec.youla.cp", SearchProduct.SEARCH_PRODUCTS.toString(), 900);
        uriMatcher.addURI("com.selmetec.youla.cp", UserProduct.URI.PRODUCTS("*").toString(), 1000);
        uriMatcher.addURI("com.selmetec.youla.cp", UserProduct.URI.SOLD_PRODUCTS("*").toString(), 1001);
        uriMatcher.addURI("com.selmetec.youla.cp", UserClaimType.URI.TYPES.toString(), 1100);
        uriMatcher.addURI("com.selmetec.youla.cp", ProductClaimType.URI.TYPES.toString(), 1101);
        uriMatcher.addURI("com.selmetec.youla.cp", UserProduct.URI.INACTIVE_PRODUCTS("*").toString(), 1002);
        uriMatcher.addURI("com.selmetec.youla.cp", User.URI.BLACK_LIST.toString(), 103);
        uriMatcher.addURI("com.selmetec.youla.cp", Location.URI.CACHED_LOCATION.toString(), 1305);
        uriMatcher.addURI("com.selmetec.youla.cp", User.URI.FOLLOWERS("*").toString(), 104);
        uriMatcher.addURI("com.selmetec.youla.cp", User.URI.FOLLOWINGS("*").toString(), 105);
        uriMatcher.addURI("com.selmetec.youla.cp", User.URI.SUBSCRIPTIONS("*").toString(), 107);
        uriMatcher.addURI("com.selmetec.youla.cp", Subscriptions.URI.SUBSCRIPTIONS.toString(), 106);
        uriMatcher.addURI("com.selmetec.youla.cp", TextsTable.URI.INSTANCE.textGroup("*").toString(), 2201);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.PRODUCT_UP("*").toString(), 1306);
        uriMatcher.addURI("com.selmetec.youla.cp", Event.URI.ANALYTICS_EVENT.toString(), 1401);

        // The bare similar-products path and its wildcard form both map to 308, so query joins the
        // same relation rows for either.
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.SIMILAR_PRODUCTS.toString(), 308);
        uriMatcher.addURI("com.selmetec.youla.cp", Product.URI.SIMILAR_PRODUCTS("*").toString(), 308);
        uriMatcher.addURI("com.selmetec.youla.cp", SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION.toString(), 309);
        uriMatcher.addURI("com.selmetec.youla.cp", Image.URI.IMAGE.toString(), 1500);
        // Three order paths share 1600, so every one of them reads, writes and deletes the whole
        // orders table in the same way.
        uriMatcher.addURI("com.selmetec.youla.cp", Order.URI.ORDER.toString(), 1600);
        uriMatcher.addURI("com.selmetec.youla.cp", Order.URI.ORDER_BATCH.toString(), 1600);
        uriMatcher.addURI("com.selmetec.youla.cp", Order.URI.TYPE_URI("*").toString(), 1600);
        uriMatcher.addURI("com.selmetec.youla.cp", ProductDelivery.URI.DELIVERY.toString(), 1308);
        uriMatcher.addURI("com.selmetec.youla.cp", ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES.toString(), 1309);
        uriMatcher.addURI("com.selmetec.youla.cp", ProductAttribute.URI.PRODUCT_ATTRIBUTES.toString(), 1310);
        uriMatcher.addURI("com.selmetec.youla.cp", Promotion.URI.PROMOTION.toString(), 1700);
        uriMatcher.addURI("com.selmetec.youla.cp", PixelTouches.BASE_URI.toString(), 1800);

        DBUri dbUri = DBUri.INSTANCE;

        // Chat paths come from DBUri; the plain and wildcard forms of chats and of messages each
        // share one code.
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForChats(), 3000);
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForChats("*"), 3000);
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForChatsAll(), 3001);
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForMessages(), 3002);
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForMessages("*"), 3002);
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForMessengerDrafts(), 3003);
        uriMatcher.addURI("com.selmetec.youla.cp", dbUri.createPathForChatButtons("*"), 3004);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Injection is done here rather than in onCreate, because a provider's onCreate runs
        // before Application.onCreate.
        injectDependencies();

        ContentResolver contentResolver = getContext().getContentResolver();
        int uriType = uriMatcher.match(uri);

        Cursor cursor = null;
        switch (uriType) {
            case 100: // users
                cursor = queryUser(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 103: // black list
                cursor = queryBlacklist(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 106: // subscriptions
                cursor = queryListSubscriptions(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 200: // categories
                cursor = queryCategory(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case 300: // product list
            case 303: // favorites
            case 306: // products of user
                cursor = queryProductList(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 302: // single product
                cursor = queryProduct(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 308: // similar products
                cursor = querySimilarProductList(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 600: // local favorites
                cursor = queryLocalFavorites(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case 700: // counters
            case 701:
                // Passing null as projection returns every counters column, whatever the caller
                // asked for.
                cursor = queryCounters(uri, null, selection, selectionArgs, sortOrder);
                break;
            case 1200: // counter object ids
                cursor = queryCounterIds(uri, null, selection, selectionArgs, sortOrder);
                break;
            case 900: // search products
                cursor = querySearchProducts(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1000: // active user products
                cursor = getProducts(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1001: // sold user products
                cursor = getSoldProducts(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1002: // inactive user products
                cursor = getInactiveProducts(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1100: // user claim types
                cursor = queryUserRelatedComplainTypes(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1101: // product claim types
                cursor = queryProductRelatedComplainTypes(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1305: // cached location
                cursor = queryCachedLocation(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1401: // analytics events
                cursor = queryAnalyticsEvent(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1500: // images
                cursor = queryImages(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1600: // orders
                cursor = queryOrders(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1308: // delivery
                cursor = queryDelivery(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1310: // product attributes
                cursor = queryProductAttribute(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1309: // product attribute values
                cursor = queryProductAttrValue(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1700: // promotions
                cursor = queryPromotion(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 1800: // pixel touches
                cursor = queryPixelTouch(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case 2201: // texts of a group
                // Only the uri's last segment and the sort order reach getTexts; the caller's
                // selection and arguments are dropped.
                cursor = getTexts(uri, projection, sortOrder);
                break;
            case 3000: // chats with last message
                cursor = getChatsList(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 3001: // all chats
                cursor = getChatsAllList(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 3002: // messages of a chat
                cursor = getMessagesList(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 3003: // message drafts
                cursor = getMessagesDraft(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case 3004: // chat buttons
                cursor = getChatButton(uri, projection, selection, selectionArgs, sortOrder);
                break;
        }

        // Registering the cursor on the queried uri lets a later notifyChange on that uri, or on a
        // parent of it, tell the cursor's observers to reload. Routes that returned null skip
        // this.
        if (cursor != null) {
            cursor.setNotificationUri(contentResolver, uri);
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        injectDependencies();
        ContentResolver contentResolver = getContext().getContentResolver();
        int uriType = uriMatcher.match(uri);
        Selection selection;

        switch (uriType) {
            case 100:
            case 102:
                // Rows are keyed by the "id" in the values themselves, so a row with an existing
                // id is updated in place and a new id is inserted. The helper's count is not
                // passed back to the caller.
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertUser(selection.selection(), selection.selectionArgs(), values);
                break;
            case 200:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertCategories(selection.selection(), selection.selectionArgs(), values);
                break;

            case 300:
            case 310:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertProducts(selection.selection(), selection.selectionArgs(), values);
                // The same values and id selection are also written to the user products table, so
                // a product written here keeps a matching row in both tables.
                updateOrInsertUserProduct(selection.selection(), selection.selectionArgs(), values);

                // The unupdatable list route 310 skips these broad notifications, though the uri
                // itself is still notified at the end of insert.
                if (uriType != 310) {
                    contentResolver.notifyChange(UriKt.buildContentUri("product"), null);
                    contentResolver.notifyChange(UriKt.buildContentUri("products"), null);
                    contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.SIMILAR_PRODUCTS.toString()), null);
                    contentResolver.notifyChange(UriKt.buildContentUri("user"), null);
                }

                break;
            case 302:
            case 305:
            case 1306:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertProducts(selection.selection(), selection.selectionArgs(), values);
                updateOrInsertUserProduct(selection.selection(), selection.selectionArgs(), values);

                // a viewed product notifies the uri of the product itself
                if (uriType == 305) {
                    // The product id is the segment before the last one. For a path ending in
                    // ".../<id>/<last>" the uri becomes the single-product uri of <id>, and that
                    // rewritten uri is the one notified below and returned to the caller.
                    List<String> pathSegments = uri.getPathSegments();
                    uri = UriKt.buildContentUri(Product.URI.PRODUCT(pathSegments.get(pathSegments.size() - 2)).toString());
                }

                // Unlike 300, these three routes send the broad product and user notifications in
                // every case, on top of their own uri.
                contentResolver.notifyChange(UriKt.buildContentUri("product"), null);
                contentResolver.notifyChange(UriKt.buildContentUri("products"), null);
                contentResolver.notifyChange(UriKt.buildContentUri("user"), null);
                break;
            case 600:
                // No update step is tried first; the values are handed straight to insert as a new
                // row.
                database.insert(TABLES.LOCAL_FAVORITES, null, values);
                break;
            case 700:
            case 701:
                // No selection is passed, so the update step is not narrowed to any row, and a new
                // row is inserted only when the update reports 0 changes.
                updateOrInsertCounters(null, null, values);
                break;
            case 1200:
                // A counter object row is keyed by the pair object_id and type, so the same object
                // id under two types gives two rows.
                selection = new Selection()
                        .addCondition("object_id", OPERATOR.EQUAL, values.getAsString("object_id"))
                        .addCondition("type", OPERATOR.EQUAL, values.getAsString("type"));
                updateOrInsertCounterIds(selection.selection(), selection.selectionArgs(), values);
                break;
            case 1000:
            case 1001:
            case 1002:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertUserProduct(selection.selection(), selection.selectionArgs(), values);
                break;
            case 1100:
                // Like counters, claim types are written with no selection, so an insert only
                // happens when the unnarrowed update changes nothing.
                updateOrInsertUserClaimType(null, null, values);
                break;
            case 1101:
                updateOrInsertProductClaimType(null, null, values);
                break;
            case 1305:
                // Cached locations are keyed by their exact latitude and longitude strings, so a
                // point whose string differs in any digit becomes a new row.
                selection = new Selection()
                        .addCondition("latitude", OPERATOR.EQUAL, values.getAsString("latitude"))
                        .addCondition("longitude", OPERATOR.EQUAL, values.getAsString("longitude"));
                updateOrInsertCachedLocation(selection.selection(), selection.selectionArgs(), values);
                break;
            case 1401:
                // CONFLICT_REPLACE makes an event that clashes with a unique key of an existing
                // row replace that row instead of failing.
                database.insertWithOnConflict(TABLES.ANALYTICS_EVENTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case 1500:
                // Images are keyed by id together with the related object's type and id, so one
                // image id attached to two objects is kept as two rows.
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"))
                        .addCondition("related_obj_type", OPERATOR.EQUAL, values.getAsString("related_obj_type"))
                        .addCondition("related_obj_id", OPERATOR.EQUAL, values.getAsString("related_obj_id"));
                updateOrInsertImages(selection.selection(), selection.selectionArgs(), values);
                break;
            case 1600:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertOrders(selection.selection(), selection.selectionArgs(), values);
                break;
            case 1308:
                // Delivery rows are written with no selection, just as counters and claim types
                // are.
                updateOrInsertDelivery(null, null, values);
                break;
            case 1310:
                // the returned uri carries the id of the inserted row
                uri = Uri.parse(uri.toString() + "/"
                        + String.valueOf(insertRow(TABLES.PRODUCT_ATTRIBUTE, values)));
                break;
            case 1700:
                selection = new Selection()
                        .addCondition("product_id", OPERATOR.EQUAL, values.getAsString("product_id"))
                        .addCondition("type_alias", OPERATOR.EQUAL, values.getAsString("type_alias"));
                updateOrInsertPromotion(selection.selection(), selection.selectionArgs(), values);
                break;
            case 1800:
                // Pixel touches and texts are inserted directly with replace-on-conflict, without
                // an update step.
                insertPixelTouch(values);
                break;
            case 2201:
                insertTexts(values);
                break;
            case 3000:
            case 3001:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertChat(selection.selection(), selection.selectionArgs(), values);
                break;
            case 3002:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertMessage(selection.selection(), selection.selectionArgs(), values);
                // Clearing the uri means no notification is sent and insert returns null for
                // messages; the same holds for chat buttons below.
                uri = null;
                break;
            case 3003:
                // The selection is written out by hand but keys the draft by "id", just as the
                // Selection-built routes do.
                String[] draftSelectionArgs = {values.getAsString("id")};
                updateOrInsertDraft("id = ?", draftSelectionArgs, values);
                break;
            case 3004:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
                updateOrInsertButton(selection.selection(), selection.selectionArgs(), values);
                uri = null;
                break;
        }

        // The uri is notified as it stands after the switch: the caller's uri, the rewritten
        // product uri for 305, or nothing when a case cleared it.
        if (uri != null) contentResolver.notifyChange(uri, null);

        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        injectDependencies();

        ContentResolver contentResolver = getContext().getContentResolver();
        int uriType = uriMatcher.match(uri);
        // Stays 0 for routes not listed; otherwise holds the row count that the table update
        // reports.
        int response = 0;

        switch (uriType) {
            case 103:
                // The black list route updates the user table with the caller's selection and
                // sends no notification.
                response = updateUser(values, selection, selectionArgs);
                uri = null;
                break;
            case 300:
            case 310:
                // The product routes 300, 310 and 303 update rows but clear the uri, so no
                // observer is told about these updates.
                response = updateProducts(values, selection, selectionArgs);
                uri = null;
                break;
            case 303:
                response = updateProducts(values, selection, selectionArgs);
                uri = null;
                break;
            case 900:
                response = updateSearchProducts(values, selection, selectionArgs);
                uri = null;
                break;
            case 700:
                // Counters keep their uri, so observers of the counters uri are notified after the
                // update.
                response = updateCounters(values, selection, selectionArgs);
                break;
            case 1000:
            case 1001:
            case 1002:
                response = updateUserProduct(values, selection, selectionArgs);
                uri = null;
                break;
            case 3000:
            case 3001:
            case 3004:
                // Chat button updates go to the chats table, which all three chat routes share.
                response = updateChats(values, selection, selectionArgs);
                break;
            case 3002:
                response = updateMessages(values, selection, selectionArgs);
                break;
            case 3003:
                response = updateDrafts(values, selection, selectionArgs);
                break;
            case 2201:
                response = updateTexts(values, selection, selectionArgs);
                break;
            case 1500:
                response = updateImage(values, selection, selectionArgs);
                break;
            case 1600:
                response = updateOrders(values, selection, selectionArgs);
                break;
            case 1308:
                response = updateDelivery(values, selection, selectionArgs);
                break;
            case 1800:
                response = updatePixelTouch(values, selection, selectionArgs);
                break;
        }

        // Only routes that kept the uri send a notification; it is sent even when the update
        // changed no rows.
        if (uri != null) contentResolver.notifyChange(uri, null);

        return response;
    }

    @Override
    public int bulkInsert(Uri uri, @NonNull ContentValues[] values) {
        injectDependencies();

        ContentResolver contentResolver = getContext().getContentResolver();
        int uriType = uriMatcher.match(uri);
        // Only the category route assigns this, so every other route returns 0 whatever it wrote.
        int response = 0;
        Selection selection;

        switch (uriType) {
            case 200:
                // categories are replaced completely
                database.delete("category", null, null);
                response = insertAllRows("category", values);
                break;
            case 100:
            case 102:
            case 103:
            case 104:
            case 105:
            case 107:
                // Each user is written through updateOrInsertUser keyed by its own id, in the same
                // way for all six user routes.
                updateOrInsertUserAll(values);
                break;
            case 300:
            case 303:
            case 306:
            case 308:
            case 310:
                if (uriType == 303) {
                    // The flag is set on the caller's own ContentValues objects before they are
                    // written, so the caller sees the added key afterwards.
                    for (ContentValues value : values) {
                        value.put("local_favorite_page", true);
                    }
                }

                // For favorites the rows are also pushed into the user products table, but only as
                // updates of ids already there.
                updateAllProducts(values, uriType == 303);

                // List routes other than similar and unupdatable send the four broad
                // notifications. Similar products notify only the similar uri, and 310 notifies
                // nothing.
                if (uriType != 308 && uriType != 310) {
                    contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.SIMILAR_PRODUCTS.toString()), null);
                    contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.PRODUCT_LIST.toString()), null);
                    contentResolver.notifyChange(UriKt.buildContentUri("user"), null);
                    contentResolver.notifyChange(UriKt.buildContentUri("product"), null);
                }
                if (uriType == 308) {
                    contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.SIMILAR_PRODUCTS), null);
                }
                // Clearing the uri keeps the end of bulkInsert from sending a further notification
                // for these product routes.
                uri = null;
                break;
            case 1000:
            case 1001:
            case 1002:
                updateAllUserProducts(values);
                uri = null;
                break;
            case 1200:
                // counter object ids are replaced completely
                database.delete("counter_objects", null, null);
                // Unlike the category route, these inserts run outside a transaction and their
                // count is not returned.
                for (ContentValues value : values) {
                    database.insertWithOnConflict("counter_objects", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 900:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, "");
                updateOrInsertSearchProducts(selection.selection(), values);
                uri = null;
                break;
            case 106:
                for (ContentValues value : values) {
                    // A subscription is keyed by the pair user and follower, both read from the
                    // row being written.
                    String[] selectionArgs = {value.getAsString("user"), value.getAsString("follower")};
                    updateOrInsert(TABLES.SUBSCRIPTIONS, "user = ? AND follower = ? ", selectionArgs, value);
                }
                break;
            case 1800:
                // Pixel touches, texts, deliveries, attribute values and both claim type tables
                // are bulk written one insert per row with replace-on-conflict, without an update
                // step.
                for (ContentValues value : values) {
                    database.insertWithOnConflict("pixel_touches", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 2201:
                for (ContentValues value : values) {
                    database.insertWithOnConflict("texts", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 1308:
                for (ContentValues value : values) {
                    database.insertWithOnConflict("product_delivery", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 1309:
                for (ContentValues value : values) {
                    database.insertWithOnConflict(TABLES.PRODUCT_ATTRIBUTE_VALUE, null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 3000:
            case 3001:
                // As with search products, the empty value only shapes the selection text, and
                // each chat binds its own id as the argument.
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, "");
                for (ContentValues value : values) {
                    String[] selectionArgs = {value.getAsString("id")};
                    updateOrInsertChat(selection.selection(), selectionArgs, value);
                }
                break;
            case 3002:
                selection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, "");
                for (ContentValues value : values) {
                    String[] selectionArgs = {value.getAsString("id")};
                    updateOrInsertMessage(selection.selection(), selectionArgs, value);
                }
                break;
            case 3003:
                for (ContentValues value : values) {
                    String[] selectionArgs = {value.getAsString("id")};
                    updateOrInsertDraft("id = ?", selectionArgs, value);
                }
                break;
            case 3004:
                for (ContentValues value : values) {
                    String[] selectionArgs = {value.getAsString("id")};

                    // Chat buttons are stored in the chats table, so this writes MessengerChats
                    // rows keyed by id.
                    updateOrInsertButton("id = ?", selectionArgs, value);
                }
                break;
            case 1100:
                for (ContentValues value : values) {
                    database.insertWithOnConflict(TABLES.USER_CLAIM_TYPE, null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 1101:
                for (ContentValues value : values) {
                    database.insertWithOnConflict(TABLES.PRODUCT_CLAIM_TYPE, null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            case 309:
                // A similar-products relation is keyed by parent, similar product and source
                // together; the empty values only shape the selection text.
                selection = new Selection()
                        .addCondition("parent_product_id", OPERATOR.EQUAL, "")
                        .addCondition("similar_product_id", OPERATOR.EQUAL, "")
                        .addCondition("similar_source", OPERATOR.EQUAL, "");
                updateOrInsertSimilarProductsRelation(selection.selection(), values);
                uri = null;
                break;
        }

        // Routes that kept the caller's uri notify it once here, after all their rows are written.
        if (uri != null) contentResolver.notifyChange(uri, null);

        return response;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        injectDependencies();

        ContentResolver contentResolver = getContext().getContentResolver();
        int uriType = uriMatcher.match(uri);

        int rowsDeleted = 0;
        Selection innerSelection;

        switch (uriType) {
            case 100:
                // The plain users route notifies its uri after deleting. The black list and
                // followers routes below delete from the same table without a notification.
                rowsDeleted = database.delete(TABLES.USER, selection, selectionArgs);
                break;
            case 103:
            case 104:
                rowsDeleted = database.delete(TABLES.USER, selection, selectionArgs);
                uri = null;
                break;
            case 106:
                rowsDeleted = database.delete(TABLES.SUBSCRIPTIONS, selection, selectionArgs);
                uri = null;
                break;
            case 310:
            case 300:
                rowsDeleted = database.delete(TABLES.PRODUCTS, selection, selectionArgs);
                uri = null;
                break;
            case 302:
                innerSelection = new Selection()
                        .addCondition("id", OPERATOR.EQUAL, uri.getLastPathSegment());

                rowsDeleted = database.delete(TABLES.PRODUCTS, innerSelection.selection(), innerSelection.selectionArgs());
                // The matching user products row is deleted too, but the returned count covers
                // only the products table.
                database.delete(TABLES.USER_PRODUCTS, innerSelection.selection(), innerSelection.selectionArgs());

                contentResolver.notifyChange(UriKt.buildContentUri(Product.URI.PRODUCT_LIST.toString()), null);
                contentResolver.notifyChange(UriKt.buildContentUri("user"), null);
                break;
            case 309:
                rowsDeleted = database.delete(TABLES.SIMILAR_PRODUCTS_RELATION, selection, selectionArgs);
                break;
            case 303:
                rowsDeleted = database.delete(TABLES.PRODUCTS, selection, selectionArgs);
                uri = null;
                break;
            case 600:
                rowsDeleted = database.delete(TABLES.LOCAL_FAVORITES, selection, selectionArgs);
                break;
            case 700:
                rowsDeleted = database.delete(TABLES.COUNTERS, selection, selectionArgs);
                break;
            case 1200:
                rowsDeleted = database.delete(TABLES.COUNTERS_PRODUCT_IDS, selection, selectionArgs);
                break;
            case 200:
                rowsDeleted = database.delete("category", selection, selectionArgs);
                break;
            case 900:
                rowsDeleted = database.delete(TABLES.SEARCH_PRODUCTS, selection, selectionArgs);
                uri = null;
                break;
            case 1000:
            case 1001:
            case 1002:
                rowsDeleted = database.delete(TABLES.USER_PRODUCTS, selection, selectionArgs);
                uri = null;
                break;
            case 1100:
                rowsDeleted = database.delete(TABLES.USER_CLAIM_TYPE, selection, selectionArgs);
                break;
            case 1101:
                rowsDeleted = database.delete(TABLES.PRODUCT_CLAIM_TYPE, selection, selectionArgs);
                break;
            case 1305:
                // Every cached location row is deleted; the caller's selection and arguments are
                // not used.
                rowsDeleted = database.delete(TABLES.LOCATION, null, null);
                break;
            case 800:
                // Holds the last path segment, which is used below as a column name.
                String productId = uri.getLastPathSegment();

                // сброс у всех товаров флага, имя которого передано в uri
                ContentValues contentValues = new ContentValues();
                // Example: a uri whose last segment is local_similar_page sets that column to
                // false on every product. A product with flags 0, 0, 1 then has all three at 0 and
                // is deleted below, while one with local_favorite_page 1 stays.
                contentValues.put(productId, false);
                database.update(TABLES.PRODUCTS, contentValues, null, null);
                // удаление всех строк, у которых флаги - все нули
                innerSelection = new Selection()
                        .addCondition("local_favorite_page", OPERATOR.EQUAL, "0")
                        .addCondition("local_my_products_page", OPERATOR.EQUAL, "0")
                        .addCondition("local_similar_page", OPERATOR.EQUAL, "0");
                // Only this final delete is counted; the row count of the flag update is
                // discarded.
                rowsDeleted = database.delete(TABLES.PRODUCTS, innerSelection.selection(), innerSelection.selectionArgs());
                break;
            case 1401:
                rowsDeleted = database.delete(TABLES.ANALYTICS_EVENTS, selection, selectionArgs);
                break;
            case 1500:
                rowsDeleted = database.delete("image", selection, selectionArgs);
                break;
            case 1600:
                rowsDeleted = database.delete("orders", selection, selectionArgs);
                break;
            case 1308:
                rowsDeleted = database.delete("product_delivery", selection, selectionArgs);
                break;
            case 1309:
                rowsDeleted = database.delete(TABLES.PRODUCT_ATTRIBUTE_VALUE, selection, selectionArgs);
                break;
            case 1310:
                rowsDeleted = database.delete(TABLES.PRODUCT_ATTRIBUTE, selection, selectionArgs);
                break;
            case 1700:
                rowsDeleted = database.delete(TABLES.PROMOTION, selection, selectionArgs);
                break;
            case 1800:
                rowsDeleted = database.delete("pixel_touches", selection, selectionArgs);
                break;
            case 2201:
                // The text group is the last path segment and replaces the caller's selection.
                rowsDeleted = database.delete("texts", "text_group = ?", new String[]{uri.getLastPathSegment()});
                break;
            case 3001:
            case 3004:
            case 3000:
                // All three chat routes delete from the chats table with the caller's selection.
                rowsDeleted = database.delete("MessengerChats", selection, selectionArgs);
                break;
            case 3002:
                rowsDeleted = database.delete("MessengerMessages", selection, selectionArgs);
                break;
            case 3003:
                rowsDeleted = database.delete("MessengerDrafts", selection, selectionArgs);
                break;
        }

        if (uri != null) contentResolver.notifyChange(uri, null);

        return rowsDeleted;
    }

    /**
     * Injects only while the field is null, so once injection has set it later calls skip the
     * Dagger call.
     */
    private void injectDependencies() {
        if (database == null) {
            AndroidInjection.inject(this);
        }
    }

    private int insertAllRows(String table, ContentValues[] contentValues) {
        // The inserts share one transaction, which setTransactionSuccessful marks for commit
        // before endTransaction closes it.
        database.beginTransaction();
        int insertCount = 0;

        for (ContentValues value : contentValues) {
            long id = database.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE);
            // A result of -1 is not counted; for example five rows where one insert returns -1
            // give a count of 4.
            if (id != -1) {
                insertCount += 1;
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();

        return insertCount;
    }

    /**
     * Each user is matched by its own id through a literal "id = ?" selection.
     */
    private void updateOrInsertUserAll(ContentValues[] values) {
        for (ContentValues value : values) {
            String selectedUserId = value.getAsString("id");
            String[] selectionArgs = {selectedUserId};
            updateOrInsertUser("id = ?", selectionArgs, value);
        }
    }

    private int updateOrInsertUser(String selection, String[] selectionArgs, ContentValues value) {
        return updateOrInsert(TABLES.USER, selection, selectionArgs, value);
    }

    private int updateOrInsertCategories(String selection, String[] selectionArgs, ContentValues value) {
        return updateOrInsert("category", selection, selectionArgs, value);
    }

    /**
     * The count that updateOrInsert returns is discarded here and in the void helpers below.
     */
    private void updateOrInsertProducts(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.PRODUCTS, selection, selectionArgs, value);
    }

    private void updateOrInsertUserProduct(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.USER_PRODUCTS, selection, selectionArgs, value);
    }

    private void updateOrInsertSearchProducts(String selection, ContentValues[] values) {
        // The same selection text is reused for every row, with that row's id as its only
        // argument.
        for (ContentValues value : values) {
            String[] selectionArgs = {value.getAsString("id")};

            updateOrInsert(TABLES.SEARCH_PRODUCTS, selection, selectionArgs, value);
        }
    }

    private void updateOrInsertSimilarProductsRelation(String selection, ContentValues[] values) {
        for (ContentValues contentValues : values) {
            // The argument order must follow the selection's condition order: parent product,
            // similar product, then source.
            String[] selectionArgs = {
                    contentValues.getAsString("parent_product_id"),
                    contentValues.getAsString("similar_product_id"),
                    contentValues.getAsString("similar_source")
            };

            updateOrInsert(TABLES.SIMILAR_PRODUCTS_RELATION, selection, selectionArgs, contentValues);
        }
    }

    private void updateAllProducts(ContentValues[] values, boolean updateUserProducts) {

        // Only the text of the selection is kept; the empty value is dropped and each row binds
        // its own id.
        String selection = new Selection()
                .addCondition("id", OPERATOR.EQUAL, "")
                .selection();
        for (ContentValues value : values) {
            String[] selectionArgs = {value.getAsString("id")};
            updateOrInsertProducts(selection, selectionArgs, value);
            if (updateUserProducts) {
                // Only an update is tried here, so a favorite whose id has no user products row
                // does not get one.
                database.update(TABLES.USER_PRODUCTS, value, selection, new String[]{value.getAsString("id")});
            }
        }
    }

    private void updateAllUserProducts(ContentValues[] values) {
        String selection = new Selection()
                .addCondition("id", OPERATOR.EQUAL, "")
                .selection();
        // Same per-row id keying as updateAllProducts, writing only the user products table.
        for (ContentValues value : values) {
            String[] selectionArgs = {value.getAsString("id")};
            updateOrInsertUserProduct(selection, selectionArgs, value);
        }
    }

    private void updateOrInsertCounters(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.COUNTERS, selection, selectionArgs, value);
    }

    private void updateOrInsertCounterIds(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.COUNTERS_PRODUCT_IDS, selection, selectionArgs, value);
    }

    private void updateOrInsertUserClaimType(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.USER_CLAIM_TYPE, selection, selectionArgs, value);
    }

    private void updateOrInsertProductClaimType(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.PRODUCT_CLAIM_TYPE, selection, selectionArgs, value);
    }

    private void updateOrInsertCachedLocation(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert(TABLES.LOCATION, selection, selectionArgs, value);
    }

    private void updateOrInsertImages(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert("image", selection, selectionArgs, value);
    }

    private void updateOrInsertOrders(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert("orders", selection, selectionArgs, value);
    }

    private void updateOrInsertDelivery(String selection, String[] selectionArgs, ContentValues value) {
        updateOrInsert("product_delivery", selection, selectionArgs, value);
    }

    private void updateOrInsertPromotion(String selection, String[] selectionArgs, ContentValues values) {
        updateOrInsert("Promotion", selection, selectionArgs, values);
    }

    // updates matching rows, inserts the values when nothing was updated
    private int updateOrInsert(String table, String selection, String[] selectionArgs, ContentValues value) {
        // The result is what update reports, or 1 once an insert has been issued, without looking
        // at the insert's result. For example three matching rows return 3 and no insert happens.
        int updated = database.update(table, value, selection, selectionArgs);
        if (updated == 0) {
            // With CONFLICT_REPLACE an inserted row that clashes with a unique key replaces the
            // old row, which covers keys that the update's selection did not test.
            database.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE);
            updated = 1;
        }
        return updated;
    }

    /**
     * This and the update helpers below each pass the caller's values, selection and arguments
     * unchanged to one table and return the reported changed row count.
     */
    private int updateUser(ContentValues values, String selection, String[] selectionArgs) {
        return database.update(TABLES.USER, values, selection, selectionArgs);
    }

    private int updateTexts(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("texts", values, selection, selectionArgs);
    }

    private int updateProducts(ContentValues values, String selection, String[] selectionArgs) {
        return database.update(TABLES.PRODUCTS, values, selection, selectionArgs);
    }

    private int updateSearchProducts(ContentValues values, String selection, String[] selectionArgs) {
        return database.update(TABLES.SEARCH_PRODUCTS, values, selection, selectionArgs);
    }

    private int updateCounters(ContentValues values, String selection, String[] selectionArgs) {
        return database.update(TABLES.COUNTERS, values, selection, selectionArgs);
    }

    private int updateUserProduct(ContentValues values, String selection, String[] selectionArgs) {
        return database.update(TABLES.USER_PRODUCTS, values, selection, selectionArgs);
    }

    private int updateImage(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("image", values, selection, selectionArgs);
    }

    private int updateOrders(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("orders", values, selection, selectionArgs);
    }

    private int updateDelivery(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("product_delivery", values, selection, selectionArgs);
    }

    private int updatePixelTouch(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("pixel_touches", values, selection, selectionArgs);
    }

    private int updateChats(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("MessengerChats", values, selection, selectionArgs);
    }

    private int updateMessages(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("MessengerMessages", values, selection, selectionArgs);
    }

    private int updateDrafts(ContentValues values, String selection, String[] selectionArgs) {
        return database.update("MessengerDrafts", values, selection, selectionArgs);
    }

    private Cursor queryUser(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.USER, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryBlacklist(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The caller's selection is replaced. A user matches when local_black_list_page is 1 and
        // bit 2 of blacklist_status is set: status 3 gives 3 & 2 = 2 and matches, while status 1
        // gives 0 and does not.
        Selection blacklistSelection = new Selection()
                .addCondition("local_black_list_page", OPERATOR.EQUAL, "1")
                .addCondition("blacklist_status & " + String.valueOf(2), OPERATOR.INT_EQUAL, String.valueOf(2));

        return database.query(TABLES.USER, projection, blacklistSelection.selection(), blacklistSelection.selectionArgs(), null, null, sortOrder);
    }

    private Cursor queryCategory(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query("category", projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryProductList(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is matched a second time here to learn which of the three list routes called.
        int uriType = uriMatcher.match(uri);

        switch (uriType) {
            case 303:
                // For favorites an empty order becomes "date_favorited DESC", and "title ASC"
                // becomes "title ASC, date_favorited DESC", so newer favorites come first among
                // ties.
                sortOrder = TextUtils.isEmpty(sortOrder) ? "date_favorited DESC" : sortOrder + ", date_favorited DESC";
                break;
        }

        return database.query(TABLES.PRODUCTS, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryProduct(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The product id comes from the last path segment; the caller's selection is not used.
        Selection productSelection = new Selection()
                .addCondition("id", OPERATOR.EQUAL, uri.getLastPathSegment());

        return database.query(TABLES.PRODUCTS, projection, productSelection.selection(), productSelection.selectionArgs(), null, null, sortOrder);
    }

    private Cursor queryListSubscriptions(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        StringBuilder builder = new StringBuilder();
        // The user table is joined twice, under the aliases subscriptions_user for the subscribed
        // user and subscriptions_followers for the follower, so projection columns of the user
        // table need one of these aliases. LEFT JOIN keeps subscriptions whose user rows are
        // missing, with nulls in those columns.
        builder.append(TABLES.SUBSCRIPTIONS)
                .append(" LEFT JOIN ")
                .append(TABLES.USER)
                .append(" ")
                .append("subscriptions_user")
                .append(" ")
                .append(" ON ")
                .append("subscriptions_user")
                .append(".")
                .append("id")
                .append(" = ")
                .append(TABLES.SUBSCRIPTIONS)
                .append(".")
                .append("user")
                .append(" LEFT JOIN ")
                .append(TABLES.USER)
                .append(" ")
                .append("subscriptions_followers")
                .append(" ")
                .append(" ON ")
                .append("subscriptions_followers")
                .append(".")
                .append("id")
                .append(" = ")
                .append(TABLES.SUBSCRIPTIONS)
                .append(".")
                .append("follower");
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(builder.toString());
        // SQLiteQueryBuilder.query needs the underlying SQLiteDatabase, so the raw database is
        // taken from the wrapper here and in the other joined queries.
        return queryBuilder.query(database.getRawDatabase(),
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
    }

    private Cursor queryImages(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The sort order parameter is not applied, so rows come in whatever order SQLite returns;
        // the same holds for analytics events.
        return database.query("image", projection, selection, selectionArgs, null, null, null);
    }

    private Cursor queryAnalyticsEvent(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.ANALYTICS_EVENTS, projection, selection, selectionArgs, null, null, null);
    }

    private Cursor queryOrders(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without a projection only the orders table is read. With one, the query joins products
        // so columns of both tables can be asked for.
        if (projection == null) {
            return database.query("orders", null, selection, selectionArgs, null, null, null);
        }

        StringBuilder builder = new StringBuilder();
        // LEFT JOIN keeps orders whose product_id has no products row, with null product columns.
        builder.append("orders")
                .append(" LEFT JOIN ")
                .append(TABLES.PRODUCTS)
                .append(" ON ")
                .append("orders")
                .append(".")
                .append("product_id")
                .append(" = ")
                .append(TABLES.PRODUCTS)
                .append(".")
                .append("id");
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(builder.toString());
        return queryBuilder.query(database.getRawDatabase(),
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
    }

    private Cursor queryDelivery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Passes null as projection, so every column comes back. The same holds for attributes,
        // attribute values, promotions, pixel touches, claim types, counters and cached locations.
        return database.query("product_delivery", null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryProductAttribute(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.PRODUCT_ATTRIBUTE, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryProductAttrValue(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.PRODUCT_ATTRIBUTE_VALUE, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryPromotion(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.PROMOTION, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryPixelTouch(Uri uri, String[] projection,
                                   String selection, String[] selectionArgs, String sortOrder) {
        return database.query("pixel_touches",
                null,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
    }

    private Cursor querySimilarProductList(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        StringBuilder builder = new StringBuilder();
        // Each relation row is joined to the product named in its similar_product_id. LEFT JOIN
        // keeps relations whose product is not stored, with null product columns.
        builder.append(TABLES.SIMILAR_PRODUCTS_RELATION)
                .append(" LEFT JOIN ")
                .append(TABLES.PRODUCTS)
                .append(" ON ")
                .append(TABLES.PRODUCTS)
                .append(".")
                .append("id")
                .append(" = ")
                .append(TABLES.SIMILAR_PRODUCTS_RELATION)
                .append(".")
                .append("similar_product_id");

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(builder.toString());

        // The caller's sort order is replaced by the relation's sort_order ascending, so products
        // come in the order the relation rows record.
        String relationSortOrder = new SortOrder().addBy(TABLES.SIMILAR_PRODUCTS_RELATION + ".sort_order", DIRECTION.ASC).sortOrder();

        return queryBuilder.query(database.getRawDatabase(), projection, selection, selectionArgs, null, null, relationSortOrder);
    }

    private Cursor queryLocalFavorites(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.LOCAL_FAVORITES, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryCounters(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.COUNTERS, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryCounterIds(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.COUNTERS_PRODUCT_IDS, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor querySearchProducts(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.SEARCH_PRODUCTS, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor getProducts(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = TABLES.USER_PRODUCTS;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // LEFT OUTER JOIN adds view data from ViewedProduct where a matching row exists and keeps
        // products that have none.
        queryBuilder.setTables(tableName + " LEFT OUTER JOIN " + "ViewedProduct ON " + tableName + ".id = ViewedProduct.product_id");
        // The user id is the third segment from the end; for a path with 5 segments it is segment
        // 2.
        String userId = uri.getPathSegments().get(uri.getPathSegments().size() - 3);
        // The caller's selection is not used: rows must belong to the user and have bit 1 of
        // group_id set. With group_id 6 (binary 110) a product fails here but matches the sold
        // test (6 & 2 = 2) and the inactive test (6 & 4 = 4).
        Selection innerSelection = new Selection()
                .addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId)
                .addCondition("group_id & " + String.valueOf(1), OPERATOR.INT_EQUAL, String.valueOf(1));

        return queryBuilder.query(database.getRawDatabase(), projection, innerSelection.selection(), innerSelection.selectionArgs(), null, null, sortOrder);
    }

    private Cursor getSoldProducts(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The user id is at the same position as for active products; sold rows also need
        // is_deleted to be 0.
        String userId = uri.getPathSegments().get(uri.getPathSegments().size() - 3);

        Selection innerSelection = new Selection()
                .addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId)
                .addCondition("group_id & " + String.valueOf(2), OPERATOR.INT_EQUAL, String.valueOf(2))
                .addCondition("is_deleted", OPERATOR.EQUAL, "0");

        return database.query(TABLES.USER_PRODUCTS, projection, innerSelection.selection(), innerSelection.selectionArgs(), null, null, sortOrder);
    }

    private Cursor getInactiveProducts(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Here the user id is the fourth segment from the end, one further back than for active
        // and sold products.
        String userId = uri.getPathSegments().get(uri.getPathSegments().size() - 4);

        Selection innerSelection = new Selection()
                .addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId)
                .addCondition("group_id & " + String.valueOf(4), OPERATOR.INT_EQUAL, String.valueOf(4));

        return database.query(TABLES.USER_PRODUCTS, projection, innerSelection.selection(), innerSelection.selectionArgs(), null, null, sortOrder);
    }

    private Cursor queryUserRelatedComplainTypes(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.USER_CLAIM_TYPE, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryProductRelatedComplainTypes(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.PRODUCT_CLAIM_TYPE, null, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor queryCachedLocation(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLES.LOCATION, null, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Returns the row id that insertWithOnConflict reports, which insert appends to the uri for
     * route 1310.
     */
    private long insertRow(String table, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void insertPixelTouch(ContentValues values) {
        database.insertWithOnConflict("pixel_touches", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void insertTexts(ContentValues values) {
        database.insertWithOnConflict("texts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private Cursor getTexts(Uri uri, String[] projection, String sortOrder) {
        // The group is bound as the argument of a fixed selection, so callers cannot narrow or
        // widen it.
        return database.query("texts", projection, "text_group = ?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
    }

    private Cursor getChatsList(Uri uri, String[] projection,
                                String selection, String[] selectionArgs, String sortOrder) {

        // In the subquery SQLite fills the bare columns of each chat group from the message row
        // holding MAX(date_created), which is how the latest message is picked. LEFT JOIN keeps
        // chats without messages, with null message columns.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // every chat joined with its latest message
        queryBuilder.setTables("MessengerChats LEFT JOIN (SELECT *, MAX(MessengerMessages.date_created) FROM MessengerMessages GROUP BY MessengerMessages.chat_id) AS MessengerMessages ON MessengerChats.id = MessengerMessages.chat_id");

        // Chats are ordered by date_created, newest first; the caller's sort order is not applied.
        String sortOrderInner = new SortOrder().addBy("date_created", DIRECTION.DESC).sortOrder();

        return queryBuilder.query(database.getRawDatabase(), projection, selection, selectionArgs, null, null, sortOrderInner);
    }

    private Cursor getChatsAllList(Uri uri, String[] projection,
                                   String selection, String[] selectionArgs, String sortOrder) {

        return database.query("MessengerChats", projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor getMessagesList(Uri uri, String[] projection,
                                   String selection, String[] selectionArgs, String sortOrder) {

        // The chat id is the second segment from the end of the path.
        String chatId = uri.getPathSegments().get(uri.getPathSegments().size() - 2);

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.appendWhere("chat_id = ");
        // appendWhereEscapeString quotes the id as an SQL string literal, and SQLiteQueryBuilder
        // joins this condition with the caller's selection using AND.
        queryBuilder.appendWhereEscapeString(chatId);
        queryBuilder.setTables("MessengerMessages");

        // The caller's order is overwritten, so messages come newest first.
        sortOrder = new SortOrder().addBy("date_created", DIRECTION.DESC).sortOrder();

        return queryBuilder.query(database.getRawDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor getMessagesDraft(Uri uri, String[] projection,
                                    String selection, String[] selectionArgs, String sortOrder) {

        return database.query("MessengerDrafts", projection, selection, selectionArgs, null, null, sortOrder);
    }

    private Cursor getChatButton(Uri uri, String[] projection,
                                 String selection, String[] selectionArgs, String sortOrder) {
        // The chat id is the second segment from the end of the path.
        String id = uri.getPathSegments().get(uri.getPathSegments().size() - 2);

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.appendWhere("id = ");
        // The id is quoted as a literal and combined with any caller selection, as for messages.
        queryBuilder.appendWhereEscapeString(id);
        queryBuilder.setTables("MessengerChats");

        return queryBuilder.query(database.getRawDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
    }


    /*
             Chat Table
     */

    private int updateOrInsertChat(String selection, String[] selectionArgs, ContentValues value) {
        // Writes one chat row keyed by the given selection and returns the count from
        // updateOrInsert.
        return updateOrInsert("MessengerChats", selection, selectionArgs, value);
    }

    private int updateOrInsertButton(String selection, String[] selectionArgs, ContentValues values) {
        // Buttons share the chats table and its keying with updateOrInsertChat.
        return updateOrInsert("MessengerChats", selection, selectionArgs, values);
    }

    /*
             Message Table
     */

    private int updateOrInsertMessage(String selection, String[] selectionArgs, ContentValues value) {
        // Writes one message row keyed by the given selection and returns the count from
        // updateOrInsert.
        return updateOrInsert("MessengerMessages", selection, selectionArgs, value);

    }

    /*
             Draft Table
     */

    private int updateOrInsertDraft(String selection, String[] selectionArgs, ContentValues value) {
        // Writes one draft row keyed by the given selection and returns the count from
        // updateOrInsert.
        return updateOrInsert("MessengerDrafts", selection, selectionArgs, value);

    }
}
