/*
 * Serves users, products, counters, reviews, orders, messenger data, feed items and texts from one
 * SQLite database through query, insert, update, delete and bulkInsert. onCreate builds the
 * DBHelper and the uri matcher that every other call relies on, so no other method works before it
 * has run. Each call picks a table or join from the matched code, builds its where clause with
 * Selection, and writes through insertOrUpdate, which tries an update first and falls back to a
 * replacing insert. Several product writes also send change notices to the broad product, products
 * and user paths, while some branches clear the uri to skip the notice for the request itself.
 * DBHelper empties the Product and feed item tables on every open and rebuilds the whole schema
 * whenever the stored version differs.
 */
package com.selmetec.youla.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.database.models.CounterObjectIds;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.database.models.FeedItem;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Location;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductAttribute;
import com.selmetec.youla.database.models.ProductAttributeValue;
import com.selmetec.youla.database.models.ProductClaimType;
import com.selmetec.youla.database.models.ProductDelivery;
import com.selmetec.youla.database.models.ProductDiscount;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.database.models.SearchProduct;
import com.selmetec.youla.database.models.SimilarProductsRelation;
import com.selmetec.youla.database.models.Subscriptions;
import com.selmetec.youla.database.models.TextsTable;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.models.UserClaimType;
import com.selmetec.youla.database.models.UserProduct;
import com.selmetec.youla.database.models.analytics.Event;
import com.selmetec.youla.database.models.analytics.PixelTouches;
import com.selmetec.youla.database.models.analytics.Pixels;
import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.messenger.db.dao.MessengerChatsDao;
import com.selmetec.youla.messenger.db.dao.MessengerDraftsDao;
import com.selmetec.youla.messenger.db.dao.MessengerMessagesDao;
import com.selmetec.youla.repository.category.CategoryDao;
import com.selmetec.youla.utils.TypeFormatter;

/**
 * Content provider over the SQLite database "ydb" under the authority com.selmetec.youla.cp.
 * Every operation maps the uri to a code through uriMatcher and switches on it; a uri with no code
 * matches no branch. Most writes are upserts keyed by the row's id, and most branches end by
 * notifying observers of the request uri.
 */
public final class YContentProvider extends ContentProvider{
	/**
	 * Used both when registering every matcher path and in buildUri, so matched uris and the
	 * notification uris built here share one prefix.
	 */
	private static final String AUTHORITY = "com.selmetec.youla.cp";

	// Codes returned by the uri matcher
	private static final int ALL_USERS = 100;
	private static final int USER = 102;
	private static final int USER_BLACK_LIST = 103;
	private static final int USER_FOLLOWERS = 104;
	private static final int USER_FOLLOWINGS = 105;
	private static final int SUBSCRIPTIONS_WITH_USER_INFO = 106;
	private static final int USER_SUBSCRIPTIONS = 107;
	private static final int SUBSCRIPTIONS_GROUP = 108;
	private static final int CATEGORIES = 200;
	private static final int PRODUCTS = 300;
	private static final int PRODUCT = 302;
	private static final int FAVORITE_PRODUCTS = 303;
	private static final int PRODUCTS_ADD_VIEW = 305;
	private static final int PRODUCTS_OF_USER = 306;
	private static final int SIMILAR_PRODUCTS = 308;
	private static final int SIMILAR_PRODUCTS_RELATION = 309;
	private static final int PRODUCTS_NO_NOTIFY = 310;
	private static final int LOCAL_FAVORITES = 600;
	private static final int COUNTERS = 700;
	private static final int COUNTERS_VALUE = 701;
	private static final int PRODUCTS_CLEAR_CACHE = 800;
	private static final int SEARCH_PRODUCTS = 900;
	private static final int USER_PRODUCTS = 1000;
	private static final int USER_SOLD_PRODUCTS = 1001;
	private static final int USER_INACTIVE_PRODUCTS = 1002;
	private static final int USER_CLAIM_TYPES = 1100;
	private static final int PRODUCT_CLAIM_TYPES = 1101;
	private static final int COUNTER_OBJECT_IDS = 1200;
	private static final int CACHED_LOCATION = 1305;
	private static final int PRODUCT_UP = 1306;
	private static final int PRODUCT_DELIVERY = 1308;
	private static final int PRODUCT_ATTRIBUTE_VALUES = 1309;
	private static final int PRODUCT_ATTRIBUTES = 1310;
	private static final int USER_REVIEWS = 1400;
	private static final int ANALYTICS_EVENTS = 1401;
	private static final int IMAGES = 1500;
	private static final int ORDERS = 1600;
	private static final int PROMOTIONS = 1700;
	private static final int PIXEL_TOUCHES = 1800;
	private static final int PRODUCT_DISCOUNTS = 2000;
	private static final int TEXT_GROUP = 2201;
	private static final int MESSENGER_CHATS = 3000;
	private static final int MESSENGER_CHATS_ALL = 3001;
	private static final int MESSENGER_MESSAGES = 3002;
	private static final int MESSENGER_DRAFTS = 3003;
	private static final int FEED_ITEMS_BUNDLES = 4000;
	// never registered with the matcher
	private static final int FEED_ITEMS_UNUSED = 4001;
	private static final int FEED_ITEMS_CATEGORY_FEED = 4002;
	private static final int FEED_ITEMS_CATEGORY_FEED_SEARCH = 4003;
	private static final int FEED_ITEMS_HOME = 4004;

	/**
	 * Set in onCreate. For an unregistered uri, match returns UriMatcher.NO_MATCH, which no case
	 * handles: query then returns null, update and delete return 0 after notifying the uri, and
	 * insert notifies and returns the uri unchanged.
	 */
	private UriMatcher uriMatcher;
	/**
	 * Every call asks it for a writable database, even query. The first such call opens the file,
	 * runs onCreate or onUpgrade as needed, and then runs onOpen.
	 */
	private DBHelper dbHelper;
	
	/**
	 * Each name is read once from a model instance's getTableName when this nested class is first
	 * loaded. Branches that use a literal name such as "orders", "image" or "texts" bypass these
	 * constants.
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
		public static final String REVIEW = new Review().getTableName();
		public static final String ANALYTICS_EVENTS = new Event().getTableName();
		public static final String SIMILAR_PRODUCTS_RELATION = new SimilarProductsRelation().getTableName();
		public static final String SUBSCRIPTIONS = new Subscriptions().getTableName();
		public static final String PRODUCT_ATTRIBUTE = new ProductAttribute().getTableName();
		public static final String PRODUCT_ATTRIBUTE_VALUE = new ProductAttributeValue().getTableName();
		public static final String PROMOTION = new Promotion().getTableName();
	}
	
	/**
	 * Registers every path before returning true. A "*" matches any single path segment. Several
	 * paths share one code, so they are handled the same way in every call: the archive path maps
	 * to PRODUCT, and three order paths map to ORDERS.
	 */
	@Override
	public boolean onCreate() {
		dbHelper = new DBHelper(getContext());
		 uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		 
		 uriMatcher.addURI(AUTHORITY, User.MODEL, ALL_USERS);
		 uriMatcher.addURI(AUTHORITY, User.URI.USER("*").toString(), USER);
		 uriMatcher.addURI(AUTHORITY, CategoryDao.URI.toString(), CATEGORIES);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCT_LIST.toString(), PRODUCTS);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCT_UNUPDATEBLE_LIST.toString(), PRODUCTS_NO_NOTIFY);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCTS_ADD_VIEW("*").toString(), PRODUCTS_ADD_VIEW);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCT.toString() + "/*", PRODUCT);
		 // Because this shares the PRODUCT code, a query here also selects the product whose id
		 // equals the last path segment, and a delete here removes that product.
		 uriMatcher.addURI(AUTHORITY, Product.URI.ARCHIVATE("*").toString(), PRODUCT);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCTS_OF_USER("*").toString(), PRODUCTS_OF_USER);
		 // The only user path given as a literal string; the other paths come from the model
		 // classes.
		 uriMatcher.addURI(AUTHORITY, "user/*/favorites", FAVORITE_PRODUCTS);
		 uriMatcher.addURI(AUTHORITY, LocalFavorites.LOCAL_FAVORITES_URI.toString(), LOCAL_FAVORITES);
		 uriMatcher.addURI(AUTHORITY, Counters.URI.COUNTERS.toString(), COUNTERS);
		 uriMatcher.addURI(AUTHORITY, Counters.URI.COUNTERS("*").toString(), COUNTERS_VALUE);
		 uriMatcher.addURI(AUTHORITY, CounterObjectIds.URI.COUNTERS_IDS.toString(), COUNTER_OBJECT_IDS);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCTS_CLEAR_CACHE("*").toString(), PRODUCTS_CLEAR_CACHE);
		 uriMatcher.addURI(AUTHORITY, SearchProduct.SEARCH_PRODUCTS.toString(), SEARCH_PRODUCTS);
		 uriMatcher.addURI(AUTHORITY, UserProduct.URI.PRODUCTS("*").toString(), USER_PRODUCTS);
		 uriMatcher.addURI(AUTHORITY, UserProduct.URI.SOLD_PRODUCTS("*").toString(), USER_SOLD_PRODUCTS);
		 
		 uriMatcher.addURI(AUTHORITY, UserClaimType.URI.TYPES.toString(), USER_CLAIM_TYPES);
		 uriMatcher.addURI(AUTHORITY, ProductClaimType.URI.TYPES.toString(), PRODUCT_CLAIM_TYPES);
		 uriMatcher.addURI(AUTHORITY, UserProduct.URI.INACTIVE_PRODUCTS("*").toString(), USER_INACTIVE_PRODUCTS);
		 uriMatcher.addURI(AUTHORITY, User.URI.BLACK_LIST.toString(), USER_BLACK_LIST);
		 uriMatcher.addURI(AUTHORITY, Location.URI.CACHED_LOCATION.toString(), CACHED_LOCATION);
		 uriMatcher.addURI(AUTHORITY, User.URI.FOLLOWERS("*").toString(), USER_FOLLOWERS);
		 uriMatcher.addURI(AUTHORITY, User.URI.FOLLOWINGS("*").toString(), USER_FOLLOWINGS);
		 uriMatcher.addURI(AUTHORITY, User.URI.SUBSCRIPTIONS("*").toString(), USER_SUBSCRIPTIONS);
		 uriMatcher.addURI(AUTHORITY, Subscriptions.URI.SUBSCRIPTIONS.toString(), SUBSCRIPTIONS_WITH_USER_INFO);
		 uriMatcher.addURI(AUTHORITY, Subscriptions.URI.SUBSCRIPTIONS_GROUP.toString(), SUBSCRIPTIONS_GROUP);
		 uriMatcher.addURI(AUTHORITY, TextsTable.URI.INSTANCE.TEXT_GROUP("*").toString(), TEXT_GROUP);
		 uriMatcher.addURI(AUTHORITY, Product.URI.PRODUCT_UP("*").toString(), PRODUCT_UP);
		 uriMatcher.addURI(AUTHORITY, Review.URI.USER_REVIEWS("*").toString(), USER_REVIEWS);
		 uriMatcher.addURI(AUTHORITY, Event.URI.ANALYTICS_EVENT.toString(), ANALYTICS_EVENTS);
		 uriMatcher.addURI(AUTHORITY, Product.URI.SIMILAR_PRODUCTS.toString(), SIMILAR_PRODUCTS);
		 // Registered both with and without a trailing segment. Both forms reach the same join in
		 // query, which never reads that segment.
		 uriMatcher.addURI(AUTHORITY, Product.URI.SIMILAR_PRODUCTS("*").toString(), SIMILAR_PRODUCTS);
		 uriMatcher.addURI(AUTHORITY, SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION.toString(), SIMILAR_PRODUCTS_RELATION);
		 uriMatcher.addURI(AUTHORITY, Image.URI.IMAGE.toString(), IMAGES);
		 uriMatcher.addURI(AUTHORITY, Order.URI.ORDER.toString(), ORDERS);
		 uriMatcher.addURI(AUTHORITY, Order.URI.ORDER_BATCH.toString(), ORDERS);
		 // Any order type segment maps to the same ORDERS code. Query, update and delete then work
		 // on the whole orders table, and the segment is not used as a filter.
		 uriMatcher.addURI(AUTHORITY, Order.URI.TYPE_URI("*").toString(), ORDERS);

		 uriMatcher.addURI(AUTHORITY, ProductDelivery.URI.DELIVERY.toString(), PRODUCT_DELIVERY);
		 uriMatcher.addURI(AUTHORITY, ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES.toString(), PRODUCT_ATTRIBUTE_VALUES);
		 uriMatcher.addURI(AUTHORITY, ProductAttribute.URI.PRODUCT_ATTRIBUTES.toString(), PRODUCT_ATTRIBUTES);
		 uriMatcher.addURI(AUTHORITY, Promotion.URI.PROMOTION.toString(), PROMOTIONS);
		 uriMatcher.addURI(AUTHORITY, PixelTouches.BASE_URI.toString(), PIXEL_TOUCHES);
		 uriMatcher.addURI(AUTHORITY, "product_discount", PRODUCT_DISCOUNTS);
		 uriMatcher.addURI(AUTHORITY, FeedItem.URI.FEED_ITEMS_HOME.toString(), FEED_ITEMS_HOME);
		 uriMatcher.addURI(AUTHORITY, FeedItem.URI.FEED_ITEMS_CATEGORY_FEED.toString(), FEED_ITEMS_CATEGORY_FEED);
		 uriMatcher.addURI(AUTHORITY, FeedItem.URI.FEED_ITEMS_CATEGORY_FEED_SEARCH.toString(), FEED_ITEMS_CATEGORY_FEED_SEARCH);
		 uriMatcher.addURI(AUTHORITY, FeedItem.URI.FEED_ITEMS_BUNDLES.toString(), FEED_ITEMS_BUNDLES);

		 // Chat and message paths come from DBUri and each also has a wildcard variant. Query uses
		 // the second-to-last segment of a message uri as the chat id.
		 uriMatcher.addURI(AUTHORITY, DBUri.INSTANCE.createPathForChats(), MESSENGER_CHATS);
		 uriMatcher.addURI(AUTHORITY, DBUri.INSTANCE.createPathForChats("*"), MESSENGER_CHATS);
		 uriMatcher.addURI(AUTHORITY, DBUri.INSTANCE.createPathForChatsAll(), MESSENGER_CHATS_ALL);
		 uriMatcher.addURI(AUTHORITY, DBUri.INSTANCE.createPathForMessages(), MESSENGER_MESSAGES);
		 uriMatcher.addURI(AUTHORITY, DBUri.INSTANCE.createPathForMessages("*"), MESSENGER_MESSAGES);
		 uriMatcher.addURI(AUTHORITY, DBUri.INSTANCE.createPathForMessengerDrafts(), MESSENGER_DRAFTS);

		return true;
	}

	/**
	 * Whichever branch runs, a non-null cursor is tied to the request uri, so a later notifyChange
	 * on that uri reaches the cursor's observers.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		ContentResolver resolver = getContext().getContentResolver();	
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		SQLiteQueryBuilder builder;
		Selection sel;
		SortOrder order;
		String userId;
		String tableName;
		String join;
		int id = uriMatcher.match(uri);
		
		switch(id){
		    case ALL_USERS:
		    	cursor = db.query(TABLES.USER, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case CATEGORIES:
		    	cursor = db.query("category", projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PRODUCTS:
		    case PRODUCTS_OF_USER:
		    	cursor = db.query(TABLES.PRODUCTS, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PRODUCT:
		    	sel = new Selection();
		    	// Selects the single product whose id equals the last segment; a uri ending in
		    	// segment 42 selects id 42.
		    	sel.addCondition("id", OPERATOR.EQUAL, uri.getLastPathSegment());
		    	cursor = db.query(TABLES.PRODUCTS, projection, sel.selection(), sel.selectionArgs(), null, null, sortOrder);
		    	break;
		    case FAVORITE_PRODUCTS:
		    	// An empty sortOrder becomes "date_favorited DESC". A given one such as "price
		    	// ASC" becomes "price ASC, date_favorited DESC", so the most recent favorite wins
		    	// among ties.
		    	sortOrder = TextUtils.isEmpty(sortOrder) ? "date_favorited DESC" : sortOrder+", date_favorited DESC";
		    	cursor = db.query(TABLES.PRODUCTS, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case COUNTERS_VALUE:
		    case COUNTERS:
		    	// The projection is replaced by null here and in several other branches, so
		    	// callers get every column whatever they asked for.
		    	cursor = db.query(TABLES.COUNTERS, null, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case USER_BLACK_LIST:
		    	sel = new Selection();
		    	sel.addCondition("local_black_list_page", OPERATOR.EQUAL, "1");
		    	// users with the "blocked" bit (2) set in their blacklist status
		    	sel.addCondition("blacklist_status & "+String.valueOf(2), OPERATOR.INT_EQUAL, String.valueOf(2));
		    	// A user with status 3 passes because 3 & 2 = 2, while status 1 gives 1 & 2 = 0
		    	// and is left out.
		    	cursor = db.query(TABLES.USER, projection, sel.selection(), sel.selectionArgs(), null, null, sortOrder);
			    break;
		    case SEARCH_PRODUCTS:
		    	cursor = db.query(TABLES.SEARCH_PRODUCTS, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case USER_PRODUCTS:
		    case USER_SOLD_PRODUCTS:
		    	// The user id is the third segment from the end, so a five-segment path yields
		    	// index 2. The same code then tests group_id bit 1 for listed products or bit 2
		    	// for sold ones. For example, group_id 3 appears in both lists and group_id 4 in
		    	// neither.
		    	userId = uri.getPathSegments().get(uri.getPathSegments().size()-3);
		    	sel = new Selection();
		    	sel.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId);
		    	sel.addCondition("group_id & "+String.valueOf(id == USER_PRODUCTS ? 1 : 2), OPERATOR.INT_EQUAL,
		    			String.valueOf(id == USER_PRODUCTS ? 1 : 2));
		    	// Only the sold list leaves out rows whose is_deleted is 0-mismatched, that is, it
		    	// keeps rows with is_deleted equal to "0".
		    	if(id == USER_SOLD_PRODUCTS) sel.addCondition("is_deleted", OPERATOR.EQUAL, "0");
		    	cursor = db.query(TABLES.USER_PRODUCTS, projection, sel.selection(), sel.selectionArgs(), null, null, sortOrder);
		    	break;
		    case USER_INACTIVE_PRODUCTS:
		    	// Here the user id is fourth from the end, and bit 4 selects inactive products. So
		    	// group_id 5 (4 + 1) shows up both here and in the USER_PRODUCTS list.
		    	userId = uri.getPathSegments().get(uri.getPathSegments().size()-4);
		    	sel = new Selection();
		    	sel.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId);
		    	sel.addCondition("group_id & "+String.valueOf(4), OPERATOR.INT_EQUAL, String.valueOf(4));
		    	cursor = db.query(TABLES.USER_PRODUCTS, projection, sel.selection(), sel.selectionArgs(), null, null, sortOrder);
		    	break;
		    case COUNTER_OBJECT_IDS:
		    	cursor = db.query(TABLES.COUNTERS_PRODUCT_IDS, null, selection, selectionArgs, null, null, sortOrder);
			    break;
		    case USER_CLAIM_TYPES:
		    	cursor = db.query(TABLES.USER_CLAIM_TYPE, null, selection, selectionArgs, null, null, sortOrder); 
			    break;
		    case PRODUCT_CLAIM_TYPES:
		    	cursor = db.query(TABLES.PRODUCT_CLAIM_TYPE, null, selection, selectionArgs, null, null, sortOrder); 
			    break;
		    case CACHED_LOCATION:
		    	cursor = db.query(TABLES.LOCATION, null, selection, selectionArgs, null, null, sortOrder); 
			    break;
		    case LOCAL_FAVORITES:
		    	cursor = db.query(TABLES.LOCAL_FAVORITES, projection, selection, selectionArgs, null, null, sortOrder); 
			    break;
		    case SUBSCRIPTIONS_WITH_USER_INFO:
		    	tableName = TABLES.SUBSCRIPTIONS;
		    	// The user table is joined twice under two aliases: once for the subscribed user
		    	// and once for the follower. A projection must prefix columns with
		    	// subscriptions_user or subscriptions_followers to tell them apart. Left joins
		    	// keep a subscription even when either user row is missing.
		    	join = " LEFT JOIN "+TABLES.USER+" subscriptions_user " +
		    			" ON subscriptions_user.id = " +tableName+".user"+
		    			" LEFT JOIN "+TABLES.USER+" subscriptions_followers " +
		    			" ON subscriptions_followers.id = " +tableName+".follower";
		    			
		    	builder = new SQLiteQueryBuilder();
		    	builder.setTables(tableName+join);
		    	cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case SUBSCRIPTIONS_GROUP:
		    	tableName = TABLES.SUBSCRIPTIONS;
		    	join = " LEFT JOIN "+TABLES.USER+" ON " + TABLES.USER +".id = "+tableName+".user"+
		    			" LEFT JOIN "+TABLES.PRODUCTS+" " +
		    			" ON "+TABLES.PRODUCTS+".id = " +tableName+".product_id";
		    	builder = new SQLiteQueryBuilder();
		    	builder.setTables(tableName+join);
		    	// SQLiteQueryBuilder ANDs this clause with the caller's selection. Only rows
		    	// flagged for the grouped subscriptions page come back, whatever else is asked.
		    	builder.appendWhere("subscriptions_group_page = "+TypeFormatter.paramBooleanValue(true));
		    	cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case TEXT_GROUP:
		    	// The caller's selection and arguments are replaced, so only the group named by
		    	// the last path segment is read.
		    	selection = "text_group = ?";
		    	selectionArgs = new String[]{uri.getLastPathSegment()};
		    	cursor = db.query("texts", projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case USER_REVIEWS:
		    	// Filters reviews by the user id in the last path segment. The projection is
		    	// dropped, so every review column is returned.
		    	userId = uri.getPathSegments().get(uri.getPathSegments().size()-1);
		    	sel = new Selection();
		    	sel.addCondition(Review.FIELDS.USER_ID, OPERATOR.EQUAL, userId);
		    	cursor = db.query(TABLES.REVIEW, null, sel.selection(), sel.selectionArgs(), null, null, sortOrder);
		    	break;
		    case ANALYTICS_EVENTS:
		    	// The caller's sortOrder is not passed on, so events come back in whatever order
		    	// SQLite returns them.
		    	cursor = db.query(TABLES.ANALYTICS_EVENTS, projection, selection, selectionArgs, null, null, null);
		    	break;
		    case SIMILAR_PRODUCTS:
		    	String tableFrom = TABLES.SIMILAR_PRODUCTS_RELATION;
		    	String productsJoin = " LEFT JOIN "+TABLES.PRODUCTS + " ON " +
		    							TABLES.PRODUCTS+".id = "+
		    							TABLES.SIMILAR_PRODUCTS_RELATION+".similar_product_id";
		    	// The left join keeps relation rows whose product is missing; their product
		    	// columns are null.
		    	builder = new SQLiteQueryBuilder();
		    	builder.setTables(tableFrom+productsJoin);
		    	SortOrder similarProductSortOrder = new SortOrder();
		    	similarProductSortOrder.addBy(TABLES.SIMILAR_PRODUCTS_RELATION+".sort_order", DIRECTION.ASC);
		    	// The caller's sortOrder is replaced by the relation's sort_order ascending, so
		    	// the stored ranking decides the order.
		    	cursor = builder.query(db, projection, selection, selectionArgs, null, null, similarProductSortOrder.sortOrder());
		    	break;
		    case IMAGES:
		    	cursor = db.query("image", projection, selection, selectionArgs, null, null, null);
		    	break;
		    case ORDERS:
		    	// Without a projection only the orders table is read. With one, the products table
		    	// is left-joined on product_id, so the projection can name product columns as
		    	// well.
		    	if(projection == null){
		    		cursor = db.query("orders", null, selection, selectionArgs, null, null, null);
		    	}else{
		    		String productsTable = TABLES.PRODUCTS;
		    		SQLiteQueryBuilder ordersBuilder = new SQLiteQueryBuilder();
		    		ordersBuilder.setTables("orders LEFT JOIN "+productsTable+" ON orders.product_id = "+productsTable+".id");
		    		cursor = ordersBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		    	}
		    	break;
		    case PRODUCT_DELIVERY:
		    	cursor = db.query("product_delivery", null, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PRODUCT_ATTRIBUTE_VALUES:
		    	cursor = db.query(TABLES.PRODUCT_ATTRIBUTE_VALUE, null, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PRODUCT_ATTRIBUTES:
		    	cursor = db.query(TABLES.PRODUCT_ATTRIBUTE, null, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PRODUCT_DISCOUNTS:
		    	cursor = db.query("product_discount", null, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case FEED_ITEMS_BUNDLES:
		    case FEED_ITEMS_UNUSED:
		    case FEED_ITEMS_CATEGORY_FEED:
			case FEED_ITEMS_CATEGORY_FEED_SEARCH:
		    case FEED_ITEMS_HOME:
		    	// FeedItem picks the feed table from the uri. The left outer join keeps feed rows
		    	// whose fi_item_id has no Product row, with null product columns; this is common
		    	// right after onOpen has emptied Product.
		    	tableName = FeedItem.Companion.getTableName(uri);
		    	builder = new SQLiteQueryBuilder();
		    	builder.setTables(tableName + " LEFT OUTER JOIN Product ON " + tableName + ".fi_item_id = Product.id");
		    	cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PIXEL_TOUCHES:
		    	cursor = db.query("pixel_touches", null, selection, selectionArgs, null, null, sortOrder);
		    	break;
		    case PROMOTIONS:
		    	cursor = db.query(TABLES.PROMOTION, null, selection, selectionArgs, null, null, sortOrder);
		    	break;
			case MESSENGER_CHATS:
				// SQLite fills the bare columns of a MAX aggregate from the row that holds the
				// maximum. That is what pairs each chat with its newest message's columns.
				builder = new SQLiteQueryBuilder();
				// each chat joined with its latest message
				builder.setTables("MessengerChats LEFT JOIN (SELECT *, MAX(MessengerMessages.date_created) FROM MessengerMessages"
						+ " GROUP BY MessengerMessages.chat_id"
						+ ") AS MessengerMessages ON MessengerChats.id = MessengerMessages.chat_id");
				// The caller's sortOrder is replaced, so chats always come back by date_created
				// descending.
				order = new SortOrder();
				order.addBy("date_created", DIRECTION.DESC);
				cursor = builder.query(db, projection, selection, selectionArgs, null, null, order.sortOrder());
		    	break;
			case MESSENGER_CHATS_ALL:
				cursor = db.query("MessengerChats", projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case MESSENGER_MESSAGES:
				builder = new SQLiteQueryBuilder();
				// The chat id, the second segment from the end, is quoted by
				// appendWhereEscapeString and ANDed with the caller's selection. Messages come
				// back newest first.
				builder.appendWhere("chat_id = ");
				builder.appendWhereEscapeString(uri.getPathSegments().get(uri.getPathSegments().size()-2));
		    	builder.setTables("MessengerMessages");
		    	order = new SortOrder();
				order.addBy("date_created", DIRECTION.DESC);
		    	cursor = builder.query(db, projection, selection, selectionArgs, null, null, order.sortOrder());
		    	break;
			case MESSENGER_DRAFTS:
				cursor = db.query("MessengerDrafts", projection, selection, selectionArgs, null, null, sortOrder);
				break;
		}
		
		// Stays null for an unmatched uri, so null is returned and no notification uri is set.
		if(cursor != null) cursor.setNotificationUri(resolver, uri);
		return cursor;
	}

	/**
	 * Returns the uri it notified. A branch may rewrite that uri, as the add-view and product
	 * attribute branches do, or clear it, as the messenger messages branch does, in which case
	 * null is returned.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentResolver resolver = getContext().getContentResolver();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Selection sel;
		int id = uriMatcher.match(uri);
		switch(id){
		    case ALL_USERS:
		    case USER:
				sel = new Selection();
				// Both user codes upsert by the id carried in the values, so the path segment of
				// the USER uri plays no part.
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdateUser(db, sel.selection(), sel.selectionArgs(), values);
				break;
			case CATEGORIES:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdate(db, "category", sel.selection(), sel.selectionArgs(), values);
				break;
		    case PRODUCTS:
		    case PRODUCTS_NO_NOTIFY:
		    	sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				// The same values are upserted into both the products and the user products
				// tables, keeping both copies in step. The no-notify code skips the four broad
				// notices, but the request uri is still notified at the end.
				insertOrUpdate(db, TABLES.PRODUCTS, sel.selection(), sel.selectionArgs(), values);
				insertOrUpdate(db, TABLES.USER_PRODUCTS, sel.selection(), sel.selectionArgs(), values);
				if(id != PRODUCTS_NO_NOTIFY){
					resolver.notifyChange(buildUri("product"), null);
					resolver.notifyChange(buildUri("products"), null);
					resolver.notifyChange(buildUri(Product.URI.SIMILAR_PRODUCTS.toString()), null);
					resolver.notifyChange(buildUri("user"), null);
				}
				break;
			case PRODUCT:
		    case PRODUCTS_ADD_VIEW:
		    case PRODUCT_UP:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdate(db, TABLES.PRODUCTS, sel.selection(), sel.selectionArgs(), values);
				insertOrUpdate(db, TABLES.USER_PRODUCTS, sel.selection(), sel.selectionArgs(), values);
				if(id == PRODUCTS_ADD_VIEW){
					// Moves the final notice from the add-view path to the product's own path,
					// built from the second-to-last segment. If that segment is 42, PRODUCT for 42
					// is notified and returned.
					uri = buildUri(Product.URI.PRODUCT(uri.getPathSegments().get(uri.getPathSegments().size()-2)).toString());
				}
				resolver.notifyChange(buildUri("product"), null);
				resolver.notifyChange(buildUri("products"), null);
				resolver.notifyChange(buildUri("user"), null);
			break;
			case LOCAL_FAVORITES:
				// A plain insert, not an upsert. SQLiteDatabase.insert returns -1 instead of
				// throwing when a constraint rejects the row, and that result is not checked.
				db.insert(TABLES.LOCAL_FAVORITES, null, values);
			break;
			case COUNTERS:
		    case COUNTERS_VALUE:
		    	// With a null selection the update touches every counters row, so the replacing
		    	// insert only runs while the table is empty. The claim type and product delivery
		    	// branches behave the same way.
		    	insertOrUpdate(db, TABLES.COUNTERS, null, null, values);
			break;
			case USER_PRODUCTS:
			case USER_SOLD_PRODUCTS:
			case USER_INACTIVE_PRODUCTS:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdate(db, TABLES.USER_PRODUCTS, sel.selection(), sel.selectionArgs(), values);
				break;
			case USER_CLAIM_TYPES:
				insertOrUpdate(db, TABLES.USER_CLAIM_TYPE, null, null, values);
			break;
			case PRODUCT_CLAIM_TYPES:
				insertOrUpdate(db, TABLES.PRODUCT_CLAIM_TYPE, null, null, values);
		 	break;
			case COUNTER_OBJECT_IDS:
				sel = new Selection();
				// Counter ids are matched on the pair of object_id and type, so one object can
				// hold one row per type.
				sel.addCondition("object_id", OPERATOR.EQUAL, values.getAsString("object_id"));
				sel.addCondition("type", OPERATOR.EQUAL, values.getAsString("type"));
				insertOrUpdate(db, TABLES.COUNTERS_PRODUCT_IDS, sel.selection(), sel.selectionArgs(), values);
			break;
			case CACHED_LOCATION:
				sel = new Selection();
				// Locations are matched on their exact latitude and longitude values as strings.
				sel.addCondition("latitude", OPERATOR.EQUAL, values.getAsString("latitude"));
				sel.addCondition("longitude", OPERATOR.EQUAL, values.getAsString("longitude"));
				insertOrUpdate(db, TABLES.LOCATION, sel.selection(), sel.selectionArgs(), values);
			break;
			case PRODUCT_DELIVERY:
				insertOrUpdate(db, "product_delivery", null, null, values);
				break;
			case PRODUCT_ATTRIBUTES:
				// Holds the new row id, or -1 if the insert failed. It is appended to the returned
				// uri, so row 7 gives the request uri followed by "/7".
				long rows = insert(db, TABLES.PRODUCT_ATTRIBUTE, values);
				uri = Uri.parse(uri.toString()+"/"+String.valueOf(rows));
				break;
			case ANALYTICS_EVENTS:
				// A replacing insert with no update step: a row that clashes with an existing key
				// replaces it whole, rather than merging columns.
				db.insertWithOnConflict(TABLES.ANALYTICS_EVENTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
				break;
			case IMAGES:
				// An image row is identified by its id together with the object type and object id
				// it belongs to, so the same image id can exist for several objects.
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				sel.addCondition("related_obj_type", OPERATOR.EQUAL, values.getAsString("related_obj_type"));
				sel.addCondition("related_obj_id", OPERATOR.EQUAL, values.getAsString("related_obj_id"));
				insertOrUpdate(db, "image", sel.selection(), sel.selectionArgs(), values);
				break;
			case ORDERS:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdate(db, "orders", sel.selection(), sel.selectionArgs(), values);
				break;
			case PROMOTIONS:
				sel = new Selection();
				// Promotions are matched on product and promotion type, so a product holds at most
				// one updated row per type alias.
				sel.addCondition("product_id", OPERATOR.EQUAL,
						values.getAsString("product_id"));
				sel.addCondition("type_alias", OPERATOR.EQUAL,
						values.getAsString("type_alias"));
				insertOrUpdate(db, "Promotion", sel.selection(),
						sel.selectionArgs(), values);
				break;
			case PIXEL_TOUCHES:
				db.insertWithOnConflict("pixel_touches", null, values, SQLiteDatabase.CONFLICT_REPLACE);
				break;
			case PRODUCT_DISCOUNTS:
				db.insertWithOnConflict("product_discount", null, values, SQLiteDatabase.CONFLICT_REPLACE);
				break;
			case TEXT_GROUP:
				db.insertWithOnConflict("texts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
				break;
			case MESSENGER_CHATS:
			case MESSENGER_CHATS_ALL:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdate(db, "MessengerChats", sel.selection(), sel.selectionArgs(), values);
				break;
			case MESSENGER_MESSAGES:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, values.getAsString("id"));
				insertOrUpdate(db, "MessengerMessages", sel.selection(), sel.selectionArgs(), values);
				// Clearing the uri skips the final notice and makes insert return null for
				// messages.
				uri = null;
				break;
			case MESSENGER_DRAFTS:
				// Drafts use a raw "id = ?" clause instead of Selection, with the draft id as the
				// only argument.
				insertOrUpdate(db, "MessengerDrafts", "id = ?", new String[]{values.getAsString("id")}, values);
				break;
		}
        
		if(uri != null) resolver.notifyChange(uri, null);
        return uri;
	}
	
	public static Uri buildUri(String path){
		return Uri.parse("content://" + AUTHORITY + "/" + path);
	}

	/**
	 * Same as the String overload, but takes the path from the Uri's toString.
	 */
	public static Uri buildUri(Uri path){
		return Uri.parse("content://" + AUTHORITY + "/" + path);
	}
	
	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		ContentResolver resolver = getContext().getContentResolver();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		int id = uriMatcher.match(uri);
		switch(id){
		    case ALL_USERS:
			    count = db.delete(TABLES.USER, where, selectionArgs);
		    break;
		    case USER_BLACK_LIST:
		    case USER_FOLLOWERS:
			    count = db.delete(TABLES.USER, where, selectionArgs);
			    uri = null;
		    break;
			case SUBSCRIPTIONS_WITH_USER_INFO:
				count = db.delete(TABLES.SUBSCRIPTIONS, where, selectionArgs);
				uri = null;
				break;
		    case SUBSCRIPTIONS_GROUP:
		    	where = "subscriptions_group_page = ?";
		    	selectionArgs = new String[]{TypeFormatter.paramBooleanValue(true)};
		    	count = db.delete(TABLES.SUBSCRIPTIONS, where, selectionArgs);
		    	uri = null;
		    	break;
			case CATEGORIES:
				count = db.delete("category", where, selectionArgs);
				break;
			case PRODUCTS:
			case FAVORITE_PRODUCTS:
			case PRODUCTS_NO_NOTIFY:
		    	// The favorites path deletes rows from the products table itself, with the
		    	// caller's where deciding which ones.
		    	count = db.delete(TABLES.PRODUCTS, where, selectionArgs);
		    	uri = null;
		    break;
		    case PRODUCT:
		    	Selection idSel = new Selection();
		    	// Removes the product whose id is the last segment from both tables. count reports
		    	// only the rows removed from the products table.
		    	idSel.addCondition("id", OPERATOR.EQUAL, uri.getLastPathSegment());
		    	count = db.delete(TABLES.PRODUCTS, idSel.selection(), idSel.selectionArgs());
		    	db.delete(TABLES.USER_PRODUCTS, idSel.selection(), idSel.selectionArgs());
		    	// Besides the request uri notified at the end, observers of the product list and
		    	// user paths are told, since either may have shown this product.
		    	resolver.notifyChange(buildUri(Product.URI.PRODUCT_LIST.toString()), null);
		    	resolver.notifyChange(buildUri("user"), null);
		    break;
		    case SIMILAR_PRODUCTS_RELATION:
		    	count = db.delete(TABLES.SIMILAR_PRODUCTS_RELATION, where, selectionArgs);
		    	break;
			case USER_PRODUCTS:
			case USER_SOLD_PRODUCTS:
			case USER_INACTIVE_PRODUCTS:
				count = db.delete(TABLES.USER_PRODUCTS, where, selectionArgs);
				uri = null;
				break;
			case LOCAL_FAVORITES:
				count = db.delete(TABLES.LOCAL_FAVORITES, where, selectionArgs);
			break;
			case COUNTERS:
			    count = db.delete(TABLES.COUNTERS, where, selectionArgs);
			break;
			case PRODUCTS_CLEAR_CACHE:
				// Clears the page flag named by the last path segment, then drops products no page uses any more
				String path = uri.getLastPathSegment();
				ContentValues temp = new ContentValues();
				// Given last segment "local_search_page", every product has that flag set to
				// false, which SQLite stores as 0. Rows whose five page flags are then all "0" are
				// deleted. A product only on the search page goes; one also on favorites stays.
				temp.put(path, false);
				db.update(TABLES.PRODUCTS, temp, null, null);
				
				Selection sel  = new Selection();
				sel.addCondition("local_main_page", OPERATOR.EQUAL, "0");
				sel.addCondition("local_search_page", OPERATOR.EQUAL, "0");
				sel.addCondition("local_favorite_page", OPERATOR.EQUAL, "0");
				sel.addCondition("local_my_products_page", OPERATOR.EQUAL, "0");
				sel.addCondition("local_similar_page", OPERATOR.EQUAL, "0");
				count = db.delete(TABLES.PRODUCTS, sel.selection(), sel.selectionArgs());	
			break;
			case SEARCH_PRODUCTS:
				count = db.delete(TABLES.SEARCH_PRODUCTS, where, selectionArgs);
				uri = null;
			break;
			case COUNTER_OBJECT_IDS:
				count = db.delete(TABLES.COUNTERS_PRODUCT_IDS, where, selectionArgs);
		    break;
			case USER_CLAIM_TYPES:
				count = db.delete(TABLES.USER_CLAIM_TYPE, where, selectionArgs);
		    break;
		    case PRODUCT_CLAIM_TYPES:
		    	count = db.delete(TABLES.PRODUCT_CLAIM_TYPE, where, selectionArgs);
		    break;
		    case CACHED_LOCATION:
		    	// where and its arguments are ignored, so the whole cached location table is
		    	// cleared.
		    	count = db.delete(TABLES.LOCATION, null, null);
	    	break;
		    case TEXT_GROUP:
		    	where = "text_group = ?";
		    	selectionArgs = new String[]{uri.getLastPathSegment()};
		    	count = db.delete("texts", where, selectionArgs);
		    break;
		    case USER_REVIEWS:
		    	count = db.delete(TABLES.REVIEW, where, selectionArgs);
		    	uri = null;
		    	break;
		    case ANALYTICS_EVENTS:
		    	count = db.delete(TABLES.ANALYTICS_EVENTS, where, selectionArgs);
		    	break;
		    case IMAGES:
		    	count = db.delete("image", where, selectionArgs);
		    	break;
			case ORDERS:
				count = db.delete("orders", where, selectionArgs);
				break;
			case PRODUCT_DELIVERY:
				count = db.delete("product_delivery", where, selectionArgs);
				break;
			case PRODUCT_ATTRIBUTE_VALUES:
				count = db.delete(TABLES.PRODUCT_ATTRIBUTE_VALUE, where, selectionArgs);
				break;
			case PRODUCT_ATTRIBUTES:
				count = db.delete(TABLES.PRODUCT_ATTRIBUTE, where, selectionArgs);
				break;
			case PRODUCT_DISCOUNTS:
				count = db.delete("product_discount", where, selectionArgs);
				break;
			case PROMOTIONS:
				count = db.delete(TABLES.PROMOTION, where, selectionArgs);
				break;
			case PIXEL_TOUCHES:
				count = db.delete("pixel_touches", where, selectionArgs);
				break;
			case FEED_ITEMS_BUNDLES:
			case FEED_ITEMS_UNUSED:
			case FEED_ITEMS_CATEGORY_FEED:
			case FEED_ITEMS_CATEGORY_FEED_SEARCH:
			case FEED_ITEMS_HOME:
				// The feed table is resolved from the uri the same way query does, so a delete
				// hits only the table that the matching query reads.
				count = db.delete(FeedItem.Companion.getTableName(uri), where, selectionArgs);
				break;
			case MESSENGER_CHATS:
			case MESSENGER_CHATS_ALL:
				count = db.delete("MessengerChats", where, selectionArgs);
				break;
			case MESSENGER_MESSAGES:
				count = db.delete("MessengerMessages", where, selectionArgs);
				break;
			case MESSENGER_DRAFTS:
				count = db.delete("MessengerDrafts", where, selectionArgs);
				break;
		}
	    if(uri != null)	     resolver.notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for any uri.
		return null;
	}

	/**
	 * Unlike insert, nothing is upserted here: rows change only where the caller's selection
	 * matches. Codes with no case, such as ALL_USERS or CATEGORIES, leave count at 0 but still
	 * notify the request uri.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		ContentResolver resolver = getContext().getContentResolver();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int id = uriMatcher.match(uri);
		int count = 0;
		switch(id){
		    case USER_BLACK_LIST:
		    	count = db.update(TABLES.USER, values, selection, selectionArgs);
				uri = null;
		    break;
		    case PRODUCTS:
		    case PRODUCTS_NO_NOTIFY:
			    count = db.update(TABLES.PRODUCTS, values, selection, selectionArgs);
			    uri = null;
			break;
			case USER_PRODUCTS:
			case USER_SOLD_PRODUCTS:
			case USER_INACTIVE_PRODUCTS:
			    count = db.update(TABLES.USER_PRODUCTS, values, selection, selectionArgs);
				uri = null;
			break;
			case COUNTERS:
				count = db.update(TABLES.COUNTERS, values, selection, selectionArgs);
			break;
			case FAVORITE_PRODUCTS:
			    // Updates through the favorites path go to the products table with the caller's
			    // own selection, and no favorites-specific filter is added.
			    count = db.update(TABLES.PRODUCTS, values, selection, selectionArgs);
				uri = null;
			break;
			case SEARCH_PRODUCTS:
				 count = db.update(TABLES.SEARCH_PRODUCTS, values, selection, selectionArgs);
					uri = null;
			break;
			case TEXT_GROUP:
				// Unlike query and delete, the text group in the path is not applied; only the
				// caller's selection limits the update.
				count = db.update("texts", values, selection, selectionArgs);
		    break;
		    case IMAGES:
		    	count = db.update("image", values, selection, selectionArgs);
	    	break;
		    case ORDERS:
		    	count = db.update("orders", values, selection, selectionArgs);
	    	break;
			case PRODUCT_DELIVERY:
				count = db.update("product_delivery", values, selection, selectionArgs);
				break;
			case PRODUCT_DISCOUNTS:
				count = db.update("product_discount", values, selection, selectionArgs);
				break;
			case PIXEL_TOUCHES:
				count = db.update("pixel_touches", values, selection, selectionArgs);
				break;
			case FEED_ITEMS_BUNDLES:
			case FEED_ITEMS_UNUSED:
			case FEED_ITEMS_CATEGORY_FEED:
			case FEED_ITEMS_CATEGORY_FEED_SEARCH:
			case FEED_ITEMS_HOME:
				count = db.update(FeedItem.Companion.getTableName(uri), values, selection, selectionArgs);
				break;
			case MESSENGER_CHATS:
			case MESSENGER_CHATS_ALL:
				count = db.update("MessengerChats", values, selection, selectionArgs);
				break;
			case MESSENGER_MESSAGES:
				count = db.update("MessengerMessages", values, selection, selectionArgs);
				break;
			case MESSENGER_DRAFTS:
				count = db.update("MessengerDrafts", values, selection, selectionArgs);
				break;
		}

        if(uri != null) resolver.notifyChange(uri, null);
		return count;
	}
	
	/**
	 * Only the category and feed branches set count, through batchInsertInSingleTransaction; every
	 * other branch returns 0. Outside those two branches, each row is written as its own statement
	 * with no shared transaction.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		ContentResolver resolver = getContext().getContentResolver();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		int id = uriMatcher.match(uri);
		Selection sel;
		String selectionClause;
		switch(id){
		    case ALL_USERS:
		    case USER:
		    case USER_BLACK_LIST:
		    case USER_FOLLOWERS:
		    case USER_FOLLOWINGS:
		    case USER_SUBSCRIPTIONS:
		    	// Each user is upserted by its own id, so an update on one row never touches
		    	// another user.
		    	for(ContentValues temp : values){
		    		insertOrUpdateUser(db, "id = ?", new String[]{ (temp.getAsString("id"))}, temp);
		    	}
		    break;
			case CATEGORIES:
				// Clears the table first, so afterwards it holds only the given rows. Two rows
				// with the same key still collapse into one through the replacing insert.
				db.delete("category", null, null);

				count = batchInsertInSingleTransaction(db, "category", values);
				break;
		    case SUBSCRIPTIONS_WITH_USER_INFO:
		    	for(ContentValues temp : values){
		    		// A follow is matched on the followed user and the follower together.
		    		// Re-sending a pair updates it instead of adding a duplicate.
		    		String whereClause = "user = ? AND follower = ? ";
		    		String[] whereArgs = new String[]{ temp.getAsString("user"),
		    				temp.getAsString("follower")};
		    		insertOrUpdate(db, TABLES.SUBSCRIPTIONS, whereClause, whereArgs, temp);
		    	}
		    break;
		    case SUBSCRIPTIONS_GROUP:
		    	for(ContentValues temp : values){
		    		// Grouped subscriptions are matched on user and product_id together, so each
		    		// user has one row per product.
		    		String whereClause = "user = ? AND product_id = ? ";
		    		String[] whereArgs = new String[]{ temp.getAsString("user"),
		    				temp.getAsString("product_id")};
		    		insertOrUpdate(db, TABLES.SUBSCRIPTIONS, whereClause, whereArgs, temp);
		    	}
		    	break;
		    case SEARCH_PRODUCTS:
		    	// The clause is built once and reused. Each row supplies its own id as the single
		    	// argument.
		    	sel = new Selection();
		    	sel.addCondition("id", OPERATOR.EQUAL, "");
		    	selectionClause = sel.selection();
		    	for(ContentValues temp : values){
		    		insertOrUpdate(db, TABLES.SEARCH_PRODUCTS, selectionClause, 
		    				new String[]{ temp.getAsString("id")}, temp);
		    	}
		    	uri = null;
			break;
			case PRODUCTS:
			case FAVORITE_PRODUCTS:
			case PRODUCTS_OF_USER:
			case SIMILAR_PRODUCTS:
			case PRODUCTS_NO_NOTIFY:
				if(id == FAVORITE_PRODUCTS){
					for(ContentValues temp : values){
						// The flag is written into the caller's ContentValues before the upsert,
						// so it is stored with every favorite row.
						temp.put("local_favorite_page", Boolean.TRUE);
					}
				} 
				sel = new Selection();
		    	sel.addCondition("id", OPERATOR.EQUAL, "");
		    	selectionClause = sel.selection();
		    	for(ContentValues temp : values){
		    		insertOrUpdate(db, TABLES.PRODUCTS, selectionClause, 
		    				new String[]{ temp.getAsString("id")}, temp);
			    	// Favorites also refresh the matching user products rows, but only by update:
			    	// a product missing from that table is not added.
			    	if(id == FAVORITE_PRODUCTS){
			    		db.update(TABLES.USER_PRODUCTS, temp, selectionClause, 
			    				new String[]{ temp.getAsString("id")});
			    	}
		    	}
		    	// PRODUCTS, FAVORITE_PRODUCTS and PRODUCTS_OF_USER notify the four broad paths.
		    	// SIMILAR_PRODUCTS notifies only the similar path. PRODUCTS_NO_NOTIFY notifies
		    	// nothing, and the request uri is cleared for all five.
		    	if(id != SIMILAR_PRODUCTS && id != PRODUCTS_NO_NOTIFY){
		    		resolver.notifyChange(buildUri(Product.URI.SIMILAR_PRODUCTS.toString()), null);
			    	resolver.notifyChange(buildUri(Product.URI.PRODUCT_LIST.toString()), null);
			    	resolver.notifyChange(buildUri("user"), null);
					resolver.notifyChange(buildUri("product"), null);
		    	}
		    	if(id == SIMILAR_PRODUCTS)
		    		resolver.notifyChange(buildUri(Product.URI.SIMILAR_PRODUCTS), null);
			    uri = null;
			break;
			case COUNTER_OBJECT_IDS:
				// The whole counter_objects table is emptied first and then refilled, so any ids
				// missing from this batch are gone afterwards.
				db.delete("counter_objects", null, null);
		    	for(ContentValues temp : values){
		    		db.insertWithOnConflict("counter_objects", null, temp, SQLiteDatabase.CONFLICT_REPLACE);
		    	}
			break;
			case USER_CLAIM_TYPES:
				for(ContentValues temp : values){
		    		db.insertWithOnConflict(TABLES.USER_CLAIM_TYPE, null, temp, SQLiteDatabase.CONFLICT_REPLACE);
		    	}
		    break;
			case PRODUCT_CLAIM_TYPES:
				for(ContentValues temp : values){
		    		db.insertWithOnConflict(TABLES.PRODUCT_CLAIM_TYPE, null, temp, SQLiteDatabase.CONFLICT_REPLACE);
		    	}
		    break;
		    case USER_REVIEWS:
		    	for(ContentValues temp : values){
		    		// Reviews are matched on local_id rather than id, so a review is updated in
		    		// place when sent again.
		    		insertOrUpdate(db, TABLES.REVIEW, "local_id = ?", 
		    				new String[]{temp.getAsString("local_id")}, temp);
		    	}
		    break;
		    case SIMILAR_PRODUCTS_RELATION:
		    	// A relation is identified by parent product, similar product and source together.
		    	// The clause is built once, and each row supplies those three values in that
		    	// order.
		    	Selection selection = new Selection();
	    	    selection.addCondition("parent_product_id", OPERATOR.EQUAL, "");
	    	    selection.addCondition("similar_product_id", OPERATOR.EQUAL, "");
	    	    selection.addCondition("similar_source", OPERATOR.EQUAL, "");
		    	for(ContentValues temp : values){
		    		String whereClause = selection.selection();
		    		String[] whereArgs = new String[]{ temp.getAsString("parent_product_id"),
		    				temp.getAsString("similar_product_id"),
		    				temp.getAsString("similar_source")};
		    		insertOrUpdate(db, TABLES.SIMILAR_PRODUCTS_RELATION, whereClause, whereArgs, temp);
		       	}
		    	uri = null;
			break;
			case USER_PRODUCTS:
			case USER_SOLD_PRODUCTS:
			case USER_INACTIVE_PRODUCTS:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, "");
				selectionClause = sel.selection();
				for(ContentValues temp : values){
					insertOrUpdate(db, TABLES.USER_PRODUCTS, selectionClause,
							new String[]{temp.getAsString("id")}, temp);
				}
				uri = null;
				break;
			case ORDERS:
				for(ContentValues temp : values){
					insertOrUpdate(db, "orders", "id = ?",
							new String[]{temp.getAsString("id")}, temp);
				}
				break;
			case PRODUCT_DELIVERY:
				for(ContentValues temp : values){
					db.insertWithOnConflict("product_delivery", null, temp, SQLiteDatabase.CONFLICT_REPLACE);
				}
				break;
			case PRODUCT_ATTRIBUTE_VALUES:
				for(ContentValues temp : values){
					db.insertWithOnConflict(TABLES.PRODUCT_ATTRIBUTE_VALUE, null, temp, SQLiteDatabase.CONFLICT_REPLACE);
				}
				break;
			case PRODUCT_DISCOUNTS:
				for(ContentValues temp : values){
					db.insertWithOnConflict("product_discount", null, temp, SQLiteDatabase.CONFLICT_REPLACE);
				}
				break;
			case PIXEL_TOUCHES:
				for(ContentValues temp : values){
					db.insertWithOnConflict("pixel_touches", null, temp, SQLiteDatabase.CONFLICT_REPLACE);
				}
				break;
			case TEXT_GROUP:
				for(ContentValues temp : values){
					db.insertWithOnConflict("texts", null, temp, SQLiteDatabase.CONFLICT_REPLACE);
				}
				break;
			case FEED_ITEMS_BUNDLES:
			case FEED_ITEMS_UNUSED:
			case FEED_ITEMS_CATEGORY_FEED:
			case FEED_ITEMS_CATEGORY_FEED_SEARCH:
			case FEED_ITEMS_HOME:
				// The feed table comes from the uri, and all rows go in one transaction, so count
				// is the number of rows that inserted.
				String tableName = FeedItem.Companion.getTableName(uri);
				count = batchInsertInSingleTransaction(db, tableName, values);
				break;
			case MESSENGER_CHATS:
			case MESSENGER_CHATS_ALL:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, "");
				selectionClause = sel.selection();
				for(ContentValues value : values){
					insertOrUpdate(db, "MessengerChats", selectionClause,
							new String[] {value.getAsString("id")}, value);
				}
				break;
			case MESSENGER_MESSAGES:
				sel = new Selection();
				sel.addCondition("id", OPERATOR.EQUAL, "");
				selectionClause = sel.selection();
				for(ContentValues value : values){
					insertOrUpdate(db, "MessengerMessages", selectionClause,
							new String[] {value.getAsString("id")}, value);
				}
				break;
			case MESSENGER_DRAFTS:
				for(ContentValues value : values){
					insertOrUpdate(db, "MessengerDrafts", "id = ?",
							new String[] {value.getAsString("id")}, value);
				}
				break;
		}
		if(uri != null) resolver.notifyChange(uri, null);
		return count;
	}

	/**
	 * All rows are written in one transaction. If any call throws, endTransaction runs without the
	 * success mark and the whole batch rolls back. A row for which insertWithOnConflict returns -1
	 * is just not counted: three rows with one failure return 2.
	 */
	private int batchInsertInSingleTransaction(SQLiteDatabase db, String table, ContentValues[] values) {
		db.beginTransaction();
		int count = 0;
		try {
			for (ContentValues temp : values) {
				long insertId = db.insertWithOnConflict(table, null, temp, SQLiteDatabase.CONFLICT_REPLACE);
				if (insertId != -1) {
					count++;
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return count;
	}

	/**
	 * Delegates to insertOrUpdate with the user table, so users follow the same update-then-insert
	 * rule.
	 */
	private int insertOrUpdateUser(SQLiteDatabase db, String selection, 
										String[] selectionArgs, ContentValues values){
		return insertOrUpdate(db, TABLES.USER, selection, selectionArgs, values);
	}
	
	/**
	 * Returns the updated row count when the update matched, for example 2. Otherwise it runs a
	 * replacing insert and returns 1, whether or not that insert succeeded.
	 */
	private int insertOrUpdate(SQLiteDatabase db, String table, String selection, 
			String[] selectionArgs, ContentValues values){

		int rows = db.update(table, values, selection, selectionArgs);
		if(rows == 0){
			db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			rows = 1;
		}
		return rows; 
	}
	
	/**
	 * Returns the new row id, or -1 when the insert fails; the PRODUCT_ATTRIBUTES branch in insert
	 * uses this value.
	 */
	private long insert(SQLiteDatabase db, String table, ContentValues values){	
			return db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
	
	
	/**
	 * Keeps the Context so that LocalFavorites can use it while the schema is created and rebuilt.
	 */
	private static final class DBHelper extends SQLiteOpenHelper{
		private Context context;
		public DBHelper(Context context){
			// The version passed to SQLiteOpenHelper. A database stored at any other version
			// triggers onUpgrade or onDowngrade, and both rebuild every table.
			super(context, "ydb", null, 181);
			this.context = context;
		}

		/**
		 * Runs on each open. It turns on foreign key checks for this connection and then empties
		 * every feed item table and Product, so those rows last only for one open of the database.
		 */
		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
			
			db.execSQL("PRAGMA foreign_keys='ON';");
			for(String feedItemTable : FeedItem.Companion.getTables()) {
				db.execSQL("DELETE FROM " + feedItemTable);
			}
			db.execSQL("DELETE FROM Product");
		}

		/**
		 * Creates the tables one model at a time in a fixed order. The local favorites table must
		 * exist before readMigrationDataAndInsert writes into it.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			new User().createTable(db);
		    new UserClaimType().createTable(db);
		    new Subscriptions().createTable(db);
		    new ProductClaimType().createTable(db);
		    new Product().createTable(db);
		    LocalFavorites local = new LocalFavorites();
		    local.createTable(db);
		    // During a rebuild, onUpgrade has already called writeMigrationDataToFile on this
		    // model before dropping its table. That write therefore comes before this read.
		    local.readMigrationDataAndInsert(db, context);
		    new Counters().createTable(db);
		    new CounterObjectIds().createTable(db);
		    new SearchProduct().createTable(db);
		    new UserProduct().createTable(db);
		    new Location().createTable(db);
		    new Review().createTable(db);
		    new Event().createTable(db);
		    new SimilarProductsRelation().createTable(db);
		    new Image().createTable(db);
			CategoryDao.create(db);
		    new Order().createTable(db);
		    new ProductDelivery().createTable(db);
		    new ProductAttribute().createTable(db);
		    new ProductAttributeValue().createTable(db);
		    new Promotion().createTable(db);
		    new PixelTouches().createTable(db);
		    new ProductDiscount().createTable(db);
			MessengerChatsDao.Companion.create(db);
			MessengerDraftsDao.Companion.create(db);
			MessengerMessagesDao.Companion.create(db);
		    new FeedItem().createTables(db);
		    new TextsTable().createTable(db);
		}

		/**
		 * Drops each table that onCreate makes, plus the Pixels table, and then calls onCreate.
		 * Only what LocalFavorites writes out carries over; all other rows are lost.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			new User().dropTable(db);
			CategoryDao.drop(db);
		    new UserClaimType().dropTable(db);
		    new Subscriptions().dropTable(db);
		    new ProductClaimType().dropTable(db);
		    new Product().dropTable(db);
		    LocalFavorites local = new LocalFavorites();
		    local.writeMigrationDataToFile(db, context);
			local.dropTable(db);
		    new Counters().dropTable(db);
		    new CounterObjectIds().dropTable(db);
		    new SearchProduct().dropTable(db);
		    new UserProduct().dropTable(db);
		    new Location().dropTable(db);
		    new Review().dropTable(db);
		    new Event().dropTable(db);
		    new SimilarProductsRelation().dropTable(db);
		    new Image().dropTable(db);
		    new Order().dropTable(db);
		    new ProductDelivery().dropTable(db);
		    new ProductAttribute().dropTable(db);
		    new ProductAttributeValue().dropTable(db);
		    new Promotion().dropTable(db);
		    new Pixels().dropTable(db);
		    new PixelTouches().dropTable(db);
		    new ProductDiscount().dropTable(db);
			MessengerChatsDao.Companion.drop(db);
			MessengerDraftsDao.Companion.drop(db);
			MessengerMessagesDao.Companion.drop(db);
		    new TextsTable().dropTable(db);
		    new FeedItem().dropTables(db);
			
			onCreate(db);
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			onUpgrade(db, oldVersion, newVersion);
		}
	}
}
