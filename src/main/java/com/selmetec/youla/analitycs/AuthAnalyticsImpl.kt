/*
 * Records analytics for the authorization flow. init stores the source screen, the action and a
 * login type derived from the known accounts, and the event methods read those fields, so init
 * should run first or the defaults other and base are sent. Most events are YTracker events built
 * with createYTrackerEvent; two go to the tracker by EVENT_TYPE and also log to Firebase.
 * Top-level converters map SourceScreen and AuthType to analytics strings.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.auth.presentation.model.UserAuthItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.network.AbConfigProvider
import org.json.JSONObject
import javax.inject.Inject

class AuthAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    abConfigProvider: AbConfigProvider
) : BaseAnalytics(analyticsHolder) {

    // Main login type depends on the Mail ID A/B test
    private val loginTypeMain: String by lazy {
        // Being lazy, the A/B config is read once, on the first event that needs it, and the
        // result is kept for the life of this instance.
        if (abConfigProvider.provideAbTestConfig()
                .tests
                .isMailIdEnabled
        ) "mrg" else "base"
    }

    /**
     * These are defaults used until init runs; init overwrites all three together.
     */
    private var source: String = "other"
    private var action: String = "other"
    private var loginType: String = "base"

    /**
     * Values set here stay in use for every later event until init is called again; a null
     * accounts list gives a login type of base.
     */
    fun init(
        sourceScreen: String,
        authAction: String,
        accounts: List<AdapterItem>?,
    ) {
        this.source = sourceScreen
        this.action = authAction
        this.loginType = buildLoginType(accounts)
    }

    /**
     * Reports the screen twice: to the tracker with login type, main login type and source, and to
     * Firebase under ShowAuthScreen with the stored action.
     */
    fun screenAuthorizeShow() {
        val json = JSONObject()
            .withLoginType()
            .withLoginTypeMain()
            .withSourceScreen(source)

        tracker.queueEvent(EVENT_TYPE.CLIENT_AUTHORIZE_SCREEN_SHOW, json)

        sendFirebaseAnalytics("ShowAuthScreen", action)
    }

    /**
     * Unlike the screen show, this sends no login type fields, only the source and the given
     * confirmType.
     */
    fun auth(confirmType: String) {
        val json = JSONObject()
            .withSourceScreen(source)
            .withConfirmType(confirmType)

        tracker.queueEvent(EVENT_TYPE.CLIENT_AUTH, json)

        sendFirebaseAnalytics("Auth", action)
    }

    /**
     * Same payload as the VK and phone clicks; only the element differs (ok, vk, mobile), and each
     * also calls its own AnalyticsManager entry.
     */
    fun clickAuthOkButton() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("ok")
                .values(
                    JSONObject()
                        .withLoginType()
                        .withLoginTypeMain()
                        .withSourceScreen(source)
                )
        )
        AnalyticsManager.AuthOK.PressButton()
    }

    fun clickAuthVkButton() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("vk")
                .values(
                    JSONObject()
                        .withLoginType()
                        .withLoginTypeMain()
                        .withSourceScreen(source)
                )
        )
        AnalyticsManager.AuthVK.PressButton()
    }

    fun clickAuthPhoneButton() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("mobile")
                .values(
                    JSONObject()
                        .withLoginType()
                        .withLoginTypeMain()
                        .withSourceScreen(source)
                )
        )
        AnalyticsManager.AuthLocal.PressPhone()
    }

    /**
     * Carries only the source screen, without login type fields.
     */
    fun clickOtherPhoneButton() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("other_phone")
                .values(
                    JSONObject()
                        .withSourceScreen(source)
                )
        )
    }

    /**
     * login_type_choose records the chosen method: AuthType.MAIL_ID gives mrg and any other type
     * gives base.
     */
    fun clickContinueAs(authType: AuthType) {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("continue_as_button")
                .values(
                    JSONObject()
                        .withLoginType()
                        .withLoginTypeMain()
                        .withSourceScreen(source)
                        .put("login_type_choose", authType.toAnalyticsValue())
                )
        )
    }

    /**
     * No values object is attached here, unlike the phone_confirm events.
     */
    fun showPhoneNumberScreen() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "mobile_authorization")
                .actionShow()
                .element("phone_number_screen")
        )
    }

    /**
     * This event and the phone_confirm clicks below (approve, send again, change phone) carry only
     * confirm_type and no source.
     */
    fun showPhoneConfirmScreen(confirmType: String) {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "phone_confirm")
                .actionShow()
                .element("confirm_screen")
                .values(
                    JSONObject().withConfirmType(confirmType)
                )
        )
    }

    /**
     * Belongs to the mobile_authorization screen like showPhoneNumberScreen, and carries no
     * values.
     */
    fun clickConfirmPhoneButton() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "mobile_authorization")
                .actionClick()
                .element("confirm_button")
        )
    }

    fun clickReadyButton(confirmType: String) {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "phone_confirm")
                .actionClick()
                .element("approve_button")
                .values(
                    JSONObject().withConfirmType(confirmType)
                )
        )
    }

    fun clickSendCodeAgainButton(confirmType: String) {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "phone_confirm")
                .actionClick()
                .element("send_again_button")
                .values(
                    JSONObject().withConfirmType(confirmType)
                )
        )
    }

    fun changePhoneButtonClick(confirmType: String) {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "phone_confirm")
                .actionClick()
                .element("change_phone_button")
                .values(
                    JSONObject().withConfirmType(confirmType)
                )
        )
    }

    fun clickLoginByVkConnect() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("login")
                .values(
                    JSONObject()
                        .withSourceScreen(source)
                )
        )
    }

    /**
     * The show and the click on the bottom sheet share the element bottom_sheet and differ only by
     * action and by the added subtype.
     */
    fun showAccountsBottomSheet() {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionShow()
                .element("bottom_sheet")
                .values(
                    JSONObject()
                        .withSourceScreen(source)
                )
        )
    }

    /**
     * vkType is written unchanged as auth_subtype next to the source screen.
     */
    fun clickAccountInBottomSheet(vkType: Int) {
        queueYTrackerEvent(
            createYTrackerEvent("authorization", "authorize_screen")
                .actionClick()
                .element("bottom_sheet")
                .values(
                    JSONObject()
                        .withSourceScreen(source)
                        .put("auth_subtype", vkType)
                )
        )
    }

    private fun JSONObject.withLoginType(): JSONObject {
        // Reads whatever init last stored, or base before init.
        return put("login_type", loginType)
    }

    private fun JSONObject.withLoginTypeMain(): JSONObject {
        // login_type_main is added only when the Mail ID test is on, so with the test off the key
        // is absent rather than set to base.
        if (loginTypeMain != "base") {
            put("login_type_main", loginTypeMain)
        }
        return this
    }

    private fun JSONObject.withConfirmType(confirmType: String): JSONObject {
        return put("confirm_type", confirmType)
    }

    // "vk" if any of the known accounts was authorized through VK
    private fun buildLoginType(accounts: List<AdapterItem>?): String {
        // A null or empty list gives base, as does a list with no VK-authorized UserAuthItem;
        // entries that are not UserAuthItem are ignored.
        return if (accounts?.any { item ->
                item is UserAuthItem && item.authData.socialType == AuthType.VK
            } == true) {
            "vk"
        } else {
            "base"
        }
    }
}

/**
 * The receiver is nullable; null and any SourceScreen not listed map to other.
 */
fun SourceScreen?.toLabel(): String =
    when (this) {
        SourceScreen.ADD -> "add"
        SourceScreen.PRESS_CHAT -> "press_chat"
        SourceScreen.PROFILE -> "profile"
        SourceScreen.PROMOCODE -> "promocode"
        SourceScreen.NOTIFICATION -> "notification"
        SourceScreen.WELCOME -> "welcome"
        SourceScreen.OPEN -> "open"
        SourceScreen.LOGOUT -> "logout"
        SourceScreen.OFFER -> "offer"
        else -> "other"
    }

/**
 * Narrower than toLabel: only ADD, PRESS_CHAT and PROFILE keep their names, so WELCOME is welcome
 * as a label but other as an action.
 */
fun SourceScreen?.toAuthAction(): String =
    when (this) {
        SourceScreen.ADD -> "add"
        SourceScreen.PRESS_CHAT -> "press_chat"
        SourceScreen.PROFILE -> "profile"
        else -> "other"
    }

/**
 * Null maps to base, like every value except MAIL_ID.
 */
fun AuthType?.toAnalyticsValue(): String =
    when (this) {
        AuthType.MAIL_ID -> "mrg"
        else -> "base"
    }
