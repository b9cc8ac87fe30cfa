package com.selmetec.youla.store.info.show_case.presentation.view_model

/**
 * Each value must stay distinct from every other key here, so one key never stands for two
 * subscriptions.
 */
const val SUBSCRIBE_DISPOSE = "subscribe_dispose_key"
const val PAGES_DISPOSE = "pages_dispose_key"
const val HEADER_DISPOSE = "header_dispose_key"
const val FEATURE_NOTIFICATION_DISPOSE = "feature_notification_dispose_key"
const val PRODUCTS_LIST_DISPOSE = "products_list_dispose_key"
const val PRODUCTS_LIST_FAVORITE_DISPOSE = "products_favorite_list_dispose_key"
const val PRODUCTS_LIST_VIEWED_DISPOSE = "product_viewed_events_key"
const val UNSUBSCRIBE_DISPOSE = "unsubscribe_dispose_key"
const val TIMER_DISPOSE = "timer_dispose_key"
const val TIMER_TICK_DISPOSE = "timer_tick_dispose_key"
const val FAVORITE_DISPOSE = "favorite_dispose_key"
const val NOTIFICATION_DISPOSE = "notifications_dispose_key"
const val BLOCKED_DISPOSE = "blocked_dispose_key"
const val UNBLOCKED_DISPOSE = "unblocked_dispose_key"
const val CHANGE_FILTER_DISPOSE = "change_filter_dispose_key"
const val UPDATE_DRAFT_DISPOSE = "update_draft_dispose_key"
const val LOADING_INDICATOR = "load_indicator"
/**
 * This matches TIMER_LEFT_SEC: 5000 ms is 5 s.
 */
const val TIMER_PERIOD_MILLS = 5000L
/**
 * At 16 ms per tick, one 5000 ms period gives about 312 ticks.
 */
const val TIMER_TICK_PERIOD_MILLS = 16L
const val TIMER_LEFT_SEC = 5
