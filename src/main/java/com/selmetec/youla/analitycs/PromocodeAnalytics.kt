/*
 * Sends promocode screen analytics events through the injected YTracker, with JSON parameters
 * built from state held in this instance. init must run before any event that calls baseParams,
 * because reading the lateinit sourceScreen earlier throws. activate stores the entered code so
 * that later alert events carry it. ban switches screenType, and moreInfo then reports that value.
 */
package com.selmetec.youla.analitycs

import android.os.Bundle
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.exceptions.isLongBan
import com.selmetec.youla.exceptions.isShortBan
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.promocode.PromocodeScreenData
import com.selmetec.youla.utils.ktx.putSourceScreen
import org.json.JSONObject
import javax.inject.Inject

class PromocodeAnalytics @Inject constructor(
    private val yTracker: YTracker
) {
    private val banScreenType = "ban"
    private val activateScreenType = "activate"

    /**
     * Set only in init, where it falls back to SourceScreen.IGNORED when the bundle has no source
     * screen.
     */
    lateinit var sourceScreen: SourceScreen
    private var screenType: String = activateScreenType
    /**
     * Stays null until activate is called, so alerts sent before that have no promocode key.
     */
    private var promocode: String? = null

    fun init(bundle: Bundle) {
        sourceScreen = bundle.getParcelable(YIntent.ExtraKeys.SOURCE_SCREEN) ?: SourceScreen.IGNORED
    }

    fun show() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_SHOW, baseParams())
    }

    fun activate(promocode: String) {
        this.promocode = promocode
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ACT, promocodeParams())
    }

    fun alertInvalid() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ALERT_INVALID, promocodeParams())
    }

    fun alertServer() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ALERT_SERVER_SHOW, promocodeParams())
    }

    fun alertActivate() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ALERT_SERVER_CLICK, promocodeParams())
    }

    fun alertSuccess() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ALERT_SUCCESS, promocodeParams())
    }

    fun showRobotAlert() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ALERT_ROBOT, promocodeParams())
    }

    fun ban(screenData: PromocodeScreenData) {
        // Nothing resets this, so every later moreInfo event reports "ban".
        screenType = banScreenType
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_BAN, getBanTypeJSON(screenData.error))
    }

    fun banHelp(screenData: PromocodeScreenData) {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_BAN_HELP, getBanTypeJSON(screenData.error))
    }

    fun showExpiredAlert() {
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_ALERT_EXPIRED, promocodeParams())
    }

    fun moreInfo() {
        // Carries only screen_type, with no source screen or promocode.
        yTracker.queueEvent(EVENT_TYPE.CLIENT_PROFILE_PROMOCODE_MORE_INFO, JSONObject().withScreenType())
    }

    private fun promocodeParams(): JSONObject =
        baseParams().withPromocode(promocode)

    private fun baseParams(): JSONObject =
        JSONObject().putSourceScreen(sourceScreen)

    private fun JSONObject.withPromocode(promocode: String?): JSONObject =
        apply {
            // putOpt leaves the key out when promocode is null, rather than writing a null value.
            putOpt("promocode", promocode)
        }

    private fun JSONObject.withScreenType(): JSONObject =
        apply {
            put("screen_type", screenType)
        }

    /**
     * The long ban is checked first, so an error that matches both checks gets 1. A null error, or
     * one that matches neither check, gives an empty object.
     */
    private fun getBanTypeJSON(error: ServerDetailException?): JSONObject =
        JSONObject().apply {
            if (error?.isLongBan() == true) {
                put("ban_type", 1)
            } else if (error?.isShortBan() == true) {
                put("ban_type", 2)
            }
        }
}
