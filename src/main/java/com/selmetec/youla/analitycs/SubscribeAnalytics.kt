/*
 * Shared string constants that name the subscriptions and followers screens, plus the page labels
 * used in analytics events.
 */
package com.selmetec.youla.analitycs

const val SOURCE_SCREEN_SUBSCRIBES = "subscribes"
const val SOURCE_SCREEN_FOLLOWERS = "followers"
const val LABEL_FOLLOWERS = "SubscribersPage"
const val LABEL_SUBSCRIBES = "SubscribesPage"
const val LABEL_STORE = "Store"
