/*
 * Describes the local product table and the mapping from server product JSON into its rows. The
 * nested FIELDS class names every column, and many of those names are also the JSON keys that the
 * parser reads. Some column names are not written out here; they come from the parser cases of the
 * owner, image, location, badge, subway, delivery-text, info and counter models, so loading those
 * names also initializes those classes. productParserCase flattens one product object into
 * ContentValues. KEY_SET lists the top-level JSON keys the model recognizes, and onAddFields and
 * onAddIndexes supply the table schema to the base class. The URI helpers build relative request
 * paths from product and user ids.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateIndexBuilder;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.DIRECTION;
import com.selmetec.youla.base.database.api.utils.ParserCase;
import com.selmetec.youla.base.database.api.utils.SortOrder;

import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Table model for products; the base class calls onAddFields and onAddIndexes to build the CREATE
 * TABLE and CREATE INDEX statements.
 */
public class Product extends YModel
{
	public static final String TABLE = "Product";
	public static final int PAGE_SIZE = 40;
	public static final String INTENT_KEY = "product_intent_key";

	/**
	 * Column names for the product table. Plain string constants do two jobs: productParserCase
	 * reads them as JSON keys and also passes them to getFieldName to get the stored column name,
	 * so renaming one changes both sides.
	 */
	public static final class FIELDS
	{
		/**
		 * Integer column added by itself as the very last column of the schema, after the location
		 * columns.
		 */
		public static final String ORDER = "local_order";
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String DESCRIPTION = "description";
		public static final String PRICE = "price";
        /**
         * Stored as a REAL column; the parser reads it with optDouble, so a missing key gives NaN,
         * not zero.
         */
        public static final String PRICE_WITH_DISCOUNT_SELLER = "price_with_discount_seller";
		public static final String DATE_CREATED = "date_created";
		public static final String DATE_PUBLISHED = "date_published";
		public static final String DATE_SOLD = "date_sold";
		public static final String DATE_BLOCKED = "date_blocked";
		public static final String DATE_FAVORITED = "date_favorited";
		public static final String DATE_DELETED = "date_deleted";
		public static final String ARCHIVE_MODE = "archive_mode";
		/**
		 * checkArchivationDate fills this column with 0 when a ContentValues has no usable value
		 * for it.
		 */
		public static final String DATE_ARCHIVATION = "date_archivation";
		public static final String DISTANCE = "distance";
		public static final String TYPE = "type";
		public static final String CATEGORY = "category";
		public static final String SUBCATEGORY = "subcategory";
		public static final String IS_PUBLISHED = "is_published";
		public static final String LINKED_ID = "linked_id";
		public static final String IS_SOLD = "is_sold";
		public static final String IS_MASTER_EXISTS = "is_master_exists";
		public static final String MASTER_ID = "master_id";
		public static final String SOLD_MODE = "sold_mode";
		public static final String IS_DELETED = "is_deleted";
		public static final String IS_BLOCKED = "is_blocked";
		public static final String IS_FAVORITE = "is_favorite";
		public static final String IS_ARCHIVED = "is_archived";
		public static final String IS_EXPIRING = "is_expiring";
		public static final String VIEWS = "views";
		public static final String FAVORITE_COUNTER = "favorite_counter";
		public static final String DISTANCE_TEXT = "distance_text";
		public static final String SALARY_TEXT = "salary_text";
		public static final String ADDRESS_TEXT = "address_text";
		public static final String EMPLOYER_TEXT = "employer_text";
		public static final String BLOCK_TYPE = "block_type";
		public static final String BLOCK_TYPE_TEXT = "block_type_text";
		public static final String BLOCK_MODE = "block_mode";
		/**
		 * The LOCAL_* page flags are boolean columns that generateKeys never adds to KEY_SET, so
		 * they appear only in the schema and not in the recognized JSON keys.
		 */
		public static final String LOCAL_SUBSCRIBE_PAGE = "local_subscribe_page";
		public static final String LOCAL_FAVORITE_PAGE = "local_favorite_page";
		public static final String LOCAL_MY_PRODUCTS_PAGE = "local_my_products_page";
		public static final String LOCAL_SIMILAR_PAGE = "local_similar_page";
		public static final String LOCAL_PRODUCT_VIEW_PAGE = "local_products_view_page";
		public static final String LOCAL_SORT = "local_sort";
		public static final String LOCAL_ID = "local_id";
		/**
		 * Each list has a page column and an order column; getProfileProductsSortOrder sorts on
		 * the my-products pair.
		 */
		public static final String SORT_FAVORITE_PAGE = "sort_favorite_page";
		public static final String SORT_FAVORITE_ORDER = "sort_favorite_order";
		public static final String SORT_MY_PRODUCTS_PAGE = "sort_my_products_page";
		public static final String SORT_MY_PRODUCTS_ORDER = "sort_my_products_order";
		public static final String SORT_SUBSCRIBE_PAGE = "sort_subscribe_page";
		public static final String SORT_SUBSCRIBE_ORDER = "sort_subscribe_order";
		public static final String GROUP_ID = "group_id";
		public static final String GROUP_TEXT = "group_text";
		public static final String INACTIVE_TEXT = "inactive_text";
		public static final String URL_BRANCH = "url_branch";
		public static final String ENGINE = "engine";
		public static final String SUBTITLE = "subtitle";
		public static final String PAYMENT_AVAILABLE = "payment_available";
		public static final String DELIVERY_AVAILABLE = "delivery_available";
		public static final String DELIVERY_ENABLED = "delivery_enabled";
		public static final String DELIVERY_BLOCK = "delivery_block";
		public static final String DELIVERY_VISIBLE = "delivery_visible";
		public static final String DELIVERY_TEXTS = "delivery_texts";
		/**
		 * The constant name differs from its value: the column and key are "is_replied".
		 */
		public static final String IS_JOB_REPLIED = "is_replied";
		public static final String IS_JOB_RESPOND_AVAILABLE = "is_respond_available";
		public static final String DELIVERY_TYPE = "delivery_type";
		public static final String DELIVERY = "delivery";
		public static final String CAN_BUY = "can_buy";
		public static final String IS_VERIFIED = "is_verified";
		public static final String MORTGAGE_AVAILABLE = "mortgage_available";
		public static final String CAN_PROMOTE = "can_promote";
		public static final String HAS_VAS = "has_vas";
		public static final String IS_PROMOTED = "is_promoted";
		public static final String SUPPORT_URL = "support_url";
		public static final String BOOST_BUTTON_TEXT = "boost_button_text";
		public static final String BOOST_BUTTON_ENABLED = "boost_button_enabled";

		/**
		 * Owner column names are produced by User.ownerParserCase from the owner's own keys, so
		 * their final text depends on that case's naming rule and not on the strings shown here.
		 */
		public static final String OWNER_ID = User.ownerParserCase.getFieldName("id");
		public static final String OWNER_NAME = User.ownerParserCase.getFieldName("name");
		public static final String OWNER_F_NAME = User.ownerParserCase.getFieldName("first_name");
		public static final String OWNER_L_NAME = User.ownerParserCase.getFieldName("last_name");
		/**
		 * Uses User.FIELDS.LOCATION_DESCRIPTION as the source key instead of a literal, so the
		 * column follows that constant if it changes.
		 */
		public static final String OWNER_LOCATION = User.ownerParserCase.getFieldName(User.FIELDS.LOCATION_DESCRIPTION);
		public static final String OWNER_DATE_REGISTERED = User.ownerParserCase.getFieldName("date_registered");
		public static final String OWNER_IMAGE = User.ownerParserCase.getFieldName("image");
		public static final String OWNER_DISPLAY_PHONE_NUM = User.ownerParserCase.getFieldName("display_phone_num");
		public static final String OWNER_DISPLAY_PHONE = User.ownerParserCase.getFieldName("display_phone");
		/**
		 * Unlike the owner columns, the contractor column names are fixed literals and do not pass
		 * through any parser case.
		 */
		public static final String CONTRACTOR = "contractor";
		public static final String CONTRACTOR_IMAGE = "contractorimage";
		public static final String CONTRACTOR_DISPLAY_PHONE_NUM = "contractordisplay_phone_num";
		public static final String CONTRACTOR_NAME = "contractorname";
		public static final String OWNER_IS_ONLINE = User.ownerParserCase.getFieldName("isOnline");
		public static final String OWNER_IS_ONLINE_TEXT = User.ownerParserCase.getFieldName("onlineText");
		public static final String OWNER_IS_ONLINE_TEXT_DETAILED = User.ownerParserCase.getFieldName("online_text_detailed");
		public static final String OWNER_EXPERIENCED_SELLER = User.ownerParserCase.getFieldName("experienced_seller");
		public static final String OWNER_IS_ADMIN = User.ownerParserCase.getFieldName("is_admin");
        public static final String OWNER_BLACKLIST_STATUS = User.ownerParserCase.getFieldName("blacklist_status");
        public static final String OWNER_BLACKLIST_DATE_ADDED = User.ownerParserCase.getFieldName("blacklist_date_added");
        public static final String OWNER_BONUS_COUNT = User.ownerParserCase.getFieldName("bonus_cnt");
        public static final String OWNER_RATING_MARK = User.ownerParserCase.getFieldName("rating_mark");
		public static final String OWNER_RATING_MARK_COUNT = User.ownerParserCase.getFieldName("rating_mark_cnt");
		public static final String OWNER_IS_SUBSCRIBED = User.ownerParserCase.getFieldName("is_subscribed");
		public static final String OWNER_SUBSCRIBTION_DATE_ADDED = User.ownerParserCase.getFieldName("subscription_date_added");
		public static final String OWNER_FOLLOWERS_COUNT = User.ownerParserCase.getFieldName("followers_cnt");
		public static final String OWNER_FOLLOWINGS_COUNT = User.ownerParserCase.getFieldName("following_cnt");
		public static final String OWNER_IS_BLOCKED = User.ownerParserCase.getFieldName("is_blocked");
		public static final String OWNER_DISPLAY_CHAT = User.ownerParserCase.getFieldName("display_chat");
        public static final String OWNER_P2P_CALL_ENABLED = User.ownerParserCase.getFieldName("p2p_call_enabled");
        public static final String OWNER_P2P_VIDEO_CALL_ENABLED = User.ownerParserCase.getFieldName("p2p_video_call_enabled");
		public static final String OWNER_DISABLED_CALL_ALERT_TITLE = User.ownerParserCase.getFieldName("disabled_call_alerttitle");
		public static final String OWNER_DISABLED_CALL_ALERT_TEXT = User.ownerParserCase.getFieldName("disabled_call_alerttext");
		public static final String OWNER_DISABLED_CALL_ALERT_TIMESTAMP = User.ownerParserCase.getFieldName("disabled_call_alerttimestamp");
		public static final String OWNER_DISABLED_CALL_ALERT_GMT_OFFSET = User.ownerParserCase.getFieldName("disabled_call_alertgmt_offset");
		public static final String OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER = User.ownerParserCase.getFieldName("disabled_call_alertexpires_after");
		public static final String OWNER_DISABLED_CALL_ALERT_RECEIVED_AT = User.ownerParserCase.getFieldName("disabled_call_alertreceiver_at");
		public static final String OWNER_TYPE = User.ownerParserCase.getFieldName("type");
		public static final String OWNER_STORE_ID = User.ownerParserCase.getFieldName("storeid");
		public static final String OWNER_STORE_TITLE = User.ownerParserCase.getFieldName("storetitle");
		public static final String OWNER_STORE_LOGO_ID = User.ownerParserCase.getFieldName("storelogoid");
		public static final String OWNER_STORE_LOGO_URL = User.ownerParserCase.getFieldName("storelogourl");
		public static final String OWNER_VERIFICATION_TYPE = User.ownerParserCase.getFieldName("verification_type");
		public static final String OWNER_VERIFICATION_VK_FRIENDS_COUNT = User.ownerParserCase.getFieldName("verification_vk_friends_count");

        public static final String PURCHASE = "purchase";

		/**
		 * Both constants hold the same text, so the JSON key and the column name are identical;
		 * the column is a VARCHAR of 5000.
		 */
		public static final String PRODUCT_DISCOUNTS_JSON = "product_discounts";
		public static final String PRODUCT_DISCOUNTS = "product_discounts";

        /**
         * IMAGES_COUNT is a single column name, while IMAGES_IDS and IMAGES_URL are lists of
         * generated names, one per image slot. onAddFields turns each entry into its own column,
         * so the number of image columns is set by generateFields.
         */
        public static final String IMAGES_COUNT = Image.arrayParserCase.getCountFieldName();
		public static final List<String> IMAGES_IDS = Image.arrayParserCase.generateFields("id");
		public static final List<String> IMAGES_URL = Image.arrayParserCase.generateFields("url");
        public static final String SHOW_URLS = "show_urls";
        public static final String CLICK_URLS = "click_urls";
	
        /**
         * LOCATION is the case key of the whole location object, and it is what goes into KEY_SET.
         * The names below it are the flattened per-field columns.
         */
        public static final String LOCATION = Location.parserCase.getCaseKey();
		public static final String LOCATION_LATITUDE = Location.parserCase.getFieldName("latitude");
		public static final String LOCATION_LONGITUDE = Location.parserCase.getFieldName("longitude");
		public static final String LOCATION_DESCRIPTION = Location.parserCase.getFieldName("description");
		public static final String LOCATION_MANUAL_ADDRESS = Location.parserCase.getFieldName("manual_address");
		public static final String LOCATION_SHOW_EXACT_ADDRESS = Location.parserCase.getFieldName("show_exact_address");
		public static final String LOCATION_CITY = Location.parserCase.getFieldName("city");
		public static final String LOCATION_CITY_NAME = Location.parserCase.getFieldName("city_name");

        /**
         * The badge columns are written directly by productParserCase from the "badge" object,
         * under names passed through getFieldName.
         */
        public static final String BADGE_COLOR_BACKGROUND = ProductBadge.parserCase.getFieldName("color_background");
        public static final String BADGE_COLOR_TEXT = ProductBadge.parserCase.getFieldName("color_text");
        public static final String BADGE_TITLE = ProductBadge.parserCase.getFieldName("title");

		public static final String SUBWAY_TITLE = ProductSubway.parserCase.getFieldName("title");
		public static final String SUBWAY_NAME = ProductSubway.parserCase.getFieldName("name");
		public static final String SUBWAY_COLOR = ProductSubway.parserCase.getFieldName("color");
		public static final String SUBWAY_DISTANCE = ProductSubway.parserCase.getFieldName("distance");
		public static final String SUBWAY_ICON = ProductSubway.parserCase.getFieldName("icon");

		public static final String DELIVERY_TEXTS_LINK_DELIVERY_ENABLED = DeliveryTexts.parserCase.getFieldName("link_delivery_enabled");
		public static final String DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME = DeliveryTexts.parserCase.getFieldName("link_delivery_enabled_name");
		public static final String DELIVERY_TEXTS_LINK_DELIVERY_DISABLED = DeliveryTexts.parserCase.getFieldName("link_delivery_disabled");
		public static final String DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME = DeliveryTexts.parserCase.getFieldName("link_delivery_disabled_name");
		public static final String DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED = DeliveryTexts.parserCase.getFieldName("text_delivery_enabled");
		public static final String DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED = DeliveryTexts.parserCase.getFieldName("text_delivery_disabled");
		public static final String DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE = DeliveryTexts.parserCase.getFieldName("text_delivery_unavailable");

		/**
		 * The product info columns have VARCHAR sizes up to 5000 in onAddFields because the
		 * description and popup texts can be long.
		 */
		public static final String INFO_PAYMENT_TITLE = ProductInfo.parserCase.getFieldName("payment_info_title");
		public static final String INFO_PAYMENT_DESCRIPTION = ProductInfo.parserCase.getFieldName("payment_info_description");
		public static final String INFO_PAYMENT_POPUP_DESCRIPTION = ProductInfo.parserCase.getFieldName("payment_info_popup_description");
		public static final String INFO_DELIVERY_TITLE = ProductInfo.parserCase.getFieldName("delivery_info_title");
		public static final String INFO_DELIVERY_DESCRIPTION = ProductInfo.parserCase.getFieldName("delivery_info_description");
		public static final String INFO_DELIVERY_POPUP_DESCRIPTION = ProductInfo.parserCase.getFieldName("delivery_info_popup_description");
		/**
		 * The constant name and the source key differ: this column is built from
		 * "is_product_sale".
		 */
		public static final String INFO_DELIVERY_SALE = ProductInfo.parserCase.getFieldName("is_product_sale");

		public static final String PROMOTIONS = "promotions";
		public static final String PROMOTION_TYPE = "promotion_type";

		public static final String DISCOUNT_AVAILABLE = "discount_available";
		public static final String DISCOUNT = "discount";
		public static final String DISCOUNTED_PRICE = "discounted_price";
		public static final String REAL_PRICE_TEXT = "real_price_text";
		public static final String ORIGINAL_PRICE_TEXT = "original_price_text";
		public static final String CASHBACK = "cashback";
		public static final String IS_DISCOUNTABLE = "is_discountable";
		public static final String IS_P2P_RATING_NEEDED = "p2p_call_rating_needed";
		public static final String HAS_RESPONSE_TO_REQUEST = "has_response_to_request";

		public static final String PAID_BOOST_BUTTON_TEXT = "paid_boost_button_text";

		/**
		 * Only the today-views counter is flattened into a column; KEY_SET holds the counters case
		 * key.
		 */
		public static final String COUNTERS_TODAY_VIEWS = ProductCountersToday.parserCase.getFieldName("views");

		public static final String SHARE_TEXT = "share_text";
		public static final String SHARE_URL = "share_url";

		public static final String PARTNER_AD = "partner_ad";
		public static final String PARTNER_LINK = "partner_link";
		public static final String PARTNER_LINK_DESCRIPTION = "partner_link_description";
		public static final String PARTNER_LINK_TITLE = "partner_link_title";
		public static final String CROSSPOSTING_ENABLED = "crossposting_enabled";

		public static final String BRANDING = "branding";
		public static final String BRANDING_RATING = "branding_rating";
		public static final String BRANDING_IMAGE = "branding_image";

		public static final String SALARY_TYPE = "salary_type";

		public static final String FIRE_PROMO_STATE = "fire_promo_state";
		public static final String PRICE_TEXT = "price_text";

		//owner
		public static final String OWNER_B2B_WITH_MANAGER = User.ownerParserCase.getFieldName("b2b_with_manager");
	}

	/**
	 * ContentValues.getAsLong returns null when the key is absent or its value cannot be turned
	 * into a Long. Only in that case is 0 stored. For example, values without date_archivation
	 * gain 0, while a stored 12345 is left as it is.
	 */
	public static void checkArchivationDate(ContentValues cv) {
		final Long date = cv.getAsLong(Product.FIELDS.DATE_ARCHIVATION);
		if (date == null) {
			cv.put(Product.FIELDS.DATE_ARCHIVATION, 0);
		}
	}
	
	/**
	 * Group codes 1, 2 and 4; each value is a single distinct bit.
	 */
	public static final class GROUP{
		public static final int ACTIVE = 1;
		public static final int SOLD = 2;
		public static final int INACTIVE = 4;
	}

    /**
     * Integer codes for the DELIVERY_TYPE column, which is declared as an integer column and
     * listed in KEY_SET.
     */
    public static final class DELIVERY_TYPE {
    	public static final int NONE = 0;
		public static final int AVAILABLE = 1;
		public static final int FREE_AVAILABLE = 2;
	}

	/**
	 * Relative request paths with no scheme or host. The helpers join the fixed prefixes with the
	 * given id by plain concatenation and do not encode the id, so an id containing "/" adds extra
	 * path segments.
	 */
	public static final class URI
	{
		public static final Uri PRODUCT_LIST = Uri.parse("products");
		public static final Uri PRODUCT = Uri.parse("product");
		public static final Uri PRODUCT_UNUPDATEBLE_LIST = Uri.parse("unupdateble_products");
		public static final Uri SIMILAR_PRODUCTS = Uri.parse("products_similar");

		/**
		 * For example, ARCHIVATE("42") gives "products/42/archivate".
		 */
		public static Uri ARCHIVATE(String productId){
			return Uri.parse(PRODUCT_LIST.toString() + "/" + productId + "/archivate");
		}

		/**
		 * Java allows a method to share a name with a field; inside this method,
		 * PRODUCT.toString() refers to the Uri field, giving "product/42" for id "42".
		 */
		public static Uri PRODUCT(String productId){
			return Uri.parse(PRODUCT.toString() + "/" + productId);
		}
		
		/**
		 * Built on PRODUCT_LIST, so for id "42" the path is "products/42/up".
		 */
		public static Uri PRODUCT_UP(String productId){
			return Uri.parse(PRODUCT_LIST.toString() + "/" + productId + "/up");
		}
		
		/**
		 * PRODUCT_LIST is concatenated without an explicit toString(), but string concatenation
		 * calls it, so the result matches the other builders, for example "products/42/view".
		 */
		public static Uri PRODUCTS_ADD_VIEW(String productId){
			return Uri.parse(PRODUCT_LIST + "/" + productId + "/view");
		}
		
		/**
		 * The argument is put into the path as given, for example "clear_task/" followed by the
		 * class name.
		 */
		public static Uri PRODUCTS_CLEAR_CACHE(String clazz){
			return Uri.parse("clear_task/" + clazz);
		}
		
		/**
		 * For user "7" this is "user/7/products".
		 */
		public static Uri PRODUCTS_OF_USER(String userId){
			return Uri.parse("user/" + userId + "/products");
		}
		
		/**
		 * The method builds its path from PRODUCT and gives "product/42/similars". The
		 * SIMILAR_PRODUCTS field with the same name is a separate fixed path, "products_similar".
		 */
		public static Uri SIMILAR_PRODUCTS(String productId){
			return Uri.parse(PRODUCT.toString() + "/" + productId + "/similars");
		}
		
		/**
		 * This is the one builder whose path starts with "/", so "/user/7/subscriptions" is
		 * absolute while the other paths are relative.
		 */
		public static Uri SUBSCRIPTIONS(String userId){
			return Uri.parse("/user/" + userId + "/subscriptions");
		}
		
	}
	
	/**
	 * Built once during class initialization by generateKeys. Nested JSON objects appear here only
	 * by their case key, such as the owner or images key, and not by their flattened column names.
	 */
	public static final HashSet<String> KEY_SET = generateKeys();

	/**
	 * Flattens one product JSON object into ContentValues. Each value is read with org.json opt*
	 * getters, so a missing key never throws. It gives "" for strings, 0 for ints and longs, false
	 * for booleans and NaN for doubles, and that default is still written to its column.
	 */
	public static final ParserCase productParserCase = new ParserCase() {
		@Override
		public String getCaseKey() {
			return "product";
		}

		@Override
		public void parse(ContentValues values, Object o) {
			// A null input leaves values unchanged and returns at once.
			if (o == null) {
				return;
			}
			// Any non-null input that is not a JSONObject makes this cast throw
			// ClassCastException.
			JSONObject product = (JSONObject) o;
			// Every column name is passed through this case's getFieldName, so the stored keys can
			// differ from the JSON keys they are read from.
			values.put(getFieldName(Product.FIELDS.ID), product.optString(Product.FIELDS.ID));
			values.put(getFieldName(Product.FIELDS.NAME), product.optString(Product.FIELDS.NAME));
			values.put(getFieldName(Product.FIELDS.PRICE), product.optDouble(Product.FIELDS.PRICE));
			values.put(getFieldName(Product.FIELDS.PRICE_WITH_DISCOUNT_SELLER), product.optDouble(Product.FIELDS.PRICE_WITH_DISCOUNT_SELLER));
			values.put(getFieldName(Product.FIELDS.IS_SOLD), product.optBoolean(Product.FIELDS.IS_SOLD));
			values.put(getFieldName(Product.FIELDS.IS_MASTER_EXISTS), product.optBoolean(Product.FIELDS.IS_MASTER_EXISTS));
			values.put(getFieldName(Product.FIELDS.MASTER_ID), product.optString(Product.FIELDS.MASTER_ID));
			values.put(getFieldName(Product.FIELDS.IS_DELETED), product.optBoolean(Product.FIELDS.IS_DELETED));
			values.put(getFieldName(Product.FIELDS.IS_BLOCKED), product.optBoolean(Product.FIELDS.IS_BLOCKED));
			values.put(getFieldName(Product.FIELDS.IS_ARCHIVED), product.optBoolean(Product.FIELDS.IS_ARCHIVED));
			values.put(getFieldName(Product.FIELDS.IS_EXPIRING), product.optBoolean(Product.FIELDS.IS_EXPIRING));
			values.put(getFieldName(Product.FIELDS.IS_PROMOTED), product.optBoolean(Product.FIELDS.IS_PROMOTED));
			// The dates are read as longs, so a missing date is stored as 0 and not as null.
			values.put(getFieldName(Product.FIELDS.DATE_SOLD), product.optLong(Product.FIELDS.DATE_SOLD));
			values.put(getFieldName(Product.FIELDS.BLOCK_MODE), product.optInt(Product.FIELDS.BLOCK_MODE));
			values.put(getFieldName(Product.FIELDS.ARCHIVE_MODE), product.optInt(Product.FIELDS.ARCHIVE_MODE));
			values.put(getFieldName(Product.FIELDS.SOLD_MODE), product.optInt(Product.FIELDS.SOLD_MODE));
			values.put(getFieldName(Product.FIELDS.DATE_BLOCKED), product.optLong(Product.FIELDS.DATE_BLOCKED));
			values.put(getFieldName(Product.FIELDS.DATE_DELETED), product.optLong(Product.FIELDS.DATE_DELETED));
			values.put(getFieldName(Product.FIELDS.DATE_ARCHIVATION), product.optLong(Product.FIELDS.DATE_ARCHIVATION));
			// Category and subcategory are read with optLong; a non-numeric or missing value
			// becomes 0.
			values.put(getFieldName(Product.FIELDS.CATEGORY), product.optLong(Product.FIELDS.CATEGORY));
			values.put(getFieldName(Product.FIELDS.SUBCATEGORY), product.optLong(Product.FIELDS.SUBCATEGORY));
			values.put(getFieldName(Product.FIELDS.FIRE_PROMO_STATE), product.optInt(Product.FIELDS.FIRE_PROMO_STATE));
			values.put(getFieldName(Product.FIELDS.PRICE_TEXT), product.optString(Product.FIELDS.PRICE_TEXT));

			// isNull is true both when the key is missing and when it holds JSON null; only
			// otherwise is the branding parser run on the same values.
			if (!product.isNull(Product.FIELDS.BRANDING)) {
				ProductBrandingKt.getBrandingEntityParserCase().parse(values, product.optJSONObject(Product.FIELDS.BRANDING));
			}

			/* location: only the city is kept here */
			JSONObject location = product.optJSONObject(Product.FIELDS.LOCATION);
			// When there is no location object, the city column is set to an explicit null instead
			// of being left out. An update built from these values therefore clears any city
			// already stored.
			if (location != null) {
				values.put(getFieldName(Product.FIELDS.LOCATION_CITY), location.optString("city"));
			} else {
				values.putNull(getFieldName(Product.FIELDS.LOCATION_CITY));
			}

			/* badge */
			JSONObject badge = product.optJSONObject("badge");
			// The three keys are computed once so that both branches write exactly the same
			// columns: filled from the badge object, or all null.
			String badgeTitleKey = getFieldName(Product.FIELDS.BADGE_TITLE);
			String badgeColorTextKey = getFieldName(Product.FIELDS.BADGE_COLOR_TEXT);
			String badgeColorBackgroundKey = getFieldName(Product.FIELDS.BADGE_COLOR_BACKGROUND);
			if (badge != null) {
				values.put(badgeTitleKey, badge.optString("title"));
				values.put(badgeColorTextKey, badge.optString("color_text"));
				values.put(badgeColorBackgroundKey, badge.optString("color_background"));
			} else {
				values.putNull(badgeTitleKey);
				values.putNull(badgeColorTextKey);
				values.putNull(badgeColorBackgroundKey);
			}

			// Discount is read as an int and the discounted price as a long, each 0 when missing.
			values.put(getFieldName(Product.FIELDS.TYPE), product.optString(Product.FIELDS.TYPE));
			values.put(getFieldName(Product.FIELDS.DISCOUNT), product.optInt(Product.FIELDS.DISCOUNT));
			values.put(getFieldName(Product.FIELDS.DISCOUNTED_PRICE), product.optLong(Product.FIELDS.DISCOUNTED_PRICE));

			/* first image url only */
			if (product.optJSONArray("images") != null && product.optJSONArray("images").length() > 0) {
				values.put(getFieldName("image"), product.optJSONArray("images").optJSONObject(0).optString("url"));
			}

			// Read with optString, so a missing salary type is stored as an empty string.
			values.put(getFieldName(Product.FIELDS.SALARY_TYPE), product.optString(Product.FIELDS.SALARY_TYPE));
		}
	};

	/**
	 * Collects the keys recognized at the top level of a product JSON object. Plain fields add
	 * their FIELDS name, and nested objects add only their parser case key. A HashSet keeps each
	 * key once even if the same name is added twice.
	 */
	private static HashSet<String> generateKeys() {

		HashSet<String> set = new HashSet<>();

		/* base product fields */
		set.add(FIELDS.ID);
		// The owner object is represented by the case key of User.ownerParserCase.
		set.add(User.ownerParserCase.getCaseKey());

		set.add(FIELDS.NAME);
		set.add(FIELDS.DESCRIPTION);
		set.add(FIELDS.PRICE);
        set.add(FIELDS.PRICE_WITH_DISCOUNT_SELLER);
		set.add(FIELDS.DATE_CREATED);
		set.add(FIELDS.DATE_PUBLISHED);
		set.add(FIELDS.DATE_SOLD);
		set.add(FIELDS.DATE_BLOCKED);
		set.add(FIELDS.DATE_FAVORITED);
		set.add(FIELDS.DATE_DELETED);
		set.add(FIELDS.ARCHIVE_MODE);
		set.add(FIELDS.DATE_ARCHIVATION);

		set.add(FIELDS.DISTANCE);
		set.add(FIELDS.TYPE);
		set.add(FIELDS.IS_PUBLISHED);
		set.add(FIELDS.LINKED_ID);
		set.add(FIELDS.IS_SOLD);
		set.add(FIELDS.IS_MASTER_EXISTS);
		set.add(FIELDS.MASTER_ID);
		set.add(FIELDS.SOLD_MODE);
		set.add(FIELDS.IS_DELETED);
		set.add(FIELDS.IS_BLOCKED);

		set.add(FIELDS.IS_FAVORITE);
		set.add(FIELDS.IS_ARCHIVED);
		set.add(FIELDS.IS_EXPIRING);

		set.add(FIELDS.VIEWS);
		set.add(FIELDS.FAVORITE_COUNTER);

		set.add(FIELDS.BLOCK_TYPE);
		set.add(FIELDS.BLOCK_TYPE_TEXT);

		set.add(FIELDS.BLOCK_MODE);
		set.add(FIELDS.INACTIVE_TEXT);

		set.add(FIELDS.GROUP_ID);
		set.add(FIELDS.GROUP_TEXT);

		/* owner fields */
        set.add(FIELDS.OWNER_RATING_MARK);
		set.add(FIELDS.OWNER_RATING_MARK_COUNT);

		//Item part
		set.add(FIELDS.URL_BRANCH);
		set.add(FIELDS.ENGINE);
		set.add(FIELDS.SUBTITLE);
        set.add(FIELDS.PAYMENT_AVAILABLE);
		set.add(FIELDS.CAN_BUY);
		set.add(FIELDS.IS_VERIFIED);
		set.add(FIELDS.IS_PROMOTED);
		set.add(FIELDS.SUPPORT_URL);

		set.add(FIELDS.BOOST_BUTTON_TEXT);
		set.add(FIELDS.BOOST_BUTTON_ENABLED);

		set.add(FIELDS.DISCOUNT);
		set.add(FIELDS.DISCOUNTED_PRICE);
		set.add(FIELDS.REAL_PRICE_TEXT);
		set.add(FIELDS.ORIGINAL_PRICE_TEXT);
		set.add(FIELDS.CASHBACK);
		set.add(FIELDS.IS_DISCOUNTABLE);

		set.add(FIELDS.HAS_RESPONSE_TO_REQUEST);
		set.add(FIELDS.PAID_BOOST_BUTTON_TEXT);

		/* images */
		set.add(Image.arrayParserCase.getCaseKey());

		/* location */
        	set.add(Location.parserCase.getCaseKey());

		/* subway */
		set.add(ProductSubway.parserCase.getCaseKey());

		/* info */
		set.add(ProductInfo.parserCase.getCaseKey());

		/* countersToday */
        	set.add(ProductCountersToday.parserCase.getCaseKey());

        	/* badge */
		set.add(ProductBadge.parserCase.getCaseKey());

		/* deliveryTexts */
		set.add(DeliveryTexts.parserCase.getCaseKey());

		/* Share */
		set.add(FIELDS.SHARE_TEXT);
		// The share fields are plain top-level keys, so they are added directly from FIELDS.
		set.add(FIELDS.SHARE_URL);

		/* Delivery flags */
		set.add(FIELDS.DELIVERY_AVAILABLE);
        // DELIVERY_AVAILABLE and DELIVERY_TYPE are the only delivery flags added; the other
        // delivery columns are not in the set.
        set.add(FIELDS.DELIVERY_TYPE);

		set.add(FIELDS.FIRE_PROMO_STATE);
		set.add(FIELDS.PRICE_TEXT);

		//Branding
		set.add(FIELDS.BRANDING);

		//Salary type
		set.add(FIELDS.SALARY_TYPE);
        
		// The set is returned and stored in KEY_SET during class initialization; generateKeys is
		// not called anywhere else.
		return set;
		
		
	}
	
	/**
	 * Returns a new SortOrder each call that sorts by page ascending, then by order within the
	 * page ascending. For example, rows (page 1, order 0) and (page 0, order 5) list the page 0
	 * row first.
	 */
	public static SortOrder getProfileProductsSortOrder(){
		return new SortOrder()
			.addBy(FIELDS.SORT_MY_PRODUCTS_PAGE, DIRECTION.ASC)
			.addBy(FIELDS.SORT_MY_PRODUCTS_ORDER, DIRECTION.ASC);
	}

	/**
	 * Declares every column through the chained builder, then adds the columns that come from
	 * lists or stand alone. OWNER_IS_SUBSCRIBED is the only integer column given an extra -1
	 * argument. VARCHAR sizes range from 50 for the name to 5000 for long texts.
	 */
	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		// Each add call returns the builder, so the whole chain adds columns to one table in the
		// order written.
		builder
			.addIntegerField(FIELDS.LOCAL_ID, true, true)
			.addVarcharField(FIELDS.ID, 100, true)

			//OWNER
			.addVarcharField(FIELDS.OWNER_ID, 100, false)
			.addVarcharField(FIELDS.OWNER_NAME, 500, false)
			.addVarcharField(FIELDS.OWNER_F_NAME, 500, false)
			.addVarcharField(FIELDS.OWNER_L_NAME, 500, false)
			.addVarcharField(FIELDS.OWNER_LOCATION, 500, false)
			.addVarcharField(FIELDS.OWNER_IMAGE, 1000, false)
			.addVarcharField(FIELDS.OWNER_DISPLAY_PHONE_NUM, 100, false)
			.addBooleanField(FIELDS.OWNER_DISPLAY_PHONE)
			.addIntegerField(FIELDS.OWNER_BLACKLIST_STATUS)
			.addIntegerField(FIELDS.OWNER_BLACKLIST_DATE_ADDED)
			.addIntegerField(FIELDS.OWNER_BONUS_COUNT)
            .addIntegerField(FIELDS.OWNER_DATE_REGISTERED)
            .addBooleanField(FIELDS.OWNER_EXPERIENCED_SELLER)
            .addVarcharField(FIELDS.OWNER_STORE_ID, 100, false)
            .addVarcharField(FIELDS.OWNER_STORE_TITLE, 1000, false)
            .addVarcharField(FIELDS.OWNER_STORE_LOGO_ID, 100, false)
            .addVarcharField(FIELDS.OWNER_STORE_LOGO_URL, 1000, false)

            .addIntegerField(FIELDS.OWNER_IS_SUBSCRIBED, -1)
			.addIntegerField(FIELDS.OWNER_SUBSCRIBTION_DATE_ADDED)
            .addIntegerField(FIELDS.OWNER_FOLLOWERS_COUNT)
            .addIntegerField(FIELDS.OWNER_FOLLOWINGS_COUNT)
            .addBooleanField(FIELDS.OWNER_IS_BLOCKED)

            .addVarcharField(FIELDS.CATEGORY, 500, false)
            .addVarcharField(FIELDS.SUBCATEGORY, 500, false)
            .addVarcharField(FIELDS.TYPE, 500, false)

			.addRealField(FIELDS.OWNER_RATING_MARK)
			.addRealField(FIELDS.OWNER_RATING_MARK_COUNT)

			.addVarcharField(FIELDS.NAME, 50, false)
			.addVarcharField(FIELDS.DESCRIPTION, 200, false)
			.addRealField(FIELDS.PRICE)
			.addRealField(FIELDS.PRICE_WITH_DISCOUNT_SELLER)
			.addIntegerField(FIELDS.VIEWS)
			.addIntegerField(FIELDS.FAVORITE_COUNTER)
			.addIntegerField(FIELDS.DISTANCE)
			.addVarcharField(FIELDS.DISTANCE_TEXT, 100, false)
			.addVarcharField(FIELDS.SALARY_TEXT, 100, false)
			.addVarcharField(FIELDS.ADDRESS_TEXT, 100, false)
			.addVarcharField(FIELDS.EMPLOYER_TEXT, 100, false)
			.addIntegerField(FIELDS.DATE_CREATED)
			.addIntegerField(FIELDS.DATE_PUBLISHED)
			.addIntegerField(FIELDS.DATE_SOLD)
			.addIntegerField(FIELDS.DATE_BLOCKED)
			.addIntegerField(FIELDS.DATE_FAVORITED)
			.addIntegerField(FIELDS.DATE_DELETED)
			.addIntegerField(FIELDS.DATE_ARCHIVATION)
			.addBooleanField(FIELDS.IS_PUBLISHED)
			.addBooleanField(FIELDS.IS_SOLD)
			.addBooleanField(FIELDS.IS_MASTER_EXISTS)
			.addVarcharField(FIELDS.MASTER_ID, 100, false)
			.addBooleanField(FIELDS.IS_P2P_RATING_NEEDED)
			.addIntegerField(FIELDS.SOLD_MODE)

			.addBooleanField(FIELDS.IS_DELETED)
			.addBooleanField(FIELDS.IS_BLOCKED)
			.addBooleanField(FIELDS.IS_FAVORITE)
			.addBooleanField(FIELDS.IS_ARCHIVED)
			.addIntegerField(FIELDS.ARCHIVE_MODE)
			.addBooleanField(FIELDS.IS_EXPIRING)

			.addBooleanField(FIELDS.BLOCK_TYPE)
			.addTextField(FIELDS.BLOCK_TYPE_TEXT)
			.addIntegerField(FIELDS.BLOCK_MODE)

			.addIntegerField(FIELDS.IMAGES_COUNT)

			.addBooleanField(FIELDS.LOCAL_SUBSCRIBE_PAGE)
			.addBooleanField(FIELDS.LOCAL_FAVORITE_PAGE)
			.addBooleanField(FIELDS.LOCAL_MY_PRODUCTS_PAGE)
			.addBooleanField(FIELDS.LOCAL_SIMILAR_PAGE)
			.addBooleanField(FIELDS.LOCAL_PRODUCT_VIEW_PAGE)
			.addIntegerField(FIELDS.LOCAL_SORT)
			.addBooleanField(FIELDS.OWNER_IS_ONLINE)
			.addVarcharField(FIELDS.OWNER_IS_ONLINE_TEXT, 100, false)
			.addVarcharField(FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED, 100, false)
			.addBooleanField(FIELDS.OWNER_IS_ADMIN)

			.addIntegerField(FIELDS.SORT_FAVORITE_PAGE)
			.addIntegerField(FIELDS.SORT_FAVORITE_ORDER)
			.addIntegerField(FIELDS.SORT_MY_PRODUCTS_PAGE)
			.addIntegerField(FIELDS.SORT_MY_PRODUCTS_ORDER)
			.addIntegerField(FIELDS.SORT_SUBSCRIBE_PAGE)
			.addIntegerField(FIELDS.SORT_SUBSCRIBE_ORDER)

			.addIntegerField(FIELDS.GROUP_ID)
			.addVarcharField(FIELDS.GROUP_TEXT, 500, false)
			.addTextField(FIELDS.INACTIVE_TEXT)

			//Item part
			.addVarcharField(FIELDS.URL_BRANCH, 500, false)
			.addVarcharField(FIELDS.ENGINE, 500, false)
			.addVarcharField(FIELDS.SUBTITLE, 500, false)

            .addBooleanField(FIELDS.PAYMENT_AVAILABLE)
            .addBooleanField(FIELDS.DELIVERY_AVAILABLE)
            .addBooleanField(FIELDS.DELIVERY_ENABLED)
            .addBooleanField(FIELDS.DELIVERY_BLOCK)
            .addBooleanField(FIELDS.DELIVERY_VISIBLE)
            .addIntegerField(FIELDS.DELIVERY_TYPE)

			.addVarcharField(FIELDS.PURCHASE, 500, false)
			.addBooleanField(FIELDS.CAN_BUY)
			.addVarcharField(FIELDS.LINKED_ID, 500, false)
			.addBooleanField(FIELDS.IS_VERIFIED)
			.addBooleanField(FIELDS.MORTGAGE_AVAILABLE)
			.addBooleanField(FIELDS.CAN_PROMOTE)
			.addBooleanField(FIELDS.HAS_VAS)
			.addBooleanField(FIELDS.IS_PROMOTED)

			//subway
			.addVarcharField(FIELDS.SUBWAY_TITLE, 500, false)
			.addVarcharField(FIELDS.SUBWAY_NAME, 500, false)
			.addVarcharField(FIELDS.SUBWAY_COLOR, 500, false)
			.addVarcharField(FIELDS.SUBWAY_DISTANCE, 500, false)
			.addVarcharField(FIELDS.SUBWAY_ICON, 1000, false)
            .addVarcharField(FIELDS.BADGE_TITLE, 500, false)
            .addVarcharField(FIELDS.BADGE_COLOR_BACKGROUND, 500, false)
            .addVarcharField(FIELDS.BADGE_COLOR_TEXT, 500, false)

			.addVarcharField(FIELDS.REAL_PRICE_TEXT, 500, false)
			.addVarcharField(FIELDS.ORIGINAL_PRICE_TEXT, 500, false)

			//delivery texts part
			.addBooleanField(FIELDS.DELIVERY_TEXTS)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED, 500, false)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME, 500, false)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED, 500, false)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME, 500, false)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED, 500, false)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED, 500, false)
			.addVarcharField(FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE, 500, false)

            .addBooleanField(FIELDS.FIRE_PROMO_STATE)

			.addVarcharField(FIELDS.PRODUCT_DISCOUNTS, 5000, false)

            .addVarcharField(FIELDS.CONTRACTOR_IMAGE, 1000, false)
            .addVarcharField(FIELDS.CONTRACTOR_DISPLAY_PHONE_NUM, 100, false)
            .addVarcharField(FIELDS.CONTRACTOR_NAME, 500, false)
			.addIntegerField(FIELDS.PROMOTION_TYPE)
			.addVarcharField(FIELDS.SUPPORT_URL, 500, false)

            .addVarcharField(FIELDS.BOOST_BUTTON_TEXT, 100, false)
			.addBooleanField(FIELDS.BOOST_BUTTON_ENABLED)

            .addBooleanField(FIELDS.OWNER_DISPLAY_CHAT)
            .addBooleanField(FIELDS.OWNER_P2P_CALL_ENABLED)
                .addBooleanField(FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED)

            //ProductInfo part
			.addVarcharField(FIELDS.INFO_PAYMENT_TITLE, 500, false)
			.addVarcharField(FIELDS.INFO_PAYMENT_DESCRIPTION, 5000, false)
			.addVarcharField(FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION, 5000, false)
			.addVarcharField(FIELDS.INFO_DELIVERY_TITLE, 500, false)
			.addVarcharField(FIELDS.INFO_DELIVERY_DESCRIPTION, 5000, false)
			.addVarcharField(FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION, 5000, false)
			.addBooleanField(FIELDS.INFO_DELIVERY_SALE)

			//Today
			.addIntegerField(FIELDS.COUNTERS_TODAY_VIEWS)

			.addIntegerField(FIELDS.DISCOUNT)
			.addIntegerField(FIELDS.DISCOUNTED_PRICE)
			.addIntegerField(FIELDS.CASHBACK)
			.addBooleanField(FIELDS.IS_DISCOUNTABLE)
			.addBooleanField(FIELDS.HAS_RESPONSE_TO_REQUEST)

			.addVarcharField(FIELDS.PAID_BOOST_BUTTON_TEXT, 100, false)

            .addVarcharField(FIELDS.OWNER_TYPE, 100, false)

		.addVarcharField(FIELDS.SHARE_TEXT, 500, false)
		.addVarcharField(FIELDS.SHARE_URL, 500, false)

			.addVarcharField(FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE, 500, false)
			.addVarcharField(FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT, 500, false)
			.addIntegerField(FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP)
			.addVarcharField(FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET, 100, false)
			.addIntegerField(FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER)
			.addIntegerField(FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT)

		.addVarcharField(FIELDS.PARTNER_LINK, 5000, false)
			.addVarcharField(FIELDS.PARTNER_LINK_TITLE, 500, false)
			.addVarcharField(FIELDS.PARTNER_LINK_DESCRIPTION, 5000, false)
		.addBooleanField(FIELDS.PARTNER_AD)
		.addBooleanField(FIELDS.CROSSPOSTING_ENABLED)

			.addIntegerField(FIELDS.OWNER_VERIFICATION_TYPE)
			.addIntegerField(FIELDS.OWNER_VERIFICATION_VK_FRIENDS_COUNT)

			.addBooleanField(FIELDS.IS_JOB_RESPOND_AVAILABLE)
			.addBooleanField(FIELDS.IS_JOB_REPLIED)

			.addVarcharField(FIELDS.PRICE_TEXT, 500, false)


			.addRealField(FIELDS.BRANDING_RATING)
			.addVarcharField(FIELDS.BRANDING_IMAGE, 500, false)
			.addBooleanField(FIELDS.OWNER_B2B_WITH_MANAGER)

			.addIntegerField(FIELDS.SALARY_TYPE)

		;

		// One VARCHAR(100) column is added for each generated image id name.
		for (String key : FIELDS.IMAGES_IDS) {
			builder.addVarcharField(key, 100, false);
		}

		// One VARCHAR(1000) column is added for each generated image url name; urls get more room
		// than ids.
		for (String key : FIELDS.IMAGES_URL) {
			builder.addVarcharField(key, 1000, false);
		}

		// The location columns are added outside the chain with separate builder calls, after all
		// chained columns.
		builder.addRealField(FIELDS.LOCATION_LATITUDE);
		builder.addRealField(FIELDS.LOCATION_LONGITUDE);
		builder.addVarcharField(FIELDS.LOCATION_DESCRIPTION, 100, false);
		builder.addVarcharField(FIELDS.LOCATION_MANUAL_ADDRESS, 500, false);
		builder.addBooleanField(FIELDS.LOCATION_SHOW_EXACT_ADDRESS);
		builder.addVarcharField(FIELDS.LOCATION_CITY, 100, false);
		builder.addVarcharField(FIELDS.LOCATION_CITY_NAME, 500, false);

        // Added last, so the order column ends the table's column list.
        builder.addIntegerField(FIELDS.ORDER);
	}

	/**
	 * Returns one index statement: a composite index named products_main_indx on is_deleted, then
	 * is_blocked. Because is_deleted comes first, the index can serve filters on is_deleted alone
	 * or on both columns.
	 */
	@Override
	protected String[] onAddIndexes() {
		return new String[] {
				new CreateIndexBuilder("products_main_indx", getTableName())
				.addIndexField(FIELDS.IS_DELETED)
				.addIndexField(FIELDS.IS_BLOCKED)
				.toString()
		};
	}

}
