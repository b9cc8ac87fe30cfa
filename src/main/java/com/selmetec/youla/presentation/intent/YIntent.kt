/*
 * Base class for objects that build and launch an Intent: a subclass fills the shared params
 * Bundle and checks its inputs in fillUpAndValidateParameters, then supplies the Intent from
 * getTargetIntent. Each of execute and the two executeForResult overloads runs those two steps in
 * that order, merges params into the Intent and starts it from a Context, an Activity or a
 * Fragment, returning whether a start was made. Validation failures signalled by
 * IllegalArgumentException are logged and become false. ExtraKeys and RequestCodes collect the
 * shared extra names and result codes used with these intents.
 */
package com.selmetec.youla.presentation.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import timber.log.Timber

abstract class YIntent {

    /**
     * Filled by subclasses during validation and copied into the target Intent with putExtras, so
     * a key put here replaces an extra of the same name set in getTargetIntent. It lives as long
     * as the object, so a second launch puts the same keys again over the old values.
     */
    val params = Bundle()

    /**
     * Returning null makes every launcher return false without starting anything.
     */
    abstract fun getTargetIntent(context: Context): Intent?

    @Throws(IllegalArgumentException::class)
    abstract fun fillUpAndValidateParameters()

    /**
     * Validation runs before the null check, so it also runs when context is null. A non-Activity
     * context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK for startActivity to
     * succeed. Only IllegalArgumentException is caught, so an ActivityNotFoundException from
     * startActivity reaches the caller.
     */
    open fun execute(context: Context?): Boolean {
        try {
            fillUpAndValidateParameters()
            if (context != null) {
                val intentTo = getTargetIntent(context)
                if (intentTo != null) {
                    intentTo.putExtras(params)
                    if (context !is Activity) {
                        intentTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intentTo)
                    return true
                }
            }
            return false
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            return false
        }
    }

    /**
     * Subclasses may override this. The base version does nothing and reports false.
     */
    open fun executeViaYAction(context: Context?) = false

    /**
     * Same steps as execute, but the Activity itself is the context, so no NEW_TASK flag is added.
     * That flag would make the result come back cancelled at once. The result returns to this
     * activity's onActivityResult with requestCode.
     */
    open fun executeForResult(activity: Activity?, requestCode: Int): Boolean {
        try {
            fillUpAndValidateParameters()
            if (activity != null) {
                val intentTo = getTargetIntent(activity)
                if (intentTo != null) {
                    intentTo.putExtras(params)
                    activity.startActivityForResult(intentTo, requestCode)
                    return true
                }
            }
            return false
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            return false
        }
    }

    /**
     * The host activity only serves as the Context for building the Intent, and starting through
     * the fragment routes the result to the fragment's onActivityResult. A fragment not attached
     * to an activity gives a null activity, and the call then returns false.
     */
    open fun executeForResult(fragment: Fragment?, requestCode: Int): Boolean {
        try {
            fillUpAndValidateParameters()
            if (fragment != null) {
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    val intentTo = getTargetIntent(activity)
                    if (intentTo != null) {
                        intentTo.putExtras(params)
                        fragment.startActivityForResult(intentTo, requestCode)
                        return true
                    }
                }
            }
            return false
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            return false
        }
    }

    /**
     * Names for Intent extras. A reader finds a value only under exactly the same string, so
     * changing a value breaks any sender or receiver that still uses the old one. Most keys are
     * BASE_EXTRA plus a suffix, while some are full literals.
     */
    object ExtraKeys {
        const val BASE_EXTRA = "y_extra_key_"
        /**
         * BASE_EXTRA already ends in an underscore, so this becomes y_extra_key__RAR_ with two
         * underscores.
         */
        const val REQUIRED_ADDITIONAL_REQUEST = BASE_EXTRA + "_RAR_"
        @JvmField
        var ERROR_DIALOG_EXTRA : String = "error_dialog"

        const val FIELD_SELECTION_VALUES = BASE_EXTRA + "field_selection_values"
        const val EXTRA_ANALYTICS_PARAMS = BASE_EXTRA + "extra_analytics_params"

        const val MODE_KEY = BASE_EXTRA + "extra_mode_key"
        /**
         * Written as a full literal rather than built from BASE_EXTRA, though it begins with the
         * same prefix.
         */
        const val LOCATION = "y_extra_key_AddressSubwayActivity.EXTRA.LOCATION"

        const val SCREEN_TYPE = BASE_EXTRA + "screen_type"
        const val SCREEN_DATA = BASE_EXTRA + "screen_date"
        const val CATEGORY_ID = BASE_EXTRA + "category_id"
        const val TOP_CATEGORY_ID = BASE_EXTRA + "top_category_id"
        const val SUBCATEGORY_ID = BASE_EXTRA + "subcategory_id"
        const val TEXTS = BASE_EXTRA + "texts"
        const val TOP_CATEGORY_SHOW_SENDED = BASE_EXTRA + "top_category_show_sended"
        const val FIELD_ID = BASE_EXTRA + "extra_id"
        const val FOCUS_FIELD_ID = BASE_EXTRA + "focus_field_id"
        const val VALUES_LIST = BASE_EXTRA + "@JvmField values_list"
        const val EXTRA_LIST_KEY = "msg_chat_extra_key"
        const val LINKED_ID = BASE_EXTRA + "linked_id"
        const val IS_MAP_MODE = BASE_EXTRA + "is_map_extra_key"
        const val KEY_LOCATION = BASE_EXTRA + "loaction"
        const val PRODUCT = BASE_EXTRA + "key_product"
        const val AUTH_TYPE = BASE_EXTRA + "auth_type"
        const val PHONE = BASE_EXTRA + "phone"
        const val SOCIAL = BASE_EXTRA + "social"
        const val URL = BASE_EXTRA + "url"
        const val PRODUCT_ENTITY = BASE_EXTRA + "product_entity"
        const val SOURCE = BASE_EXTRA + "source"
        const val CHAT_ID = BASE_EXTRA + "chat_id"
        const val GO_BACK = BASE_EXTRA + "can_go_back"
        const val TITLE = BASE_EXTRA + "title"
        const val FEED_SOURCE = BASE_EXTRA + "feed_source_tag"
        const val ANALYTICS_IDS = BASE_EXTRA + "kanlids"
        const val PRODUCT_ENGINE = BASE_EXTRA + "kprdeng"
        const val PRODUCT_SOURCE = BASE_EXTRA + "kprdsrc"
        const val IS_NEW_ORDER = BASE_EXTRA + "is_new_order"
        const val PRODUCT_NAME = BASE_EXTRA + "prname"
        const val SOURCE_VIEW = BASE_EXTRA + "source_view"
        const val PRODUCT_IMAGE_URL = BASE_EXTRA + "primurl"
        const val PRODUCT_PRICE = BASE_EXTRA + "price"
        const val PRODUCT_ID = BASE_EXTRA + "prid"
        const val PRODUCT_PIC_URL = BASE_EXTRA + "prpicurl"
        const val OWNER_ID = BASE_EXTRA + "owid"
        const val CARD_ID = BASE_EXTRA + "card_id"
        const val PRODUCT_OFFSET = BASE_EXTRA + "product_offset"
        const val RELOAD_MODE = BASE_EXTRA + "reload_mode"
        const val DELIVERY = BASE_EXTRA + "key_delivery"
        const val ORDER_STATUS = BASE_EXTRA + "order_status"
        const val VIEW_TYPE = BASE_EXTRA + "view_type"
        const val PUBLISH_TYPE_KEY = BASE_EXTRA + "publish_type_key"
        const val PAYMENT_MODE = BASE_EXTRA + "payment_mode"
        const val USER_ID = BASE_EXTRA + "user_id"
        const val LOGIN_AUTH_TYPE = BASE_EXTRA + "authType"
        const val SIM_DEPTH = BASE_EXTRA + "sim_depth"
        const val E_SOURCE_SCREEN = BASE_EXTRA + "e_source_screen"
        const val BONUSES_TEXT = BASE_EXTRA + "bonuses_text"
        const val SUGGESTS = BASE_EXTRA + "suggests"
        const val SEARCH_DATA = BASE_EXTRA + "search_data"
        const val SEARCH_TYPE = BASE_EXTRA + "search_type"
        const val SEARCH_ID = BASE_EXTRA + "sid"
        const val FILTER = BASE_EXTRA + "filter_extra_key"
        const val FILTER_FIELDS = BASE_EXTRA + "filter_fields"
        const val IS_FROM_STORE = BASE_EXTRA + "filter_from_store"
        const val FILTER_SOURCE = BASE_EXTRA + "filter_source"
        const val IS_MULTISELECT = BASE_EXTRA + "is_multi_select"
        const val IS_MODAL = BASE_EXTRA + "is_modal"
        const val Y_PARAMS = BASE_EXTRA + "y_params"
        const val SELECTED_ALIAS = BASE_EXTRA + "selectedAlias"
        const val IS_FILTERABLE = BASE_EXTRA + "is_filterable"
        const val NEED_LOGIN_TO_CALL_ACTION =
            "need_login_to_call_action"
        const val NEED_LOGIN_TO_WRITE_ACTION =
            "need_login_to_write_action"
        const val BY_ACTION = BASE_EXTRA + "by_action"

        const val MAIN_ACTION =
            "yaction"
        const val PROFILE_PAYMENTS_KEY =
            BASE_EXTRA + "profile_payments_key"

        const val SOURCE_SCREEN = BASE_EXTRA + "source_screen"
        const val LOCAL_USER = "local_user_key"
        const val IS_BONUS_CARD_BIND_APPLIED = "y_extra_key_is_bonus_card_bind_applied"
        const val STORE_ID = "y_extra_key_store_id"
        const val SLUG = BASE_EXTRA + "slug"

        const val FROM_KEY = BASE_EXTRA + "from_key"
        const val FROM_FULLSCREEN = BASE_EXTRA + "from_fullscreen"
        const val TOAST_MSG = BASE_EXTRA + "toast_msg"
        const val CONTACT_SOURCE = BASE_EXTRA + "contact_source"
        const val PHOTO_WATCH_TYPE = BASE_EXTRA + "photo_watch_type"
        const val SELECTED_PLAN_ID = BASE_EXTRA + "selected_vas_plan_id"
        const val SELECTED_PROMOTION_ID =
            BASE_EXTRA + "selected_vas_promotion_type_id"
        const val SHOW_PROMOTE_AFTER_EDIT =
            BASE_EXTRA + "show_promote_after_edit"
        const val FINISH_ACTION = BASE_EXTRA + "finish_action"
        const val EDIT_MODE = BASE_EXTRA + "edit_mode"
        const val FISCAL_URL = BASE_EXTRA + "fiscal_url"
    }

    /**
     * Request codes passed to executeForResult and echoed back in onActivityResult. Codes that one
     * screen can receive must differ for it to tell results apart. All are positive, since
     * startActivityForResult returns a result only for codes of zero or more.
     */
    object RequestCodes {
        const val RESULT_ADDRESS_SUBWAY = 127
        const val REQUEST_ORDER_CODE = 344
        const val RESULT_FIELD_SELECTION = 128
        const val ORDER_PAY_REQUEST_CODE = 120
        const val DISPUTE_HISTORY_REQUEST_CODE = 121
        const val DELIVERY_PAY_REQUEST_CODE = 122
        const val DELIVERY_USER_DATA_REQUEST_CODE = 224
        const val DELIVERY_USER_CONFIRMATION_REQUEST_CODE = 230
        const val PERMISSIONS_MANAGER_REQUEST_CODE = 232
        const val ADD_PRODUCT = 237
        const val LINK_PHONE = 236
        const val EDIT_PRODUCT_REQUEST_CODE = 1034
        const val EDIT_CALL_SETTINGS = 1355
        const val ADD_PHONE_REQUEST_CODE = 2253
        const val EDIT_SHORT_NAME_CODE = 2254
        const val EDIT_NAME_REQUEST_CODE = 2519
        const val SERVICE_REQUEST = 240
        const val DISCOUNT_MANAGEMENT = 226
        const val STORE_FILTER = 239
        const val TAKE_IMAGE_CAMERA = 500
        const val TAKE_MEDIA_GALLERY = 800
        const val TAKE_MEDIA_GALLERY_PICKER = 801
        const val TAKE_IMAGE_CAMERA_PICKER = 501
        const val EDIT_STORE_REQUEST_CODE = 238
        const val REQUEST_CODE_BIND_CARD = 100
        const val REQUEST_CODE_BIND_CARD_FOR_PAYMENT = 101
        const val REQUEST_CODE_CREATE_DISPUTE = 227
        const val REQUEST_CODE_OFFER_RESOLUTION = 228
        const val CREATE_PROMOTION = 2308
        const val CREATE_LIMIT = 2309
        const val VK_CROSSPOSTING = 2310
        const val APPLY_FOR_JOB = 2311
        const val CREATE_TARIFF = 2313
        const val RESULT_CATEGORY = 3001
        const val RESULT_CITY = 3003
    }
}
