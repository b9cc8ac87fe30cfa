/*
 * Sends visit-from-main analytics and implements AnalyticsTracker by delegating each tracker call
 * to the injected t. Firebase events use category VisitAdFromMain with one action per entry point;
 * afViewList sends an AppsFlyer list view.
 */
package com.selmetec.youla.analitycs

import android.text.TextUtils
import com.selmetec.youla.models.filters.ColumnMode
import javax.inject.Inject

class VisitAdFromMain @Inject constructor(private val t: AnalyticsTracker) : AnalyticsTracker {

    fun afViewList(categorySlug: String?, ids: Array<String>) {
        // Sends nothing for a null or empty slug or for no ids; TextUtils.isEmpty is true for
        // null, which the !! below relies on.
        if (!TextUtils.isEmpty(categorySlug) && ids.isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["af_param_10"] = categorySlug!!
            map["af_content_list"] = ids
            sendAppsFlyerAnalytics("af_view_list", map)
        }
    }

    /**
     * Action is Categories plus mode.gaEventName unless mode.isTitle; the label joins category and
     * a non-empty subcategory with an underscore, so auto with cars gives auto_cars and auto with
     * an empty subcategory gives auto.
     */
    fun category(category: String?, subcategory: String, mode: ColumnMode) =
            sendFirebaseAnalytics("VisitAdFromMain", if (!mode.isTitle) "Categories" + mode.gaEventName else "Categories", category + if (TextUtils.isEmpty(subcategory)) "" else "_$subcategory")

    fun defaultVisit() = sendFirebaseAnalytics("VisitAdFromMain", "Default")

    // The label is "CategoriesOn" or "CategoriesOff", as in Search.filter.
    fun filter(categories: Boolean) = sendFirebaseAnalytics("VisitAdFromMain", "Filter", if (categories) "CategoriesOn" else "CategoriesOff")

    fun search() = sendFirebaseAnalytics("VisitAdFromMain", "Search")

    override fun getTracker(): YTracker = t.tracker

    override fun sendAppsFlyerAnalytics(event: String, map: Map<String, Any>) {
        t.sendAppsFlyerAnalytics(event, map)
    }

    override fun sendFirebaseAnalytics(category: String, action: String) = t.sendFirebaseAnalytics(category, action)

    override fun sendFirebaseAnalytics(category: String, action: String, label: String) = t.sendFirebaseAnalytics(category, action, label)
}
