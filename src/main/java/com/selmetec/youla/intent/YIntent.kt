/*
 * Launches a screen described by a subclass. The subclass fills the shared params bundle and
 * builds the target Intent, and the execute methods copy that bundle into the Intent's extras and
 * start the activity. Each launch path calls fillUpAndValidateParameters first, so a subclass can
 * reject bad input by throwing IllegalArgumentException; that exception is logged and turned into
 * a false result. ExtraKeys holds the string keys that senders and target screens share for
 * extras, and RequestCodes recognises the request code used by the limit purchase screens.
 */
package com.selmetec.youla.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Subclasses supply two pieces: getTargetIntent, which says which screen to open, and
 * fillUpAndValidateParameters, which fills or checks params. Callers then use one of the execute
 * methods, which return true only when a start call was actually made.
 */
abstract class YIntent {

    /**
     * One Bundle per instance, never replaced, so values written by a caller before execute and
     * values written by fillUpAndValidateParameters end up together. Executing the same instance
     * twice sends the same accumulated contents again.
     */
    @Suppress("MemberVisibilityCanPrivate")
    val params: Bundle = Bundle()

    /**
     * Called only after fillUpAndValidateParameters has returned without throwing, with the
     * context or activity that will start the screen. Returning null means there is nothing to
     * open: the calling execute method then returns false and starts nothing.
     */
    protected abstract fun getTargetIntent(context: Context): Intent?

    @Throws(IllegalArgumentException::class)
    abstract fun fillUpAndValidateParameters()

    /**
     * The keys are vars, so they are only set once the object is first touched and its init block
     * runs. Every lateinit key declared here is assigned in that block, so reading any of them
     * after initialisation does not throw. Because they stay mutable, a write anywhere changes the
     * key for every sender and reader.
     */
    object ExtraKeys {
        // Prefix for most keys: for example PRODUCT_ID becomes "y_extra_key_prid" and TITLE
        // becomes "y_extra_key_title". Being const, it is inlined where it is used and does not
        // need the init block to run.
        const val BASE_EXTRA = "y_extra_key_"

        lateinit var SEARCH_ID: String
        lateinit var ANALYTICS_IDS: String

        lateinit var PAYMENT_CONFIG: String
        lateinit var SAFE_PAYMENT_MODE: String
        lateinit var SAFE_PAYMENT_AVAILABLE: String
        lateinit var PRODUCT: String
        lateinit var DELIVERY: String
        lateinit var PRODUCT_ID: String
        lateinit var PRODUCT_NAME: String
        lateinit var PRODUCT_PIC_URL: String
        lateinit var LOCAL_USER: String
        lateinit var STORE: String
        lateinit var TITLE: String
        lateinit var VALUES_LIST: String
        lateinit var SLUG: String
        lateinit var EDIT: String
        lateinit var VIEW_TYPE: String
        lateinit var SEARCH_TYPE: String
        lateinit var FROM_KEY: String
        lateinit var IS_PROMOTED: String
        lateinit var FROM_FULLSCREEN: String
        lateinit var PRODUCT_ENTITY: String
        lateinit var SOURCE_SCREEN: String
        lateinit var E_SOURCE_SCREEN: String
        lateinit var FEED_SOURCE: String
        lateinit var SCREEN_TYPE: String
        lateinit var PHONE: String
        lateinit var SHOW_PROMOTE_AFTER_EDIT: String
        lateinit var CATEGORY_ID: String
        lateinit var SUBCATEGORY_ID: String
        lateinit var IS_MODAL: String
        lateinit var KEY_BASE_DATA: String
        lateinit var LIMIT_PACKAGES: String
        lateinit var IS_LIMITS_PACKAGES: String
        lateinit var GO_BACK: String
        lateinit var SIM_DEPTH: String
        lateinit var CONTACT_SOURCE: String
        lateinit var TOAST_MSG: String
        lateinit var EVENT_TYPE: String
        lateinit var EXTRA_PARAMS: String
        lateinit var EXTRA_SHARE: String
        lateinit var PAYMENT_MODE: String
        lateinit var CARD_ID: String
        lateinit var INTERACTOR_ID: String
        lateinit var IS_NEW_ORDER: String
        lateinit var MODE_KEY: String
        lateinit var EXTRA_ANALYTICS_PARAMS: String
        lateinit var FISCAL_URL: String
        lateinit var PROFILE_PAYMENTS_KEY: String
        lateinit var FINISH_ACTION: String
        lateinit var GEO_TYPE_KEY: String
        lateinit var PUBLISH_TYPE_KEY: String
        lateinit var HIDDEN_SELECT_LIMIT_KEY: String
        lateinit var ENABLE_CHANGE_PARAMS_KEY: String
        lateinit var HAS_DOWNGRADE_KEY: String
        lateinit var HAS_BENEFIT_KEY: String
        lateinit var TARIFF_ID: String
        lateinit var PRICE_SET_ID: String
        lateinit var SELECTED_ALIAS: String
        lateinit var SELECTED_PLAN_ID: String
        lateinit var SELECTED_PROMOTION_ID: String
        lateinit var SCREEN_DATA: String
        lateinit var SEARCH_DATA: String
        lateinit var URL: String
        lateinit var EDIT_MODE: String
        lateinit var PRODUCT_IMAGE_URL: String
        lateinit var PRODUCT_PRICE: String
        lateinit var RELOAD_MODE: String
        lateinit var AUTH_TYPE: String
        lateinit var TOP_CATEGORY_ID: String
        lateinit var TOP_CATEGORY_SHOW_SENDED: String
        lateinit var KEY_FROM: String
        lateinit var PROMOCODE: String
        lateinit var DESCRIPTION: String
        lateinit var BONUSES_TEXT: String
        lateinit var IS_BONUS_CARD_BIND_APPLIED: String
        lateinit var TEXTS: String
        lateinit var ORDER_STATUS: String
        lateinit var CONTAINER_ID: String
        lateinit var CATEGORY_NAME: String
        lateinit var CREATE_PROMO_TYPE: String

        lateinit var STORY_GROUP_ID: String

        lateinit var STORY_SOURCE_TYPE: String

        lateinit var STORY_CONTENT: String

        lateinit var USER_ID: String

        lateinit var STORY_ID: String

        lateinit var STORY_GROUP_POSITION: String

        lateinit var CONTENT_SOURCE: String

        lateinit var CHOOSE_PRODUCT_TYPE: String

        lateinit var STORY_PREVIEWS_IDENTITY_HASH_CODE: String

        lateinit var STORIES_PAGER_SELECTED_GROUP_ID: String

        lateinit var APPEARS_WITH_TRANSITION: String

        lateinit var PACKET_ID: String

        lateinit var IS_ACTIVE: String

        lateinit var LOGIN_AUTH_TYPE: String

        lateinit var CALLS_SETTINGS: String

        lateinit var NEED_OPEN_VAS_ON_CLOSE: String

        lateinit var SOURCE: String

        lateinit var FILTER_EXTRA_KEY: String
        lateinit var FILTER_FROM_STORE: String
        lateinit var FILTER_FOCUS_FIELD: String
        lateinit var FILTER_IS_MAP: String
        lateinit var FILTER_STORE_ID: String

        lateinit var CLOSE_BUTTON: String
        lateinit var CLOSE_ON_CREATE: String

        lateinit var OWNER_ID: String
        lateinit var MAIN_ACTION: String
        lateinit var PRODUCT_SOURCE: String
        lateinit var PRODUCT_ENGINE: String
        lateinit var LINKED_ID: String
        lateinit var KEY_LOCATION: String
        lateinit var Y_PARAMS: String
        lateinit var PRODUCT_OFFSET: String

        // Each key is built by concatenation, so a screen must read with the same property the
        // sender wrote with; a hand-typed literal would have to repeat the prefix exactly.
        init {
            val chatId = BASE_EXTRA + "chat_id"
            OWNER_ID = BASE_EXTRA + "owid"
            MAIN_ACTION = BASE_EXTRA + "main_action"
            SEARCH_ID = BASE_EXTRA + "sid"
            PRODUCT_SOURCE = BASE_EXTRA + "kprdsrc"
            PRODUCT_ENGINE = BASE_EXTRA + "kprdeng"
            ANALYTICS_IDS = BASE_EXTRA + "kanlids"

            PAYMENT_CONFIG = BASE_EXTRA + "key_payment_config"
            SAFE_PAYMENT_MODE = BASE_EXTRA + "key_safe_payment_mode"
            SAFE_PAYMENT_AVAILABLE = BASE_EXTRA + "key_safe_payment_available"
            PRODUCT = BASE_EXTRA + "key_product"
            DELIVERY = BASE_EXTRA + "key_delivery"
            PRODUCT_ID = BASE_EXTRA + "prid"
            PRODUCT_NAME = BASE_EXTRA + "prname"
            PRODUCT_PIC_URL = BASE_EXTRA + "prpicurl"
            KEY_LOCATION = BASE_EXTRA + "loaction"
            // LOCAL_USER and STORE, like KEY_FROM and most filter and close keys below, are plain
            // strings without the BASE_EXTRA prefix. Readers must use exactly these raw strings.
            LOCAL_USER = "local_user_key"
            STORE = "store_key"
            LINKED_ID = BASE_EXTRA + "linked_id"
            TITLE = BASE_EXTRA + "title"
            VALUES_LIST = BASE_EXTRA + "@JvmField values_list"
            val multiSelect = BASE_EXTRA + "is_multi_select"
            SLUG = BASE_EXTRA + "slug"
            EDIT = BASE_EXTRA + "edit"
            val isFilterable = BASE_EXTRA + "is_filterable"
            VIEW_TYPE = BASE_EXTRA + "view_type"
            SEARCH_TYPE = BASE_EXTRA + "search_type"
            val similarType = BASE_EXTRA + "similar_type"
            val sourceProduct = BASE_EXTRA + "source_product"
            FROM_KEY = BASE_EXTRA + "from_key"
            IS_PROMOTED = BASE_EXTRA + "is_promoted"
            val photoWatchType = BASE_EXTRA + "photo_watch_type"
            FROM_FULLSCREEN = BASE_EXTRA + "from_fullscreen"
            PRODUCT_ENTITY = BASE_EXTRA + "product_entity"
            Y_PARAMS = BASE_EXTRA + "y_params"
            val referrerCode = BASE_EXTRA + "referrer_code"
            SOURCE_SCREEN = BASE_EXTRA + "source_screen"
            val sourceView = BASE_EXTRA + "source_view"
            E_SOURCE_SCREEN = BASE_EXTRA + "e_source_screen"
            FEED_SOURCE = BASE_EXTRA + "feed_source_tag"
            SCREEN_TYPE = BASE_EXTRA + "screen_type"
            PRODUCT_OFFSET = BASE_EXTRA + "product_offset"
            PHONE = BASE_EXTRA + "phone"
            SHOW_PROMOTE_AFTER_EDIT = BASE_EXTRA + "show_promote_after_edit"
            val byAction = BASE_EXTRA + "by_action"
            CATEGORY_ID = BASE_EXTRA + "category_id"
            SUBCATEGORY_ID = BASE_EXTRA + "subcategory_id"
            IS_MODAL = BASE_EXTRA + "is_modal"
            KEY_BASE_DATA = BASE_EXTRA + "key_base_data"
            val productLimits = BASE_EXTRA + "product_limits"
            val productLimitsParameters = BASE_EXTRA + "limit_parameters"
            val userLimits = BASE_EXTRA + "user_limit_response"
            val productLimit = BASE_EXTRA + "product_limit"
            LIMIT_PACKAGES = BASE_EXTRA + "limit_packages"
            IS_LIMITS_PACKAGES = BASE_EXTRA + "is_limit_packages"
            val forceClose = BASE_EXTRA + "force_close"
            GO_BACK = BASE_EXTRA + "can_go_back"
            SIM_DEPTH = BASE_EXTRA + "sim_depth"
            CONTACT_SOURCE = BASE_EXTRA + "contact_source"
            TOAST_MSG = BASE_EXTRA + "toast_msg"
            EVENT_TYPE = BASE_EXTRA + "event_type"
            EXTRA_PARAMS = BASE_EXTRA + "params"
            EXTRA_SHARE = BASE_EXTRA + "share"
            PAYMENT_MODE = BASE_EXTRA + "payment_mode"
            CARD_ID = BASE_EXTRA + "card_id"
            INTERACTOR_ID = BASE_EXTRA + "interactor_id"
            IS_NEW_ORDER = BASE_EXTRA + "is_new_order"
            val extraRar = BASE_EXTRA + "_RAR_"
            MODE_KEY = BASE_EXTRA + "extra_mode_key"
            EXTRA_ANALYTICS_PARAMS = BASE_EXTRA + "extra_analytics_params"
            FISCAL_URL = BASE_EXTRA + "fiscal_url"
            PROFILE_PAYMENTS_KEY = BASE_EXTRA + "profile_payments_key"
            FINISH_ACTION = BASE_EXTRA + "finish_action"
            GEO_TYPE_KEY = BASE_EXTRA + "geo_type_key"
            PUBLISH_TYPE_KEY = BASE_EXTRA + "publish_type_key"
            HIDDEN_SELECT_LIMIT_KEY = BASE_EXTRA + "hidden_select_limit_key"
            ENABLE_CHANGE_PARAMS_KEY = BASE_EXTRA + "enable_change_params_key"
            HAS_DOWNGRADE_KEY = BASE_EXTRA + "has_downgrade_key"
            HAS_BENEFIT_KEY = BASE_EXTRA + "has_benefit_key"
            TARIFF_ID = BASE_EXTRA + "tariff_id"
            PRICE_SET_ID = BASE_EXTRA + "price_set_id"
            SELECTED_ALIAS = BASE_EXTRA + "selectedAlias"
            SELECTED_PLAN_ID = BASE_EXTRA + "selected_vas_plan_id"
            SELECTED_PROMOTION_ID = BASE_EXTRA + "selected_vas_promotion_type_id"
            SCREEN_DATA = BASE_EXTRA + "screen_date"
            SEARCH_DATA = BASE_EXTRA + "search_data"
            URL = BASE_EXTRA + "url"
            EDIT_MODE = BASE_EXTRA + "edit_mode"
            PRODUCT_IMAGE_URL = BASE_EXTRA + "primurl"
            PRODUCT_PRICE = BASE_EXTRA + "prprice"
            RELOAD_MODE = BASE_EXTRA + "reload_mode"
            val socialSource = BASE_EXTRA + "social"
            AUTH_TYPE = BASE_EXTRA + "auth_type"
            TOP_CATEGORY_ID = BASE_EXTRA + "top_category_id"
            TOP_CATEGORY_SHOW_SENDED = BASE_EXTRA + "top_category_show_sended"
            KEY_FROM = "key_from"
            PROMOCODE = BASE_EXTRA + "promocode"
            DESCRIPTION = BASE_EXTRA + "description"
            val uniqPhotoFileName = BASE_EXTRA + "uniq_photo_file_name"
            BONUSES_TEXT = BASE_EXTRA + "bonuses_text"
            IS_BONUS_CARD_BIND_APPLIED = BASE_EXTRA + "is_bonus_card_bind_applied"
            TEXTS = BASE_EXTRA + "texts"
            val suggests = BASE_EXTRA + "suggests"
            ORDER_STATUS = BASE_EXTRA + "order_status"
            val fieldsList = BASE_EXTRA + "fields_list"
            CONTAINER_ID = BASE_EXTRA + "container_id"
            CATEGORY_NAME = BASE_EXTRA + "category_name"
            CREATE_PROMO_TYPE = BASE_EXTRA + "create_promo_type"

            STORY_GROUP_ID = BASE_EXTRA + "story_group_id"
            STORY_SOURCE_TYPE = BASE_EXTRA + "story_source_type"
            STORY_CONTENT = BASE_EXTRA + "story_content"
            USER_ID = BASE_EXTRA + "user_id"
            STORY_ID = BASE_EXTRA + "story_id"
            STORY_GROUP_POSITION = BASE_EXTRA + "story_group_position"
            CONTENT_SOURCE = BASE_EXTRA + "content_source"
            CHOOSE_PRODUCT_TYPE = BASE_EXTRA + "choose_product_type"
            STORY_PREVIEWS_IDENTITY_HASH_CODE = BASE_EXTRA + "storyPreviewsIdentityHashCode"
            STORIES_PAGER_SELECTED_GROUP_ID = BASE_EXTRA + "pagerSelectedGroupId"
            APPEARS_WITH_TRANSITION = BASE_EXTRA + "appearsWithTransition"
            PACKET_ID = BASE_EXTRA + "packet_id"
            IS_ACTIVE = BASE_EXTRA + "is_active"
            LOGIN_AUTH_TYPE = BASE_EXTRA + "authType"

            CALLS_SETTINGS = BASE_EXTRA + "calls_settings"
            NEED_OPEN_VAS_ON_CLOSE = BASE_EXTRA + "needOpenVasOnClose"
            SOURCE = BASE_EXTRA + "source"
            // FILTER_FROM_STORE is the only filter key here that carries the prefix.
            // FILTER_EXTRA_KEY, FILTER_FOCUS_FIELD, FILTER_IS_MAP and FILTER_STORE_ID are used as
            // written.
            FILTER_EXTRA_KEY = "app_filter_extra_key"
            FILTER_FROM_STORE = BASE_EXTRA+"filter_from_store"
            FILTER_FOCUS_FIELD = "focus_field_id"
            FILTER_IS_MAP = "is_map_extra_key"
            FILTER_STORE_ID = "store_id"

            CLOSE_BUTTON = "close_button"
            CLOSE_ON_CREATE = "close_on_create"
        }
    }

    /**
     * Exposes only a check, not the code value itself. Callers handling a result ask isLimitCode
     * instead of comparing against the number themselves.
     */
    object RequestCodes {
        /** The limit purchase screens start each other with request code 2309. */
        @JvmStatic
        fun isLimitCode(requestCode: Int) = requestCode == 2309
    }

    /**
     * Defaults to false and is never called by the launch methods of this class. A subclass may
     * override it to offer a different launch route, reporting true when it handled the launch.
     */
    open fun executeViaYAction(context: Context?) = false

    /**
     * Starts the target screen from any Context and returns whether startActivity was reached. It
     * returns false when validation throws, when the context is null, or when getTargetIntent
     * returns null.
     */
    open fun execute(context: Context?): Boolean {
        try {
            // Validation runs before the null check on context, so it still runs, and may write
            // into params, when the context is null.
            fillUpAndValidateParameters()
            // Inside run the receiver is the Context, which is why params must be qualified with
            // this@YIntent below.
            context?.run {
                val intent = getTargetIntent(this)
                intent?.let {
                    // putExtras copies every mapping from params into the Intent's extras. If
                    // getTargetIntent already set an extra under the same key, the params value
                    // replaces it.
                    it.putExtras(this@YIntent.params)
                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                    // Context that is not an Activity, such as an application context. An Activity
                    // context keeps the new screen in its own task without the flag.
                    if (context !is Activity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Only IllegalArgumentException is caught below; any other exception thrown
                    // while starting, such as ActivityNotFoundException, propagates to the caller.
                    startActivity(it)
                    // Returns from execute itself, because run and let are inline and allow a
                    // non-local return.
                    return true
                }
            }
        } catch (exception: IllegalArgumentException) {
            // The failure is only logged, so callers learn about it only through the false result.
            Timber.e(exception)
        }
        // Reached on a validation failure, a null context or a null Intent.
        return false
    }

    /**
     * Same flow as execute, but the screen is started for a result, which comes back to this
     * activity's onActivityResult with requestCode. No NEW_TASK flag is added because the starter
     * is always an Activity. Returns false when activity is null.
     */
    @Suppress("unused")
    open fun executeForResult(activity: Activity?, requestCode: Int): Boolean {
        try {
            fillUpAndValidateParameters()
            activity?.let {
                // The inner it shadows the outer one and means the Intent, so the start call below
                // names activity explicitly. Activity is smart-cast to non-null inside the outer
                // let.
                getTargetIntent(it)?.let {
                    it.putExtras(params)
                    activity.startActivityForResult(it, requestCode)
                    return true
                }
            }
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception)
        }
        return false
    }

    /**
     * Resolves the Intent with the fragment's host activity but starts it through the fragment, so
     * the result is routed to the fragment's onActivityResult. Returns false when the fragment is
     * null or not attached, because its activity is null then.
     */
    open fun executeForResult(fragment: Fragment?, requestCode: Int): Boolean {
        try {
            fillUpAndValidateParameters()
            // Validation has already run by this point, even for a detached fragment.
            fragment?.activity?.let { activity ->
                getTargetIntent(activity)?.let {
                    it.putExtras(params)
                    // The fragment parameter is smart-cast to non-null here because
                    // fragment?.activity only reached this let when fragment was not null.
                    fragment.startActivityForResult(it, requestCode)
                    return true
                }
            }
        } catch (exception: IllegalArgumentException) {
            // As in the other methods, the failure is only logged and reported as false.
            Timber.e(exception)
        }
        return false
    }
}
