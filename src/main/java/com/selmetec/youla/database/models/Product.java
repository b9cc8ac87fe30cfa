/*
 * Defines the product table and the conversion of one product JSON object into flat column values
 * for it. onAddFields declares the columns, and onAddIndexes adds one composite index.
 * productParserCase, whose case key is "product", writes JSON values into ContentValues. Both use
 * the same FIELDS constants, and most of those are derived at class load from the parser cases of
 * User, Image, Location, ProductBadge, ProductSubway, DeliveryTexts, ProductInfo and
 * ProductCountersToday. Static helpers map the stored is_* flags and integer mode codes to a
 * status, build the relative content Uris for product operations, and supply the sort orders that
 * use the per-page sort columns.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.selmetec.youla.database.CreateIndexBuilder;
import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.DIRECTION;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.entity.ProductEntity;

import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product extends YModel{
    /**
     * Built once when the class loads and never rebuilt. Nested objects are listed under the case
     * keys of their own parser cases, so renaming one of those cases changes this set without any
     * edit here.
     */
    public static final HashSet<String> KEY_SET;
    static {
        KEY_SET = generateKeys();
    }

    /**
     * Mixes literal JSON keys with keys taken from other parser cases. Because a HashSet is used,
     * a key added twice is kept once. Reading FIELDS.OWNER_RATING_MARK here starts the
     * initialization of the nested FIELDS class while Product's own static initializer is still
     * running.
     */
    private static HashSet<String> generateKeys(){
        HashSet<String> set = new HashSet<>();
        set.add("id");
        set.add(User.ownerParserCase.getCaseKey());
        set.add("name");
        set.add("description");
        set.add("price");
        set.add("price_with_discount_seller");
        set.add("date_created");
        set.add("date_published");
        set.add("date_sold");
        set.add("date_blocked");
        set.add("date_favorited");
        set.add("date_deleted");
        set.add("archive_mode");
        set.add("date_archivation");
        set.add("distance");
        set.add("type");
        set.add("is_published");
        set.add("linked_id");
        set.add("is_sold");
        set.add("sold_mode");
        set.add("is_deleted");
        set.add("is_blocked");
        set.add("is_favorite");
        set.add("is_archived");
        set.add("is_expiring");
        set.add("views");
        set.add("favorite_counter");
        set.add("block_type");
        set.add("block_type_text");
        set.add("block_mode");
        set.add("inactive_text");
        set.add("group_id");
        set.add("group_text");
        set.add(FIELDS.OWNER_RATING_MARK);
        set.add("url_branch");
        set.add("engine");
        set.add("subtitle");
        set.add("payment_available");
        set.add("delivery_available");
        set.add("can_buy");
        set.add("is_verified");
        set.add("is_promoted");
        set.add("support_url");
        set.add("boost_button_text");
        set.add("boost_button_enabled");
        set.add("discount");
        set.add("discounted_price");
        set.add("real_price_text");
        set.add("original_price_text");
        set.add("discount_text");
        set.add("cashback");
        set.add("is_discountable");
        set.add("paid_boost_button_text");
        set.add(Image.arrayParserCase.getCaseKey());
        set.add(Location.parserCase.getCaseKey());
        set.add(ProductSubway.parserCase.getCaseKey());
        set.add(ProductInfo.parserCase.getCaseKey());
        set.add(ProductCountersToday.parserCase.getCaseKey());
        set.add(ProductBadge.parserCase.getCaseKey());
        set.add(DeliveryTexts.parserCase.getCaseKey());
        set.add("share_text");
        set.add("share_url");
        set.add("delivery_type");
        set.add("fire_promo_state");
        return set;
    }

    /**
     * Every value goes through getFieldName, so the column names follow this case's key rather
     * than the raw JSON keys. The cast expects a JSONObject, and any other argument throws
     * ClassCastException. The org.json opt* readers never throw on a missing key. They return ""
     * for strings, NaN for doubles, false for booleans and 0 for ints and longs, so an absent
     * "price" is stored as NaN and an absent "is_sold" as false.
     */
    public static final Parser.ParserCase productParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object json_) {
            JSONObject json = (JSONObject) json_;
            contentValues.put(getFieldName("id"), json.optString("id"));
            contentValues.put(getFieldName("name"), json.optString("name"));
            contentValues.put(getFieldName("price"), json.optDouble("price"));
            contentValues.put(getFieldName("price_with_discount_seller"), json.optDouble("price_with_discount_seller"));
            contentValues.put(getFieldName("is_sold"), json.optBoolean("is_sold"));
            contentValues.put(getFieldName("is_deleted"), json.optBoolean("is_deleted"));
            contentValues.put(getFieldName("is_blocked"), json.optBoolean("is_blocked"));
            contentValues.put(getFieldName("is_archived"), json.optBoolean("is_archived"));
            contentValues.put(getFieldName("is_expiring"), json.optBoolean("is_expiring"));
            contentValues.put(getFieldName("is_promoted"), json.optBoolean("is_promoted"));
            // The dates here are read as longs, so a missing date is stored as 0 and not left out.
            // checkArchivationDate relies on the same 0 default.
            contentValues.put(getFieldName("date_sold"), json.optLong("date_sold"));
            contentValues.put(getFieldName("block_mode"), json.optInt("block_mode"));
            contentValues.put(getFieldName("archive_mode"), json.optInt("archive_mode"));
            contentValues.put(getFieldName("sold_mode"), json.optInt("sold_mode"));
            contentValues.put(getFieldName("date_blocked"), json.optLong("date_blocked"));
            contentValues.put(getFieldName("date_deleted"), json.optLong("date_deleted"));
            contentValues.put(getFieldName("date_archivation"), json.optLong("date_archivation"));
            // category and subcategory are read with optLong, so a missing key writes 0 to these
            // columns.
            contentValues.put(getFieldName("category"), json.optLong("category"));
            contentValues.put(getFieldName("subcategory"), json.optLong("subcategory"));
            contentValues.put(getFieldName("fire_promo_state"),
                json.optInt("fire_promo_state"));
            // When the location object is present, only its "city" value is copied into this flat
            // row, and the coordinates and descriptions are not touched here. When it is absent,
            // the column is set to NULL explicitly, so a write with these values clears the city
            // rather than leaving the old value in place.
            JSONObject location = json.optJSONObject(Product.FIELDS.LOCATION);
            if(location != null) {
                contentValues.put(getFieldName(Product.FIELDS.LOCATION_CITY), location.optString("city"));
            } else {
                contentValues.putNull(getFieldName(Product.FIELDS.LOCATION_CITY));
            }
            // The three badge column names are resolved once and shared by both branches, so the
            // present and absent cases always touch the same three columns. A badge object without
            // "title" stores "", while a missing badge stores NULL in all three.
            JSONObject badge = json.optJSONObject("badge");
            String badgeTitleKey = getFieldName(FIELDS.BADGE_TITLE);
            String badgeTextColorKey = getFieldName(FIELDS.BADGE_COLOR_TEXT);
            String badgeColorKey = getFieldName(FIELDS.BADGE_COLOR_BACKGROUND);
            if(badge != null){
                contentValues.put(badgeTitleKey, badge.optString("title"));
                contentValues.put(badgeTextColorKey, badge.optString("color_text"));
                contentValues.put(badgeColorKey, badge.optString("color_background"));
            } else {
                contentValues.putNull(badgeTitleKey);
                contentValues.putNull(badgeTextColorKey);
                contentValues.putNull(badgeColorKey);
            }
            // The type string is stored as it is, and the TYPE helpers below compare it
            // case-insensitively.
            contentValues.put(getFieldName("type"), json.optString("type"));

            // discount is read as an int and discounted_price as a long. Both are 0 when missing,
            // and both columns are integers in onAddFields.
            contentValues.put(getFieldName("discount"), json.optInt("discount"));
            contentValues.put(getFieldName("discounted_price"), json.optLong("discounted_price"));
            // only the first image is stored as the product's main image
            if(json.optJSONArray("images") != null && json.optJSONArray("images").length() > 0) {
                // The guard above checks for a null or empty array, so with no images the image
                // column is left out of the values entirely rather than set to NULL. Only element
                // 0 is read, and its "url" gives "" when that key is missing.
                JSONArray images_json = json.optJSONArray("images");
                contentValues.put(getFieldName("image"), images_json.optJSONObject(0).optString("url"));
            }
        }

        @Override
        public String getCaseKey() {
            // This key is what getFieldName in this anonymous case uses to derive column names. It
            // is also the key under which a caller would look up the product object.
            return "product";
        }
    };

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        // The declaration order here is the column order of the created table. Owner, subway,
        // badge, delivery-text, info, image and location columns take their names from FIELDS, so
        // they match whatever the matching parser cases write. A renamed literal column would no
        // longer match the keys used by productParserCase, KEY_SET or the sort and index helpers.
        builder.addIntegerField("local_id", true, true);
        builder.addVarcharField("id", 100, true);
        builder.addVarcharField(FIELDS.OWNER_ID, 100, false);
        builder.addVarcharField(FIELDS.OWNER_NAME, 500, false);
        builder.addVarcharField(FIELDS.OWNER_F_NAME, 500, false);
        builder.addVarcharField(FIELDS.OWNER_L_NAME, 500, false);
        builder.addVarcharField(FIELDS.OWNER_LOCATION, 500, false);
        builder.addVarcharField(FIELDS.OWNER_IMAGE, 1000, false);
        builder.addVarcharField(FIELDS.OWNER_DISPLAY_PHONE_NUM, 100, false);
        builder.addBooleanField(FIELDS.OWNER_DISPLAY_PHONE);
        builder.addIntegerField(FIELDS.OWNER_BLACKLIST_STATUS);
        builder.addIntegerField(FIELDS.OWNER_BLACKLIST_DATE_ADDED);
        builder.addIntegerField(FIELDS.OWNER_BONUS_COUNT);
        builder.addIntegerField(FIELDS.OWNER_DATE_REGISTERED);
        builder.addBooleanField(FIELDS.OWNER_EXPERIENCED_SELLER);
        // This is the only integer column in the list that passes an extra -1 argument to
        // addIntegerField.
        builder.addIntegerField(FIELDS.OWNER_IS_SUBSCRIBED, -1);
        builder.addIntegerField(FIELDS.OWNER_SUBSCRIBTION_DATE_ADDED);
        builder.addIntegerField(FIELDS.OWNER_FOLLOWERS_COUNT);
        builder.addIntegerField(FIELDS.OWNER_FOLLOWINGS_COUNT);
        builder.addBooleanField(FIELDS.OWNER_IS_BLOCKED);
        builder.addBooleanField(FIELDS.OWNER_IS_VERIFIED);
        builder.addVarcharField("category", 500, false);
        builder.addVarcharField("subcategory", 500, false);
        builder.addVarcharField("type", 500, false);
        builder.addRealField(FIELDS.OWNER_RATING_MARK);
        builder.addVarcharField("name", 50, false);
        builder.addVarcharField("description", 200, false);
        builder.addRealField("price");
        builder.addRealField("price_with_discount_seller");
        builder.addIntegerField("views");
        builder.addIntegerField("favorite_counter");
        builder.addIntegerField("distance");
        builder.addVarcharField("distance_text", 100, false);
        builder.addVarcharField("salary_text", 100, false);
        builder.addVarcharField("address_text", 100, false);
        builder.addVarcharField("employer_text", 100, false);
        builder.addIntegerField("date_created");
        builder.addIntegerField("date_published");
        builder.addIntegerField("date_sold");
        builder.addIntegerField("date_blocked");
        builder.addIntegerField("date_favorited");
        builder.addIntegerField("date_deleted");
        builder.addIntegerField("date_archivation");
        builder.addBooleanField("is_published");
        builder.addBooleanField("is_sold");
        builder.addBooleanField("p2p_call_rating_needed");
        builder.addIntegerField("sold_mode");
        builder.addBooleanField("is_deleted");
        builder.addBooleanField("is_blocked");
        builder.addBooleanField("is_favorite");
        builder.addBooleanField("is_archived");
        builder.addIntegerField("archive_mode");
        builder.addBooleanField("is_expiring");
        builder.addBooleanField("block_type");
        builder.addTextField("block_type_text");
        builder.addIntegerField("block_mode");
        builder.addIntegerField(FIELDS.IMAGES_COUNT);
        // The local_* flags and the sort_* page/order pairs below are not filled by
        // productParserCase. The sort pairs are the columns read by getFavoritesSortOrder,
        // getProfileProductsSortOrder and the main index.
        builder.addBooleanField("local_main_page");
        builder.addBooleanField("local_search_page");
        builder.addBooleanField("local_subscribe_page");
        builder.addBooleanField("local_favorite_page");
        builder.addBooleanField("local_my_products_page");
        builder.addBooleanField("local_similar_page");
        builder.addBooleanField("local_products_view_page");
        builder.addBooleanField("local_bfp");
        builder.addBooleanField("local_cfp");
        builder.addIntegerField("local_sort");
        builder.addBooleanField(FIELDS.OWNER_IS_ONLINE);
        builder.addVarcharField(FIELDS.OWNER_IS_ONLINE_TEXT, 100, false);
        builder.addVarcharField(FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED, 100, false);
        builder.addBooleanField(FIELDS.OWNER_IS_ADMIN);
        builder.addBooleanField(FIELDS.OWNER_IS_SHOP);
        // Each sort_* pair is a page number followed by a position within that page, and the
        // sort-order helpers order by the page first. For example, page 0 at order 9 comes before
        // page 1 at order 0.
        builder.addIntegerField("sort_main_page");
        builder.addIntegerField("sort_main_order");
        builder.addIntegerField("sort_favorite_page");
        builder.addIntegerField("sort_favorite_order");
        builder.addIntegerField("sort_my_products_page");
        builder.addIntegerField("sort_my_products_order");
        builder.addIntegerField("sort_search_page");
        builder.addIntegerField("sort_search_order");
        builder.addIntegerField("sort_subscribe_page");
        builder.addIntegerField("sort_subscribe_order");
        builder.addIntegerField("sort_cfp");
        builder.addIntegerField("sort_cfo");
        builder.addIntegerField("sort_bfp");
        builder.addIntegerField("sort_bfo");
        builder.addIntegerField("group_id");
        builder.addVarcharField("group_text", 500, false);
        builder.addTextField("inactive_text");
        builder.addVarcharField("url_branch", 500, false);
        builder.addVarcharField("engine", 500, false);
        builder.addVarcharField("subtitle", 500, false);
        builder.addBooleanField("payment_available");
        builder.addBooleanField("delivery_available");
        builder.addBooleanField("delivery_enabled");
        builder.addBooleanField("delivery_block");
        builder.addBooleanField("delivery_visible");
        builder.addVarcharField("purchase", 500, false);
        builder.addBooleanField("can_buy");
        builder.addVarcharField("linked_id", 500, false);
        builder.addBooleanField("is_verified");
        builder.addBooleanField("mortgage_available");
        builder.addBooleanField("can_promote");
        builder.addBooleanField("has_vas");
        builder.addBooleanField("is_promoted");
        builder.addVarcharField(FIELDS.SUBWAY_TITLE, 500, false);
        builder.addVarcharField(FIELDS.SUBWAY_NAME, 500, false);
        builder.addVarcharField(FIELDS.SUBWAY_COLOR, 500, false);
        builder.addVarcharField(FIELDS.SUBWAY_DISTANCE, 500, false);
        builder.addVarcharField(FIELDS.SUBWAY_ICON, 1000, false);
        builder.addVarcharField(FIELDS.BADGE_TITLE, 500, false);
        builder.addVarcharField(FIELDS.BADGE_COLOR_BACKGROUND, 500, false);
        builder.addVarcharField(FIELDS.BADGE_COLOR_TEXT, 500, false);
        builder.addVarcharField("real_price_text", 500, false);
        builder.addVarcharField("original_price_text", 500, false);
        builder.addVarcharField("discount_text", 500, false);
        // Delivery texts
        builder.addBooleanField("delivery_texts");
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED), 500, false);
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME), 500, false);
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED), 500, false);
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME), 500, false);
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED), 500, false);
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED), 500, false);
        builder.addVarcharField((FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE), 500, false);
        // FIRE PROMO
        builder.addBooleanField("fire_promo_state");
        // Bargain type
        builder.addIntegerField("bargain_type");
        builder.addVarcharField("product_discounts", 5000, false);
        // Contractor
        builder.addVarcharField("contractorimage", 1000, false);
        builder.addVarcharField("contractordisplay_phone_num", 100, false);
        builder.addVarcharField("contractorname", 500, false);

        // Promotion type
        builder.addIntegerField("promotion_type");
        // Promotion type bundle
        builder.addIntegerField("promotion_type_bundle");
        // Promotion search
        builder.addIntegerField("promotion_type_search");
        // Promotion CF
        builder.addIntegerField("promotion_type_cf");
        // Promotion CSF
        builder.addIntegerField("promotion_type_csf");

        builder.addIntegerField("promotion_small_size_field");
        builder.addVarcharField("support_url", 500, false);
        builder.addVarcharField("boost_button_text", 100, false);
        builder.addBooleanField("boost_button_enabled");
        builder.addBooleanField(FIELDS.OWNER_DISPLAY_CHAT);
        builder.addBooleanField(FIELDS.OWNER_P2P_CALL_ENABLED);
        builder.addBooleanField(FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED);

        builder.addVarcharField(Product.FIELDS.INFO_PAYMENT_TITLE, 500, false);
        builder.addVarcharField(Product.FIELDS.INFO_PAYMENT_DESCRIPTION, 5000, false);
        builder.addVarcharField(Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION, 5000, false);

        builder.addVarcharField(Product.FIELDS.INFO_DELIVERY_TITLE, 500, false);
        builder.addVarcharField(Product.FIELDS.INFO_DELIVERY_DESCRIPTION, 5000, false);
        builder.addVarcharField(Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION, 5000, false);

        builder.addBooleanField(Product.FIELDS.INFO_DELIVERY_SALE);

        //Counters today
        builder.addIntegerField(Product.FIELDS.COUNTERS_TODAY_VIEWS);

        builder.addIntegerField("discount");
        builder.addIntegerField("discounted_price");

        //Cashback
        builder.addIntegerField("cashback");

        //Discountable
        builder.addBooleanField("is_discountable");

        builder.addVarcharField("paid_boost_button_text", 100, false);

        builder.addVarcharField(FIELDS.OWNER_TYPE, 100, false);

        builder.addVarcharField("share_text", 500, false);
        builder.addVarcharField("share_url", 500, false);

        builder.addVarcharField(FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE, 500, false);
        builder.addVarcharField(FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT, 500, false);
        builder.addIntegerField(FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP);
        builder.addVarcharField(FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET, 100, false);
        builder.addIntegerField(FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER);
        builder.addIntegerField(FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT);

        builder.addVarcharField("partner_link", 5000, false);

        // One varchar column is added for each name returned by generateFields, so the number of
        // image columns follows Image.arrayParserCase. IMAGES_IDS and IMAGES_URL are assigned in
        // FIELDS' static block, which has finished by the time this runs.
        for(String id : FIELDS.IMAGES_IDS){
            builder.addVarcharField(id, 100, false);
        }
        for(String url : FIELDS.IMAGES_URL){
            builder.addVarcharField(url, 1000, false);
        }

        // LOCATION_CITY is the only location column written by productParserCase. The coordinates,
        // description, show_exact_address and city name come from other writers.
        builder.addRealField(FIELDS.LOCATION_LATITUDE);
        builder.addRealField(FIELDS.LOCATION_LONGITUDE);
        builder.addVarcharField(FIELDS.LOCATION_DESCRIPTION, 100, false);
        builder.addBooleanField(FIELDS.LOCATION_SHOW_EXACT_ADDRESS);
        builder.addVarcharField(FIELDS.LOCATION_CITY, 100, false);
        builder.addVarcharField(FIELDS.LOCATION_CITY_NAME, 500, false);

        builder.addIntegerField("local_order");

        builder.addIntegerField("delivery_type");
    }

    @Override
    protected String[] onAddIndexes() {
        // The array is sized for exactly one index, so adding a second index also means growing
        // this array.
        String[] indexes = new String[1];
        // SQLite can use a composite index only on a leading prefix of its columns. That means a
        // query filtering on local_main_page alone, without is_deleted and is_blocked, cannot use
        // the index to search, so the order of the fields below matters.
        CreateIndexBuilder builder = new CreateIndexBuilder("products_main_indx", getTableName());
        builder.addIndexField("is_deleted");
        builder.addIndexField("is_blocked");
        builder.addIndexField("local_main_page");
        builder.addIndexField("sort_main_page");
        builder.addIndexField("sort_main_order");
        indexes[0] = builder.toString();
        return indexes;
    }

    /**
     * The result sorts ascending by favorites page, then by order within the page. Rows (page 1,
     * order 0) and (page 0, order 5) come out with page 0 first.
     */
    public static SortOrder getFavoritesSortOrder(){
        SortOrder order = new SortOrder();
        order.addBy("sort_favorite_page", DIRECTION.ASC);
        order.addBy("sort_favorite_order", DIRECTION.ASC);
        return order;
    }
    
    /**
     * This follows the same page-then-order pattern as getFavoritesSortOrder, but uses the
     * my-products pair of columns.
     */
    public static SortOrder getProfileProductsSortOrder(){
        SortOrder order = new SortOrder();
        order.addBy("sort_my_products_page", DIRECTION.ASC);
        order.addBy("sort_my_products_order", DIRECTION.ASC);
        return order;
    }

    public static void checkArchivationDate(ContentValues contentValues) {
        // getAsLong returns null both when the key is missing and when the stored value cannot be
        // converted to a Long. Either case is replaced by 0, so a row without an archivation date
        // ends up with 0, the same value the parser writes for a missing key.
        if(contentValues.getAsLong("date_archivation") == null) {
            contentValues.put("date_archivation", 0);
        }
    }

    public static boolean hasStopPublish(ProductEntity product) {
        // Statuses 1, 2 and 3 give false, and 0, 4 and 5 give true. A deleted product (0)
        // therefore also returns true. A product flagged both sold and archived gets status 2,
        // because sold is checked before archived, and so returns false.
        final int product_status = getProductStatus(product);
        // not blocked, not sold and not archived
        return product_status != 1 && product_status != 2
                && product_status != 3;
    }

    public static int getProductStatus(ProductEntity product) {
        // Reads the five flags from the entity and uses the same precedence as the boolean
        // overload.
        return getProductStatus(product.isDeleted(), product.isBlocked(), product.isSold(), product.isArchived(), product.isExpiring());
    }

    public static int getProductStatus(YCursor cursor) {
        // Same as the Cursor overload, but the YCursor looks each flag up by column name itself.
        return getProductStatus(cursor.getBoolean("is_deleted"),
                cursor.getBoolean("is_blocked"),
                cursor.getBoolean("is_sold"),
                cursor.getBoolean("is_archived"),
                cursor.getBoolean("is_expiring"));
    }

    public static int getProductStatus(Cursor cursor) {
        // Each of the five columns must be in the cursor's projection, because getColumnIndex
        // returns -1 for a missing column. Any positive stored value counts as true.
        return getProductStatus(cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0,
                cursor.getInt(cursor.getColumnIndex("is_blocked")) > 0,
                cursor.getInt(cursor.getColumnIndex("is_sold")) > 0,
                cursor.getInt(cursor.getColumnIndex("is_archived")) > 0,
                cursor.getInt(cursor.getColumnIndex("is_expiring")) > 0);
    }

    // 0 - deleted, 1 - blocked, 2 - sold, 3 - archived, 4 - expiring, 5 - none of these
    public static int getProductStatus(boolean isDeleted, boolean isBlocked, boolean isSold, boolean isArchived, boolean isExpiring) {
        // The checks run in a fixed order, and the first true flag decides the result. With
        // isBlocked and isSold both true the result is 1. With all five false the result is 5.
        int product_status;
        if (isDeleted) {
            product_status = 0;
        } else if (isBlocked) {
            product_status = 1;
        } else if (isSold) {
            product_status = 2;
        } else if (isArchived) {
            product_status = 3;
        } else if (isExpiring) {
            product_status = 4;
        } else {
            product_status = 5;
        }
        return product_status;
    }

    public static final class URI {
        /**
         * All these Uris are relative paths with no scheme or authority, and Uri.parse does not
         * encode the ids joined into them. An id containing "/" therefore adds path segments.
         */
        public static final Uri PRODUCT_LIST = Uri.parse("products");
        public static final Uri PRODUCT_LIST_LITE = Uri.parse("products/lite");
        public static final Uri PRODUCT = Uri.parse("product");
        public static final Uri PRODUCT_UNUPDATEBLE_LIST = Uri.parse("unupdateble_products");

        /**
         * Counter reset paths of one product, e.g. id "abc" gives "counters/reset/product/abc/sold".
         */
        public static Uri RESET_SOLD(String id) {
            return Uri.parse(Counters.URI.COUNTERS + "/reset/product/" + id + "/sold");
        }

        /**
         * Same shape as RESET_SOLD, ending in "/archive" instead of "/sold".
         */
        public static Uri RESET_ARCHIVE(String id) {
            return Uri.parse(Counters.URI.COUNTERS + "/reset/product/" + id + "/archive");
        }

        /**
         * Same shape as RESET_SOLD, ending in "/moderation".
         */
        public static Uri RESET_MODERATION(String id) {
            return Uri.parse(Counters.URI.COUNTERS + "/reset/product/" + id + "/moderation");
        }

        /**
         * Id "abc" gives "products/abc/archivate".
         */
        public static Uri ARCHIVATE(String id) {
            return Uri.parse(PRODUCT_LIST.toString() + "/" + id + "/archivate");
        }

        /**
         * This method shares its name with the PRODUCT constant, which Java allows because fields
         * and methods are looked up separately. Inside it, PRODUCT means the constant, so id "abc"
         * gives "product/abc".
         */
        public static Uri PRODUCT(String id) {
            return Uri.parse(PRODUCT.toString() + "/" + id);
        }

        public static Uri PRODUCTS_ADD_VIEW(String id) {
            // String concatenation calls PRODUCT_LIST.toString() implicitly, so id "abc" gives
            // "products/abc/view".
            return Uri.parse(PRODUCT_LIST + "/" + id + "/view");
        }

        public static Uri FAVORITE(String user_id) {
            // This path starts with "/", while PRODUCTS_OF_USER does not. User id "7" gives
            // "/user/7/favorites", compared with "user/7/products".
            return Uri.parse("/user/" + user_id + "/favorites");
        }

        public static Uri PRODUCTS_OF_USER(String user_id) {
            return Uri.parse("user/" + user_id + "/products");
        }

        public static Uri PRODUCTS_CLEAR_CACHE(String query) {
            // The query is appended as given, so "products" gives "clear_task/products".
            return Uri.parse("clear_task/" + query);
        }

        public static Uri PRODUCT_UP(String id) {
            // Id "abc" gives "products/abc/up".
            return Uri.parse(PRODUCT_LIST.toString() + "/" + id + "/up");
        }

        /**
         * The constant and the method of the same name build different paths: "products_similar"
         * for the list, and "product/abc/similars" for one product.
         */
        public static final Uri SIMILAR_PRODUCTS = Uri.parse("products_similar");

        public static Uri SIMILAR_PRODUCTS(String id) {
            return Uri.parse(PRODUCT.toString() + "/" + id + "/similars");
        }

        public static Uri SIMILAR_PRODUCT_CHATS(String id) {
            // For example, id "abc" gives "product/abc/chat_similar".
            return Uri.parse(PRODUCT.toString() + "/" + id + "/chat_similar");
        }

        public static Uri PRODUCT_CONFIRM(String product_id) {
            // Product id "abc" gives "products/abc/confirm".
            return Uri.parse(PRODUCT_LIST.toString() + "/" + product_id + "/confirm");
        }

    }

    /**
     * Decodes block_mode as stored by the parser. 1 is block and 2 is reject, and any other value,
     * including the parser's default 0, matches neither.
     */
    public static final class BLOCK_MODE {
        public static boolean isBlock(ProductEntity product) {
            return product.getBlockMode() == 1;
        }

        public static boolean isReject(ProductEntity product) {
            return product.getBlockMode() == 2;
        }
    }

    /**
     * Recognised archivation codes are 1, 2, 3 and 9. Any other value, including the default 0,
     * makes every check here false.
     */
    public static final class ARCHIVE_MODE {
        public static boolean isServer(ProductEntity product) {
            return 1 == product.getArchivationMode();
        }

        public static boolean isUser(ProductEntity product) {
            return 2 == product.getArchivationMode();
        }

        public static boolean isModeration(ProductEntity product) {
            return 3 == product.getArchivationMode();
        }

        public static boolean isExcessLimit(ProductEntity product) {
            return 9 == product.getArchivationMode();
        }
    }

    /**
     * Decodes sold_mode as 0, 1 or 2. A reserved product (2) is not counted as not sold.
     */
    public static final class SOLD_MODE {
        public static boolean isNotSold(ProductEntity product) {
            return product.getSoldMode() == 0;
        }

        public static boolean isSold(ProductEntity product) {
            return 1 == product.getSoldMode();
        }

        public static boolean isReserved(ProductEntity product) {
            return 2 == product.getSoldMode();
        }
    }

    public static final class STATUS {
        // active means not sold, not blocked and not rejected
        public static boolean isActive(ProductEntity product) {
            // Deleted, archived and expiring state are not checked. A reserved product (sold mode
            // 2) is never active, and neither is one with block mode 1 or 2.
            return SOLD_MODE.isNotSold(product)
                && !BLOCK_MODE.isBlock(product) && !BLOCK_MODE.isReject(product);
        }
    }


    /**
     * Every check uses equalsIgnoreCase, so "PRODUCT" matches isProduct and a null type returns
     * false for all of them.
     */
    public static final class TYPE {
        public static boolean isNativeAdvert(String type) {
            return "NativeAdvert".equalsIgnoreCase(type);
        }

        public static boolean isProduct(String type) {
            return "product".equalsIgnoreCase(type);
        }

        public static boolean isAmru(String type) {
            return "amru_advert".equalsIgnoreCase(type);
        }

        public static boolean isChina(String type) {
            return "ecom_china".equalsIgnoreCase(type);
        }

        public static boolean isProposal(String type) {
            return "proposal".equalsIgnoreCase(type);
        }
    }

    public static final class GROUP {
        // maps a tab id to its product group id
        public static int getGroupIdByTabId(int tabId){
            // Tab 1 gives group 2 and tab 2 gives group 4. Every other tab id, including 0 and
            // negatives, falls through to group 1.
            switch (tabId){
                case 1:
                    return 2;
                case 2:
                    return 4;
                default:
                    return 1;
            }
        }
    }

    /**
     * Most constants are computed at class load by asking other models' parser cases for their
     * column names, so their values depend on those classes and cannot be used as compile-time
     * constants. onAddFields, productParserCase and KEY_SET all read from here, which keeps the
     * schema and the written values using the same names.
     */
    public static final class FIELDS {
        // the product's own columns, as onAddFields declares them
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String CATEGORY = "category";
        public static final String SUBCATEGORY = "subcategory";
        // owner fields
        public static final String OWNER_ID = User.ownerParserCase.getFieldName("id");
        public static final String OWNER_NAME = User.ownerParserCase.getFieldName("name");
        public static final String OWNER_F_NAME = User.ownerParserCase.getFieldName("first_name");
        public static final String OWNER_L_NAME = User.ownerParserCase.getFieldName("last_name");
        public static final String OWNER_LOCATION = User.ownerParserCase.getFieldName(User.FIELDS.LOCATION_DESCRIPTION);
        public static final String OWNER_DATE_REGISTERED = User.ownerParserCase.getFieldName("date_registered");
        public static final String OWNER_IMAGE = User.ownerParserCase.getFieldName("image");
        public static final String OWNER_DISPLAY_PHONE_NUM = User.ownerParserCase.getFieldName("display_phone_num");
        public static final String OWNER_DISPLAY_PHONE = User.ownerParserCase.getFieldName("display_phone");
        public static final String OWNER_IS_ONLINE = User.ownerParserCase.getFieldName("isOnline");
        public static final String OWNER_IS_ONLINE_TEXT = User.ownerParserCase.getFieldName("onlineText");
        public static final String OWNER_IS_ONLINE_TEXT_DETAILED = User.ownerParserCase.getFieldName("online_text_detailed");
        public static final String OWNER_EXPERIENCED_SELLER = User.ownerParserCase.getFieldName("experienced_seller");
        public static final String OWNER_IS_ADMIN = User.ownerParserCase.getFieldName("is_admin");
        public static final String OWNER_IS_SHOP = User.ownerParserCase.getFieldName("is_shop");
        //Additional info owner fields
        public static final String OWNER_BLACKLIST_STATUS = User.ownerParserCase.getFieldName("blacklist_status");
        public static final String OWNER_BLACKLIST_DATE_ADDED = User.ownerParserCase.getFieldName("blacklist_date_added");
        public static final String OWNER_BONUS_COUNT = User.ownerParserCase.getFieldName("bonus_cnt");
        public static final String OWNER_RATING_MARK = User.ownerParserCase.getFieldName("rating_mark");
        public static final String OWNER_IS_SUBSCRIBED = User.ownerParserCase.getFieldName("is_subscribed");
        public static final String OWNER_SUBSCRIBTION_DATE_ADDED = User.ownerParserCase.getFieldName("subscription_date_added");
        public static final String OWNER_FOLLOWERS_COUNT = User.ownerParserCase.getFieldName("followers_cnt");
        public static final String OWNER_FOLLOWINGS_COUNT = User.ownerParserCase.getFieldName("following_cnt");
        public static final String OWNER_IS_BLOCKED = User.ownerParserCase.getFieldName("is_blocked");
        public static final String OWNER_IS_VERIFIED = User.ownerParserCase.getFieldName("is_verified");
        public static final String OWNER_DISPLAY_CHAT = User.ownerParserCase.getFieldName("display_chat");
        public static final String OWNER_P2P_CALL_ENABLED = User.ownerParserCase.getFieldName("p2p_call_enabled");
        public static final String OWNER_P2P_VIDEO_CALL_ENABLED = User.ownerParserCase.getFieldName("p2p_video_call_enabled");

        public static final String OWNER_DISABLED_CALL_ALERT_TITLE = User.ownerParserCase.getFieldName("disabled_call_alerttitle");
        public static final String OWNER_DISABLED_CALL_ALERT_TEXT = User.ownerParserCase.getFieldName("disabled_call_alerttext");
        public static final String OWNER_DISABLED_CALL_ALERT_TIMESTAMP = User.ownerParserCase.getFieldName("disabled_call_alerttimestamp");
        public static final String OWNER_DISABLED_CALL_ALERT_GMT_OFFSET = User.ownerParserCase.getFieldName("disabled_call_alertgmt_offset");
        public static final String OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER = User.ownerParserCase.getFieldName("disabled_call_alertexpires_after");
        /**
         * This constant's name ends in RECEIVED_AT, but the key it passes to getFieldName is the
         * literal string shown, and only that string decides the column name.
         */
        public static final String OWNER_DISABLED_CALL_ALERT_RECEIVED_AT = User.ownerParserCase.getFieldName("disabled_call_alertreceiver_at");
        // owner type
        public static final String OWNER_TYPE = User.ownerParserCase.getFieldName("type");
        // image fields
        public static final String IMAGES_COUNT = Image.arrayParserCase.getCountFieldName();
        /**
         * These three finals have no initializer here. They are assigned in the static block at
         * the end of the class, which Java runs after the field initializers above it in textual
         * order.
         */
        public static final List<String> IMAGES_IDS;
        public static final List<String> IMAGES_URL;
        public static final String LOCATION = Location.parserCase.getCaseKey();
        public static final String LOCATION_LATITUDE = Location.parserCase.getFieldName("latitude");
        public static final String LOCATION_LONGITUDE = Location.parserCase.getFieldName("longitude");
        public static final String LOCATION_DESCRIPTION = Location.parserCase.getFieldName("description");
        public static final String LOCATION_SHOW_EXACT_ADDRESS = Location.parserCase.getFieldName("show_exact_address");
        public static final String LOCATION_CITY;
        public static final String LOCATION_CITY_NAME = Location.parserCase.getFieldName("city_name");
        // badge
        public static final String BADGE_COLOR_BACKGROUND = ProductBadge.parserCase.getFieldName("color_background");
        public static final String BADGE_COLOR_TEXT = ProductBadge.parserCase.getFieldName("color_text");
        public static final String BADGE_TITLE = ProductBadge.parserCase.getFieldName("title");
        // subway fields
        public static final String SUBWAY_TITLE = ProductSubway.parserCase.getFieldName("title");
        public static final String SUBWAY_NAME = ProductSubway.parserCase.getFieldName("name");
        public static final String SUBWAY_COLOR = ProductSubway.parserCase.getFieldName("color");
        public static final String SUBWAY_DISTANCE = ProductSubway.parserCase.getFieldName("distance");
        public static final String SUBWAY_ICON = ProductSubway.parserCase.getFieldName("icon");
        // delivery fields
        public static final String DELIVERY_TEXTS_LINK_DELIVERY_ENABLED = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getLINK_DELIVERY_ENABLED());
        public static final String DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getLINK_DELIVERY_ENABLED_NAME());
        public static final String DELIVERY_TEXTS_LINK_DELIVERY_DISABLED = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getLINK_DELIVERY_DISABLED());
        public static final String DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getLINK_DELIVERY_DISABLED_NAME());
        public static final String DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getTEXT_DELIVERY_ENABLED());
        public static final String DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getTEXT_DELIVERY_DISABLED());
        public static final String DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE = DeliveryTexts.parserCase.getFieldName(DeliveryTexts.FIELDS.INSTANCE.getTEXT_DELIVERY_UNAVAILABLE());

        // product info fields
        public static final String INFO_PAYMENT_TITLE = ProductInfo.parserCase.getFieldName("payment_info_title");
        public static final String INFO_PAYMENT_DESCRIPTION = ProductInfo.parserCase.getFieldName("payment_info_description");
        public static final String INFO_PAYMENT_POPUP_DESCRIPTION = ProductInfo.parserCase.getFieldName("payment_info_popup_description");

        public static final String INFO_DELIVERY_TITLE = ProductInfo.parserCase.getFieldName("delivery_info_title");
        public static final String INFO_DELIVERY_DESCRIPTION = ProductInfo.parserCase.getFieldName("delivery_info_description");
        public static final String INFO_DELIVERY_POPUP_DESCRIPTION = ProductInfo.parserCase.getFieldName("delivery_info_popup_description");

        public static final String INFO_DELIVERY_SALE = ProductInfo.parserCase.getFieldName("is_product_sale");

        //Counters Today field
        public static final String COUNTERS_TODAY_VIEWS = ProductCountersToday.parserCase.getFieldName("views");

        static {
            // generateFields returns one name per image slot for the given property. The length of
            // each list is what onAddFields loops over to add image columns.
            IMAGES_IDS = Image.arrayParserCase.generateFields("id");
            IMAGES_URL = Image.arrayParserCase.generateFields("url");
            LOCATION_CITY = Location.parserCase.getFieldName("city");
        }
    }

}
