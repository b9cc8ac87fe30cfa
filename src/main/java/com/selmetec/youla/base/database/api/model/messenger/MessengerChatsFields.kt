/*
 * Collects the names and integer codes used to read and write the chat table built by
 * MessengerChats. Chat lists every stored column name, each formed by joining a group prefix
 * directly to one of the nested names kept in Product, User, Badge or Location. Product and User
 * also carry integer code sets. CHAT_PROJECTION is the column list for a query over MessengerChats
 * together with MessengerMessages. Nothing here touches the database, and the values must stay in
 * step with the CREATE TABLE text in MessengerChats and MessengerMessages.
 */
package com.selmetec.youla.base.database.api.model.messenger

public object MessengerChatsFields {
	/**
	 * Badge field names without any prefix. In the chat table they appear after productbadge, as
	 * in productbadgecolor_background.
	 */
	public object Badge {
		const val COLOR_BACKGROUND: String = "color_background"
		const val COLOR_TEXT: String = "color_text"
		const val TITLE: String = "title"
	}
	
	/**
	 * Exact column names of the MessengerChats table, sorted by constant name rather than in table
	 * order. Each must match the text in MessengerChats.create character for character, including
	 * the mixed spellings ownerisOnline and owneronlineText beside owneronline_text_detailed. A
	 * mismatch shows up only at run time, when SQLite rejects the name or a cursor lookup misses
	 * it.
	 */
	public object Chat {
		const val BUTTONS: String = "buttons"
		const val ID: String = "id"
		const val IS_FAKE: String = "is_fake"
		const val OWNER_BLACKLIST_DATE_ADDED: String = "ownerblacklist_date_added"
		const val OWNER_BLACKLIST_STATUS: String = "ownerblacklist_status"
		const val OWNER_DISPLAY_PHONE_NUM: String = "ownerdisplay_phone_num"
		const val OWNER_ID: String = "ownerid"
		const val OWNER_IMAGE: String = "ownerimage"
		const val OWNER_IS_ADMIN: String = "owneris_admin"
		const val OWNER_IS_BLOCKED: String = "owneris_blocked"
		const val OWNER_IS_ONLINE: String = "ownerisOnline"
		const val OWNER_NAME: String = "ownername"
		const val OWNER_ONLINE_TEXT: String = "owneronlineText"
		const val OWNER_ONLINE_TEXT_DETAILED: String = "owneronline_text_detailed"
		const val OWNER_SETTINGS: String = "ownersettings"
		const val OWNER_STORE: String = "ownerstore"
		const val PRODUCT_ARCHIVE_MODE: String = "productarchive_mode"
		const val PRODUCT_BADGE_COLOR_BACKGROUND: String = "productbadgecolor_background"
		const val PRODUCT_BADGE_COLOR_TEXT: String = "productbadgecolor_text"
		const val PRODUCT_BADGE_TITLE: String = "productbadgetitle"
		const val PRODUCT_BLOCK_MODE: String = "productblock_mode"
		const val PRODUCT_CAN_BUY: String = "productcan_buy"
		const val PRODUCT_CATEGORY: String = "productcategory"
		const val PRODUCT_CONTRACTOR: String = "productcontractor"
		const val PRODUCT_DATE_ARCHIVATION: String = "productdate_archivation"
		const val PRODUCT_DATE_BLOCKED: String = "productdate_blocked"
		const val PRODUCT_DATE_DELETED: String = "productdate_deleted"
		const val PRODUCT_DATE_SOLD: String = "productdate_sold"
		const val PRODUCT_DISCOUNT: String = "productdiscount"
		const val PRODUCT_DISCOUNTED_PRICE: String = "productdiscounted_price"
		const val PRODUCT_FIRE_PROMO_STATE: String = "productfire_promo_state"
		const val PRODUCT_ID: String = "productid"
		const val PRODUCT_IMAGE: String = "productimage"
		const val PRODUCT_IS_ARCHIVED: String = "productis_archived"
		const val PRODUCT_IS_BLOCKED: String = "productis_blocked"
		const val PRODUCT_IS_DELETED: String = "productis_deleted"
		const val PRODUCT_IS_EXPIRING: String = "productis_expiring"
		const val PRODUCT_IS_MASTER_EXISTS: String = "productis_master_exists"
		/**
		 * The constant's name and its text differ. The column is productp2p_call_rating_needed,
		 * which is the product prefix plus Product.IS_P2P_RATING_NEEDED.
		 */
		const val PRODUCT_IS_P2P_RATING_NEEDED: String = "productp2p_call_rating_needed"
		const val PRODUCT_IS_PROMOTED: String = "productis_promoted"
		const val PRODUCT_IS_SOLD: String = "productis_sold"
		const val PRODUCT_LINKED_ID: String = "productlinked_id"
		const val PRODUCT_LOCATION_CITY: String = "productlocationcity"
		const val PRODUCT_LOCATION_LATITUDE: String = "productlocationlatitude"
		const val PRODUCT_LOCATION_LONGITUDE: String = "productlocationlongitude"
		const val PRODUCT_MASTER_ID: String = "productmaster_id"
		const val PRODUCT_NAME: String = "productname"
		const val PRODUCT_PARTNER_LINK: String = "productpartner_link"
		const val PRODUCT_PRICE: String = "productprice"
		const val PRODUCT_PRICE_TEXT: String = "productprice_text"
		const val PRODUCT_PRICE_WITH_DISCOUNT_SELLER: String = "productprice_with_discount_seller"
		const val PRODUCT_PROMOTION_TYPE: String = "productpromotion_type"
		const val PRODUCT_SOLD_MODE: String = "productsold_mode"
		const val PRODUCT_SUBCATEGORY: String = "productsubcategory"
		const val PRODUCT_TYPE: String = "producttype"
		const val RECIPIENT_BLACKLIST_DATE_ADDED: String = "recipientblacklist_date_added"
		const val RECIPIENT_BLACKLIST_STATUS: String = "recipientblacklist_status"
		const val RECIPIENT_DISPLAY_PHONE_NUM: String = "recipientdisplay_phone_num"
		const val RECIPIENT_ID: String = "recipientid"
		const val RECIPIENT_IMAGE: String = "recipientimage"
		const val RECIPIENT_IS_ADMIN: String = "recipientis_admin"
		const val RECIPIENT_IS_BLOCKED: String = "recipientis_blocked"
		const val RECIPIENT_IS_ONLINE: String = "recipientisOnline"
		const val RECIPIENT_NAME: String = "recipientname"
		const val RECIPIENT_ONLINE_TEXT: String = "recipientonlineText"
		const val RECIPIENT_ONLINE_TEXT_DETAILED: String = "recipientonline_text_detailed"
		const val RECIPIENT_SETTINGS: String = "recipientsettings"
		const val RECIPIENT_STORE: String = "recipientstore"
		const val UNREAD_COUNT: String = "unread_count"
	}
	
	/**
	 * Only the product's location is stored in the chat table, as productlocation plus each of
	 * these names. There, latitude and longitude are REAL NOT NULL, while city may be null.
	 */
	public object Location {
		const val CITY: String = "city"
		const val LATITUDE: String = "latitude"
		const val LONGITUDE: String = "longitude"
	}
	
	/**
	 * Unprefixed product field names, which become chat columns after the product prefix, followed
	 * by the code sets for three of those fields.
	 */
	public object Product {
		/**
		 * Named codes 0 to 3, with NO as 0. No code in these files checks a value against the set,
		 * so any other integer matches no name here.
		 */
		public object ArchiveMode {
			const val MODERATION: Int = 3
			const val NO: Int = 0
			const val SERVER: Int = 1
			const val USER: Int = 2
		}
		
		/**
		 * Named codes 0 to 2, with NO again as 0.
		 */
		public object BlockMode {
			const val BLOCK: Int = 1
			const val NO: Int = 0
			const val REJECT: Int = 2
		}
		
		/**
		 * Declared alphabetically, so RESERVED (2) comes before SOLD (1). Compare by constant, not
		 * by declaration order.
		 */
		public object SoldMode {
			const val NO: Int = 0
			const val RESERVED: Int = 2
			const val SOLD: Int = 1
		}
		
		const val ARCHIVE_MODE: String = "archive_mode"
		const val BLOCK_MODE: String = "block_mode"
		const val CAN_BUY: String = "can_buy"
		const val CATEGORY: String = "category"
		const val CONTRACTOR: String = "contractor"
		const val DATE_ARCHIVATION: String = "date_archivation"
		const val DATE_BLOCKED: String = "date_blocked"
		const val DATE_DELETED: String = "date_deleted"
		const val DATE_SOLD: String = "date_sold"
		const val DISCOUNT: String = "discount"
		const val DISCOUNTED_PRICE: String = "discounted_price"
		const val FIRE_PROMO_STATE: String = "fire_promo_state"
		const val ID: String = "id"
		const val IMAGE: String = "image"
		const val IS_ARCHIVED: String = "is_archived"
		const val IS_BLOCKED: String = "is_blocked"
		const val IS_DELETED: String = "is_deleted"
		const val IS_EXPIRING: String = "is_expiring"
		const val IS_MASTER_EXISTS: String = "is_master_exists"
		const val IS_P2P_RATING_NEEDED: String = "p2p_call_rating_needed"
		const val IS_PROMOTED: String = "is_promoted"
		const val IS_SOLD: String = "is_sold"
		const val LINKED_ID: String = "linked_id"
		const val MASTER_ID: String = "master_id"
		const val NAME: String = "name"
		const val PARTNER_LINK: String = "partner_link"
		const val PRICE: String = "price"
		const val PRICE_TEXT: String = "price_text"
		const val PRICE_WITH_DISCOUNT_SELLER: String = "price_with_discount_seller"
		const val PROMOTION_TYPE: String = "promotion_type"
		const val SOLD_MODE: String = "sold_mode"
		const val SUBCATEGORY: String = "subcategory"
		const val TYPE: String = "type"
	}
	
	/**
	 * The chat table stores two users, so each of these names appears twice there: once after
	 * owner and once after recipient, as in ownerid and recipientid.
	 */
	public object User {
		/**
		 * Named codes 0 to 3. Numerically, MUTUAL equals USER_BLOCK plus I_BLOCK (1 + 2 = 3),
		 * though nothing here combines or splits them.
		 */
		public object BlacklistStatus {
			const val I_BLOCK: Int = 2
			const val MUTUAL: Int = 3
			const val NO: Int = 0
			const val USER_BLOCK: Int = 1
		}
		
		const val BLACKLIST_DATE_ADDED: String = "blacklist_date_added"
		const val BLACKLIST_STATUS: String = "blacklist_status"
		const val DISPLAY_PHONE_NUM: String = "display_phone_num"
		const val ID: String = "id"
		const val IMAGE: String = "image"
		const val IS_ADMIN: String = "is_admin"
		const val IS_BLOCKED: String = "is_blocked"
		/**
		 * Camel case, unlike most of the names here. The columns ownerisOnline and
		 * recipientisOnline keep that case, and lookups must match it.
		 */
		const val IS_ONLINE: String = "isOnline"
		const val NAME: String = "name"
		const val ONLINE_TEXT: String = "onlineText"
		const val ONLINE_TEXT_DETAILED: String = "online_text_detailed"
		const val SETTINGS: String = "settings"
		const val STORE: String = "store"
	}
	
	/**
	 * Columns for a query that pairs each chat with a row from MessengerMessages, so that query
	 * must have both tables in its FROM clause. id is qualified because both tables have an id
	 * column, and a bare id would be an ambiguous name. The AS alias keeps the result column named
	 * id, as it does for is_fake and date_created. Every other name exists in only one of the two
	 * tables. For example, type exists only in MessengerMessages, since the chat table uses
	 * producttype. Result columns come back in this array's order. The array is mutable and shared
	 * by every caller, so it must not be written to.
	 */
	public val CHAT_PROJECTION: Array<String> = arrayOf(
		"MessengerChats.id AS id",
		"MessengerChats.is_fake AS is_fake",
		"unread_count",
		"productarchive_mode",
		"productfire_promo_state",
		"productbadgecolor_background",
		"productbadgecolor_text",
		"productbadgetitle",
		"productblock_mode",
		"productcan_buy",
		"productcategory",
		"productcontractor",
		"productdate_archivation",
		"productdate_blocked",
		"productdate_deleted",
		"productdate_sold",
		"productdiscount",
		"productdiscounted_price",
		"productid",
		"productimage",
		"productis_archived",
		"productis_blocked",
		"productis_deleted",
		"productis_expiring",
		"productis_sold",
		"productis_master_exists",
		"productmaster_id",
		"productlinked_id",
		"productlocationcity",
		"productlocationlatitude",
		"productlocationlongitude",
		"productname",
		"productprice",
		"productprice_with_discount_seller",
		"productsold_mode",
		"productsubcategory",
		"producttype",
		"productp2p_call_rating_needed",
		"productpartner_link",
		"productprice_text",
		"ownerblacklist_date_added",
		"ownerblacklist_status",
		"ownerid",
		"ownerimage",
		"owneris_admin",
		"owneris_blocked",
		"ownerisOnline",
		"ownername",
		"owneronlineText",
		"owneronline_text_detailed",
		"ownersettings",
		"ownerstore",
		"recipientblacklist_date_added",
		"recipientblacklist_status",
		"recipientid",
		"recipientimage",
		"recipientis_admin",
		"recipientis_blocked",
		"recipientisOnline",
		"recipientname",
		"recipientonlineText",
		"recipientonline_text_detailed",
		"recipientsettings",
		"recipientstore",
		"buttons",
		"MessengerMessages.date_created AS date_created",
		"fraud_status",
		"is_read",
		"message",
		"sender_id",
		"state",
		"type"
	)
}
