/*
 * Reports the showing of favourites or subscribes, tagged with a source screen.
 */
package com.selmetec.youla.subscriptions.api

interface SubscriptionsAnalytics {
    fun favoritesShow(sourceScreen: String)
    fun subscribesShow(sourceScreen: String)
}
