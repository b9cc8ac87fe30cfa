/*
 * Defines the integer codes and string keys that describe a push notification: message types,
 * target screens, payload JSON keys and bundle keys. It also holds two predicates over type codes
 * and two sets of type and screen codes marked as removed. All members are static and nothing
 * keeps instance state. The predicates compare raw literals rather than the TYPE constants, so
 * renumbering a TYPE value means editing them too.
 */
package com.selmetec.youla.contract;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PushContract {
	/**
	 * Returns true only for codes 2, 5, 6, 7 and 8, which are the values of MY_PRODUCT_BLOCKED and
	 * the four archived variants in TYPE. Every other code gives false, including 3 and 4 (the
	 * expiring ones) and unknown values.
	 */
	public static boolean isUserDependPush(int type) {
		return type == 5 || type == 6 || type == 2 || type == 7 || type == 8;
	}

	/**
	 * Works as an exclusion list. Codes 1, 9, 10 and 11 (chat message, the two favorite-product
	 * types and info message) return false. Any other int returns true, including unknown codes
	 * such as 0 or 99.
	 */
	public static boolean reqAuth(int type) {
		return type != 1 && type != 9 && type != 10 && type != 11;
	}

	// screen
	public static class INFO_SCREENS {
		/**
		 * Screen codes do not form a contiguous range. Values 1, 13, 19, 22 and 28 are unassigned,
		 * and the declarations are not in numeric order. Check for collisions with every existing
		 * value before adding a code.
		 */
		public static final int CHATS = 2;
		public static final int NOT_SPECIFIED = -1;
		public static final int PRODUCT = 7;
		public static final int SEARCH_PRODUCT_LIST = 4;
		public static final int MAIN_PRODUCT_LIST = 5;
		public static final int FAVORITES = 6;
		public static final int CREATE_AD = 3;

		public static final int MY_USER_ACTIVE = 8;
		public static final int MY_USER_SOLD = 9;
		public static final int OTHER_USER_ACTIVE = 10;
		public static final int OTHER_USER_SOLD = 11;

		public static final int SETTINGS = 12;
		public static final int WEB = 14;
		public static final int DELIVERY_SETTINGS = 15;
		public static final int SAFE_PAYMENTS_SETTINGS = 16;
		public static final int ORDER_DETAIL = 17;
		public static final int DISPUTE_HISTORY = 18;
		public static final int PRODUCT_LIMITS = 20;
		public static final int EMAIL_EDIT_SCREEN = 21;

		public static final int PROFILE_PAYMENTS = 23;
		public static final int DISCOUNT_MANAGEMENT = 24;
		public static final int FISCAL_DETAIL = 25;
		public static final int SUBSCRIPTIONS = 26;
		public static final int PROMOCODE = 27;
		public static final int RECOMMENDATION_LIST = 29;
		public static final int SHORT_NAME = 31;
		public static final int EXTERNAL_PROMOCODES = 32;
		public static final int PROMO_CODE_LIST = 34;
		public static final int RECOGNITION = 35;
		public static final int SCREEN_CALLS_SETTINGS = 36;
		public static final int USER_STORE = 37;
		public static final int PROFILE_CONFIRMATION = 38;

		public static final int CREATE_STORY = 33;
		public static final int BROWSER = 30;
		public static final int VAS_ACTION = 40;
		public static final int MY_USER_STORE = 39;
		public static final int SIMILAR_PRODUCTS = 41;
		public static final int NOTIFICATIONS_SETTINGS = 42;
		public static final int CREATE_TARIFF = 43;
		public static final int USER_CARD_LIST = 44;

		/**
		 * Only SEARCH_PRODUCT_LIST (4) and MAIN_PRODUCT_LIST (5) count as feeds. For example,
		 * isFeed(6) for FAVORITES returns false.
		 */
		public static boolean isFeed(int screen) {
			return screen == SEARCH_PRODUCT_LIST || screen == MAIN_PRODUCT_LIST;
		}
	}

	// types
	public static class TYPE {
		/**
		 * Type codes run contiguously from 1 to 16. reqAuth, isUserDependPush and REMOVED_TYPES
		 * refer to these numbers.
		 */
		public static final int CHAT_MESSAGE = 1;
		public static final int MY_PRODUCT_BLOCKED = 2;
		public static final int MY_PRODUCT_EXPIRING = 3;
		public static final int MY_PRODUCTS_EXPIRING = 4;
		public static final int MY_PRODUCT_ARCHIVED = 5;
		public static final int MY_PRODUCTS_ARCHIVED = 6;
		public static final int MY_PRODUCT_ARCHIVED_EARLIER = 7;
		public static final int MY_PRODUCTS_ARCHIVED_EARLIER = 8;
		public static final int FAVORITE_PRODUCT_EXPIRING = 9;
		public static final int FAVORITE_PRODUCT_REDUCE_COST = 10;
		public static final int INFO_MESSAGE = 11;
		public static final int INFO_POPUP = 12;
		public static final int POPUP = 13;
		public static final int ACTIVATE_VAS_ACTION = 14;
		public static final int P2P = 15;
		public static final int PROMO_CODE = 16;

	}

	// keys
	public static class JSON_KEYS {
		/**
		 * These keys must match the payload field names exactly. Most are snake_case, but IS_TRIAL
		 * is the camelCase string "isTrial".
		 */
		public static final String TYPE = "type";
		public static final String SCREEN = "screen";
		public static final String URL = "url";
		public static final String CATEGORY_SLUG = "category_slug";
		public static final String PRICE_SET_ID = "price_set_id";
		public static final String SEARCH_ID = "search_id";
		public static final String ORDER_ID = "order_id";
		public static final String USER_ID = "user_id";
		public static final String USER_TYPE = "user_type";
		public static final String PRODUCT_ID = "product_id";
		public static final String PRODUCT_IDS = "product_ids";
		public static final String STORE_ID = "store_id";
		public static final String DISPUTE_ID = "dispute_id";
		public static final String MESSAGE_ID = "message_id";
		public static final String TITLE = "title";
		public static final String TEXT = "text";
		public static final String MESSAGE_TYPE = "message_type";
		public static final String IMAGE_URL = "image_url";
		public static final String IMAGE_TYPE = "image_type";
		public static final String LINKS_RANGES = "links_ranges";
		public static final String PARAMS = "params";
		public static final String FISCAL_URL = "fiscal_url";

		public static final String TAB_ID = "tab_id";

		public static final String POPUP = "popup";
		public static final String PROMO_CODE = "promo_code";
		public static final String IS_TRIAL = "isTrial";

	}

	public static class BUNDLE_KEYS {
		/**
		 * These name bundle entries rather than JSON fields. TITLE has the same string as
		 * JSON_KEYS.TITLE.
		 */
		public static final String MESSAGE = "message";
		public static final String CUSTOM = "custom";
		public static final String TITLE = "title";
	}

	/**
	 * Holds type codes 3, 4, 16 and 10. Code 10 is also one of the codes that reqAuth exempts. A
	 * lookup with an int autoboxes to Integer.
	 */
	public static final Set<Integer> REMOVED_TYPES =new HashSet<>(Arrays.asList(TYPE.MY_PRODUCT_EXPIRING, TYPE.MY_PRODUCTS_EXPIRING, TYPE.PROMO_CODE, TYPE.FAVORITE_PRODUCT_REDUCE_COST));
	/**
	 * Holds screen codes 27, 32, 34 and 35, which are the promo-code and recognition screens.
	 */
	public static final Set<Integer> REMOVED_SCREENS = new HashSet<>(Arrays.asList(INFO_SCREENS.PROMOCODE, INFO_SCREENS.EXTERNAL_PROMOCODES, INFO_SCREENS.PROMO_CODE_LIST, INFO_SCREENS.RECOGNITION));

	public static class PARAMS {
		/**
		 * These values are strings, so they must be compared with equals rather than as numbers.
		 */
		public static final String ORDER_USER_TYPE_BUY = "1";
		public static final String ORDER_USER_TYPE_SELL = "2";
	}
}
