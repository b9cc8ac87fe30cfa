/*
 * Reports the welcome screen's location-choice flow: the geo approve screen, the city/geo chooser
 * and the system permission alert. Each tracker event is built by chaining inherited helpers:
 * createYTrackerEvent(category, screen), then element, then action or values. The result goes to
 * queueYTrackerEvent. Opening the approve screen, answering the permission alert and typing an
 * address also send a Firebase event under the "ShowGeoScreen" name.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject
import org.json.JSONObject

class WelcomeScreenAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    /**
     * Tracker naming: SC constants are screens, E constants are elements and V constants are keys
     * inside the values JSON.
     */
    private val ANALYTIC_CATEGORY = "welcome_screen"
    private val ANALYTIC_SC_GEO_APPROVE_SCREEN = "geo_approve_screen"
    private val ANALYTIC_SC_GEO_CHOOSE_SCREEN = "geo_choose_screen"
    private val ANALYTICS_SC_GEO_APPROVE_ALERT = "geo_approve_alert"
    private val ANALYTIC_E_SCREEN = "screen"
    private val ANALYTIC_E_GEO_APPROVE_BUTTON = "geo_approve_button"
    private val ANALYTIC_E_GEO_CHOOSE_BUTTON = "geo_choose_button"
    private val ANALYTIC_E_GEO_CHOOSE = "choose_geo"
    private val ANALYTIC_E_CITY_CHOOSE = "choose_city"
    private val ANALYTIC_E_GEO_CHOOSE_BACK_SCREEN = "geo_choose_back_button"
    private val ANALYTIC_V_CITY_ID = "city_id"
    private val ANALYTIC_V_LATITUDE = "latitude"
    private val ANALYTIC_V_LONGITUDE = "longitude"
    private val ANALYTIC_V_INDEX = "index"
    private val ANALYTIC_V_FROM_IP = "geo_from_ip"

    /**
     * Labels used only in the Firebase calls, not in tracker events.
     */
    private val PICK_CITY = "PickCity"
    private val TYPE = "Type"
    private val DETERMINE = "Determine"
    private val SHOW_GEO_SCREEN = "ShowGeoScreen"
    private val TYPE_ADDRESS = "TypeAddress"

    fun openScreenAllowedGeo() {
        queueYTrackerEvent(
            actionOpen(
                element(
                    createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SC_GEO_APPROVE_SCREEN),
                    ANALYTIC_E_SCREEN
                )
            )
        )

        // Only this open event is mirrored to Firebase; the chooser screen's open event is
        // tracker-only.
        sendFirebaseAnalytics(SHOW_GEO_SCREEN, "VisitPage")
    }

    fun clickAllowedGeo() {
        queueYTrackerEvent(
            actionClick(
                element(
                    createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SC_GEO_APPROVE_SCREEN),
                    ANALYTIC_E_GEO_APPROVE_BUTTON
                )
            )
        )
    }

    fun clickSelectGeo() {
        queueYTrackerEvent(
            actionClick(
                element(
                    createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SC_GEO_APPROVE_SCREEN),
                    ANALYTIC_E_GEO_CHOOSE_BUTTON
                )
            )
        )
    }

    fun openScreenSelectGeo() {
        queueYTrackerEvent(
            actionOpen(
                element(
                    createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SC_GEO_CHOOSE_SCREEN),
                    ANALYTIC_E_SCREEN
                )
            )
        )
    }

    /**
     * A null id means a raw geo point was picked: the event is "choose_geo" with latitude,
     * longitude and index. Otherwise it is "choose_city" with the city id, index and formatted
     * fromIp, and lat/lon are dropped. For example, id "7", index 2 and fromIp true give
     * {city_id:"7", index:2, geo_from_ip:<formatted true>}.
     */
    fun clickSelectGeoItem(id: String?,
                           lat: Double,
                           lon: Double,
                           index: Int,
                           fromIp: Boolean) {
        val elementName: String
        val elementValue: JSONObject?
        if (id == null) {
            elementName = ANALYTIC_E_GEO_CHOOSE
            elementValue = prepareGeoItemValue(lat, lon, index)
        } else {
            elementName = ANALYTIC_E_CITY_CHOOSE
            elementValue = prepareCityItemValue(id, index, TypeFormatter.paramBooleanValue(fromIp))
        }

        queueYTrackerEvent(
            actionClick(
                values(
                    element(
                        createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SC_GEO_CHOOSE_SCREEN),
                        elementName
                    ), elementValue
                )
            )
        )
    }

    fun clickSelectGeoBack() {
        queueYTrackerEvent(
            actionClick(
                element(
                    createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SC_GEO_CHOOSE_SCREEN),
                    ANALYTIC_E_GEO_CHOOSE_BACK_SCREEN
                )
            )
        )
    }

    fun clickInGeoPermissionAlert(allow: Boolean) {
        // allow=true yields "enable" for the tracker and "GeoOn" for Firebase; false yields
        // "disable" and "GeoOff".
        val permissionStatus = if (allow) "enable" else "disable"
        val determinePermission = if (allow) "GeoOn" else "GeoOff"

        // Unlike the other events, the action is the fixed word "status" and the element carries
        // the choice.
        queueYTrackerEvent(
            element(
                action(
                    createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTICS_SC_GEO_APPROVE_ALERT),
                    "status"
                ),
                permissionStatus
            )
        )

        sendFirebaseAnalytics(SHOW_GEO_SCREEN, DETERMINE, determinePermission)
    }

    /**
     * putOpt skips null values, but none of these primitives can be null, so all three keys are
     * always present.
     */
    private fun prepareGeoItemValue(lat: Double,
                                    lon: Double,
                                    index: Int): JSONObject {
        val result = JSONObject()
        result.putOpt(ANALYTIC_V_LATITUDE, lat)
        result.putOpt(ANALYTIC_V_LONGITUDE, lon)
        result.putOpt(ANALYTIC_V_INDEX, index)
        return result
    }

    /**
     * Here putOpt matters: if the formatter returns null for fromIp, the geo_from_ip key is left
     * out instead of being written as null.
     */
    private fun prepareCityItemValue(cityId: String?,
                                     index: Int,
                                     fromIp: String?): JSONObject {
        val result = JSONObject()
        result.putOpt(ANALYTIC_V_CITY_ID, cityId)
        result.putOpt(ANALYTIC_V_INDEX, index)
        result.putOpt(ANALYTIC_V_FROM_IP, fromIp)
        return result
    }

    fun typeAddress(pickCity: Boolean) {
        // pickCity selects "PickCity", otherwise "Type", as the event's value.
        sendFirebaseAnalytics(SHOW_GEO_SCREEN, TYPE_ADDRESS, if (pickCity) PICK_CITY else TYPE)
    }

}
