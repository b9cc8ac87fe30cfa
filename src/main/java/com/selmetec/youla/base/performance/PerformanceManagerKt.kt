/*
 * Collects the string keys and values used with PerformanceManager: trace names, attribute keys
 * ending in ATTR_KEY, and attribute values. It also holds the trace helper, which wraps a block
 * between a start and a stop. JvmName fixes the Java-facing class name for these top-level
 * declarations.
 */
@file:JvmName("PerformanceManagerKt")

package com.selmetec.youla.base.performance

const val S_APP_TRACE_KEY = "s_app"
const val R_GEO_TRACE_KEY = "r_geo"
const val C_ENV_TRACE_KEY = "c_env"
const val L_ABCONFIG_TRACE_KEY = "l_abconfig"

const val C_INJECT = "c_inject"
const val C_INIT_CONFIG = "\u0441_config"
const val C_INIT_WEBVIEW = "c_init_webview"
const val C_INIT_TIMBER = "c_init_timber"
const val C_INIT_MESSENGER = "c_init_messenger"
const val C_INIT_NIGHT_THEME = "c_init_night_theme"
const val C_INIT_LIBVERIFY = "c_libverify"
const val C_INIT_P2P = "c_init_p2p"
const val C_INIT_VK_CONNECT = "c_vk_connect"
const val C_INIT_MEDIATAG = "c_mediatag"
const val C_PUSH_TOKEN = "c_push_token"
const val C_INIT_PLUGINS = "\u0441_plugins"
const val C_INIT_Y_TRACKER = "\u0441_youla_tracker"
const val C_INIT_MY_TRACKER = "\u0441_my_tracker"
const val C_INIT_NOTIFICATIONS = "\u0441_notifications"
const val C_INIT_LOCATION = "\u0441_location"
const val C_CLEAR_PHOTO = "c_clear_photo"
const val C_PRODUCTS_BACKGROUND_CLEAR = "c_products_background_clear"
const val C_SERVICES_INIT = "c_services_init"


const val S_FEED = "s_feed"
const val S_FEED_CALL = "s_feed_call"
const val S_PRODUCT = "s_product"
const val S_PRODUCT_NEW = "s_product_new"
const val S_PRODUCT_MAP = "s_product_map"
const val S_PRODUCT_MAP_NEW = "s_product_map_new"
const val S_FULL = "s_full"
const val S_FULL_TRIM = "s_full_trim"
const val S_USER_PROFILE = "s_user_profile"
const val S_MY_PROFILE = "s_my_profile"
const val S_SPLASH_AB = "s_splash_ab"

/**
 * Attribute keys for the attrs maps passed to startTrace, startRepeatableTrace,
 * stopRepeatableTrace and putAttributes.
 */
const val STATUS_ATTR_KEY = "status"
const val IS_BACKGROUND_ATTR_KEY = "is_background"
const val TRACE_INTERRUPTED_ATTR_KEY = "trace_interrupted"
const val INET_ATTR_KEY = "inet"
const val COUNT_ATTR_KEY = "count"
const val SUCCESS_ATTR_KEY = "success"
const val MARKET_NAME_ATTR_KEY = "market_name"
const val SPLIT_ATTR_KEY = "split"
const val ANON_ATTR_KEY = "anon"

const val VALUE_INACTIVE = "inactive"
const val VALUE_SOLD = "sold"
const val VALUE_DELETED = "deleted"
const val VALUE_BLOCKED = "blocked"
const val VALUE_MASTER_EXISTS = "master_exists"

const val L_FEED_CONNECT = "l_feed_connect"
const val L_FEED_PROXY = "l_feed_proxy"
const val L_FEED_DNS = "l_feed_dns"
const val L_FEED_REQUEST = "l_feed_request"
const val L_FEED_REQUEST_HEADERS = "l_feed_request_headers"
const val L_FEED_REQUEST_BODY = "l_feed_request_body"
const val L_FEED_SECURE_CONNECT = "l_feed_secure_connect"
const val L_FEED_CONNECTION_HELD = "l_feed_connection_held"
const val L_FEED_RESPONSE = "l_feed_response"
const val L_FEED_RESPONSE_HEADERS = "l_feed_response_headers"
const val L_FEED_RESPONSE_BODY = "l_feed_response_body"
const val L_ADV = "l_adv"

/**
 * Constant names and strings differ here: GQL_PREPARE_CACHE starts a trace keyed "gql_parse_fp",
 * so the string, not the name, identifies the trace.
 */
const val GQL_LOAD_LAUNCH = "gql_load_fp"
const val GQL_PREPARE_CACHE = "gql_parse_fp"
const val GQL_COMPOSE = "gql_compose_fp"
const val GQL_BEFORE_FEED_CASA = "gql_s_before_fp_casa"

const val VALUE_SOURCE_LAUNCH = "launch"
const val VALUE_SOURCE_APP_LINK = "applink"
const val VALUE_SOURCE_PUSH_MAIN = "push_main"
const val VALUE_SOURCE_PUSH_OTHER = "push_other"
const val VALUE_SOURCE_PUSH_SEARCH = "push_search"
const val FEED_ERROR_SOURCE = "feed_call_error"

const val VALUE_ACTIVE = "active"
const val UID_ATTR_KEY = "uid"
const val EMPTY_ATTR_KEY = "empty"
const val USER_ID_ATTR_KEY = "user_id"
const val RESULT_ATTR_KEY = "result"

const val SOURCE_ATTR_KEY = "source"

const val TIMEOUT_ATTR_KEY = "timeout"

const val TYPE_ATTR_KEY = "type"

/**
 * Starts the trace, hands its handle to action, and stops it by key in finally, so the stop runs
 * even when action throws. When the receiver is the companion and the level is DISABLED, the
 * handle is null, yet stopTrace is still called with the key. Because the function is inline, a
 * return inside action leaves the caller and still passes through finally.
 */
inline fun <T> PerformanceManager.trace(
    key: String,
    attrs: Map<String, String>? = null,
    level: TraceLevel = TraceLevel.defaultTraceLevel,
    action: (trace: PerformanceManager.Trace?) -> T,
): T {
    val trace = startTrace(key, attrs, level)
    try {
        return action(trace)
    } finally {
        stopTrace(key)
    }

}
