/*
 * Turns sign-in screen actions into analytics events through helpers inherited from BaseAnalytics.
 * A caller first runs init, which stores the source screen and derives a login type from the
 * accounts on display; many later events read these fields, so events sent before init carry the
 * defaults "other" and "base". Most event methods build a category and screen pair with
 * createYTrackerEvent, wrap it as a show, click, search or custom action, may name a target
 * element, and may attach a JSON payload before queueing. auth(authType) and uniqueAuth only call
 * sendMyTracker.
 */
package com.selmetec.youla.auth.data.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.auth.login.old.model.UserAuthItem
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject
import org.json.JSONObject

/**
 * Screen names passed to createYTrackerEvent; every use in this class pairs them with the
 * "authorization" category, while the email events use the literal "pro_profile" and "authorize"
 * pair.
 */
private const val CLIENT_AUTHORIZE_SCREEN = "authorize_screen"
private const val VK_CONNECT_SCREEN = "vk_connect"
private const val MOBILE_AUTHORIZATION = "mobile_authorization"
private const val PHONE_CONFIRM = "phone_confirm"

class AuthAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), AuthAnalytics {

    /**
     * Mutable state: events always read the values from the most recent init call.
     */
    private var sourceScreen: String = "other"
    private var authAction: String = "other"
    /**
     * Either "base" or "vk" as derived by detectLoginType; withLoginType attaches it to the phone,
     * VK, OK and continue-as clicks and to the authorize screen show.
     */
    private var loginType: String = "base"

    // base

    override fun init(sourceScreen: String, authAction: String, accounts: List<AdapterItem>?) {
        this.sourceScreen = sourceScreen
        this.authAction = authAction
        // Recomputed on every init, so a null or empty list resets an earlier "vk" back to "base".
        this.loginType = detectLoginType(accounts)
    }

    /**
     * Returns "vk" at the first UserAuthItem whose social type is VK and skips every other item.
     * Example: [a non-account item, UserAuthItem(OK), UserAuthItem(VK)] gives "vk", while
     * [UserAuthItem(OK)] or null gives "base".
     */
    private fun detectLoginType(items: List<AdapterItem>?): String {
        if (items != null) {
            for (item in items) {
                if (item is UserAuthItem) {
                    val socialType = item.authData.socialType
                    if (socialType == AuthType.VK) {
                        return "vk"
                    }
                }
            }
        }

        return "base"
    }

    /**
     * Maps the auth type onto the payload value; any type other than VK or OK throws
     * IllegalArgumentException, which propagates out of vkLoginSuccessEvent.
     */
    private fun toLoginType(authType: VkAuthType): String {
        return when (authType) {
            VkAuthType.VK -> "vk"
            VkAuthType.OK -> "ok"
            else -> throw IllegalArgumentException("VkOauthType $authType is not supported")
        }
    }

    // extensions

    private fun JSONObject.withConfirmType(type: String): JSONObject {
        // JSONObject.put returns the same object, so these extensions chain with withSourceScreen.
        return put("confirm_type", type)
    }

    private fun JSONObject.withLoginType(): JSONObject {
        // Reads the field at call time, so the value follows the latest init, not the object's
        // creation.
        return put("login_type", loginType)
    }

    // auth

    override fun auth(authType: AuthType) {
        // Goes only to sendMyTracker under the name "Auth"; nothing is queued through
        // queueYTrackerEvent.
        sendMyTracker("Auth")
    }

    /**
     * The phone, VK, OK and continue-as clicks share one action and payload shape and differ only
     * in targetType: "mobile", "vk", "ok" or "continue_as_button".
     */
    override fun clickAuthPhoneButton() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "mobile"
                        ),
                        JSONObject()
                                .withLoginType()
                                .withSourceScreen(sourceScreen)
                )
        )
    }

    override fun clickAuthVkButton() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "vk"
                        ),
                        JSONObject()
                                .withLoginType()
                                .withSourceScreen(sourceScreen)
                )
        )
    }

    override fun clickAuthOkButton() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "ok"
                        ),
                        JSONObject()
                                .withLoginType()
                                .withSourceScreen(sourceScreen)
                )
        )
    }

    override fun clickContinueAs(authType: AuthType) {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "continue_as_button"
                        ),
                        JSONObject()
                                .withLoginType()
                                .withSourceScreen(sourceScreen)
                )
        )
    }

    /**
     * Unlike the authorize-button clicks, the payload leaves out login_type and carries vkType
     * unchanged under auth_subtype.
     */
    override fun clickAccountInBottomSheet(vkType: Int) {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "bottom_sheet"
                        ),
                        JSONObject()
                                .withSourceScreen(sourceScreen)
                                .put("auth_subtype", vkType)
                )
        )
    }

    /**
     * Queues the element without a JSON payload, so neither the source screen nor the login type
     * is reported.
     */
    override fun clickAuthByLogin() {
        queueYTrackerEvent(
                element(
                        action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                        targetType = "pro_profile_button"
                )
        )
    }

    override fun clickOtherPhoneButton() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "other_phone"
                        ),
                        JSONObject().withSourceScreen(sourceScreen)
                )
        )
    }

    /**
     * Uses a predefined event type from AnalyticsContract instead of a createYTrackerEvent chain,
     * with the same login type and source screen payload as the button clicks.
     */
    override fun screenAuthorizeShow() {
        queueYTrackerEvent(
                AnalyticsContract.EventType.CLIENT_AUTHORIZE_SCREEN_SHOW,
                JSONObject()
                        .withLoginType()
                        .withSourceScreen(sourceScreen)
        )
    }

    /**
     * A show action on the authorize screen with target bottom_sheet, carrying only the source
     * screen.
     */
    override fun showAccountsBottomSheet() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionShow(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "bottom_sheet"
                        ),
                        JSONObject().withSourceScreen(sourceScreen)
                )
        )
    }

    // phone

    override fun showPhoneNumberScreen() {
        // The phone number screen events use the MOBILE_AUTHORIZATION screen name.
        queueYTrackerEvent(
                values(
                        element(
                                action = actionShow(createYTrackerEvent("authorization", MOBILE_AUTHORIZATION)),
                                targetType = "phone_number_screen"
                        ),
                        JSONObject().withSourceScreen(sourceScreen)
                )
        )
    }

    /**
     * No payload, unlike the show event for the same screen.
     */
    override fun clickConfirmPhoneButton() {
        queueYTrackerEvent(
                element(
                        action = actionClick(createYTrackerEvent("authorization", MOBILE_AUTHORIZATION)),
                        targetType = "confirm_button"
                )
        )
    }

    /**
     * The phone confirm events carry only confirm_type and no source screen; confirmType is passed
     * through exactly as the caller gives it.
     */
    override fun showPhoneConfirmScreen(confirmType: String) {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionShow(createYTrackerEvent("authorization", PHONE_CONFIRM)),
                                targetType = "confirm_screen"
                        ),
                        JSONObject()
                                .withConfirmType(confirmType)
                )
        )
    }

    override fun clickSendCodeAgainButton(confirmType: String) {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", PHONE_CONFIRM)),
                                targetType = "send_again_button"
                        ),
                        JSONObject().withConfirmType(confirmType)
                )
        )
    }

    override fun clickReadyButton(confirmType: String) {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", PHONE_CONFIRM)),
                                targetType = "approve_button"
                        ),
                        JSONObject().withConfirmType(confirmType)
                )
        )
    }

    override fun changePhoneButtonClick(confirmType: String) {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", PHONE_CONFIRM)),
                                targetType = "change_phone_button"
                        ),
                        JSONObject().withConfirmType(confirmType)
                )
        )
    }

    /**
     * Queues CLIENT_AUTH with source screen and confirm type first, then reports the login with
     * both user ids through sendMyTrackerLogin.
     */
    override fun auth(confirmType: String, userId: String, vkcUserId: String) {
        queueYTrackerEvent(
                AnalyticsContract.EventType.CLIENT_AUTH,
                JSONObject()
                        .withSourceScreen(sourceScreen)
                        .withConfirmType(confirmType)
        )
        sendMyTrackerLogin(userId, vkcUserId)
    }

    // email

    override fun showAuthByLoginScreen() {
        // The email login events use the "pro_profile" category and "authorize" screen and attach
        // no payload.
        queueYTrackerEvent(actionShow(createYTrackerEvent("pro_profile", "authorize")))
    }

    override fun clickCloseAuthByLoginScreen() {
        queueYTrackerEvent(
                element(
                        action = actionClick(createYTrackerEvent("pro_profile", "authorize")),
                        targetType = "close_button"
                )
        )
    }

    override fun clickShowSupportScreen() {
        queueYTrackerEvent(
                element(
                        action = actionClick(createYTrackerEvent("pro_profile", "authorize")),
                        targetType = "support_link"
                )
        )
    }

    /**
     * Reported as a custom "error" action instead of a show or click.
     */
    override fun invalidEmail() {
        queueYTrackerEvent(action(createYTrackerEvent("pro_profile", "authorize"), "error"))
    }

    // VK

    override fun uniqueAuth() {
        // Like auth(authType), this only calls sendMyTracker.
        sendMyTracker("UniqueAuth")
    }

    override fun vkConnectBottomSheetShow() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionShow(createYTrackerEvent("authorization", VK_CONNECT_SCREEN)),
                                targetType = "bottom_sheet"
                        ),
                        JSONObject().withSourceScreen(sourceScreen)
                )
        )
    }

    /**
     * A click with target "login" that carries only the source screen.
     */
    override fun clickLoginByVkConnect() {
        queueYTrackerEvent(
                values(
                        element(
                                action = actionClick(createYTrackerEvent("authorization", CLIENT_AUTHORIZE_SCREEN)),
                                targetType = "login"
                        ),
                        JSONObject().withSourceScreen(sourceScreen)
                )
        )
    }

    /**
     * Builds a custom success_login action on the VK connect screen; login_type here comes from
     * vkAuthType, not from the stored loginType field.
     */
    override fun vkLoginSuccessEvent(vkId: Long, vkAuthType: VkAuthType) {
        val element = action(createYTrackerEvent("authorization", VK_CONNECT_SCREEN), "success_login")
        // vk_id is stored as a string, so 12345L becomes "12345"; toLoginType runs while this
        // object is built, so an unsupported type throws before anything is queued.
        val data = JSONObject()
                .put("vk_id", vkId.toString())
                .put("login_type", toLoginType(vkAuthType))

        queueYTrackerEvent(values(element, data))
    }

    override fun clickAuthByLoginFromVkConnect() {
        queueYTrackerEvent(
                element(
                        action = actionClick(createYTrackerEvent("authorization", VK_CONNECT_SCREEN)),
                        targetType = "pro_profile_button"
                )
        )
    }

    /**
     * A search action on the VK connect screen whose payload holds both flags converted with
     * toInt.
     */
    override fun hasVkAccounts(hasVkAccounts: Boolean, isVkInstalled: Boolean) {
        queueYTrackerEvent(
                values(
                        actionSearch(createYTrackerEvent("authorization", VK_CONNECT_SCREEN)),
                        JSONObject()
                                .put("search_vk_result", hasVkAccounts.toInt())
                                .put("is_vk_installed", isVkInstalled.toInt())
                )
        )
    }
}
