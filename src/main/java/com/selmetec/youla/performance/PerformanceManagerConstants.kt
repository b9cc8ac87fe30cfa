/*
 * String keys for performance traces and their attributes, plus attribute values. @file:JvmName
 * makes Java see them as static fields of PerformanceManagerKt.
 */
@file:JvmName("PerformanceManagerKt")

package com.selmetec.youla.performance

// TRACES
const val S_APP_TRACE_KEY = "s_app"
/**
 * Has the same value as L_APP_INIT_INTERACTOR, so both names refer to one trace key.
 */
const val L_SPLASH_DELAY = "l_app_init_int"
const val C_ENV_TRACE_KEY = "c_env"
const val R_GEO_TRACE_KEY = "r_geo"
const val L_ABCONFIG_TRACE_KEY = "l_abconfig"
const val S_FEED = "s_feed"
const val S_PRODUCT = "s_product"
const val S_USER_PROFILE = "s_user_profile"
const val S_MY_PROFILE = "s_my_profile"
/**
 * FirstFeedEventListener opens S_FEED_CALL at callStart and the L_FEED_ keys inside it. For
 * example, L_FEED_DNS runs from dnsStart to dnsEnd.
 */
const val S_FEED_CALL = "s_feed_call"
const val L_FEED_CONNECT = "l_feed_connect"
const val L_FEED_CONNECTION_HELD = "l_feed_connection_held"
const val L_FEED_DNS = "l_feed_dns"
const val L_FEED_PROXY = "l_feed_proxy"
/**
 * L_FEED_REQUEST and L_FEED_RESPONSE each enclose their own _HEADERS and _BODY keys.
 */
const val L_FEED_REQUEST = "l_feed_request"
const val L_FEED_REQUEST_BODY = "l_feed_request_body"
const val L_FEED_REQUEST_HEADERS = "l_feed_request_headers"
const val L_FEED_RESPONSE = "l_feed_response"
const val L_FEED_RESPONSE_BODY = "l_feed_response_body"
const val L_FEED_RESPONSE_HEADERS = "l_feed_response_headers"
const val L_FEED_SECURE_CONNECT = "l_feed_secure_connect"
const val L_ADV = "l_adv"
const val S_INIT_ACTIVITY = "s_init_activity"
const val S_HANDLE_INIT_INTENT = "l_handle_init"
const val S_SPLASH_SCREEN = "s_splash_screen"
const val L_APP_INIT_INTERACTOR = "l_app_init_int"

const val C_INJECT = "c_inject"
const val C_PUSH_TOKEN = "c_push_token"
const val C_ERRORS = "c_errors"
const val C_YOULA_MANAGERS_INIT = "c_youla_managers"
const val C_SERVICES_INIT = "c_services_init"
const val C_NIGHT_THEME_WEBVIEW = "c_night_webview"
const val C_ANALYTICS_MANAGER = "c_analytics_manager"
const val C_TRACER = "c_tracer"
const val C_MESSENGER_P2P = "c_messenger_p2p"
const val C_CLEAR_PHOTO = "c_clear_photo"
const val C_PLUGINS = "с_plugins"
const val C_MY_TRACKER = "с_my_tracker"
const val C_PRODUCTS_BACKGROUND_CLEAR = "c_products_background_clear"

const val S_FULL = "s_full"
const val S_FULL_TRIM = "s_full_trim"

const val GQL_BEFORE_FEED = "gql_s_before_fp"
const val GQL_LOAD_LAUNCH = "gql_load_fp"
const val GQL_COMPOSE = "gql_compose_fp"
const val GQL_DB_ROUND_TRIP = "gql_db_round_trip_fp"
const val GQL_PREPARE_DB = "gql_parse_fp"

// ANALYTICS
const val SOURCE_ATTR_KEY = "source"
const val TYPE_ATTR_KEY = "type"
const val RESULT_ATTR_KEY = "result"
const val USER_ID_ATTR_KEY = "user_id"
const val STATUS_ATTR_KEY = "status"
const val UID_ATTR_KEY = "uid"
const val TIMEOUT_ATTR_KEY = "timeout"
const val MARKET_NAME_ATTR_KEY = "market_name"
const val INET_ATTR_KEY = "inet"
const val SPLIT_ATTR_KEY = "split"
const val ANON_ATTR_KEY = "anon"
const val EMPTY_ATTR_KEY = "empty"
/**
 * FirstFeedEventListener sets this to "true" or "false" when it stops a trace.
 */
const val SUCCESS_ATTR_KEY = "success"
/**
 * Attribute on S_FEED_CALL that names the failing phase: "connection", "request", "response",
 * "cache_rules" or "cancelled".
 */
const val FEED_ERROR_SOURCE = "feed_call_error"
const val TRACE_INTERRUPTED_ATTR_KEY = "trace_interrupted"
const val IS_BACKGROUND_ATTR_KEY = "is_background"
const val COUNT_ATTR_KEY = "count"

const val VALUE_ACTIVE = "active"
const val VALUE_INACTIVE = "inactive"
const val VALUE_BLOCKED = "blocked"
const val VALUE_DELETED = "deleted"
const val VALUE_SOLD = "sold"
const val VALUE_SOURCE_APP_LINK = "applink"
const val VALUE_SOURCE_LAUNCH = "launch"
const val VALUE_SOURCE_PUSH_OTHER = "push_other"
const val VALUE_SOURCE_PUSH_SEARCH = "push_search"
const val VALUE_SOURCE_PUSH_MAIN = "push_main"
const val VALUE_MASTER_EXISTS = "master_exists"
