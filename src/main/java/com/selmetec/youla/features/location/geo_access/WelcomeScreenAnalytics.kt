/*
 * Queues analytics events for the welcome screen's geo approval and geo choosing steps. Each
 * public method builds an event with createYTrackerEvent from the welcome screen name and one
 * sub-screen name, sets an element and an action, and passes it to queueYTrackerEvent from
 * BaseAnalytics. Only the item selection event carries a JSON payload, built by one of the two
 * private builders.
 */
package com.selmetec.youla.features.location.geo_access

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject
import org.json.JSONObject

class WelcomeScreenAnalytics @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    private val welcomeScreenName = "welcome_screen"
    private val geoApproveScreenName = "geo_approve_screen"
    private val geoChooseScreenName = "geo_choose_screen"
    private val geoApproveAlertName = "geo_approve_alert"
    private val screenKey = "screen"
    private val geoApproveButtonName = "geo_approve_button"
    private val geoChooseButtonName = "geo_choose_button"
    private val chooseGeoName = "choose_geo"
    private val chooseCityName = "choose_city"
    private val geoChooseBackButtonName = "geo_choose_back_button"

    private val cityIdKey = "city_id"
    private val latitudeKey = "latitude"
    private val longitudeKey = "longitude"
    private val indexKey = "index"
    private val geoFromIpKey = "geo_from_ip"

    /**
     * Coordinate payload for a choice made without a city id; putOpt throws JSONException if lat
     * or lon is NaN or infinite.
     */
    private fun buildGeoParams(lat: Double, lon: Double, index: Int) = JSONObject().apply {
        putOpt(latitudeKey, lat)
        putOpt(longitudeKey, lon)
        putOpt(indexKey, index)
    }

    /**
     * City payload; fromIp arrives already turned into a string by TypeFormatter, and no
     * coordinates are included.
     */
    private fun buildCityParams(cityId: String, index: Int, fromIp: String) = JSONObject().apply {
        putOpt(cityIdKey, cityId)
        putOpt(indexKey, index)
        putOpt(geoFromIpKey, fromIp)
    }

    /** allow — true, если разрешил, false в обратной ситуации. */
    fun clickInGeoPermissionAlert(allow: Boolean) {
        // Unlike the other events this one uses action "status" instead of click or open, and the
        // element records the answer: true gives "enable", false gives "disable".
        queueYTrackerEvent(createYTrackerEvent(welcomeScreenName, geoApproveAlertName).action("status").element(if (allow) "enable" else "disable"))
    }

    fun clickAllowedGeo() {
        queueYTrackerEvent(createYTrackerEvent(welcomeScreenName, geoApproveScreenName).element(geoApproveButtonName).actionClick())
    }

    fun clickSelectGeo() {
        queueYTrackerEvent(createYTrackerEvent(welcomeScreenName, geoApproveScreenName).element(geoChooseButtonName).actionClick())
    }

    fun clickSelectGeoItem(id: String?, lat: Double, lon: Double, index: Int, fromIp: Boolean) {
        // A non-null id picks choose_city and city params, dropping lat and lon; a null id picks
        // choose_geo and coordinate params, dropping fromIp. Since buildCityParams never returns
        // null, the elvis fallback runs only when id is null.
        queueYTrackerEvent(createYTrackerEvent(welcomeScreenName, geoChooseScreenName).element(if (id != null) chooseCityName else chooseGeoName).values((if (id != null) buildCityParams(id, index, TypeFormatter.paramBooleanValue(fromIp)) else null)
                        ?: buildGeoParams(lat, lon, index)).actionClick())
    }

    fun clickSelectGeoBack() {
        queueYTrackerEvent(createYTrackerEvent(welcomeScreenName, geoChooseScreenName).element(geoChooseBackButtonName).actionClick())
    }

    /**
     * Screen opens use the element "screen" with an open action rather than a button name.
     */
    fun openScreenAllowedGeo() {
        queueYTrackerEvent(
                createYTrackerEvent(welcomeScreenName, geoApproveScreenName).element(screenKey).actionOpen()
        )
    }

    fun openScreenSelectGeo() {
        queueYTrackerEvent(createYTrackerEvent(welcomeScreenName, geoChooseScreenName).element(screenKey).actionOpen())
    }
}
